package se.prinerex.android.prinerex.task.article;

/**
 * Posted when article data for a project is available, from the cache or a finished request.
 */
public class ArticleDataAvailableEvent {

	private final ArticleData data;

	public ArticleDataAvailableEvent(final ArticleData data) {
		this.data = data;
	}

	public boolean isEventForProject(final long projectID) {
		return this.data.getProjectID() == projectID;
	}

	public ArticleData getData() {
		return this.data;
	}

	@Override
	public String toString() {
		return "Article data available event; data: " + this.data;
	}

}
