/*
 * Writes values to an Android Parcel and reads them back so that nullable values survive the round
 * trip. Each nullable writer puts a presence byte first and writes the payload only when the value
 * is non-null. The matching reader reads that byte to decide whether to read the payload or return
 * null. A Parcel is read in sequence, so each reader must be called in the same order and for the
 * same type as its writer; otherwise every later read is shifted. The sparse-array pair uses a
 * length prefix instead of a presence byte.
 */
package se.prinerex.android.prinerex.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.LongSparseArray;

import java.io.Serializable;
import java.util.Date;

public class ParcelUtilities {

    private ParcelUtilities(){}

    public static void writeBoolean(final Parcel parcel,
                                    final boolean value) {
        // Stores a boolean as one byte; on reading, any byte other than 1 comes back as false.
        parcel.writeByte(value ? (byte) 1 : (byte) 0);
    }

    public static boolean readBoolean(final Parcel parcel){
        return parcel.readByte() == 1;
    }

    public static void writeNullSafeString(final Parcel parcel,
                                           final String s){
        if(s == null){
            writeBoolean(parcel, false);
        }else {
            writeBoolean(parcel, true);
            parcel.writeString(s);
        }
    }

    public static String readNullSafeString(final Parcel parcel){
        return !readBoolean(parcel) ? null : parcel.readString();
    }

    public static void writeDate(final Parcel parcel,
                                 final Date date){
        if(date == null){
            writeBoolean(parcel, false);
        }else{
            writeBoolean(parcel, true);
            // The date is stored as epoch milliseconds, so no time zone travels with it.
            parcel.writeLong(date.getTime());
        }
    }

    public static Date readDate(final Parcel parcel){
        return !readBoolean(parcel) ? null : new Date(parcel.readLong());
    }

    public static void writeNullSafeParcelable(final Parcel parcel,
                                               final Parcelable p,
                                               final int flags){
        if(p == null){
            writeBoolean(parcel, false);
        }else {
            writeBoolean(parcel, true);
            parcel.writeParcelable(p, flags);
        }
    }

    /**
     * T is inferred at the call site. clazz is used only for its class loader, which the
     * parcelable needs in order to be unmarshalled.
     */
    public static <T extends Parcelable> T readNullSafeParcelable(final Parcel parcel,
                                                                  final Class<?> clazz) {
        return !readBoolean(parcel) ? null : parcel.readParcelable(clazz.getClassLoader());
    }

    public static void writeNullSafeSerializable(final Parcel parcel,
                                                 final Serializable serializable) {
        if (serializable == null) {
            writeBoolean(parcel, false);
        } else {
            writeBoolean(parcel, true);
            parcel.writeSerializable(serializable);
        }
    }

    public static <T extends Serializable> T readNullSafeSerializable(final Parcel parcel) {
        // Unchecked cast: a stored object of another type surfaces as a ClassCastException only
        // where the caller assigns the result.
        return !readBoolean(parcel) ? null : (T) parcel.readSerializable();
    }

    public static void writeClass(final Parcel parcel,
                                  final Class<?> clazz){
        if(clazz == null){
            writeBoolean(parcel, false);
        }else {
            writeBoolean(parcel, true);
            // Stores only the fully qualified name. readClass resolves it through
            // Utilities.getClass, which yields null when the class cannot be loaded, so a present
            // flag can still read back as null.
            parcel.writeString(clazz.getName());
        }
    }

    public static <T> Class<T> readClass(final Parcel parcel) {
        return !readBoolean(parcel) ? null : Utilities.getClass(parcel.readString());
    }

    public static void writeIntegerObject(final Parcel parcel,
                                          final Integer integer) {
        if (integer == null) {
            writeBoolean(parcel, false);
        } else {
            writeBoolean(parcel, true);
            parcel.writeInt(integer);
        }
    }

    public static Integer readIntegerObject(final Parcel parcel) {
        return !readBoolean(parcel) ? null : parcel.readInt();
    }

    public static void writeLongObject(final Parcel parcel,
                                       final Long aLong) {
        if (aLong == null) {
            writeBoolean(parcel, false);
        } else {
            writeBoolean(parcel, true);
            parcel.writeLong(aLong);
        }
    }

    public static Long readLongObject(final Parcel parcel) {
        return !readBoolean(parcel) ? null : parcel.readLong();
    }

    public static void writeDoubleObject(final Parcel parcel,
                                         final Double aDouble) {
        if (aDouble == null) {
            writeBoolean(parcel, false);
        } else {
            writeBoolean(parcel, true);
            parcel.writeDouble(aDouble);
        }
    }

    public static Double readDoubleObject(final Parcel parcel) {
        return !readBoolean(parcel) ? null : parcel.readDouble();
    }

    public static void writeBooleanObject(final Parcel parcel,
                                          final Boolean aBoolean) {
        if (aBoolean == null) {
            writeBoolean(parcel, false);
        } else {
            writeBoolean(parcel, true);
            // A non-null Boolean takes two bytes: the presence flag, then the value.
            writeBoolean(parcel, aBoolean);
        }
    }

    public static Boolean readBooleanObject(final Parcel parcel) {
        return !readBoolean(parcel) ? null : readBoolean(parcel);
    }

    /**
     * Writes the entry count, then each key and its parcelable in index order. A null array is
     * written as count 0 and reads back as an empty array, not null.
     */
    public static <T extends Parcelable> void writeLongSparseArray(final Parcel parcel,
                                                                   final LongSparseArray<T> array,
                                                                   final int flags){
        final int arrayLength = array == null ? 0 : array.size();
        parcel.writeInt(arrayLength);
        if(arrayLength == 0){
            return;
        }

        for(int i = 0; i < arrayLength; ++i) {
            parcel.writeLong(array.keyAt(i));
            parcel.writeParcelable(array.valueAt(i), flags);
        }
    }

    public static <T extends Parcelable> LongSparseArray<T> readLongSparseArray(final Parcel parcel,
                                                                                final Class<?> clazz){
        final int arrayLength = parcel.readInt();
        final LongSparseArray<T> array = new LongSparseArray<>();
        if(arrayLength == 0){
            return array;
        }

        // Reached only when there are entries, so clazz may be null when the stored array is
        // empty.
        final ClassLoader classLoader = clazz.getClassLoader();

        for(int i = 0; i < arrayLength; ++i) {
            // The key is read before its value, matching the writer's order; if a key repeats, put
            // keeps the last value.
            array.put(parcel.readLong(), parcel.readParcelable(classLoader));
        }

        return array;
    }
}
