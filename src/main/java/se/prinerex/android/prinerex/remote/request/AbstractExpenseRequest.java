/*
 * Builds the "expense" JSON body from a required ExpenseData and carries that data through Parcel
 * round trips, toString, equals and hashCode. After the superclass processes a response,
 * processResponse copies the additional-codes flag from the request's job order descriptor onto
 * the returned Expense. The body is built through the static, package-private
 * createExpenseBodyJSONWrapper, which works without a request instance. The Parcel constructor and
 * writeToParcel handle the superclass state first and expenseData second.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import okhttp3.RequestBody;
import okhttp3.Response;

import se.prinerex.android.prinerex.data.expense.ExpenseData;
import se.prinerex.android.prinerex.data.expense.ExpenseOrigin;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.adapter.RemoteFormatter;
import se.prinerex.android.prinerex.remote.request.response.AbstractExpenseResponse;

public abstract class AbstractExpenseRequest<T extends AbstractExpenseResponse> extends AbstractSecureRequest<T> {
    protected final ExpenseData expenseData;

    protected AbstractExpenseRequest(@NonNull Parcel in) {
        super(in);
        // Read after the superclass state with this class's class loader, matching writeParcelable
        // in writeToParcel.
        this.expenseData = in.readParcelable(AbstractExpenseRequest.class.getClassLoader());
    }

    protected AbstractExpenseRequest(@NonNull String baseURL, @NonNull String token, @NonNull ExpenseData data) {
        super(baseURL, token);
        // Runtime null check; processResponse, equals and hashCode all dereference expenseData
        // without guarding against null.
        if (data == null) {
            throw new IllegalArgumentException("expenseData cannot be null!");
        }
        this.expenseData = data;
    }

    @NonNull
    public ExpenseData getExpenseData() {
        return expenseData;
    }

    @Override
    protected void processResponse(@NonNull T response, @Nullable Response httpResponse) {
        // The superclass handling runs first, and the enrichment below only adjusts the parsed
        // Expense afterwards.
        super.processResponse(response, httpResponse);

        Expense expense = response.getExpense();
        // A response without an expense has nothing to update.
        if (expense == null) {
            return;
        }

        // The flag comes from the request's own job order descriptor, not from the server reply.
        expense.setAdditionalCodesAvailable(expenseData.getJobOrderDescriptor().hasAdditionalCodesAvailable());
    }

    @NonNull
    protected RequestBody createBody(@NonNull Moshi moshi) {
        ExpenseBodyJSONWrapper wrapper = createExpenseBodyJSONWrapper(expenseData);
        // serializeNulls writes a missing unit price, comment or additional code as an explicit
        // JSON null instead of leaving out the key.
        JsonAdapter<ExpenseBodyJSONWrapper> adapter = moshi.adapter(ExpenseBodyJSONWrapper.class).serializeNulls();
        return RequestBody.create(MEDIA_TYPE_JSON, adapter.toJson(wrapper));
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(expenseData, flags);
    }

    @Override
    public String toString() {
        return super.toString() + " - Expense request; expenseData: " + expenseData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        AbstractExpenseRequest that = (AbstractExpenseRequest) o;

        return expenseData.equals(that.expenseData);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + expenseData.hashCode();
        return result;
    }

    //region JSON structure
    public static final class ExpenseBodyJSONWrapper {
        public ExpenseBodyJSON expense;
    }

    final static class ExpenseBodyJSON {
        final long project_id;
        final long job_order_id;
        final long article_id;
        final double quantity;
        /**
         * Boxed Double so that a missing unit price can be sent as null, while quantity is a
         * primitive and always has a number.
         */
        final Double unit_price;
        final String description;
        final String purchased_at_date;
        final String additional_code;

        ExpenseBodyJSON(@NonNull ExpenseData expenseData) {
            ExpenseOrigin origin = expenseData.getOrigin();
            // The project, job order and article IDs all come from the expense's origin rather
            // than from ExpenseData itself.
            this.project_id = origin.getProjectID();
            this.job_order_id = origin.getJobOrderID();
            this.article_id = origin.getArticleID();

            this.quantity = expenseData.getQuantity();
            this.unit_price = expenseData.getUnitPrice();
            // Sent as null when hasComment is false.
            this.description = expenseData.hasComment() ? expenseData.getComment() : null;
            // The purchase date uses the full remote date format, not the day-only format.
            this.purchased_at_date = RemoteFormatter.getRemoteDateFormat().format(expenseData.getDate());
            // Only the code string of the additional code is sent, and null when hasAdditionalCode
            // is false.
            this.additional_code = expenseData.hasAdditionalCode() ? expenseData.getAdditionalCode().getCode() : null;
        }
    }
    //endregion

    //region Helpers
    //region Creators
    static ExpenseBodyJSONWrapper createExpenseBodyJSONWrapper(@NonNull ExpenseData expenseData) {
        ExpenseBodyJSONWrapper wrapper = new ExpenseBodyJSONWrapper();
        wrapper.expense = new ExpenseBodyJSON(expenseData);
        return wrapper;
    }
    //endregion
    //endregion
}
