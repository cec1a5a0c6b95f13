/*
 * Stores one absence in the organization database inside a single database action. The absence
 * arrives through the public constructor or a Parcel. When transact runs, the absence is first
 * given the name and time bank ID of its pay type, then inserted. Parcel writing and reading,
 * equality and hashing all rest on the one absence field.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.PayType;

public class AbsencePersistingTransaction implements IDataPersistingTransaction {

    /**
     * Rebuilds the transaction from a Parcel, so it can be handed between Android components and
     * run later.
     */
    public static final Parcelable.Creator<AbsencePersistingTransaction> CREATOR = new Parcelable.Creator<AbsencePersistingTransaction>() {
        @Override
        public AbsencePersistingTransaction createFromParcel(Parcel source) {
            return new AbsencePersistingTransaction(source);
        }

        @Override
        public AbsencePersistingTransaction[] newArray(int size) {
            return new AbsencePersistingTransaction[size];
        }
    };

    /**
     * Never null when built through the public constructor. The Parcel constructor does no null
     * check. It is changed in place by transact.
     */
    private final Absence absence;

    public AbsencePersistingTransaction(Parcel source) {
        // Reads back the single Parcelable written by writeToParcel, using this class's loader so
        // the Absence class can be resolved.
        absence = source.readParcelable(AbsencePersistingTransaction.class.getClassLoader());
    }

    public AbsencePersistingTransaction(Absence absence) {
        if (absence == null) {
            throw new IllegalArgumentException("absence cannot be null!");
        }
        this.absence = absence;
    }

    @Override
    public void transact(final IDatabaseProvider databaseProvider) throws Exception {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase organizationDatabase) throws Exception {
                // Looks up the pay type by the absence's pay type ID so that its name and time
                // bank ID are stored with the absence.
                PayType payType = organizationDatabase.getPayTypeDAO().getPayType(absence.getPayTypeID());
                // An unknown pay type ID is not an error: the absence is still inserted, with
                // whatever pay type name and time bank ID it already held.
                if (payType != null) {
                    absence.setPayTypeName(payType.getName());
                    absence.setPayTypeTimeBankID(payType.getTimeBankID());
                }

                organizationDatabase.getAbsenceDAO().insert(absence);
                return null;
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(absence, flags);
    }

    @Override
    public String toString() {
        return new StringBuilder("Absence persisting transaction")
                .append("; absence: ").append(absence)
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbsencePersistingTransaction that = (AbsencePersistingTransaction) o;

        // Two transactions are equal when their absences are equal, so equal absences give
        // duplicate-equal transactions.
        return absence.equals(that.absence);
    }

    @Override
    public int hashCode() {
        return absence.hashCode();
    }

}
