package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;

/**
 * Class representing an Expense entity.
 *
 */
public class Expense extends AbstractDataObject implements IDatable
{
	/** Creator instance required by {@link Parcelable Parcelable} implementations for creating instances of the class */
	public static final Parcelable.Creator<Expense> CREATOR = new Parcelable.Creator<Expense>()
	{
		/** {@inheritDoc} */
		@Override
		public Expense createFromParcel(Parcel source)
		{
			return new Expense(source);
		}
	
		/** {@inheritDoc} */
		@Override
		public Expense[] newArray(int size)
		{
			return new Expense[size];
		}
	};

	//////////
	// API
	//////////

	/**
	 * Creates an expense instance from the provided {@link Parcel Parcel}.
	 * 
	 * @param source the parcel to read from.
	 */
	public Expense(Parcel source)
	{
		// Base fields come first, then the 13 fields in exactly writeToParcel's order. A mismatch
		// in order or type on either side shifts every later read.
		super(source);
		
		timestamp = source.readLong();
		quantity = source.readDouble();
		unitPrice = source.readDouble();
		comment = ParcelUtilities.readNullSafeString(source);
		attested = ParcelUtilities.readBoolean(source);
		projectID = source.readLong();
		jobOrderID = source.readLong();
		articleID = source.readLong();
		articleName = ParcelUtilities.readNullSafeString(source);
		articleUnit = ParcelUtilities.readNullSafeString(source);
		articleUnitPriceEnabled = ParcelUtilities.readBoolean(source);
		additionalCode = ParcelUtilities.readNullSafeString(source);
		additionalCodesAvailable = ParcelUtilities.readBoolean(source);
	}

	/**
	 * Default constructor.
	 */
	public Expense()
	{
	}

