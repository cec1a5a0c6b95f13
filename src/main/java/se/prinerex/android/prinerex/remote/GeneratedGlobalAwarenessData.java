/*
 * Holds eleven fixed yes/no flags as an immutable value that Android can pass between components
 * through a Parcel. Values are set once, either by the package-private constructor or by reading a
 * Parcel, and are then exposed only through the getters. To change them, callers use mutable(),
 * which hands the flags to a separate mutator that builds a fresh instance. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, one byte each, and equals and
 * hashCode compare all eleven flags.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public final class GeneratedGlobalAwarenessData implements IGlobalAwarenessData {

    /**
     * The fields are final and package-private, so the mutator in this package can read them
     * directly while an instance never changes once built.
     */
    final boolean awareOfLogs;
    final boolean awareOfAbsences;
    final boolean awareOfExpenses;
    final boolean awareOfJobOrderAssignment;
    final boolean awareOfOutlays;
    final boolean awareOfOtherOutlays;
    final boolean awareOfMileages;
    final boolean awareOfMultiReporting;
    final boolean awareOfMultiReportingSuggestions;
    final boolean awareOfJobSiteLedgers;
    final boolean awareOfCompetences;

    /**
     * All eleven parameters are positional booleans, so swapping two arguments still compiles but
     * stores each flag under the wrong name; the mutator's mutate() depends on this exact order.
     */
    GeneratedGlobalAwarenessData(boolean awareOfLogs, boolean awareOfAbsences, boolean awareOfExpenses, boolean awareOfJobOrderAssignment, boolean awareOfOutlays, boolean awareOfOtherOutlays, boolean awareOfMileages, boolean awareOfMultiReporting, boolean awareOfMultiReportingSuggestions, boolean awareOfJobSiteLedgers, boolean awareOfCompetences) {
        this.awareOfLogs = awareOfLogs;
        this.awareOfAbsences = awareOfAbsences;
        this.awareOfExpenses = awareOfExpenses;
        this.awareOfJobOrderAssignment = awareOfJobOrderAssignment;
        this.awareOfOutlays = awareOfOutlays;
        this.awareOfOtherOutlays = awareOfOtherOutlays;
        this.awareOfMileages = awareOfMileages;
        this.awareOfMultiReporting = awareOfMultiReporting;
        this.awareOfMultiReportingSuggestions = awareOfMultiReportingSuggestions;
        this.awareOfJobSiteLedgers = awareOfJobSiteLedgers;
        this.awareOfCompetences = awareOfCompetences;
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
    public boolean isAwareOfJobOrderAssignment() {
        return awareOfJobOrderAssignment;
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
    public boolean isAwareOfJobSiteLedgers() {
        return awareOfJobSiteLedgers;
    }

    @Override
    public boolean isAwareOfCompetences() {
        return awareOfCompetences;
    }

    /**
     * Returns a new mutator seeded with this instance's flags; edits made through it cannot touch
     * this object, because these fields are final.
     */
    GeneratedGlobalAwarenessDataMutator mutable() {
        return new GeneratedGlobalAwarenessDataMutator(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 for true and 0 for false, giving an eleven-byte record.
        // This order is the wire format that the Parcel constructor below reads back.
        dest.writeByte(awareOfLogs ? (byte)1 : (byte)0);
        dest.writeByte(awareOfAbsences ? (byte)1 : (byte)0);
        dest.writeByte(awareOfExpenses ? (byte)1 : (byte)0);
        dest.writeByte(awareOfJobOrderAssignment ? (byte)1 : (byte)0);
        dest.writeByte(awareOfOutlays ? (byte)1 : (byte)0);
        dest.writeByte(awareOfOtherOutlays ? (byte)1 : (byte)0);
        dest.writeByte(awareOfMileages ? (byte)1 : (byte)0);
        dest.writeByte(awareOfMultiReporting ? (byte)1 : (byte)0);
        dest.writeByte(awareOfMultiReportingSuggestions ? (byte)1 : (byte)0);
        dest.writeByte(awareOfJobSiteLedgers ? (byte)1 : (byte)0);
        dest.writeByte(awareOfCompetences ? (byte)1 : (byte)0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof means a different implementation of
        // the same interface, such as the mutator, never equals this even when its flags are
        // identical.
        if (o == null || getClass() != o.getClass()) return false;
        GeneratedGlobalAwarenessData other = (GeneratedGlobalAwarenessData)o;
        if (this.awareOfLogs != other.awareOfLogs) return false;
        if (this.awareOfAbsences != other.awareOfAbsences) return false;
        if (this.awareOfExpenses != other.awareOfExpenses) return false;
        if (this.awareOfJobOrderAssignment != other.awareOfJobOrderAssignment) return false;
        if (this.awareOfOutlays != other.awareOfOutlays) return false;
        if (this.awareOfOtherOutlays != other.awareOfOtherOutlays) return false;
        if (this.awareOfMileages != other.awareOfMileages) return false;
        if (this.awareOfMultiReporting != other.awareOfMultiReporting) return false;
        if (this.awareOfMultiReportingSuggestions != other.awareOfMultiReportingSuggestions) return false;
        if (this.awareOfJobSiteLedgers != other.awareOfJobSiteLedgers) return false;
        if (this.awareOfCompetences != other.awareOfCompetences) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the flags in field order as base-31 digits, with the last field least significant.
        // With only awareOfCompetences true the result is 1, with only awareOfJobSiteLedgers true
        // it is 31, and with both it is 32. Earlier fields get higher powers of 31, which overflow
        // int and wrap silently; equal instances still get equal hashes.
        int result = 0;
        result = 31 * result + (awareOfLogs ? 1 : 0);
        result = 31 * result + (awareOfAbsences ? 1 : 0);
        result = 31 * result + (awareOfExpenses ? 1 : 0);
        result = 31 * result + (awareOfJobOrderAssignment ? 1 : 0);
        result = 31 * result + (awareOfOutlays ? 1 : 0);
        result = 31 * result + (awareOfOtherOutlays ? 1 : 0);
        result = 31 * result + (awareOfMileages ? 1 : 0);
        result = 31 * result + (awareOfMultiReporting ? 1 : 0);
        result = 31 * result + (awareOfMultiReportingSuggestions ? 1 : 0);
        result = 31 * result + (awareOfJobSiteLedgers ? 1 : 0);
        result = 31 * result + (awareOfCompetences ? 1 : 0);
        return result;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances when
     * unparcelling. createFromParcel delegates to the Parcel constructor, and newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<GeneratedGlobalAwarenessData> CREATOR = new Parcelable.Creator<GeneratedGlobalAwarenessData> () {
        @Override
        public GeneratedGlobalAwarenessData createFromParcel(Parcel source) {
            return new GeneratedGlobalAwarenessData(source);
        }

        @Override
        public GeneratedGlobalAwarenessData[] newArray(int size) {
            return new GeneratedGlobalAwarenessData[size];
        }
    };

    /**
     * Reads eleven bytes in the same order writeToParcel wrote them. Only a byte equal to 1 yields
     * true, so any other value becomes false. If a field is added to or moved in one method but
     * not the other, every later flag shifts to the wrong field.
     */
    GeneratedGlobalAwarenessData(Parcel in) {
        this.awareOfLogs = in.readByte() == 1;
        this.awareOfAbsences = in.readByte() == 1;
        this.awareOfExpenses = in.readByte() == 1;
        this.awareOfJobOrderAssignment = in.readByte() == 1;
        this.awareOfOutlays = in.readByte() == 1;
        this.awareOfOtherOutlays = in.readByte() == 1;
        this.awareOfMileages = in.readByte() == 1;
        this.awareOfMultiReporting = in.readByte() == 1;
        this.awareOfMultiReportingSuggestions = in.readByte() == 1;
        this.awareOfJobSiteLedgers = in.readByte() == 1;
        this.awareOfCompetences = in.readByte() == 1;
    }

}
