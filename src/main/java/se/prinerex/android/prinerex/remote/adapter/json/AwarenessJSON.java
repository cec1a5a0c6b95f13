/*
 * Carries fifteen nullable Boolean flags, read through IAwareness getters that turn a missing flag
 * into false. The object also travels between Android components as a Parcelable. The parcel
 * constructor and writeToParcel must handle the fields in the same fixed order. equals and
 * hashCode cover only the first twelve flags.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class AwarenessJSON implements IAwareness, Parcelable {

    /**
     * Boxed Boolean lets a flag be null (unset) as well as true or false; every getter backed by a
     * field maps null to false.
     */
    public Boolean logs;
    public Boolean absences;
    public Boolean milages;
    public Boolean others;
    public Boolean outlays;
    public Boolean expenses;
    public Boolean additional_requests;
    public Boolean job_order_assignment;
    public Boolean multi;
    public Boolean suggestions;
    public Boolean upload_images;
    public Boolean job_site_ledger;

    /**
     * These three flags have setters and are written to the parcel, but equals and hashCode ignore
     * them, so instances that differ only here compare equal.
     */
    public Boolean awareOfStatusChanges;
    public Boolean awareOfPlanning;
    public Boolean awareOfCompetences;

    // CONSTRUCTION

    public AwarenessJSON() {
    }

    /**
     * Reads the flags with ParcelUtilities.readBooleanObject in exactly the order writeToParcel
     * writes them; moving one line on either side alone would shift every later flag into the
     * wrong field.
     */
    public AwarenessJSON(Parcel in) {
        this.logs = ParcelUtilities.readBooleanObject(in);
        this.absences = ParcelUtilities.readBooleanObject(in);
        this.milages = ParcelUtilities.readBooleanObject(in);
        this.others = ParcelUtilities.readBooleanObject(in);
        this.outlays = ParcelUtilities.readBooleanObject(in);
        this.expenses = ParcelUtilities.readBooleanObject(in);
        this.additional_requests = ParcelUtilities.readBooleanObject(in);
        this.job_order_assignment = ParcelUtilities.readBooleanObject(in);
        this.multi = ParcelUtilities.readBooleanObject(in);
        this.suggestions = ParcelUtilities.readBooleanObject(in);
        this.upload_images = ParcelUtilities.readBooleanObject(in);
        this.job_site_ledger = ParcelUtilities.readBooleanObject(in);
        this.awareOfStatusChanges = ParcelUtilities.readBooleanObject(in);
        this.awareOfPlanning = ParcelUtilities.readBooleanObject(in);
        this.awareOfCompetences = ParcelUtilities.readBooleanObject(in);
    }

    // PUBLIC

    @Override
    public boolean isAwareOfLogs() {
        // A null flag yields false, e.g. logs == null gives false, while logs == Boolean.TRUE
        // gives true; the other getters follow the same pattern.
        return this.logs != null ? this.logs : false;
    }

    @Override
    public boolean isAwareOfAbsences() {
        return this.absences != null ? this.absences : false;
    }

    @Override
    public boolean isAwareOfExpenses() {
        return this.expenses != null ? this.expenses : false;
    }

    @Override
    public boolean isAwareOfAdditionRequests() {
        // The getter name and the backing field differ in spelling: this reads
        // additional_requests.
        return this.additional_requests != null ? this.additional_requests : false;
    }

    /**
     * Takes a primitive boolean, so it can set true or false but can never put the field back to
     * null.
     */
    public void setAwareOfStatusChanges(boolean awareOfStatusChanges) {
        this.awareOfStatusChanges = awareOfStatusChanges;
    }

    @Override
    public boolean isAwareOfStatusChanges() {
        return this.awareOfStatusChanges != null ? this.awareOfStatusChanges : false;
    }

    @Override
    public boolean isAwareOfJobOrderAssignment() {
        return this.job_order_assignment != null ? this.job_order_assignment : false;
    }

    public void setAwareOfPlanning(boolean awareOfPlanning) {
        this.awareOfPlanning = awareOfPlanning;
    }

    @Override
    public boolean isAwareOfPlanning() {
        return this.awareOfPlanning != null ? this.awareOfPlanning : false;
    }

    public void setAwareOfCompetences(boolean awareOfCompetences) {
        this.awareOfCompetences = awareOfCompetences;
    }

    @Override
    public boolean isAwareOfCompetences() {
        return this.awareOfCompetences != null ? this.awareOfCompetences : false;
    }

    @Override
    public boolean isAwareOfOutlays() {
        return this.outlays != null ? this.outlays : false;
    }

    @Override
    public boolean isAwareOfOtherOutlays() {
        // Backed by the field named others, not outlays.
        return this.others != null ? this.others : false;
    }

    @Override
    public boolean isAwareOfMileages() {
        // Backed by the field spelled milages.
        return this.milages != null ? this.milages : false;
    }

    @Override
    public boolean isAwareOfMultiReporting() {
        return this.multi != null ? this.multi : false;
    }

    @Override
    public boolean isAwareOfMultiJobOrderReporting() {
        // Returns true in every case; no field backs this getter, so parcelling or JSON values
        // cannot change it.
        return true;
    }

    @Override
    public boolean isAwareOfMultiReportingSuggestions() {
        return this.suggestions != null ? this.suggestions : false;
    }

    @Override
    public boolean isAwareOfImageUploading() {
        return this.upload_images != null ? this.upload_images : false;
    }

    @Override
    public boolean isAwareOfJobSiteLedgers() {
        return this.job_site_ledger != null ? this.job_site_ledger : false;
    }

    // PARCELABLE

    public static final Creator<AwarenessJSON> CREATOR = new Creator<AwarenessJSON>() {
        // Rebuilds an instance through the parcel constructor, which is the read side of
        // writeToParcel.
        public AwarenessJSON createFromParcel(Parcel source) {
            return new AwarenessJSON(source);
        }

        // Lets Android allocate typed arrays of this class when unparcelling lists or arrays.
        public AwarenessJSON[] newArray(int size) {
            return new AwarenessJSON[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all fifteen flags in the same order the parcel constructor reads them back.
        ParcelUtilities.writeBooleanObject(dest, this.logs);
        ParcelUtilities.writeBooleanObject(dest, this.absences);
        ParcelUtilities.writeBooleanObject(dest, this.milages);
        ParcelUtilities.writeBooleanObject(dest, this.others);
        ParcelUtilities.writeBooleanObject(dest, this.outlays);
        ParcelUtilities.writeBooleanObject(dest, this.expenses);
        ParcelUtilities.writeBooleanObject(dest, this.additional_requests);
        ParcelUtilities.writeBooleanObject(dest, this.job_order_assignment);
        ParcelUtilities.writeBooleanObject(dest, this.multi);
        ParcelUtilities.writeBooleanObject(dest, this.suggestions);
        ParcelUtilities.writeBooleanObject(dest, this.upload_images);
        ParcelUtilities.writeBooleanObject(dest, this.job_site_ledger);
        ParcelUtilities.writeBooleanObject(dest, this.awareOfStatusChanges);
        ParcelUtilities.writeBooleanObject(dest, this.awareOfPlanning);
        ParcelUtilities.writeBooleanObject(dest, this.awareOfCompetences);
    }

    // OBJECT

    @Override
    public boolean equals(Object o) {
        // Identity shortcut before any field comparison.
        if (this == o) {
            return true;
        }

        // Compares runtime classes, so a subclass instance is never equal to an AwarenessJSON.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AwarenessJSON that = (AwarenessJSON) o;

        // Each check treats two nulls as equal and a null against a non-null as different; the
        // same pattern repeats for the next flags.
        if (this.logs != null ? !this.logs.equals(that.logs) : that.logs != null) {
            return false;
        }

        if (this.absences != null ? !this.absences.equals(that.absences) : that.absences != null) {
            return false;
        }

        if (this.milages != null ? !this.milages.equals(that.milages) : that.milages != null) {
            return false;
        }

        if (this.others != null ? !this.others.equals(that.others) : that.others != null) {
            return false;
        }

        if (this.outlays != null ? !this.outlays.equals(that.outlays) : that.outlays != null) {
            return false;
        }

        if (this.expenses != null ? !this.expenses.equals(that.expenses) : that.expenses != null) {
            return false;
        }

        if (this.additional_requests != null ? !this.additional_requests.equals(that.additional_requests) : that.additional_requests != null) {
            return false;
        }

        if (this.job_order_assignment != null ? !this.job_order_assignment.equals(that.job_order_assignment) : that.job_order_assignment != null) {
            return false;
        }

        if (this.multi != null ? !this.multi.equals(that.multi) : that.multi != null) {
            return false;
        }

        if (this.suggestions != null ? !this.suggestions.equals(that.suggestions) : that.suggestions != null) {
            return false;
        }

        if (this.upload_images != null ? !this.upload_images.equals(that.upload_images) : that.upload_images != null) {
            return false;
        }

        // Last compared flag; awareOfStatusChanges, awareOfPlanning and awareOfCompetences are
        // never compared.
        return this.job_site_ledger != null ? this.job_site_ledger.equals(that.job_site_ledger) : that.job_site_ledger == null;

    }

    @Override
    public int hashCode() {
        // Hash is built over the same twelve flags that equals compares, with null contributing 0,
        // so equal objects hash alike; e.g. all null gives 0, and only logs = TRUE gives 1231 *
        // 31^11 wrapped in int arithmetic.
        int result = this.logs != null ? this.logs.hashCode() : 0;
        result = 31 * result + (this.absences != null ? this.absences.hashCode() : 0);
        result = 31 * result + (this.milages != null ? this.milages.hashCode() : 0);
        result = 31 * result + (this.others != null ? this.others.hashCode() : 0);
        result = 31 * result + (this.outlays != null ? this.outlays.hashCode() : 0);
        result = 31 * result + (this.expenses != null ? this.expenses.hashCode() : 0);
        result = 31 * result + (this.additional_requests != null ? this.additional_requests.hashCode() : 0);
        result = 31 * result + (this.job_order_assignment != null ? this.job_order_assignment.hashCode() : 0);
        result = 31 * result + (this.multi != null ? this.multi.hashCode() : 0);
        result = 31 * result + (this.suggestions != null ? this.suggestions.hashCode() : 0);
        result = 31 * result + (this.upload_images != null ? this.upload_images.hashCode() : 0);
        result = 31 * result + (this.job_site_ledger != null ? this.job_site_ledger.hashCode() : 0);
        return result;
    }

}
