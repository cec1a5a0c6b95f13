/*
 * Looks up the contact person linked to one job order and returns it as a list of zero or one
 * element, the same list shape the other retrieving transactions return. The job order ID is the
 * only state. It travels through a Parcel so the transaction can be handed between Android
 * components, and it alone decides equality and the hash. transact hands an action to the database
 * provider, which runs it against the organization-contained database.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.ContactPerson;

public class IDBasedContactPersonRetrievingTransaction implements IDataRetrievingTransaction<ContactPerson> {

    /**
     * Key passed to the contact person DAO; the same value is parcelled, printed and compared.
     */
    private final long jobOrderID;

    public IDBasedContactPersonRetrievingTransaction(long jobOrderID) {
        this.jobOrderID = jobOrderID;
    }

    @Override
    public List<ContactPerson> transact(IDatabaseProvider databaseProvider) throws Exception {
        return databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<ContactPerson>>() {

            @Override
            public List<ContactPerson> perform(OrganizationContainedDatabase database) throws Exception {
                ContactPerson contactPerson = database.getContactPersonDAO().getContactPersonForJobOrder(jobOrderID);
                // A missing contact person yields an immutable empty list rather than null, so
                // callers test isEmpty() instead of checking for null.
                if (contactPerson == null) {
                    return Collections.emptyList();
                }
                return Collections.singletonList(contactPerson);
            }

        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads this single long back.
        dest.writeLong(jobOrderID);
    }

    public static final Parcelable.Creator<IDBasedContactPersonRetrievingTransaction> CREATOR = new Parcelable.Creator<IDBasedContactPersonRetrievingTransaction>() {

        @Override
        public IDBasedContactPersonRetrievingTransaction createFromParcel(Parcel source) {
            return new IDBasedContactPersonRetrievingTransaction(source);
        }

        @Override
        public IDBasedContactPersonRetrievingTransaction[] newArray(int size) {
            return new IDBasedContactPersonRetrievingTransaction[size];
        }

    };

    public IDBasedContactPersonRetrievingTransaction(Parcel source) {
        jobOrderID = source.readLong();
    }

    @Override
    public String toString() {
        return "ID based contact person retrieving transaction" +
                "; jobOrderID: " + jobOrderID;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        IDBasedContactPersonRetrievingTransaction that = (IDBasedContactPersonRetrievingTransaction) object;

        if (jobOrderID != that.jobOrderID) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the upper 32 bits into the lower ones, the same result as Long.hashCode; for
        // example 0x0000000300000005 gives 5 ^ 3 = 6.
        int result = (int) (jobOrderID ^ (jobOrderID >>> 32));
        return result;
    }

}
