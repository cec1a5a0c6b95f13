/*
 * Decodes the "document_answers" list from a response body into Documentation models. It hands
 * them to DocumentationsPersistingTransaction together with a job order ID that the caller
 * supplies through setJobOrderID. processBody fills only the list, so containsData turns true only
 * once the list has content and the ID is nonzero.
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
import se.prinerex.android.prinerex.data.transaction.DocumentationsPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.DocumentationJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class DocumentationsResponse extends AbstractRequestResponse {
    
    private List<Documentation> documentations;
    /**
     * Never read from the body; 0 until setJobOrderID is called.
     */
    private long jobOrderID;
    
    public DocumentationsResponse(Parcel parcel) {
        super(parcel);
        // A response rebuilt from a Parcel starts with an empty list instead of null, so
        // getDocumentations and toString can use it directly.
        this.documentations = Collections.emptyList();
    }
    
    public DocumentationsResponse() {}
    
    @Override
    protected void processBody(ResponseBody responseBody, Moshi moshi, IRemoteAdapter adapter) throws Exception {
        JsonAdapter<DocumentationsResponseJSON> jsonAdapter = moshi.adapter(DocumentationsResponseJSON.class);
        DocumentationsResponseJSON jsonResponse = jsonAdapter.fromJson(responseBody.source());
        // Converted from the raw JSON list, which Moshi leaves null when "document_answers" is
        // absent.
        this.documentations = adapter.convertDocumentations(jsonResponse.document_answers);
    }
    
    public List<Documentation> getDocumentations() {
        return this.documentations;
    }
    
    public void setJobOrderID(long jobOrderID) {
        this.jobOrderID = jobOrderID;
    }
    
    public long getJobOrderID() {
        return this.jobOrderID;
    }
    
    @Override
    public boolean containsData() {
        // Both conditions must hold: with job order ID 0 the result is false whatever the list
        // holds.
        return CollectionUtilities.hasContent(this.documentations) && this.jobOrderID != 0L;
    }
    
    @Override
    public IDataPersistingTransaction getTransaction() {
        // The transaction receives the list and ID as they stand, so setJobOrderID has to be
        // called before this.
        return new DocumentationsPersistingTransaction(this.documentations, this.jobOrderID);
    }
    
    @Override
    public boolean isDataResponse() {
        return true;
    }
    
    @Override
    public String toString() {
        return super.toString() + " - Documentations response" + (isSuccessful() ? "; documentations count: " + this.documentations.size() : "");
    }
    
    /**
     * Moshi binds the JSON key "document_answers" to this field by name.
     */
    public static final class DocumentationsResponseJSON {

        @SuppressWarnings("unused")
        public List<DocumentationJSON> document_answers;
        
    }
    
    /**
     * Parcelable creator that rebuilds the response through the parcel constructor.
     */
    public static final Parcelable.Creator<DocumentationsResponse> CREATOR = new Parcelable.Creator<DocumentationsResponse>() {
        @Override
        public DocumentationsResponse createFromParcel(Parcel parcel) {
            return new DocumentationsResponse(parcel);
        }
    
        @Override
        public DocumentationsResponse[] newArray(int size) {
            return new DocumentationsResponse[size];
        }
    };
    
}
