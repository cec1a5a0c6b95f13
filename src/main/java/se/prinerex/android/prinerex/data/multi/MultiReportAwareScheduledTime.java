/*
 * Wraps an IScheduledTime together with a MultiReport and passes most queries straight to the
 * wrapped time. Reported time, reported break and next start time also take in the report's
 * time-log entries, and additional reporting also counts any entry of another type. Values are
 * recomputed from the report's live entry list on each call, so later changes to the report show
 * up at once. Both parts must be non-null and are parceled as scheduled time first, then report.
 */
package se.prinerex.android.prinerex.data.multi;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.time.IScheduledAssignment;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.time.TimeLogTime;

/** Decorator class for IScheduledTime. */
public class MultiReportAwareScheduledTime implements IScheduledTime
{
	private final IScheduledTime scheduledTime;
	private final MultiReport multiReport;


	/**
	 * Reads in the same order writeToParcel writes: scheduled time, then multi report.
	 */
	public MultiReportAwareScheduledTime(Parcel in)
	{
		ClassLoader loader = MultiReportAwareScheduledTime.class.getClassLoader();
		this.scheduledTime = in.readParcelable(loader);
		this.multiReport = in.readParcelable(loader);
	}

	public MultiReportAwareScheduledTime(IScheduledTime scheduledTime, MultiReport multiReport)
	{
		if(scheduledTime == null)
		{
			throw new IllegalArgumentException("scheduledTime cannot be null!");
		}//if

		if(multiReport == null)
		{
			throw new IllegalArgumentException("multiReport cannot be null!");
		}//if

		this.scheduledTime = scheduledTime;
		this.multiReport = multiReport;
	}//ctor


	@Override
	public boolean hasExpectedTime()
	{
		return this.scheduledTime.hasExpectedTime();
	}//hasExpectedTime

	@Override
	public long getExpectedTime()
	{
		return this.scheduledTime.getExpectedTime();
	}//getExpectedTime


	@Override
	public boolean hasReportedTime()
	{
		// True only for a positive combined total, so a total of zero counts as nothing reported.
		return getReportedTime() > 0;
	}//hasReportedTime

	@Override
	public long getReportedTime()
	{
		// For example, 60 already reported on the wrapped time plus time-log entries of 30 and 45
		// gives 135.
		long totalReportedTime = this.scheduledTime.getReportedTime();

		for(MultiReportEntry entry : this.multiReport.getEntries())
		{
			if(entry.getType() == MultiReportEntry.ENTRY_TYPE_TIME_LOG)
			{
				totalReportedTime += entry.getTimeLogData().getTime().getTotalTime();
			}//if
		}//for

		return totalReportedTime;
	}//getReportedTime


	@Override
	public boolean hasCompletedExpectedReporting()
	{
		// Both checks compare the combined reported time with the wrapped expected time; an exact
		// match completes the reporting, but only a strictly larger total exceeds it.
		return getReportedTime() >= getExpectedTime();
	}//hasCompletedExpectedReporting

	@Override
	public boolean hasExceededExpectedReporting()
	{
		return getReportedTime() > getExpectedTime();
	}//hasExceededExpectedReporting


	@Override
	public boolean hasAdditionalReporting()
	{
		if(this.scheduledTime.hasAdditionalReporting())
		{
			return true;
		}//if
		else
		{
			// Any entry that is not a time log counts as additional reporting.
			for(MultiReportEntry entry : this.multiReport.getEntries())
			{
				if(entry.getType() != MultiReportEntry.ENTRY_TYPE_TIME_LOG)
				{
					return true;
				}
			}//for

			return false;
		}//else
	}//hasAdditionalReporting


	@Override
	public DateTime getDateTime()
	{
		return this.scheduledTime.getDateTime();
	}//getDateTime

	@Override
	public boolean isForTodayOrInThePast()
	{
		return this.scheduledTime.isForTodayOrInThePast();
	}//isForTodayOrInThePast

	@Override
	public LocalTime getStartOfDay()
	{
		return this.scheduledTime.getStartOfDay();
	}//getStartOfDay

	@Override
	public long getBreakDuration()
	{
		return this.scheduledTime.getBreakDuration();
	}//getBreakDuration

	@Override
	public long getReportedBreakDuration()
	{
		// Starts from the wrapped break. A breakless entry met while no break has been counted
		// returns the full scheduled break at once if the combined reported time has reached the
		// expected time, and otherwise adds nothing. Every other time-log entry adds its own
		// break. With no base break, a breakless first entry, an expected time of 480 and 480
		// reported, the scheduled break is returned.
		long totalReportedBreakDuration = this.scheduledTime.getReportedBreakDuration();

		for(MultiReportEntry entry : this.multiReport.getEntries())
		{
			if(entry.getType() == MultiReportEntry.ENTRY_TYPE_TIME_LOG)
			{
				TimeLogTime time = entry.getTimeLogData().getTime();
				if(time.isBreakless() && totalReportedBreakDuration == 0)
				{
					if(getReportedTime() >= this.scheduledTime.getExpectedTime())
					{
						return this.scheduledTime.getBreakDuration();
					}//if
				}//if
				else
				{
					totalReportedBreakDuration += time.getBreakDuration();
				}//else
			}//if
		}//for

		return totalReportedBreakDuration;
	}//getReportedBreakDuration

	@Override
	public LocalTime getNextStartTime()
	{
		// takes into account the end times of reported time log entries;
		// returns null if no start time is known yet and an entry is breakless
		LocalTime nextStartTime = this.scheduledTime.getNextStartTime();

		for(MultiReportEntry entry : this.multiReport.getEntries())
		{
			if(entry.getType() == MultiReportEntry.ENTRY_TYPE_TIME_LOG)
			{
				TimeLogTime time = entry.getTimeLogData().getTime();

				if(nextStartTime == null && time.isBreakless())
				{
					nextStartTime = null;
					break;
				}//if

				// Keeps the latest end time seen; a wrapped start of 08:00 with entries ending at
				// 10:00 and 09:30 gives 10:00. Once a start time is known, breakless entries still
				// contribute their end time.
				LocalTime currentEndTime = time.getEndTime();
				if(nextStartTime == null || currentEndTime.isAfter(nextStartTime))
				{
					nextStartTime = currentEndTime;
				}//if
			}//if
		}//for

		return nextStartTime;
	}//getNextStartTime

	@Override
	public IScheduledAssignment getNextScheduledAssignment(LocalTime givenTime)
	{
		return this.scheduledTime.getNextScheduledAssignment(givenTime);
	}//getNextScheduledAssignment

	@Override
	public IScheduledAssignment getScheduledAssignment(LocalTime givenTime, JobOrderDescriptor jobOrder)
	{
		return this.scheduledTime.getScheduledAssignment(givenTime, jobOrder);
	}//getScheduledAssignment


	@Override
	public int describeContents()
	{
		return 0;
	}//describeContents

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// Must stay in the order the Parcel constructor reads.
		out.writeParcelable(this.scheduledTime, flags);
		out.writeParcelable(this.multiReport, flags);
	}//writeToParcel

	public static final Parcelable.Creator<MultiReportAwareScheduledTime> CREATOR = new Parcelable.Creator<MultiReportAwareScheduledTime>()
	{
		@Override
		public MultiReportAwareScheduledTime createFromParcel(Parcel in)
		{
			return new MultiReportAwareScheduledTime(in);
		}//createFromParcel

		@Override
		public MultiReportAwareScheduledTime[] newArray(int size)
		{
			return new MultiReportAwareScheduledTime[size];
		}//newArray
	};//CREATOR


}//MultiReportAwareScheduledTime
