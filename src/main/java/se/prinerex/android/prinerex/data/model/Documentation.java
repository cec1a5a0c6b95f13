package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.util.BinaryUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;

/**
 * A Documentation instance holding the most crucial fields of a documentation.
 *
 * Compare to {@link DocumentationTemplate}
 *
 * When no ID has been set, {@link #applyJobOrderID(long)} derives one from the job order ID and
 * {@link #getLocalID() the local ID}, which identifies a single Documentation within its job order.
 */
public class Documentation extends AbstractDataObject
{
	/** Creator instance required by {@link Parcelable Parcelable} implementations for creating instances of the class */
	public static final Parcelable.Creator<Documentation> CREATOR = new Parcelable.Creator<Documentation>()
	{
		/** {@inheritDoc} */
		@Override
		public Documentation createFromParcel(Parcel source)
		{
			return new Documentation(source);
		}
	
		/** {@inheritDoc} */
		@Override
		public Documentation[] newArray(int size)
		{
			return new Documentation[size];
		}
	};

	//////////
	// API
	//////////

	/**
	 * Creates a documentation instance from the provided {@link Parcel Parcel}.
	 * 
	 * @param source the parcel to read from.
	 */
	public Documentation(Parcel source)
	{
		// Base-class fields come first in the parcel; writeToParcel calls super first too, so both
		// sides stay aligned.
		super(source);
		
		// Fields are read in exactly the order writeToParcel writes them. Adding, removing or
		// reordering one here without the same change there shifts every later value. localID is
		// not in the parcel, so an instance built here has localID 0.
		name = ParcelUtilities.readNullSafeString(source);
		url = ParcelUtilities.readNullSafeString(source);
		groupName = ParcelUtilities.readNullSafeString(source);
		timestamp = source.readLong();
		pending = ParcelUtilities.readBoolean(source);
		questionCount = source.readInt();
		answeredQuestionCount = source.readInt();
		jobOrderID = source.readLong();
	}

	/**
	 * Default constructor.
	 */
	public Documentation()
	{
	}

	/**
	 * Sets the "localID" that can be used for unique identification of the documentation instance within its job order.
	 * 
	 * @param localID the identification number.
	 */
	public void setLocalID(int localID)
	{
		this.localID = localID;
	}

	/**
	 * Gets the "localID" that can be used for unique identification of the documentation instance within its job order.
	 * 
	 * @return the identification number.
	 */
	public int getLocalID()
	{
		return localID;
	}

	/**
	 * Sets the name of the documentation.
	 * 
	 * @param name the name.
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Gets the name of the documentation.
	 * 
	 * @return the name.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Sets the documentation's URL.
	 * 
	 * @param url the url.
	 */
	public void setURL(String url)
	{
		this.url = url;
	}

	/**
	 * Gets the documentation's URL.
	 * 
	 * @return the url.
	 */
	public String getURL()
	{
		return url;
	}
	
	/**
	 * Sets the documentation's URL. Same as {@link #setURL(String)}.
	 * 
	 * @param url the url.
	 */
	public void setUrl(String url)
	{
		this.url = url;
	}
	

	/**
	 * Gets the documentation's URL. Same as {@link #getURL()}.
	 * 
	 * @return the url.
	 */
	public String getUrl()
	{
		return url;
	}

	/**
	 * Tells whether the documentation is associated with a grouping.
	 * 
	 * @return true if the documentation is associated with a grouping.
	 */
	public boolean hasGroupName()
	{
		return StringUtilities.hasContent(groupName);
	}

	/**
	 * Sets the documentation's grouping name.
	 * 
	 * @param groupName the grouping.
	 */
	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	/**
	 * Gets the documentation's grouping name.
	 * 
	 * @return the grouping.
	 */
	public String getGroupName()
	{
		return groupName;
	}

	/**
	 * Sets the timestamp of the documentation.
	 * 
	 * @param timestamp the timestamp.
	 */
	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	/**
	 * Gets the timestamp of the documentation.
	 * 
	 * @return the timestamp.
	 */
	public long getTimestamp()
	{
		return timestamp;
	}

	/**
	 * Sets the timestamp of the documentation using a Date instance.
	 * 
	 * @param date a Date instance.
	 */
	public void applyDate(Date date)
	{
		if (date == null)
			return;
	
		// A null date is ignored above, leaving the timestamp unchanged. The timestamp is
		// milliseconds since the epoch, as Date.getTime() returns; a Date one second after the
		// epoch gives 1000.
		timestamp = date.getTime();
	}

	/**
	 * Gets the date of the documentation. The date is lazy-loaded from the timestamp and cached.
	 * 
	 * @return a Date instance.
	 */
	public Date getDate()
	{
		// The Date is built from the timestamp on the first call and the same instance is returned
		// afterwards until the timestamp changes. toString also calls getDate(), so logging an
		// instance fills this cache.
		if ((_date == null) || (_date.getTime() != timestamp))
			_date = new Date(timestamp);
	
		return _date;
	}

