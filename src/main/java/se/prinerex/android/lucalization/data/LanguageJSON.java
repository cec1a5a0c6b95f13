/*
 * A language entry as parsed from JSON, exposing its snake_case fields through ILanguage. getID is
 * its only accessor outside the interface, and isBundled returns false for every instance of this
 * type.
 */
package se.prinerex.android.lucalization.data;

public final class LanguageJSON implements ILanguage {
	private int id;
	private String locale_identifier;
	private String locale_language_identifier;
	private String locale_country_identifier;
	private int version;
	private String localized_name;
	private String flag_png_url;

	public int getID() {
		return this.id;
	}

	@Override
	public String getIdentifier() {
		return this.locale_identifier;
	}

	@Override
	public String getLanguageIdentifier() {
		return this.locale_language_identifier;
	}

	@Override
	public String getCountryIdentifier() {
		return this.locale_country_identifier;
	}

	@Override
	public int getVersion() {
		return this.version;
	}

	@Override
	public String getName() {
		return this.localized_name;
	}

	@Override
	public String getRemoteFlagURL() {
		return this.flag_png_url;
	}

	@Override
	public boolean isBundled() {
		return false;
	}
}
