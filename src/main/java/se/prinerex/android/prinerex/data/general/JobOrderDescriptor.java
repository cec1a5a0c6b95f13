package se.prinerex.android.prinerex.data.general;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 *      Describes a job order in the context of reported data objects (PR, HR, CR, etc), without
 *  holding a reference to the job order instance itself.
 *      A job order descriptor will each have at minimum a job order ID. All other properties
 *  (name, descriptive ID, additional codes availability and default work pay type) are optional
 *  and may be installed later, using update.
 *      Two descriptor objects are considered equal if and only if they have matching project
 *  and job order IDs.
 */
public class JobOrderDescriptor implements Parcelable {




    //==============================================================================================
    // MEMBERS
    //==============================================================================================

    /**
     *      The ID of the project this object connects to. For pointer descriptors created from a
     *  job order ID only, the project ID is missing (-1).
     */
    private final long projectID;

    /**
     *      The ID of the connected job order. This value is always set at creation.
     */
    private final long jobOrderID;



    /**
     *      The name of the job order. This value is not set at creation, but is set when available.
     *  Before then, this value will be nil.
     */
    private String name;


    /**
     *      The descriptive ID of the job order. This value is not set at creation, but is set when
     *  available. Before then, this value will be nil.
     */
    private String descriptiveID;


    /**
     *      Indicates whether additional codes are available for the job order. This value is not
     *  set at creation, but is set when available. Before then, this value will be nil.
     */
    private Boolean additionalCodesAvailable;


    /**
     *      The default work pay type of this job order, if any. This value is not set at creation,
     *  but is set when available. Before then, this value will be nil.
     */
    private Long defaultWorkPayTypeID;




    //==============================================================================================
    // PARCELABLE
    //==============================================================================================

    public JobOrderDescriptor(Parcel in) {
        // Read order must match writeToParcel: both IDs, then the four optional fields. The boxed
        // Boolean and Long reads keep "not installed" (null) distinct from false and 0.
        this.projectID = in.readLong();
        this.jobOrderID = in.readLong();
        this.name = ParcelUtilities.readNullSafeString(in);
        this.descriptiveID = ParcelUtilities.readNullSafeString(in);
        this.additionalCodesAvailable = ParcelUtilities.readBooleanObject(in);
        this.defaultWorkPayTypeID = ParcelUtilities.readLongObject(in);
    }

    public static final Creator<JobOrderDescriptor> CREATOR = new Creator<JobOrderDescriptor>() {
        @Override
        public JobOrderDescriptor createFromParcel(Parcel in) {
            return new JobOrderDescriptor(in);
        }

        @Override
        public JobOrderDescriptor[] newArray(int size) {
            return new JobOrderDescriptor[size];
        }
    };




    //==============================================================================================
    // INITIALIZATION
    //==============================================================================================

    /**
     *      Creates a complete job order descriptor, fully initialising all properties.
     */
    public JobOrderDescriptor(JobOrder jobOrder) {
        // jobOrder must be non-null; a null job order throws NullPointerException on the first
        // getter. The descriptor is full only if the job order's name is non-null.
        this(jobOrder.getProjectID(),
                jobOrder.getID(),
                jobOrder.getName(),
                jobOrder.getDescriptiveID(),
                jobOrder.hasAdditionalCodes(),
                jobOrder.getDefaultWorkPayTypeID());
    }

    /**
     *      Creates a job order pointer descriptor, initialising only the job order ID and leaving
     *  all other information blank.
     *  @param jobOrderID The ID of the job order to point to
     */
    public JobOrderDescriptor(long jobOrderID) {
        // A project ID of -1 marks the project as unknown. Because equals compares project IDs,
        // this pointer never equals a descriptor of the same job order that carries a real project
        // ID.
        this(-1, jobOrderID, null, null, null, null);
    }

    /**
     *      Creates a job order pointer descriptor, initialising the IDs and the additional codes
     *  availability.
     *  @param projectID The ID of the connected project.
     *  @param jobOrderID The ID of the job order to point to.
     *  @param additionalCodesAvailable Whether additional codes are available for the job order.
     */
    public JobOrderDescriptor(long projectID, long jobOrderID, boolean additionalCodesAvailable) {
        // The name stays null, so this is still a pointer descriptor even though additional code
        // availability is known.
        this(projectID, jobOrderID, null, null, additionalCodesAvailable, null);
    }


