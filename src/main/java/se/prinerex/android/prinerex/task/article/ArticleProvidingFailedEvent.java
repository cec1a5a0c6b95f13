package se.prinerex.android.prinerex.task.article;

import se.prinerex.android.prinerex.remote.IRequestResponse;

/**
 * Posted when an articles request for a project failed. The response carries the error code,
 * where -1 means no connection.
 */
public class ArticleProvidingFailedEvent {

	private final long projectID;
	private final IRequestResponse response;

	public ArticleProvidingFailedEvent(final long projectID, final IRequestResponse response) {
		this.projectID = projectID;
		this.response = response;
	}

	public boolean containsResponse() {
		return this.response != null;
	}

	public IRequestResponse getResponse() {
		return this.response;
	}

	@Override
	public String toString() {
		return "Article providing failed event; projectID: " + this.projectID + ", response: " + this.response;
	}

}
