/*
 * Deletes a single time log by sending an authenticated DELETE to "logs/{logID}" without a body.
 * It passes no TimeLogData to AbstractTimeLogRequest. Instead it keeps the job order ID and log
 * date in its own fields and returns them through overridden getters. Both are parcelled after the
 * superclass state.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.TimeLogDeletingResponse;

public class TimeLogDeletingRequest extends AbstractTimeLogRequest<TimeLogDeletingResponse> {

	//region unique fields
	private final long jobOrderID;
	/**
	 * Checked non-null at construction and restored by Java serialization from the parcel.
	 */
	private final DateTime logDate;
	//endregion

	@Override
	public long getJobOrderID() {
		return jobOrderID;
	}

	@Override
	@NonNull
	public DateTime getLogDate() {
		return logDate;
	}

	//region creating
	public TimeLogDeletingRequest(final Parcel in) {
		super(in);

		jobOrderID = in.readLong();
		// Read back through Java serialization, in the same order writeToParcel writes it after
		// the job order ID.
		logDate = (DateTime) in.readSerializable();
	}

	public TimeLogDeletingRequest(
		@NonNull
		final String token,
		@NonNull
		final String units,
		final long logID,
		final long jobOrderID,
		@NonNull
		final DateTime logDate) {

		// No TimeLogData is passed; the log ID, job order ID and date identify the log.
		super(token, units, null, logID);

		// The check can only follow the super call, which Java requires to come first; a null date
		// makes construction fail with IllegalArgumentException.
		if (logDate == null) throw new IllegalArgumentException("logDate cannot be null!");

		this.jobOrderID = jobOrderID;
		this.logDate = logDate;
	}
	//endregion

	//region request's logic
	private final static String TIME_LOG_DELETING_PATH = "logs";

	@Override
	protected void processURLBuilder(
		@NonNull
		final HttpUrl.Builder builder,
		@NonNull
		final IRequestTarget target) {

		super.processURLBuilder(builder, target);

		// For log ID 7, this appends logs/7 after the segments added by the superclass.
		builder.addPathSegment(TIME_LOG_DELETING_PATH).addPathSegment(String.valueOf(logID));
	}

	@Override
	protected void processRequestBuilder(
		@NonNull
		final Request.Builder builder,
		@NonNull
		final IRequestTarget target)

		throws Exception {

		super.processRequestBuilder(builder, target);

		// DELETE without a body, so the URL alone identifies which log to remove.
		builder.delete();
	}
	//endregion

	//region Response
	@Override
	@NonNull
	public TimeLogDeletingResponse createEmptyResponse() {
		return new TimeLogDeletingResponse();
	}
	//endregion

	//region Parcelable stuff
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);

		dest.writeLong(jobOrderID);
		dest.writeSerializable(logDate);
	}

	public static final Parcelable.Creator<TimeLogDeletingRequest> CREATOR = new Parcelable.Creator<TimeLogDeletingRequest>() {

		@Override
		public TimeLogDeletingRequest createFromParcel(final Parcel in) {
			return new TimeLogDeletingRequest(in);
		}

		@Override
		@NonNull
		public TimeLogDeletingRequest[] newArray(final int size) {
			return new TimeLogDeletingRequest[size];
		}
	};
	//endregion

	//region standard java object stuff
	@Override
	@NonNull
	public String toString() {
		return super.toString() + " - Deleting";
	}
	//endregion
}
