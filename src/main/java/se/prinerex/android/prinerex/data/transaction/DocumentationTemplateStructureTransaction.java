/*
 * Reads the documentation templates, pending documentations and stored structure holder of one job
 * order, and builds a DocumentationTemplateStructure from them. The job order id is the only
 * state. It is fixed at construction, goes into and out of a parcel as one long, and is the sole
 * input to equals and hashCode. transact hands an action to provider.provide and returns whatever
 * that action returns, so the result comes from the DocumentationTemplateStructureFactory call
 * inside it.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.DocumentationDAO;
import se.prinerex.android.prinerex.data.dao.DocumentationTemplateDAO;
import se.prinerex.android.prinerex.data.dao.DocumentationTemplateStructureHolderDAO;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateStructure;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateStructureFactory;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.data.model.DocumentationTemplateStructureHolder;

/**
 * Documentation template structure transaction that creates the structure from fetched data.
 */
public class DocumentationTemplateStructureTransaction implements IDataTransaction<DocumentationTemplateStructure> {

    /**
     * Id of the job order whose data is read; every DAO query in transact filters on it, and the
     * parcel form carries only this value.
     */
    private final long jobOrderID;

    /**
     * Rebuilds instances through the Parcel constructor, which must read exactly what
     * writeToParcel wrote: one long.
     */
    public static final Parcelable.Creator<DocumentationTemplateStructureTransaction> CREATOR = new Parcelable.Creator<DocumentationTemplateStructureTransaction>() {

        @Override
        public DocumentationTemplateStructureTransaction createFromParcel(Parcel source) {
            return new DocumentationTemplateStructureTransaction(source);
        }

        @Override
        public DocumentationTemplateStructureTransaction[] newArray(int size) {
            return new DocumentationTemplateStructureTransaction[size];
        }
    };

    /**
     * Constructor
     *
     * @param jobOrderID id for the job order.
     */
    public DocumentationTemplateStructureTransaction(long jobOrderID) {
        this.jobOrderID = jobOrderID;
    }

    /**
     * Constructor for parcelable objects.
     *
     * @param parcel parcel.
     */
    public DocumentationTemplateStructureTransaction(Parcel parcel) {
        // Reads the single long written by writeToParcel; a change to the parcel layout has to be
        // made in both places.
        this.jobOrderID = parcel.readLong();
    }

    @Override
    public DocumentationTemplateStructure transact(final IDatabaseProvider provider) throws Exception {
        return provider.provide(new IOrganizationContainedDatabaseAction<DocumentationTemplateStructure>() {
            @Override
            public DocumentationTemplateStructure perform(OrganizationContainedDatabase database) throws
                    Exception {
                // All three DAOs come from the same database object handed to perform, so the
                // three reads below go through that one object.
                DocumentationTemplateDAO documentationTemplateDAO = database.getDocumentationTemplateDAO();
                DocumentationTemplateStructureHolderDAO holderDAO = database.getDocumentationTemplateStructureHolderDAO();
                DocumentationDAO documentationDAO = database.getDocumentationDAO();

                List<DocumentationTemplate> templateList = documentationTemplateDAO.getDocumentationTemplatesForJobOrder
                        (jobOrderID);
                // The true argument selects only documentations with pending status, the same set
                // DocumentationTemplatesPersistingTransaction deletes and inserts for a job order,
                // so this read sees what that transaction stored.
                List<Documentation> pendingsList = documentationDAO
                        .getDocumentationsForJobOrderWithPendingStatus(jobOrderID, true);
                // May be null when no holder is stored for this job order, for example after a
                // persisting transaction ran with a null holder and deleted it.
                DocumentationTemplateStructureHolder holder = holderDAO.getDocumentationTemplateStructureHolder
                        (jobOrderID);

                // Creates a structure from the above data, using the stored structure holder
                // when there is one.
                if (holder != null) {
                    return DocumentationTemplateStructureFactory.createStructure(templateList,
                            pendingsList, holder);
                } else {
                    return DocumentationTemplateStructureFactory.createStructure(templateList,
                            pendingsList);
                }
            }
        });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(jobOrderID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Documentation template structure transaction"
                + "; jobOrderID: " + jobOrderID;
    }

    @Override
    public boolean equals(Object obj) {
        // Two transactions are equal exactly when they target the same job order id, so two
        // instances built with id 7 are equal.
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        DocumentationTemplateStructureTransaction that = (DocumentationTemplateStructureTransaction) obj;

        return jobOrderID == that.jobOrderID;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, matching equals; id 5
        // gives 5, and id 4294967297 (high half 1, low half 1) gives 0.
        return (int) (jobOrderID ^ (jobOrderID >>> 32));
    }
}
