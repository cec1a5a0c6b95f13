/*
 * Base for responses that return one expense. processBody reads the "expense" object, the remote
 * adapter converts it into an Expense model, and getTransaction wraps that model in an
 * ExpensePersistingTransaction; containsData tells whether the conversion produced anything. The
 * parcel holds the superclass state followed by the expense, and the Parcel constructor reads them
 * in that order.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;

import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.transaction.ExpensePersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.ExpenseJSON;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public abstract class AbstractExpenseResponse extends AbstractRequestResponse {

    /**
     * Null until processBody runs or the object is rebuilt from a Parcel.
     */
    private Expense expense;

    protected AbstractExpenseResponse() {
        super();
    }

    @Override
    protected void processBody(final ResponseBody body, final Moshi moshi, final IRemoteAdapter adapter) throws Exception {
        final ExpenseResponseJSON expenseResponse = moshi.adapter(ExpenseResponseJSON.class).fromJson(body.source());
        // With no "expense" key in the body, the adapter is handed null.
        this.expense = adapter.convertExpense(expenseResponse.expense);
    }

    public Expense getExpense() {
        return expense;
    }

    // ---------------------------------
    // AbstractRequestResponse
    // ---------------------------------
    @Override
    public boolean containsData() {
        // The check that tells whether getTransaction has anything to persist.
        return expense != null;
    }

    @Override
    public IDataPersistingTransaction getTransaction() {
        // Created from the field as it stands, so it carries a null expense when containsData is
        // false.
        return new ExpensePersistingTransaction(expense);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // The null-safe helper allows a null expense; the constructor reads it with the matching
        // helper.
        ParcelUtilities.writeNullSafeParcelable(dest, expense, flags);
    }

    @Override
    public String toString() {
        // The expense is included only for successful responses.
        return super.toString() + " - Expense response" + (isSuccessful() ? "; expense: " + expense : "");
    }

    @Override
    public boolean isDataResponse() {
        return true;
    }

    // ---------------------------------
    // PARCELABLE
    // ---------------------------------
    protected AbstractExpenseResponse(final Parcel in) {
        super(in);
        // Read from the same position writeToParcel used, right after the superclass state.
        this.expense = ParcelUtilities.readNullSafeParcelable(in, AbstractExpenseResponse.class);
    }

    // ---------------------------------
    // JSON
    // ---------------------------------
    public static final class ExpenseResponseJSON {
        /**
         * Must match the "expense" key in the body for Moshi to fill it.
         */
        public ExpenseJSON expense;
    }
}
