package se.prinerex.android.prinerex.data.general;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 *      Represents an "additional code" used in the business domain. Additional codes are typically
 *  used as an additional reporting dimension, by users creating data objects when they wish to
 *  describe one additional dimension that is not present by default. For instance, it could be lunch
 *  boxes when reporting orders for warehouse items, or trips when reporting filed expenses.
 *
 *      Additional codes contain a textual code (string) which may be a catalog code or other
 *  pre-defined value. For better readability, they may also have a name (default: null) which is a
 *  logic name for the code, if needed and available.
 */
public class AdditionalCode implements Parcelable {


    //==============================================================================================
    // PARCELABLE
    //==============================================================================================

    public AdditionalCode(Parcel in) {
        // Fields are read in the same order writeToParcel writes them, code then name. Reordering
        // either side makes each field read the other's value. The null-safe read lets a null code
        // or name survive the round trip.
        this.code = ParcelUtilities.readNullSafeString(in);
        this.name = ParcelUtilities.readNullSafeString(in);
    }

    /**
     * Android builds instances from a parcel through this public static CREATOR field. It must
     * keep this name and modifiers for AdditionalCode to be unparcelled.
     */
    public static final Creator<AdditionalCode> CREATOR = new Creator<AdditionalCode>() {
        @Override
        public AdditionalCode createFromParcel(Parcel in) { return new AdditionalCode(in); }
        @Override
        public AdditionalCode[] newArray(int size) { return new AdditionalCode[size]; }
    };




    //==============================================================================================
    // PRIMITIVE MEMBERS
    //==============================================================================================

    /**
     *      The (catalog) code for the additional codes. If no name has been set, this value is
     *  also the text used to present the additional code.
     */
    private String code;


    /**
     *      A logical name for the additional code. If set, it will be used instead of the code
     *  itself for presentation (if no name is set, the code will be used).
     */
    private String name;




    //==============================================================================================
    // INITIALIZATION
    //==============================================================================================

    /**
     *      Initialises this instance as a coded additional code.
     *  @param code The code for the additional code.
     */
    public AdditionalCode(String code) {
        this.code = code;
        // With a null name, hasName() reports false until setName is given a non-null value, and
        // the code serves as the presented text.
        this.name = null;
    }

    /**
     *      Initialises this instance with a priori null values.
     */
    public AdditionalCode() { }




    //==============================================================================================
    // PROPERTIES
    //==============================================================================================

    /**
     *      Sets the code of this additional code, to be used if set or as an identifying text if no
     *  name has been set.
     *  @param code The code to set.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     *      Returns the currently known code of this additional code. This property provides an
     *  identifying string for an additional code which may well match an external catalog code.
     *  @return The currently known code for this additional code.
     */
    public String getCode() {
        return this.code;
    }




    //==============================================================================================
    // NULLABLE (EXTRA) PROPERTY INTERFACE
    //==============================================================================================

    /**
     *      Returns true if a name has been set, and false otherwise.
     *  @return True if a name has been set, and otherwise false.
     */
    public boolean hasName() {
        // Only null counts as no name, so an empty string counts as a set name and is presented
        // instead of the code.
        return (name != null);
    }

    /**
     *      Sets the logical name for this additional code. If this is not set, the additional code
     *  is identified in situations that requires this using its user-entered code.
     *  @param name The name for this additional code.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *      Returns the logical name for this additional code. It will return null (nil) if it has
     *  yet to be set.
     *  @return The logical name for this additional code, or null.
     */
    public String getName() {
        return this.name;
    }




    //==============================================================================================
    // PROTOCOL IMPLEMENTATIONS
    //==============================================================================================

    /**
     *      Returns a human-readable description of this additional code.
     *  @return An additional code description.
     */
    @Override
    public String toString() {
        return "Additional code; code: " + this.code + ", name: " + this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdditionalCode that = (AdditionalCode) o;

        // Equal only when both code and name match, with two nulls counting as a match. An
        // instance with a name never equals one with the same code and no name.
        return !(code != null ? !code.equals(that.code) : that.code != null) && !(name != null ?
                !name.equals(that.name) : that.name != null);

    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal instances hash alike, and a null
        // field counts as 0. For example, code "A" with a null name gives 31 * 65 = 2015.
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }





    //==============================================================================================
    // PARCELABLE IMPLEMENTATION
    //==============================================================================================

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must stay in the same order as the Parcel constructor reads.
        ParcelUtilities.writeNullSafeString(out, this.code);
        ParcelUtilities.writeNullSafeString(out, this.name);
    }

}
