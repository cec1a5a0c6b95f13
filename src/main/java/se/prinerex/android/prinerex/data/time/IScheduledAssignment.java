package se.prinerex.android.prinerex.data.time;

import org.joda.time.LocalTime;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;

/**
 * Container for data relating to a scheduled assignment; job order and start/end time.
 */
public interface IScheduledAssignment
{
	public JobOrderDescriptor getJobOrderDescriptor();
	/**
	 * Times of day only, without a date; callers check the start time for null before comparing.
	 */
	public LocalTime getStartTime();
	public LocalTime getEndTime();
	public boolean hasStartAndEndTime();
}
