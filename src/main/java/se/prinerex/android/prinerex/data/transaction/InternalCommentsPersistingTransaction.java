/*
 * Replaces every stored internal comment of one job order with a given list, inside a single
 * database action. Before insertion, each comment is stamped with the job order ID. Comments whose
 * sender matches the given user ID are marked as owned. None of the fields travel through a
 * parcel: writeToParcel writes nothing, and the parcel constructor builds an instance with an
 * empty list and job order ID 0, which transact then skips.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.InternalCommentDAO;
import se.prinerex.android.prinerex.data.model.InternalComment;

/**
 * Internal comments persisting transaction.
 */
public class InternalCommentsPersistingTransaction implements IDataPersistingTransaction {

    public InternalCommentsPersistingTransaction(Parcel source) {
        // Nothing is read from the parcel; the restored transaction is empty.
        this.comments = Collections.emptyList();
        // With jobOrderID 0, the guard in transact returns at once, so a restored instance never
        // reaches the database.
        this.jobOrderID = 0;
        this.userID = 0;
    }

    /**
     * The list is iterated once the guard in transact is passed, so it must not be null for a
     * positive job order ID. Its elements are modified in place.
     */
    public InternalCommentsPersistingTransaction(List<InternalComment> comments,
                                                 long jobOrderID,
                                                 long userID) {
        this.comments = comments;
        this.jobOrderID = jobOrderID;
        this.userID = userID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This method is intentionally empty. Nothing special is needed here.
    }

    @Override
    public void transact(IDatabaseProvider databaseProvider) throws Exception {
        // A job order ID of zero or below means there is no job order, so nothing is deleted or
        // inserted.
        if (jobOrderID <= 0) {
            return;
        }

        // The delete and the insert run through databaseProvider.transact as one action. Deleting
        // first makes the new list replace the stored comments instead of adding to them.
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase database) throws Exception {
                InternalCommentDAO dao = database.getInternalCommentDAO();

                // Delete all previous internal comments for this job order
                // ---------------------------------------------------------------------------------
                dao.deleteInternalCommentsForJobOrder(jobOrderID);

                // Insert all of the new comments
                // ---------------------------------------------------------------------------------
                for (InternalComment comment : comments) {
                    // Overwrites whatever job order ID the comment carried, so every inserted row
                    // belongs to this job order.
                    comment.setJobOrderID(jobOrderID);
                    // This only ever sets owned to true, so a comment already marked owned stays
                    // owned. For example, with userID 7, a comment from sender 7 becomes owned,
                    // while one from sender 9 keeps its current flag.
                    if (comment.getSenderID() == userID) {
                        comment.setOwned(true);
                    }
                }
                // The whole list is inserted in one call, after every comment has been stamped.
                dao.insert(comments);

                return null;
            }
        });
    }

    @Override
    public String toString() {
        return "Internal comments persisting transaction";
    }

    private final List<InternalComment> comments;
    private final long jobOrderID;
    private final long userID;

    public static final Parcelable.Creator<InternalCommentsPersistingTransaction> CREATOR = new Parcelable.Creator<InternalCommentsPersistingTransaction>() {
        @Override
        public InternalCommentsPersistingTransaction createFromParcel(Parcel source) {
            return new InternalCommentsPersistingTransaction(source);
        }

        @Override
        public InternalCommentsPersistingTransaction[] newArray(int size) {
            return new InternalCommentsPersistingTransaction[size];
        }
    };
}