    /**
     *      Creates a job order descriptor with all known properties installed.
     */
    public JobOrderDescriptor(long projectID, long jobOrderID, String name, String descriptiveID,
                              Boolean additionalCodesAvailable, Long defaultWorkPayTypeID) {

        this.projectID = projectID;
        this.jobOrderID = jobOrderID;
        this.name = name;
        this.descriptiveID = descriptiveID;
        this.additionalCodesAvailable = additionalCodesAvailable;
        this.defaultWorkPayTypeID = defaultWorkPayTypeID;
    }


    /**
     *      Returns true if this is a "null" descriptor, indicating the situation that there is no
     *  job order assigned to the connected data object.
     *  <p>Null descriptors are defined as having a zero or lower job order ID.</p>
     *  @return True if this is a null descriptor, and otherwise false.
     */
    public boolean isNullDescriptor() {
        // A zero or negative ID means no job order is assigned. The static
        // willCreateNullDescriptor uses the same rule, so keep the two in step.
        return jobOrderID <= 0;
    }


    /**
     *      Returns the project ID of this job order descriptor.
     *  @return The ID of the connected project, or -1 for descriptors created from a job order
     *  ID only.
     */
    public long getProjectID() {
        return projectID;
    }

    /**
     *      Returns the ID of this job order descriptor's connected job order. This value is always
     *  set at initialisation.
     *  @return The ID of the connected job order.
     */
    public long getJobOrderID() {
        return jobOrderID;
    }




    //==============================================================================================
    // OPTIONAL PROPERTY ACCESSORS
    //==============================================================================================

    /**
     *      Returns the name of this job order descriptor's connected job order. This property may
     *  be nil until it has been installed.
     *  @return The name of the connected job order, or nil if not installed.
     */
    public String getName() {
        return name;
    }

    /**
     *      Returns the descriptive ID of this job order descriptor's connected job order. This
     *  property may be nil until it has been installed.
     *
     *  @return The descriptive ID of the connected job order, or nil if not installed.
     */
    public String getDescriptiveID() {
        return descriptiveID;
    }


    /**
     *      Returns true if additional codes are available for this job order. This property will
     *  default to false until it has been installed.
     *
     *  @return True if additional codes are available for this job order, or false.
     */
    public boolean hasAdditionalCodesAvailable() {
        // Null (not installed) reads as false, so callers cannot tell "unavailable" from "not yet
        // known".
        return additionalCodesAvailable != null && additionalCodesAvailable;
    }


    /**
     *      Returns the ID of the default work pay type of this job order, or zero (0) if it has
     *  not been installed.
     *
     *  @return The ID of the default work pay type of this job order, or zero (0).
     */
    public long getDefaultWorkPayTypeID() {
        // Null (not installed) reads as 0.
        return (defaultWorkPayTypeID != null ? defaultWorkPayTypeID : 0);
    }




    //==============================================================================================
    // PROPERTIES
    //==============================================================================================

    /**
     * Returns true for full descriptors, which is when a name has been installed.
     *
     * @return True for fully set descriptors.
     * @see #isPointerDescriptor
     */
    public boolean isFullDescriptor() {
        // Only the name decides, so a descriptor with every other optional field set but a null
        // name is still a pointer.
        return name != null;
    }


    /**
     * Returns true for pointer descriptors, or descriptors that have not had the additional
     * properties installed.
     *
     * @return True for pointer descriptors.
     * @see #isFullDescriptor
     */
    public boolean isPointerDescriptor() {
        return !isFullDescriptor();
    }





    //==============================================================================================
    // DESCRIPTOR SYNCHRONIZATION
    //==============================================================================================

    /**
     *      Updates this descriptor with the name, descriptive ID, additional codes availability and
     *  default work pay type of the given job order.
     *
     *      If nil is passed, the update attempt will be declined, keeping the previously set
     *  properties as is.
     */
    public void update(JobOrder jobOrder) {
        if (jobOrder == null) {
            return;
        }

        // All four optional fields are overwritten, with nulls too if the job order has them. The
        // final IDs are not compared with the job order's ID here, so details are taken from
        // whichever job order is passed.
        this.name = jobOrder.getName();
        this.descriptiveID = jobOrder.getDescriptiveID();
        this.additionalCodesAvailable = jobOrder.hasAdditionalCodes();
        this.defaultWorkPayTypeID = jobOrder.getDefaultWorkPayTypeID();
    }




