/*
 * Holds one mileage reimbursement entry: a timestamp, driven distance, price, outlay type, route
 * addresses, attestation flag, and the owning organization and job order, exposed to outlay
 * handling through IOutlay. Values arrive through setters or the Parcel constructor and leave
 * through writeToParcel. Both write the base class part first and then the fields below in one
 * fixed order. The timestamp is the stored date; the Date and DateTime views are built from it
 * lazily and cached until setTimestamp or applyDate replaces it. deepEquals compares only a chosen
 * subset of the fields.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.outlay.IOutlay;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.Utilities;

public class MileageReimbursement
	extends AbstractDataObject
	implements IOutlay
{
	/**
	 * Values that variant takes through applyOther; setVariant accepts any int without checking
	 * it.
	 */
	public static final int VARIANT_DEFAULT = 0;
	public static final int VARIANT_OUTLAY = 1;
	
	/**
	 * Epoch milliseconds; this is the single source from which getDate and getDateTime are built.
	 */
	private long timestamp;
	private String description;
	private double drivingDistance;
	private double price;
	private long outlayTypeID;
	private String outlayTypeName;
	private boolean outlayTypeIncludeAddresses;
	private String fromAddress;
	private String toAddress;
	private boolean attested;
	private long organizationID;
	private long jobOrderID;
	private int variant;
	private String unit;
	
	/**
	 * Lazily built views of timestamp. They are not written to the Parcel, so a restored object
	 * rebuilds them on first use.
	 */
	private Date _date;
	private DateTime _dateTime;
	
	/**
	 * Constructor, taking a {@link Parcel}, as part of the construction process
	 * for a {@link Parcelable}. This constructor must read all values in the same
	 * order as they were written in writeToParcel().
	 */
	public MileageReimbursement(final Parcel in)
	{
		// The base class part comes first in the parcel, matching writeToParcel, which calls super
		// before writing the fields below.
		super(in);
		
		timestamp = in.readLong();
		description = ParcelUtilities.readNullSafeString(in);
		drivingDistance = in.readDouble();
		price = in.readDouble();
		outlayTypeID = in.readLong();
		outlayTypeName = ParcelUtilities.readNullSafeString(in);
		outlayTypeIncludeAddresses = ParcelUtilities.readBoolean(in);
		fromAddress = ParcelUtilities.readNullSafeString(in);
		toAddress = ParcelUtilities.readNullSafeString(in);
		attested = ParcelUtilities.readBoolean(in);
		organizationID = in.readLong();
		jobOrderID = in.readLong();
		variant = in.readInt();
		unit = ParcelUtilities.readNullSafeString(in);
	}
	
	/**
	 * Default constructor.
	 */
	public MileageReimbursement()
	{
		super();
	}
	
	public void setTimestamp(final long timestamp)
	{
		this.timestamp = timestamp;
		// Both cached views describe the old value, so they are dropped and rebuilt from the new
		// timestamp on next access.
		_date = null;
		_dateTime = null;
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.outlay.IOutlay#getTimestamp()
	 */
	@Override
	public long getTimestamp()
	{
		return timestamp;
	}
	
	public void applyDate(Date date)
	{
		if(date == null)
			return;
		
		// The given instance itself becomes the cached Date, so getDate returns that same object.
		// Only the DateTime is cleared and later rebuilt from the copied milliseconds. A null date
		// leaves every field unchanged.
		_date = date;
		_dateTime = null;
		timestamp = _date.getTime();
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.outlay.IOutlay#getDate()
	 */
	@Override
	public Date getDate()
	{
		// Built once per timestamp; later calls return the same instance until setTimestamp or
		// applyDate replaces it.
		if(_date == null)
			_date = new Date(timestamp);
		
		return _date;
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.outlay.IOutlay#getDateTime()
	 */
	@Override
	public DateTime getDateTime()
	{
		// Built from the same milliseconds as getDate, in Joda's default time zone, and cached
		// until the timestamp changes.
		if(_dateTime == null)
			_dateTime = new DateTime(timestamp);
		
		return _dateTime;
	}
	
	public void setDescription(final String description)
	{
		this.description = description;
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.outlay.IOutlay#getDescription()
	 */
	@Override
	public String getDescription()
	{
		return description;
	}
	
	public void setDrivingDistance(final double drivingDistance)
	{
		this.drivingDistance = drivingDistance;
	}
	
	public double getDrivingDistance()
	{
		return drivingDistance;
	}
	
	public void setPrice(double price)
	{
		this.price = price;
	}
	
	public double getPrice()
	{
		return price;
	}
	
	public void setOutlayTypeID(final long outlayTypeID)
	{
		this.outlayTypeID = outlayTypeID;
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.outlay.IOutlay#getOutlayTypeID()
	 */
	@Override
	public long getOutlayTypeID()
	{
		return outlayTypeID;
	}
	
	public void setOutlayTypeName(final String outlayTypeName)
	{
		this.outlayTypeName = outlayTypeName;
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.outlay.IOutlay#getOutlayTypeName()
	 */
	@Override
	public String getOutlayTypeName()
	{
		return outlayTypeName;
	}
	
	public void setOutlayTypeIncludeAddresses(final boolean outlayTypeIncludeAddresses)
	{
		this.outlayTypeIncludeAddresses = outlayTypeIncludeAddresses;
	}
	
	/**
	 * This getter and getOutlayTypeIncludeAddresses both return the same field.
	 */
	public boolean isOutlayTypeIsIncludingAddresses()
	{
		return outlayTypeIncludeAddresses;
	}
	
	public boolean getOutlayTypeIncludeAddresses()
	{
		return outlayTypeIncludeAddresses;
	}
	
	public void setFromAddress(final String fromAddress)
	{
		this.fromAddress = fromAddress;
	}
	
	public String getFromAddress()
	{
		return fromAddress;
	}
	
	public void setToAddress(final String toAddress)
	{
		this.toAddress = toAddress;
	}
	
	public String getToAddress()
	{
		return toAddress;
	}
	
	public void setAttested(final boolean attested)
	{
		this.attested = attested;
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.outlay.IOutlay#isAttested()
	 */
	@Override
	public boolean isAttested()
	{
		return attested;
	}
	
	public void setOrganizationID(final long organizationID)
	{
		this.organizationID = organizationID;
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.outlay.IOutlay#getOrganizationID()
	 */
	@Override
	public long getOrganizationID()
	{
		return organizationID;
	}
	
	public void setJobOrderID(final long jobOrderID)
	{
		this.jobOrderID = jobOrderID;
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.outlay.IOutlay#getJobOrderID()
	 */
	@Override
	public long getJobOrderID()
	{
		return jobOrderID;
	}

	/**
	 * @return a descriptor for the job order, or null when no job order is set
	 */
	public JobOrderDescriptor getJobOrderDescriptor()
	{
		// Zero or negative IDs mean no job order. For example, 0 gives null, while 42 gives a new
		// descriptor for 42 on every call.
		if(jobOrderID <= 0)
			return null;
		
		return new JobOrderDescriptor(jobOrderID);
	}
	
	public void setVariant(final int variant)
	{
		this.variant = variant;
	}
	
	public int getVariant()
	{
		return variant;
	}
	
	public void applyOther(final boolean other)
	{
		// true maps to VARIANT_OUTLAY (1) and false to VARIANT_DEFAULT (0), overwriting any value
		// set through setVariant.
		if(other)
			variant = VARIANT_OUTLAY;
		else
			variant = VARIANT_DEFAULT;
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.outlay.IOutlay#getQuantity()
	 */
	@Override
	public double getQuantity()
	{
		// The quantity reported through IOutlay is the driven distance itself.
		return drivingDistance;
	}
	
	public void setUnit(final String unit)
	{
		this.unit = unit;
	}
	
	public String getUnit()
	{
		return unit;
	}
	
	/**
	 * Flatten this object in to a {@link Parcel}.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		// The order must match the Parcel constructor field for field. A new field has to go at
		// the same position in both, or every later field is read from the wrong bytes.
		super.writeToParcel(dest, flags);
		
		dest.writeLong(timestamp);
		ParcelUtilities.writeNullSafeString(dest, description);
		dest.writeDouble(drivingDistance);
		dest.writeDouble(price);
		dest.writeLong(outlayTypeID);
		ParcelUtilities.writeNullSafeString(dest, outlayTypeName);
		ParcelUtilities.writeBoolean(dest, outlayTypeIncludeAddresses);
		ParcelUtilities.writeNullSafeString(dest, fromAddress);
		ParcelUtilities.writeNullSafeString(dest, toAddress);
		ParcelUtilities.writeBoolean(dest, attested);
		dest.writeLong(organizationID);
		dest.writeLong(jobOrderID);
		dest.writeInt(variant);
		ParcelUtilities.writeNullSafeString(dest, unit);
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.AbstractDataObject#toString()
	 */
	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder(128);
		builder.append(super.toString());
		builder.append(" - MileageReimbursement; date: ");
		// Going through getDate fills the Date cache as a side effect.
		builder.append(getDate());
		builder.append(", description: ");
		builder.append(description);
		builder.append(", drivingDistance: ");
		builder.append(drivingDistance);
		builder.append(", price: ");
		builder.append(price);
		builder.append(", outlayTypeID: ");
		builder.append(outlayTypeID);
		builder.append(", outlayTypeIncludeAddresses: ");
		builder.append(outlayTypeIncludeAddresses);
		builder.append(", fromAddress: ");
		builder.append(fromAddress);
		builder.append(", toAddress: ");
		builder.append(toAddress);
		builder.append(", attested: ");
		builder.append(attested);
		builder.append(", organizationID: ");
		builder.append(organizationID);
		builder.append(", jobOrderID: ");
		builder.append(jobOrderID);
		builder.append(", variant: ");
		builder.append(variant);
		builder.append(", unit: ");
		builder.append(unit);
		
		return builder.toString();
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.IDataObject#deepEquals(se.prinerex.android.prinerex.data.IDataObject)
	 */
	@Override
	public boolean deepEquals(final IDataObject dataObject)
	{
		// The cast throws ClassCastException for any other type, and a null argument fails on the
		// first getter call. Only timestamp, description, distance, price, outlay type ID, both
		// addresses, attestation, organization and job order are compared. outlayTypeName, the
		// include-addresses flag, variant and unit may differ between objects reported equal.
		// Doubles are compared with !=, so a NaN distance or price never matches.
		final MileageReimbursement mileageReimbursement = (MileageReimbursement)dataObject;
		
		// timestamp
		if(timestamp != mileageReimbursement.getTimestamp())
			return false;
		
		// description
		if(!Utilities.safeEquals(description, mileageReimbursement.getDescription()))
			return false;
		
		// drivingDistance
		if(drivingDistance != mileageReimbursement.getDrivingDistance())
			return false;
		
		// price
		if(price != mileageReimbursement.getPrice())
			return false;
		
		// outlayTypeID
		if(outlayTypeID != mileageReimbursement.getOutlayTypeID())
			return false;
		
		// fromAddress
		if(!Utilities.safeEquals(fromAddress, mileageReimbursement.getFromAddress()))
			return false;

		// toAddress
		if(!Utilities.safeEquals(toAddress, mileageReimbursement.getToAddress()))
			return false;
		
		// attested
		if(attested != mileageReimbursement.isAttested())
			return false;
		
		// organizationID
		if(organizationID != mileageReimbursement.getOrganizationID())
			return false;
		
		// jobOrderID
		if(jobOrderID != mileageReimbursement.getJobOrderID())
			return false;
		
		return true;
	}
	
	/**
	 * @see se.prinerex.android.prinerex.data.outlay.IOutlay#getOutlayVariant()
	 */
	@Override
	public int getOutlayVariant()
	{
		// Returns VARIANT_OUTLAY for every instance, independent of the variant field set through
		// setVariant or applyOther.
		return VARIANT_OUTLAY;
	}
	
	/**
	 * Necessary creator for a {@link Parcelable}.
	 */
	public static final Parcelable.Creator<MileageReimbursement> CREATOR = new Parcelable.Creator<MileageReimbursement>()
	{
		/**
		 * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
		 */
    	@Override
    	public MileageReimbursement createFromParcel(Parcel in)
		{
	        // Rebuilds through the Parcel constructor, so createFromParcel depends on the read
	        // order there.
	        return new MileageReimbursement(in);
	    }
	    
		/**
		 * @see android.os.Parcelable.Creator#newArray(int)
		 */
	    @Override
	    public MileageReimbursement[] newArray(int size)
	    {
	        return new MileageReimbursement[size];
	    }
	};
}
