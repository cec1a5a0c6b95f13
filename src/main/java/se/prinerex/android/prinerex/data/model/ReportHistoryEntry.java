/*
 * Stores a snapshot of one multi-report entry as flat fields, so that a past report can be saved
 * and parcelled and later rebuilt as a new entry for another date. setMultiReportEntry reads the
 * entry's type and, for the four types its switch handles, copies the matching time log, mileage,
 * expense or other outlay data through private setters. createMultiReportEntry does the reverse:
 * it switches on the stored type and rebuilds the matching data objects with private factory
 * methods. Several fields are shared between kinds, for example comment and drivingDistance. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

import org.joda.time.LocalTime;

import se.prinerex.android.prinerex.data.AbstractLocalDataObject;
import se.prinerex.android.prinerex.data.expense.ExpenseData;
import se.prinerex.android.prinerex.data.expense.ExpenseOrigin;
import se.prinerex.android.prinerex.data.general.AdditionalCode;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.mileage.MileageReimbursementData;
import se.prinerex.android.prinerex.data.multi.MultiReportEntry;
import se.prinerex.android.prinerex.data.time.TimeLogData;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * Holds report data as it was when a report in the history was done.
 */
public class ReportHistoryEntry extends AbstractLocalDataObject {

    ///////////////////////////////////////////////////////////
    // Parcelable stuff

    public static final Parcelable.Creator<ReportHistoryEntry> CREATOR = new Parcelable.Creator<ReportHistoryEntry>() {
        @Override
        public ReportHistoryEntry createFromParcel(Parcel src) {
            // Delegates to the parcel constructor, which reads the values back in the order
            // writeToParcel wrote them.
            return new ReportHistoryEntry(src);
        }

        @Override
        public ReportHistoryEntry[] newArray(int size) {
            return new ReportHistoryEntry[size];
        }
    };

    /**
     * The parent's fields come first through super, then this class's fields in the same sequence
     * that writeToParcel writes them. Adding, removing or reordering a field in one method without
     * the other shifts every later read. The job order arrives as a parcelable and goes through
     * setJobOrderDescriptor, which ignores null.
     */
    public ReportHistoryEntry(Parcel src) {
        super(src);
        reportHistoryID = src.readLong();

        // Job order
        setJobOrderDescriptor((JobOrderDescriptor) src.readParcelable(ReportHistoryEntry.class.getClassLoader()));

        // Multi-report entry common
        multiReportEntryID   = src.readInt();
        multiReportEntryType = src.readInt();

        // Time log time and data
        timeLogTimeType = src.readInt();
        // Strings are read with the same ParcelUtilities helper that writeToParcel used to write
        // them, so the two sides stay paired.
        startTimeString = ParcelUtilities.readNullSafeString(src);
        endTimeString   = ParcelUtilities.readNullSafeString(src);
        duration        = src.readLong();
        breakDuration   = src.readLong();
        comment         = ParcelUtilities.readNullSafeString(src);
        payTypeID       = src.readLong();
        payTypeName     = ParcelUtilities.readNullSafeString(src);
        payTypeTimeBankID = src.readLong();
        additionalCode     = ParcelUtilities.readNullSafeString(src);
        additionalCodeName = ParcelUtilities.readNullSafeString(src);

        // Mileage reimbursement data
        organizationID              = src.readLong();
        outlayTypeID                = src.readLong();
        outlayTypeName              = ParcelUtilities.readNullSafeString(src);
        outlayTypeUnit              = ParcelUtilities.readNullSafeString(src);
        // Booleans are read with ParcelUtilities.readBoolean to match the
        // ParcelUtilities.writeBoolean call on the writing side.
        outlayTypeIncludeAddresses  = ParcelUtilities.readBoolean(src);
        drivingDistance             = src.readDouble();
        fromAddress                 = ParcelUtilities.readNullSafeString(src);
        toAddress                   = ParcelUtilities.readNullSafeString(src);

        // Expense data
        articleID = src.readLong();
        articleName = ParcelUtilities.readNullSafeString(src);
        articleUnit = ParcelUtilities.readNullSafeString(src);
        articleUnitPriceEnabled = ParcelUtilities.readBoolean(src);
        unitPrice = src.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first, because the parcel constructor calls super before reading
        // anything of its own.
        super.writeToParcel(dest, flags);
        // The job order is written next as a freshly built JobOrderDescriptor.
        // createJobOrderDescriptor(false) returns a new descriptor in every case, even when no job
        // order fields were set.
        dest.writeLong(reportHistoryID);

        // Job order
        dest.writeParcelable(createJobOrderDescriptor(false), flags);

        // Multi-report entry common
        dest.writeInt(multiReportEntryID);
        dest.writeInt(multiReportEntryType);

        // Time log time and data
        dest.writeInt(timeLogTimeType);

        // The start and end times are written as the strings setTimeLogTime produced, not as Joda
        // objects.
        ParcelUtilities.writeNullSafeString(dest, startTimeString);
        ParcelUtilities.writeNullSafeString(dest, endTimeString);
        dest.writeLong(duration);
        dest.writeLong(breakDuration);
        ParcelUtilities.writeNullSafeString(dest, comment);
        dest.writeLong(payTypeID);
        ParcelUtilities.writeNullSafeString(dest, payTypeName);
        dest.writeLong(payTypeTimeBankID);
        ParcelUtilities.writeNullSafeString(dest, additionalCode);
        ParcelUtilities.writeNullSafeString(dest, additionalCodeName);

        // Mileage reimbursement data
        dest.writeLong(organizationID);
        dest.writeLong(outlayTypeID);
        ParcelUtilities.writeNullSafeString(dest, outlayTypeName);
        ParcelUtilities.writeNullSafeString(dest, outlayTypeUnit);
        ParcelUtilities.writeBoolean(dest, outlayTypeIncludeAddresses);
        dest.writeDouble(drivingDistance);
        ParcelUtilities.writeNullSafeString(dest, fromAddress);
        ParcelUtilities.writeNullSafeString(dest, toAddress);

        // Expense data
        dest.writeLong(articleID);
        ParcelUtilities.writeNullSafeString(dest, articleName);
        ParcelUtilities.writeNullSafeString(dest, articleUnit);
        ParcelUtilities.writeBoolean(dest, articleUnitPriceEnabled);
        dest.writeDouble(unitPrice);
    }
    
