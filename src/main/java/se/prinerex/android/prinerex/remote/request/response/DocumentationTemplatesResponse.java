/*
 * Decodes documentation templates, their optional structure and pending documentation answers from
 * one JSON body, and packages them with a job order ID for storage. processBody fills all three
 * values but never the ID, which the caller must supply through setJobOrderID. containsData stays
 * false while that ID is 0. getTransaction passes the three values and the ID together to
 * DocumentationTemplatesPersistingTransaction.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.data.model.DocumentationTemplateStructureHolder;
import se.prinerex.android.prinerex.data.transaction.DocumentationTemplatesPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.DocumentationJSON;
import se.prinerex.android.prinerex.remote.adapter.json.DocumentationTemplateJSON;
import se.prinerex.android.prinerex.remote.adapter.json.DocumentationTemplateStructureJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class DocumentationTemplatesResponse extends AbstractRequestResponse {
    
    private List<DocumentationTemplate> documentationTemplates;
    /**
     * Created only when the structure reports groupsAvailable, holding the raw structure JSON;
     * otherwise it stays null.
     */
    private DocumentationTemplateStructureHolder documentationTemplateStructureHolder;
    /**
     * Starts as an empty list when the response is rebuilt from a Parcel, so
     * getPendingDocumentations and containsData see an empty collection rather than null.
     */
    private List<Documentation> pendingDocumentations;
    /**
     * 0 means no job order has been set, and containsData treats it as missing.
     */
    private long jobOrderID;
    
    public DocumentationTemplatesResponse(Parcel parcel) {
        super(parcel);
        this.pendingDocumentations = Collections.emptyList();
    }
    
    public DocumentationTemplatesResponse() {}
    
    @Override
    protected void processBody(ResponseBody responseBody, Moshi moshi, IRemoteAdapter adapter) throws Exception {
        JsonAdapter<DocumentationTemplatesResponseJSON> jsonAdapter = moshi.adapter(DocumentationTemplatesResponseJSON.class);
        DocumentationTemplatesResponseJSON jsonResponse = jsonAdapter.fromJson(responseBody.source());
        this.documentationTemplates = adapter.convertDocumentationTemplates(jsonResponse.document_templates);
        // The structure object is optional; without it neither the holder nor any completion state
        // is set.
        if(jsonResponse.document_templates_structure != null) {
            // The two branches exclude each other: when groupsAvailable is true only the raw JSON
            // is kept, and per-template completion states are not applied.
            if (jsonResponse.document_templates_structure.groupsAvailable) {
                this.documentationTemplateStructureHolder = new DocumentationTemplateStructureHolder();
                this.documentationTemplateStructureHolder.setDocumentationStructureJSON(jsonResponse.document_templates_structure.rawJSON);
            } else if (this.documentationTemplates != null && jsonResponse.document_templates_structure.templateCompletionStates != null) {
                for (DocumentationTemplate documentationTemplate : this.documentationTemplates) {
                    // Each template's completion state is looked up by its local ID with 0 as the
                    // fallback, so a template with local ID 12 that is missing from the states
                    // gets state 0.
                    documentationTemplate.setCompletionState(jsonResponse.document_templates_structure.templateCompletionStates.get(documentationTemplate.getLocalID(), 0));
                }
            }
        }
        // Pending answers are converted last, whichever structure branch ran.
        this.pendingDocumentations = adapter.convertDocumentations(jsonResponse.pending_document_answers);
    }
    
    public List<DocumentationTemplate> getDocumentationTemplates() {
        return this.documentationTemplates;
    }
    
    public DocumentationTemplateStructureHolder getDocumentationTemplateStructureHolder() {
        return this.documentationTemplateStructureHolder;
    }
    
    public List<Documentation> getPendingDocumentations() {
        return this.pendingDocumentations;
    }
    
    public void setJobOrderID(long jobOrderID) {
        this.jobOrderID = jobOrderID;
    }
    
    public long getJobOrderID() {
        return this.jobOrderID;
    }
    
    @Override
    public boolean containsData() {
        // Needs a nonzero job order ID and content in at least one of the two lists. With ID 0 the
        // result is false even when templates were parsed.
        return this.jobOrderID != 0L && (CollectionUtilities.hasContent(this.documentationTemplates) || CollectionUtilities.hasContent(this.pendingDocumentations));
    }
    
    @Override
    public IDataPersistingTransaction getTransaction() {
        return new DocumentationTemplatesPersistingTransaction(this.documentationTemplates, this.documentationTemplateStructureHolder, this.pendingDocumentations, this.jobOrderID);
    }
    
    @Override
    public boolean isDataResponse() {
        return true;
    }
    
    @Override
    public String toString() {
        // The count falls back to 0 when the template list is null, so logging an unprocessed
        // response does not throw.
        return super.toString() + " - Documentation templates response" + (isSuccessful() ? "; documentation templates count: " + (this.documentationTemplates != null ? this.documentationTemplates.size() : 0) : "");
    }
    
    /**
     * Moshi binds the snake_case JSON keys to these fields by name; a key that is absent leaves
     * its field null.
     */
    public static final class DocumentationTemplatesResponseJSON {

        @SuppressWarnings("unused")
        public List<DocumentationTemplateJSON> document_templates;
        
        @SuppressWarnings({"unused", "WeakerAccess"})
        public DocumentationTemplateStructureJSON document_templates_structure;

        @SuppressWarnings({"unused", "WeakerAccess"})
        public List<DocumentationJSON> pending_document_answers;
        
    }
    
    /**
     * Parcelable creator that rebuilds the response through the parcel constructor.
     */
    public static final Parcelable.Creator<DocumentationTemplatesResponse> CREATOR = new Parcelable.Creator<DocumentationTemplatesResponse>() {
        @Override
        public DocumentationTemplatesResponse createFromParcel(Parcel parcel) {
            return new DocumentationTemplatesResponse(parcel);
        }
        
        @Override
        public DocumentationTemplatesResponse[] newArray(int size) {
            return new DocumentationTemplatesResponse[size];
        }
    };
    
}
