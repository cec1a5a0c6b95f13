/*
 * Holds one absence entry being edited: either a single day whose length comes from a TimeLogTime,
 * or a span of days from a start date to an end date, plus a comment, pay type IDs and an optional
 * job order. set fills it from an Absence model, and validate checks the fields that the current
 * dateType needs. The object can travel through a Parcel, and writeToParcel and the Parcel
 * constructor must keep the same field order. startDate is seeded from the time's day only while
 * it is still null, so later day changes do not move it.
 */
package se.prinerex.android.prinerex.data.absence;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.joda.time.Days;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.PayType;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;

public class AbsenceData implements Parcelable
{
	/**
	 * Holds DATE_TYPE_SINGLE_DAY or DATE_TYPE_MULTIPLE_DAYS; setDateType does not check the value,
	 * and validate treats any value other than MULTIPLE_DAYS as a single day.
	 */
	private int dateType;
	private TimeLogTime time;
	private java.util.Date startDate;
	private java.util.Date endDate;
	private String comment;
	/**
	 * Null means no pay type is chosen; hasType relies on this, and the getters return 0 for null.
	 */
	private Long payTypeID;
	private Long payTypeTimeBankID;
	private JobOrderDescriptor jobOrderDescriptor;
	
	public static final int DATE_TYPE_SINGLE_DAY = 1;
	public static final int DATE_TYPE_MULTIPLE_DAYS = 2;
	
	public AbsenceData(final TimeLogTime time)
	{
		// New data starts as a single day; setTime runs while startDate is still null, so it also
		// seeds startDate from the time's day.
		dateType = DATE_TYPE_SINGLE_DAY;
		setTime(time);
	}
	
	public AbsenceData()
	{
		this(new TimeLogTime());
	}
	
	/**
	 * Copies an Absence model into this object, and absence must not be null. A null absenceTime
	 * keeps the current time. A job order ID of 0 or less leaves any existing descriptor in place
	 * rather than clearing it.
	 */
	public void set(final Absence absence, final TimeLogTime absenceTime)
	{
		setDateType(DATE_TYPE_SINGLE_DAY);
		if(absenceTime != null)
		{
			setTime(absenceTime);
		}
		setComment(absence.getComment());
		setPayTypeID(absence.getPayTypeID());
		setPayTypeTimeBankID(absence.getPayTypeTimeBankID());
		final long jobOrderID = absence.getJobOrderID();
		if(jobOrderID > 0)
		{
			setJobOrderDescriptor(new JobOrderDescriptor(jobOrderID));
		}
	}
	
	public void setDateType(final int dateType)
	{
		this.dateType = dateType;
	}
	
	public int getDateType()
	{
		return dateType;
	}
	
	public void setTime(TimeLogTime time)
	{
		// A null time is replaced with a new TimeLogTime, so time is never null; validate, equals
		// and hashCode call it without checks.
		if(time == null)
		{
			time = new TimeLogTime();
		}
		this.time = time;
		// Only the first call seeds startDate; a later call with a time on a different day leaves
		// startDate at the earlier day.
		if(startDate == null)
		{
			setStartDate(time.getDay().toDate());
		}
	}
	
	public TimeLogTime getTime()
	{
		return time;
	}
	
	/**
	 * Changes the day on the held time object only; startDate is not updated.
	 */
	public void setDay(final DateTime day)
	{
		time.setDay(day);
	}
	
	public DateTime getDay()
	{
		return time.getDay();
	}
	
	public boolean hasStartDate()
	{
		return startDate != null;
	}
	
	public void setStartDate(final java.util.Date startDate)
	{
		this.startDate = startDate;
	}
	
	public java.util.Date getStartDate()
	{
		return startDate;
	}
	
	public boolean hasEndDate()
	{
		return endDate != null;
	}
	
	public void setEndDate(final java.util.Date endDate)
	{
		this.endDate = endDate;
	}
	
	public java.util.Date getEndDate()
	{
		return endDate;
	}
	
	public boolean hasComment()
	{
		return StringUtilities.hasContent(comment);
	}
	
	public void setComment(final String comment)
	{
		this.comment = comment;
	}
	
