package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * Class representing an Education entity.
 *
 */
public class Education extends AbstractDataObject implements ICategorizedType
{
	/** Creator instance required by {@link Parcelable Parcelable} implementations for creating instances of the class */
	public static final Parcelable.Creator<Education> CREATOR = new Parcelable.Creator<Education>()
	{
		/** {@inheritDoc} */
		@Override
		public Education createFromParcel(Parcel source)
		{
			return new Education(source);
		}
	
		/** {@inheritDoc} */
		@Override
		public Education[] newArray(int size)
		{
			return new Education[size];
		}
	};
	
	/** See {@link ICategorizedType}. Value: {@value}. */
	public static final int EDUCATION_CATEGORY = 7;

	//////////
	// API
	//////////

	/**
	 * Creates an education instance from the provided {@link Parcel Parcel}.
	 * 
	 * @param source the parcel to read from.
	 */
	public Education(Parcel source)
	{
		super(source);
		
		// After the base fields come name, organizationID and sortOrder, the same order
		// writeToParcel uses. Changing one side alone misreads every later field.
		name = ParcelUtilities.readNullSafeString(source);
		organizationID = source.readLong();
		sortOrder = source.readInt();
	}

	/**
	 * Default constructor.
	 */
	public Education()
	{
	}

	/**
	 * Sets the name of the education.
	 * 
	 * @param name the name.
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Gets the name of the education.
	 * 
	 * @return the name.
	 */
	@Override
	public String getName()
	{
		return name;
	}
	
	/**
	 * Sets the organization ID of the education.
	 * 
	 * @param organizationID the organization ID.
	 */
	public void setOrganizationID(long organizationID)
	{
		this.organizationID = organizationID;
	}

	/**
	 * Gets the organization ID of the education.
	 * 
	 * @return the organization ID.
	 */
	@Override
	public long getOrganizationID()
	{
		return organizationID;
	}

	/**
	 * Sets the sort order of the education.
	 * 
	 * @param sortOrder the sort order.
	 */
	public void setSortOrder(int sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	/**
	 * Gets the sort order of the education.
	 * 
	 * @return the sort order.
	 */
	public int getSortOrder()
	{
		return sortOrder;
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
		dest.writeLong(organizationID);
		dest.writeInt(sortOrder);
	}

	/**
	 * {@inheritDoc} 
 	 */
	@Override
	public String toString()
	{
		// 32 is only the initial capacity; the builder grows as needed.
		return new StringBuilder(32)
			.append(super.toString())
			.append(" - Education; name: ").append(name)
			.append(", organizationID: ").append(organizationID)
			.append(", sortOrder: ").append(sortOrder)
			.toString();
	}
	
	//////////////////////////
	// ICategorizedType API
	//////////////////////////

	/** {@inheritDoc} */
	@Override
	public int getCategory()
	{
		// Every Education reports the same category, EDUCATION_CATEGORY, whatever its own data
		// holds.
		return EDUCATION_CATEGORY;
	}
	
	/** {@inheritDoc} */
	@Override
	public String getReportingDescription()
	{
		// Always null for an education, so callers of getReportingDescription must handle a null
		// result.
		return null;
	}

	////////////
	// Members
	////////////
	
	private String name;
	private long organizationID;
	private int sortOrder;
}
