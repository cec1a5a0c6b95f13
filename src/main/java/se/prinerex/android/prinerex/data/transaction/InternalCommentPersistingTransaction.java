/*
 * Stores one internal comment under a given job order. The comment object and job order ID are
 * held until transact, which runs an action through the provider's transact method. That action
 * stamps the job order ID and the owned flag onto the comment and then inserts it with the
 * internal comment DAO. Both values cross Parcel boundaries in a fixed order. Equality, hashing
 * and toString rely on the comment alone.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.InternalComment;

public class InternalCommentPersistingTransaction implements IDataPersistingTransaction {

    /**
     * Held by reference, so transact changes the caller's object: its job order ID and owned flag
     * are overwritten before the insert.
     */
    private final InternalComment comment;
    private final long jobOrderID;

    public InternalCommentPersistingTransaction(InternalComment comment, long jobOrderID) {
        // A null comment fails here with IllegalArgumentException instead of later in transact,
        // equals or hashCode.
        if (comment == null) {
            throw new IllegalArgumentException("comment cannot be null");
        }
        this.comment = comment;
        this.jobOrderID = jobOrderID;
    }

    @Override
    public void transact(IDatabaseProvider databaseProvider) throws Exception {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {

            @Override
            public Void perform(OrganizationContainedDatabase database) throws Exception {
                // The setters run before insert, so the DAO receives the comment with both values
                // already applied.
                comment.setJobOrderID(jobOrderID);
                comment.setOwned(true);
                database.getInternalCommentDAO().insert(comment);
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
        // The comment goes first, then the ID; the Parcel constructor reads them in the same order
        // and uses this class's class loader to find the comment's Parcelable creator.
        dest.writeParcelable(comment, flags);
        dest.writeLong(jobOrderID);
    }

    public static final Parcelable.Creator<InternalCommentPersistingTransaction> CREATOR = new Parcelable.Creator<InternalCommentPersistingTransaction>() {

        @Override
        public InternalCommentPersistingTransaction createFromParcel(Parcel source) {
            return new InternalCommentPersistingTransaction(source);
        }

        @Override
        public InternalCommentPersistingTransaction[] newArray(int size) {
            return new InternalCommentPersistingTransaction[size];
        }

    };

    public InternalCommentPersistingTransaction(Parcel source) {
        comment = source.readParcelable(InternalCommentPersistingTransaction.class.getClassLoader());
        jobOrderID = source.readLong();
    }

    @Override
    public String toString() {
        return "Internal comment persisting transaction" +
                "; comment: " + comment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        InternalCommentPersistingTransaction that = (InternalCommentPersistingTransaction) object;

        // Delegates to InternalComment.equals; hashCode likewise uses comment.hashCode, which
        // keeps the two consistent.
        if (!comment.equals(that.comment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return comment.hashCode();
    }

}
