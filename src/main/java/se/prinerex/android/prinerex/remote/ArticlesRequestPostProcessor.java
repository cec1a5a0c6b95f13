/*
 * Merges freshly fetched articles with a collection already held in memory and stores the result
 * on the response. The collection to merge into is given at construction, may be null, and travels
 * with the processor through its Parcel form. process builds a project-scoped collection from the
 * response's articles, then either uses it as is or merges it into the held one.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.article.ProjectAwareArticleCollection;
import se.prinerex.android.prinerex.remote.request.ArticlesRequest;
import se.prinerex.android.prinerex.remote.request.response.ArticlesResponse;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class ArticlesRequestPostProcessor extends AbstractRequestPostProcessor {

    public static final Parcelable.Creator<ArticlesRequestPostProcessor> CREATOR =
            new Parcelable.Creator<ArticlesRequestPostProcessor>() {

                @Override
                public ArticlesRequestPostProcessor createFromParcel(Parcel in) {
                    return new ArticlesRequestPostProcessor(in);
                }

                @Override
                public ArticlesRequestPostProcessor[] newArray(int size) {
                    return new ArticlesRequestPostProcessor[size];
                }
            };

    private final ProjectAwareArticleCollection currentCollection;

    public ArticlesRequestPostProcessor(Parcel in) {
        super(in);
        // Must read in the same order that writeToParcel writes: superclass state first, then the
        // possibly null collection.
        currentCollection = (ProjectAwareArticleCollection) ParcelUtilities.readNullSafeParcelable(in,
                ArticlesRequestPostProcessor.class);
    }

    public ArticlesRequestPostProcessor() {
        this((ProjectAwareArticleCollection) null);
    }

    public ArticlesRequestPostProcessor(ProjectAwareArticleCollection collection) {
        currentCollection = collection;
    }

    @Override
    public void process(Context context, IRequest request, IRequestResponse response)
            throws Exception {
        // Enhance the API response with a merged collection of the
        // current in-memory articles and the new API response
        if (!(request instanceof ArticlesRequest) ||
                !(response instanceof ArticlesResponse)) {
            // Any other request or response type is left untouched, and the response gets no
            // collection.
            return;
        }
        long projectID = ((ArticlesRequest) request).getProjectID();
        ArticlesResponse articlesResponse = (ArticlesResponse) response;
        ProjectAwareArticleCollection inputCollection = ProjectAwareArticleCollection
                .createCollection(projectID, articlesResponse.getArticles());
        // With no held collection, the new articles become the collection on their own; otherwise
        // the held collection's merge result with the new one is stored.
        ProjectAwareArticleCollection newCollection = currentCollection == null
                ? inputCollection : currentCollection.merge(inputCollection);
        articlesResponse.setCollection(newCollection);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtilities.writeNullSafeParcelable(dest, currentCollection, flags);
    }
}
