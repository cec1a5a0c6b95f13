/*
 * Edits a GeneratedLucalizationData: scalar fields are copied into plain fields with chaining
 * setters, while the languages are edited through a GeneratedLanguageDataArrayMutator. mutate()
 * combines the current scalars with the array mutator's freshly built languages into a new
 * immutable instance.
 */
package se.prinerex.android.lucalization;

public final class GeneratedLucalizationDataMutator implements ILucalizationDataMutator {
    private String selectedLanguageIdentifier;
    private String defaultCurrencyCode;
    private int bundleVersion;

    private final GeneratedLanguageDataArrayMutator languagesMutator;

    GeneratedLucalizationDataMutator(GeneratedLucalizationData data){
        this.selectedLanguageIdentifier = data.selectedLanguageIdentifier;
        this.defaultCurrencyCode = data.defaultCurrencyCode;
        this.bundleVersion = data.bundleVersion;
        // The languages mutator is created once and kept for the life of this mutator, so every
        // call to getLanguagesMutator returns the same object.
        this.languagesMutator = new GeneratedLanguageDataArrayMutator(data.languages);
    }

    public String getSelectedLanguageIdentifier() {
        return selectedLanguageIdentifier;
    }

    public ILucalizationDataMutator setSelectedLanguageIdentifier(String selectedLanguageIdentifier) {
        this.selectedLanguageIdentifier = selectedLanguageIdentifier;
        return this;
    }

    public String getDefaultCurrencyCode() {
        return defaultCurrencyCode;
    }

    public ILucalizationDataMutator setDefaultCurrencyCode(String defaultCurrencyCode) {
        this.defaultCurrencyCode = defaultCurrencyCode;
        return this;
    }

    public int getBundleVersion() {
        return bundleVersion;
    }

    public ILucalizationDataMutator setBundleVersion(int bundleVersion) {
        this.bundleVersion = bundleVersion;
        return this;
    }

    /**
     * Passing true empties the list before returning it, for callers that rebuild the languages
     * from scratch; false keeps the current entries.
     */
    public GeneratedLanguageDataArrayMutator getLanguagesMutator(boolean clearExistingData){
        if(clearExistingData){
            languagesMutator.clear();
        }
        return languagesMutator;
    }

    public GeneratedLucalizationData mutate(){
        // Rebuilds the languages array on each call, so the result reflects every add, remove or
        // clear done so far.
        return new GeneratedLucalizationData(selectedLanguageIdentifier, defaultCurrencyCode, bundleVersion, languagesMutator.mutate());
    }
}
