/*
 * Presents a list of scheduled times as one by aggregating the values of its children. Expected
 * and reported time are sums, completing and exceeding require every child, and additional
 * reporting needs just one child. Each aggregate is computed on first request and cached in a
 * boxed field, with null meaning not yet computed, so later changes in the children are not
 * reflected. Values with no single meaning for a group, such as the date, start of day, breaks and
 * assignment lookups, return null, 0 or false. The cached aggregates travel with the children
 * through a Parcel.
 */
package se.prinerex.android.prinerex.data.time;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * An immutable wrapper for grouping multiple {@link IScheduledTime} to as one.
 */
public class ScheduledTimeCollection implements IScheduledTime
{
	private final List<IScheduledTime> scheduledTime;

	/**
	 * Each stays null until its getter first runs, then holds the result for the life of the
	 * object.
	 */
	private Long _expectedTime;
	private Long _reportedTime;
	private Boolean _completedExpectedReporting;
	private Boolean _exceededExpectedReporting;
	private Boolean _additionalReporting;

	public ScheduledTimeCollection(final List<IScheduledTime> scheduledTime)
	{
		// The list is stored as passed, and a null one is replaced by an empty list so the loops
		// below never see null.
		this.scheduledTime = scheduledTime != null ? scheduledTime : Collections.<IScheduledTime>emptyList();
	}

	@Override
	public boolean hasExpectedTime()
	{
		return getExpectedTime() > 0;
	}

	@Override
	public long getExpectedTime()
	{
		// Sums the children once; for example, children expecting 4 h and 3 h give 7 h, or
		// 25,200,000 ms.
		if(_expectedTime == null)
		{
			long expectedTime = 0;
			for(final IScheduledTime scheduledTime : scheduledTime)
				expectedTime+= scheduledTime.getExpectedTime();
			_expectedTime = expectedTime;
		}
		return _expectedTime;
	}

	@Override
	public boolean hasReportedTime()
	{
		return getReportedTime() > 0;
	}

	@Override
	public long getReportedTime()
	{
		if(_reportedTime == null)
		{
			long reportedTime = 0;
			for(final IScheduledTime scheduledTime : scheduledTime)
				reportedTime+= scheduledTime.getReportedTime();
			_reportedTime = reportedTime;
		}
		return _reportedTime;
	}

	@Override
	public boolean hasCompletedExpectedReporting()
	{
		if(_completedExpectedReporting == null)
		{
			// Starts true and turns false on the first incomplete child, so an empty collection
			// counts as completed.
			boolean completed = true;
			for(final IScheduledTime scheduledTime : scheduledTime)
			{
				if(!scheduledTime.hasCompletedExpectedReporting())
				{
					completed = false;
					break;
				}
			}
			_completedExpectedReporting = completed;
		}
		return _completedExpectedReporting;
	}

	@Override
	public boolean hasExceededExpectedReporting()
	{
		if(_exceededExpectedReporting == null)
		{
			boolean exceeded = true;
			for(final IScheduledTime scheduledTime : scheduledTime)
			{
				if(!scheduledTime.hasExceededExpectedReporting())
				{
					exceeded = false;
					break;
				}
			}
			// Requires every child to have exceeded and the group to be completed; an empty
			// collection therefore reports true here as well.
			_exceededExpectedReporting = exceeded && hasCompletedExpectedReporting();
		}
		return _exceededExpectedReporting;
	}

	@Override
	public boolean hasAdditionalReporting()
	{
		if(_additionalReporting == null)
		{
			// One child with additional reporting is enough to make the group true; an empty
			// collection gives false.
			boolean additional = false;
			for(final IScheduledTime scheduledTime : scheduledTime)
			{
				if(scheduledTime.hasAdditionalReporting())
				{
					additional = true;
					break;
				}
			}
			_additionalReporting = additional;
		}
		return _additionalReporting;
	}

	@Override
	public DateTime getDateTime()
	{
		// These values have no aggregate form, so the group returns a fixed empty result.
		return null;
	}

	@Override
	public boolean isForTodayOrInThePast()
	{
		return false;
	}

	@Override
	public LocalTime getStartOfDay()
	{
		return null;
	}

	@Override
	public long getBreakDuration()
	{
		return 0;
	}

	@Override
	public long getReportedBreakDuration()
	{
		return 0;
	}

	@Override
	public LocalTime getNextStartTime()
	{
		return null;
	}

	@Override
	public IScheduledAssignment getScheduledAssignment(final LocalTime startTime, final JobOrderDescriptor jobOrderDescriptor)
	{
		return null;
	}

	@Override
	public IScheduledAssignment getNextScheduledAssignment(final LocalTime startTime)
	{
		return null;
	}

	// Parcel //

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<ScheduledTimeCollection> CREATOR = new Creator<ScheduledTimeCollection>()
	{
		@Override
		public ScheduledTimeCollection createFromParcel(final Parcel source)
		{
			return new ScheduledTimeCollection(source);
		}

		@Override
		public ScheduledTimeCollection[] newArray(final int size)
		{
			return new ScheduledTimeCollection[size];
		}
	};

	public ScheduledTimeCollection(final Parcel parcel)
	{
		// The children come first, then the cached aggregates, in the same order writeToParcel
		// writes them.
		final Parcelable[] parcelableArray = parcel.readParcelableArray(ScheduledTimeCollection.class.getClassLoader());

		final IScheduledTime[] scheduledDayArray = new IScheduledTime[parcelableArray.length];
		System.arraycopy(parcelableArray, 0, scheduledDayArray, 0, parcelableArray.length);
		scheduledTime = Arrays.asList(scheduledDayArray);

		// Copy lazy cached values
		_expectedTime = ParcelUtilities.readLongObject(parcel);
		_reportedTime = ParcelUtilities.readLongObject(parcel);
		_completedExpectedReporting = ParcelUtilities.readBooleanObject(parcel);
		_exceededExpectedReporting = ParcelUtilities.readBooleanObject(parcel);
		_additionalReporting = ParcelUtilities.readBooleanObject(parcel);
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		dest.writeParcelableArray(scheduledTime.toArray(new IScheduledTime[scheduledTime.size()]), flags);

		// Copy lazy cached values
		ParcelUtilities.writeLongObject(dest, _expectedTime);
		ParcelUtilities.writeLongObject(dest, _reportedTime);
		ParcelUtilities.writeBooleanObject(dest, _completedExpectedReporting);
		ParcelUtilities.writeBooleanObject(dest, _exceededExpectedReporting);
		ParcelUtilities.writeBooleanObject(dest, _additionalReporting);
	}

	// Object //

	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder();
		builder.append("Scheduled day collection; count: ").append(scheduledTime.size());
		return builder.toString();
	}

	/**
	 * Equality and the hash depend only on the child list, not on the cached aggregates.
	 */
	@Override
	public boolean equals(final Object o)
	{
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass())
			return false;

		final ScheduledTimeCollection rhs = (ScheduledTimeCollection)o;
		return (scheduledTime.equals(rhs.scheduledTime));
	}

	@Override
	public int hashCode()
	{
		return scheduledTime.hashCode();
	}
}
