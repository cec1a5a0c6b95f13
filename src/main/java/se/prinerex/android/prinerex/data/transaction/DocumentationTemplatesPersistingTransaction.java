/*
 * Replaces the stored documentation templates, structure holder and pending documentations of one
 * job order with the values given to the constructor. transact hands one action to
 * provider.transact. Inside it, the old templates and pending documentations for the job order are
 * deleted first. Then each non-null input is tagged with the job order id and inserted, while a
 * null holder removes the stored one. The data written here is what
 * DocumentationTemplateStructureTransaction later reads back by the same job order id.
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
import se.prinerex.android.prinerex.data.dao.DocumentationDAO;
import se.prinerex.android.prinerex.data.dao.DocumentationTemplateDAO;
import se.prinerex.android.prinerex.data.dao.DocumentationTemplateStructureHolderDAO;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.data.model.DocumentationTemplateStructureHolder;

/**
 * Documentation templates persisting transaction that inserts documentation templates,
 * the structure holder and pending documentations into the database.
 */
public class DocumentationTemplatesPersistingTransaction implements IDataPersistingTransaction {

    /**
     * The lists and holder are kept as passed, not copied; transact calls applyJobOrderID and
     * setID on these same objects before inserting them.
     */
    private final List<DocumentationTemplate> documentationTemplates;
    private final DocumentationTemplateStructureHolder documentationTemplateStructureHolder;
    private final List<Documentation> pendingDocumentations;
    /**
     * Job order that owns all the data; used both for the deletes and to tag each inserted row.
     */
    private final long jobOrderID;

    public static final Parcelable.Creator<DocumentationTemplatesPersistingTransaction> CREATOR = new Parcelable.Creator<DocumentationTemplatesPersistingTransaction>() {

        @Override
        public DocumentationTemplatesPersistingTransaction createFromParcel(Parcel source) {
            return new DocumentationTemplatesPersistingTransaction(source);
        }

        @Override
        public DocumentationTemplatesPersistingTransaction[] newArray(int size) {
            return new DocumentationTemplatesPersistingTransaction[size];
        }
    };

    /**
     * Constructor
     *
     * @param documentationTemplates             documentation templates to be persisted.
     * @param documentationTemplateStructureHolder the structure holder to be persisted.
     * @param pendingDocumentations              pending documentations to be persisted.
     * @param jobOrderID                         id of the job order to which these data belongs.
     */
    public DocumentationTemplatesPersistingTransaction(List<DocumentationTemplate> documentationTemplates,
                                                       DocumentationTemplateStructureHolder documentationTemplateStructureHolder,
                                                       List<Documentation> pendingDocumentations,
                                                       long jobOrderID) {
        // Null lists and a null holder are accepted here; transact treats a null list as nothing
        // to insert and a null holder as a request to delete the stored one.
        this.documentationTemplates = documentationTemplates;
        this.documentationTemplateStructureHolder = documentationTemplateStructureHolder;
        this.pendingDocumentations = pendingDocumentations;
        this.jobOrderID = jobOrderID;
    }

    /**
     * Constructor for parcelable objects. The parcel carries no data, so the result is empty.
     *
     * @param parcel parcel.
     */
    public DocumentationTemplatesPersistingTransaction(Parcel parcel) {
        this.documentationTemplates = Collections.emptyList();
        this.documentationTemplateStructureHolder = null;
        this.pendingDocumentations = Collections.emptyList();
        this.jobOrderID = 0;
    }

    @Override
    public void transact(final IDatabaseProvider provider) throws Exception {
        provider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase database) throws Exception {
                DocumentationTemplateDAO documentationTemplateDAO = database.getDocumentationTemplateDAO();
                DocumentationTemplateStructureHolderDAO holderDAO = database.getDocumentationTemplateStructureHolderDAO();
                DocumentationDAO documentationDAO = database.getDocumentationDAO();

                // Start by clearing all documentation templates and any pending documentations for
                // the given job order id:
                documentationTemplateDAO.deleteDocumentationTemplatesForJobOrder(jobOrderID);
                // Only documentations with pending status true are removed; non-pending
                // documentations of the job order stay, since DocumentationsPersistingTransaction
                // deletes and inserts those with status false.
                documentationDAO.deleteDocumentationsForJobOrderWithPendingStatus(jobOrderID, true);

                // With a null list the deletes above have still run, so the job order ends with no
                // templates; an empty list gives the same result.
                if (documentationTemplates != null) {
                    for (DocumentationTemplate template : documentationTemplates) {
                        // Each template is tagged before the insert so the stored rows carry the
                        // job order id that later reads and deletes filter on.
                        template.applyJobOrderID(jobOrderID);
                    }
                    documentationTemplateDAO.insert(documentationTemplates);
                }

                if (documentationTemplateStructureHolder != null) {
                    // The holder's id is set to the job order id, the key holderDAO uses both in
                    // getDocumentationTemplateStructureHolder(jobOrderID) and in
                    // delete(jobOrderID).
                    documentationTemplateStructureHolder.setID(jobOrderID);
                    holderDAO.insert(documentationTemplateStructureHolder);
                } else {
                    // Without a new holder the old one is removed, so
                    // DocumentationTemplateStructureTransaction then finds null and builds the
                    // structure without a holder.
                    holderDAO.delete(jobOrderID);
                }

                // Pending documentations are tagged the same way; a null list leaves the job order
                // with no pending documentations after the delete above.
                if (pendingDocumentations != null) {
                    for (Documentation pending : pendingDocumentations) {
                        pending.applyJobOrderID(jobOrderID);
                    }
                    documentationDAO.insert(pendingDocumentations);
                }

                // The action has no result, and a Void return type allows only null.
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
        return "Documentation templates persisting transaction";
    }
}
