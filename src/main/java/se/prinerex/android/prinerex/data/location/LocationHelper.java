/*
 * Static helpers shared by ILocation implementations for the validity check, coordinate encoding,
 * debug text and equality. The private constructor prevents creating instances.
 */
package se.prinerex.android.prinerex.data.location;

import java.util.Locale;

import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;

public class LocationHelper
{
	private LocationHelper()
	{
	}

	public static boolean isValid(ILocation location)
	{
		// Rejects an empty address and also the literal text "null"; getAddress is called twice,
		// once for each check.
		return StringUtilities.hasContent(location.getAddress()) && !location.getAddress()
				.equals("null");
	}

	/**
	 * Produces "latitude,longitude" with six decimals; for example, 59.3293 and 18.0686 give
	 * "59.329300,18.068600".
	 */
	public static String encode(ILocation location)
	{
        /*
         * %f format must be applied with a locale that uses period as decimal separator!
         */
		return String.format(Locale.ENGLISH, "%f,%f", location.getLatitude(),
							 location.getLongitude());
	}

	public static String toString(ILocation location)
	{
		return toString(location, null);
	}

	public static String toString(ILocation location, String messagePrefix)
	{
		StringBuilder builder = new StringBuilder(128);
		if (messagePrefix != null)
		{
			// The optional prefix is separated from the rest of the text by " - ".
			builder.append(messagePrefix).append(" - ");
		}
		builder.append(location.getClass().getName());
		builder.append("; id: ").append(location.getID());
		builder.append(", address: ").append(location.getAddress());
		builder.append(", latitude: ").append(location.getLatitude());
		builder.append(", longitude: ").append(location.getLongitude());

		return builder.toString();
	}

	/**
	 * Unlike DefaultLocation.equals, this ignores the ID and compares coordinates with ==, so two
	 * NaN coordinates count as different. Two null locations count as equal.
	 */
	public static boolean equals(ILocation location1, ILocation location2)
	{
		if (location1 == null) return location2 == null;
		if (location2 == null) return false;

		if (location1.getLatitude() != location2.getLatitude()) return false;
		if (location1.getLongitude() != location2.getLongitude()) return false;
		if (!Utilities.safeEquals(location1.getAddress(),
								  location2.getAddress())) return false;

		return true;
	}
}
