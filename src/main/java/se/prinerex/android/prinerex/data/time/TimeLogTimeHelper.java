/*
 * Builds TimeLogTime objects set up from the organization in the remote context: its time type is
 * copied onto the time before any schedule or source log is applied. One path applies a scheduled
 * day and then falls back to the organization's start of day; the other copies an existing
 * rudimentary log and marks absences.
 */
package se.prinerex.android.prinerex.data.time;

import java.util.Date;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.organization.IOrganization;

public final class TimeLogTimeHelper {

	// Constructors:
	private TimeLogTimeHelper() {
	}


	// Factory functions:
	public static TimeLogTime createTimeLogTime(TimeLogTime baseTime, IScheduledTime state, JobOrderDescriptor jobOrderDescriptor, IRemoteContext remoteContext) {
		return createTimeLogTime(baseTime, state, jobOrderDescriptor, null, remoteContext);
	}

	public static TimeLogTime createTimeLogTime(TimeLogTime timeLogTime, IScheduledTime scheduledTime, JobOrderDescriptor jobOrderDescriptor, IScheduledAssignment assignment, IRemoteContext remoteContext) {
		// A null base time is replaced by one for today.
		if (timeLogTime == null) {
			timeLogTime = new TimeLogTime(new Date());
		}

		// The type is copied before apply, because apply's break handling depends on whether the
		// type is breakless.
		final IOrganization organization = remoteContext.getOrganization();

		// Copy organization settings:
		timeLogTime.setType(organization.getTimeType());

		// Apply scheduled time:
		if (scheduledTime != null) {
			timeLogTime.apply(scheduledTime, jobOrderDescriptor, assignment);
		}

		// Ensure start time is set:
		if (!timeLogTime.hasSpecifiedStartTime()) {
			// Only used when apply gave no start time, for instance without a scheduled time.
			timeLogTime.setStartTime(organization.getStartOfDay());
		}

		return timeLogTime;
	}

	public static TimeLogTime createTimeLogTime(IRudimentaryTimeLog source, IRemoteContext remoteContext) {
		// The type is set before apply so the source break is dropped for breakless types.
		final TimeLogTime time = new TimeLogTime();

		// Copy organization settings:
		time.setType(remoteContext.getOrganization().getTimeType());

		if (source != null) {
			// An Absence source marks the time with the absence target before copying its values.
			if (source instanceof Absence) {
				time.setTarget(TimeLogTime.TARGET_ABSENCE);
			}

			time.apply(source);
		} else {
			// Without a source, only the day is set, to the current date.
			time.setDay(new Date());
		}

		return time;
	}

}
