package se.prinerex.android.prinerex.data.time;

import se.prinerex.android.prinerex.data.general.IDatable;

/**
 * Contract for reported time with a duration and a break duration.
 */
public interface IReportedTime extends IDatable
{
	/**
	 * Get the duration for this time log.
	 * @return the duration in milliseconds
	 */
	public long getDuration();

	/**
	 * Get the related break duration for this time log.
	 * @return the break duration in milliseconds
	 */
	public long getBreakDuration();
}
