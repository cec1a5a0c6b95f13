/*
 * Inserts one expense into the database and can be passed through a Parcel as that expense. Unlike
 * ExpensesPersistingTransaction, it runs no delete first and makes a single insert call inside
 * provider.transact. equals and hashCode delegate to the wrapped Expense.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.ExpenseDAO;
import se.prinerex.android.prinerex.data.model.Expense;

/**
 * Persists an expense into the database.
 */
public class ExpensePersistingTransaction implements IDataPersistingTransaction {

    /**
     * The only state: it is what transact inserts, what is written to the parcel, and what equals
     * compares.
     */
    private final Expense expense;

    public static final Parcelable.Creator<ExpensePersistingTransaction> CREATOR = new Parcelable.Creator<ExpensePersistingTransaction>
            () {

        @Override
        public ExpensePersistingTransaction createFromParcel(Parcel source) {
            return new ExpensePersistingTransaction(source);
        }

        @Override
        public ExpensePersistingTransaction[] newArray(int size) {
            return new ExpensePersistingTransaction[size];
        }
    };

    /**
     * Constructor
     *
     * @param expense to be persisted.
     */
    public ExpensePersistingTransaction(Expense expense) {
        // Rejecting null here keeps transact, equals and hashCode from passing a null expense on
        // from this constructor.
        if (expense == null) {
            throw new IllegalArgumentException("expense cannot be null!");
        }

        this.expense = expense;
    }

    /**
     * Constructor for parcelable objects.
     *
     * @param parcel parcel.
     */
    public ExpensePersistingTransaction(Parcel parcel) {
        // Reads the expense written by writeToParcel, using this class's loader to resolve the
        // Expense class.
        this.expense = parcel.readParcelable(ExpensePersistingTransaction.class.getClassLoader());
    }

    @Override
    public void transact(IDatabaseProvider provider) throws Exception {
        provider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase db) throws Exception {
                ExpenseDAO dao = db.getExpenseDAO();
                // A single insert with no delete before it, so other stored expenses are left as
                // they are.
                dao.insert(expense);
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
        return "Expense persisting transaction"
                + "; expense: " + expense;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(expense, flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ExpensePersistingTransaction that = (ExpensePersistingTransaction) obj;

        // Equal when the wrapped expenses are equal by Expense.equals, which matches hashCode
        // below.
        return expense.equals(that.expense);

    }

    @Override
    public int hashCode() {
        return expense.hashCode();
    }
}
