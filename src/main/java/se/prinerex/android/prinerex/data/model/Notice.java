/*
 * Holds one message: subject, preview text, a URL, sender, read and important flags, a message
 * type and an owning organization. The timestamp is kept as epoch milliseconds, with a Date view
 * that is built on demand and cleared whenever setTimestamp or applyDate changes the value. Parcel
 * round trips rely on the constructor reading the fields in the exact order writeToParcel writes
 * them, after the base class part. deepEquals compares the content and flags but not the
 * organization or the sender.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.Utilities;

public class Notice
	extends AbstractDataObject
{
	/**
	 * Values for messageType; a new object starts at 0, MESSAGE_TYPE_REGULAR, because no
	 * constructor sets it.
	 */
	public static final int MESSAGE_TYPE_REGULAR = 0;
	
	public static final int MESSAGE_TYPE_COMPLETE_REPORTING = 1;

	// Attributes
	private String subject;
	private String preview;
	private String url;
	/**
	 * Epoch milliseconds; getDate derives its cached Date from this value.
	 */
	private long timestamp;
	private boolean read;
	private boolean important;
	private int messageType;
	private long organizationID;
	private String sender;
	
	// Cache
	private Date _date;
	
	/**
	 * Constructor, taking a {@link Parcel}, as part of the construction process
	 * for a {@link Parcelable}. This constructor must read all values in the same
	 * order as they were written in writeToParcel().
	 */
	public Notice(final Parcel in)
	{
		// Base class fields come first, matching the super call at the start of writeToParcel.
		super(in);
		
		subject = ParcelUtilities.readNullSafeString(in);
		preview = ParcelUtilities.readNullSafeString(in);
		url = ParcelUtilities.readNullSafeString(in);
		timestamp = in.readLong();
		read = ParcelUtilities.readBoolean(in);
		important = ParcelUtilities.readBoolean(in);
		messageType = in.readInt();
		organizationID = in.readLong();
		sender = ParcelUtilities.readNullSafeString(in);
	}
	
	/**
	 * Default constructor.
	 */
	public Notice()
	{
		super();
	}
	
	public void setSubject(final String subject)
	{
		this.subject = subject;
	}
	
	public String getSubject()
	{
		return subject;
	}
	
	public void setPreview(final String preview)
	{
		this.preview = preview;
	}
	
	public String getPreview()
	{
		return preview;
	}
	
	/**
	 * setURL and setUrl write the same field, and getURL and getUrl read it, so either pair gives
	 * the same result.
	 */
	public void setURL(final String url)
	{
		this.url = url;
	}
	
	public String getURL()
	{
		return url;
	}
	
	/**
	 * Set the url.
	 */
	public void setUrl(final String url)
	{
		this.url = url;
	}
	
	public String getUrl()
	{
		return url;
	}
	
	/**
	 * Sets the timestamp from the given date; a null date is ignored.
	 */
	public void applyDate(final Date date)
	{
		if(date == null)
			return;
		// Only the milliseconds are copied and the cache is cleared, so later changes to the
		// caller's Date do not affect this object.
		timestamp = date.getTime();
		_date = null;
	}
	
	public void setTimestamp(final long timestamp)
	{
		this.timestamp = timestamp;
		// Dropping the cache makes the next getDate call build a Date for the new value.
		_date = null;
	}
	
	public long getTimestamp()
	{
		return timestamp;
	}
	
	public Date getDate() {
		// Created from timestamp on the first call and returned again on later calls until the
		// timestamp changes.
		if(_date == null) {
			_date = new Date(timestamp);
		}
		return _date;
	}
	
	public void setRead(final boolean read)
	{
		this.read = read;
	}
	
	public boolean isRead()
	{
		return read;
	}
	
	public void setImportant(final boolean important)
	{
		this.important = important;
	}
	
	public boolean isImportant()
	{
		return important;
	}
	
	public void setMessageType(final int messageType)
	{
		this.messageType = messageType;
	}
	
	public int getMessageType()
	{
		return messageType;
	}
	
	public void setOrganizationID(final long organizationID)
	{
		this.organizationID = organizationID;
	}
	
	public long getOrganizationID()
	{
		return organizationID;
	}

	public void setSender(final String sender)
	{
		this.sender = sender;
	}
	
	public String getSender()
	{
		return sender;
	}
	
	/**
	 * Flatten this object in to a {@link Parcel}.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		// Must mirror the Parcel constructor field for field. A reordering on one side only makes
		// later fields read the wrong bytes.
		super.writeToParcel(dest, flags);
		ParcelUtilities.writeNullSafeString(dest, subject);
		ParcelUtilities.writeNullSafeString(dest, preview);
		ParcelUtilities.writeNullSafeString(dest, url);
		dest.writeLong(timestamp);
		ParcelUtilities.writeBoolean(dest, read);
		ParcelUtilities.writeBoolean(dest, important);
		dest.writeInt(messageType);
		dest.writeLong(organizationID);
		ParcelUtilities.writeNullSafeString(dest, sender);
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.AbstractDataObject#toString()
	 */
	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder(128);
		
		builder.append(super.toString());
		builder.append(" - Notice;");
		builder.append(" subject: ");
		builder.append(subject);
		builder.append(", preview: ");
		builder.append(preview);
		builder.append(", url: ");
		builder.append(url);
		builder.append(", date: ");
		// Calling getDate here fills the Date cache as a side effect.
		builder.append(getDate());
		builder.append(", read: ");
		builder.append(read);
		builder.append(", important: ");
		builder.append(important);
		builder.append(", messageType: ");
		builder.append(messageType);
		builder.append(", organizationID: ");
		builder.append(organizationID);
		builder.append(", sender: ");
		builder.append(sender);
		
		return builder.toString();
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.IDataObject#deepEquals(se.prinerex.android.prinerex.data.IDataObject)
	 */
	@Override
	public boolean deepEquals(final IDataObject dataObject)
	{
		// The cast throws ClassCastException for another type, and a null argument fails on the
		// first getter call. organizationID and sender are not compared, so notices that differ
		// only in those count as equal.
		final Notice notice = (Notice)dataObject;
		
		// read
		if(read != notice.isRead())
			return false;
		
		// subject
		if(!Utilities.safeEquals(subject, notice.getSubject()))
			return false;
		
		// preview
		if(!Utilities.safeEquals(preview, notice.getPreview()))
			return false;
		
		// url
		if(!Utilities.safeEquals(url, notice.getURL()))
			return false;
		
		// timestamp
		if(timestamp != notice.getTimestamp())
			return false;
		
		// important
		if(important != notice.isImportant())
			return false;

		// messageType
		if(messageType != notice.getMessageType())
			return false;
		
		return true;
	}
	
	/**
	 * Necessary creator for a {@link Parcelable}.
	 */
	public static final Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>()
	{
		/**
		 * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
		 */
    	@Override
    	public Notice createFromParcel(Parcel in)
		{
	        // Relies on the Parcel constructor reading the fields in writeToParcel order.
	        return new Notice(in);
	    }
	    
		/**
		 * @see android.os.Parcelable.Creator#newArray(int)
		 */
	    @Override
	    public Notice[] newArray(int size)
	    {
	        return new Notice[size];
	    }
	};
}
