/*
 * Records one earlier report as a local object: its timestamps, the job order it was made for, a
 * flag for multiple job orders, and a stored input hash. The job order's six values are kept as
 * plain fields and are packed into or unpacked from a JobOrderDescriptor, both in the public
 * accessors and when parcelling. writeToParcel and the Parcel constructor handle timestamp,
 * reportTimestamp, the descriptor, the flag and the hash, in that order.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.AbstractLocalDataObject;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class ReportHistory extends AbstractLocalDataObject {

    public static final Parcelable.Creator<ReportHistory> CREATOR = new Parcelable.Creator<ReportHistory>() {
        @Override public ReportHistory createFromParcel(final Parcel in) { return new ReportHistory(in); }

        @Override public ReportHistory[] newArray(final int size) { return new ReportHistory[size]; }
    };

    /* * */

    private long timestamp;

    private long reportTimestamp;

    private long projectID;

    private long jobOrderID;

    private String jobOrderName;

    private String jobOrderDescriptiveID;

    private boolean additionalCodesAvailable;

    private long defaultWorkPayTypeID;
    
    private boolean containsMultipleJobOrders;

    private int inputHashCode;

    /* * */

    public ReportHistory(final Parcel parcel) {
        super(parcel);

        timestamp = parcel.readLong();

        reportTimestamp = parcel.readLong();

        // The descriptor is stored as a nested Parcelable, and ReportHistory's class loader is
        // used to load its class. It passes through setJobOrderDescriptor, so a null read leaves
        // the six job-order fields at 0, null and false.
        setJobOrderDescriptor((JobOrderDescriptor) parcel.readParcelable(ReportHistory.class.getClassLoader()));
        
        containsMultipleJobOrders = ParcelUtilities.readBoolean(parcel);
        
        inputHashCode = parcel.readInt();
    }

    public ReportHistory() { }

    /* * */

    public void setTimestamp(final long timestamp) { this.timestamp = timestamp; }

    public long getTimestamp() { return timestamp; }

    public void setReportTimestamp(final long reportTimestamp) { this.reportTimestamp = reportTimestamp; }

    public long getReportTimestamp() { return reportTimestamp; }

    /**
     * A null descriptor is ignored and the current values stay. Otherwise all six values are
     * copied into separate fields, so later changes to jod do not reach this object.
     */
    public void setJobOrderDescriptor(final JobOrderDescriptor jod) {
        if (jod == null) return;

        projectID = jod.getProjectID();
        jobOrderID = jod.getJobOrderID();
        jobOrderName = jod.getName();
        jobOrderDescriptiveID = jod.getDescriptiveID();
        additionalCodesAvailable = jod.hasAdditionalCodesAvailable();
        defaultWorkPayTypeID = jod.getDefaultWorkPayTypeID();
    }

    /**
     * Builds a new descriptor on every call from the current fields, boxing the flag and the
     * default pay type ID; changes to the returned object are not written back here.
     */
    public JobOrderDescriptor getJobOrderDescriptor() { return new JobOrderDescriptor(projectID, jobOrderID, jobOrderName, jobOrderDescriptiveID, Boolean.valueOf(additionalCodesAvailable), Long.valueOf(defaultWorkPayTypeID)); }

    /**
     * These single-field setters change the same fields that getJobOrderDescriptor reads, so a
     * setJobOrderID call shows up in the next descriptor built.
     */
    public void setJobOrderID(final long joid) { jobOrderID = joid; }

    public long getJobOrderID() { return jobOrderID; }

    public void setProjectID(final long projectID) { this.projectID = projectID; }

    public long getProjectID() { return projectID; }

    public void setJobOrderName(final String jobOrderName) { this.jobOrderName = jobOrderName; }

    public String getJobOrderName() { return jobOrderName; }

    public void setJobOrderDescriptiveID(final String jobOrderDescriptiveID) { this.jobOrderDescriptiveID = jobOrderDescriptiveID; }

    public String getJobOrderDescriptiveID() { return jobOrderDescriptiveID; }

    public void setAdditionalCodesAvailable(final boolean flag) { this.additionalCodesAvailable = flag; }

    public boolean isAdditionalCodesAvailable() { return additionalCodesAvailable; }

    public void setDefaultWorkPayTypeID(final long defaultWorkPayTypeID) { this.defaultWorkPayTypeID = defaultWorkPayTypeID; }

    public long getDefaultWorkPayTypeID() { return defaultWorkPayTypeID; }
    
    public void setContainsMultipleJobOrders(final boolean flag) { this.containsMultipleJobOrders = flag; }
    /**
     * isContainingMultipleJobOrders and isContainsMultipleJobOrders both return the same flag.
     */
    public boolean isContainingMultipleJobOrders() { return containsMultipleJobOrders; }
    public boolean isContainsMultipleJobOrders() { return containsMultipleJobOrders; }

    public void setInputHashCode(final int inputHashCode) { this.inputHashCode = inputHashCode; }
    public int getInputHashCode() { return inputHashCode; }
    
    /* * */

    @Override public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);

        parcel.writeLong(timestamp);

        parcel.writeLong(reportTimestamp);
        
        // writeParcelable writes the descriptor's class name before its fields, which is what lets
        // readParcelable in the constructor rebuild it; this call always passes a fresh, non-null
        // descriptor.
        parcel.writeParcelable(getJobOrderDescriptor(), flags);

        ParcelUtilities.writeBoolean(parcel, containsMultipleJobOrders);

        parcel.writeInt(inputHashCode);
    }
}