    ///////////////////////////////////////////////////////////
    // Constructor
    
    public ReportHistoryEntry() {
    }

    
    ///////////////////////////////////////////////////////////
    // Common stuff - ID etc

    private long reportHistoryID;
    
    public void setReportHistoryID(long reportHistoryID) {
        this.reportHistoryID = reportHistoryID;
    }
    
    public long getReportHistoryID() {
        return reportHistoryID;
    }
    

    /**
     * Records the entry's ID and type, then copies the kind-specific data. A type that none of the
     * four cases matches copies only the ID and type. Fields that belong to other kinds are left
     * as they were, so one instance is expected to hold a single kind.
     */
    public void setMultiReportEntry(MultiReportEntry multiReportEntry) {
        multiReportEntryID   = multiReportEntry.getID();
        multiReportEntryType = multiReportEntry.getType();

        switch (multiReportEntryType) {
            case MultiReportEntry.ENTRY_TYPE_TIME_LOG: // Time log
                setTimeLogData(multiReportEntry.getTimeLogData());
                break;
                
            case MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT: // Mileage reimbursement
                setMileageReimbursementData(multiReportEntry.getMileageReimbursementData());
                break;
                
            case MultiReportEntry.ENTRY_TYPE_EXPENSE: // Expense report
                setExpenseData(multiReportEntry.getExpenseData());
                break;
                
            // Other outlay entries carry their data as MileageReimbursementData, so they share the
            // mileage fields. createMultiReportEntry rebuilds them from those same fields through
            // createOtherOutlayEntry.
            case MultiReportEntry.ENTRY_TYPE_OTHER_OUTLAY: // Other outlay
                setMileageReimbursementData(multiReportEntry.getMileageReimbursementData());
                break;
        }
    }

