/*
 * Keeps a single profile in SharedPreferences, one string per field, so it can be read back
 * through the IProfile getters after the object is gone. set copies a whole profile through one
 * editor and one apply, while each setter writes its one key on its own. Coordinates are stored as
 * decimal text and parsed back, giving 0 when absent or unparsable. getLocation builds a
 * DefaultLocation from the stored address and coordinates and keeps it in memory; set, setLocation
 * and reset drop it so the next call rebuilds from the new values.
 */
package se.prinerex.android.prinerex.data.profile;

import android.content.SharedPreferences;

import se.prinerex.android.prinerex.data.location.DefaultLocation;
import se.prinerex.android.prinerex.data.location.ILocation;

public class CacheBasedProfile implements IProfile {
	/**
	 * Keys under which each field is stored as a String; renaming one leaves earlier stored values
	 * unread, since the getter then finds no entry and returns null.
	 */
	private static final String FIRST_NAME_KEY = "firstName";
	private static final String LAST_NAME_KEY = "lastName";
	private static final String FULL_NAME_KEY = "fullName";
	private static final String EMAIL_KEY = "email";
	private static final String PHONE_NUMBER_KEY = "phoneNumber";
	private static final String ALLERGIES_KEY = "allergies";
	private static final String BLOOD_TYPE_KEY = "bloodType";
	private static final String THUMBNAIL_URL_KEY = "thumbnailURL";
	private static final String ADDRESS_KEY = "address";
	private static final String LATITUDE_KEY = "latitude";
	private static final String LONGITUDE_KEY = "longitude";
	private static final String RELATIVE_FIRST_NAME_KEY = "relativeFirstName";
	private static final String RELATIVE_LAST_NAME_KEY = "relativeLastName";
	private static final String RELATIVE_EMAIL_KEY = "relativeEmailKey";
	private static final String RELATIVE_PHONE_NUMBER_KEY = "relativePhoneNumber";

	/**
	 * Preferences backing every field; apart from the cached location, no profile value is held in
	 * this object itself.
	 */
	private final SharedPreferences cache;
	/**
	 * Location built from the stored address and coordinates on first getLocation. It stays until
	 * set, setLocation or reset sets it back to null.
	 */
	private ILocation _location;

	public CacheBasedProfile(SharedPreferences cache) {
		this.cache = cache;
	}
	
	/**
	 * Writes all fields of another profile through one editor and a single apply, so the in-memory
	 * preferences take the new values together; a null profile returns before anything is written.
	 */
	public void set(IProfile profile) {
		if(profile == null) {
			return;
		}

		SharedPreferences.Editor editor = cache.edit()
			.putString(FIRST_NAME_KEY, profile.getFirstName())
			.putString(LAST_NAME_KEY, profile.getLastName())
			.putString(FULL_NAME_KEY, profile.getFullName())
			.putString(EMAIL_KEY, profile.getEmail())
			.putString(PHONE_NUMBER_KEY, profile.getPhoneNumber())
			.putString(ALLERGIES_KEY, profile.getAllergies())
			.putString(BLOOD_TYPE_KEY, profile.getBloodType())
			.putString(THUMBNAIL_URL_KEY, profile.getThumbnailURL());

		// Dropped before the new coordinates go in so the next getLocation builds from them
		// instead of returning the old object.
		_location = null;
		// A null location writes null for address, latitude and longitude, which SharedPreferences
		// treats as removing those keys; getLatitude and getLongitude then return 0.
		putLocation(editor, profile.getLocation());

		editor.putString(RELATIVE_FIRST_NAME_KEY, profile.getRelativeFirstName())
			.putString(RELATIVE_LAST_NAME_KEY, profile.getRelativeLastName())
			.putString(RELATIVE_EMAIL_KEY, profile.getRelativeEmail())
			.putString(RELATIVE_PHONE_NUMBER_KEY, profile.getRelativePhoneNumber())
			.apply();
	}

	public void setFirstName(String firstName) {
		cache.edit().putString(FIRST_NAME_KEY, firstName).apply();
	}

	@Override public String getFirstName() {
		return cache.getString(FIRST_NAME_KEY, null);
	}

	public void setLastName(String lastName) {
		cache.edit().putString(LAST_NAME_KEY, lastName).apply();
	}

	@Override public String getLastName() {
		return cache.getString(LAST_NAME_KEY, null);
	}

	public void setFullName(String fullName) {
		cache.edit().putString(FULL_NAME_KEY, fullName).apply();
	}

	@Override public String getFullName() {
		return cache.getString(FULL_NAME_KEY, null);
	}

	public void setEmail(String email) {
		cache.edit().putString(EMAIL_KEY, email).apply();
	}

	@Override public String getEmail() {
		return cache.getString(EMAIL_KEY, null);
	}

	public void setPhoneNumber(String phoneNumber) {
		cache.edit().putString(PHONE_NUMBER_KEY, phoneNumber).apply();
	}

	@Override public String getPhoneNumber() {
		return cache.getString(PHONE_NUMBER_KEY, null);
	}

	public void setAllergies(String allergies) {
		cache.edit().putString(ALLERGIES_KEY, allergies).apply();
	}

