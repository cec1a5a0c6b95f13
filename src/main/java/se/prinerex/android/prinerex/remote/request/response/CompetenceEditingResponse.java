/*
 * Competence editing response that takes its parsing and parceling from AbstractCompetenceResponse
 * and adds only a label suffix and the Parcelable creator.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CompetenceEditingResponse extends AbstractCompetenceResponse {
    
    public CompetenceEditingResponse(Parcel parcel) {
        super(parcel);
    }
    
    public CompetenceEditingResponse() {}
    
    @Override
    public String toString() {
        // Appends " - Editing" to the parent text so log lines tell editing responses from
        // creating ones.
        return super.toString() + " - Editing";
    }
    
    /**
     * Required by Android's Parcelable contract; createFromParcel delegates to the parcel
     * constructor.
     */
    public static final Parcelable.Creator<CompetenceEditingResponse> CREATOR = new Parcelable.Creator<CompetenceEditingResponse>() {
        @Override
        public CompetenceEditingResponse createFromParcel(Parcel parcel) {
            return new CompetenceEditingResponse(parcel);
        }
    
        @Override
        public CompetenceEditingResponse[] newArray(int size) {
            return new CompetenceEditingResponse[size];
        }
    };
    
}
