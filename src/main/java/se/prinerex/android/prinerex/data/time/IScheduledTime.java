package se.prinerex.android.prinerex.data.time;

import android.os.Parcelable;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;

/**
 * Reduced/consumable contract for a "scheduled time".
 */
public interface IScheduledTime extends Parcelable
{
	/**
	 * A group derives this from its summed expected time being above zero, so it should agree with
	 * getExpectedTime.
	 */
	public boolean hasExpectedTime();

	/**
	 * Compared directly with getReportedTime and summed across groups, so both share one unit. The
	 * value is 0 when nothing is expected.
	 */
	public long getExpectedTime();

	/**
	 * A zero reported time reads as nothing reported.
	 */
	public boolean hasReportedTime();

	public long getReportedTime();

	/**
	 * Check if expected time has been reported for this scheduled time.
	 * @return true if expected time is complete, else false
	 */
	public boolean hasCompletedExpectedReporting();

	/**
	 * Check if more than the expected time has been reported for this scheduled time.
	 * @return true if the expected time has been exceeded, else false
	 */
	public boolean hasExceededExpectedReporting();

	/**
	 * Check if additional reporting applies to this scheduled time.
	 * @return true if additional time has been reported, else false
	 */
	public boolean hasAdditionalReporting();

	/**
	 * Get the starting date time for the scheduled time.
	 * @return date time
	 */
	public DateTime getDateTime();

	/**
	 * Check if the date for this schedule is "today" or "back in time".
	 * @return true if today or back in time, else false
	 */
	public boolean isForTodayOrInThePast();

	/**
	 * Get the global start of day, if given. May not always be set.
	 * @return time
	 */
	public LocalTime getStartOfDay();

	/**
	 * Get the global break time for the schedule, if given. May not always be set.
	 * @return break time in milliseconds
	 */
	public long getBreakDuration();

	/**
	 * Get the reported break time for the schedule, if given.
	 * @return reported break time in milliseconds
	 */
	public long getReportedBreakDuration();

	/**
	 * Get the first next start time for this scheduled time. Optional.
	 * @return starting time, may be null
	 */
	public LocalTime getNextStartTime();

	/**
	 * Get the first scheduled assignment matching the specified job order ID and start time, with regard to the global break time.
	 * @param startTime should match (within break time) to the assignments start time
	 * @param jobOrderDescriptor should match the assignments job order descriptor
	 * @return assignment if found, else null
	 */
	public IScheduledAssignment getScheduledAssignment(LocalTime startTime, JobOrderDescriptor jobOrderDescriptor);

	/**
	 * Get the next scheduled assignment further "ahead" in time from the specified start.
	 * @param startTime to compare with the assignments start time
	 * @return assignment if found, else null
	 */
	public IScheduledAssignment getNextScheduledAssignment(LocalTime startTime);
}