	/**
	 * Sets the timestamp of the expense.
	 * 
	 * @param timestamp the timestamp.
	 */
	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
		this._date = null;
		this._dateTime = null;
	}

	/**
	 * Gets the timestamp of the expense.
	 * 
	 * @return the timestamp.
	 */
	@Override
	public long getTimestamp()
	{
		return timestamp;
	}
	
	/**
	 * Sets the timestamp of the expense using a Date instance.
	 * 
	 * @param date a Date instance.
	 */
	public void applyDate(Date date)
	{
		if (date == null)
			return;

		// The caller's Date object itself is cached, not a copy, so mutating it afterwards changes
		// what getDate() returns but not timestamp. A null date is ignored above, keeping the
		// previous values.
		this._date = date;
		this._dateTime = null;
		// timestamp is milliseconds since the epoch, as Date.getTime() returns; a Date one second
		// after the epoch gives 1000.
		this.timestamp = date.getTime();
	}

	/**
	 * Gets the date of the expense. The date is lazy-loaded from the timestamp and cached.
	 * 
	 * @return a Date instance.
	 */
	@Override
	public Date getDate()
	{
		// Built from timestamp on the first call unless applyDate has already cached a Date; later
		// calls return the same instance.
		if (_date == null)
			_date = new Date(timestamp);
		
		return _date;
	}
	
	/** {@inheritDoc} */
	@Override
	public DateTime getDateTime()
	{
		// Joda's DateTime(long) reads the millisecond timestamp in the default time zone. The
		// instance is built once and reused on later calls.
		if (_dateTime == null)
			_dateTime = new DateTime(timestamp);
		
		return _dateTime;
	}

	/**
	 * Sets the quantity of the expense.
	 * 
	 * @param quantity the quantity.
	 */
	public void setQuantity(double quantity)
	{
		this.quantity = quantity;
	}

	/**
	 * Gets the quantity of the expense.
	 * 
	 * @return the quantity.
	 */
	public double getQuantity()
	{
		return quantity;
	}

	/**
	 * Sets the unit price of the expense.
	 * 
	 * @param unitPrice the unit price.
	 */
	public void setUnitPrice(double unitPrice)
	{
		this.unitPrice = unitPrice;
	}

	/**
	 * Gets the unit price of the expense.
	 * 
	 * @return the unit price.
	 */
	public double getUnitPrice()
	{
		return unitPrice;
	}

	/**
	 * Sets the comment of the expense.
	 * 
	 * @param comment the comment.
	 */
	public void setComment(String comment)
	{
		this.comment = comment;
	}

	/**
	 * Gets the comment of the expense.
	 * 
	 * @return the comment.
	 */
	public String getComment()
	{
		return comment;
	}

	/**
	 * Sets the attested state of the expense.
	 * 
	 * @param attested the attested state.
	 */
	public void setAttested(boolean attested)
	{
		this.attested = attested;
	}

	/**
	 * Checks whether the expense has been attested.
	 * 
	 * @return the attested state.
	 */
	public boolean isAttested()
	{
		return attested;
	}

	/**
	 * Sets the project ID of the expense.
	 * 
	 * @param projectID the project ID.
	 */
	public void setProjectID(long projectID)
	{
		this.projectID = projectID;
	}

	/**
	 * Gets the project ID of the expense.
	 * 
	 * @return the project ID.
	 */
	public long getProjectID()
	{
		return projectID;
	}

	/**
	 * Sets the job order ID of the expense.
	 * 
	 * @param jobOrderID the job order ID.
	 */
	public void setJobOrderID(long jobOrderID)
	{
		this.jobOrderID = jobOrderID;
	}

	/**
	 * Gets the job order ID of the expense.
	 * 
	 * @return the job order ID.
	 */
	public long getJobOrderID()
	{
		return jobOrderID;
	}
	
	/**
	 * Convenience method for creating a minimal {@link JobOrderDescriptor} instance from the essential members of Expense (projectID, jobOrderID, and 
	 * hasAdditionalCodesAvailable).
	 * 
	 * @return a JobOrderDescriptor.
	 */
	public JobOrderDescriptor getJobOrderDescriptor()
	{
		// A new descriptor is created on every call from the current projectID, jobOrderID and
		// additionalCodesAvailable, so later changes to this expense do not reach an existing one.
		return new JobOrderDescriptor(projectID, jobOrderID, additionalCodesAvailable);
	}

	/**
	 * Sets the article ID of the expense.
	 * 
	 * @param articleID the article ID.
	 */
	public void setArticleID(long articleID)
	{
		this.articleID = articleID;
	}
	/**
	 * Gets the article ID of the expense.
	 * 
	 * @return the article ID.
	 */
	public long getArticleID()
	{
		return articleID;
	}

	/**
	 * Sets the article name of the expense.
	 * 
	 * @param articleName the article name.
	 */
	public void setArticleName(String articleName)
	{
		this.articleName = articleName;
	}

	/**
	 * Gets the article name of the expense.
	 * 
	 * @return the article name.
	 */
	public String getArticleName()
	{
		return articleName;
	}

	/**
	 * Sets the unit description of the expense.
	 * 
	 * @param articleUnit the unit.
	 */
	public void setArticleUnit(String articleUnit)
	{
		this.articleUnit = articleUnit;
	}

	/**
	 * Gets the unit description of the expense.
	 * 
	 * @return the unit.
	 */
	public String getArticleUnit()
	{
		return articleUnit;
	}

	/**
	 * Sets whether the article unit price of the expense is enabled.
	 * 
	 * @param articleUnitPriceEnabled the enabled state.
	 */
	public void setArticleUnitPriceEnabled(boolean articleUnitPriceEnabled)
	{
		this.articleUnitPriceEnabled = articleUnitPriceEnabled;
	}

	/**
	 * Checks whether the article unit price of the expense is enabled.
	 * 
	 * @return the enabled state.
	 */
	public boolean isArticleUnitPriceEnabled()
	{
		return articleUnitPriceEnabled;
	}

	/**
	 * Checks whether the additional code of the expense has content.
	 * 
	 * @return true if the additional code has content.
	 */
	public boolean hasAdditionalCode()
	{
		// This checks the code itself; hasAdditionalCodesAvailable reads a separate flag, and
		// nothing here keeps the two consistent.
		return StringUtilities.hasContent(additionalCode);
	}

	/**
	 * Sets the additional code of the expense.
	 * 
	 * @param additionalCode the additional code.
	 */
	public void setAdditionalCode(String additionalCode)
	{
		this.additionalCode = additionalCode;
	}

	/**
	 * Gets the additional code of the expense.
	 * 
	 * @return the additional code.
	 */
	public String getAdditionalCode()
	{
		return additionalCode;
	}

	/**
	 * Sets whether additional codes are available.
	 * 
	 * @param additionalCodesAvailable the availability flag.
	 */
	public void setAdditionalCodesAvailable(boolean additionalCodesAvailable)
	{
		this.additionalCodesAvailable = additionalCodesAvailable;
	}

	/**
	 * Checks whether additional codes are available.
	 * 
	 * @return the availability flag.
	 */
	public boolean hasAdditionalCodesAvailable()
	{
		return additionalCodesAvailable;
	}

	////////////////////
	// AbstractDataObject API
	////////////////////
	
	/** {@inheritDoc} */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		
		dest.writeLong(timestamp);
		dest.writeDouble(quantity);
		dest.writeDouble(unitPrice);
		ParcelUtilities.writeNullSafeString(dest, comment);
		ParcelUtilities.writeBoolean(dest, attested);
		dest.writeLong(projectID);
		dest.writeLong(jobOrderID);
		dest.writeLong(articleID);
		ParcelUtilities.writeNullSafeString(dest, articleName);
		ParcelUtilities.writeNullSafeString(dest, articleUnit);
		ParcelUtilities.writeBoolean(dest, articleUnitPriceEnabled);
		ParcelUtilities.writeNullSafeString(dest, additionalCode);
		ParcelUtilities.writeBoolean(dest, additionalCodesAvailable);
	}
	
	/**
	 * {@inheritDoc} 
 	 */
	@Override
	public String toString()
	{
		return new StringBuilder(128)
			.append(super.toString())
			.append(" - Expense; date: ").append(getDate())
			.append(", quantity: ").append(quantity)
			.append(", unitPrice: ").append(unitPrice)
			.append(", comment: ").append(comment)
			.append(", attested: ").append(attested)
			.append(", projectID: ").append(projectID)
			.append(", jobOrderID: ").append(jobOrderID)
			.append(", articleID: ").append(articleID)
			.append(", articleName: ").append(articleName)
			.append(", articleUnit: ").append(articleUnit)
			.append(", articleUnitPriceEnabled: ").append(articleUnitPriceEnabled)
			.append(", additionalCode: ").append(additionalCode)
			.append(", additionalCodesAvailable: ").append(additionalCodesAvailable)
			.toString();
	}

	/** {@inheritDoc} */
	@Override
	public boolean deepEquals(IDataObject data)
	{
		// data must be an Expense: another type throws ClassCastException and null throws
		// NullPointerException.
		Expense other = (Expense)data;
		
		if (timestamp != other.getTimestamp())
			return false;
		
		// Doubles are compared with !=, so a NaN quantity or unitPrice never matches, even against
		// another NaN, while 0.0 matches -0.0.
		if (quantity != other.getQuantity())
			return false;
		
		if (unitPrice != other.getUnitPrice())
			return false;
		
		if (Utilities.safeEquals(comment, other.getComment()) == false)
			return false;
		
		if (attested != other.isAttested())
			return false;
		
		if (projectID != other.getProjectID())
			return false;
		
		if (jobOrderID != other.getJobOrderID())
			return false;
		
		if (articleID != other.getArticleID())
			return false;
		
		if (Utilities.safeEquals(articleName, other.getArticleName()) == false)
			return false;
		
		if (Utilities.safeEquals(articleUnit, other.getArticleUnit()) == false)
			return false;
		
		if (articleUnitPriceEnabled != other.isArticleUnitPriceEnabled())
			return false;
		
		if (Utilities.safeEquals(additionalCode, other.getAdditionalCode()) == false)
			return false;
		
		if (additionalCodesAvailable != other.hasAdditionalCodesAvailable())
			return false;
		
		return true;
	}

	////////////
	// Members
	////////////
	
	private long timestamp;
	private double quantity;
	private double unitPrice;
	private String comment;
	private boolean attested;
	private long projectID;
	private long jobOrderID;
	private long articleID;
	private String articleName;
	private String articleUnit;
	private boolean articleUnitPriceEnabled;
	private String additionalCode;
	private boolean additionalCodesAvailable;

	////////////
	// Cache - values not written to the parcel
	////////////

	private Date _date;
	/**
	 * _date and _dateTime are filled independently. Neither is parcelled, and deepEquals compares
	 * timestamp instead.
	 */
	private DateTime _dateTime;
}
