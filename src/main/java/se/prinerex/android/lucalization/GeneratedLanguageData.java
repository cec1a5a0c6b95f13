/*
 * Stores one language record as public final fields and offers it in three ways: plain getters,
 * lazily cached byte encodings of each string field, and Android Parcel round-tripping. Changes go
 * through mutable(), which copies the fields into a GeneratedLanguageDataMutator whose mutate()
 * builds a new instance, so an existing instance is never altered. equals and hashCode compare all
 * seven fields, so a parcel round trip or a mutator round trip with no edits gives an equal
 * object.
 */
package se.prinerex.android.lucalization;

/**
 * This object represents an immutable ILanguageData object.
 *
 * GeneratedLanguageData is Parcelable.
 */
public final class GeneratedLanguageData implements ILanguageData, android.os.Parcelable {

    public final String identifier;
    public final String languageIdentifier;
    public final String countryIdentifier;
    public final String name;

    public final int version;

    public final boolean bundled;
    public final String remoteFlagURL;

    public GeneratedLanguageData(String identifier, String languageIdentifier, String countryIdentifier, String name, int version, boolean bundled, String remoteFlagURL) {
        this.identifier = identifier;
        this.languageIdentifier = languageIdentifier;
        this.countryIdentifier = countryIdentifier;
        this.name = name;
        this.version = version;
        this.bundled = bundled;
        this.remoteFlagURL = remoteFlagURL;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getLanguageIdentifier() {
        return languageIdentifier;
    }

    public String getCountryIdentifier() {
        return countryIdentifier;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    public boolean isBundled() {
        return bundled;
    }

    public String getRemoteFlagURL() {
        return remoteFlagURL;
    }

    /**
     * Caches for the encoded forms of the string fields; they start null and are filled on first
     * request, so each encoding is computed at most once per instance under single-threaded use.
     */
    private byte[] _identifierData;
    private byte[] _languageIdentifierData;
    private byte[] _countryIdentifierData;
    private byte[] _nameData;

    private byte[] _remoteFlagURLData;

    /**
     * Encodes identifier with the persistence CHARSET on first call and returns the same array on
     * later calls; a null identifier yields an empty array, so callers never get null.
     */
    public byte[] getIdentifierData() {
        if(_identifierData == null){
            if(identifier != null){
                _identifierData = identifier.getBytes(se.prinerex.android.persistence.Utilities.CHARSET);
            } else {
                // The empty array also marks the cache as filled, so a null field is not checked
                // again.
                _identifierData = new byte[0];
            }
        }
        return _identifierData;
    }

    public byte[] getLanguageIdentifierData() {
        if(_languageIdentifierData == null){
            if(languageIdentifier != null){
                _languageIdentifierData = languageIdentifier.getBytes(se.prinerex.android.persistence.Utilities.CHARSET);
            } else {
                _languageIdentifierData = new byte[0];
            }
        }
        return _languageIdentifierData;
    }

    public byte[] getCountryIdentifierData() {
        if(_countryIdentifierData == null){
            if(countryIdentifier != null){
                _countryIdentifierData = countryIdentifier.getBytes(se.prinerex.android.persistence.Utilities.CHARSET);
            } else {
                _countryIdentifierData = new byte[0];
            }
        }
        return _countryIdentifierData;
    }

    public byte[] getNameData() {
        if(_nameData == null){
            if(name != null){
                _nameData = name.getBytes(se.prinerex.android.persistence.Utilities.CHARSET);
            } else {
                _nameData = new byte[0];
            }
        }
        return _nameData;
    }

    public byte[] getRemoteFlagURLData() {
        if(_remoteFlagURLData == null){
            if(remoteFlagURL != null){
                _remoteFlagURLData = remoteFlagURL.getBytes(se.prinerex.android.persistence.Utilities.CHARSET);
            } else {
                _remoteFlagURLData = new byte[0];
            }
        }
        return _remoteFlagURLData;
    }

    /**
     * Starts an edit: the returned mutator holds copies of these field values, and this instance
     * stays unchanged whatever is set on it.
     */
    public GeneratedLanguageDataMutator mutable(){
        return new GeneratedLanguageDataMutator(this);
    }

    // region Parcelable implementation

    GeneratedLanguageData(android.os.Parcel in){
        // Fields must be read in exactly the order writeToParcel writes them (four strings, int,
        // byte, string); reordering either side shifts every later value.
        this.identifier = in.readString();
        this.languageIdentifier = in.readString();
        this.countryIdentifier = in.readString();
        this.name = in.readString();
        this.version = in.readInt();
        // Only the byte 1 counts as true, which matches writeToParcel writing 1 or 0.
        this.bundled = in.readByte() == 1;
        this.remoteFlagURL = in.readString();
    }

    public int describeContents(){ return 0; }
    public void writeToParcel(android.os.Parcel out, int flags){
        out.writeString(identifier);
        out.writeString(languageIdentifier);
        out.writeString(countryIdentifier);
        out.writeString(name);
        out.writeInt(version);
        // Parcel has no boolean writer used here, so the flag travels as a single byte.
        out.writeByte((byte)(bundled ? 1 : 0));
        out.writeString(remoteFlagURL);
    }

    /**
     * Android finds this field by name when unparcelling; createFromParcel delegates to the Parcel
     * constructor above.
     */
    public static final android.os.Parcelable.Creator<GeneratedLanguageData> CREATOR = new android.os.Parcelable.Creator<GeneratedLanguageData>() {
        public GeneratedLanguageData createFromParcel(android.os.Parcel in){
            return new GeneratedLanguageData(in);
        }

        public GeneratedLanguageData[] newArray(int size){
            return new GeneratedLanguageData[size];
        }
    };

    // endregion Parcelable implementation

    @Override
    public boolean equals(Object o){
        if(this == o){ return true; }
        // Comparing exact classes means an instance is never equal to another ILanguageData
        // implementation with the same values.
        if(o == null || getClass() != o.getClass()){ return false; }

        GeneratedLanguageData s = (GeneratedLanguageData)o;
        if(version != s.version){ return false; }
        if(bundled != s.bundled){ return false; }
        if(identifier != null ? !identifier.equals(s.identifier) : s.identifier != null){ return false; }
        if(languageIdentifier != null ? !languageIdentifier.equals(s.languageIdentifier) : s.languageIdentifier != null){ return false; }
        if(countryIdentifier != null ? !countryIdentifier.equals(s.countryIdentifier) : s.countryIdentifier != null){ return false; }
        if(name != null ? !name.equals(s.name) : s.name != null){ return false; }
        return remoteFlagURL != null ? remoteFlagURL.equals(s.remoteFlagURL) : s.remoteFlagURL == null;
    }

    @Override
    public int hashCode(){
        // Standard 31-multiplier fold over all fields, nulls counting as 0; for example, all
        // strings null, version 2 and bundled true gives 0, then 31*0+2=2, then 31*2+1=63, then
        // 31*63+0=1953.
        int result = identifier != null ? identifier.hashCode() : 0;
        result = ((31 * result) + (languageIdentifier != null ? languageIdentifier.hashCode() : 0));
        result = ((31 * result) + (countryIdentifier != null ? countryIdentifier.hashCode() : 0));
        result = ((31 * result) + (name != null ? name.hashCode() : 0));
        result = ((31 * result) + version);
        result = ((31 * result) + (bundled ? 1 : 0));
        return ((31 * result) + (remoteFlagURL != null ? remoteFlagURL.hashCode() : 0));
    }
}
