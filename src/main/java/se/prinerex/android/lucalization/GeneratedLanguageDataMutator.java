/*
 * Holds editable copies of the seven fields of a GeneratedLanguageData. An instance is built only
 * from an existing record, through GeneratedLanguageData.mutable() or the array mutator's add(),
 * and changes stay local until mutate() is called. Setters return the mutator itself, so calls can
 * be chained before building the new record.
 */
package se.prinerex.android.lucalization;

public final class GeneratedLanguageDataMutator implements ILanguageDataMutator {
    private String identifier;
    private String languageIdentifier;
    private String countryIdentifier;
    private String name;
    private int version;

    private boolean bundled;
    private String remoteFlagURL;

    /**
     * Package-private, so outside code gets a mutator only from an existing record; the field
     * values are copied, and later setter calls do not touch the source record.
     */
    GeneratedLanguageDataMutator(GeneratedLanguageData data){
        this.identifier = data.identifier;
        this.languageIdentifier = data.languageIdentifier;
        this.countryIdentifier = data.countryIdentifier;
        this.name = data.name;
        this.version = data.version;
        this.bundled = data.bundled;
        this.remoteFlagURL = data.remoteFlagURL;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Returns this mutator typed as the interface, so chained calls keep working through
     * ILanguageDataMutator.
     */
    public ILanguageDataMutator setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public String getLanguageIdentifier() {
        return languageIdentifier;
    }

    public ILanguageDataMutator setLanguageIdentifier(String languageIdentifier) {
        this.languageIdentifier = languageIdentifier;
        return this;
    }

    public String getCountryIdentifier() {
        return countryIdentifier;
    }

    public ILanguageDataMutator setCountryIdentifier(String countryIdentifier) {
        this.countryIdentifier = countryIdentifier;
        return this;
    }

    public String getName() {
        return name;
    }

    public ILanguageDataMutator setName(String name) {
        this.name = name;
        return this;
    }

    public int getVersion() {
        return version;
    }

    public ILanguageDataMutator setVersion(int version) {
        this.version = version;
        return this;
    }

    public boolean isBundled() {
        return bundled;
    }

    public ILanguageDataMutator setBundled(boolean bundled) {
        this.bundled = bundled;
        return this;
    }

    public String getRemoteFlagURL() {
        return remoteFlagURL;
    }

    public ILanguageDataMutator setRemoteFlagURL(String remoteFlagURL) {
        this.remoteFlagURL = remoteFlagURL;
        return this;
    }

    /**
     * Creates a new immutable record from the current field values; the mutator stays usable, and
     * each call returns a separate but equal instance while no setter runs in between.
     */
    public GeneratedLanguageData mutate(){
        return new GeneratedLanguageData(identifier, languageIdentifier, countryIdentifier, name, version, bundled, remoteFlagURL);
    }
}
