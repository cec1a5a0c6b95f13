/*
 * Fetches the expense list through a secure request whose URL is the base URL plus one "expenses"
 * segment. It sets no method or body and carries no fields. Its parcelling, equality and hashing
 * come entirely from the base class.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.ExpensesResponse;

/**
 * Request to get list of expenses
 *
 */

public class ExpensesRequest extends AbstractSecureRequest<ExpensesResponse> {
    private static final String EXPENSES_PATH = "expenses";

    public static final Creator<ExpensesRequest> CREATOR = new Creator<ExpensesRequest>() {
        @Override
        public ExpensesRequest createFromParcel(Parcel source) {
            return new ExpensesRequest(source);
        }

        @Override
        public ExpensesRequest[] newArray(int size) {
            return new ExpensesRequest[size];
        }
    };

    public ExpensesRequest(final Parcel parcel) {
        super(parcel);
    }

    public ExpensesRequest(final String token, final String deviceID) {
        super(token, deviceID);
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget target) {
        super.processURLBuilder(urlBuilder, target);
        // Appended after the base segments. Unlike the per-expense requests, there is no project
        // prefix, so this URL is not limited to one project.
        urlBuilder.addPathSegment(EXPENSES_PATH);
    }

    @Override
    public ExpensesResponse createEmptyResponse() {
        // Returns a new, empty response object for each call.
        return new ExpensesResponse();
    }

    @Override
    public String toString() {
        return super.toString() + " - Expenses request";
    }
}
