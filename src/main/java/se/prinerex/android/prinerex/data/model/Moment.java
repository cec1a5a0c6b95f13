/*
 * Holds one entry tied to a job order ID, with a name, type, state, free-text comment and sort
 * position. Its state drives the derived flags: isModified is true for every state except pending,
 * and isCompleted is true only for completed. The Parcel constructor reads the fields in the order
 * writeToParcel writes them, after the base class part. deepEquals compares only a subset of the
 * fields.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;

public class Moment
	extends AbstractDataObject
{
	/**
	 * Values for state; a freshly constructed object starts at 0, MOMENT_STATE_UNKNOWN, because no
	 * constructor sets it.
	 */
	public static final int MOMENT_STATE_UNKNOWN = 0;
	
	public static final int MOMENT_STATE_PENDING = 1;
	
	public static final int MOMENT_STATE_COMPLETED = 2;

	/**
	 * Values for type; beyond the unknown value 0, only MOMENT_TYPE_TASK is defined.
	 */
	public static final int MOMENT_TYPE_UNKNOWN = 0;
	
	public static final int MOMENT_TYPE_TASK = 1;

	// Attributes
	private String name;
	private int type;
	private int state;
	private String comment;
	private long jobOrderID;
	private int sortOrder;

	/**
	 * Constructor, taking a {@link Parcel}, as part of the construction process
	 * for a {@link Parcelable}. This constructor must read all values in the same
	 * order as they were written in writeToParcel().
	 */
	public Moment(final Parcel in)
	{
		// Base class fields come first, matching the super call at the start of writeToParcel.
		super(in);
		
		name = ParcelUtilities.readNullSafeString(in);
		type = in.readInt();
		state = in.readInt();
		comment = ParcelUtilities.readNullSafeString(in);
		jobOrderID = in.readLong();
		sortOrder = in.readInt();
	}

	/**
	 * Default constructor.
	 */
	public Moment()
	{
		super();
	}

	public void setName(final String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return this.name;
	}

	public void setType(final int type)
	{
		this.type = type;
	}
	
	public int getType()
	{
		return type;
	}

	public void setState(final int state)
	{
		this.state = state;
	}
	
	public int getState()
	{
		return state;
	}
	
	/**
	 * @return true when the state is anything other than pending
	 */
	public boolean isModified()
	{
		// Example: state 0 (unknown) and state 2 (completed) both return true, and state 1
		// (pending) returns false. So a freshly constructed Moment counts as modified.
		return state != MOMENT_STATE_PENDING;
	}
	
	public boolean isCompleted()
	{
		return state == MOMENT_STATE_COMPLETED;
	}

	public boolean hasComment()
	{
		// StringUtilities.hasContent decides whether a null or empty comment counts as present.
		return(StringUtilities.hasContent(comment));
	}

	public void setComment(final String comment)
	{
		this.comment = comment;
	}

	public String getComment()
	{
		return comment;
	}

	public void setJobOrderID(final long jobOrderID)
	{
		this.jobOrderID = jobOrderID;
	}
	
	public long getJobOrderID()
	{
		return jobOrderID;
	}

	public void setSortOrder(final int sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	public int getSortOrder()
	{
		return sortOrder;
	}

	/**
	 * Flatten this object in to a {@link Parcel}.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		// The write order must stay identical to the read order in the Parcel constructor, or
		// later fields are restored from the wrong values.
		super.writeToParcel(dest, flags);
		
		ParcelUtilities.writeNullSafeString(dest, name);
		dest.writeInt(type);
		dest.writeInt(state);
		ParcelUtilities.writeNullSafeString(dest, comment);
		dest.writeLong(jobOrderID);
		dest.writeInt(sortOrder);
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.AbstractDataObject#toString()
	 */
	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder(128);

		builder.append(super.toString());
		builder.append(" - Moment;");
		builder.append(" name: ");
		builder.append(name);
		builder.append(", type: ");
		builder.append(type);
		builder.append(", state: ");
		builder.append(state);
		builder.append(", comment: ");
		builder.append(comment);
		builder.append(", jobOrderID: ");
		builder.append(jobOrderID);
		builder.append(", sortOrder: ");
		builder.append(sortOrder);

		return builder.toString();
	}

	/**
	 * @see se.prinerex.android.prinerex.data.IDataObject#deepEquals(se.prinerex.android.prinerex.data.IDataObject)
	 */
	@Override
	public boolean deepEquals(final IDataObject dataObject)
	{
		// The cast throws ClassCastException for another type. type and sortOrder are not
		// compared, so two moments that differ only in those are reported equal.
		final Moment moment = (Moment)dataObject;

		// state
		if(state != moment.getState())
			return false;
		
		// name
		if(!Utilities.safeEquals(name, moment.getName()))
			return false;
		
		// comment
		if(!Utilities.safeEquals(comment, moment.getComment()))
			return false;
	
		// jobOrderID
		if(jobOrderID != moment.getJobOrderID())
			return false;
		
		return true;
	}

	/**
	 * Necessary creator for a {@link Parcelable}.
	 */
	public static final Parcelable.Creator<Moment> CREATOR = new Parcelable.Creator<Moment>()
	{
		/**
		 * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
		 */
    	@Override
    	public Moment createFromParcel(Parcel in)
		{
	        // Depends on the Parcel constructor reading the fields in writeToParcel order.
	        return new Moment(in);
	    }
	    
		/**
		 * @see android.os.Parcelable.Creator#newArray(int)
		 */
	    @Override
	    public Moment[] newArray(int size)
	    {
	        return new Moment[size];
	    }
	};
}
