/*
 * Pairs cached article data with the millisecond time it was stored; the one-argument constructor
 * stamps the current clock, which the article cache measures for expiry.
 */
package se.prinerex.android.prinerex.task.article.cache;

import se.prinerex.android.prinerex.task.article.ArticleData;

public class ArticleCacheEntry {

	private final ArticleData data;
	private final long timestamp;

	public ArticleCacheEntry(final ArticleData data) {
		this(data, System.currentTimeMillis());
	}

	public ArticleCacheEntry(final ArticleData data, final long timestamp) {
		this.data = data;
		this.timestamp = timestamp;
	}

	public ArticleData getData() {
		return this.data;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

}
