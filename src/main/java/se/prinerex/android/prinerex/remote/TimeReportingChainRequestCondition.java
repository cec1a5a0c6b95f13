/*
 * Decides which follow-up requests are chained after a time-reporting request. A calendar request
 * for the reported day is always chained. An account request is added when the report is a
 * deletion or involves a pay type with a positive time bank ID. The class holds no state, so it
 * writes nothing to a Parcel and its Parcel constructor reads nothing.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.data.multi.MultiReportEntry;
import se.prinerex.android.prinerex.remote.request.AbsenceDeletingRequest;
import se.prinerex.android.prinerex.remote.request.AbstractAbsenceRequest;
import se.prinerex.android.prinerex.remote.request.AbstractTimeLogRequest;
import se.prinerex.android.prinerex.remote.request.MultiReportingRequest;
import se.prinerex.android.prinerex.remote.request.TimeLogDeletingRequest;

public class TimeReportingChainRequestCondition implements IChainRequestCondition {
	public static final Parcelable.Creator<TimeReportingChainRequestCondition> CREATOR = new Parcelable.Creator<TimeReportingChainRequestCondition>() {
		public TimeReportingChainRequestCondition createFromParcel(Parcel source) {
			return new TimeReportingChainRequestCondition(source);
		}

		public TimeReportingChainRequestCondition[] newArray(int size) {
			return new TimeReportingChainRequestCondition[size];
		}
	};

	public TimeReportingChainRequestCondition() {
		super();
	}

	public TimeReportingChainRequestCondition(Parcel in) {
	}

	@Override
	public boolean shouldPostProcessChainedRequestsBeforeRequest(IRequest request) {
		return true;
	}

	@Override
	public IRequest[] createChainRequests(IRequest request, IRequestFactory requestFactory) {
		final boolean shouldIncludeAccountRequest;
		final DateTime date;
		if (request instanceof AbstractTimeLogRequest) {
			AbstractTimeLogRequest timeLogRequest = (AbstractTimeLogRequest) request;
			// A time-log deletion always gets the account request whatever its pay type; other
			// time logs get it only when the time bank ID is above 0.
			shouldIncludeAccountRequest = request instanceof TimeLogDeletingRequest || timeLogRequest.getData().getPayTypeTimeBankID() > 0;
			date = timeLogRequest.getLogDate();
		} else if (request instanceof AbstractAbsenceRequest) {
			AbstractAbsenceRequest absenceRequest = (AbstractAbsenceRequest) request;
			// Absences follow the same rule as time logs: a deletion, or a time bank ID above 0.
			shouldIncludeAccountRequest = request instanceof AbsenceDeletingRequest || absenceRequest.getAbsenceData().getPayTypeTimeBankID() > 0;
			date = absenceRequest.getAbsenceDate();
		} else if (request instanceof MultiReportingRequest) {
			MultiReport report = ((MultiReportingRequest) request).getMultiReport();
			boolean includesAccountRequest = false;
			// Any single time-log entry with a positive time bank ID is enough. The loop does not
			// stop early, but the result is the same, and entries of other types are never
			// inspected.
			for (MultiReportEntry entry : report.getEntries()) {
				// Type 1 entries carry time log data
				if (entry.getType() == MultiReportEntry.ENTRY_TYPE_TIME_LOG && entry.getTimeLogData().getPayTypeTimeBankID() > 0)
					includesAccountRequest = true;
			}
			shouldIncludeAccountRequest = includesAccountRequest;
			date = report.getDay();
		} else {
			// Other request types get null rather than an empty array.
			return null;
		}
		// The date must be non-null here, or toDate throws. For example, deleting a log yields
		// [account, calendar(day)], while creating one with time bank ID 0 yields only
		// [calendar(day)].
		if (shouldIncludeAccountRequest) {
			return new IRequest[]{requestFactory.createAccountRequest(), requestFactory.createCalendarRequest(date.toDate())};
		} else {
			return new IRequest[]{requestFactory.createCalendarRequest(date.toDate())};
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
