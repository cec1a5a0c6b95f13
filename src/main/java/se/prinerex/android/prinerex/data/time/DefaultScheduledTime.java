/*
 * Holds one day's schedule data together with the time and breaks reported against it. It answers
 * queries about expected versus reported time, and about which scheduled assignment a given start
 * time belongs to. It is built either from a scheduled day, which supplies the date, start of day,
 * expected time, break and assignments, or from a bare date, in which case every schedule-derived
 * value falls back to 0, null or false. Callers feed reported time through setReportedTime or
 * append, which keep the completion flags in step with the expected time. The today-or-past flag
 * is computed lazily and cached, and the state round-trips through a Parcel in a fixed field
 * order.
 */
package se.prinerex.android.prinerex.data.time;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalTime;
import org.joda.time.Seconds;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.ScheduledDay;
import se.prinerex.android.prinerex.data.model.ScheduledJobOrderAssignment;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * The default implementation of {@code IScheduledTime}.
 */
public class DefaultScheduledTime implements IScheduledTime
{
	/**
	 * Null when built from a bare date; each getter that delegates to it checks for that and
	 * returns 0, false or null instead.
	 */
	private final ScheduledDay scheduledDay;
	private final List<ScheduledJobOrderAssignment> scheduledAssignments;
	private final DateTime dateTime;
	private final LocalTime startOfDay;

	/**
	 * Reported work time in milliseconds; change it only through setReportedTime or append so the
	 * two flags below stay consistent with it.
	 */
	private long reportedTime;
	/**
	 * Stored rather than computed on read, so these reflect the expected time as it was at the
	 * last setReportedTime call.
	 */
	private boolean completedExpectedReporting;
	private boolean exceededExpectedReporting;
	private boolean additionalReporting;
	private long reportedBreakDuration;

	// Lazy values
	private Boolean _todayOrInThePast;

	/**
	 * A null assignment list is accepted; both assignment lookups then return null.
	 */
	public DefaultScheduledTime(final ScheduledDay scheduledDay, final List<ScheduledJobOrderAssignment> scheduledAssignments)
	{
		if(scheduledDay == null)
			throw new IllegalArgumentException("scheduledDay cannot be null!");

		this.scheduledDay = scheduledDay;

		this.scheduledAssignments = scheduledAssignments;
		// Read once here; getDateTime and getStartOfDay return these fields rather than asking the
		// day again.
		this.dateTime = scheduledDay.getDateTime();
		this.startOfDay = scheduledDay.getStartOfDay();
	}

	public DefaultScheduledTime(final DateTime dateTime)
	{
		this(dateTime, null);
	}

	public DefaultScheduledTime(final DateTime dateTime, final LocalTime startTime)
	{
		if(dateTime == null)
			throw new IllegalArgumentException("dateTime cannot be null!");

		// Without a start time a fallback constant is used, so startOfDay is not null on this
		// path.
		final LocalTime tempStartTime = (startTime == null) ? TimeLogTime.DEFAULT_LOCAL_TIME : startTime;

		this.dateTime = dateTime;
		this.startOfDay = tempStartTime;

		// No schedule data without a scheduled day
		this.scheduledDay = null;
		this.scheduledAssignments = null;
	}

	@Override
	public boolean hasExpectedTime()
	{
		return scheduledDay != null && scheduledDay.hasExpectedTime();
	}

	@Override
	public long getExpectedTime()
	{
		return (scheduledDay != null) ? scheduledDay.getExpectedTime() : 0;
	}

	@Override
	public boolean hasReportedTime()
	{
		return reportedTime > 0;
	}

	@Override
	public long getReportedTime()
	{
		return reportedTime;
	}

	/**
	 * Recomputes both flags against the current expected time. With 8 hours expected (28,800,000
	 * ms), a duration of exactly 28,800,000 sets completed but not exceeded, and one more
	 * millisecond sets both. With no scheduled day the expected time is 0, so any non-negative
	 * duration counts as completed and any positive one as exceeded.
	 */
	public void setReportedTime(final long duration)
	{
		this.reportedTime = duration;

		// Check expected/additional time reporting
		final long expectedTime = getExpectedTime();
		completedExpectedReporting = duration >= expectedTime;
		exceededExpectedReporting = duration > expectedTime;
	}

	@Override
	public boolean hasCompletedExpectedReporting()
	{
		return completedExpectedReporting;
	}

	@Override
	public boolean hasExceededExpectedReporting()
	{
		return exceededExpectedReporting;
	}

	public void setAdditionalReporting(final boolean additionalReporting)
	{
		this.additionalReporting = additionalReporting;
	}

	@Override
	public boolean hasAdditionalReporting()
	{
		return additionalReporting;
	}

	@Override
	public DateTime getDateTime()
	{
		return dateTime;
	}

	/**
	 * Overrides the cached value directly, bypassing the date comparison.
	 */
	public void setTodayOrInThePast(final boolean todayOrInThePast)
	{
		this._todayOrInThePast = todayOrInThePast;
	}

