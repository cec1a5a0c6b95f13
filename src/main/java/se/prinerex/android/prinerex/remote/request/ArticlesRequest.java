/*
 * Requests one page of a project's articles over an authenticated, paginated call, optionally
 * filtered by a search string. The project ID and optional constraint given at construction shape
 * the URL in processURLBuilder. The project ID sits between two fixed path segments, and the
 * constraint is added as a "query" parameter only when it has content. The page size goes to
 * AbstractPaginationRequest. Both fields are parcelled after the superclass state and take part in
 * equality, hashing and the string form.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractPaginationRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.ArticlesResponse;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;

/**
 * Class for working with article list-based remote API requests, which are used for retrieving and/or searching for the
 * contents of an article list resource. The target responses are ArticlesResponse instances.
 */
public class ArticlesRequest extends AbstractPaginationRequest<ArticlesResponse> {

    //Class constants
    private static final String ARTICLES_PATH_PREFIX = "projects";
    private static final String ARTICLES_PATH_SUFFIX = "articles";
    /**
     * Name of the URL query parameter that carries the search constraint.
     */
    private static final String QUERY_PARAMETER_KEY = "query";

    //Constants
    public static final Parcelable.Creator<ArticlesRequest> CREATOR = new Parcelable.Creator<ArticlesRequest>() {
        @Override
        public ArticlesRequest createFromParcel(Parcel source) {
            // Android calls this to rebuild the request from a Parcel through the Parcel
            // constructor.
            return new ArticlesRequest(source);
        }

        @Override
        public ArticlesRequest[] newArray(int size) {
            return new ArticlesRequest[size];
        }
    };

    //Instance variables
    private final long projectID;
    private final String constraint;

    //Parcel constructor
    public ArticlesRequest(Parcel parcel) {
        super(parcel);
        this.projectID = parcel.readLong();
        // Paired with writeNullSafeString so a null constraint survives the round trip; it is read
        // after projectID to match the write order.
        this.constraint = ParcelUtilities.readNullSafeString(parcel);
    }

    //Public constructors
    public ArticlesRequest(String authenticationUserName, String authenticationPassword, int pageSize, long projectID) {
        // Delegates with a null constraint, so no query parameter is sent.
        this(authenticationUserName, authenticationPassword, pageSize, projectID, null);
    }

    public ArticlesRequest(String authenticationUserName, String authenticationPassword, int pageSize, long projectID,
                           String constraint) {

        // The page size is passed to the pagination superclass, which handles it.
        super(authenticationUserName, authenticationPassword, pageSize);
        this.projectID = projectID;
        this.constraint = constraint;
    }

    //Getters
    public long getProjectID() {
        return this.projectID;
    }

    public boolean hasConstraint() {
        // The constraint counts as present only when StringUtilities.hasContent accepts it; this
        // gates both the URL parameter and toString.
        return (StringUtilities.hasContent(this.constraint));
    }

    public String getConstraint() {
        return this.constraint;
    }

    //Abstract methods implementations
    @Override
    protected void processURLBuilder(HttpUrl.Builder builder, IRequestTarget target) {
        super.processURLBuilder(builder, target);
        // For example, projectID 7 with constraint "bolt" appends projects/7/articles and then
        // query=bolt, after whatever the superclass adds.
        builder.addPathSegment(ARTICLES_PATH_PREFIX).addPathSegment(String.valueOf(this.projectID))
                .addPathSegment(ARTICLES_PATH_SUFFIX);
        if (this.hasConstraint()) {
            // HttpUrl.Builder encodes the value, so the constraint can contain spaces or symbols.
            builder.addQueryParameter(QUERY_PARAMETER_KEY, this.constraint);
        }
    }

    @Override
    public ArticlesResponse createEmptyResponse() {
        return new ArticlesResponse();
    }

    //Parcelable overrides
    @Override
    public void writeToParcel(Parcel output, int flags) {
        super.writeToParcel(output, flags);
        output.writeLong(this.projectID);
        // Same order as the Parcel constructor: superclass state, then projectID, then the
        // nullable constraint.
        ParcelUtilities.writeNullSafeString(output, this.constraint);
    }

    //Object overrides
    @Override
    public String toString() {
        // The constraint is printed only when it would also be sent.
        return super.toString() + " - Articles request; projectID: " + this.projectID +
                (this.hasConstraint() ? ", constraint: " + this.constraint : "");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        else if (!super.equals(other)) {
            return false;
        }
        else {
            ArticlesRequest request = (ArticlesRequest) other;
            if (this.projectID != request.projectID) {
                return false;
            }
            // Compares the raw constraint with null awareness, not the hasContent view used for
            // the URL.
            return (this.constraint != null ? this.constraint.equals(request.constraint) : request.constraint == null);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (int) (this.projectID ^ (this.projectID >>> 32));
        // A null constraint contributes 0, in line with the null handling in equals.
        result = 31 * result + (this.constraint != null ? this.constraint.hashCode() : 0);
        return result;
    }
}
