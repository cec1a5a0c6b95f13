/*
 * Background work that turns a free-text address into one location with the platform Geocoder and
 * returns the outcome as a GeocodingCompletedEvent. Callers go through the static enqueueWork,
 * which stores the address under ADDRESS_EXTRA_KEY, and handleIntent reads it back from that same
 * key. Each failure path still returns an event instead of propagating, apart from a missing
 * address.
 */
package se.prinerex.android.prinerex.service;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import java.io.IOException;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.foundation.AbstractIntentService;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class GeocodingService extends AbstractIntentService {

	public static final String ADDRESS_EXTRA_KEY = "address";

	private static final String LOG_TAG = GeocodingService.class.getName();
	/**
	 * Job id passed to the platform's enqueueWork together with this service class.
	 */
	private static final int JOB_ID = 1003;

	public static void enqueueWork(Context context, String address) {
		Intent work = new Intent(context, GeocodingService.class);
		work.putExtra(ADDRESS_EXTRA_KEY, address);
		enqueueWork(context, GeocodingService.class, JOB_ID, work);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		InjectorHolder.getInstance().getInjector().inject(this);
	}

	@Override
	protected Object handleIntent(Intent intent) {
		String address = intent.getStringExtra(ADDRESS_EXTRA_KEY);
		// A missing address is treated as a caller error and thrown, not reported through an
		// event.
		if (address == null)
			throw new IllegalArgumentException("GeocodingService has to have an address for the ADDRESS_EXTRA_KEY ("
					+ ADDRESS_EXTRA_KEY + ") key!");

		Geocoder geocoder = new Geocoder(this);
		try {
			// maxResults of 1 limits the lookup to a single candidate; a null result below is
			// reported as a failure without a network error.
			Address location = CollectionUtilities.getOnlyObject(geocoder.getFromLocationName(address, 1));
			if (location == null)
				return new GeocodingCompletedEvent();
			else
				return new GeocodingCompletedEvent(location);

		} catch (IOException e) {
			// An IOException from the Geocoder is treated as a network problem, so the returned
			// event has encounteredNetworkError true.
			Log.e(LOG_TAG, "Failed geocoding (IOException)!", e);
			return new GeocodingCompletedEvent(true);
		} catch (Exception e) {
			// Any other failure gives a plain failure event with the network flag left false.
			Log.e(LOG_TAG, "Failed geocoding!", e);
			return new GeocodingCompletedEvent();
		}
	}

}