	@Override
	public boolean isForTodayOrInThePast()
	{
		// The first call computes and caches the result; it is not refreshed when the clock passes
		// midnight unless computeLazyValues or the setter is called.
		if(_todayOrInThePast == null)
			computeTodayOrInThePast();
		return _todayOrInThePast;
	}

	/**
	 * Recompute any lazily computed values.
	 */
	public void computeLazyValues()
	{
		computeTodayOrInThePast();
	}

	public void computeTodayOrInThePast()
	{
		// Compares against midnight today in the default time zone. Days.daysBetween counts whole
		// days, so any time later today gives 0 and counts as today, tomorrow at 00:00 gives 1 and
		// is the future, and any earlier date gives a negative count.
		final DateTime todayStartOfDay = new DateTime().withTimeAtStartOfDay();
		final Days days = Days.daysBetween(todayStartOfDay, dateTime);
		_todayOrInThePast = days.getDays() <= 0;
	}

	@Override
	public LocalTime getStartOfDay()
	{
		return startOfDay;
	}

	@Override
	public long getBreakDuration()
	{
		return (scheduledDay != null) ? scheduledDay.getBreakDuration() : 0;
	}

	public void setReportedBreakDuration(final long reportedBreakDuration)
	{
		this.reportedBreakDuration = reportedBreakDuration;
	}

	@Override
	public long getReportedBreakDuration()
	{
		return reportedBreakDuration;
	}

	/**
	 * Goes through setReportedTime so the flags are recalculated for the new total, while the
	 * break total is simply added. For example, 3 h reported plus an append of 2 h against 4 h
	 * expected gives 5 h, with completed and exceeded both true.
	 */
	public void append(final long additionalReportedTime, final long additionalBreakDuration)
	{
		setReportedTime(reportedTime + additionalReportedTime);
		reportedBreakDuration += additionalBreakDuration;
	}

	@Override
	public LocalTime getNextStartTime()
	{
		if(scheduledDay == null)
			return null;
		return scheduledDay.getNextStartTime();
	}

	@Override
	public IScheduledAssignment getScheduledAssignment(final LocalTime startTime, final JobOrderDescriptor jobOrderDescriptor)
	{
		// A null or empty assignment list means no match.
		if(!CollectionUtilities.hasContent(scheduledAssignments))
			return null;

		// Remaining break time is the allowed start time deviation
		final long breakRemaining = Math.max(getBreakDuration() - getReportedBreakDuration(), 0);

		final long jobOrderID = jobOrderDescriptor.getJobOrderID();
		// Returns the first assignment in list order that has the same job order ID and a start
		// time within the tolerance; later matches are never considered.
		for(final ScheduledJobOrderAssignment scheduledJobOrderAssignment : scheduledAssignments)
		{
			// It has to be for the selected jobOrder
			if(scheduledJobOrderAssignment.getJobOrderID() != jobOrderID)
				continue;

			// The selected startTime has to match the assignment's (set) start time, within break time threshold
			final LocalTime assignmentStartTime = scheduledJobOrderAssignment.getStartTime();
			if(assignmentStartTime == null)
				continue;

			// Seconds are scaled to milliseconds to compare with the break values, and the
			// absolute value lets the start be early or late. An assignment at 08:00 and a start
			// at 08:15 give 900 s, or 900,000 ms, which is within 1,200,000 and matches. With no
			// break remaining, only a difference under one second matches.
			long timeDiff = Seconds.secondsBetween(assignmentStartTime, startTime).getSeconds();
			timeDiff = Math.abs(timeDiff * 1000);
			if(timeDiff <= breakRemaining)
			{
				// Match!
				return scheduledJobOrderAssignment;
			}
		}

		return null;
	}

	@Override
	public IScheduledAssignment getNextScheduledAssignment(final LocalTime startTime)
	{
		if(!CollectionUtilities.hasContent(scheduledAssignments))
			return null;

		// Next means the first assignment in list order whose start is strictly later, so the
		// result depends on the list's order, and an equal start time does not qualify. A null
		// startTime returns the first assignment.
		for(final ScheduledJobOrderAssignment scheduledJobOrderAssignment : scheduledAssignments)
		{
			// Any next assignment will do
			if(startTime == null)
				return scheduledJobOrderAssignment;

			// It has to have a start time set, which is after the specified start time
			final LocalTime assignmentStartTime = scheduledJobOrderAssignment.getStartTime();
			if(assignmentStartTime != null && assignmentStartTime.isAfter(startTime))
				return scheduledJobOrderAssignment;
		}

		return null;
	}

	// PARCELABLE //

	public static final Parcelable.Creator<DefaultScheduledTime> CREATOR = new Parcelable.Creator<DefaultScheduledTime>()
	{
		public DefaultScheduledTime createFromParcel(final Parcel in)
		{
			return new DefaultScheduledTime(in);
		}

		public DefaultScheduledTime[] newArray(final int size)
		{
			return new DefaultScheduledTime[size];
		}
	};

