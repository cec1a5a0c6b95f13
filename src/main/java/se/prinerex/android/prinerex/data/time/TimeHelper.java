/*
 * Static helpers that sum the durations, or the break durations, of a list of reported times; a
 * null list gives 0.
 */
package se.prinerex.android.prinerex.data.time;

import java.util.List;

/**
 * A class with <b>static</b> methods for working with <i>time related</i> objects.
 */
public final class TimeHelper
{
	private TimeHelper(){}

	public static long getTotalTime(final List<? extends IReportedTime> timeLogs)
	{
		long totalTime = 0;

		if(null == timeLogs)
			return totalTime;

		// Adds each element's value as is, in milliseconds; an empty list also gives 0.
		for(final IReportedTime timeLog : timeLogs)
			totalTime+= timeLog.getDuration();

		return totalTime;
	}

	public static long getTotalBreakDuration(final List<? extends IReportedTime> timeLogs)
	{
		long totalBreakDuration = 0;

		if(null == timeLogs)
			return totalBreakDuration;

		for(final IReportedTime timeLog : timeLogs)
			totalBreakDuration += timeLog.getBreakDuration();

		return totalBreakDuration;
	}
}
