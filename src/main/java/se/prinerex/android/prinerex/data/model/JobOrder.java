/*
 * Models one job order as a plain data object: scalar fields are filled through setters, while the
 * apply methods attach related data (contact person, location, team, files, moments) and push this
 * order's ID or reference into those children or derive counts from them. Dates, Joda intervals,
 * the location object and the descriptor are built lazily from the stored fields and cached on
 * first use. The Parcel constructor and writeToParcel must read and write the same fields in the
 * same order. Only the scalar fields and the contact person cross a parcel; team, files and
 * moments do not. deepEquals compares content field by field, and extractMoments flattens the
 * moments of many orders into one list.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Interval;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.location.DefaultLocation;
import se.prinerex.android.prinerex.data.location.ILocatable;
import se.prinerex.android.prinerex.data.location.ILocation;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.JodaTimeUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;

/**
 * Extends AbstractDataObject, which supplies the IDs and parcels its own fields first, and
 * implements ILocatable through hasLocation and getLocation, which are backed by the flat location
 * fields below.
 */
public class JobOrder extends AbstractDataObject implements ILocatable {

    /**
     * An end timestamp equal to this value means the order has no deadline; hasDeadline and
     * toString both test for it.
     */
    public static final long NO_DEADLINE_INDICATING_TIMESTAMP = 0L;

    /**
     * Values for the type field; isNormal is the only check in this class that looks at one of
     * them.
     */
    public static final int JOB_ORDER_TYPE_UNKNOWN      = 0;
    public static final int JOB_ORDER_TYPE_NORMAL       = 1;
    public static final int JOB_ORDER_TYPE_ADDITION     = 2;
    public static final int JOB_ORDER_TYPE_SELF_CONTROL = 3;
    public static final int JOB_ORDER_TYPE_DEVIATION    = 4;

    private int    priority;
    private String name;
    private String description;
    private String descriptiveID;
    private String localDescriptiveID;

    private long projectStatusID;
    private String projectStatusName;
    private int    statusColor;

    private int  internalCommentCount;

    private int type;

    /**
     * Zero is the default when no parent was set or parcelled.
     */
    private long parentID; // ID of the parent job order, if this job order has one

    private boolean completed;
    private boolean active;

    private boolean mixedMomentsAvailable;
    private boolean punchListAvailable;
    private boolean completedPunchList;

    private boolean documentationTemplatesAvailable;
    private boolean additionalCodesAvailable;

    private long defaultWorkPayTypeID;

    /**
     * Exact start and end instants in epoch milliseconds; endTimestamp of 0 means no deadline.
     */
    private long   startTimestamp;
    private long   endTimestamp;
    /**
     * Day-aligned bounds set by applyStartDate and applyEndDate: the start is midnight of the
     * start day and the end comes from JodaTimeUtilities.getJustBeforeEndOfDay. hasStartDate and
     * getDaysInterval read these fields, not the exact timestamps.
     */
    private long   startDayTimestamp;
    private long   endDayTimestamp;
    private long   projectID;
    private long   contactPersonID;
    private long locationID;
    private String scheduledStartTime;
    private String scheduledEndTime;
    private int scheduledSortOrder;
    private String projectName;
    private String customerName;

    private int completedMomentCount;

    /**
     * Lazy caches built from the timestamps on first read. Plain timestamp setters never clear
     * them, so a set after a read is not reflected until a new object is made.
     */
    private Date _startDate;
    private Date _endDate;
    private Interval _interval;

    private Interval _daysInterval;

    private SummarizedReport summarizedDayReport;

    private ContactPerson    contactPerson;
    private ILocation        location;
    private List<Worker>     team;
    private List<File>       files;
    private List<Moment>     moments;
    private SummarizedReport summarizedReport;

    /**
     * Flat location data that survives parcelling; getLocation wraps it into a DefaultLocation.
     */
    private String locationAddress;
    private double locationLatitude;
    private double locationLongitude;