	public String getComment()
	{
		return comment;
	}
	
	public boolean hasType()
	{
		return payTypeID != null;
	}
	
	public void setType(final PayType type)
	{
		// A null type is ignored and the previous IDs stay.
		if(type == null)
		{
			return;
		}
		setPayTypeID(type.getID());
		setPayTypeTimeBankID(type.getTimeBankID());
	}
	
	/**
	 * The value is boxed, so after any call hasType returns true, even when the ID passed is 0.
	 */
	public void setPayTypeID(final long payTypeID)
	{
		this.payTypeID = payTypeID;
	}
	
	public long getPayTypeID()
	{
		if(hasType())
		{
			return payTypeID;
		}
		return 0;
	}
	
	public void setPayTypeTimeBankID(final long payTypeTimeBankID)
	{
		this.payTypeTimeBankID = payTypeTimeBankID;
	}
	
	public long getPayTypeTimeBankID()
	{
		if(payTypeTimeBankID == null)
		{
			return 0;
		}
		return payTypeTimeBankID;
	}
	
	/**
	 * A null job order clears the descriptor, unlike set(Absence), which leaves it alone.
	 */
	public void setJobOrder(final JobOrder jobOrder)
	{
		if(jobOrder == null)
		{
			this.jobOrderDescriptor = null;
		}
		else
		{
			setJobOrderDescriptor(jobOrder.getDescriptor());
		}
	}
	
	public void setJobOrderDescriptor(final JobOrderDescriptor jobOrderDescriptor)
	{
		this.jobOrderDescriptor = jobOrderDescriptor;
	}
	
	public JobOrderDescriptor getJobOrderDescriptor()
	{
		return jobOrderDescriptor;
	}
	
	public boolean hasJobOrderID()
	{
		return jobOrderDescriptor != null;
	}
	
	public long getJobOrderID()
	{
		if(jobOrderDescriptor == null)
		{
			return 0;
		}
		return jobOrderDescriptor.getJobOrderID();
	}
	
	/**
	 * Returns the first problem found, so the order of the checks decides which one is reported.
	 */
	public ValidationResult validate()
	{
		final boolean hasType = hasType();
		if(dateType == DATE_TYPE_MULTIPLE_DAYS)
		{
			// End date is checked before start date, so when both are missing the result is
			// MISSING_END_DATE.
			if(endDate == null)
			{
				return ValidationResult.MISSING_END_DATE;
			}
			if(startDate == null)
			{
				return ValidationResult.MISSING_START_DATE;
			}
			final DateTime startDateTime = new DateTime(startDate);
			final DateTime endDateTime = new DateTime(endDate);
			// Both dates are cut to the start of their day before counting, so only calendar days
			// matter: a start at 18:00 and an end at 08:00 the next day give 1 and pass, while two
			// times on the same day give 0 and fail.
			final int daysBetween = Days.daysBetween(startDateTime.withTimeAtStartOfDay(), endDateTime.withTimeAtStartOfDay()).getDays();
			if(daysBetween <= 0)
			{
				return ValidationResult.END_DATE_NOT_AFTER_START_DATE;
			}
			if(!hasType)
			{
				return ValidationResult.MISSING_TYPE;
			}
			return ValidationResult.VALID;
		}
		else
		{
			// A duration counts only when the time has one and the time's own validate returns
			// VALIDATION_VALID.
			final boolean hasDuration = time.hasDuration() && time.validate() == TimeLogTime.VALIDATION_VALID;
			// When both are missing, the combined result is returned before either single one.
			if(!hasType && !hasDuration)
			{
				return ValidationResult.MISSING_BOTH_TYPE_AND_DURATION;
			}
			if(!hasType)
			{
				return ValidationResult.MISSING_TYPE;
			}
			if(!hasDuration)
			{
				return ValidationResult.MISSING_DURATION;
			}
			return ValidationResult.VALID;
		}
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		// The order of writes must match the order of reads in the Parcel constructor.
		dest.writeInt(dateType);
		dest.writeParcelable(time, flags);
		ParcelUtilities.writeNullSafeSerializable(dest, startDate);
		ParcelUtilities.writeNullSafeSerializable(dest, endDate);
		ParcelUtilities.writeNullSafeString(dest, comment);
		// writeLongObject is used so that a null ID reads back as null and hasType stays false.
		ParcelUtilities.writeLongObject(dest, payTypeID);
		ParcelUtilities.writeLongObject(dest, payTypeTimeBankID);
		ParcelUtilities.writeNullSafeParcelable(dest, jobOrderDescriptor, flags);
	}
	