    /**
     * A null descriptor leaves projectID, jobOrderID and the other job order fields untouched.
     * This happens, for example, when the parcel held no descriptor.
     */
    private void setJobOrderDescriptor(JobOrderDescriptor jobOrderDescriptor) {
        if (jobOrderDescriptor == null) {
            return;
        }

        projectID             = jobOrderDescriptor.getProjectID();
        jobOrderID            = jobOrderDescriptor.getJobOrderID();
        jobOrderName          = jobOrderDescriptor.getName();
        jobOrderDescriptiveID = jobOrderDescriptor.getDescriptiveID();
        additionalCodesAvailable = jobOrderDescriptor.hasAdditionalCodesAvailable();
        defaultWorkPayTypeID     = jobOrderDescriptor.getDefaultWorkPayTypeID();
    }


    ///////////////////////////////////////////////////////////
    // Time log time and data

    private void setTimeLogData(TimeLogData timeLogData) {
        setJobOrderDescriptor(timeLogData.getJobOrderDescriptor());
        setTimeLogTime(timeLogData.getTime());

        // The comment is copied only when the data has a defined comment, and the pay type only
        // when hasPayType is true. Otherwise the previous values stay, which are null and 0 on a
        // new instance. createTimeLogData treats a payTypeID of 0 as having no pay type.
        if (timeLogData.hasDefinedComment()) {
            comment = timeLogData.getComment();
        }
        if (timeLogData.hasPayType()) {
            payTypeID         = timeLogData.getPayTypeID();
            payTypeName       = timeLogData.getPayTypeName();
            payTypeTimeBankID = timeLogData.getPayTypeTimeBankID();
        }
        setAdditionalCode(timeLogData.getAdditionalCode());
    }

    /**
     * Flattens the time part: the type, the start and end times as strings, and the two durations,
     * which are copied unchanged.
     */
    private void setTimeLogTime(TimeLogTime timeLogTime) {
        timeLogTimeType = timeLogTime.getType();

        // The Joda times are stored as strings.
        LocalTime startTime = timeLogTime.getStartTime();
        // Joda's LocalTime.toString gives ISO form such as "08:30:00.000", which LocalTime.parse
        // in createTimeLogTime reads back. A null time leaves the string as it was.
        if (startTime != null) {
            startTimeString = startTime.toString();
        }
        LocalTime endTime = timeLogTime.getEndTime();
        if (endTime != null) {
            endTimeString = endTime.toString();
        }

        duration        = timeLogTime.getDuration();
        breakDuration   = timeLogTime.getBreakDuration();
    }

    /**
     * Opaque type code taken from TimeLogTime.getType and handed back unchanged through setType in
     * createTimeLogTime.
     */
    private int timeLogTimeType;

    public void setTimeLogTimeType(int timeLogTimeType) {
        this.timeLogTimeType = timeLogTimeType;
    }
    
    public int getTimeLogTimeType() {
        return timeLogTimeType;
    }

    
    /**
     * ISO text of the start time. Null means no start time, and then createTimeLogTime leaves the
     * start unset.
     */
    private String startTimeString;

    public void setStartTimeString(String startTimeString) {
        this.startTimeString = startTimeString;
    }
    
    public String getStartTimeString() {
        return startTimeString;
    }

    private String endTimeString;
    
