/*
 * Expense creation response that takes its parsing and parceling from AbstractExpenseResponse and
 * adds only a label suffix and the Parcelable creator.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpenseCreatingResponse extends AbstractExpenseResponse {
    
    public ExpenseCreatingResponse(Parcel parcel) {
        super(parcel);
    }
    
    public ExpenseCreatingResponse() {}
    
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
    public static final Parcelable.Creator<ExpenseCreatingResponse> CREATOR = new Parcelable.Creator<ExpenseCreatingResponse>() {
        @Override
        public ExpenseCreatingResponse createFromParcel(Parcel parcel) {
            return new ExpenseCreatingResponse(parcel);
        }
        
        @Override
        public ExpenseCreatingResponse[] newArray(int size) {
            return new ExpenseCreatingResponse[size];
        }
    };
    
}
