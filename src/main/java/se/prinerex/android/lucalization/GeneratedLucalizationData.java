/*
 * Stores the top-level localization state (selected language identifier, default currency code,
 * bundle version and an array of GeneratedLanguageData) as immutable public fields. Like the
 * language records, it offers cached byte encodings of its strings, Parcel round-tripping that
 * nests the language records, and a mutable() path through GeneratedLucalizationDataMutator that
 * yields new instances. equals and hashCode cover the languages element by element.
 */
package se.prinerex.android.lucalization;

public final class GeneratedLucalizationData implements ILucalizationData, android.os.Parcelable {
    public final String selectedLanguageIdentifier;
    public final String defaultCurrencyCode;

    public final int bundleVersion;

    public final GeneratedLanguageData[] languages;

    public GeneratedLucalizationData(String selectedLanguageIdentifier, String defaultCurrencyCode, int bundleVersion, GeneratedLanguageData[] languages){
        // Replacing a null array with an empty one keeps getLanguages, equals, hashCode and
        // writeToParcel from dealing with null.
        if(languages == null){
            languages = new GeneratedLanguageData[0];
        }
        this.selectedLanguageIdentifier = selectedLanguageIdentifier;
        this.defaultCurrencyCode = defaultCurrencyCode;
        this.bundleVersion = bundleVersion;
        this.languages = languages;
    }

    public String getSelectedLanguageIdentifier() { return selectedLanguageIdentifier; }
    public String getDefaultCurrencyCode() { return defaultCurrencyCode; }

    public int getBundleVersion(){ return bundleVersion; }
    public GeneratedLanguageData[] getLanguages(){ return languages; }

    /**
     * Lazily filled encodings of the two string fields; a null field caches an empty array.
     */
    private byte[] _selectedLanguageIdentifierData;
    private byte[] _defaultCurrencyCodeData;

    /**
     * Encodes the selected language identifier with the persistence CHARSET on first call and
     * hands back the same array afterwards; a null identifier gives an empty array, never null.
     */
    public byte[] getSelectedLanguageIdentifierData(){
        if(_selectedLanguageIdentifierData == null){
            if(selectedLanguageIdentifier != null){
                _selectedLanguageIdentifierData = selectedLanguageIdentifier.getBytes(se.prinerex.android.persistence.Utilities.CHARSET);
            } else {
                _selectedLanguageIdentifierData = new byte[0];
            }
        }
        return _selectedLanguageIdentifierData;
    }

    public byte[] getDefaultCurrencyCodeData(){
        if(_defaultCurrencyCodeData == null){
            if(defaultCurrencyCode != null){
                _defaultCurrencyCodeData = defaultCurrencyCode.getBytes(se.prinerex.android.persistence.Utilities.CHARSET);
            } else {
                _defaultCurrencyCodeData = new byte[0];
            }
        }
        return _defaultCurrencyCodeData;
    }

    /**
     * The mutator copies the scalar fields and wraps each language in its own mutator, so edits
     * never reach this instance.
     */
    public GeneratedLucalizationDataMutator mutable(){
        return new GeneratedLucalizationDataMutator(this);
    }

    // region Parcelable implementation

    GeneratedLucalizationData(android.os.Parcel in){
        // Read order must mirror writeToParcel: two strings, an int, then the parcelable array.
        this.selectedLanguageIdentifier = in.readString();
        this.defaultCurrencyCode = in.readString();
        this.bundleVersion = in.readInt();

        // The array comes back typed as Parcelable[], so it is copied into a
        // GeneratedLanguageData[]; System.arraycopy throws ArrayStoreException if any element is
        // of another type.
        android.os.Parcelable[] languages = in.readParcelableArray(GeneratedLucalizationData.class.getClassLoader());
        GeneratedLanguageData[] tempLanguages = new GeneratedLanguageData[languages.length];
        System.arraycopy(languages, 0, tempLanguages, 0, languages.length);
        this.languages = tempLanguages;
    }

    public int describeContents(){ return 0; }
    public void writeToParcel(android.os.Parcel out, int flags){
        out.writeString(selectedLanguageIdentifier);
        out.writeString(defaultCurrencyCode);
        out.writeInt(bundleVersion);
        // Each element is written with its class name, which is why reading needs a class loader
        // that can find GeneratedLanguageData.
        out.writeParcelableArray(languages, flags);
    }

    public static final android.os.Parcelable.Creator<GeneratedLucalizationData> CREATOR = new android.os.Parcelable.Creator<GeneratedLucalizationData>() {
        public GeneratedLucalizationData createFromParcel(android.os.Parcel in){
            return new GeneratedLucalizationData(in);
        }

        public GeneratedLucalizationData[] newArray(int size){
            return new GeneratedLucalizationData[size];
        }
    };

    // endregion Parcelable implementation

    @Override
    public boolean equals(Object o){
        if(this == o){ return true; }
        if(o == null || getClass() != o.getClass()){ return false; }

        GeneratedLucalizationData s = (GeneratedLucalizationData)o;
        if(bundleVersion != s.bundleVersion){ return false; }
        if(selectedLanguageIdentifier != null ? !selectedLanguageIdentifier.equals(s.selectedLanguageIdentifier) : s.selectedLanguageIdentifier != null){ return false; }
        if(defaultCurrencyCode != null ? !defaultCurrencyCode.equals(s.defaultCurrencyCode) : s.defaultCurrencyCode != null){ return false; }
        // Arrays.equals compares lengths and then each pair of records with
        // GeneratedLanguageData.equals, so order matters: the same languages in another order are
        // not equal.
        return java.util.Arrays.equals(languages, s.languages);
    }

    @Override
    public int hashCode(){
        int result = (selectedLanguageIdentifier != null ? selectedLanguageIdentifier.hashCode() : 0);
        result = ((31 * result) + (defaultCurrencyCode != null ? defaultCurrencyCode.hashCode() : 0));
        result = ((31 * result) + bundleVersion);
        // Arrays.hashCode folds the records' own hash codes in array order, matching the
        // element-wise equals above.
        return (result * 31) + java.util.Arrays.hashCode(languages);
    }
}
