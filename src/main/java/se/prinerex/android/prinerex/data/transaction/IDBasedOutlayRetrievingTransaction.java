/*
 * Retrieves one outlay by ID together with its attached files, returning a list of zero or one
 * element. The loading steps live in the public static retrieveOutlay, which can be called with
 * any OrganizationContainedDatabase without creating a transaction. transact only wraps that
 * result in a list. Instances can be built from an outlay or a raw ID; only the ID is kept,
 * parcelled, compared and hashed.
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
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.data.model.Outlay;

public class IDBasedOutlayRetrievingTransaction implements IDataRetrievingTransaction<Outlay> {

    private final long id;

    /**
     * Copies only the ID from the given outlay; a null outlay throws NullPointerException at
     * getID.
     */
    public IDBasedOutlayRetrievingTransaction(Outlay outlay) {
        this(outlay.getID());
    }

    public IDBasedOutlayRetrievingTransaction(long id) {
        this.id = id;
    }

    @Override
    public List<Outlay> transact(IDatabaseProvider databaseProvider) throws Exception {
        return databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<Outlay>>() {

            @Override
            public List<Outlay> perform(OrganizationContainedDatabase database) throws Exception {
                // retrieveOutlay returns null for an unknown ID, which becomes an immutable empty
                // list here.
                Outlay outlay = retrieveOutlay(database, id);
                if (outlay == null) {
                    return Collections.emptyList();
                }
                return Collections.singletonList(outlay);
            }

        });
    }

    /**
     * Returns null when the DAO finds no outlay. Otherwise it returns the same object with its
     * files set and marked as set up. It opens no action of its own and works on the database the
     * caller passes in.
     */
    public static Outlay retrieveOutlay(OrganizationContainedDatabase database, long id) {
        Outlay outlay = database.getOutlayDAO().getOutlay(id);
        if (outlay == null) {
            return null;
        }

        List<File> files = database.getFileDAO().getFilesForOutlay(id);
        outlay.setFiles(files);

        // Unlike job orders, a found outlay is always marked set up, even when its file list is
        // empty.
        outlay.setSetup(true);

        return outlay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
    }

    public static final Parcelable.Creator<IDBasedOutlayRetrievingTransaction> CREATOR = new Parcelable.Creator<IDBasedOutlayRetrievingTransaction>() {

        @Override
        public IDBasedOutlayRetrievingTransaction createFromParcel(Parcel source) {
            return new IDBasedOutlayRetrievingTransaction(source);
        }

        @Override
        public IDBasedOutlayRetrievingTransaction[] newArray(int size) {
            return new IDBasedOutlayRetrievingTransaction[size];
        }

    };

    public IDBasedOutlayRetrievingTransaction(Parcel source) {
        id = source.readLong();
    }

    @Override
    public String toString() {
        return "ID based outlay retrieving transaction; id: " + id;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        IDBasedOutlayRetrievingTransaction that = (IDBasedOutlayRetrievingTransaction) object;

        if (id != that.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same fold as Long.hashCode: the high and low 32 bits are XORed, so ID 0x0000000100000001
        // hashes to 0.
        int result = (int) (id ^ (id >>> 32));
        return result;
    }

}
