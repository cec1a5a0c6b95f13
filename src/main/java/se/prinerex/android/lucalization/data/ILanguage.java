/*
 * Read-only description of a language: locale identifiers, version, display name, remote flag URL
 * and bundling.
 */
package se.prinerex.android.lucalization.data;

public interface ILanguage {
	public String getIdentifier();
	public String getLanguageIdentifier();
	public String getCountryIdentifier();
	public int getVersion();
	public String getName();
	public String getRemoteFlagURL();
	public boolean isBundled();
}
