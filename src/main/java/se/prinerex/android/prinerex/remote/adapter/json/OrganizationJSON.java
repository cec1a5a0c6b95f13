/*
 * Represents one organization's settings as decoded from JSON, exposes them through IOrganization
 * and carries them across Android parcels. The public fields hold the decoded values. The getters
 * derive typed views from them and cache several results in transient fields on first use: time
 * type, start of day, time-bank array and combined awareness. The awareness getters create missing
 * parts of reporting on demand and write the organization's planning, competence and status flags
 * into them on every call. The awareness, time, currency and time-bank getters are synchronized on
 * the instance. Parcel reading and writing walk the fields in one fixed order, and equals and
 * hashCode compare currency only by its code.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalTime;

import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.remote.organization.IOrganization;
import se.prinerex.android.prinerex.remote.organization.MultiReportingAwareness;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class OrganizationJSON implements IOrganization, Parcelable {

    // CAUTION: You have to update equals() and hashCode() if you add new member variables!
    public long organization_id;
    public String organization_name;
    public OrganizationAwarenessJSON reporting;
    public CurrencyJSON currency;
    public String time_reporting_status;
    public String default_starts_at;
    public String additional_codes_label;
    public boolean enable_planning;
    public boolean enable_competences;
    public boolean has_ending_competences;
    public boolean has_files;
    public List<PayTypeJSON> pay_types;
    public List<OutlayTypeJSON> outlay_types;
    public List<OutlayTypeJSON> milage_types;
    public List<OutlayTypeJSON> other_types;
    public List<ProjectStatusJSON> project_statuses;
    public List<TimeBankJSON> time_banks;

    /**
     * Built once from the global and job-order awareness objects; this field and the other
     * transient ones below are left out of parceling, equals and hashCode.
     */
    private transient IAwareness _multiReportingAwareness;
    private transient Integer _timeType;
    private transient TimeBankJSON[] _timeBanks;
    private transient LocalTime _startOfDay;
    private transient Integer _contentHashCode;

    /**
     * Reads fields in the order writeToParcel writes them. A list that was null when written comes
     * back as an empty list, because writeToParcel sends an empty array for null.
     */
    public OrganizationJSON(Parcel in) {
        organization_id = in.readLong();
        organization_name = ParcelUtilities.readNullSafeString(in);
        reporting = ParcelUtilities.readNullSafeParcelable(in, OrganizationJSON.class);
        currency = ParcelUtilities.readNullSafeParcelable(in, OrganizationJSON.class);
        time_reporting_status = ParcelUtilities.readNullSafeString(in);
        default_starts_at = ParcelUtilities.readNullSafeString(in);
        additional_codes_label = ParcelUtilities.readNullSafeString(in);
        enable_planning = ParcelUtilities.readBoolean(in);
        enable_competences = ParcelUtilities.readBoolean(in);
        has_ending_competences = ParcelUtilities.readBoolean(in);
        has_files = ParcelUtilities.readBoolean(in);
        // readParcelableArray returns Parcelable[], so each array is copied into one of the
        // element type before Arrays.asList; an element of another type makes System.arraycopy
        // throw ArrayStoreException. The resulting lists are fixed-size, so add or remove on them
        // throws.
        Parcelable[] typeMaterial = in.readParcelableArray(OrganizationJSON.class.getClassLoader());
        PayTypeJSON[] payTypes = new PayTypeJSON[typeMaterial.length];
        System.arraycopy(typeMaterial, 0, payTypes, 0, typeMaterial.length);
        pay_types = Arrays.asList(payTypes);
        typeMaterial = in.readParcelableArray(OrganizationJSON.class.getClassLoader());
        OutlayTypeJSON[] outlayTypes = new OutlayTypeJSON[typeMaterial.length];
        System.arraycopy(typeMaterial, 0, outlayTypes, 0, typeMaterial.length);
        outlay_types = Arrays.asList(outlayTypes);
        typeMaterial = in.readParcelableArray(OrganizationJSON.class.getClassLoader());
        OutlayTypeJSON[] milageTypes = new OutlayTypeJSON[typeMaterial.length];
        System.arraycopy(typeMaterial, 0, milageTypes, 0, typeMaterial.length);
        milage_types = Arrays.asList(milageTypes);
        typeMaterial = in.readParcelableArray(OrganizationJSON.class.getClassLoader());
        OutlayTypeJSON[] otherTypes = new OutlayTypeJSON[typeMaterial.length];
        System.arraycopy(typeMaterial, 0, otherTypes, 0, typeMaterial.length);
        other_types = Arrays.asList(otherTypes);
        Parcelable[] progressTypeMaterial = in.readParcelableArray(OrganizationJSON.class.getClassLoader());
        ProjectStatusJSON[] progressTypes = new ProjectStatusJSON[progressTypeMaterial.length];
        System.arraycopy(progressTypeMaterial, 0, progressTypes, 0, progressTypeMaterial.length);
        project_statuses = Arrays.asList(progressTypes);
        Parcelable[] timeBankTypeMaterial = in.readParcelableArray(OrganizationJSON.class.getClassLoader());
        TimeBankJSON[] timeBankTypes = new TimeBankJSON[timeBankTypeMaterial.length];
        System.arraycopy(timeBankTypeMaterial, 0, timeBankTypes, 0, timeBankTypeMaterial.length);
        time_banks = Arrays.asList(timeBankTypes);
    }

    public OrganizationJSON() {

    }

    @Override
    public long getID() {
        return organization_id;
    }

    @Override
    public String getName() {
        return organization_name;
    }

    @Override
    public synchronized AwarenessJSON getGlobalAwareness() {
        if (reporting == null) {
            reporting = new OrganizationAwarenessJSON();
        }
        if (reporting.global == null) {
            reporting.global = new AwarenessJSON();
        }
        reporting.global.setAwareOfCompetences(enable_competences);
        return reporting.global;
    }

    @Override
    public synchronized AwarenessJSON getJobOrderAwareness() {
        if (reporting == null) {
            reporting = new OrganizationAwarenessJSON();
        }
        if (reporting.job_order == null) {
            reporting.job_order = new AwarenessJSON();
        }
        reporting.job_order.setAwareOfStatusChanges(CollectionUtilities.hasContent(project_statuses));
        reporting.job_order.setAwareOfPlanning(enable_planning);
        return reporting.job_order;
    }

    @Override
    public synchronized AwarenessJSON getAdditionalCodeAwareness() {
        if (reporting == null) {
            reporting = new OrganizationAwarenessJSON();
        }
        if (reporting.additional_code == null) {
            reporting.additional_code = new AwarenessJSON();
        }
        return reporting.additional_code;
    }

    @Override
    public synchronized IAwareness getMultiReportingAwareness() {
        if (_multiReportingAwareness == null) {
            _multiReportingAwareness = new MultiReportingAwareness(getGlobalAwareness(), getJobOrderAwareness());
        }
        return _multiReportingAwareness;
    }

    @Override
    public String getStartOfDayTimeString() {
        return default_starts_at;
    }

    @Override
    public synchronized LocalTime getStartOfDay() {
        if (_startOfDay == null) {
            try {
                if (default_starts_at != null) {
                    _startOfDay = LocalTime.parse(default_starts_at);
                }
            } catch (Exception IGNORED) {
            }
        }
        return _startOfDay;
    }

    @Override
    public synchronized int getTimeType() {
        if (_timeType == null) {
            _timeType = parseTimeType();
        }
        return _timeType;
    }

    /**
     * Maps "detailed" to 2 and "timespan" to 3. Null and any other text, including a different
     * casing such as "Detailed", fall back to 1.
     */
    private int parseTimeType() {
        if (time_reporting_status == null) {
            return 1;
        } else if (time_reporting_status.equals("detailed")) {
            return 2;
        } else if (time_reporting_status.equals("timespan")) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public String getAdditionalCodeTitle() {
        return additional_codes_label;
    }

    @Override
    public synchronized String getCurrencyCode() {
        String currencyCode = currency != null ? currency.iso_code : null;
        return currencyCode != null ? currencyCode : "SEK";
    }

    @Override
    public boolean hasEndingCompetences() {
        return has_ending_competences;
    }

    /**
     * Changing has_files changes equals and hashCode, but not a value already stored by
     * getContentHashCode.
     */
    public void setFiles(boolean hasFiles) {
        has_files = hasFiles;
    }

    @Override
    public boolean hasFiles() {
        return has_files;
    }

    @Override
    public synchronized TimeBankJSON[] getTimeBanks() {
        if (_timeBanks == null) {
            if (time_banks != null) {
                _timeBanks = time_banks.toArray(new TimeBankJSON[time_banks.size()]);
            } else {
                _timeBanks = new TimeBankJSON[0];
            }
        }
        return _timeBanks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(organization_id);
        ParcelUtilities.writeNullSafeString(dest, organization_name);
        ParcelUtilities.writeNullSafeParcelable(dest, reporting, flags);
        ParcelUtilities.writeNullSafeParcelable(dest, currency, flags);
        ParcelUtilities.writeNullSafeString(dest, time_reporting_status);
        ParcelUtilities.writeNullSafeString(dest, default_starts_at);
        ParcelUtilities.writeNullSafeString(dest, additional_codes_label);
        ParcelUtilities.writeBoolean(dest, enable_planning);
        ParcelUtilities.writeBoolean(dest, enable_competences);
        ParcelUtilities.writeBoolean(dest, has_ending_competences);
        ParcelUtilities.writeBoolean(dest, has_files);
        dest.writeParcelableArray(pay_types != null
                ? pay_types.toArray(new PayTypeJSON[pay_types.size()]) : new PayTypeJSON[0], flags);
        dest.writeParcelableArray(outlay_types != null
                ? outlay_types.toArray(new OutlayTypeJSON[outlay_types.size()]) : new OutlayTypeJSON[0], flags);
        dest.writeParcelableArray(milage_types != null
                ? milage_types.toArray(new OutlayTypeJSON[milage_types.size()]) : new OutlayTypeJSON[0], flags);
        dest.writeParcelableArray(other_types != null
                ? other_types.toArray(new OutlayTypeJSON[other_types.size()]) : new OutlayTypeJSON[0], flags);
        dest.writeParcelableArray(project_statuses != null
                ? project_statuses.toArray(new ProjectStatusJSON[project_statuses.size()]) : new ProjectStatusJSON[0], flags);
        dest.writeParcelableArray(time_banks != null
                ? time_banks.toArray(new TimeBankJSON[time_banks.size()]) : new TimeBankJSON[0], flags);
    }

    public static final Creator<OrganizationJSON> CREATOR = new Creator<OrganizationJSON>() {
        @Override
        public OrganizationJSON createFromParcel(Parcel in) {
            return new OrganizationJSON(in);
        }

        @Override
        public OrganizationJSON[] newArray(int size) {
            return new OrganizationJSON[size];
        }
    };

    /**
     * Zero is ignored, so 0 can never be stored this way; the field then keeps its earlier value,
     * or stays null until getContentHashCode fills it.
     */
    public void setContentHashCode(int contentHashCode) {
        if (contentHashCode == 0) return;
        _contentHashCode = contentHashCode;
    }

    /**
     * Computes hashCode() once and keeps it; later field changes do not update the stored value
     * unless setContentHashCode overwrites it.
     */
    public int getContentHashCode() {
        if (_contentHashCode == null) {
            _contentHashCode = hashCode();
        }
        return _contentHashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrganizationJSON that = (OrganizationJSON) o;

        if (organization_id != that.organization_id) return false;
        if (enable_planning != that.enable_planning) return false;
        if (enable_competences != that.enable_competences) return false;
        if (has_ending_competences != that.has_ending_competences) return false;
        if (has_files != that.has_files) return false;
        if (organization_name != null ? !organization_name.equals(that.organization_name) : that.organization_name != null)
            return false;
        if (time_reporting_status != null ? !time_reporting_status.equals(that.time_reporting_status) : that.time_reporting_status != null)
            return false;
        if (default_starts_at != null ? !default_starts_at.equals(that.default_starts_at) : that.default_starts_at != null)
            return false;
        if (additional_codes_label != null ? !additional_codes_label.equals(that.additional_codes_label) : that.additional_codes_label != null)
            return false;
        if (reporting != null ? !reporting.equals(that.reporting) : that.reporting != null)
            return false;
        if (!getCurrencyCode().equals(that.getCurrencyCode())) return false;
        if (pay_types != null ? !pay_types.equals(that.pay_types) : that.pay_types != null)
            return false;
        if (outlay_types != null ? !outlay_types.equals(that.outlay_types) : that.outlay_types != null)
            return false;
        if (milage_types != null ? !milage_types.equals(that.milage_types) : that.milage_types != null)
            return false;
        if (other_types != null ? !other_types.equals(that.other_types) : that.other_types != null)
            return false;
        if (project_statuses != null ? !project_statuses.equals(that.project_statuses) : that.project_statuses != null)
            return false;
        return !(time_banks != null ? !time_banks.equals(that.time_banks) : that.time_banks != null);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves; for example id 5
        // gives 5. Each later field is added after multiplying the running total by 31, with 0 for
        // null and 1 or 0 for booleans.
        int result = (int) (organization_id ^ (organization_id >>> 32));
        result = 31 * result + (organization_name != null ? organization_name.hashCode() : 0);
        result = 31 * result + (time_reporting_status != null ? time_reporting_status.hashCode() : 0);
        result = 31 * result + (default_starts_at != null ? default_starts_at.hashCode() : 0);
        result = 31 * result + (additional_codes_label != null ? additional_codes_label.hashCode() : 0);
        result = 31 * result + (enable_planning ? 1 : 0);
        result = 31 * result + (enable_competences ? 1 : 0);
        result = 31 * result + (has_ending_competences ? 1 : 0);
        result = 31 * result + (has_files ? 1 : 0);
        result = 31 * result + (reporting != null ? reporting.hashCode() : 0);
        // Uses getCurrencyCode so a null currency hashes like "SEK", matching equals.
        result = 31 * result + getCurrencyCode().hashCode();
        result = 31 * result + (pay_types != null ? pay_types.hashCode() : 0);
        result = 31 * result + (outlay_types != null ? outlay_types.hashCode() : 0);
        result = 31 * result + (milage_types != null ? milage_types.hashCode() : 0);
        result = 31 * result + (other_types != null ? other_types.hashCode() : 0);
        result = 31 * result + (project_statuses != null ? project_statuses.hashCode() : 0);
        result = 31 * result + (time_banks != null ? time_banks.hashCode() : 0);
        return result;
    }
}
