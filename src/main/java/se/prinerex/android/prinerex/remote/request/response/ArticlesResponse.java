/*
 * Parses one page of articles from a reply body and reports its size to the pagination base class.
 * processBody converts the articles array through the remote adapter, and getPageObjectCount
 * counts that list through CollectionUtilities.nullSafeSize. A separately set
 * ProjectAwareArticleCollection rides along with the page through parcels. It is written after the
 * superclass state and the articles array, and read back in that same order.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.article.ProjectAwareArticleCollection;
import se.prinerex.android.prinerex.data.model.Article;
import se.prinerex.android.prinerex.remote.AbstractPaginationResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.ArticleJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class ArticlesResponse extends AbstractPaginationResponse
{
	private List<Article> articles;
	private ProjectAwareArticleCollection collection;

	/* Parcelable */

	// Deserialization
	public ArticlesResponse(Parcel in)
	{
		super(in);
		// readParcelableArray yields a Parcelable array that cannot be cast, so the elements are
		// copied into an Article array before being wrapped in a fixed-size list.
		final Parcelable[] articlesParcelables = in.readParcelableArray(ArticlesResponse.class.getClassLoader());
		final Article[] articles = new Article[articlesParcelables.length];
		System.arraycopy(articlesParcelables, 0, articles, 0, articlesParcelables.length);
		this.articles = Arrays.asList(articles);
		// Read last because writeToParcel writes the collection after the articles array.
		collection = (ProjectAwareArticleCollection) ParcelUtilities.readNullSafeParcelable(in, ArticlesResponse.class);
	}

	public ArticlesResponse() {}

	@Override protected void processBody(final ResponseBody body, final Moshi moshi, final IRemoteAdapter adapter)
			throws Exception
	{
		final ArticlesResponseJSON articles = moshi.adapter(ArticlesResponseJSON.class).fromJson(body.source());
		this.articles = adapter.convertArticles(articles.articles);
	}

	/* AbstractPaginationResponse */

	@Override protected int getPageObjectCount()
	{
		// Counts the converted page for the pagination base class; a page of 25 articles reports
		// 25.
		return CollectionUtilities.nullSafeSize(articles);
	}

	public List<Article> getArticles()
	{
		return articles;
	}

	/* Public methods */

	public void setCollection(ProjectAwareArticleCollection collection)
	{
		// processBody never fills this field; callers attach the collection, and it is only
		// carried along through parcels.
		this.collection = collection;
	}

	public ProjectAwareArticleCollection getCollection()
	{
		return collection;
	}

	/* Serialization */

	@Override public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
		// Null articles are written as an empty array, so the reader always finds an array here.
		out.writeParcelableArray(articles != null ? articles.toArray(new Article[articles.size()]) : new Article[0], flags);
		ParcelUtilities.writeNullSafeParcelable(out, collection, flags);
	}

	/* Object */

	@Override public String toString()
	{
		return super.toString() + " - Articles response" + (isSuccessful() ? "; article count: " + articles.size() : "");
	}

	public static final class ArticlesResponseJSON
	{
		public List<ArticleJSON> articles;
	}

	public static final Parcelable.Creator<ArticlesResponse> CREATOR = new Parcelable.Creator<ArticlesResponse>()
	{
		public ArticlesResponse createFromParcel(Parcel in)
		{
			return new ArticlesResponse(in);
		}

		public ArticlesResponse[] newArray(int size)
		{
			return new ArticlesResponse[size];
		}
	};
}
