/*
 * Holds one language that ships with the app, as a fixed set of strings and a version fixed at
 * construction, and offers a linear lookup by identifier over any array of languages.
 */
package se.prinerex.android.lucalization;

import se.prinerex.android.lucalization.data.ILanguage;

public final class BundledLanguage implements ILanguage {
    private final String identifier;
    private final String languageIdentifier;
    private final String countryIdentifier;
    private final String name;
    private final int version;

    public BundledLanguage(String identifier, String languageIdentifier, String countryIdentifier, String name, int version) {
        this.identifier = identifier;
        this.languageIdentifier = languageIdentifier;
        this.countryIdentifier = countryIdentifier;
        this.name = name;
        this.version = version;
    }

    @Override public String getIdentifier(){ return identifier; }
    @Override public String getLanguageIdentifier(){ return languageIdentifier; }
    @Override public String getCountryIdentifier(){ return countryIdentifier; }
    @Override public String getName(){ return name; }
    @Override public int getVersion(){ return version; }

    /**
     * Languages of this class always report themselves as bundled and never have a remote flag
     * URL.
     */
    @Override
    public boolean isBundled() {
        return true;
    }

    @Override
    public String getRemoteFlagURL() {
        return null;
    }

    /**
     * Scans the array in order and returns the first language whose identifier equals the given
     * one, or null when none matches or the array is empty; a null element or an element with a
     * null identifier throws NullPointerException.
     */
    public static ILanguage getLanguage(ILanguage[] languages, String identifier){
        for(ILanguage language:languages){
            if(language.getIdentifier().equals(identifier)){
                return language;
            }
        }
        return null;
    }
}
