/*
 * Decodes an "educations" JSON list into Education models, can narrow them to one organization,
 * and hands the result to EducationsPersistingTransaction. processBody converts the list through
 * the IRemoteAdapter, and setOrganizationID, called afterwards, replaces it with only that
 * organization's entries. The list is parceled after the superclass state and read back in the
 * same order.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.Education;
import se.prinerex.android.prinerex.data.transaction.EducationsPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.EducationJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class EducationsResponse extends AbstractRequestResponse {
	
	private List<Education> educations;
	
	public EducationsResponse(Parcel parcel) {
		super(parcel);
		// readParcelableArray returns a Parcelable[], so the elements are copied into a typed
		// Education[]; arraycopy throws ArrayStoreException for any element of another type.
		Parcelable[] parseableArray = parcel.readParcelableArray(EducationsResponse.class.getClassLoader());
		Education[] educationArray = new Education[parseableArray.length];
		System.arraycopy(parseableArray, 0, educationArray, 0, parseableArray.length);
		// Arrays.asList yields a fixed-size list backed by the array.
		this.educations = Arrays.asList(educationArray);
	}
	
	public EducationsResponse() {}
	
	@Override
	protected void processBody(ResponseBody responseBody, Moshi moshi, IRemoteAdapter adapter) throws Exception {
		JsonAdapter<EducationsResponseJSON> jsonAdapter = moshi.adapter(EducationsResponseJSON.class);
		EducationsResponseJSON jsonResponse = jsonAdapter.fromJson(responseBody.source());
		this.educations = adapter.convertEducations(jsonResponse.educations);
	}
	
	/**
	 * Filters the current list rather than the original, so calls compound. For organization IDs
	 * 1, 2, 1, filtering with 1 leaves two entries, and a later call with 2 leaves none. A null
	 * list stays null.
	 */
	public void setOrganizationID(long organizationID) {
		if(this.educations == null)
			return;
		// Sized to the current list, the most entries the filtered list can hold.
		ArrayList<Education> educationsForOrg = new ArrayList<>(this.educations.size());
		for(Education education : this.educations) {
			if(education.getOrganizationID() != organizationID)
				continue;
			educationsForOrg.add(education);
		}
		this.educations = educationsForOrg;
	}
	
	public List<Education> getEducations() {
		return this.educations;
	}
	
	@Override
	public boolean containsData() {
		return CollectionUtilities.hasContent(this.educations);
	}
	
	@Override
	public IDataPersistingTransaction getTransaction() {
		return new EducationsPersistingTransaction(this.educations);
	}
	
	@Override
	public boolean isDataResponse() {
		return true;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		// A null list is written as an empty array, so the parcel constructor always finds an
		// array to read.
		Education[] educationArray = this.educations != null ? this.educations.toArray(new Education[this.educations.size()]) : new Education[0];
		parcel.writeParcelableArray(educationArray, flags);
	}
	
	@Override
	public String toString() {
		return super.toString() + " - Educations response" + (isSuccessful() ? "; education count: " + this.educations.size() : "");
	}
	
	/**
	 * Moshi binds the JSON key "educations" to this field by name.
	 */
	public static final class EducationsResponseJSON {

		@SuppressWarnings("unused")
		public List<EducationJSON> educations;
		
	}
	
	/**
	 * Parcelable creator that rebuilds the response through the parcel constructor.
	 */
	public static final Parcelable.Creator<EducationsResponse> CREATOR = new Parcelable.Creator<EducationsResponse>() {
		@Override
		public EducationsResponse createFromParcel(Parcel parcel) {
			return new EducationsResponse(parcel);
		}
		
		@Override
		public EducationsResponse[] newArray(int size) {
			return new EducationsResponse[size];
		}
	};
	
}
