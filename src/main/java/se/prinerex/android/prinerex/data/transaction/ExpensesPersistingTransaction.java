/*
 * Replaces all stored expenses with one list and can travel through a Parcel carrying that list. A
 * null list becomes empty at construction, so transact then deletes every stored expense and
 * inserts none. The list goes into the parcel as an array and comes back in the same order. equals
 * and hashCode compare the list.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.ExpenseDAO;
import se.prinerex.android.prinerex.data.model.Expense;

/**
 * Persists expenses into the database.
 */
public class ExpensesPersistingTransaction implements IDataPersistingTransaction {

    /**
     * Never null: the list constructor substitutes an empty list, and the Parcel constructor
     * builds one from the parcelled array.
     */
    private final List<Expense> expenses;

    public static final Parcelable.Creator<ExpensesPersistingTransaction> CREATOR = new Parcelable.Creator<ExpensesPersistingTransaction>
            () {

        @Override
        public ExpensesPersistingTransaction createFromParcel(Parcel source) {
            return new ExpensesPersistingTransaction(source);
        }

        @Override
        public ExpensesPersistingTransaction[] newArray(int size) {
            return new ExpensesPersistingTransaction[size];
        }
    };

    /**
     * Constructor
     *
     * @param expenses to be persisted.
     */
    public ExpensesPersistingTransaction(List<Expense> expenses) {
        this.expenses = expenses == null ? Collections.<Expense>emptyList() : expenses;
    }

    /**
     * Constructor for parcelable objects.
     *
     * @param parcel parcel.
     */
    public ExpensesPersistingTransaction(Parcel parcel) {
        Parcelable[] parcelables = parcel.readParcelableArray(ExpensesPersistingTransaction
                .class.getClassLoader());
        // A Parcelable[] cannot be cast to Expense[], so the elements are copied into a typed
        // array; two parcelled expenses give a two-element Expense array in the written order, and
        // a non-Expense element makes arraycopy throw ArrayStoreException.
        Expense[] expenseArray = new Expense[parcelables.length];
        System.arraycopy(parcelables, 0, expenseArray, 0, parcelables.length);
        // The resulting list is fixed-size and backed by expenseArray.
        expenses = Arrays.asList(expenseArray);
    }

    @Override
    public void transact(IDatabaseProvider provider) throws Exception {
        provider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase db) throws Exception {
                ExpenseDAO dao = db.getExpenseDAO();
                // deleteAll has to run before insert; in the reverse order the new expenses would
                // be removed as well.
                dao.deleteAll();
                dao.insert(expenses);
                return null;
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Expenses persisting transaction";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array is sized to the list so toArray fills it directly; the order written is the
        // list order.
        dest.writeParcelableArray(expenses.toArray(new Expense[expenses.size()]), flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ExpensesPersistingTransaction that = (ExpensesPersistingTransaction) obj;

        return expenses.equals(that.expenses);

    }

    @Override
    public int hashCode() {
        // Based on the same list as equals, so equal transactions give equal hash codes.
        return expenses.hashCode();
    }
}
