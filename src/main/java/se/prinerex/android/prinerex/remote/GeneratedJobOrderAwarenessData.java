/*
 * Holds twelve fixed yes/no flags as an immutable value passed between Android components through
 * a Parcel. Its flag set overlaps the global awareness data but differs from it: it adds addition
 * requests, status changes, planning and image uploading, and lacks job order assignment, job site
 * ledgers and competences. Instances come from the package-private constructor or from a Parcel,
 * are read only through the getters, and are changed by taking a mutator through mutable().
 * writeToParcel and the Parcel constructor share one field order, and equals and hashCode cover
 * all twelve flags.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public final class GeneratedJobOrderAwarenessData implements IJobOrderAwarenessData {

    /**
     * Final and package-private, so code in this package can read the flags directly while no
     * instance can change after construction.
     */
    final boolean awareOfLogs;
    final boolean awareOfAbsences;
    final boolean awareOfExpenses;
    final boolean awareOfAdditionRequests;
    final boolean awareOfStatusChanges;
    final boolean awareOfPlanning;
    final boolean awareOfOutlays;
    final boolean awareOfOtherOutlays;
    final boolean awareOfMileages;
    final boolean awareOfMultiReporting;
    final boolean awareOfMultiReportingSuggestions;
    final boolean awareOfImageUploading;

    /**
     * Takes twelve positional booleans, so swapping two arguments compiles silently and mislabels
     * both flags; callers must follow this exact order.
     */
    GeneratedJobOrderAwarenessData(boolean awareOfLogs, boolean awareOfAbsences, boolean awareOfExpenses, boolean awareOfAdditionRequests, boolean awareOfStatusChanges, boolean awareOfPlanning, boolean awareOfOutlays, boolean awareOfOtherOutlays, boolean awareOfMileages, boolean awareOfMultiReporting, boolean awareOfMultiReportingSuggestions, boolean awareOfImageUploading) {
        this.awareOfLogs = awareOfLogs;
        this.awareOfAbsences = awareOfAbsences;
        this.awareOfExpenses = awareOfExpenses;
        this.awareOfAdditionRequests = awareOfAdditionRequests;
        this.awareOfStatusChanges = awareOfStatusChanges;
        this.awareOfPlanning = awareOfPlanning;
        this.awareOfOutlays = awareOfOutlays;
        this.awareOfOtherOutlays = awareOfOtherOutlays;
        this.awareOfMileages = awareOfMileages;
        this.awareOfMultiReporting = awareOfMultiReporting;
        this.awareOfMultiReportingSuggestions = awareOfMultiReportingSuggestions;
        this.awareOfImageUploading = awareOfImageUploading;
    }

    @Override
    public boolean isAwareOfLogs() {
        return awareOfLogs;
    }

    @Override
    public boolean isAwareOfAbsences() {
        return awareOfAbsences;
    }

    @Override
    public boolean isAwareOfExpenses() {
        return awareOfExpenses;
    }

    @Override
    public boolean isAwareOfAdditionRequests() {
        return awareOfAdditionRequests;
    }

    @Override
    public boolean isAwareOfStatusChanges() {
        return awareOfStatusChanges;
    }

    @Override
    public boolean isAwareOfPlanning() {
        return awareOfPlanning;
    }

    @Override
    public boolean isAwareOfOutlays() {
        return awareOfOutlays;
    }

    @Override
    public boolean isAwareOfOtherOutlays() {
        return awareOfOtherOutlays;
    }

    @Override
    public boolean isAwareOfMileages() {
        return awareOfMileages;
    }

    @Override
    public boolean isAwareOfMultiReporting() {
        return awareOfMultiReporting;
    }

    @Override
    public boolean isAwareOfMultiReportingSuggestions() {
        return awareOfMultiReportingSuggestions;
    }

    @Override
    public boolean isAwareOfImageUploading() {
        return awareOfImageUploading;
    }

    /**
     * Returns a new mutator built from this instance; this object itself stays unchanged because
     * its fields are final.
     */
    GeneratedJobOrderAwarenessDataMutator mutable() {
        return new GeneratedJobOrderAwarenessDataMutator(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a twelve-byte record in field order, 1 for true and 0 for false. The Parcel
        // constructor reads it back in the same order, so reordering or adding a line here without
        // matching it there shifts every later flag.
        dest.writeByte(awareOfLogs ? (byte)1 : (byte)0);
        dest.writeByte(awareOfAbsences ? (byte)1 : (byte)0);
        dest.writeByte(awareOfExpenses ? (byte)1 : (byte)0);
        dest.writeByte(awareOfAdditionRequests ? (byte)1 : (byte)0);
        dest.writeByte(awareOfStatusChanges ? (byte)1 : (byte)0);
        dest.writeByte(awareOfPlanning ? (byte)1 : (byte)0);
        dest.writeByte(awareOfOutlays ? (byte)1 : (byte)0);
        dest.writeByte(awareOfOtherOutlays ? (byte)1 : (byte)0);
        dest.writeByte(awareOfMileages ? (byte)1 : (byte)0);
        dest.writeByte(awareOfMultiReporting ? (byte)1 : (byte)0);
        dest.writeByte(awareOfMultiReportingSuggestions ? (byte)1 : (byte)0);
        dest.writeByte(awareOfImageUploading ? (byte)1 : (byte)0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass equality rather than instanceof means no other implementation of the job
        // order interface ever compares equal. The same holds for the global awareness class, even
        // though its flags overlap.
        if (o == null || getClass() != o.getClass()) return false;
        GeneratedJobOrderAwarenessData other = (GeneratedJobOrderAwarenessData)o;
        if (this.awareOfLogs != other.awareOfLogs) return false;
        if (this.awareOfAbsences != other.awareOfAbsences) return false;
        if (this.awareOfExpenses != other.awareOfExpenses) return false;
        if (this.awareOfAdditionRequests != other.awareOfAdditionRequests) return false;
        if (this.awareOfStatusChanges != other.awareOfStatusChanges) return false;
        if (this.awareOfPlanning != other.awareOfPlanning) return false;
        if (this.awareOfOutlays != other.awareOfOutlays) return false;
        if (this.awareOfOtherOutlays != other.awareOfOtherOutlays) return false;
        if (this.awareOfMileages != other.awareOfMileages) return false;
        if (this.awareOfMultiReporting != other.awareOfMultiReporting) return false;
        if (this.awareOfMultiReportingSuggestions != other.awareOfMultiReportingSuggestions) return false;
        if (this.awareOfImageUploading != other.awareOfImageUploading) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Treats the flags as base-31 digits with the last field least significant. Only
        // awareOfImageUploading true gives 1, only awareOfMultiReportingSuggestions true gives 31,
        // and both give 32. Higher powers overflow int and wrap, which still keeps hashes
        // consistent with equals.
        int result = 0;
        result = 31 * result + (awareOfLogs ? 1 : 0);
        result = 31 * result + (awareOfAbsences ? 1 : 0);
        result = 31 * result + (awareOfExpenses ? 1 : 0);
        result = 31 * result + (awareOfAdditionRequests ? 1 : 0);
        result = 31 * result + (awareOfStatusChanges ? 1 : 0);
        result = 31 * result + (awareOfPlanning ? 1 : 0);
        result = 31 * result + (awareOfOutlays ? 1 : 0);
        result = 31 * result + (awareOfOtherOutlays ? 1 : 0);
        result = 31 * result + (awareOfMileages ? 1 : 0);
        result = 31 * result + (awareOfMultiReporting ? 1 : 0);
        result = 31 * result + (awareOfMultiReportingSuggestions ? 1 : 0);
        result = 31 * result + (awareOfImageUploading ? 1 : 0);
        return result;
    }

    /**
     * Android looks up this static CREATOR field when unparcelling. createFromParcel delegates to
     * the Parcel constructor, and newArray just allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<GeneratedJobOrderAwarenessData> CREATOR = new Parcelable.Creator<GeneratedJobOrderAwarenessData> () {
        @Override
        public GeneratedJobOrderAwarenessData createFromParcel(Parcel source) {
            return new GeneratedJobOrderAwarenessData(source);
        }

        @Override
        public GeneratedJobOrderAwarenessData[] newArray(int size) {
            return new GeneratedJobOrderAwarenessData[size];
        }
    };

    /**
     * Reads exactly twelve bytes, matching writeToParcel's order. A byte of 1 becomes true and
     * every other value becomes false.
     */
    GeneratedJobOrderAwarenessData(Parcel in) {
        this.awareOfLogs = in.readByte() == 1;
        this.awareOfAbsences = in.readByte() == 1;
        this.awareOfExpenses = in.readByte() == 1;
        this.awareOfAdditionRequests = in.readByte() == 1;
        this.awareOfStatusChanges = in.readByte() == 1;
        this.awareOfPlanning = in.readByte() == 1;
        this.awareOfOutlays = in.readByte() == 1;
        this.awareOfOtherOutlays = in.readByte() == 1;
        this.awareOfMileages = in.readByte() == 1;
        this.awareOfMultiReporting = in.readByte() == 1;
        this.awareOfMultiReportingSuggestions = in.readByte() == 1;
        this.awareOfImageUploading = in.readByte() == 1;
    }

}
