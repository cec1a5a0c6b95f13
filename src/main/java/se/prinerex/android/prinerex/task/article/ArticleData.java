package se.prinerex.android.prinerex.task.article;

import se.prinerex.android.prinerex.data.article.ProjectAwareArticleCollection;

/**
 * The articles fetched so far for a project and constraint, with the last page fetched.
 */
public class ArticleData {

	private final long projectID;
	private final String constraint;
	private final int page;
	private final ProjectAwareArticleCollection collection;
	private final boolean fullCollection;

	/**
	 * fullCollection tells that the last page was full, so a further page may exist.
	 */
	public ArticleData(final long projectID, final String constraint, final int page,
			final ProjectAwareArticleCollection collection, final boolean fullCollection) {
		this.projectID = projectID;
		this.constraint = constraint;
		this.page = page;
		this.collection = collection;
		this.fullCollection = fullCollection;
	}

	public long getProjectID() {
		return this.projectID;
	}

	public String getConstraint() {
		return this.constraint;
	}

	public int getPage() {
		return this.page;
	}

	public ProjectAwareArticleCollection getCollection() {
		return this.collection;
	}

	public boolean hasFullCollection() {
		return this.fullCollection;
	}

	public boolean isEmpty() {
		return !this.collection.hasArticles();
	}

	public boolean containsArticle(final long articleID) {
		return this.collection.containsArticle(articleID);
	}

	@Override
	public String toString() {
		return "Article data; projectID: " + this.projectID + ", constraint: " + this.constraint
				+ ", page: " + this.page + ", fullCollection: " + this.fullCollection;
	}

}
