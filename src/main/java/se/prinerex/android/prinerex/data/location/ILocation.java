/*
 * Contract for a Parcelable location that has an ID, an address, coordinates, a validity check and
 * a string encoding.
 */
package se.prinerex.android.prinerex.data.location;

import android.os.Parcelable;

public interface ILocation extends Parcelable
{
	long getID();

	boolean isValid();

	String getAddress();

	double getLatitude();

	double getLongitude();

	String encode();
}
