/*
 * Turns a response body holding a "competences" JSON list into Competence models and hands them on
 * for storage. processBody decodes the body with Moshi into CompetencesResponseJSON and converts
 * it through the IRemoteAdapter. getTransaction wraps the resulting list in a
 * CompetencesPersistingTransaction. The list also travels through a Parcel, written after the
 * superclass state and read back in the same order.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.transaction.CompetencesPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.CompetenceJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class CompetencesResponse extends AbstractRequestResponse {
	
	private List<Competence> competences;
	
	public CompetencesResponse(Parcel parcel) {
		super(parcel);
		// readParcelableArray returns a Parcelable[], which cannot be cast to Competence[]. The
		// elements are therefore copied into a typed array, and arraycopy throws
		// ArrayStoreException if any element is not a Competence.
		Parcelable[] parseableArray = parcel.readParcelableArray(CompetencesResponse.class.getClassLoader());
		Competence[] competenceArray = new Competence[parseableArray.length];
		System.arraycopy(parseableArray, 0, competenceArray, 0, parseableArray.length);
		// Arrays.asList yields a fixed-size list backed by the array, so adding to or removing
		// from it throws.
		this.competences = Arrays.asList(competenceArray);
	}
	
	public CompetencesResponse() {}
	
	@Override
	protected void processBody(ResponseBody responseBody, Moshi moshi, IRemoteAdapter adapter) throws Exception {
		JsonAdapter<CompetencesResponseJSON> jsonAdapter = moshi.adapter(CompetencesResponseJSON.class);
		CompetencesResponseJSON jsonResponse = jsonAdapter.fromJson(responseBody.source());
		// The adapter receives the raw JSON list, which Moshi leaves null when the key is absent
		// from the body.
		this.competences = adapter.convertCompetences(jsonResponse.competences);
	}
	
	public List<Competence> getCompetences() {
		return this.competences;
	}
	
	@Override
	public boolean containsData() {
		return CollectionUtilities.hasContent(this.competences);
	}
	
	@Override
	public IDataPersistingTransaction getTransaction() {
		return new CompetencesPersistingTransaction(this.competences);
	}
	
	@Override
	public boolean isDataResponse() {
		return true;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		// A null list is written as an empty array, so the parcel constructor always finds an
		// array and a round trip turns null into an empty list.
		Competence[] competenceArray = this.competences != null ? this.competences.toArray(new Competence[this.competences.size()]) : new Competence[0];
		parcel.writeParcelableArray(competenceArray, flags);
	}
	
	@Override
	public String toString() {
		return super.toString() + " - Competences response" + (isSuccessful() ? "; competence count: " + this.competences.size() : "");
	}
	
	/**
	 * Moshi binds the JSON key "competences" to this field by name.
	 */
	public static final class CompetencesResponseJSON {
		public List<CompetenceJSON> competences;
	}
	
	public static final Parcelable.Creator<CompetencesResponse> CREATOR = new Parcelable.Creator<CompetencesResponse>() {
		@Override
		public CompetencesResponse createFromParcel(Parcel parcel) {
			return new CompetencesResponse(parcel);
		}
		
		@Override
		public CompetencesResponse[] newArray(int size) {
			return new CompetencesResponse[size];
		}
	};
	
}
