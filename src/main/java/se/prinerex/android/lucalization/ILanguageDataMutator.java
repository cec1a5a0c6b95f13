/*
 * Fluent editor for one stored language entry; each setter returns a mutator so field assignments
 * can be chained.
 */
package se.prinerex.android.lucalization;

public interface ILanguageDataMutator {

    String getIdentifier();

    ILanguageDataMutator setIdentifier(String identifier);

    String getLanguageIdentifier();

    ILanguageDataMutator setLanguageIdentifier(String languageIdentifier);

    String getCountryIdentifier();

    ILanguageDataMutator setCountryIdentifier(String countryIdentifier);

    String getName();

    ILanguageDataMutator setName(String name);

    int getVersion();

    ILanguageDataMutator setVersion(int version);

    boolean isBundled();

    /**
     * update sets this to true on every language it copies from the bundled index, so loadBundle
     * later reads that language from assets.
     */
    ILanguageDataMutator setBundled(boolean bundled);

    String getRemoteFlagURL();

    ILanguageDataMutator setRemoteFlagURL(String remoteFlagURL);

}
