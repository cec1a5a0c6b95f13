/*
 * Holds the editable state of a mileage or other outlay entry and carries it between Android
 * components as a Parcelable. Boxed Long and Double fields tell "never set" apart from set values;
 * the has methods count both null and zero as absent, and the getters then return 0. set fills the
 * fields from a stored MileageReimbursement. validate and validateOtherOutlay check the required
 * input. The parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package se.prinerex.android.prinerex.data.mileage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;

public class MileageReimbursementData implements Parcelable
{
    /**
     * Result of a validation check; the combined MISSING_OUTLAY_TYPE_AND_DRIVING_DISTANCE value is
     * returned only by validateOtherOutlay.
     */
    public enum ValidationResult
    {
        VALID,
        MISSING_OUTLAY_TYPE_AND_DRIVING_DISTANCE,
        MISSING_OUTLAY_TYPE,
        MISSING_DRIVING_DISTANCE
    }

    /**
     * Boxed so that null can mean "never set"; the setters take primitives, so once a setter runs,
     * the field is non-null.
     */
    private Long organizationID;
    private Long outlayTypeID;
    /**
     * The name and unit are set only through setOutlayType or their own setters, and equals,
     * hashCode and inputHashCode ignore them.
     */
    private String outlayTypeName, outlayTypeUnit;
    private boolean outlayTypeIncludeAddresses;
    private String description;
    private Double drivingDistance;
    private String fromAddress;
    private String toAddress;
    /**
     * setDate replaces null with the current time, so this field is non-null whenever it was set
     * through setDate.
     */
    private Date date;
    private JobOrderDescriptor jobOrderDescriptor;

    /**
     * A null date becomes the current time through setDate.
     */
    public MileageReimbursementData(Date date)
    {
        setDate(date);
    }

    public MileageReimbursementData()
    {
        // The cast selects the Date overload, so the no-argument form also starts at the current
        // time.
        this((Date) null);
    }

    /**
     * Copies the outlay type ID and address flag but not the outlay type name or unit.
     * mileageReimbursement must be non-null. The job order descriptor is replaced only when the
     * job order ID is positive; otherwise any existing descriptor stays.
     */
    public void set(MileageReimbursement mileageReimbursement)
    {
        setOrganizationID(mileageReimbursement.getOrganizationID());
        setOutlayTypeID(mileageReimbursement.getOutlayTypeID());
        setOutlayTypeIncludeAddresses(mileageReimbursement.getOutlayTypeIncludeAddresses());
        setDescription(mileageReimbursement.getDescription());
        setDrivingDistance(mileageReimbursement.getDrivingDistance());
        setFromAddress(mileageReimbursement.getFromAddress());
        setToAddress(mileageReimbursement.getToAddress());
        setDate(mileageReimbursement.getDate());

        long jobOrderID = mileageReimbursement.getJobOrderID();
        if (jobOrderID > 0) setJobOrderDescriptor(new JobOrderDescriptor(jobOrderID));
    }

    public boolean hasOrganizationID()
    {
        // Zero counts as absent; for example, after setOrganizationID(0), hasOrganizationID is
        // false and getOrganizationID returns 0.
        return organizationID != null && organizationID != 0;
    }

    public void setOrganizationID(long organizationID)
    {
        this.organizationID = organizationID;
    }

    public long getOrganizationID()
    {
        // Returns 0 instead of unboxing a null Long, which would throw.
        return hasOrganizationID() ? organizationID : 0;
    }

    public boolean hasOutlayType()
    {
        return outlayTypeID != null && outlayTypeID != 0;
    }

    /**
     * A null outlay type clears all four outlay fields and resets the address flag to false.
     */
    public void setOutlayType(OutlayType outlayType)
    {
        if (outlayType == null)
        {
            this.outlayTypeID = null;
            this.outlayTypeName = null;
            this.outlayTypeUnit = null;
            this.outlayTypeIncludeAddresses = false;
            return;
        }

        setOutlayTypeID(outlayType.getID());
        setOutlayTypeName(outlayType.getName());
        setOutlayTypeUnit(outlayType.getUnit());
        setOutlayTypeIncludeAddresses(outlayType.isIncludingAddresses());
    }

    public void setOutlayTypeID(long outlayTypeID)
    {
        this.outlayTypeID = outlayTypeID;
    }

    public long getOutlayTypeID()
    {
        // Uses the same null-or-zero guard as getOrganizationID.
        return hasOutlayType() ? outlayTypeID : 0;
    }

    public void setOutlayTypeName(String outlayTypeName)
    {
        this.outlayTypeName = outlayTypeName;
    }

    public String getOutlayTypeName()
    {
        return outlayTypeName;
    }

    public void setOutlayTypeUnit(String outlayTypeUnit)
    {
        this.outlayTypeUnit = outlayTypeUnit;
    }

    public String getOutlayTypeUnit()
    {
        return outlayTypeUnit;
    }

    public void setOutlayTypeIncludeAddresses(boolean outlayTypeIncludeAddresses)
    {
        this.outlayTypeIncludeAddresses = outlayTypeIncludeAddresses;
    }

    public boolean isOutlayTypeIncludingAddresses()
    {
        return outlayTypeIncludeAddresses;
    }

    public boolean hasDescription()
    {
        return StringUtilities.hasContent(description);
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

    public boolean hasDrivingDistance()
    {
        // Only strictly positive distances count. For example, a stored -3.5 or 0.0 makes
        // hasDrivingDistance false and getDrivingDistance return 0.0.
        return drivingDistance != null && drivingDistance > 0.0;
    }

    public void setDrivingDistance(double drivingDistance)
    {
        this.drivingDistance = drivingDistance;
    }

    public double getDrivingDistance()
    {
        return hasDrivingDistance() ? this.drivingDistance : 0.0;
    }

    /**
     * Quantity is just another name for the driving distance, so non-mileage outlays keep their
     * amount in the same field.
     */
    public boolean hasQuantity()
    {
        return hasDrivingDistance();
    }

    public void setQuantity(double quantity)
    {
        setDrivingDistance(quantity);
    }

    public double getQuantity()
    {
        return getDrivingDistance();
    }

    /**
     * Both addresses must have content; if only one is filled in, this returns false.
     */
    public boolean hasSpecifiedAddresses()
    {
        return hasFromAddress() && hasToAddress();
    }

    public boolean hasFromAddress()
    {
        return StringUtilities.hasContent(fromAddress);
    }

    public void setFromAddress(String fromAddress)
    {
        this.fromAddress = fromAddress;
    }

    public String getFromAddress()
    {
        return fromAddress;
    }

    public boolean hasToAddress()
    {
        return StringUtilities.hasContent(toAddress);
    }

    public void setToAddress(String toAddress)
    {
        this.toAddress = toAddress;
    }

    public String getToAddress()
    {
        return toAddress;
    }

    public void setDate(Date date)
    {
        // Null falls back to the current time, so the date is never left null by this setter.
        this.date = date != null ? date : new Date();
    }

    public Date getDate()
    {
        return date;
    }

    /**
     * Takes a Joda DateTime; null is passed on to setDate, which turns it into the current time.
     */
    public void setDay(DateTime date)
    {
        if (date == null)
        {
            setDate(null);
            return;
        }
        setDate(date.toDate());
    }

    public DateTime getDay()
    {
        // Wraps the stored Date in a new Joda DateTime each time, so changing the result does not
        // affect this object.
        return new DateTime(date);
    }

    public boolean hasJobOrderDescriptor()
    {
        return jobOrderDescriptor != null;
    }

    /**
     * A null job order clears the descriptor directly rather than going through
     * setJobOrderDescriptor.
     */
    public void setJobOrder(JobOrder jobOrder)
    {
        if (jobOrder == null)
        {
            jobOrderDescriptor = null;
            return;
        }
        setJobOrderDescriptor(new JobOrderDescriptor(jobOrder));
    }

    public void setJobOrderDescriptor(JobOrderDescriptor jobOrderDescriptor)
    {
        this.jobOrderDescriptor = jobOrderDescriptor;
    }

    public JobOrderDescriptor getJobOrderDescriptor()
    {
        return jobOrderDescriptor;
    }

    public long getJobOrderID()
    {
        // Returns 0 when no job order is attached.
        return jobOrderDescriptor != null ? jobOrderDescriptor.getJobOrderID() : 0;
    }

    public ValidationResult validate()
    {
        // The mileage check needs only a positive distance; the outlay type is not looked at.
        if (!hasDrivingDistance()) return ValidationResult.MISSING_DRIVING_DISTANCE;
        return ValidationResult.VALID;
    }

    public ValidationResult validateOtherOutlay()
    {
        boolean missingOutlayType = !hasOutlayType();
        boolean missingDrivingDistance = !hasDrivingDistance();
        // The combined case is checked first so it wins. For example, with no outlay type and a
        // distance of 0.0, the result is MISSING_OUTLAY_TYPE_AND_DRIVING_DISTANCE rather than
        // MISSING_OUTLAY_TYPE.
        if (missingOutlayType && missingDrivingDistance) return ValidationResult.MISSING_OUTLAY_TYPE_AND_DRIVING_DISTANCE;
        if (missingOutlayType) return ValidationResult.MISSING_OUTLAY_TYPE;
        if (missingDrivingDistance) return ValidationResult.MISSING_DRIVING_DISTANCE;

        return ValidationResult.VALID;
    }

    /**
     * Follows the same formula as hashCode but leaves out the date, so two entries that differ
     * only in date give the same value. It hashes the raw boxed fields, so a null field
     * contributes 0.
     */
    public int inputHashCode()
    {
        int result = organizationID != null ? organizationID.hashCode() : 0;
        result = 31 * result + (outlayTypeID != null ? outlayTypeID.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (drivingDistance != null ? drivingDistance.hashCode() : 0);
        result = 31 * result + (fromAddress != null ? fromAddress.hashCode() : 0);
        result = 31 * result + (toAddress != null ? toAddress.hashCode() : 0);
        result = 31 * result + (jobOrderDescriptor != null ? jobOrderDescriptor.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Boxed values and nullable
     * strings use helpers that pair with the matching write helpers, so null survives the round
     * trip.
     */
    public MileageReimbursementData(Parcel parcel)
    {
        organizationID = ParcelUtilities.readLongObject(parcel);
        outlayTypeID = ParcelUtilities.readLongObject(parcel);
        outlayTypeName = ParcelUtilities.readNullSafeString(parcel);
        outlayTypeUnit = ParcelUtilities.readNullSafeString(parcel);
        outlayTypeIncludeAddresses = ParcelUtilities.readBoolean(parcel);
        description = ParcelUtilities.readNullSafeString(parcel);
        drivingDistance = ParcelUtilities.readDoubleObject(parcel);
        fromAddress = ParcelUtilities.readNullSafeString(parcel);
        toAddress = ParcelUtilities.readNullSafeString(parcel);
        date = (Date) ParcelUtilities.readNullSafeSerializable(parcel);
        jobOrderDescriptor = (JobOrderDescriptor) ParcelUtilities.readNullSafeParcelable(parcel, MileageReimbursementData.class);
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        ParcelUtilities.writeLongObject(out, organizationID);
        ParcelUtilities.writeLongObject(out, outlayTypeID);
        ParcelUtilities.writeNullSafeString(out, outlayTypeName);
        ParcelUtilities.writeNullSafeString(out, outlayTypeUnit);
        ParcelUtilities.writeBoolean(out, outlayTypeIncludeAddresses);
        ParcelUtilities.writeNullSafeString(out, description);
        ParcelUtilities.writeDoubleObject(out, drivingDistance);
        ParcelUtilities.writeNullSafeString(out, fromAddress);
        ParcelUtilities.writeNullSafeString(out, toAddress);
        ParcelUtilities.writeNullSafeSerializable(out, date);
        // The write flags are passed on to the nested job order descriptor.
        ParcelUtilities.writeNullSafeParcelable(out, jobOrderDescriptor, flags);
    }

    public static final Creator<MileageReimbursementData> CREATOR = new Creator<MileageReimbursementData>()
    {
        @Override
        public MileageReimbursementData createFromParcel(Parcel source)
        {
            return new MileageReimbursementData(source);
        }

        @Override
        public MileageReimbursementData[] newArray(int size)
        {
            return new MileageReimbursementData[size];
        }
    };

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder(64);
        builder.append("Mileage reimbursement data");
        builder.append("; organizationID: ").append(this.organizationID);
        builder.append(", outlayTypeID: ").append(this.outlayTypeID);
        builder.append(", outlayTypeName: ").append(this.outlayTypeName);
        builder.append(", outlayTypeUnit: ").append(this.outlayTypeUnit);
        builder.append(", outlayTypeIncludeAddresses: ").append(this.outlayTypeIncludeAddresses);
        builder.append(", description: ").append(this.description);
        builder.append(", drivingDistance: ").append(this.drivingDistance);
        builder.append(", fromAddress: ").append(this.fromAddress);
        builder.append(", toAddress: ").append(this.toAddress);
        builder.append(", date: ").append(this.date);
        builder.append(", jobOrderDescriptor: ").append(this.jobOrderDescriptor);
        return builder.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MileageReimbursementData that = (MileageReimbursementData) o;

        // Compares the boxed fields null-safely and ignores the outlay type name, unit and address
        // flag.
        if (organizationID != null ? !organizationID.equals(that.organizationID) : that.organizationID != null)
            return false;
        if (outlayTypeID != null ? !outlayTypeID.equals(that.outlayTypeID) : that.outlayTypeID != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (drivingDistance != null ? !drivingDistance.equals(that.drivingDistance) : that.drivingDistance != null)
            return false;
        if (fromAddress != null ? !fromAddress.equals(that.fromAddress) : that.fromAddress != null) return false;
        if (toAddress != null ? !toAddress.equals(that.toAddress) : that.toAddress != null) return false;
        // Assumes the date is non-null on this side, as setDate guarantees.
        if (!date.equals(that.date)) return false;
        return !(jobOrderDescriptor != null ? !jobOrderDescriptor.equals(that.jobOrderDescriptor) : that.jobOrderDescriptor != null);
    }

    @Override
    public int hashCode()
    {
        int result = organizationID != null ? organizationID.hashCode() : 0;
        result = 31 * result + (outlayTypeID != null ? outlayTypeID.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (drivingDistance != null ? drivingDistance.hashCode() : 0);
        result = 31 * result + (fromAddress != null ? fromAddress.hashCode() : 0);
        result = 31 * result + (toAddress != null ? toAddress.hashCode() : 0);
        // The date is hashed directly, which matches the non-null assumption in equals.
        result = 31 * result + date.hashCode();
        result = 31 * result + (jobOrderDescriptor != null ? jobOrderDescriptor.hashCode() : 0);
        return result;
    }
}
