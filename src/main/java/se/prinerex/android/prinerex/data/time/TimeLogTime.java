/*
 * Models the time part of a time log: a day, start and end times, whether the end falls on the
 * next day, and a duration and break in milliseconds, all interpreted by a type code. The DETAILED
 * type derives its duration from start and end times and carries a break; the other types keep an
 * explicit duration and count as breakless. Setting start or end time recomputes the next-day
 * flag, flushes the cached start and end date-times and, for DETAILED, the duration; setDay also
 * flushes the caches. Two apply methods fill the fields from a scheduled day or from an existing
 * rudimentary log, and validate reports problems as negative codes.
 */
package se.prinerex.android.prinerex.data.time;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;
import org.joda.time.Minutes;
import org.joda.time.Seconds;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.util.JodaTimeUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class TimeLogTime implements Parcelable {

	// Constants and immutable members:
	public static final int TIME_TYPE_STANDARD = 1;
	/**
	 * Type codes: DETAILED is the only type that records a break and recomputes duration from
	 * start and end, and TIMESPAN places the start date-time at midnight of the day.
	 */
	public static final int TIME_TYPE_DETAILED = 2;
	public static final int TIME_TYPE_TIMESPAN = 3;

	public static final int TARGET_STANDARD = 1;
	public static final int TARGET_ABSENCE = 2;

	/**
	 * validate returns 1 for valid input and one of these negative codes naming the first failed
	 * check.
	 */
	public static final int VALIDATION_VALID = 1;
	public static final int VALIDATION_INVALID_DURATION = -1;
	public static final int VALIDATION_INVALID_MISSING_END_TIME = -2;
	public static final int VALIDATION_INVALID_START_TIME_EQUALS_END_TIME = -3;
	public static final int VALIDATION_INVALID_START_TIME_AFTER_END_TIME = -4;
	public static final int VALIDATION_INVALID_FULL_BREAK_DURATION = -5;


	public static final Parcelable.Creator<TimeLogTime> CREATOR = new Parcelable.Creator<TimeLogTime>() {

		@Override
		public TimeLogTime createFromParcel(Parcel source) {
			return new TimeLogTime(source);
		}

		@Override
		public TimeLogTime[] newArray(int size) {
			return new TimeLogTime[size];
		}
	};

	// Static data:
	public static final LocalTime DEFAULT_LOCAL_TIME = new LocalTime(7, 0, 0, 0);

	// Members
	private int type;
	/**
	 * Set only through setTarget or the Parcel; it takes no part in equals, hashCode or
	 * inputHashCode.
	 */
	private int target;

	private DateTime day;
	private LocalTime startTime;
	private LocalTime endTime;

	/**
	 * True when the end time is not after the start time, meaning the span crosses midnight; 22:00
	 * to 06:00 sets it.
	 */
	private boolean endTimeIsNextDay;

	/**
	 * Lazily built date-times, cleared by setDay and updateEndTimeDay and not written to the
	 * Parcel, so they are rebuilt on first use after unparcelling.
	 */
	private DateTime _startDateTime;
	private DateTime _endDateTime;

	/**
	 * In milliseconds and including the break, since getTotalTime subtracts breakDuration from it.
	 */
	private long duration;
	private long breakDuration;

	// Constructors
	public TimeLogTime() {
		// Day, start and end stay null here; getDay, getStartTime and getEndTime supply fallbacks
		// when they are read.
		this.type = TIME_TYPE_STANDARD;
		this.target = TARGET_STANDARD;
	}

	public TimeLogTime(Parcel source) {
		// Reads in the same order writeToParcel writes; the cached date-times are not part of the
		// data.
		this.type = source.readInt();
		this.target = source.readInt();
		this.day = ParcelUtilities.readNullSafeSerializable(source);
		this.startTime = ParcelUtilities.readNullSafeSerializable(source);
		this.endTime = ParcelUtilities.readNullSafeSerializable(source);
		this.endTimeIsNextDay = ParcelUtilities.readBoolean(source);
		this.duration = source.readLong();
		this.breakDuration = source.readLong();
	}

	public TimeLogTime(Date day) {
		this();
		this.setDay(day);
	}

	// Type
	public void setType(int timeType) {
		this.type = timeType;
	}

	public int getType() {
		return this.type;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	public int getTarget() {
		return this.target;
	}

	/**
	 * Every type except DETAILED is breakless.
	 */
	public boolean isBreakless() {
		return this.type != TIME_TYPE_DETAILED;
	}

	// Apply helper functions
	public void apply(IScheduledTime scheduledTime, JobOrderDescriptor jobOrderDescriptor, IScheduledAssignment assignment) {
		// Fills day, start, end, duration and break from a scheduled day. The day is set first,
		// which also flushes the cached date-times, so the direct field writes further down don't
		// leave stale caches behind.
		if (scheduledTime == null) {
			return;
		}

		// -- Update day:
		this.setDay(scheduledTime.getDateTime());

		// -- Update default start time:
		LocalTime defaultStartTime = scheduledTime.getStartOfDay();

		// Without a scheduled start of day, 07:00 is used.
		if (defaultStartTime == null) {
			defaultStartTime = DEFAULT_LOCAL_TIME;
		}

		// -- Check if start time is defined already:
		boolean hasUsedDefaultStartTime = false;

		// A passed assignment's start time wins; only when no assignment is passed is the
		// schedule's next start time considered, and the flag records that a start time was taken
		// from either source.
		if (assignment != null) {
			final LocalTime assignmentStartTime = assignment.getStartTime();

			if (assignmentStartTime != null) {
				this.startTime = assignmentStartTime;
				hasUsedDefaultStartTime = true;
			}
		} else {
			final LocalTime nextStartTime = scheduledTime.getNextStartTime();

			// A next start time equal to the default start is not treated as a chosen start, so
			// the default-based placement below still applies.
			if ((nextStartTime != null) && !nextStartTime.equals(defaultStartTime)) {
				this.startTime = nextStartTime;
				hasUsedDefaultStartTime = true;
			}
		}

		// With no expected time, or expected reporting already complete, only the start is placed,
		// right after what has been reported. Example: default 07:00, 4 h reported and 30 min
		// reported break give 11:30. End time and duration are left untouched.
		if (!scheduledTime.hasExpectedTime() || scheduledTime.hasCompletedExpectedReporting()) {
			if (!hasUsedDefaultStartTime) {
				this.startTime = defaultStartTime.plusMillis((int)(scheduledTime.getReportedTime() + scheduledTime.getReportedBreakDuration()));
			}

			return;
		}

		// -- Update end time and duration, try to use scheduled times first:
		final long totalReportedBreakDuration = scheduledTime.getReportedBreakDuration();
		// Scheduled break not yet reported, never negative: a 45 min break with 30 min already
		// reported leaves 15 min.
		final long remainingBreakDuration = Math.max(scheduledTime.getBreakDuration() - totalReportedBreakDuration, 0);
		final boolean isBreakless = this.isBreakless();

		// Without a chosen start time, the start is placed after the reported work and breaks, or
		// at the default start when nothing is reported yet.
		if (!hasUsedDefaultStartTime) {
			this.startTime = scheduledTime.hasReportedTime()
					? defaultStartTime.plusMillis((int)(scheduledTime.getReportedTime() + totalReportedBreakDuration))
					: defaultStartTime;
		}

		// An assignment is looked up for the start time only when a descriptor is given and none
		// was passed in.
		final IScheduledAssignment resolvedAssignment = ((jobOrderDescriptor != null) && (assignment == null))
				? scheduledTime.getScheduledAssignment(this.startTime, jobOrderDescriptor)
				: assignment;

		if ((resolvedAssignment != null) && resolvedAssignment.hasStartAndEndTime()) {
			final LocalTime assignmentStartTime = resolvedAssignment.getStartTime();

			// The start is clamped so it is never before the assignment's own start.
			if (this.startTime.isBefore(assignmentStartTime)) {
				this.startTime = assignmentStartTime;
			}

			this.endTime = resolvedAssignment.getEndTime();
			// Recomputes the next-day flag from the new start and end before the duration below
			// depends on it.
			this.updateEndTimeDay();

			boolean usesDefaultTimes = false;

			// Default end = default start + expected time + scheduled break, e.g. 07:00 + 8 h + 30
			// min = 15:30.
			final LocalTime defaultEndTime = defaultStartTime.plusMillis((int)(scheduledTime.getExpectedTime() + scheduledTime.getBreakDuration()));

			if (this.endTime.equals(defaultEndTime) && this.startTime.equals(defaultStartTime)) {
				usesDefaultTimes = true;
			}

			// Seconds between two LocalTimes go negative across midnight, so the added day fixes
			// that: 22:00 to 06:00 gives -16 h + 24 h = 8 h.
			this.duration = Seconds.secondsBetween(this.startTime, this.endTime).getSeconds() * 1000L;

			if (this.endTimeIsNextDay) {
				this.duration += TimeUnit.DAYS.toMillis(1);
			}

			// The remaining break is only applied when start and end match the defaults. Example:
			// an assignment from 07:00 to 15:30 with 8 h expected and 30 min break gives 8.5 h,
			// which a breakless type cuts to 8 h, while DETAILED keeps 8.5 h and records a 30 min
			// break.
			if (isBreakless) {
				if (usesDefaultTimes) {
					this.duration -= remainingBreakDuration;
				}
			} else {
				if (usesDefaultTimes) {
					this.breakDuration = remainingBreakDuration;
				}
			}
		} else {
			// -- Update duration for a break heavy organization:
			if (!isBreakless) {
				// Without an assignment with start and end times, DETAILED takes the remaining
				// break as its break duration.
				this.breakDuration = remainingBreakDuration;
			}

			// -- Break component should always be included:
			final long spanDuration = scheduledTime.getExpectedTime() - scheduledTime.getReportedTime();

			// When the expected time is already fully reported, the span is not positive and the
			// current duration is left as it was.
			if (spanDuration > 0) {
				this.duration = (spanDuration + this.breakDuration);
			}

			// The end is derived as start plus duration.
			this.createDefaultEndTime();
		}
	}

	/**
	 * Copies start, break and duration from an existing log, then derives the end. Example: start
	 * 08:00, 8 h duration and 30 min break set a total of 8.5 h and an end of 16:30.
	 */
	public void apply(IRudimentaryTimeLog rudimentaryTimeLog) {
		if (rudimentaryTimeLog == null) {
			return;
		}

		final DateTime start = rudimentaryTimeLog.getStartDateTime();
		this.setDay(start.withTimeAtStartOfDay());
		this.setStartTime(start.toLocalTime());

		// Breakless types drop the source break so it is neither stored nor added to the total.
		final long breakDuration = this.isBreakless()
				? 0
				: rudimentaryTimeLog.getBreakDuration();
		this.setBreakDuration(breakDuration);

		final long totalDuration = rudimentaryTimeLog.getDuration() + breakDuration;
		this.setDuration(totalDuration);
		// setEndTime reruns updateDuration, so for DETAILED the final duration is recomputed from
		// start and end in whole minutes and replaces the total set just above.
		this.setEndTime(start.plus(totalDuration).toLocalTime());
	}

	// Start time functions
	public void setDay(Date day) {
		// A null date falls back to the current moment.
		if (day == null) {
			day = new Date();
		}

		this.setDay(new DateTime(day));
	}

	public void setDay(DateTime day) {
		// The caches depend on the day, so they are flushed here.
		this.day = (day == null) ? new DateTime() : day;
		this._startDateTime = null;
		this._endDateTime = null;
	}

	public DateTime getDay() {
		// A missing day reads as the start of today without being stored, so later calls may
		// return a different day.
		return (this.day == null) ? JodaTimeUtilities.getStartOfToday() : this.day;
	}

	/**
	 * Setting the start recomputes the next-day flag and, for DETAILED, the duration against the
	 * current end time.
	 */
	public void setStartTime(LocalTime startTime) {
		this.startTime = startTime;

		// Reset:
		this.updateEndTimeDay();

		this.updateDuration();
	}

	public boolean hasSpecifiedStartTime() {
		return (this.startTime != null);
	}

	public LocalTime getStartTime() {
		// The default is written into the field, so after the first read hasSpecifiedStartTime
		// returns true.
		if (this.startTime == null) {
			this.startTime = DEFAULT_LOCAL_TIME;
		}

		return this.startTime;
	}

	public DateTime getStartDateTime() {
		if (this._startDateTime == null) {
			// TIMESPAN ignores the start time and begins at midnight of the day.
			this._startDateTime = (this.type == TIME_TYPE_TIMESPAN)
					? this.getDay().withTimeAtStartOfDay()
					: this.getDay().withTime(this.getStartTime());
		}

		return this._startDateTime;
	}

	// End time functions
	public void setEndTime(LocalTime endTime) {
		this.endTime = endTime;

		// Reset:
		this.updateEndTimeDay();

		this.updateDuration();
	}

	public boolean hasSpecifiedEndTime() {
		return (this.endTime != null);
	}

	public LocalTime getEndTime() {
		// A missing end is created from start plus duration and stored, so hasSpecifiedEndTime
		// then returns true.
		if (this.endTime == null) {
			this.createDefaultEndTime();
		}

		return this.endTime;
	}

	private void createDefaultEndTime() {
		// Joda LocalTime wraps past midnight: a 20:00 start with 6 h duration ends at 02:00.
		this.endTime = this.getStartTime().plusMillis((int)this.getDuration());
	}

	public DateTime getEndDateTime() {
		if (this._endDateTime == null) {
			// A next-day end is placed on the following date so the end date-time stays after the
			// start.
			this._endDateTime = this.endTimeIsNextDay
					? this.getDay().plusDays(1).withTime(this.getEndTime())
					: this.getDay().withTime(this.getEndTime());
		}

		return this._endDateTime;
	}

	private void updateEndTimeDay() {
		// An end time not after the start time lies on the next day:
		this.endTimeIsNextDay = this.hasSpecifiedEndTime() && !this.getStartTime().isBefore(this.endTime);

		// Flush cached:
		this._startDateTime = null;
		this._endDateTime = null;
	}

	public boolean isEndTimeNextDay() {
		return this.endTimeIsNextDay;
	}

	// Duration functions
	private void updateDuration() {
		// Only DETAILED derives duration from start and end; other types keep whatever duration
		// was set.
		if (this.type != TIME_TYPE_DETAILED) {
			return;
		}

		// Init result:
		final int minutes;

		// Any validation failure, such as a missing end time, zeroes the duration.
		if (this.validate() != VALIDATION_VALID) {
			this.setDuration(0);
			return;
		}

		// Across midnight the minutes are taken between full date-times, otherwise between the
		// local times; both count whole minutes, so seconds are dropped.
		if (this.endTimeIsNextDay) {
			// End time is beyond date change:
			minutes = Minutes.minutesBetween(this.getStartDateTime(), this.getEndDateTime()).getMinutes();
		} else {
			// Difference exists between start time and end time:
			minutes = Minutes.minutesBetween(this.startTime, this.endTime).getMinutes();
		}

		this.setDuration(TimeUnit.MINUTES.toMillis(minutes));
	}

	public boolean hasDuration() {
		return (this.duration > 0);
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getDuration() {
		return this.duration;
	}

	// Break time functions:
	public boolean hasBreakDuration() {
		return (this.breakDuration > 0);
	}

	public void setBreakDuration(long breakDuration) {
		this.breakDuration = breakDuration;
	}

	public long getBreakDuration() {
		return this.breakDuration;
	}

	// Total time function:
	public long getTotalTime() {
		// Work time without breaks, floored at 0: 8.5 h with 30 min break gives 8 h, and a break
		// longer than the duration gives 0.
		return Math.max(this.getDuration() - this.getBreakDuration(), 0);
	}

	// Validate:
	public int validate() {
		// Non-DETAILED types are valid only with a non-zero duration.
		if (this.type != TIME_TYPE_DETAILED) {
			return (this.duration == 0)
					? VALIDATION_INVALID_DURATION
					: VALIDATION_VALID;
		}

		if (!this.hasSpecifiedEndTime()) {
			return VALIDATION_INVALID_MISSING_END_TIME;
		}

		// Start and end are compared only when the span stays within one day.
		if (!this.endTimeIsNextDay) {
			final LocalTime startTime = this.getStartTime();
			final LocalTime endTime = this.getEndTime();

			// Can't end and start at the same time unless crossing date change:
			if (startTime.equals(endTime)) {
				return VALIDATION_INVALID_START_TIME_EQUALS_END_TIME;
			}

			if (startTime.isAfter(endTime)) {
				return VALIDATION_INVALID_START_TIME_AFTER_END_TIME;
			}
		}

		// Break component cannot fill entire duration:
		return ((this.duration != 0) && (this.breakDuration >= this.duration))
				? VALIDATION_INVALID_FULL_BREAK_DURATION
				: VALIDATION_VALID;
	}

	// Comparator functions:
	public int inputHashCode() {
		// Leaves out day, target and the next-day flag; the getters used here may also store
		// default start and end times.
		int result = this.getType();
		result = 31 * result + (this.isBreakless() ? 1 : 0);
		result = 31 * result + ((this.getStartTime() != null) ? this.getStartTime().hashCode() : 0);
		result = 31 * result + ((this.getEndTime() != null) ? this.getEndTime().hashCode() : 0);
		result = 31 * result + (int)(this.getDuration() ^ (this.getDuration() >>> 32));
		result = 31 * result + (int)(this.getBreakDuration() ^ (this.getBreakDuration() >>> 32));
		return result;
	}

	// Parcelable functions
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is what the Parcel constructor reads back.
		dest.writeInt(this.type);
		dest.writeInt(this.target);
		ParcelUtilities.writeNullSafeSerializable(dest, this.day);
		ParcelUtilities.writeNullSafeSerializable(dest, this.startTime);
		ParcelUtilities.writeNullSafeSerializable(dest, this.endTime);
		ParcelUtilities.writeBoolean(dest, this.endTimeIsNextDay);
		dest.writeLong(this.duration);
		dest.writeLong(this.breakDuration);
	}

	// Object functions
	@Override
	public String toString() {
		// Built from the getters, so printing may store default start and end times on this
		// object.
		final StringBuilder builder = new StringBuilder(64);
		builder.append("Time log time; type: ");
		builder.append(this.getType());
		builder.append(", target: ");
		builder.append(this.getTarget());
		builder.append(", day: ");
		builder.append(this.getDay());
		builder.append(", startTime: ");
		builder.append(this.getStartTime());
		builder.append(", endTime: ");
		builder.append(this.getEndTime());
		builder.append(", endTimeIsNextDay: ");
		builder.append(this.isEndTimeNextDay());
		builder.append(", duration: ");
		builder.append(this.getDuration());
		builder.append(", breakDuration: ");
		builder.append(this.getBreakDuration());

		return builder.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || this.getClass() != o.getClass()) return false;

		TimeLogTime that = (TimeLogTime) o;

		// Target is not compared, and the getters called here can fill in default start and end
		// times on both objects as a side effect.
		if (this.getType() != that.getType()) return false;
		if (this.isBreakless() != that.isBreakless()) return false;
		if (this.isEndTimeNextDay() != that.isEndTimeNextDay()) return false;
		if (this.getDuration() != that.getDuration()) return false;
		if (this.getBreakDuration() != that.getBreakDuration()) return false;
		if (this.getDay() != null ? !this.getDay().equals(that.getDay()) : that.getDay() != null) return false;
		if (this.getStartTime() != null ? !this.getStartTime().equals(that.getStartTime()) : that.getStartTime() != null)
			return false;
		return !(this.getEndTime() != null ? !this.getEndTime().equals(that.getEndTime()) : that.getEndTime() != null);

	}

	@Override
	public int hashCode() {
		// Hashes the same getters that equals compares, so equal objects hash alike.
		int result = this.getType();
		result = 31 * result + (this.isBreakless() ? 1 : 0);
		result = 31 * result + (this.getDay() != null ? this.getDay().hashCode() : 0);
		result = 31 * result + (this.getStartTime() != null ? this.getStartTime().hashCode() : 0);
		result = 31 * result + (this.getEndTime() != null ? this.getEndTime().hashCode() : 0);
		result = 31 * result + (this.isEndTimeNextDay() ? 1 : 0);
		result = 31 * result + (int)(this.getDuration() ^ (this.getDuration() >>> 32));
		result = 31 * result + (int)(this.getBreakDuration() ^ (this.getBreakDuration() >>> 32));
		return result;
	}

}
