package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.DocumentationDAO;
import se.prinerex.android.prinerex.data.model.Documentation;

/**
 * Documentations persisting transaction that inserts documentations into the database.
 */
public class DocumentationsPersistingTransaction implements IDataPersistingTransaction {

    private final List<Documentation> documentations;
    private final long jobOrderID;

    public static final Parcelable.Creator<DocumentationsPersistingTransaction> CREATOR = new Parcelable.Creator<DocumentationsPersistingTransaction>() {

        @Override
        public DocumentationsPersistingTransaction createFromParcel(Parcel source) {
            return new DocumentationsPersistingTransaction(source);
        }

        @Override
        public DocumentationsPersistingTransaction[] newArray(int size) {
            return new DocumentationsPersistingTransaction[size];
        }
    };

    /**
     * Constructor
     *
     * @param documentations documentations to be persisted.
     * @param jobOrderID         id of the job order to which these data belongs and whose
     *                       non-pending documentations shall be deleted.
     */
    public DocumentationsPersistingTransaction(List<Documentation> documentations, long jobOrderID) {
        this.documentations = documentations;
        this.jobOrderID = jobOrderID;
    }

    /**
     * Constructor for parcelable objects. The parcel carries no data, so the result is empty.
     *
     * @param parcel parcel.
     */
    public DocumentationsPersistingTransaction(Parcel parcel) {
        this.documentations = Collections.emptyList();
        this.jobOrderID = 0;
    }

    @Override
    public void transact(final IDatabaseProvider provider) throws Exception {
        // Non-positive ids return before the database is touched. This includes the 0 set by the
        // Parcel constructor, so an instance read from a parcel does nothing.
        if (jobOrderID <= 0) {
            return; // Nothing to do here.
        }

        provider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase database) throws Exception {
                DocumentationDAO documentationDAO = database.getDocumentationDAO();
                // false removes only non-pending documentations for the job order. Pending ones
                // are kept.
                documentationDAO.deleteDocumentationsForJobOrderWithPendingStatus(jobOrderID, false);
                // documentations must be non-null here. This constructor does not replace null
                // with an empty list.
                for (Documentation doc : documentations) {
                    // Tags each documentation with the job order id, so the next run's delete
                    // finds it. The caller's objects are modified.
                    doc.applyJobOrderID(jobOrderID);
                }
                documentationDAO.insert(documentations);
                return null;
            }
        });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Contents are not written to the parcel.
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Documentations persisting transaction";
    }
}
