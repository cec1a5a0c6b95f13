package se.prinerex.android.prinerex.task.article;

/**
 * Provides the articles of a project, page by page. Results arrive as an
 * {@link ArticleDataAvailableEvent} or an {@link ArticleProvidingFailedEvent} on the bus.
 */
public interface IArticleProvider {

	/**
	 * Returns true when cached data was posted at once, false when a request was started.
	 */
	boolean provide(long projectID);
	boolean provide(long projectID, CharSequence constraint);

	/**
	 * Requests the page after the last one in the given data; the result holds all pages so far.
	 */
	void provideNext(ArticleData currentData);

	/**
	 * Blocks until the first page is available; must not run on the main thread. Null on failure.
	 */
	ArticleData provideSynchronously(long projectID, CharSequence constraint);

}
