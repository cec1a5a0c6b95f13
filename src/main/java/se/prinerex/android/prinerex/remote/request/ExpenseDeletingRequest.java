/*
 * Deletes one expense by sending DELETE to projects/{projectID}/expenses/{expenseID}, appended to
 * the base URL. Unlike the creating and editing requests, it extends the plain secure request and
 * carries both IDs itself, so it builds no body. The two IDs are written to and read from a Parcel
 * in the same order, and both take part in equals, hashCode and toString.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.ExpenseDeletingResponse;

/**
 * Request for deleting expense
 *
 */

public class ExpenseDeletingRequest extends AbstractSecureRequest<ExpenseDeletingResponse> {
    private static final String EXPENSE_DELETING_PATH_PREFIX = "projects";
    private static final String EXPENSE_DELETING_PATH_SUFFIX = "expenses";

    public static final Creator<ExpenseDeletingRequest> CREATOR = new Creator<ExpenseDeletingRequest>() {
        @Override
        public ExpenseDeletingRequest createFromParcel(Parcel source) {
            return new ExpenseDeletingRequest(source);
        }

        @Override
        public ExpenseDeletingRequest[] newArray(int size) {
            return new ExpenseDeletingRequest[size];
        }
    };
    /**
     * Both IDs are used as given; nothing here checks that they are positive or that the expense
     * belongs to the project.
     */
    private final long projectID;
    private final long expenseID;

    public ExpenseDeletingRequest(final Parcel parcel) {
        super(parcel);
        // Reads must follow the base fields and keep projectID before expenseID, the order
        // writeToParcel uses.
        projectID = parcel.readLong();
        expenseID = parcel.readLong();
    }

    public ExpenseDeletingRequest(final String token, final String deviceID,
                                  final long projectID, final long expenseID) {
        super(token, deviceID);
        this.projectID = projectID;
        this.expenseID = expenseID;
    }

    public long getProjectID() {
        return projectID;
    }

    public long getExpenseID() {
        return expenseID;
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget target) {
        super.processURLBuilder(urlBuilder, target);

        // E.g. projectID 42 and expenseID 7 append "projects/42/expenses/7" after the segments the
        // base added.
        urlBuilder
                .addPathSegment(EXPENSE_DELETING_PATH_PREFIX)
                .addPathSegment(String.valueOf(projectID))
                .addPathSegment(EXPENSE_DELETING_PATH_SUFFIX)
                .addPathSegment(String.valueOf(expenseID));
    }

    @Override
    protected void processRequestBuilder(final Request.Builder requestBuilder,
                                         final IRequestTarget target) throws Exception {
        super.processRequestBuilder(requestBuilder, target);
        // DELETE without a body; it is set after the base step, so it replaces any method the base
        // may have put on the builder.
        requestBuilder.delete();
    }

    @Override
    public ExpenseDeletingResponse createEmptyResponse() {
        return new ExpenseDeletingResponse();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // This order must mirror the Parcel constructor exactly, or the IDs come back swapped.
        dest.writeLong(projectID);
        dest.writeLong(expenseID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Expense deleting request; projectID: " + projectID
                + ", expenseID: " + expenseID;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }

        final ExpenseDeletingRequest that = ((ExpenseDeletingRequest) other);
        // Both IDs must match, on top of the base comparison, for two requests to be equal.
        if (projectID != that.projectID) {
            return false;
        }
        return (expenseID == that.expenseID);
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        // Each 64-bit ID is folded to 32 bits by XOR of its halves and mixed in with multiplier
        // 31; e.g. base hash 0, projectID 1, expenseID 2 gives 31 * 1 + 2 = 33.
        result = (31 * result) + (int) (projectID ^ (projectID >>> 32));
        result = (31 * result) + (int) (expenseID ^ (expenseID >>> 32));
        return result;
    }
}