    public void setEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
    }
    
    public String getEndTimeString() {
        return endTimeString;
    }
    
    /**
     * Copied unchanged from TimeLogTime.getDuration and restored with setDuration. This class
     * applies no units or checks.
     */
    private long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }
    
    public long getDuration() {
        return duration;
    }

    private long breakDuration;
    
    public void setBreakDuration(long breakDuration) {
        this.breakDuration = breakDuration;
    }
    
    public long getBreakDuration() {
        return breakDuration;
    }

    
    /**
     * Shared by three kinds: it holds the time log comment, the mileage and other outlay
     * description, and the expense comment.
     */
    private String comment;

    public void setComment(String comment) {
        this.comment = comment;
    }
    
    public String getComment() {
        return comment;
    }

    /**
     * A value of 0 means no pay type to createTimeLogData, which then leaves payTypeName and
     * payTypeTimeBankID unused.
     */
    private long payTypeID;
    
    public void setPayTypeID(long payTypeID) {
        this.payTypeID = payTypeID;
    }

    public long getPayTypeID() {
        return payTypeID;
    }

    private String payTypeName;

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }
    
    public String getPayTypeName() {
        return payTypeName;
    }

    private long payTypeTimeBankID;
    
    public void setPayTypeTimeBankID(long payTypeTimeBankID) {
        this.payTypeTimeBankID = payTypeTimeBankID;
    }

    public long getPayTypeTimeBankID() {
        return payTypeTimeBankID;
    }


    ///////////////////////////////////////////////////////////
    // Mileage reimbursement data
    
    private void setMileageReimbursementData(MileageReimbursementData mileageReimbursementData) {
        // Copies every mileage field without checks, including null strings. The data's
        // description is stored in the shared comment field.
        setJobOrderDescriptor(mileageReimbursementData.getJobOrderDescriptor());

        organizationID   = mileageReimbursementData.getOrganizationID();
        outlayTypeID     = mileageReimbursementData.getOutlayTypeID();
        outlayTypeName   = mileageReimbursementData.getOutlayTypeName();
        outlayTypeUnit   = mileageReimbursementData.getOutlayTypeUnit();
        outlayTypeIncludeAddresses = mileageReimbursementData.isOutlayTypeIncludingAddresses();
        comment          = mileageReimbursementData.getDescription();
        drivingDistance  = mileageReimbursementData.getDrivingDistance();
        fromAddress      = mileageReimbursementData.getFromAddress();
        toAddress        = mileageReimbursementData.getToAddress();
    }

    private long organizationID;

    public void setOrganizationID(long organizationID) {
        this.organizationID = organizationID;
    }
    
    public long getOrganizationID() {
        return organizationID;
    }

    private long outlayTypeID;

    public void setOutlayTypeID(long outlayTypeID) {
        this.outlayTypeID = outlayTypeID;
    }
    
    public long getOutlayTypeID() {
        return outlayTypeID;
    }

    private String outlayTypeName;
    
    public void setOutlayTypeName(String outlayTypeName) {
        this.outlayTypeName = outlayTypeName;
    }

    public String getOutlayTypeName() {
        return outlayTypeName;
    }

    private String outlayTypeUnit;
    
    public void setOutlayTypeUnit(String outlayTypeUnit) {
        this.outlayTypeUnit = outlayTypeUnit;
    }

    public String getOutlayTypeUnit() {
        return outlayTypeUnit;
    }

    private boolean outlayTypeIncludeAddresses;
    
    public void setOutlayTypeIncludeAddresses(boolean outlayTypeIncludeAddresses) {
        this.outlayTypeIncludeAddresses = outlayTypeIncludeAddresses;
    }

    public boolean getOutlayTypeIncludeAddresses() {
        return outlayTypeIncludeAddresses;
    }

    /**
     * Returns the same field as getOutlayTypeIncludeAddresses. Both names read it.
     */
    public boolean isOutlayTypeIncludingAddresses() {
        return outlayTypeIncludeAddresses;
    }

    /**
     * Also holds the expense quantity. setExpenseData writes it, and createExpenseData reads it as
     * the quantity.
     */
    private double drivingDistance;
    
    public void setDrivingDistance(double drivingDistance) {
        this.drivingDistance = drivingDistance;
    }

    public double getDrivingDistance() {
        return drivingDistance;
    }

    private String fromAddress;
    
    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    private String toAddress;
    
    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getToAddress() {
        return toAddress;
    }


    ///////////////////////////////////////////////////////////
    // Expense data

    private void setExpenseData(ExpenseData expenseData) {
        // Copies the article origin with its job order, then the quantity, unit price, comment and
        // additional code.
        setExpenseOrigin(expenseData.getOrigin());

        // The expense quantity is kept in drivingDistance, because there is no separate quantity
        // field.
        drivingDistance = expenseData.getQuantity();
        // A missing unit price is stored as 0. On rebuild, createExpenseData turns 0 into a null
        // unit price. So a price of 12.5 comes back as 12.5, but an explicit price of 0 comes back
        // as no price.
        if (expenseData.hasUnitPrice()) {
            unitPrice = expenseData.getUnitPrice();
        } else {
            unitPrice = 0;
        }
        comment = expenseData.getComment();
        setAdditionalCode(expenseData.getAdditionalCode());
    }

    /**
     * The job order comes from the origin's own descriptor. The article fields are copied as
     * given.
     */
    private void setExpenseOrigin(ExpenseOrigin expenseOrigin) {
        setJobOrderDescriptor(expenseOrigin.getJobOrderDescriptor());

        articleID = expenseOrigin.getArticleID();
        articleName = expenseOrigin.getArticleName();
        articleUnit = expenseOrigin.getArticleUnit();
        articleUnitPriceEnabled = expenseOrigin.isUnitPriceEnabled();
    }

    private long articleID;

    public void setArticleID(long articleID) {
        this.articleID = articleID;
    }
    
    public long getArticleID() {
        return articleID;
    }

    private String articleName;
    
    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public String getArticleName() {
        return articleName;
    }

    private String articleUnit;
    
    public void setArticleUnit(String articleUnit) {
        this.articleUnit = articleUnit;
    }

    public String getArticleUnit() {
        return articleUnit;
    }

    private boolean articleUnitPriceEnabled;
    
    public void setArticleUnitPriceEnabled(boolean articleUnitPriceEnabled) {
        this.articleUnitPriceEnabled = articleUnitPriceEnabled;
    }
    
    public boolean isArticleUnitPriceEnabled() {
        return articleUnitPriceEnabled;
    }

    /**
     * A value of 0 means the expense had no unit price. See setExpenseData and createExpenseData.
     */
    private double unitPrice;
    
    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
    
    public double getUnitPrice() {
        return unitPrice;
    }

    
    ///////////////////////////////////////////////////////////
    // Common stuff used by concrete types

    private long projectID;

    public void setProjectID(long projectID) {
        this.projectID = projectID;
    }

    public long getProjectID() {
        return projectID;
    }


    private long jobOrderID;

    public void setJobOrderID(long jobOrderID) {
        this.jobOrderID = jobOrderID;
    }

    public long getJobOrderID() {
        return jobOrderID;
    }


    private String jobOrderName;

    public void setJobOrderName(String jobOrderName) {
        this.jobOrderName = jobOrderName;
    }

    public String getJobOrderName() {
        return jobOrderName;
    }


    private String jobOrderDescriptiveID;

    public void setJobOrderDescriptiveID(String jobOrderDescriptiveID) {
        this.jobOrderDescriptiveID = jobOrderDescriptiveID;
    }

    public String getJobOrderDescriptiveID() {
        return jobOrderDescriptiveID;
    }


    private boolean additionalCodesAvailable;

    public void setAdditionalCodesAvailable(boolean additionalCodesAvailable) {
        this.additionalCodesAvailable = additionalCodesAvailable;
    }

    public boolean isAdditionalCodesAvailable() {
        return additionalCodesAvailable;
    }


    private long defaultWorkPayTypeID;

    public void setDefaultWorkPayTypeID(long defaultWorkPayTypeID) {
        this.defaultWorkPayTypeID = defaultWorkPayTypeID;
    }

    public long getDefaultWorkPayTypeID() {
        return defaultWorkPayTypeID;
    }


    /**
     * ID of the recorded entry. createMultiReportEntry sets it on the rebuilt entry, so the copy
     * keeps the same ID.
     */
    private int multiReportEntryID;

    public void setMultiReportEntryID(int multiReportEntryID) {
        this.multiReportEntryID = multiReportEntryID;
    }

    public int getMultiReportEntryID() {
        return multiReportEntryID;
    }


    /**
     * Chooses which group of fields is meaningful and which factory createMultiReportEntry uses.
     */
    private int multiReportEntryType;

    public void setMultiReportEntryType(int multiReportEntryType) {
        this.multiReportEntryType = multiReportEntryType;
    }

    public int getMultiReportEntryType() {
        return multiReportEntryType;
    }


    private String additionalCode;

    /**
     * Public form that sets only the code string. The private overload below sets both the code
     * and its name.
     */
    public void setAdditionalCode(String additionalCode) {
        this.additionalCode = additionalCode;
    }

    public String getAdditionalCode() {
        return additionalCode;
    }

    /**
     * A null AdditionalCode clears both the code and the name. createAdditionalCode reverses this
     * and returns null when the code is null.
     */
    private void setAdditionalCode(AdditionalCode additionalCode) {
        this.additionalCode = additionalCode != null ? additionalCode.getCode() : null;
        this.additionalCodeName = additionalCode != null ? additionalCode.getName() : null;
    }


    private String additionalCodeName;

    public void setAdditionalCodeName(String additionalCodeName) {
        this.additionalCodeName = additionalCodeName;
    }

    public String getAdditionalCodeName() {
        return additionalCodeName;
    }


    ///////////////////////////////////////////////////////////
    // Conversion methods to other types

    /**
     * Factory method for creating a new instance based on the data stored
     * in this one.
     *
     * @param reportDate The date for reporting the entry. If null then null is returned.
     * @return The instance, or null if it could not be created.
     */
    public MultiReportEntry createMultiReportEntry(Date reportDate) {
        // A null date returns null before the type is even checked.
        if (reportDate == null) {
            return null;
        }

        MultiReportEntry result;
        // Each case rebuilds the data class that matches the stored type. Mileage and other outlay
        // use the same data builder but different MultiReportEntry factories.
        switch (multiReportEntryType) {
            case MultiReportEntry.ENTRY_TYPE_TIME_LOG: // Time log
                result = new MultiReportEntry(createTimeLogData(reportDate));
                break;

            case MultiReportEntry.ENTRY_TYPE_EXPENSE: // Expense report
                result = new MultiReportEntry(createExpenseData(reportDate));
                break;

            case MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT: // Mileage reimbursement
                result = MultiReportEntry.createMileageReimbursementEntry(
                        createMileageReimbursementData(reportDate));
                break;

            case MultiReportEntry.ENTRY_TYPE_OTHER_OUTLAY: // Other outlay
                result = MultiReportEntry.createOtherOutlayEntry(
                        createMileageReimbursementData(reportDate));
                break;

            // An unknown or unset type gives null, for example a new instance that never had
            // setMultiReportEntry or setMultiReportEntryType called.
            default:
                return null;
        }

        // Only reached for the four handled types, so result is non-null here.
        result.setID(multiReportEntryID);

        return result;
    }

    /**
     * With false, the method always builds a descriptor from the stored fields. With true, it
     * first asks JobOrderDescriptor.willCreateNullDescriptor(jobOrderID) and returns null if that
     * says yes. Only createMileageReimbursementData passes true. The time log, expense and parcel
     * paths pass false.
     */
    private JobOrderDescriptor createJobOrderDescriptor(boolean allowCreationOfNull) {
        if (allowCreationOfNull) {
            if (JobOrderDescriptor.willCreateNullDescriptor(jobOrderID)) {
                return null;
            }
        }

        return new JobOrderDescriptor(
                projectID,
                jobOrderID,
                jobOrderName,
                jobOrderDescriptiveID,
                additionalCodesAvailable,
                defaultWorkPayTypeID);
    }

    /**
     * Builds the job order and time first, then applies the optional comment, pay type and
     * additional code as setTimeLogData stored them.
     */
    private TimeLogData createTimeLogData(Date reportDate) {
        TimeLogData result = new TimeLogData(
                createJobOrderDescriptor(false),
                createTimeLogTime(reportDate));

        // A null comment is not set, which leaves the TimeLogData default in place.
        if (comment != null) {
            result.setComment(comment);
        }
        // A non-zero ID means a pay type was recorded. Its name and time bank ID are then restored
        // with it.
        if (payTypeID != 0) {
            result.setPayTypeID(payTypeID);
            result.setPayTypeName(payTypeName);
            result.setPayTypeTimeBankID(payTypeTimeBankID);
        }
        result.setAdditionalCode(createAdditionalCode());

        return result;
    }

    /**
     * Starts from the new report date, then restores the type, times and durations, so only the
     * date differs from the recorded entry.
     */
    private TimeLogTime createTimeLogTime(Date reportDate) {
        TimeLogTime result = new TimeLogTime(reportDate);

        result.setType(timeLogTimeType);

        // The times are stored as strings and parsed back into Joda times.
        if (startTimeString != null) {
            // Joda's LocalTime.parse throws IllegalArgumentException on malformed text. Strings
            // set through setStartTimeString or setEndTimeString must therefore be valid ISO
            // times.
            result.setStartTime(LocalTime.parse(startTimeString));
        }
        if (endTimeString != null) {
            result.setEndTime(LocalTime.parse(endTimeString));
        }

        result.setDuration(duration);
        result.setBreakDuration(breakDuration);

        return result;
    }
    
    /**
     * Shared by mileage and other outlay entries. The job order may be null here, because creation
     * of a null descriptor is allowed on this path.
     */
    private MileageReimbursementData createMileageReimbursementData(Date reportDate) {
        MileageReimbursementData result = new MileageReimbursementData(reportDate);

        result.setJobOrderDescriptor(createJobOrderDescriptor(true));
        result.setOrganizationID(organizationID);
        result.setOutlayTypeID(outlayTypeID);
        result.setOutlayTypeName(outlayTypeName);
        result.setOutlayTypeUnit(outlayTypeUnit);
        result.setOutlayTypeIncludeAddresses(outlayTypeIncludeAddresses);
        // The shared comment field is restored as the description, mirroring
        // setMileageReimbursementData.
        result.setDescription(comment);
        result.setDrivingDistance(drivingDistance);
        result.setFromAddress(fromAddress);
        result.setToAddress(toAddress);

        return result;
    }

    /**
     * Reverses setExpenseData: the quantity comes from drivingDistance, and a unit price of 0
     * becomes null.
     */
    private ExpenseData createExpenseData(Date reportDate) {
        ExpenseData result = new ExpenseData(createExpenseOrigin(), reportDate);

        result.setQuantity(drivingDistance);
        // A unit price of 0 is the stored marker for no price. It is passed as null, not as a zero
        // price.
        if (unitPrice == 0) {
            result.setUnitPrice(null);
        } else {
            result.setUnitPrice(unitPrice);
        }
        result.setComment(comment);
        result.setAdditionalCode(createAdditionalCode());

        return result;
    }

    /**
     * Builds the origin with a non-null job order descriptor and the stored article fields.
     */
    private ExpenseOrigin createExpenseOrigin() {
        return new ExpenseOrigin(
                createJobOrderDescriptor(false),
                articleID,
                articleName,
                articleUnit,
                articleUnitPriceEnabled);
    }

    /**
     * Returns null when no code was stored. Otherwise the name is set as stored and may itself be
     * null.
     */
    private AdditionalCode createAdditionalCode() {
        if (additionalCode == null) {
            return null;
        }

        AdditionalCode result = new AdditionalCode(additionalCode);
        result.setName(additionalCodeName);

        return result;
    }


    ///////////////////////////////////////////////////////////
    // Other utility methods

    /**
     * Creates an array of MultiReportEntry instances based on entries in a
     * list of ReportHistoryEntry instances. Their reporting date is set to
     * the given reportDate.
     *
     * @param reportHistoryList This can be null, in which case a zero
     *   length array is returned.
     * @param reportDate The reporting date to use for each entry. If it is
     *   null then an array of null is returned.
     */
    public static MultiReportEntry[] createMultiReportEntries(
            List<ReportHistoryEntry> reportHistoryList,
            Date reportDate) {

        // The size is used as the array length and the loop bound. A null list has size 0, so the
        // loop never calls get on it.
        int entriesCount = CollectionUtilities.nullSafeSize(reportHistoryList);
        MultiReportEntry[] result = new MultiReportEntry[entriesCount];

        for (int i = 0; i < entriesCount; i++) {
            // Each slot holds whatever createMultiReportEntry returns. With a null date, a list of
            // 3 entries gives an array of 3 nulls, and an entry of unknown type leaves a null
            // slot.
            result[i] = reportHistoryList.get(i).createMultiReportEntry(reportDate);
        }

        return result;
    }
}
