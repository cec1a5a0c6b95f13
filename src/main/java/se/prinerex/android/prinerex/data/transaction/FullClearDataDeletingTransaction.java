/*
 * Asks the database provider, in a single call, to delete all data for one user and a set of
 * organization ids. The user id and id array are the only state. Both are written to the parcel
 * and read back in the order user id, then array. Both take part in equals and hashCode.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;

/**
 * Deleting transaction that wipe out ALL data from given organizations and given user.
 */
public class FullClearDataDeletingTransaction implements IDataPersistingTransaction {

    /**
     * Not null after the list constructor, since a null argument becomes an empty array; the array
     * is kept as passed, not copied.
     */
    private final long[] organizationIDs;
    private final long userID;

    /**
     * {@link Parcelable.Creator} for {@link FullClearDataDeletingTransaction}
     */
    public static final Parcelable.Creator<FullClearDataDeletingTransaction> CREATOR = new Parcelable.Creator<FullClearDataDeletingTransaction>() {

        @Override
        public FullClearDataDeletingTransaction createFromParcel(Parcel source) {
            return new FullClearDataDeletingTransaction(source);
        }

        @Override
        public FullClearDataDeletingTransaction[] newArray(int size) {
            return new FullClearDataDeletingTransaction[size];
        }
    };

    /**
     * Constructor
     *
     * @param userID          id for the user.
     * @param organizationIDs ids of organizations to wipe out data from. Null is treated as empty.
     */
    public FullClearDataDeletingTransaction(long userID, long[] organizationIDs) {
        if (organizationIDs == null) {
            organizationIDs = new long[0];
        }

        this.userID = userID;
        this.organizationIDs = organizationIDs;

    }

    /**
     * Constructor for parcelable objects.
     *
     * @param parcel parcel.
     */
    public FullClearDataDeletingTransaction(Parcel parcel) {
        // Read order must match writeToParcel: the long first, then the array.
        this.userID = parcel.readLong();
        this.organizationIDs = parcel.createLongArray();
    }

    @Override
    public void transact(IDatabaseProvider provider) throws Exception {
        // All deletion is done by provider.deleteAll; this class only carries its two arguments.
        provider.deleteAll(userID, organizationIDs);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userID);
        dest.writeLongArray(organizationIDs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Full clear deleting transaction";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        FullClearDataDeletingTransaction that = (FullClearDataDeletingTransaction) obj;

        if (userID != that.userID) {
            return false;
        }
        // Arrays.equals compares contents in order, so {1, 2} and {2, 1} are not equal, while two
        // separate arrays holding {1, 2} are.
        return Arrays.equals(organizationIDs, that.organizationIDs);

    }

    @Override
    public int hashCode() {
        // Combines the user id hash with the array content hash; user id 1 and an empty array give
        // 31 * 1 + 1 = 32, since Arrays.hashCode of an empty array is 1.
        int result = (int) (userID ^ (userID >>> 32));
        result = 31 * result + Arrays.hashCode(organizationIDs);
        return result;
    }
}
