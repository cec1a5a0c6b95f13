/*
 * Carries the outcome of one geocoding lookup: either a found address, which passes true to the
 * base event, or no address, which passes false and records whether the failure came from a
 * network error.
 */
package se.prinerex.android.prinerex.service;

import android.location.Address;

import se.prinerex.android.prinerex.event.AbstractActionEvent;

public class GeocodingCompletedEvent extends AbstractActionEvent {

	private final Address address;
	private boolean networkError;

	public GeocodingCompletedEvent(Address address) {
		super(true);
		this.address = address;
	}
	
	public GeocodingCompletedEvent(boolean networkError) {
		super(false);
		this.address = null;
		this.networkError = networkError;
	}
	
	/**
	 * The no-argument form is a failure without a network error, so getAddress returns null and
	 * encounteredNetworkError returns false.
	 */
	public GeocodingCompletedEvent() {
		this(false);
	}

	public Address getAddress() {
		return address;
	}
	
	public boolean encounteredNetworkError() {
		return networkError;
	}

	@Override
	public String toString() {
		return super.toString() + " - Geocoding completed event; address: " + address;
	}

}
