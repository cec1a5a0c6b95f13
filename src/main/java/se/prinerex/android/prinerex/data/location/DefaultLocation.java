/*
 * A changeable ILocation that holds an ID, an address and a latitude/longitude pair, and can be
 * sent through a Parcel. Validity, encoding and toString are handed to LocationHelper, so the
 * rules stay the same as for other ILocation users of that helper. The copy constructor and set
 * copy field by field from any ILocation. Parcelling writes the ID, address, latitude and
 * longitude in that order, and the parcel constructor must read them back in the same order.
 */
package se.prinerex.android.prinerex.data.location;

import android.os.Parcel;

import se.prinerex.android.prinerex.util.ParcelUtilities;

public class DefaultLocation implements ILocation
{
	private long id;
	private String address;
	private double latitude;
	private double longitude;

	/**
	 * Copies another location; if it is null, set returns early and the fields keep their defaults
	 * (0, null, 0.0, 0.0).
	 */
	public DefaultLocation(ILocation location)
	{
		set(location);
	}

    public DefaultLocation(long id, String address, double latitude, double longitude)
    {
        this.id = id;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public DefaultLocation(Parcel parcel)
	{
        id = parcel.readLong();
        address = ParcelUtilities.readNullSafeString(parcel);
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
	}

    /**
     * Leaves every field at its Java default: ID 0, null address, and both coordinates 0.0.
     */
    public DefaultLocation()
	{
	}

	public void set(ILocation location)
	{
		// A null argument leaves this location unchanged instead of clearing it.
		if (location == null) return;

		setID(location.getID());
		setAddress(location.getAddress());
		setLatitude(location.getLatitude());
		setLongitude(location.getLongitude());
	}

	public void setID(long id)
	{
		this.id = id;
	}

	public long getID()
	{
		return id;
	}

	@Override
	public boolean isValid()
	{
		// Validity depends only on the address; coordinates of 0.0, 0.0 can still be valid.
		return LocationHelper.isValid(this);
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	@Override
	public String getAddress()
	{
		return address;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	@Override
	public String encode()
	{
		return LocationHelper.encode(this);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeLong(id);
        // The address may be null, so it is written with the null-safe helper that pairs with
        // readNullSafeString in the parcel constructor.
        ParcelUtilities.writeNullSafeString(out, address);
        out.writeDouble(latitude);
		out.writeDouble(longitude);
	}

	public static final Creator<DefaultLocation> CREATOR = new Creator<DefaultLocation>()
	{
		@Override
		public DefaultLocation createFromParcel(Parcel source)
		{
			return new DefaultLocation(source);
		}

		@Override
		public DefaultLocation[] newArray(int size)
		{
			return new DefaultLocation[size];
		}
	};

	@Override
	public String toString()
	{
		return LocationHelper.toString(this);
	}

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DefaultLocation location = (DefaultLocation) o;

        if (id != location.id) return false;
        // Double.compare is used instead of ==, so NaN matches NaN and 0.0 differs from -0.0, in
        // line with the bit-based hashing below.
        if (Double.compare(location.latitude, latitude) != 0) return false;
        if (Double.compare(location.longitude, longitude) != 0) return false;
        return !(address != null ? !address.equals(location.address) : location.address != null);

    }

    @Override
    public int hashCode()
    {
        int result;
        long temp;
        result = (int) (id ^ (id >>> 32));
        result = 31 * result + (address != null ? address.hashCode() : 0);
        // Hashes each coordinate's raw bit pattern, folded to an int in the same way as the ID.
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