    //==============================================================================================
    // MATCHING
    //==============================================================================================

    /**
     *      Returns true if this descriptor describes the given job order. Matching is done on the
     *  job order ID only.
     *      If the job order is nil, it will never be a match.
     *  @param jobOrder The job order instance to check match status against.
     *  @return True if this descriptor is connected to the given job order, and otherwise false.
     */
    public boolean isDescribing(JobOrder jobOrder) {
        // Compares the job order ID only, unlike equals. A pointer created with project ID -1
        // still describes a job order whose project ID is real.
        return jobOrder != null && jobOrderID == jobOrder.getID();
    }




    //==============================================================================================
    // PUBLIC STATIC
    //==============================================================================================

    /**
     *      Null-safe check if the provided descriptor is a null descriptor.
     */
    public static boolean isNullDescriptor(JobOrderDescriptor jobOrderDescriptor) {
        // A null reference counts as a null descriptor, whereas the full and pointer checks below
        // both return false for null.
        return jobOrderDescriptor == null || jobOrderDescriptor.isNullDescriptor();
    }

    /**
     *      Null-safe check if the provided descriptor is a full descriptor.
     */
    public static boolean isFullDescriptor(JobOrderDescriptor jobOrderDescriptor) {
        return jobOrderDescriptor != null && jobOrderDescriptor.isFullDescriptor();
    }

    /**
     *      Null-safe check if the provided descriptor is a pointer descriptor.
     */
    public static boolean isPointerDescriptor(JobOrderDescriptor jobOrderDescriptor) {
        return jobOrderDescriptor != null && jobOrderDescriptor.isPointerDescriptor();
    }


    /**
     *      Null-safe update of the provided descriptor, using the given job order.
     */
    public static void update(JobOrderDescriptor jobOrderDescriptor, JobOrder jobOrder) {
        // A null descriptor is ignored here, and a null job order is ignored by the instance
        // update.
        if (jobOrderDescriptor == null) {
            return;
        }
        jobOrderDescriptor.update(jobOrder);
    }


    /**
     * Returns true if a null descriptor will be created for the given job order ID, as defined in
     * null descriptors being a part of those that has a ID of 0 or lower.
     *
     * @param jobOrderID The job order ID to check for.
     *
     * @return If a null descriptor will be created for it.
     */
    public static boolean willCreateNullDescriptor(long jobOrderID) {
        // Must stay in step with the instance isNullDescriptor.
        return jobOrderID <= 0;
    }



    //==============================================================================================
    // PROTOCOL IMPLEMENTATIONS
    //==============================================================================================

    /**
     *      Returns a short, human-readable description of this descriptor.
     *  @return A job order descriptor description.
     */
    @Override
    public String toString() {
        return "Job order descriptor; id: " + jobOrderID;
    }


    /**
     * An equality check only cares about IDs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JobOrderDescriptor that = (JobOrderDescriptor) o;

        // Only the two IDs are compared. A pointer and a full descriptor for the same project and
        // job order are equal despite differing names and optional fields.
        if (projectID != that.projectID) return false;
        return jobOrderID == that.jobOrderID;
    }

    @Override
    public int hashCode() {
        // Each 64-bit ID is folded to 32 bits by XOR of its high and low halves, over the same
        // fields equals uses. For example, projectID -1 folds to 0, so with jobOrderID 5 the hash
        // is 5.
        int result = (int) (projectID ^ (projectID >>> 32));
        result = 31 * result + (int) (jobOrderID ^ (jobOrderID >>> 32));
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
        out.writeLong(this.projectID);
        out.writeLong(this.jobOrderID);
        ParcelUtilities.writeNullSafeString(out, this.name);
        ParcelUtilities.writeNullSafeString(out, this.descriptiveID);
        ParcelUtilities.writeBooleanObject(out, this.additionalCodesAvailable);
        ParcelUtilities.writeLongObject(out, this.defaultWorkPayTypeID);
    }

}
