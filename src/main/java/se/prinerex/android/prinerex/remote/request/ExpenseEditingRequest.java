/*
 * Updates an existing expense with PUT to projects/{projectID}/expenses/{expenseID}, sending the
 * serialized expense data as the body. The project ID comes from the expense data's origin, which
 * lives in the base class. The expense ID is kept here. It is parcelled after the base fields and
 * also decides equals and hashCode beyond the base comparison.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.data.expense.ExpenseData;
import se.prinerex.android.prinerex.data.expense.ExpenseOrigin;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.ExpenseEditingResponse;

/**
 * Request to update existing expense
 *
 */

public class ExpenseEditingRequest extends AbstractExpenseRequest<ExpenseEditingResponse> {
    private static final String EXPENSE_EDITING_PATH_PREFIX = "projects";
    private static final String EXPENSE_EDITING_PATH_SUFFIX = "expenses";

    public static final Creator<ExpenseEditingRequest> CREATOR = new Creator<ExpenseEditingRequest>() {
        @Override
        public ExpenseEditingRequest createFromParcel(Parcel source) {
            return new ExpenseEditingRequest(source);
        }

        @Override
        public ExpenseEditingRequest[] newArray(int size) {
            return new ExpenseEditingRequest[size];
        }
    };
    /**
     * Identifies the expense on the server; it is supplied separately from the expense data and is
     * not read from it.
     */
    private final long expenseID;

    public ExpenseEditingRequest(final Parcel parcel) {
        super(parcel);
        // Read after the base fields, matching writeToParcel; the two orders must stay in step.
        expenseID = parcel.readLong();
    }

    public ExpenseEditingRequest(final String token, final String deviceID,
                                 final ExpenseData expenseData, final long expenseID) {
        super(token, deviceID, expenseData);
        this.expenseID = expenseID;
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget target) {
        super.processURLBuilder(urlBuilder, target);

        // E.g. origin project 42 and expenseID 7 give ".../projects/42/expenses/7"; a null origin
        // fails here with an exception.
        final ExpenseOrigin expenseOrigin = expenseData.getOrigin();

        urlBuilder
                .addPathSegment(EXPENSE_EDITING_PATH_PREFIX)
                .addPathSegment(String.valueOf(expenseOrigin.getProjectID()))
                .addPathSegment(EXPENSE_EDITING_PATH_SUFFIX)
                .addPathSegment(String.valueOf(expenseID));
    }

    @Override
    protected void processRequestBuilder(final Request.Builder requestBuilder,
                                         final IRequestTarget target) throws Exception {
        super.processRequestBuilder(requestBuilder, target);
        // PUT with the body from the inherited createBody and the target's Moshi instance; set
        // after the base step so it is the final method, and body-building errors propagate as the
        // declared Exception.
        requestBuilder.put(createBody(target.getMoshi()));
    }

    @Override
    public ExpenseEditingResponse createEmptyResponse() {
        return new ExpenseEditingResponse();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(expenseID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Editing; expenseID: " + expenseID;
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

        final ExpenseEditingRequest that = ((ExpenseEditingRequest) other);
        // Beyond the base comparison, only the expense ID decides equality.
        return (expenseID == that.expenseID);
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        // Same folding as the other requests; e.g. base hash 10 and expenseID 7 give 31 * 10 + 7 =
        // 317.
        result = (31 * result) + (int) (expenseID ^ (expenseID >>> 32));
        return result;
    }
}
