/*
 * Response to an expense deletion that reads no body data and widens what counts as success to
 * include HTTP 404.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.remote.AbstractRequestResponse;

public class ExpenseDeletingResponse extends AbstractRequestResponse {
    
    public ExpenseDeletingResponse(Parcel parcel) {
        super(parcel);
    }
    
    public ExpenseDeletingResponse() {}
    
    @Override
    public boolean isSuccessful() {
        // A 404 (Not Found) status also counts as success, so an expense the server no longer has
        // is handled like one just deleted.
        return super.isSuccessful() || getStatusCode() == 404;
    }
    
    @Override
    public String toString() {
        return super.toString() + " - Expense deletion response";
    }
    
    /**
     * Parcelable creator that rebuilds the response from a Parcel through the parcel constructor.
     */
    public static final Parcelable.Creator<ExpenseDeletingResponse> CREATOR = new Parcelable.Creator<ExpenseDeletingResponse>() {
        @Override
        public ExpenseDeletingResponse createFromParcel(Parcel parcel) {
            return new ExpenseDeletingResponse(parcel);
        }
    
        @Override
        public ExpenseDeletingResponse[] newArray(int size) {
            return new ExpenseDeletingResponse[size];
        }
    };
    
}