	public AbsenceData(final Parcel in)
	{
		dateType = in.readInt();
		// The reads follow the same order as writeToParcel; fields are assigned directly, so
		// setTime's null replacement and startDate seeding do not run here.
		time = (TimeLogTime)in.readParcelable(AbsenceData.class.getClassLoader());
		startDate = (java.util.Date)ParcelUtilities.readNullSafeSerializable(in);
		endDate = (java.util.Date)ParcelUtilities.readNullSafeSerializable(in);
		comment = ParcelUtilities.readNullSafeString(in);
		payTypeID = ParcelUtilities.readLongObject(in);
		payTypeTimeBankID = ParcelUtilities.readLongObject(in);
		jobOrderDescriptor = (JobOrderDescriptor)ParcelUtilities.readNullSafeParcelable(in, AbsenceData.class);
	}
	
	public enum ValidationResult
	{
		VALID,
		MISSING_TYPE,
		MISSING_DURATION,
		MISSING_BOTH_TYPE_AND_DURATION,
		MISSING_END_DATE,
		MISSING_START_DATE,
		END_DATE_NOT_AFTER_START_DATE
	}
	
	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder(256);
		builder.append("Absence data; dateType: ");
		builder.append(dateType);
		// Single-day data prints the time, and any other dateType prints the start and end dates.
		if(dateType == DATE_TYPE_SINGLE_DAY)
		{
			builder.append(", time: ");
			builder.append(time);
		}
		else
		{
			builder.append(", startDate: ").append(startDate);
			builder.append(", endDate: ").append(endDate);
		}
		builder.append(", comment: ").append(comment);
		builder.append(", payTypeID: ").append(payTypeID);
		builder.append(", payTypeTimeBankID: ").append(payTypeTimeBankID);
		builder.append(", jobOrderDescriptor: ").append(jobOrderDescriptor);
		return builder.toString();
	}

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final AbsenceData myData = (AbsenceData)o;

        if (dateType != myData.dateType) return false;
        // time is compared without a null check, relying on setTime never storing null.
        if (!time.equals(myData.time)) return false;
        if (startDate != null ? !startDate.equals(myData.startDate) : myData.startDate != null) return false;
        if (endDate != null ? !endDate.equals(myData.endDate) : myData.endDate != null) return false;
        if (comment != null ? !comment.equals(myData.comment) : myData.comment != null) return false;
        if (payTypeID != null ? !payTypeID.equals(myData.payTypeID) : myData.payTypeID != null) return false;
        if (payTypeTimeBankID != null ? !payTypeTimeBankID.equals(myData.payTypeTimeBankID) : myData.payTypeTimeBankID != null)
            return false;
        return jobOrderDescriptor != null ? jobOrderDescriptor.equals(myData.jobOrderDescriptor) : myData.jobOrderDescriptor == null;
    }

    @Override
    public int hashCode()
    {
        // Uses the same fields as equals, combined with the usual multiply-by-31 pattern.
        int result = dateType;
        result = 31 * result + time.hashCode();
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (payTypeID != null ? payTypeID.hashCode() : 0);
        result = 31 * result + (payTypeTimeBankID != null ? payTypeTimeBankID.hashCode() : 0);
        result = 31 * result + (jobOrderDescriptor != null ? jobOrderDescriptor.hashCode() : 0);
        return result;
    }

    public static final Parcelable.Creator<AbsenceData> CREATOR = new Parcelable.Creator<AbsenceData>()
	{
		@Override
		public AbsenceData createFromParcel(final Parcel in)
		{
			return new AbsenceData(in);
		}
		
		@Override
		public AbsenceData[] newArray(final int size)
		{
			return new AbsenceData[size];
		}
	};
}
