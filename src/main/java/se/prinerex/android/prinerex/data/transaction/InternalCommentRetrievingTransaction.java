/*
 * Loads the internal comments of one job order from the organization's database. For each comment
 * whose text contains links, it also attaches a linkified copy of that text. The job order ID is
 * the only state. Both constructors and writeToParcel handle it, so a parcelled transaction reads
 * back as an equal one. transact passes an action to the database provider, which runs it against
 * an OrganizationContainedDatabase, and that action changes the retrieved comment objects before
 * returning the same list.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.util.Linkify;

import java.util.List;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.InternalCommentDAO;
import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.util.StringUtilities;

/**
 * Transaction for retrieving internal comments.
 *
 * @see InternalComment
 */
public class InternalCommentRetrievingTransaction implements IDataRetrievingTransaction<InternalComment> {
    /**
     * Reads the single long that writeToParcel writes, so the two must stay in step.
     */
    public InternalCommentRetrievingTransaction(Parcel source) {
        super();
        this.jobOrderID = source.readLong();
    }

    public InternalCommentRetrievingTransaction(long jobOrderID) {
        this.jobOrderID = jobOrderID;
    }

    @Override
    public List<InternalComment> transact(IDatabaseProvider databaseProvider) throws Exception {
        return databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<InternalComment>>() {
            @Override
            public List<InternalComment> perform(OrganizationContainedDatabase database) throws Exception {
                InternalCommentDAO dao = database.getInternalCommentDAO();

                // Every comment in this list is modified in place below, and the same list object
                // is what the caller receives.
                List<InternalComment> comments = dao.getInternalCommentsForJobOrder(jobOrderID);

                for (InternalComment comment : comments) {
                    String rawComment = comment.getComment();
                    // Comments without content are skipped, so their spanned comment is never set.
                    if (StringUtilities.hasContent(rawComment)) {
                        SpannableString spannedComment = new SpannableString(rawComment);
                        // Linkify.ALL looks for web addresses, email addresses, phone numbers and
                        // map addresses. addLinks returns false when it finds none.
                        boolean linkified = Linkify.addLinks(spannedComment, Linkify.ALL);
                        // The spanned copy is stored only when at least one link was found, so a
                        // comment of plain text keeps no spanned comment.
                        if (linkified) {
                            comment.setSpannedComment(spannedComment);
                        }
                    }
                }

                return comments;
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
        return "Internal comment retrieving transaction; jobOrderID: " + jobOrderID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InternalCommentRetrievingTransaction that = (InternalCommentRetrievingTransaction) o;
        return jobOrderID == that.jobOrderID;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit ID into an int by XOR-ing its upper and lower halves. For example,
        // jobOrderID 5 gives 5, and 2^32 gives 1.
        return (int) (jobOrderID ^ (jobOrderID >>> 32));
    }

    public static final Parcelable.Creator<InternalCommentRetrievingTransaction> CREATOR = new Parcelable.Creator<InternalCommentRetrievingTransaction>() {
        @Override
        public InternalCommentRetrievingTransaction createFromParcel(Parcel source) {
            return new InternalCommentRetrievingTransaction(source);
        }

        @Override
        public InternalCommentRetrievingTransaction[] newArray(int size) {
            return new InternalCommentRetrievingTransaction[size];
        }
    };

    /**
     * The ID whose comments are fetched. It decides equality and the hash code.
     */
    private final long jobOrderID;
}
