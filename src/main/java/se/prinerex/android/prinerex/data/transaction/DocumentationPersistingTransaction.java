/*
 * Stores one documentation answer, received as a JSON string, for a job order. transact first
 * makes sure its four injected collaborators are present. Then, inside one database action, it
 * parses the JSON and converts document_answer into a Documentation stamped with the job order ID.
 * For a grouped document it queues a remote request for the order's templates; otherwise it
 * updates the matching template's completion state locally. Finally it inserts the document. Only
 * the job order ID and the JSON text are parcelled, not the injected fields.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.DocumentationTemplateDAO;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.DocumentationJSON;
import se.prinerex.android.prinerex.util.BinaryUtilities;

public class DocumentationPersistingTransaction implements IDataPersistingTransaction {

    public static final Parcelable.Creator<DocumentationPersistingTransaction> CREATOR =
            new Parcelable.Creator<DocumentationPersistingTransaction>() {
        @Override
        public DocumentationPersistingTransaction createFromParcel(Parcel source) {
            return new DocumentationPersistingTransaction(source);
        }

        @Override
        public DocumentationPersistingTransaction[] newArray(int size) {
            return new DocumentationPersistingTransaction[size];
        }
    };

    private final long jobOrderID;
    private final String result;

    /**
     * These fields are package-private so the members injector in this package can assign them.
     * They are filled on the first transact call, not at construction.
     */
    @Inject
    Moshi moshi;
    @Inject
    IRemoteAdapter remoteAdapter;
    @Inject
    IRequestFactory requestFactory;
    @Inject
    IRequestEnqueuer requestEnqueuer;

    public DocumentationPersistingTransaction(final Parcel source) {

        jobOrderID = source.readLong();
        result = source.readString();
    }

    /**
     * A null result is stored as an empty string, so equals, hashCode and writeToParcel can use it
     * without null checks.
     */
    public DocumentationPersistingTransaction(final long jobOrderID, final String result) {

        String resultSafe = result;
        if (resultSafe == null) {
            resultSafe = "";
        }

        this.jobOrderID = jobOrderID;
        this.result = resultSafe;
    }

    @Override
    public void transact(final IDatabaseProvider provider) throws Exception {

        // moshi serves as the marker for all four fields, because the injector sets them together.
        // An instance rebuilt from a Parcel reaches this point with all of them null.
        if (moshi == null) {
            InjectorHolder.getInstance().getInjector().inject(this);
        }

        provider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase database) throws Exception {

                DocumentationResponseJSON json =
                        moshi.adapter(DocumentationResponseJSON.class).fromJson(DocumentationPersistingTransaction.this.result);

                // A null conversion ends the action with nothing written, neither the template nor
                // the document.
                Documentation document = remoteAdapter.convertDocumentation(json.document_answer);
                if (document == null) {
                    return null;
                }
                document.applyJobOrderID(jobOrderID);

                // Grouped documents leave local template state as it is and only queue a templates
                // request. The document itself is still inserted below.
                if (document.hasGroupName()) {
                    // Request the documentation templates from remote.
                    requestEnqueuer.enqueueRequest(requestFactory.createDocumentationTemplatesRequest(jobOrderID));
                } else {
                    // Reads the template ID directly from the JSON. Zero or a negative value means
                    // there is no template to update.
                    long templateID = json.document_answer.document_template_id;
                    if (templateID > 0) {
                        // Instead of doing a remote request to update completion status,
                        // we do it ourselves if the document isn't grouped.
                        long combinedID = BinaryUtilities.getCompoundLong(jobOrderID, templateID);
                        // Templates are keyed per job order: BinaryUtilities.getCompoundLong
                        // combines the order ID and the template ID into one long.
                        DocumentationTemplateDAO dao = database.getDocumentationTemplateDAO();
                        DocumentationTemplate template = dao.getDocumentationTemplate(combinedID);
                        if (template != null) {
                            // 2: pending, 1: complete
                            int completionStatus = document.isPending() ?
                                    2 :
                                    1;
                            // Writes only when the state actually changes, and uses insert to
                            // write the changed template back.
                            if (template.getCompletionState() != completionStatus) {
                                template.setCompletionState(completionStatus);
                                dao.insert(template);
                            }
                        }
                    }
                }

                // Runs on every path that produced a document, after any template update.
                database.getDocumentationDAO().insert(document);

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
        dest.writeLong(jobOrderID);
        dest.writeString(result);
    }

    @Override
    public String toString() {
        return "Documentation persisting transaction" +
                "; jobOrderID: " + jobOrderID +
                ", result: " + result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DocumentationPersistingTransaction that = (DocumentationPersistingTransaction) o;

        if (jobOrderID != that.jobOrderID) return false;
        return result.equals(that.result);

    }

    @Override
    public int hashCode() {
        // Named result1 so it does not clash with the result field. It combines the folded ID and
        // the JSON text's hash with multiplier 31.
        int result1 = (int) (jobOrderID ^ (jobOrderID >>> 32));
        result1 = 31 * result1 + result.hashCode();
        return result1;
    }

    /**
     * Moshi fills document_answer from the JSON object's key of exactly that name and ignores any
     * other keys in the response.
     */
    public static final class DocumentationResponseJSON {

        public DocumentationJSON document_answer;
    }
}
