/*
 * Creates an expense by POSTing a serialized body to projects/{projectID}/expenses. The project ID
 * comes from the origin of the expense data held by the expense base class. This class adds no
 * fields of its own, so its Parcel constructor and CREATOR only forward to the base, and
 * parcelling, equality and hashing are left to it.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.data.expense.ExpenseData;
import se.prinerex.android.prinerex.data.expense.ExpenseOrigin;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.ExpenseCreatingResponse;

/**
 * Request to create expense
 *
 */

public class ExpenseCreatingRequest extends AbstractExpenseRequest<ExpenseCreatingResponse> {
    private static final String EXPENSE_CREATING_PATH_PREFIX = "projects";
    private static final String EXPENSE_CREATING_PATH_SUFFIX = "expenses";

    public static final Creator<ExpenseCreatingRequest> CREATOR = new Creator<ExpenseCreatingRequest>() {
        @Override
        public ExpenseCreatingRequest createFromParcel(Parcel source) {
            return new ExpenseCreatingRequest(source);
        }

        @Override
        public ExpenseCreatingRequest[] newArray(int size) {
            return new ExpenseCreatingRequest[size];
        }
    };

    public ExpenseCreatingRequest(final Parcel parcel) {
        super(parcel);
    }

    public ExpenseCreatingRequest(final String token, final String deviceID,
                                  final ExpenseData expenseData) {
        super(token, deviceID, expenseData);
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget target) {
        // Base segments are added first, so the project path always follows whatever prefix the
        // base builds.
        super.processURLBuilder(urlBuilder, target);

        // The project ID is read from the expense data when the URL is built, so getOrigin must
        // return non-null here; e.g. project 42 yields ".../projects/42/expenses".
        final ExpenseOrigin expenseOrigin = expenseData.getOrigin();

        urlBuilder
                .addPathSegment(EXPENSE_CREATING_PATH_PREFIX)
                .addPathSegment(String.valueOf(expenseOrigin.getProjectID()))
                .addPathSegment(EXPENSE_CREATING_PATH_SUFFIX);
    }

    @Override
    protected void processRequestBuilder(final Request.Builder requestBuilder,
                                         final IRequestTarget target) throws Exception {
        // Base processing runs first, then POST with the body from the inherited createBody using
        // the target's Moshi instance; any exception from building the body propagates to the
        // caller.
        super.processRequestBuilder(requestBuilder, target);
        requestBuilder.post(createBody(target.getMoshi()));
    }

    @Override
    public ExpenseCreatingResponse createEmptyResponse() {
        return new ExpenseCreatingResponse();
    }

    @Override
    public String toString() {
        return super.toString() + " - Creating";
    }
}