    /**
     * Stored separately from the moments list so the count can travel through a parcel even though
     * the list itself is not written.
     */
    private int momentCount;

    private JobOrderDescriptor _descriptor;

    private boolean setup;

    public JobOrder () {

        super();
    }

    public JobOrder(long localID) {

        super(localID);
    }

    /**
     * Rebuilds the object from a parcel written by writeToParcel. Each read has to match the type
     * and position of the corresponding write, since a Parcel carries no field names. Fields that
     * are not written, such as priority, team, files, moments and the summarized reports, come
     * back at their Java defaults.
     */
    public JobOrder(Parcel in) {

        super(in);

        // Strings go through ParcelUtilities so that null values survive the round trip.
        name = ParcelUtilities.readNullSafeString(in);
        description = ParcelUtilities.readNullSafeString(in);
        descriptiveID = ParcelUtilities.readNullSafeString(in);
        localDescriptiveID = ParcelUtilities.readNullSafeString(in);
        type = in.readInt();
        projectStatusID = in.readLong();
        projectStatusName = ParcelUtilities.readNullSafeString(in);
        statusColor = in.readInt();
        internalCommentCount = in.readInt();
        parentID = in.readLong();
        completed = ParcelUtilities.readBoolean(in);
        active = ParcelUtilities.readBoolean(in);
        mixedMomentsAvailable = ParcelUtilities.readBoolean(in);
        completedPunchList = ParcelUtilities.readBoolean(in);
        documentationTemplatesAvailable = ParcelUtilities.readBoolean(in);
        defaultWorkPayTypeID = in.readLong();
        additionalCodesAvailable = ParcelUtilities.readBoolean(in);
        startTimestamp = in.readLong();
        endTimestamp = in.readLong();
        startDayTimestamp = in.readLong();
        endDayTimestamp = in.readLong();
        projectID = in.readLong();
        contactPersonID = in.readLong();
        locationID = in.readLong();
        scheduledStartTime = ParcelUtilities.readNullSafeString(in);
        scheduledEndTime = ParcelUtilities.readNullSafeString(in);
        projectName = ParcelUtilities.readNullSafeString(in);
        customerName = ParcelUtilities.readNullSafeString(in);
        // The contact person is read as an optional parcelable, matching writeNullSafeParcelable
        // in writeToParcel.
        contactPerson = (ContactPerson)ParcelUtilities.readNullSafeParcelable(in, JobOrder.class);
        locationAddress = ParcelUtilities.readNullSafeString(in);
        locationLatitude = in.readDouble();
        locationLongitude = in.readDouble();
        momentCount = in.readInt();
        completedMomentCount = in.readInt();
        setup = ParcelUtilities.readBoolean(in);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescriptiveID(String id) {
        descriptiveID = id;
    }

    public String getDescriptiveID() {

        return descriptiveID;
    }

    public void setLocalDescriptiveID(String localDescriptiveID) {

        this.localDescriptiveID = localDescriptiveID;
    }

    public String getLocalDescriptiveID() {

        return localDescriptiveID;
    }

    public void setPriority(int priority) {

        this.priority = priority;
    }

    public int getPriority() {

        return priority;
    }

    public boolean isNormal() {

        return type == JOB_ORDER_TYPE_NORMAL;
    }

    public void setType(int type) {

        this.type = type;
    }

    public int getType() {

        return type;
    }

    /**
     * A status ID of zero or below counts as no status.
     */
    public boolean hasProjectStatus() {

        return projectStatusID > 0;
    }

    public void setProjectStatusID(long projectStatusID) {

        this.projectStatusID = projectStatusID;
    }

    public long getProjectStatusID() {

        return projectStatusID;
    }

    public void setProjectStatusName(String projectStatusName) {

        this.projectStatusName = projectStatusName;
    }

    public String getProjectStatusName() {

        return projectStatusName;
    }

    public void setStatusColor(int statusColor) {

        this.statusColor = statusColor;
    }

    public int getStatusColor() {

        return statusColor;
    }

    /**
     * Negative input is clamped to zero: -3 is stored as 0, while 4 is stored as 4.
     */
    public void setInternalCommentCount(int internalCommentCount) {

        this.internalCommentCount = (internalCommentCount < 0) ? 0 : internalCommentCount;
    }

    public int getInternalCommentCount() {

        return internalCommentCount;
    }

    public void setParentID(long parentID) {

        this.parentID = parentID;
    }

    public long getParentID() {

        return parentID;
    }

    /**
     * Writes the same locationAddress field as setLocationAddress and applyLocation.
     */
    public void setAddress(String locationAddress) {

        this.locationAddress = locationAddress;
    }

    public String getAddress() {

        return locationAddress;
    }

    public void setCompleted(boolean completed) {

        this.completed = completed;
    }

    public boolean isCompleted() {

        return completed;
    }

    /**
     * Simply the negation of completed; it does not look at dates or the active flag.
     */
    public boolean isOnGoing() {

        return completed == false;
    }

    public void setActive(boolean active) {

        this.active = active;
    }

    public boolean isActive() {

        return active == true;
    }

    public void setMixedMomentsAvailable(boolean mixedMomentsAvailable) {

        this.mixedMomentsAvailable = mixedMomentsAvailable;
    }

    public boolean hasMixedMomentsAvailable() {

        return mixedMomentsAvailable;
    }

    public void setPunchListAvailable(boolean punchListAvailable) {

        this.punchListAvailable = punchListAvailable;
    }

    public boolean isPunchListAvailable() {

        return punchListAvailable;
    }

    public void setCompletedPunchList(boolean completedPunchList) {

        this.completedPunchList = completedPunchList;
    }

    public boolean hasCompletedPunchList() {

        return completedPunchList == true;
    }

    public void setDocumentationTemplatesAvailable(boolean documentationTemplatesAvailable) {

        this.documentationTemplatesAvailable = documentationTemplatesAvailable;
    }

    public boolean hasAvailableDocumentationTemplates() {

        return documentationTemplatesAvailable == true;
    }

    public boolean isDocumentationTemplatesAvailable() {
        return documentationTemplatesAvailable;
    }

    public void setDefaultWorkPayTypeID(long defaultWorkPayTypeID) {

        this.defaultWorkPayTypeID = defaultWorkPayTypeID;
    }

    public long getDefaultWorkPayTypeID() {

        return defaultWorkPayTypeID;
    }

    public void setAdditionalCodesAvailable(boolean additionalCodesAvailable) {

        this.additionalCodesAvailable = additionalCodesAvailable;
    }

    public boolean hasAdditionalCodes() {

        return additionalCodesAvailable == true;
    }

    public boolean isAdditionalCodesAvailable() {
        return additionalCodesAvailable;
    }

    /**
     * Tests the day-aligned start, so an order whose startTimestamp was set alone, without
     * applyStartDate or setStartDayTimestamp, reports no start date.
     */
    public boolean hasStartDate() {

        return startDayTimestamp > 0;
    }

    public void setStartTimestamp(long startTimestamp) {

        this.startTimestamp = startTimestamp;
    }

    public long getStartTimestamp() {

        return startTimestamp;
    }

    /**
     * Sets the cached Date, the exact timestamp and the day start together. A null argument means
     * now. The day start drops the time of day in the default time zone, so 14:30 on some day
     * becomes 00:00 of that same day.
     */
    public void applyStartDate(Date startDate) {

        if (startDate == null) {

            startDate = new Date();
        }

        this._startDate = startDate;

        startTimestamp = startDate.getTime();
        startDayTimestamp = (new DateTime(startDate)).withTimeAtStartOfDay().getMillis();
    }

    /**
     * When nothing was cached, the date is built from startTimestamp, which gives the epoch for an
     * unset start.
     */
    public Date getStartDate() {

        if (_startDate == null) {

            _startDate = new Date(startTimestamp);
        }

        return _startDate;
    }

    public boolean hasDeadline() {

        return endTimestamp != NO_DEADLINE_INDICATING_TIMESTAMP;
    }

    public void setEndTimestamp(long endTimestamp) {

        this.endTimestamp = endTimestamp;
    }

    public long getEndTimestamp() {

        return endTimestamp;
    }

    /**
     * Unlike applyStartDate, a null date is ignored here and all end fields stay unchanged, so a
     * null cannot remove a deadline.
     */
    public void applyEndDate(Date endDate) {

        if (endDate == null) return;

        this._endDate = endDate;

        endTimestamp = endDate.getTime();
        endDayTimestamp = JodaTimeUtilities.getJustBeforeEndOfDay(new DateTime(endDate)).getMillis();
    }

    /**
     * For an order without a deadline this returns a Date at the epoch, because endTimestamp is 0;
     * call hasDeadline first.
     */
    public Date getEndDate() {

        if (_endDate == null) {

            _endDate = new Date(endTimestamp);
        }

        return _endDate;
    }

    public void setStartDayTimestamp(long startDayTimestamp) {

        this.startDayTimestamp = startDayTimestamp;
    }

    public long getStartDayTimestamp() {

        return startDayTimestamp;
    }

    public void setEndDayTimestamp(long endDayTimestamp) {

        this.endDayTimestamp = endDayTimestamp;
    }

    public long getEndDayTimestamp() {

        return endDayTimestamp;
    }

    /**
     * Joda's Interval rejects an end that lies before its start. With no deadline (end 0) and a
     * positive start, this call throws.
     */
    public Interval getInterval() {

        if (_interval == null) {

            _interval = new Interval(startTimestamp, endTimestamp);
        }

        return _interval;
    }

    /**
     * Same construction from the day-aligned bounds, with the same ordering requirement.
     */
    public Interval getDaysInterval() {

        if (_daysInterval == null) {

            _daysInterval = new Interval(startDayTimestamp, endDayTimestamp);
        }

        return _daysInterval;
    }

    public void setScheduledStartTime(String scheduledStartTime) {

        this.scheduledStartTime = scheduledStartTime;
    }

    public String getScheduledStartTime() {

        return scheduledStartTime;
    }

    public void setScheduledEndTime(String scheduledEndTime) {

        this.scheduledEndTime = scheduledEndTime;
    }

    public String getScheduledEndTime() {

        return scheduledEndTime;
    }

    public void setScheduledSortOrder(int scheduledSortOrder) {

        this.scheduledSortOrder = scheduledSortOrder;
    }

    public int getScheduledSortOrder() {

        return scheduledSortOrder;
    }

    public void setProjectID(long projectID) {

        this.projectID = projectID;
    }

    public long getProjectID() {

        return projectID;
    }

    public void setProjectName(String projectName) {

        this.projectName = projectName;
    }

    public String getProjectName() {

        return projectName;
    }

    public void setCustomerName(String customerName) {

        this.customerName = customerName;
    }

    public String getCustomerName() {

        return customerName;
    }

    /**
     * Ignores null. Otherwise it tags the contact person with this order's ID and then records the
     * contact's local ID, not its server ID. Finally it routes through setContactPerson so the
     * customer name is copied too. Because getID is read at this moment, the order should already
     * have its ID.
     */
    public void applyContactPerson(ContactPerson contactPerson) {

        if (contactPerson == null) return;

        contactPerson.applyJobOrderID(getID());
        contactPersonID = contactPerson.getLocalID();

        setContactPerson(contactPerson);
    }

    public void setContactPersonID(long contactPersonID) {

        this.contactPersonID = contactPersonID;
    }

    public long getContactPersonID() {

        return contactPersonID;
    }

    /**
     * A non-null contact overwrites customerName with the contact's customer name. Passing null
     * clears the contact but keeps the old customer name.
     */
    public void setContactPerson(ContactPerson contactPerson) {

        this.contactPerson = contactPerson;

        if (contactPerson != null) {
            setCustomerName(contactPerson.getCustomerName());
        }
    }

    /**
     * True with either a contact object or a non-empty customer name, so a parcelled order whose
     * name survived but whose contact did not still counts.
     */
    public boolean hasAvailableContactPerson() {

        return hasContactPerson() || StringUtilities.hasContent(customerName);
    }

    public boolean hasContactPerson() {

        return contactPerson != null;
    }

    public ContactPerson getContactPerson() {

        return contactPerson;
    }

    /**
     * Copies the four location values only when the location is non-null and reports itself valid;
     * otherwise the previous values stay. A DefaultLocation already cached by getLocation is not
     * rebuilt here.
     */
    public void applyLocation(ILocation location) {

        if (location != null && location.isValid()) {

            locationID        = location.getID();
            locationAddress   = location.getAddress();
            locationLatitude  = location.getLatitude();
            locationLongitude = location.getLongitude();
        }
    }

    /**
     * Zero means no location. The address and coordinates are not consulted.
     */
    @Override
    public boolean hasLocation() {

        return locationID != 0;
    }

    /**
     * Built once from the flat fields and then reused. Later changes through the location setters
     * or applyLocation do not reach the cached object.
     */
    @Override
    public ILocation getLocation() {

        if (location == null) {

            location = new DefaultLocation(locationID, locationAddress, locationLatitude, locationLongitude);
        }

        return location;
    }

    public void setLocationID(long locationID) {

        this.locationID = locationID;
    }

    public long getLocationID() {

        return locationID;
    }

    public void setLocationAddress(String locationAddress) {

        this.locationAddress = locationAddress;
    }

    public String getLocationAddress() {

        return locationAddress;
    }

    public void setLocationLatitude(double latitude) {

        locationLatitude = latitude;
    }

    public double getLocationLatitude() {

        return locationLatitude;
    }

    public void setLocationLongitude(double longitude) {

        locationLongitude = longitude;
    }

    public double getLocationLongitude() {

        return locationLongitude;
    }

    public void applyTeam(List<Worker> team) {

        setTeam(team);
    }

    /**
     * A null list is ignored rather than clearing the team. The list is kept by reference, and
     * each worker is stamped with this order's current ID, so the ID must be assigned before this
     * call.
     */
    public void setTeam(List<Worker> team) {

        if (team == null) return;

        this.team = team;

        final long jobOrderID = getID();

        for (Worker worker : team) {

            worker.applyJobOrderID(jobOrderID);
        }
    }

    public boolean hasTeamMembers() {

        return CollectionUtilities.hasContent(getTeam());
    }

    /**
     * Returns an immutable empty list when no team was set, so callers can iterate without a null
     * check but must not add to the result.
     */
    public List<Worker> getTeam() {

        return (team == null) ? Collections.<Worker>emptyList() : team;
    }

    /**
     * Returns the first worker flagged as supervisor in list order. If none is flagged, it falls
     * back to CollectionUtilities.getOnlyObject on the whole team.
     */
    public Worker getSupervisor() {

        final List<Worker> team = getTeam();

        for (Worker worker : team) {

            if (worker.isSupervisor()) return worker;
        }

        return CollectionUtilities.getOnlyObject(team);
    }

    public int getTeamSize() {

        return getTeam().size();
    }

    public boolean hasMultiMemberTeam() {

        return getTeamSize() > 1;
    }

    /**
     * Team size minus the supervisor slot, never below zero: a team of 3 gives 2, and an empty
     * team gives 0.
     */
    public int getSupportingTeamSize() {

        return Math.max(getTeamSize() - 1, 0);
    }

    public void applyFiles(List<File> files) {

        setFiles(files);
    }

    /**
     * Null is ignored. Each file gets a back reference to this order, so the files and the order
     * refer to each other.
     */
    public void setFiles(List<File> files) {

        if (files == null) return;

        this.files = files;

        for (File file : files) {

            file.setJobOrder(this);
        }
    }

    public boolean hasFiles() {

        return CollectionUtilities.hasContent(getFiles());
    }

    public int getFileCount() {

        return getFiles().size();
    }

    public List<File> getFiles() {

        return (files == null) ? Collections.<File>emptyList() : files;
    }

    /**
     * Only MOMENT_TYPE_TASK maps to the stored moments. Every other type reports no moments,
     * whatever the list holds.
     */
    public boolean hasMoments(int momentType) {

        switch (momentType) {

            case Moment.MOMENT_TYPE_TASK  : break;
            default : return false;
        }

        return hasMoments();
    }

    /**
     * Mirrors hasMoments(int): only the task type returns the stored list, and all other types
     * return an immutable empty list.
     */
    public List<Moment> getMoments(int momentType) {

        switch (momentType) {

            case Moment.MOMENT_TYPE_TASK  : break;
            default : return Collections.emptyList();
        }

        return getMoments();
    }

    /**
     * Always stores the list first, so even null or empty replaces the previous list. The counts
     * are recalculated only for a non-empty list; in the null or empty case momentCount and
     * completedMomentCount keep their old values. For example, 5 moments with 2 completed give
     * momentCount 5 and completedMomentCount 2, and mixedMomentsAvailable becomes true.
     */
    public void applyMoments(List<Moment> moments) {

        setMoments(moments);

        if (moments == null || moments.isEmpty()) return;

        momentCount = moments.size();

        int completedMomentCount = 0;

        for (Moment moment : moments) {

            if (!moment.isCompleted()) continue;

            completedMomentCount++;
        }

        this.completedMomentCount = completedMomentCount;

        mixedMomentsAvailable = true;
    }

    public void setMoments(List<Moment> moments) {

        this.moments = moments;
    }

    /**
     * Reads the stored count, which survives parcelling, whereas hasMoments reads the list, which
     * does not. After a parcel round trip the two can disagree.
     */
    public boolean containsMoments() {

        return momentCount > 0;
    }

    public boolean hasMoments() {

        return CollectionUtilities.hasContent(getMoments());
    }

    public void setMomentCount(int momentCount) {

        this.momentCount = momentCount;
    }

    public int getMomentCount() {

        return momentCount;
    }

    public void setCompletedMomentCount(int completedMomentCount) {

        this.completedMomentCount = completedMomentCount;
    }

    public int getCompletedMomentCount() {

        return completedMomentCount;
    }

    public List<Moment> getMoments() {

        return (moments != null) ? moments : Collections.<Moment>emptyList();
    }

    public void setSummarizedDayReport(SummarizedReport summarizedDayReport) {

        this.summarizedDayReport = summarizedDayReport;
    }

    public SummarizedReport getSummarizedDayReport() {

        return summarizedDayReport;
    }

    public void setSummarizedReport(SummarizedReport summarizedReport) {

        this.summarizedReport = summarizedReport;
    }

    public boolean hasSummarizedReport() {

        return summarizedReport != null;
    }

    public SummarizedReport getSummarizedReport() {
        
        return summarizedReport;
    }
    
    /**
     * Created once, with this order passed in, and then cached for later calls.
     */
    public JobOrderDescriptor getDescriptor() {

        if (_descriptor == null) {

            _descriptor = new JobOrderDescriptor(this);
        }

        return _descriptor;
    }

    public void setSetup(boolean setup) {

        this.setup = setup;
    }

    public boolean isSetup() {

        return setup;
    }

    /**
     * The write order here is the contract for the Parcel constructor. Adding, removing or
     * reordering a field means changing both places in the same way, or every later read shifts
     * onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {

        super.writeToParcel(out, flags);

        ParcelUtilities.writeNullSafeString(out, name);
        ParcelUtilities.writeNullSafeString(out, description);
        ParcelUtilities.writeNullSafeString(out, descriptiveID);
        ParcelUtilities.writeNullSafeString(out, localDescriptiveID);
        out.writeInt(type);
        out.writeLong(projectStatusID);
        ParcelUtilities.writeNullSafeString(out, projectStatusName);
        out.writeInt(statusColor);
        out.writeInt(internalCommentCount);
        out.writeLong(parentID);
        ParcelUtilities.writeBoolean(out, completed);
        ParcelUtilities.writeBoolean(out, active);
        ParcelUtilities.writeBoolean(out, mixedMomentsAvailable);
        ParcelUtilities.writeBoolean(out, completedPunchList);
        ParcelUtilities.writeBoolean(out, documentationTemplatesAvailable);
        out.writeLong(defaultWorkPayTypeID);
        ParcelUtilities.writeBoolean(out, additionalCodesAvailable);
        out.writeLong(startTimestamp);
        out.writeLong(endTimestamp);
        out.writeLong(startDayTimestamp);
        out.writeLong(endDayTimestamp);
        out.writeLong(projectID);
        out.writeLong(contactPersonID);
        out.writeLong(locationID);
        ParcelUtilities.writeNullSafeString(out, scheduledStartTime);
        ParcelUtilities.writeNullSafeString(out, scheduledEndTime);
        ParcelUtilities.writeNullSafeString(out, projectName);
        ParcelUtilities.writeNullSafeString(out, customerName);
        ParcelUtilities.writeNullSafeParcelable(out, contactPerson, flags);
        ParcelUtilities.writeNullSafeString(out, locationAddress);
        out.writeDouble(locationLatitude);
        out.writeDouble(locationLongitude);
        out.writeInt(momentCount);
        out.writeInt(completedMomentCount);
        ParcelUtilities.writeBoolean(out, setup);
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to rebuild instances, and
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<JobOrder> CREATOR = new Parcelable.Creator<JobOrder>() {

        @Override
        public JobOrder createFromParcel(Parcel in) {

            return new JobOrder(in);
        }

        @Override
        public JobOrder[] newArray(int size) {

            return new JobOrder[size];
        }
    };

    /**
     * Building the string calls getStartDate, and getEndDate when there is a deadline, so it fills
     * the date caches as a side effect. Collections are printed one element per line.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder(512);

        sb.append(super.toString()).append(" - JobOrder; name: ").append(name).append(", description: ").append(description).append(", descriptiveID: ").append(descriptiveID)
          .append(", projectStatusID: ").append(projectStatusID).append(", projectStatusName: ").append(projectStatusName)
          .append(", statusColor: ").append(statusColor)
          .append(", internalCommentCount: ").append(internalCommentCount)
          .append(", type: ").append(type)
          .append(", parentID: ").append(parentID)
          .append(", completed: ").append(completed).append(", active: ").append(active).append(", punchListAvailable: ").append(punchListAvailable).append(", completedPunchList: ").append(completedPunchList)
          .append(", documentationTemplatesAvailable: ").append(documentationTemplatesAvailable).append(", defaultWorkPayTypeID: ").append(defaultWorkPayTypeID).append(", additionalCodesAvailable: ").append(additionalCodesAvailable);

        sb.append(", startDate: ").append(getStartDate());

        if (hasDeadline()) {

            sb.append(", endDate: ").append(getEndDate());

        } else {

            sb.append(", - NO DEADLINE -");
        }

        sb.append(", scheduledStartTime: ").append(scheduledStartTime).append(", scheduledEndTime: ").append(scheduledEndTime)
          .append(", projectID: ").append(projectID).append(", projectName: ").append(projectName).append(", customerName: ").append(customerName);

        if (hasContactPerson()) {

            sb.append(", contactPerson: ").append(contactPerson);

        } else {

            sb.append(", contactPersonID: ").append(contactPersonID);
        }

        if (hasLocation()) {

            sb.append(", location: ").append(getLocation());
        }

        if (hasTeamMembers()) {

            sb.append("\nteam:\n");

            for (Worker worker : getTeam()) {

                sb.append(worker).append("\n");
            }

        } else {

            sb.append(", - NO TEAM -");
        }

        if (hasFiles()) {

            sb.append("\nfiles:\n");

            for (File file : getFiles()) {

                sb.append(file).append("\n");
            }

        } else {

            sb.append(", - NO FILES -");
        }

        if (hasMoments()) {

            sb.append("\nmoments:\n");

            for (Moment moment : getMoments()) {

                sb.append(moment).append("\n");
            }

        } else {

            sb.append(", - NO MOMENTS -");
        }

        sb.append(", summarizedReport: ").append(summarizedReport);

        return sb.toString();
    }

    /**
     * The argument is cast to JobOrder without a type check, so callers must pass a JobOrder. Only
     * the fields listed below are compared; others, such as priority, the location address or the
     * moment counts, do not affect the result. Team, files and moments are compared through
     * DataHelper.deepEquals on the null-safe getters, so a missing list and an empty list compare
     * as the same.
     */
    @Override
    public boolean deepEquals(IDataObject obj) {

        final JobOrder other = (JobOrder)obj;

        if (isSetup() != other.isSetup()) return false;

        // Utilities.safeEquals is used for nullable references, so two nulls can be compared
        // without an exception.
        if (!Utilities.safeEquals(summarizedReport, other.getSummarizedReport())) return false;

        if (this.active != other.isActive()) return false;
        if (this.endTimestamp != other.getEndTimestamp()) return false;
        if (this.startTimestamp != other.getStartTimestamp()) return false;
        if (this.projectStatusID != other.getProjectStatusID()) return false;
        if (this.statusColor != other.getStatusColor()) return false;

        if (this.internalCommentCount != other.getInternalCommentCount()) return false;

        if (this.type != other.getType()) return false;
        if (this.parentID != other.getParentID()) return false;

        if (!Utilities.safeEquals(this.name, other.getName())) return false;
        if (!Utilities.safeEquals(this.description, other.getDescription())) return false;
        if (!Utilities.safeEquals(this.descriptiveID, other.getDescriptiveID())) return false;

        if (this.projectID != other.getProjectID()) return false;
        if (!Utilities.safeEquals(this.projectName, other.getProjectName())) return false;
        if (!Utilities.safeEquals(this.customerName, other.getCustomerName())) return false;
        if (this.contactPersonID != other.getContactPersonID()) return false;
        if (this.locationID != other.getLocationID()) return false;

        if (completedPunchList != other.hasCompletedPunchList()) return false;
        if (documentationTemplatesAvailable != other.hasAvailableDocumentationTemplates()) return false;
        if (additionalCodesAvailable != other.hasAdditionalCodes()) return false;

        if (!DataHelper.deepEquals(getTeam(), other.getTeam())) return false;
        if (!DataHelper.deepEquals(getFiles(), other.getFiles())) return false;
        if (!DataHelper.deepEquals(getMoments(), other.getMoments())) return false;

        return true;
    }

    /**
     * Concatenates the moments of each order in list order, skipping orders without any. A null or
     * empty input returns an immutable empty list. The initial capacity is an estimate of ten
     * moments per order, so 3 orders start with room for 30, and the list grows beyond that if
     * needed.
     */
    public static List<Moment> extractMoments(List<JobOrder> jobOrders) {

        if (!CollectionUtilities.hasContent(jobOrders)) return Collections.emptyList();

        List<Moment> allMoments = new ArrayList<>(jobOrders.size() * 10);

        for (JobOrder jobOrder : jobOrders) {

            if (!jobOrder.hasMoments()) continue;

            allMoments.addAll(jobOrder.getMoments());
        }

        return allMoments;
    }

}
