/*
 * Competence creation response that takes its parsing and parceling from
 * AbstractCompetenceResponse and adds only a label suffix and the Parcelable creator.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CompetenceCreatingResponse extends AbstractCompetenceResponse {
    
    public CompetenceCreatingResponse(Parcel parcel) {
        super(parcel);
    }
    
    public CompetenceCreatingResponse() {}
    
    @Override
    public String toString() {
        // Appends " - Creating" to the parent text so log lines tell creating responses from
        // editing ones.
        return super.toString() + " - Creating";
    }
    
    /**
     * Required by Android's Parcelable contract; createFromParcel delegates to the parcel
     * constructor.
     */
    public static final Parcelable.Creator<CompetenceCreatingResponse> CREATOR = new Parcelable.Creator<CompetenceCreatingResponse>() {
        @Override
        public CompetenceCreatingResponse createFromParcel(Parcel parcel) {
            return new CompetenceCreatingResponse(parcel);
        }
        
        @Override
        public CompetenceCreatingResponse[] newArray(int size) {
            return new CompetenceCreatingResponse[size];
        }
    };
    
}
