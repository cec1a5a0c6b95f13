/*
 * Fluent editor for the stored localization data, whose setters return a mutator for chaining.
 */
package se.prinerex.android.lucalization;

public interface ILucalizationDataMutator {

    int getBundleVersion();

    ILucalizationDataMutator setBundleVersion(int bundleVersion);

    /**
     * update passes true here and then adds each language of the bundled index after writing the
     * new bundle version.
     */
    ILanguageDataArrayMutator getLanguagesMutator(boolean reset);

    String getSelectedLanguageIdentifier();

    ILucalizationDataMutator setSelectedLanguageIdentifier(String selectedLanguageIdentifier);

    String getDefaultCurrencyCode();

    ILucalizationDataMutator setDefaultCurrencyCode(String defaultCurrencyCode);

}
