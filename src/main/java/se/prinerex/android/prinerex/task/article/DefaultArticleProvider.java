package se.prinerex.android.prinerex.task.article;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import se.prinerex.android.prinerex.data.article.ProjectAwareArticleCollection;
import se.prinerex.android.prinerex.remote.ArticlesRequestPostProcessor;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.remote.SynchronousRequestExecution;
import se.prinerex.android.prinerex.remote.request.ArticlesRequest;
import se.prinerex.android.prinerex.remote.request.response.ArticlesResponse;
import se.prinerex.android.prinerex.task.article.cache.ArticleCacheKey;
import se.prinerex.android.prinerex.task.article.cache.IArticleCache;

/**
 * Fetches the articles of a project page by page and keeps what was fetched in the article cache,
 * keyed by project and constraint. Later pages are merged into the earlier ones by the
 * ArticlesRequestPostProcessor. Results arrive only while it is registered on the bus.
 */
public class DefaultArticleProvider implements IArticleProvider {

	private final IRequestFactory requestFactory;
	private final IRequestEnqueuer requestEnqueuer;
	private final IArticleCache cache;
	/**
	 * A SynchronousRequestExecution serves one request only, so a new one is taken for each.
	 */
	private final Provider<SynchronousRequestExecution> synchronousRequestExecutionProvider;
	private final Bus bus;

	private final List<ArticlesRequest> executingRequests;

	@Inject
	public DefaultArticleProvider(final IRequestFactory requestFactory, final IRequestEnqueuer requestEnqueuer,
			final IArticleCache cache, final Provider<SynchronousRequestExecution> synchronousRequestExecutionProvider,
			final Bus bus) {
		this.requestFactory = requestFactory;
		this.requestEnqueuer = requestEnqueuer;
		this.cache = cache;
		this.synchronousRequestExecutionProvider = synchronousRequestExecutionProvider;
		this.bus = bus;

		this.executingRequests = new ArrayList<ArticlesRequest>(2);
	}

	@Override
	public boolean provide(final long projectID) {
		return this.provide(projectID, null);
	}

	@Override
	public boolean provide(final long projectID, final CharSequence constraint) {
		final String constraintString = toConstraint(constraint);
		final ArticleData cachedData = this.cache.getEntry(new ArticleCacheKey(projectID, constraintString));

		if (cachedData != null) {
			this.bus.post(new ArticleDataAvailableEvent(cachedData));
			return true;
		}

		this.enqueue(this.createRequest(projectID, constraintString, ArticlesRequest.DEFAULT_PAGE), null);
		return false;
	}

	@Override
	public void provideNext(final ArticleData currentData) {
		if (currentData == null) {
			return;
		}

		this.enqueue(this.createRequest(currentData.getProjectID(), currentData.getConstraint(), currentData.getPage() + 1),
				currentData.getCollection());
	}

	@Override
	public ArticleData provideSynchronously(final long projectID, final CharSequence constraint) {
		final String constraintString = toConstraint(constraint);
		final ArticleCacheKey key = new ArticleCacheKey(projectID, constraintString);
		final ArticleData cachedData = this.cache.getEntry(key);

		if (cachedData != null) {
			return cachedData;
		}

		final ArticlesRequest request = this.createRequest(projectID, constraintString, ArticlesRequest.DEFAULT_PAGE);
		final IRequestResponse response = this.synchronousRequestExecutionProvider.get().execute(request);

		if (!response.isSuccessful()) {
			return null;
		}

		final ArticleData data = createData(request, (ArticlesResponse)response);
		this.cache.putEntry(key, data);
		return data;
	}

	private ArticlesRequest createRequest(final long projectID, final String constraint, final int page) {
		if (constraint == null) {
			return this.requestFactory.createArticlesRequest(projectID, page);
		}

		return this.requestFactory.createArticlesRequest(projectID, constraint, page);
	}

	/**
	 * At most one request for the same project, constraint and page is outstanding at a time. The
	 * collection fetched so far, if any, is merged with the new page by the post processor.
	 */
	private void enqueue(final ArticlesRequest request, final ProjectAwareArticleCollection currentCollection) {
		if (this.executingRequests.contains(request)) {
			return;
		}

		this.executingRequests.add(request);
		this.requestEnqueuer.enqueueRequest(request, new ArticlesRequestPostProcessor(currentCollection));
	}

	@Subscribe
	public void onRequestCompletedEvent(final RequestCompletedEvent event) {
		if (!event.isEventForRequestType(ArticlesRequest.class)) {
			return;
		}

		final ArticlesRequest request = (ArticlesRequest)event.getRequest();

		// Requests made by others, such as the synchronous path, are left alone.
		if (!this.executingRequests.remove(request)) {
			return;
		}

		final IRequestResponse response = event.getResponse();

		if (!response.isSuccessful()) {
			this.bus.post(new ArticleProvidingFailedEvent(request.getProjectID(), response));
			return;
		}

		final ArticleData data = createData(request, (ArticlesResponse)response);
		this.cache.putEntry(new ArticleCacheKey(request.getProjectID(), request.getConstraint()), data);

		this.bus.post(new ArticleDataAvailableEvent(data));
	}

	private static ArticleData createData(final ArticlesRequest request, final ArticlesResponse response) {
		return new ArticleData(request.getProjectID(), toConstraint(request.getConstraint()), request.getPage(),
				response.getCollection(), response.isFullPage());
	}

	/**
	 * Constraints without content count as none, the way ArticleCacheKey treats them.
	 */
	private static String toConstraint(final CharSequence constraint) {
		return constraint == null || constraint.length() == 0 ? null : constraint.toString();
	}

}
