/*
 * Keeps article data in an entry-bounded LruCache and expires entries lazily: age is only checked
 * when an entry is read, and a stale one is removed at that point. Entries are stamped when put,
 * so writing the same key again restarts its lifespan.
 */
package se.prinerex.android.prinerex.task.article.cache;

import android.util.LruCache;

import se.prinerex.android.prinerex.task.article.ArticleData;
import se.prinerex.android.prinerex.util.DateUtilities;

public class DefaultArticleCache implements IArticleCache {

	private static final long DEFAULT_ENTRY_LIFESPAN = DateUtilities.getMinutesInMilliseconds(5);

	private final LruCache<ArticleCacheKey, ArticleCacheEntry> cache;
	private final long entryLifespan;

	public DefaultArticleCache(final int capacity) {
		this(capacity, DEFAULT_ENTRY_LIFESPAN);
	}

	public DefaultArticleCache(final int capacity, final long entryLifespan) {
		// With LruCache's default sizeOf of 1, capacity counts entries, and LruCache throws if it
		// is not positive.
		this.cache = new LruCache<ArticleCacheKey, ArticleCacheEntry>(capacity);
		this.entryLifespan = entryLifespan;
	}

	@Override
	public void putEntry(final long projectID, final ArticleData data) {
		this.putEntry(new ArticleCacheKey(projectID), data);
	}

	@Override
	public void putEntry(final ArticleCacheKey key, final ArticleData data) {
		if (key == null) {
			// Invalid key
			return;
		}

		if (data == null) {
			// Remove entry, if any, with the given key
			this.cache.remove(key);
			return;
		}

		if (data.isEmpty()) {
			// Ignore empty data, no need to cache
			return;
		}

		this.cache.put(key, new ArticleCacheEntry(data));
	}

	@Override
	public ArticleData getEntry(final long projectID) {
		return this.getEntry(new ArticleCacheKey(projectID));
	}

	@Override
	public ArticleData getEntry(final ArticleCacheKey key) {
		if (key == null) {
			// Invalid key
			return null;
		}

		// The lookup, expiry check and removal hold one lock on the cache object, so they act as a
		// unit against any other code locking that object.
		synchronized(this.cache) {
			final ArticleCacheEntry entry = this.cache.get(key);

			if (entry == null) {
				// No entry has been cached for the given key
				return null;
			}

			if (this.hasExpired(entry)) {
				this.cache.remove(key);
				return null;
			}

			return entry.getData();
		}
	}

	private boolean hasExpired(final ArticleCacheEntry entry) {
		// Age is measured from the entry's stored timestamp against this cache's lifespan, which
		// is DEFAULT_ENTRY_LIFESPAN unless one was passed in.
		return DateUtilities.hasTimePassed(entry.getTimestamp(), this.entryLifespan);
	}

}