	/**
	 * Reads fields in exactly the order writeToParcel writes them; changing one side without the
	 * other misreads every field after the change.
	 */
	public DefaultScheduledTime(final Parcel parcel)
	{
		scheduledDay = (ScheduledDay)ParcelUtilities.readNullSafeParcelable(parcel, DefaultScheduledTime.class);

		// A null list was written as an empty array, so it comes back as an empty fixed-size list
		// from Arrays.asList.
		final Parcelable[] parcelables = parcel.readParcelableArray(DefaultScheduledTime.class.getClassLoader());
		final ScheduledJobOrderAssignment[] scheduledJobOrderAssignmentArray = new ScheduledJobOrderAssignment[parcelables.length];
		System.arraycopy(parcelables, 0, scheduledJobOrderAssignmentArray, 0, parcelables.length);
		scheduledAssignments = Arrays.asList(scheduledJobOrderAssignmentArray);

		dateTime = (DateTime)parcel.readSerializable();
		startOfDay = (LocalTime)parcel.readSerializable();
		reportedTime = parcel.readLong();
		completedExpectedReporting = ParcelUtilities.readBoolean(parcel);
		exceededExpectedReporting = ParcelUtilities.readBoolean(parcel);
		additionalReporting = ParcelUtilities.readBoolean(parcel);
		reportedBreakDuration = parcel.readLong();

		// Reflect lazy calculated values
		_todayOrInThePast = ParcelUtilities.readBooleanObject(parcel);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags)
	{
		// The write order here must match the parcel constructor field for field.
		ParcelUtilities.writeNullSafeParcelable(out, scheduledDay, flags);

		ScheduledJobOrderAssignment[] scheduledJobOrderAssignmentsArray;
		if(scheduledAssignments != null)
			scheduledJobOrderAssignmentsArray = scheduledAssignments.toArray(new ScheduledJobOrderAssignment[scheduledAssignments.size()]);
		else
			scheduledJobOrderAssignmentsArray = new ScheduledJobOrderAssignment[0];
		out.writeParcelableArray(scheduledJobOrderAssignmentsArray, flags);

		out.writeSerializable(dateTime);
		out.writeSerializable(startOfDay);
		out.writeLong(reportedTime);
		ParcelUtilities.writeBoolean(out, completedExpectedReporting);
		ParcelUtilities.writeBoolean(out, exceededExpectedReporting);
		ParcelUtilities.writeBoolean(out, additionalReporting);
		out.writeLong(reportedBreakDuration);

		// Sync lazy calculated values
		ParcelUtilities.writeBooleanObject(out, _todayOrInThePast);
	}

	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder(256);
		builder.append("DefaultScheduledTime; ");

		builder.append("scheduledDay: ").append(scheduledDay);
		builder.append(", scheduledAssignments: ").append(scheduledAssignments);
		builder.append(", dateTime: ").append(dateTime);
		builder.append(", startOfDay: ").append(startOfDay);
		builder.append(", expectedTime: ").append(getExpectedTime());
		builder.append(", reportedTime: ").append(reportedTime);
		builder.append(", completedExpectedReporting: ").append(completedExpectedReporting);
		builder.append(", exceededExpectedReporting: ").append(exceededExpectedReporting);
		builder.append(", additionalReporting: ").append(additionalReporting);
		builder.append(", breakDuration: ").append(getBreakDuration());
		builder.append(", reportedBreakDuration: ").append(reportedBreakDuration);

		return builder.toString();
	}

	/**
	 * Compares all stored state except the cached today-or-past flag, which depends on when it was
	 * computed; hashCode uses the same fields, so equal objects hash alike.
	 */
	@Override
	public boolean equals(final Object o)
	{
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass())
			return false;

		final DefaultScheduledTime that = (DefaultScheduledTime)o;
		if(reportedTime != that.reportedTime)
			return false;
		if(completedExpectedReporting != that.completedExpectedReporting)
			return false;
		if(exceededExpectedReporting != that.exceededExpectedReporting)
			return false;
		if(additionalReporting != that.additionalReporting)
			return false;
		if(reportedBreakDuration != that.reportedBreakDuration)
			return false;
		if(scheduledDay != null ? !scheduledDay.equals(that.scheduledDay) : that.scheduledDay != null)
			return false;
		if(scheduledAssignments != null ? !scheduledAssignments.equals(that.scheduledAssignments) : that.scheduledAssignments != null)
			return false;
		if(!dateTime.equals(that.dateTime))
			return false;
		return startOfDay.equals(that.startOfDay);
	}

	@Override
	public int hashCode()
	{
		int result = scheduledDay != null ? scheduledDay.hashCode() : 0;
		result = 31 * result + (scheduledAssignments != null ? scheduledAssignments.hashCode() : 0);
		result = 31 * result + dateTime.hashCode();
		result = 31 * result + startOfDay.hashCode();
		// Folds the 64-bit value into an int by XOR of its high and low halves.
		result = 31 * result + (int)(reportedTime ^ (reportedTime >>> 32));
		result = 31 * result + (completedExpectedReporting ? 1 : 0);
		result = 31 * result + (exceededExpectedReporting ? 1 : 0);
		result = 31 * result + (additionalReporting ? 1 : 0);
		result = 31 * result + (int)(reportedBreakDuration ^ (reportedBreakDuration >>> 32));
		return result;
	}
}
