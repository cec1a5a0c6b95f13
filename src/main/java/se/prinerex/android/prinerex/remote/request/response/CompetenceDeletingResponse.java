/*
 * Response to a competence deletion that reads no body data and widens what counts as success to
 * include HTTP 404.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.remote.AbstractRequestResponse;

public class CompetenceDeletingResponse extends AbstractRequestResponse {
	
	public CompetenceDeletingResponse(Parcel parcel) {
		super(parcel);
	}
	
	public CompetenceDeletingResponse() {}
	
	@Override
	public boolean isSuccessful() {
		// A 404 (Not Found) status also counts as success, so a competence the server no longer
		// has is treated like one just deleted.
		return super.isSuccessful() || getStatusCode() == 404;
	}
	
	@Override
	public String toString() {
		return super.toString() + " - Competence deletion response";
	}
	
	/**
	 * Parcelable creator that rebuilds the response from a Parcel through the parcel constructor.
	 */
	public static final Parcelable.Creator<CompetenceDeletingResponse> CREATOR = new Parcelable.Creator<CompetenceDeletingResponse>() {
		@Override
		public CompetenceDeletingResponse createFromParcel(Parcel parcel) {
			return new CompetenceDeletingResponse(parcel);
		}
		
		@Override
		public CompetenceDeletingResponse[] newArray(int size) {
			return new CompetenceDeletingResponse[size];
		}
	};
	
}