	/**
	 * Sets the pending state of the documentation.
	 * 
	 * @param pending the pending state.
	 * @see #isPending()
	 */
	public void setPending(boolean pending)
	{
		this.pending = pending;
	}

	/**
	 * Checks whether the documentation is pending.
	 *
	 * @return the pending state.
	 */
	public boolean isPending()
	{
		return pending;
	}

	/**
	 * Sets the number of questions associated with the documentation.
	 * 
	 * @param questionCount the question count.
	 */
	public void setQuestionCount(int questionCount)
	{
		this.questionCount = questionCount;
	}

	/**
	 * Gets the number of questions associated with the documentation.
	 * 
	 * @return the question count.
	 */
	public int getQuestionCount()
	{
		return questionCount;
	}

	/**
	 * Sets the number of answered questions associated with the documentation.
	 * 
	 * @param answeredQuestionCount the answered question count.
	 */
	public void setAnsweredQuestionCount(int answeredQuestionCount)
	{
		this.answeredQuestionCount = answeredQuestionCount;
	}

	/**
	 * Gets the number of answered questions associated with the documentation.
	 * 
	 * @return the answered question count.
	 */
	public int getAnsweredQuestionCount()
	{
		return answeredQuestionCount;
	}

	/**
	 * Sets the job order ID of the documentation. If no ID has been set and a local ID exists, the ID is derived 
	 * from the job order ID and the local ID.
	 * 
	 * @param jobOrderID the job order ID.
	 */
	public void applyJobOrderID(long jobOrderID)
	{
		this.jobOrderID = jobOrderID;
		// The ID is derived only when none is set and a local ID exists. An existing nonzero ID is
		// kept, and with localID 0 only jobOrderID changes. Because localID is not parcelled, a
		// copy created from a parcel never derives an ID here unless setLocalID is called again
		// first.
		if ((getID() == 0) && (localID != 0))
			setID(BinaryUtilities.getCompoundLong(jobOrderID, localID));
	}

	/**
	 * Sets the job order ID of the documentation.
	 * 
	 * @param jobOrderID the job order ID.
	 */
	public void setJobOrderID(long jobOrderID)
	{
		// Unlike applyJobOrderID, this never touches the ID.
		this.jobOrderID = jobOrderID;
	}

	/**
	 * Gets the job order ID of the documentation.
	 * 
	 * @return the job order ID.
	 */
	public long getJobOrderID()
	{
		return jobOrderID;
	}
	
	////////////////////
	// AbstractDataObject API
	////////////////////
	
	/** {@inheritDoc} */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		
		ParcelUtilities.writeNullSafeString(dest, name);
		ParcelUtilities.writeNullSafeString(dest, url);
		ParcelUtilities.writeNullSafeString(dest, groupName);
		dest.writeLong(timestamp);
		ParcelUtilities.writeBoolean(dest, pending);
		dest.writeInt(questionCount);
		dest.writeInt(answeredQuestionCount);
		dest.writeLong(jobOrderID);
	}

	/**
	 * {@inheritDoc} 
 	 */
	@Override
	public String toString()
	{
		return new StringBuilder(128)
			.append(super.toString())
			.append(" - Documentation; name: ").append(name)
			.append(", url: ").append(url)
			.append(", groupName: ").append(groupName)
			.append(", date: ").append(getDate())
			.append(", pending: ").append(pending)
			.append(", questionCount: ").append(questionCount)
			.append(", answeredQuestionCount: ").append(answeredQuestionCount)
			.append(", jobOrderID: ").append(jobOrderID)
			.toString();
	}

	/** {@inheritDoc} */
	@Override
	public boolean deepEquals(IDataObject data)
	{
		// data must be a Documentation: another type throws ClassCastException and null throws
		// NullPointerException. localID is not compared, so instances differing only in it are
		// deep-equal.
		Documentation other = (Documentation)data;
		
		if (Utilities.safeEquals(name, other.getName()) == false)
			return false;
		
		if (Utilities.safeEquals(url, other.getURL()) == false)
			return false;
		
		if (Utilities.safeEquals(groupName, other.getGroupName()) == false)
			return false;
		
		if (timestamp != other.getTimestamp())
			return false;
		
		if (pending != other.isPending())
			return false;
		
		if (questionCount != other.getQuestionCount())
			return false;
		
		if (answeredQuestionCount != other.getAnsweredQuestionCount())
			return false;
		
		if (jobOrderID != other.getJobOrderID())
			return false;
		
		return true;
	}
	
	////////////
	// Members
	////////////
	
	private String name;
	private String url;
	private String groupName;
	private long timestamp;
	private boolean pending;
	private int questionCount;
	private int answeredQuestionCount;
	private long jobOrderID;
	
	/**
	 * Not written to the parcel and not compared in deepEquals; it only matters for deriving the
	 * ID in applyJobOrderID.
	 */
	private int localID;

	////////////
	// Cache - values not written to the parcel
	////////////

	private Date _date;
}
