/*
 * Holds one immutable time bank entry (id, name, quantity, unit) that can be written to and read
 * back from an Android Parcel. Changes never alter an existing object. Instead, mutable() copies
 * the four fields into a GeneratedTimeBankDataMutator, and its mutate() builds a new instance. The
 * byte encodings of name and unit are computed on the first request, using Utilities.CHARSET, and
 * cached here.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.persistence.Utilities;

public final class GeneratedTimeBankData
implements
	ITimeBankData
{
	GeneratedTimeBankData (
		final long id,
		final String name,
		final double quantity,
		final String unit)
	{
		this.id = id;
		this.name = name;
		this.quantity = quantity;
		this.unit = unit;
	}
	
	@Override
	public final long getId ()
	{
		return id;
	}
	
	@Override
	public final String getName ()
	{
		return name;
	}
	
	@Override
	public final double getQuantity ()
	{
		return quantity;
	}
	
	@Override
	public final String getUnit ()
	{
		return unit;
	}

	
	
	
	
	

	
	/**
	 * Stays null until the first getNameData call, which fills it. Later calls return the same
	 * array, so writing into it changes what later callers see.
	 */
	private byte[] _nameData;

	byte[] getNameData ()
	{
		if (_nameData == null)
		{
			if (name != null)
			{
				_nameData = name.getBytes (Utilities.CHARSET);
			}
			else
			{
				// A null name gives an empty array rather than null, so getNameData never returns
				// null.
				_nameData = new byte [0];
			}
		}

		return _nameData;
	}

	/**
	 * Works the same way as _nameData, but caches the unit encoding for getUnitData.
	 */
	private byte[] _unitData;

	byte[] getUnitData ()
	{
		if (_unitData == null)
		{
			if (unit != null)
			{
				_unitData = unit.getBytes (Utilities.CHARSET);
			}
			else
			{
				_unitData = new byte [0];
			}
		}

		return _unitData;
	}

	GeneratedTimeBankDataMutator mutable ()
	{
		return new GeneratedTimeBankDataMutator (this);
	}

	
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel (final Parcel p, final int flags)
	{
		// Fields are written in the order id, name, quantity, unit, and the Parcel constructor
		// reads them in that same order. Changing either side alone makes it read the wrong
		// values.
		p.writeLong (id);
		p.writeString (name);
		p.writeDouble (quantity);
		p.writeString (unit);
	}

	public static final Parcelable.Creator<GeneratedTimeBankData> CREATOR = new Parcelable.Creator<GeneratedTimeBankData> ()
	{
		@Override
		public GeneratedTimeBankData createFromParcel (final Parcel p)
		{
			return new GeneratedTimeBankData (p);
		}

		@Override
		public GeneratedTimeBankData[] newArray (final int size)
		{
			return new GeneratedTimeBankData [size];
		}
    };

	GeneratedTimeBankData (final Parcel p)
	{
		this.id = p.readLong ();
		this.name = p.readString ();
		this.quantity = p.readDouble ();
		this.unit = p.readString ();
	}

	final long id;
	final String name;
	final double quantity;
	final String unit;

	
	@Override
	public boolean equals ( Object o )
	{
		if ( this == o )
	{
		return true;
	}
		if ( o == null || getClass () != o.getClass () )
	{
		return false;
	}
		
		GeneratedTimeBankData that = (GeneratedTimeBankData) o;
	
	if ( id != that.id )
	{
		return false;
	}
	// Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0. This matches the
	// doubleToLongBits hash below, so equal objects get equal hashes.
	if ( Double.compare ( that.quantity, quantity ) != 0 )
	{
		return false;
	}
	if ( name != null ? !name.equals ( that.name ) : that.name != null )
	{
		return false;
	}
	if ( unit != null ? !unit.equals ( that.unit ) : that.unit != null )
	{
		return false;
	}
		
		
		return true;
	}

	@Override
	public int hashCode ()
	{
		
		int result;
		
long temp;
// The 64-bit id is folded to 32 bits by xoring its two halves. For example, id 0x100000002 gives 1
// ^ 2 = 3. Each further field is then mixed in with multiplier 31, and null strings count as 0.
result = (int) (id ^ (id >>> 32));
		result = 31 * result + (name != null ? name.hashCode () : 0);
temp = Double.doubleToLongBits (quantity);
result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (unit != null ? unit.hashCode () : 0);
		
		return result;
	}
}
