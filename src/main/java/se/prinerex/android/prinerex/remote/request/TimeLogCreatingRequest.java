/*
 * Creates a time log under a job order with an authenticated POST to
 * "job_orders/{jobOrderID}/logs". The job order ID comes from the TimeLogData held by
 * AbstractTimeLogRequest, and the JSON body comes from the inherited createBody. All state lives
 * in the superclass, so parcelling, equality and hashing are inherited unchanged.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import se.prinerex.android.prinerex.data.time.TimeLogData;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.TimeLogCreatingResponse;

public class TimeLogCreatingRequest extends AbstractTimeLogRequest<TimeLogCreatingResponse> {

	//region creating
	public TimeLogCreatingRequest(final Parcel in) {
		// This class adds no fields, so the superclass reads the whole parcel.
		super(in);
	}

	public TimeLogCreatingRequest(
		@NonNull
		final String token,
		@NonNull
		final String units,
		@NonNull
		final TimeLogData data) {

		// A log ID of -1L is passed; nothing in this class reads the log ID, since the URL is
		// built from the job order instead.
		super(token, units, data, -1L);
	}
	//endregion

	//region request's logic
	private final static String TIME_LOG_CREATING_PATH_PREFIX = "job_orders";
	private final static String TIME_LOG_CREATING_PATH_SUFFIX = "logs";

	@Override
	protected void processURLBuilder(
		@NonNull
		final HttpUrl.Builder builder,
		@NonNull
		final IRequestTarget target) {

		super.processURLBuilder(builder, target);

		// For a job order with ID 42, this appends job_orders/42/logs after the segments added by
		// the superclass.
		builder.addPathSegment(TIME_LOG_CREATING_PATH_PREFIX)
			.addPathSegment(String.valueOf(data.getJobOrderID())).addPathSegment(TIME_LOG_CREATING_PATH_SUFFIX);
	}

	@Override
	protected void processRequestBuilder(
		@NonNull
		final Request.Builder builder,
		@NonNull
		final IRequestTarget target)

		throws Exception {

		super.processRequestBuilder(builder, target);

		final RequestBody body = createBody(target.getMoshi());
		// POST carries the JSON produced by the inherited createBody from the stored TimeLogData.
		builder.post(body);
	}
	//endregion

	//region Response
	@Override
	@NonNull
	public TimeLogCreatingResponse createEmptyResponse() {
		return new TimeLogCreatingResponse();
	}
	//endregion

	//region Parcelable stuff
	public static final Parcelable.Creator<TimeLogCreatingRequest> CREATOR = new Parcelable.Creator<TimeLogCreatingRequest>() {

		@Override
		public TimeLogCreatingRequest createFromParcel(final Parcel in) {
			return new TimeLogCreatingRequest(in);
		}

		@Override
		@NonNull
		public TimeLogCreatingRequest[] newArray(final int size) {
			return new TimeLogCreatingRequest[size];
		}
	};
	//endregion

	//region standard java object stuff
	@Override
	@NonNull
	public String toString() {
		return super.toString() + " - Creating";
	}
	//endregion
}
