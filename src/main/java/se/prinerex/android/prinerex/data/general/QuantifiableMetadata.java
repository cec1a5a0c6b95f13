package se.prinerex.android.prinerex.data.general;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.util.ParcelUtilities;

/*
    @Immutable
 */

/**
 *      This class represents quantifiable metadata, that is, a count of metadata quantities and,
 *  optionally, one exclusive quantity with a type and a unit.
 */
public class QuantifiableMetadata implements Parcelable {


    //==============================================================================================
    // PARCELABLE
    //==============================================================================================

    public QuantifiableMetadata(Parcel in) {
        // Read order must match writeToParcel. This path stores values as read, without the
        // four-argument constructor's positive-quantity filter.
        count = in.readInt();
        exclusiveType = ParcelUtilities.readNullSafeString(in);
        exclusiveUnit = ParcelUtilities.readNullSafeString(in);
        exclusiveQuantity = ParcelUtilities.readDoubleObject(in);
    }

    public static final Creator<QuantifiableMetadata> CREATOR = new Creator<QuantifiableMetadata>() {
        @Override
        public QuantifiableMetadata createFromParcel(Parcel in) {
            return new QuantifiableMetadata(in);
        }

        @Override
        public QuantifiableMetadata[] newArray(int size) {
            return new QuantifiableMetadata[size];
        }
    };



    //==============================================================================================
    // MEMBERS
    //==============================================================================================

    /**
     *      The number of metadata quantities currently tracked.
     */
    private final int count;


    /**
     *      The metadata type of the exclusive quantity, if any. This must be a non-nil since the
     *  type is required in order for the quantity to be exclusive.
     */
    private final String exclusiveType;

    /**
     *      The unit of the exclusive quantity represented by this object. If the quantity is
     *  not exclusive, the unit will be nil.
     *      If an exclusive quantity if installed, the unit must always be non-nil.
     */
    private final String exclusiveUnit;

    /**
     *      The exclusive quantity represented by this object. If the quantity is not exclusive,
     *  this value will be nil.
     *      If an exclusive quantity if installed, the quantity must always be non-nil.
     *      If the quantity is zero or less, the quantity will not be installed.
     */
    private final Double exclusiveQuantity;



    //==============================================================================================
    // INITIALISATION
    //==============================================================================================

    /**
     *      Initialises this instance with zero metadata quantities installed.
     */
    public QuantifiableMetadata() {
        // Gives count 0 and no exclusive quantity, so isEmpty is true and isExclusive is false.
        this.count = 0;
        this.exclusiveType = null;
        this.exclusiveUnit = null;
        this.exclusiveQuantity = null;
    }


    /**
     *      Initialises this instance, assuming that the quantities represented are not exclusive.
     *  @param count The count of quantities to install.
     */
    public QuantifiableMetadata(int count) {
        this.count = count;
        this.exclusiveType = null;
        this.exclusiveUnit = null;
        this.exclusiveQuantity = null;
    }

    /**
     *      Initialises this instance, setting by default an exclusive quantity.
     *  @param count The count of quantities to install.
     *  @param type The type of the exclusive quantity.
     *  @param unit The unit of the exclusive quantity.
     *  @param quantity The exclusive quantity to install; ignored if null, zero or less.
     */
    public QuantifiableMetadata(int count, String type, String unit, Double quantity) {
        // Type and unit are kept as given even when the quantity is dropped below.
        // getExclusiveType can then return a value while isExclusive is false.
        this.count = count;
        this.exclusiveType = type;
        this.exclusiveUnit = unit;

        // Null, zero and negative quantities are stored as null. NaN also fails the > 0 test and
        // is dropped.
        if (quantity != null && quantity > 0) {
            this.exclusiveQuantity = quantity;
        }
        else {
            this.exclusiveQuantity = null;
        }
    }




    //==============================================================================================
    // DESCRIPTIVE PROPERTIES
    //==============================================================================================

    /**
     *      Returns true if this metadata doesn't have any quantities at all, and otherwise false.
     *  @return True if this metadata has no quantities, and otherwise false.
     */
    public boolean isEmpty() {
        // Count is not validated. A negative count makes both isEmpty and hasData return false.
        return count == 0;
    }

    /**
     * Returns true if this metadata has a positive count of quantities.
     *
     * @return If this metadata has quantities connected.
     */
    public boolean hasData() {
        return count > 0;
    }


    /**
     *      Returns the quantity count as represented by this quantifiable metadata - NOT taking
     *  into account the metadata quantity, if any.
     *  @return The quantity count as represented by this quantifiable metadata.
     */
    public int getCount() {
        return count;
    }



    //==============================================================================================
    // QUANTITY PROPERTIES
    //==============================================================================================

    /**
     *      Returns true if this metadata instance represents an exclusive quantity. Exclusive
     *  quantities have values for all quantity fields.
     *  @return True if this metadata instance represents an exclusive quantity, and otherwise
     *  false.
     */
    public boolean isExclusive() {
        // Exclusive only when all three fields are set. A positive quantity with no type or unit
        // is non-exclusive, yet getExclusiveQuantity still returns it.
        return exclusiveType != null && exclusiveUnit != null && exclusiveQuantity != null;
    }


    /**
     *      Returns the exclusive metadata type. Will be nil for non-exclusive instances.
     *
     *  @return The type of the exclusive metadata for this instance.
     */
    public String getExclusiveType() {
        return this.exclusiveType;
    }


    /**
     *      Returns the exclusive quantity unit. Will be nil for non-exclusive instances.
     *
     *  @return The quantity unit of the exclusive metadata for this instance.
     */
    public String getExclusiveUnit() {
        return this.exclusiveUnit;
    }


    /**
     *      Returns the exclusive quantity. Will be zero (0) if no exclusive quantity is installed.
     *
     *  @return The quantity of the exclusive metadata for this instance.
     */
    public double getExclusiveQuantity() {
        // The constructors only install quantities above zero, so 0 here means none was installed.
        return (exclusiveQuantity != null ? exclusiveQuantity : 0);
    }



    //==============================================================================================
    // PROTOCOL IMPLEMENTATIONS
    //==============================================================================================

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuantifiableMetadata that = (QuantifiableMetadata) o;

        if (count != that.count) return false;
        if (exclusiveType != null ? !exclusiveType.equals(that.exclusiveType) : that
                .exclusiveType != null) return false;
        if (exclusiveUnit != null ? !exclusiveUnit.equals(that.exclusiveUnit) : that
                .exclusiveUnit != null)
            return false;
        return !(exclusiveQuantity != null ? !exclusiveQuantity.equals(that.exclusiveQuantity) :
                that.exclusiveQuantity != null);

    }

    @Override
    public int hashCode() {
        // Combines the same four fields equals compares, with null fields counting as 0, so equal
        // instances hash alike.
        int result = count;
        result = 31 * result + (exclusiveType != null ? exclusiveType.hashCode() : 0);
        result = 31 * result + (exclusiveUnit != null ? exclusiveUnit.hashCode() : 0);
        result = 31 * result + (exclusiveQuantity != null ? exclusiveQuantity.hashCode() : 0);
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
        out.writeInt(this.count);
        ParcelUtilities.writeNullSafeString(out, this.exclusiveType);
        ParcelUtilities.writeNullSafeString(out, this.exclusiveUnit);
        ParcelUtilities.writeDoubleObject(out, this.exclusiveQuantity);
    }


}
