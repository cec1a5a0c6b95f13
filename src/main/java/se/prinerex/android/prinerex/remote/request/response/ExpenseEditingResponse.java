/*
 * Expense editing response that takes its parsing and parceling from AbstractExpenseResponse and
 * adds only a label suffix and the Parcelable creator.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpenseEditingResponse extends AbstractExpenseResponse {
    
    public ExpenseEditingResponse(Parcel parcel) {
        super(parcel);
    }
    
    public ExpenseEditingResponse() {}
    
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
    public static final Parcelable.Creator<ExpenseEditingResponse> CREATOR = new Parcelable.Creator<ExpenseEditingResponse>() {
        @Override
        public ExpenseEditingResponse createFromParcel(Parcel parcel) {
            return new ExpenseEditingResponse(parcel);
        }
    
        @Override
        public ExpenseEditingResponse[] newArray(int size) {
            return new ExpenseEditingResponse[size];
        }
    };
    
}
