/*
 * Identifies a cache slot by project ID plus an optional constraint, with value equality so equal
 * keys find the same LruCache entry.
 */
package se.prinerex.android.prinerex.task.article.cache;

import se.prinerex.android.prinerex.util.StringUtilities;

public class ArticleCacheKey {

	private final long projectID;
	private final CharSequence constraint;

	public ArticleCacheKey(final long projectID) {
		this(projectID, null);
	}

	public ArticleCacheKey(final long projectID, final CharSequence constraint) {
		this.projectID = projectID;
		// A constraint that StringUtilities.hasContent rejects is stored as null, so such a key
		// equals the project-only key.
		this.constraint = !StringUtilities.hasContent(constraint) ? null : constraint;
	}

	public long getProjectID() {
		return this.projectID;
	}

	public CharSequence getConstraint() {
		return this.constraint;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final ArticleCacheKey that = (ArticleCacheKey) o;

		return this.projectID == that.projectID
				&& !(this.constraint != null ? !this.constraint.equals(that.constraint) : that.constraint != null);

	}

	@Override
	public int hashCode() {
		// Folds the 64-bit ID into 32 bits by XORing its halves; for ID 1L<<32 this gives 1, and
		// with a null constraint the hash is 31.
		int result = (int) (this.projectID ^ (this.projectID >>> 32));
		result = 31 * result + (this.constraint != null ? this.constraint.hashCode() : 0);
		return result;
	}

}
