/*
 * Holds an editable copy of one moment's state and comment, keyed by job order ID, moment ID and
 * sort order, so that edits can be compared against a Moment before they are applied. It is built
 * from a Moment, from bare identifiers with a pending state, or from a Parcel. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. hasChanges and the
 * related checks compare the held state and comment with those of a given Moment.
 */
package se.prinerex.android.prinerex.data.moment;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.model.Moment;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;

/** Object used to temporarily keep moment data. */
public class MomentData implements Parcelable
{
	private final long jobOrderID;
	private final long momentID;
	private final int sortOrder;

	private int state;
	private String comment;


	/**
	 * Reads job order ID, moment ID, sort order, state and comment in write order; changing the
	 * order here without changing writeToParcel restores values into the wrong fields.
	 */
	public MomentData(Parcel in)
	{
		this.jobOrderID = in.readLong();
		this.momentID = in.readLong();
		this.sortOrder = in.readInt();

		this.state = in.readInt();
		this.comment = ParcelUtilities.readNullSafeString(in);
	}

	public MomentData(Moment moment)
	{
		// Takes the identifiers through the three-argument constructor, then replaces the pending
		// state it sets with the moment's own state and comment.
		this(moment.getJobOrderID(), moment.getID(), moment.getSortOrder());
		this.state = moment.getState();
		this.comment = moment.getComment();
	}

	public MomentData(long jobOrderID, long momentID, int sortOrder)
	{
		this.jobOrderID = jobOrderID;
		this.momentID = momentID;
		this.sortOrder = sortOrder;

		// New data starts pending and the comment stays null until set.
		this.state = Moment.MOMENT_STATE_PENDING;
	}


	public long getJobOrderID()
	{
		return this.jobOrderID;
	}

	public long getMomentID()
	{
		return this.momentID;
	}

	public int getSortOrder()
	{
		return this.sortOrder;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public int getState()
	{
		return this.state;
	}

	public boolean hasComment()
	{
		return StringUtilities.hasContent(this.comment);
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public String getComment()
	{
		return this.comment;
	}

	public boolean hasChanges(Moment moment)
	{
		return hasDifferentState(moment) || hasDifferentComments(moment);
	}

	public boolean hasDifferentState(Moment moment)
	{
		return this.state != moment.getState();
	}

	public boolean hasDifferentComments(Moment moment)
	{
		// Any mismatch in the comment text between this data and the moment counts as a
		// difference.
		return !Utilities.safeEquals(moment.getComment(), this.comment);
	}

	/**
	 * Reports a change only when both sides have a comment with content; adding or removing a
	 * comment gives false here, while hasDifferentComments would give true.
	 */
	public boolean hasCommentChanged(Moment moment)
	{
		return moment.hasComment() && hasComment() ? hasDifferentComments(moment) : false;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeLong(this.jobOrderID);
		out.writeLong(this.momentID);
		out.writeInt(this.sortOrder);

		out.writeInt(this.state);
		ParcelUtilities.writeNullSafeString(out, this.comment);
	}

	public static final Parcelable.Creator<MomentData> CREATOR = new Parcelable.Creator<MomentData>()
	{
		@Override
		public MomentData createFromParcel(Parcel in)
		{
			return new MomentData(in);
		}

		@Override
		public MomentData[] newArray(int size)
		{
			return new MomentData[size];
		}
	};//CREATOR


	@Override
	public String toString()
	{
		return new StringBuilder(64)
			.append("Moment data; jobOrderID: ").append(this.jobOrderID)
			.append(", momentID: ").append(this.momentID)
			.append(", sortOrder: ").append(this.sortOrder)
			.append(", state: ").append(this.state)
			.append(", comment: ").append(this.comment)
			.toString();
	}


	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass())
			return false;

		MomentData that = (MomentData)o;

		// sortOrder is left out of this comparison, and hashCode leaves it out too, so equal
		// objects still hash alike.
		if(this.jobOrderID != that.jobOrderID)
			return false;
		if(this.momentID != that.momentID)
			return false;
		if(this.state != that.state)
			return false;
		if(this.comment != null ? !this.comment.equals(that.comment) : that.comment != null)
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Each 64-bit ID is folded to an int by XORing its high and low halves before the usual
		// multiply-by-31 mixing; sortOrder is not included.
		int result = (int)(this.jobOrderID ^ (this.jobOrderID >>> 32));
		result = 31 * result + (int)(this.momentID ^ (this.momentID >>> 32));
		result = 31 * result + this.state;
		result = 31 * result + (this.comment != null ? this.comment.hashCode() : 0);
		return result;
	}

}//class MomentData
