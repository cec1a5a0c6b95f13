/*
 * Reads a JSON array of per-organization calendars from a response body and keeps one chosen
 * calendar. processBody streams the array through parseCalendars, which builds one CalendarJSON
 * per object with parseCalendar. parseCalendar reads organization_id directly and hands the nested
 * calendar array to a Moshi list adapter on the same reader. setOrganizationID then picks the
 * matching entry for getCalendar, so it only finds something after the body has been processed.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.CalendarJSON;
import se.prinerex.android.prinerex.remote.adapter.json.ScheduledDayJSON;

public class CalendarResponse extends AbstractRequestResponse {
	
	/**
	 * Every calendar parsed from the body, in the order the array lists them; null until
	 * processBody runs.
	 */
	private List<CalendarJSON> calendars;
	/**
	 * The entry picked by setOrganizationID; stays null until an organization ID has matched.
	 */
	private CalendarJSON calendar;
	
	public CalendarResponse(Parcel parcel) {
		super(parcel);
	}
	
	public CalendarResponse() {}
	
	@Override
	protected void processBody(ResponseBody responseBody, Moshi moshi, IRemoteAdapter adapter) throws Exception {
		calendars = parseCalendars(responseBody.source(), moshi);
	}
	
	/**
	 * The body must start with a JSON array, since beginArray throws otherwise; endArray consumes
	 * the closing bracket after the last element.
	 */
	private static List<CalendarJSON> parseCalendars(BufferedSource source, Moshi moshi) throws Exception {
		JsonReader jsonReader = JsonReader.of(source);
		jsonReader.beginArray();
		List<CalendarJSON> calendars = new ArrayList<>(4);
		while (jsonReader.hasNext()) {
			CalendarJSON calendarResponse = parseCalendar(jsonReader, moshi);
			if(calendarResponse == null)
				continue;
			calendars.add(calendarResponse);
		}
		jsonReader.endArray();
		return calendars;
	}
	
	/**
	 * Keys other than organization_id and calendar are passed over with skipValue, which keeps the
	 * reader positioned on the next name.
	 */
	private static CalendarJSON parseCalendar(JsonReader jsonReader, Moshi moshi) throws Exception {
		jsonReader.beginObject();
		CalendarJSON calendarResponse = new CalendarJSON();
		while (jsonReader.hasNext()) {
			String name = jsonReader.nextName();
			if(name.equals("organization_id")) {
				calendarResponse.organization_id = jsonReader.nextLong();
			} else if(name.equals("calendar")) {
				//noinspection unchecked
				calendarResponse.calendar = (List<ScheduledDayJSON>) moshi.adapter(Types.newParameterizedType(List.class, ScheduledDayJSON.class)).fromJson(jsonReader);
			} else {
				jsonReader.skipValue();
			}
		}
		jsonReader.endObject();
		return calendarResponse;
	}
	
	/**
	 * Takes the first entry whose organization_id equals the argument: for IDs 3, 7, 7 and
	 * argument 7 the second entry is chosen. With no match, or with no parsed list, calendar keeps
	 * its previous value.
	 */
	public void setOrganizationID(long organizationID) {
		if(this.calendars == null)
			return;
		for(CalendarJSON calendar : this.calendars) {
			if(calendar.organization_id != organizationID)
				continue;
			this.calendar = calendar;
			break;
		}
	}
	
	public CalendarJSON getCalendar() {
		return this.calendar;
	}
	
	@Override
	public String toString() {
		return super.toString() + " - Calendar response";
	}
	
	/**
	 * Android's Parcelable contract looks up this static field to rebuild instances from a Parcel
	 * through the parcel constructor.
	 */
	public static final Parcelable.Creator<CalendarResponse> CREATOR = new Parcelable.Creator<CalendarResponse>() {
		@Override
		public CalendarResponse createFromParcel(Parcel parcel) {
			return new CalendarResponse(parcel);
		}
		
		@Override
		public CalendarResponse[] newArray(int size) {
			return new CalendarResponse[size];
		}
	};
	
}