	@Override public String getAllergies() {
		return cache.getString(ALLERGIES_KEY, null);
	}

	public void setBloodType(String bloodType) {
		cache.edit().putString(BLOOD_TYPE_KEY, bloodType).apply();
	}

	@Override public String getBloodType() {
		return cache.getString(BLOOD_TYPE_KEY, null);
	}
	
	public void setThumbnailURL(String thumbnailURL) {
		cache.edit().putString(THUMBNAIL_URL_KEY, thumbnailURL).apply();
	}
	
	@Override public String getThumbnailURL() {
		return cache.getString(THUMBNAIL_URL_KEY, null);
	}

	@Override public ILocation getLocation() {
		if(_location == null) {
			_location = createLocation();
		}

		return _location;
	}

	/**
	 * Reads the three location keys afresh each time it runs; missing coordinates come back as 0
	 * and a missing address as null.
	 */
	private ILocation createLocation() {
		DefaultLocation location = new DefaultLocation();

		location.setAddress(getAddress());
		location.setLatitude(getLatitude());
		location.setLongitude(getLongitude());

		return location;
	}

	/**
	 * Unlike set, a null location here is ignored and the stored address and coordinates stay as
	 * they were.
	 */
	public void setLocation(ILocation location) {
		if(location == null) {
			return;
		}
		
		SharedPreferences.Editor editor = cache.edit();
		putLocation(editor, location).apply();
		// Cleared after the write is applied so the next getLocation reflects the new values.
		_location = null;
	}

	/**
	 * Adds the three location keys to the given editor without applying, so the caller decides
	 * when the batch is committed, and returns that editor for chaining. Example: latitude 59.33
	 * is stored as the text 59.33.
	 */
	private SharedPreferences.Editor putLocation(SharedPreferences.Editor editor, ILocation location) {
		String address = null;
		String latitude = null;
		String longitude = null;

		if(location != null) {
			address = location.getAddress();
			latitude = String.valueOf(location.getLatitude());
			longitude = String.valueOf(location.getLongitude());
		}
		
		return editor.putString(ADDRESS_KEY, address)
			.putString(LATITUDE_KEY, latitude)
			.putString(LONGITUDE_KEY, longitude);
	}

	public void setAddress(String address) {
		cache.edit().putString(ADDRESS_KEY, address).apply();
	}

	public String getAddress() {
		return cache.getString(ADDRESS_KEY, null);
	}

	public void setLatitude(double latitude) {
		cache.edit().putString(LATITUDE_KEY, String.valueOf(latitude)).apply();
	}

	/**
	 * Parses the stored text back to a double; a missing key or text that does not parse, such as
	 * abc, yields 0, so a stored 0 cannot be told apart from no value.
	 */
	public double getLatitude() {
		String value = cache.getString(LATITUDE_KEY, null);

		if(value == null) {
			return 0;
		}

		try {
			return Double.parseDouble(value);
		} catch(Exception x) {
			return 0;
		}
	}

	public void setLongitude(double longitude) {
		cache.edit().putString(LONGITUDE_KEY, String.valueOf(longitude)).apply();
	}

	/**
	 * Same rules as getLatitude: absent or unparsable text gives 0.
	 */
	public double getLongitude() {
		String value = cache.getString(LONGITUDE_KEY, null);

		if(value == null) {
			return 0;
		}

		try {
			return Double.parseDouble(value);
		} catch(Exception x) {
			return 0;
		}
	}

	public void setRelativeFirstName(String relativeFirstName) {
		cache.edit().putString(RELATIVE_FIRST_NAME_KEY, relativeFirstName).apply();
	}

	@Override public String getRelativeFirstName() {
		return cache.getString(RELATIVE_FIRST_NAME_KEY, null);
	}

	public void setRelativeLastName(String relativeLastName) {
		cache.edit().putString(RELATIVE_LAST_NAME_KEY, relativeLastName).apply();
	}

	@Override public String getRelativeLastName() {
		return cache.getString(RELATIVE_LAST_NAME_KEY, null);
	}

	public void setRelativeEmail(String relativeEmail) {
		cache.edit().putString(RELATIVE_EMAIL_KEY, relativeEmail).apply();
	}

	@Override public String getRelativeEmail() {
		return cache.getString(RELATIVE_EMAIL_KEY, null);
	}

	public void setRelativePhoneNumber(String relativePhoneNumber) {
		cache.edit().putString(RELATIVE_PHONE_NUMBER_KEY, relativePhoneNumber).apply();
	}

	@Override public String getRelativePhoneNumber() {
		return cache.getString(RELATIVE_PHONE_NUMBER_KEY, null);
	}


	/**
	 * Always true because getLocation always returns an object, with a null address and 0
	 * coordinates when nothing is stored.
	 */
	@Override public boolean hasLocation() {
		return true;
	}

	@Override public String toString() {
		return ProfileHelper.toString(this);
	}

	/**
	 * Clears every entry in the preferences file, not only the keys listed above, then drops the
	 * cached location.
	 */
	public void reset() {
		cache.edit().clear().apply();
		_location = null;
	}
}
