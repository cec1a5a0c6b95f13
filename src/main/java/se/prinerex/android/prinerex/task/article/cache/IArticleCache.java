package se.prinerex.android.prinerex.task.article.cache;

import se.prinerex.android.prinerex.task.article.ArticleData;

/**
 * Cache for article data, keyed by project and an optional constraint.
 */
public interface IArticleCache {

	/**
	 * Stores under a key with no constraint; only that key reads it back.
	 */
	void putEntry(long projectID, ArticleData articleData);
	void putEntry(ArticleCacheKey cacheKey, ArticleData articleData);

	ArticleData getEntry(long projectID);
	ArticleData getEntry(ArticleCacheKey cacheKey);

}
