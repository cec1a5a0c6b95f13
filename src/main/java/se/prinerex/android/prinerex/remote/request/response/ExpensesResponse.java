/*
 * Turns an expenses reply into a list of Expense models and lets that list travel between Android
 * components in a Parcel. processBody uses Moshi to decode the body into the nested
 * ExpensesResponseJSON holder, and the IRemoteAdapter then converts the ExpenseJSON items into
 * models. getTransaction wraps the resulting list for persistence. The parcel holds the base class
 * state first and then one Parcelable array, and the Parcel constructor must read them back in
 * that same order.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.transaction.ExpensesPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.ExpenseJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class ExpensesResponse extends AbstractRequestResponse
{
    /**
     * Null until processBody or the Parcel constructor sets it. A restored instance always holds a
     * list, which is empty if the list was null when written.
     */
    private List<Expense> expenses;

    /**
     * Android looks up this static field reflectively when unmarshalling, which is why the unused
     * warning is suppressed.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ExpensesResponse> CREATOR =
            new Parcelable.Creator<ExpensesResponse>()
            {
                @Override
                public ExpensesResponse createFromParcel(Parcel in)
                {
                    return new ExpensesResponse(in);
                }

                @Override
                public ExpensesResponse[] newArray(int size)
                {
                    return new ExpensesResponse[size];
                }
            };

    public ExpensesResponse(Parcel in)
    {
        super(in);

        // readParcelableArray returns Parcelable[], so the items are copied into an Expense[]. For
        // three written expenses the copy has three, and Arrays.asList wraps it as a fixed-size
        // list backed by that array.
        final Parcelable[] expensesArray = in.readParcelableArray(AbsencesResponse.class.getClassLoader());
        final Expense[] expenses = new Expense[expensesArray.length];
        System.arraycopy(expensesArray, 0, expenses, 0, expensesArray.length);
        this.expenses = Arrays.asList(expenses);
    }

    public ExpensesResponse() {}

    @Override
    protected void processBody(final ResponseBody responseBody, final Moshi moshi, final IRemoteAdapter adapter) throws Exception
    {
        final ExpensesResponseJSON response = moshi.adapter(ExpensesResponseJSON.class).fromJson(responseBody.source());

        expenses = adapter.convertExpenses(response.expenses);
    }

    public List<Expense> getExpenses()
    {
        return expenses;
    }

    @Override
    public boolean containsData()
    {
        return CollectionUtilities.hasContent(expenses);
    }

    @Override
    public IDataPersistingTransaction getTransaction()
    {
        return new ExpensesPersistingTransaction(expenses);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        // A null list is written as an empty array, so the constructor always finds an array to
        // read.
        final Parcelable[] parcelables = expenses == null ? new Expense[0] : expenses.toArray(new Expense[expenses.size()]);
        dest.writeParcelableArray(parcelables, flags);
    }

    @Override
    public boolean isDataResponse()
    {
        return true;
    }

    @Override
    public String toString()
    {
        // The expense count is appended only when isSuccessful() is true.
        return super.toString() + " - Expenses response"
                + (isSuccessful() ? "; expense count: " + expenses.size() : "");
    }

    public static final class ExpensesResponseJSON
    {
        public List<ExpenseJSON> expenses;
    }
}
