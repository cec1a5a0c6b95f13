/*
 * Loads the documentation entries of one job order whose pending status is false, read as a plain
 * list through the organization database's documentation DAO. Only the job order ID travels
 * through a Parcel, and equals and hashCode depend on it alone. DocumentationDataSetTransaction
 * runs this to get the entries it groups, and it modifies the returned list in place.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.Documentation;

public class DocumentationRetrievingTransaction implements IDataRetrievingTransaction<Documentation> {

    public static final Parcelable.Creator<DocumentationRetrievingTransaction> CREATOR =
            new Parcelable.Creator<DocumentationRetrievingTransaction>() {
        @Override
        public DocumentationRetrievingTransaction createFromParcel(Parcel source) {
            return new DocumentationRetrievingTransaction(source);
        }

        @Override
        public DocumentationRetrievingTransaction[] newArray(int size) {
            return new DocumentationRetrievingTransaction[size];
        }
    };

    private final long jobOrderID;

    /**
     * Reads the single long that writeToParcel writes. Adding a field means changing both methods,
     * keeping the same order.
     */
    public DocumentationRetrievingTransaction(final Parcel source) {

        jobOrderID = source.readLong();
    }

    public DocumentationRetrievingTransaction(final long jobOrderID) {

        this.jobOrderID = jobOrderID;
    }

    @Override
    public List<Documentation> transact(final IDatabaseProvider provider) throws Exception {

        return provider.provide(new IOrganizationContainedDatabaseAction<List<Documentation>>() {
            @Override
            public List<Documentation> perform(OrganizationContainedDatabase database) throws Exception {

                // The false argument selects entries with pending status false. The DAO's list is
                // returned unchanged, with no sorting or filtering here.
                return database.getDocumentationDAO().getDocumentationsForJobOrderWithPendingStatus(jobOrderID, false);
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(jobOrderID);
    }

    @Override
    public String toString() {
        return "Documentation retrieving transaction" +
                "; jobOrderID: " + jobOrderID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DocumentationRetrievingTransaction that = (DocumentationRetrievingTransaction) o;

        return jobOrderID == that.jobOrderID;
    }

    @Override
    public int hashCode() {
        // Folds the long ID into an int by XOR of its two 32-bit halves, matching equals, which
        // compares only the ID.
        return (int) (jobOrderID ^ (jobOrderID >>> 32));
    }
}
