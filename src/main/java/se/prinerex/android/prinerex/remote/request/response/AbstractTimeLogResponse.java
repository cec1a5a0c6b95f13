/*
 * Parses time-log reply bodies that carry either a list of logs or a single log. It carries the
 * result, plus a caller-supplied job order and scheduled time, through parcels and into
 * persistence. processBody fills either logs or log, and containsData accepts either. jobOrder and
 * scheduledTime never come from the body and are only set through their setters. The parcel
 * constructor must read log, logs, jobOrder and scheduledTime in exactly the order writeToParcel
 * writes them.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.transaction.TimeLogPersistingTransaction;
import se.prinerex.android.prinerex.data.transaction.TimeLogsPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.TimeLogJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public abstract class AbstractTimeLogResponse extends AbstractRequestResponse
{
	private JobOrder jobOrder;
	private IScheduledTime scheduledTime;
	private TimeLog log;
	private List<TimeLog> logs;

	/* Parcelable */

	// Deserialization
	protected AbstractTimeLogResponse(Parcel in)
	{
		super(in);
		log = (TimeLog) ParcelUtilities.readNullSafeParcelable(in, AbstractTimeLogResponse.class);
		final Parcelable[] logsParcelables = in.readParcelableArray(AbstractTimeLogResponse.class.getClassLoader());
		// readParcelableArray returns a Parcelable array, which cannot be cast to TimeLog[], so
		// the elements are copied into a new array of the right type.
		final TimeLog[] logs = new TimeLog[logsParcelables.length];
		System.arraycopy(logsParcelables, 0, logs, 0, logsParcelables.length);
		// Arrays.asList gives a fixed-size list; a null list written out comes back here as an
		// empty one.
		this.logs = Arrays.asList(logs);
		jobOrder = (JobOrder) ParcelUtilities.readNullSafeParcelable(in, AbstractTimeLogResponse.class);
		scheduledTime = (IScheduledTime) ParcelUtilities.readNullSafeParcelable(in, AbstractTimeLogResponse.class);
	}

	protected AbstractTimeLogResponse() {}

	@Override protected void processBody(final ResponseBody body, final Moshi moshi, final IRemoteAdapter adapter)
			throws Exception
	{
		final TimeLogResponseJSON response = moshi.adapter(TimeLogResponseJSON.class).fromJson(body.source());
		// The logs key takes priority over objects: a body with two logs and three objects yields
		// the two converted logs. Only when neither list has content is the single log converted.
		if(CollectionUtilities.hasContent(response.logs))
		{
			logs = adapter.convertTimeLogs(response.logs);
		}
		else if(CollectionUtilities.hasContent(response.objects))
		{
			logs = adapter.convertTimeLogs(response.objects);
		}
		else
		{
			log = adapter.convertTimeLog(response.log);
		}
	}

	/* Public methods */

	public void setJobOrder(JobOrder jobOrder)
	{
		this.jobOrder = jobOrder;
	}

	public JobOrder getJobOrder()
	{
		return jobOrder;
	}

	public void setScheduledTime(IScheduledTime scheduledTime)
	{
		this.scheduledTime = scheduledTime;
	}

	public IScheduledTime getScheduledTime()
	{
		return scheduledTime;
	}

	@Override public boolean containsData()
	{
		return log != null || CollectionUtilities.hasContent(logs);
	}

	@Override public boolean isDataResponse()
	{
		return true;
	}

	// Persists the list of logs when present, otherwise the single log
	@Override public IDataPersistingTransaction getTransaction()
	{
		if(CollectionUtilities.hasContent(logs))
		{
			return new TimeLogsPersistingTransaction(logs, false);
		}

		return new TimeLogPersistingTransaction(log);
	}

	/* Serialization */

	@Override public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
		ParcelUtilities.writeNullSafeParcelable(out, log, flags);
		// A null list is written as an empty array, so the reader always finds an array at this
		// position.
		out.writeParcelableArray(logs != null ? logs.toArray(new TimeLog[logs.size()]) : new TimeLog[0], flags);
		ParcelUtilities.writeNullSafeParcelable(out, jobOrder, flags);
		ParcelUtilities.writeNullSafeParcelable(out, scheduledTime, flags);
	}

	/* Object */

	@Override public String toString()
	{
		return super.toString() + " - Time log response" + (isSuccessful() ? "; log: " + log + ", logs: " + logs + ", jobOrder: " + jobOrder + ", scheduledTime: " + scheduledTime : "");
	}

	public static final class TimeLogResponseJSON
	{
		public TimeLogJSON log;
		public List<TimeLogJSON> objects;
		public List<TimeLogJSON> logs;
	}
}
