/*
 * Splits a list of articles into project-specific and general sublists for one project ID, and
 * carries all three lists through Android parcels. createCollection sorts each article by
 * isProjectSpecific and stamps the project-specific ones with the project ID. It then hands the
 * lists to the main constructor, which turns any null list into an empty one. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them. merge combines two
 * collections list by list and keeps this instance's project ID.
 */
package se.prinerex.android.prinerex.data.article;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.model.Article;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class ProjectAwareArticleCollection implements Parcelable {

    /**
     * Android's Parcelable machinery uses this to rebuild instances, and it delegates to the
     * parcel constructor.
     */
    public static final Creator<ProjectAwareArticleCollection> CREATOR = new Creator<ProjectAwareArticleCollection>() {
        public ProjectAwareArticleCollection createFromParcel(final Parcel in) {
            return new ProjectAwareArticleCollection(in);
        }

        public ProjectAwareArticleCollection[] newArray(final int size) {
            return new ProjectAwareArticleCollection[size];
        }
    };

    /**
     * Every article as passed in, in its original order; when built through createCollection, the
     * two lists below split it by isProjectSpecific.
     */
    private final List<Article> articles;
    private final long projectID;
    private final List<Article> projectArticles;
    private final List<Article> generalArticles;

    /**
     * Example: articles [A project-specific, B general] with projectID 7 gives projectArticles
     * [A], generalArticles [B] and articles [A, B], and A's project ID is set to 7. The passed-in
     * Article objects are changed in place, and the original list itself is stored as the articles
     * field.
     */
    public static ProjectAwareArticleCollection createCollection(long projectID, List<Article> articles) {
        if (CollectionUtilities.hasContent(articles)) {
            final List<Article> projectArticles = new ArrayList<Article>(articles.size() / 2);
            final List<Article> generalArticles = new ArrayList<Article>(articles.size());

            for (final Article article : articles) {
                if (article.isProjectSpecific()) {
                    article.setProjectID(projectID);
                    projectArticles.add(article);
                } else {
                    generalArticles.add(article);
                }
            }
            return new ProjectAwareArticleCollection(articles, projectID, projectArticles, generalArticles);
        }

        // When hasContent reports no articles, the result has three empty lists but is still tied
        // to projectID, so isCollectionForProject keeps working.
        return new ProjectAwareArticleCollection(projectID);
    }

    /**
     * Null lists are replaced with immutable empty lists, so the getters and writeToParcel never
     * see null; non-null lists are stored as given.
     */
    public ProjectAwareArticleCollection(List<Article> articles, long projectID, List<Article> projectArticles,
                                         List<Article> generalArticles) {
        if (articles == null) {
            articles = Collections.emptyList();
        }
        if (projectArticles == null) {
            projectArticles = Collections.emptyList();
        }
        if (generalArticles == null) {
            generalArticles = Collections.emptyList();
        }
        this.articles = articles;
        this.projectID = projectID;
        this.projectArticles = projectArticles;
        this.generalArticles = generalArticles;
    }

    public ProjectAwareArticleCollection(long projectID) {
        this(null, projectID, null, null);
    }

    /**
     * Reads the three Article arrays and the project ID in the same order writeToParcel writes
     * them, so changing one side alone would misalign the fields. Each array is copied into an
     * Article[] because readParcelableArray returns Parcelable[], and Arrays.asList then gives
     * fixed-size lists.
     */
    public ProjectAwareArticleCollection(final Parcel in) {
        final ClassLoader articleClassLoader = ProjectAwareArticleCollection.class.getClassLoader();
        final Parcelable[] articleParcelables = in.readParcelableArray(articleClassLoader);

        final Article[] articles = new Article[articleParcelables.length];

        System.arraycopy(articleParcelables, 0, articles, 0, articleParcelables.length);

        this.articles = Arrays.asList(articles);

        this.projectID = in.readLong();

        final Parcelable[] projectArticleParcelables = in.readParcelableArray(articleClassLoader);

        final Article[] projectArticles = new Article[projectArticleParcelables.length];

        System.arraycopy(projectArticleParcelables, 0, projectArticles, 0,
                projectArticleParcelables.length);

        this.projectArticles = Arrays.asList(projectArticles);

        final Parcelable[] generalArticleParcelables = in.readParcelableArray(articleClassLoader);

        final Article[] generalArticles = new Article[generalArticleParcelables.length];

        System.arraycopy(generalArticleParcelables, 0, generalArticles, 0,
                generalArticleParcelables.length);

        this.generalArticles = Arrays.asList(generalArticles);
    }

    public boolean isCollectionForProject(long projectID) {
        return this.projectID == projectID;
    }

    public boolean hasArticles() {
        return CollectionUtilities.hasContent(this.articles);
    }

    public List<Article> getArticles() {
        return this.articles;
    }

    /**
     * Linear scan comparing getID to articleID; it returns false at once for a collection without
     * articles.
     */
    public boolean containsArticle(long articleID) {
        if (hasArticles()) {
            for (final Article article : this.articles) {
                if (article.getID() == articleID) {
                    return true;
                }
            }
        }
        return false;
    }

    public long getProjectID() {
        return this.projectID;
    }

    public boolean hasProjectArticles() {
        return CollectionUtilities.hasContent(this.projectArticles);
    }

    public List<Article> getProjectArticles() {
        return this.projectArticles;
    }

    public boolean hasGeneralArticles() {
        return CollectionUtilities.hasContent(this.generalArticles);
    }

    public List<Article> getGeneralArticles() {
        return this.generalArticles;
    }

    /**
     * Combines each of the three lists with the matching list of newCollection through
     * CollectionUtilities.merge; the result always carries this instance's project ID, whatever
     * newCollection holds.
     */
    public ProjectAwareArticleCollection merge(ProjectAwareArticleCollection newCollection) {
        final List<Article> mergedArticles = CollectionUtilities.merge(this.articles, newCollection.getArticles());
        final List<Article> mergedProjectArticles = CollectionUtilities.merge(this.projectArticles, newCollection.getProjectArticles());
        final List<Article> mergedGeneralArticles = CollectionUtilities.merge(this.generalArticles, newCollection.getGeneralArticles());
        return new ProjectAwareArticleCollection(mergedArticles, this.projectID, mergedProjectArticles, mergedGeneralArticles);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract the parcel constructor reads back: articles, project ID, project
     * articles, general articles.
     */
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelableArray(this.articles.toArray(new Article[this.articles.size()]), flags);

        dest.writeLong(this.projectID);

        dest.writeParcelableArray(this.projectArticles.toArray(new Article[this.projectArticles.size()]),
                flags);

        dest.writeParcelableArray(this.generalArticles.toArray(new Article[this.generalArticles.size()]),
                flags);
    }
}
