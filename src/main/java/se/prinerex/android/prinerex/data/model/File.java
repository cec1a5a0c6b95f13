package se.prinerex.android.prinerex.data.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;

/**
 * Data object for one file that belongs to a job order, outlay, competence or user. The fields
 * added here go through the Parcel in a fixed order, after the superclass fields.
 */
public class File extends AbstractDataObject {

    /**
     * Values stored in type and matched by getFilesOfType. setType does not check that a value is
     * one of these.
     */
    public static final int FILE_TYPE_UNKNOWN = 0;
    public static final int FILE_TYPE_PROJECT = 1;
    public static final int FILE_TYPE_JOB_ORDER = 2;
    public static final int FILE_TYPE_PERSONAL = 3;

    private String name;
    private String contentType;
    private int size;
    private String url;
    private long urlExpirationTimestamp;
    /**
     * Set by callers and never computed from url here. deepEquals compares this value instead of
     * the URL string, so it must be updated whenever the URL changes.
     */
    private int urlHashCode;
    private int type;
    private boolean image;
    private String description;
    private String thumbnailURL;
    private long thumbnailURLExpirationTimestamp;
    private int thumbnailURLHashCode;
    private long timestamp;
    private boolean processing;
    private long jobOrderID;
    private long outlayID;
    private long competenceID;
    /**
     * Carried through the Parcel but not used by deepEquals or toString.
     */
    private int sortOrder;

    /**
     * Built lazily by getDate from timestamp and then reused. It is not written to the Parcel.
     */
    private Date _date;
    /**
     * Used only as part of the key in buildID. setJobOrder treats zero as unset.
     */
    private int localID;

    /**
     * Reads fields in exactly the order writeToParcel writes them, after super(pc) has read the
     * superclass fields. Adding, removing or reordering a field on one side only shifts every
     * later value.
     */
    public File(Parcel pc) {
        super(pc);
        localID = pc.readInt();
        name = ParcelUtilities.readNullSafeString(pc);
        contentType = ParcelUtilities.readNullSafeString(pc);
        size = pc.readInt();
        url = ParcelUtilities.readNullSafeString(pc);
        urlExpirationTimestamp = pc.readLong();
        urlHashCode = pc.readInt();
        type = pc.readInt();
        image = ParcelUtilities.readBoolean(pc);
        description = ParcelUtilities.readNullSafeString(pc);
        thumbnailURL = ParcelUtilities.readNullSafeString(pc);
        thumbnailURLExpirationTimestamp = pc.readLong();
        thumbnailURLHashCode = pc.readInt();
        timestamp = pc.readLong();
        processing = ParcelUtilities.readBoolean(pc);
        jobOrderID = pc.readLong();
        outlayID = pc.readLong();
        competenceID = pc.readLong();
        sortOrder = pc.readInt();
    }

    public File() {
        super();
    }

    /**
     * Sets the local ID of the File.
     * <p>The local ID is used when building file IDs in combination with a parent ID.</p>
     * @param localID Local ID to set
     */
    public void setLocalID(int localID) {
        this.localID = localID;
    }

    /**
     * Returns the local ID of the File for use when generating IDs locally.
     * <p>The local ID can be used for generating IDs in combination with parent IDs like Job Order ID.</p>
     * @return Local ID
     */
    public int getLocalID() {
        return localID;
    }

    /**
     * Sets the name of the file.
     * @param name The name (without path) of the file
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name of the file (without path).
     * @return Name (without path) of the file
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the content type of the file.
     * Use MIME-compliant content type strings.
     * @param contentType Content type for the file
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns the content type of the file.
     * Use MIME-compliant content type strings.
     * @return Content type of the file
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * Returns a value indicating if the File has a size.
     * If the size for the File has not been set/parsed or has the value zero, this method returns false.
     * @return True if the file size is larger than zero, otherwise false
     */
    public boolean hasSize() {
        // Zero and negative sizes both count as having no size.
        return size > 0;
    }

    /**
     * Sets the size of the file in number of bytes.
     * @param size Number of bytes for the file
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the size of the file in number of bytes.
     * @return Number of bytes in the file
     */
    public int getSize() {
        return size;
    }

    /**
     * Sets the URL to the file.
     * <p>Same as {@link #setUrl(String)}.</p>
     * @param url URL to the file
     */
    public void setURL(String url) {
        this.url = url;
    }

    /**
     * Returns the URL for the file.
     * <p>Same as {@link #getUrl()}.</p>
     * @return URL for the file
     */
    public String getURL() {
        return url;
    }

    /**
     * Sets the URL to the file.
     * @param url URL to the file
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the URL for the file.
     * @return URL for the file
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets the timestamp when the URL expires.
     * <p>Same as {@link #setUrlExpirationTimestamp(long)}.</p>
     * @param urlExpirationTimestamp Timestamp when the URL expires
     */
    public void setURLExpirationTimestamp(long urlExpirationTimestamp) {
        this.urlExpirationTimestamp = urlExpirationTimestamp;
    }

    /**
     * Returns the timestamp for when the URL expires.
     * <p>Same as {@link #getUrlExpirationTimestamp()}.</p>
     * @return The timestamp when the URL expires
     */
    public long getURLExpirationTimestamp() {
        return urlExpirationTimestamp;
    }

    /**
     * Sets the timestamp when the URL expires.
     * @param urlExpirationTimestamp Timestamp when the URL expires
     */
    public void setUrlExpirationTimestamp(long urlExpirationTimestamp) {
        this.urlExpirationTimestamp = urlExpirationTimestamp;
    }

    /**
     * Returns the timestamp for when the URL expires.
     * @return The timestamp when the URL expires
     */
    public long getUrlExpirationTimestamp() {
        return urlExpirationTimestamp;
    }

    /**
     * Sets the hash code for the URL.
     * <p>Same as {@link #setUrlHashCode(int)}.</p>
     * @param urlHashCode The hash code to apply
     */
    public void setURLHashCode(int urlHashCode) {
        this.urlHashCode = urlHashCode;
    }

    /**
     * Returns the hash code for the URL, which can be used to detect if the URL has changed.
     * <p>Same as {@link #getUrlHashCode()}.</p>
     * @return The hash code for the URL
     */
    public int getURLHashCode() {
        return urlHashCode;
    }

    /**
     * Sets the hash code for the URL.
     * @param urlHashCode The hash code to apply
     */
    public void setUrlHashCode(int urlHashCode) {
        this.urlHashCode = urlHashCode;
    }

    /**
     * Returns the hash code for the URL, which can be used to detect if the URL has changed.
     * @return The hash code for the URL
     */
    public int getUrlHashCode() {
        return urlHashCode;
    }

    /**
     * Returns the URI of the file.
     * @return The URI referencing the file
     */
    public Uri getURI() {
        return Uri.parse(url);
    }

    /**
     * Applies the type of the file.
     * @param type Type of the file
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the type of the file.
     * <p>Files can be of the following types:</p>
     * <p>{@link #FILE_TYPE_UNKNOWN}</p>
     * <p>{@link #FILE_TYPE_PROJECT}</p>
     * <p>{@link #FILE_TYPE_JOB_ORDER}</p>
     * <p>{@link #FILE_TYPE_PERSONAL}</p>
     * @return Type applied to the file
     */
    public int getType() {
        return type;
    }

    /**
     * Applies the image value indicating if the file should be treated (and displayed) as an image file.
     * @param image Indicates if the file should be treated (and displayed) as an image
     */
    public void setImage(boolean image) {
        this.image = image;
    }

    /**
     * Returns a flag indicating if the file is an image.
     * @return True if the file is an image file, otherwise false
     */
    public boolean isImage() {
        return image;
    }

    /**
     * Checks if the File has a description.
     * @return True if the description value is not null and has at least one character, otherwise false
     */
    public boolean hasDescription() {
        return StringUtilities.hasContent(description);
    }

    /**
     * Sets the file description.
     * @param description Description to apply
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the file description.
     * @return Description applied to the file, or null if none has been applied
     */
    public String getDescription() {
        return description;
    }

    /**
     * Applies the URL to the file thumbnail.
     * @param thumbnailURL URL to the file thumbnail
     */
    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    /**
     * Returns the URL to the file thumbnail.
     * @return URL to the thumbnail image for the file
     */
    public String getThumbnailURL() {
        return thumbnailURL;
    }

    /**
     * Applies a timestamp to indicate when the thumbnail URL expires.
     * @param timestamp The timestamp to apply to the thumbnail
     */
    public void setThumbnailURLExpirationTimestamp(long timestamp) {
        this.thumbnailURLExpirationTimestamp = timestamp;
    }

    /**
     * Returns the timestamp for when the thumbnail URL expires.
     * @return Timestamp for when the thumbnail URL expires
     */
    public long getThumbnailURLExpirationTimestamp() {
        return thumbnailURLExpirationTimestamp;
    }

    /**
     * Applies a hash code which can be used to detect if the thumbnail URL has been updated.
     * @param hashCode Hash code for the thumbnail URL
     */
    public void setThumbnailURLHashCode(int hashCode) {
        this.thumbnailURLHashCode = hashCode;
    }

    /**
     * Returns the hash code for the thumbnail URL, which can be used to detect if the URL has been updated.
     * @return Hash code for the thumbnail URL
     */
    public int getThumbnailURLHashCode() {
        return thumbnailURLHashCode;
    }

    /**
     * Returns a value indicating if the File has a date (i.e. includes a timestamp that is not zero).
     * <p>If the timestamp for the File has not been set/parsed or has a timestamp value of zero, this method returns false.</p>
     * @return True if the timestamp is not zero, otherwise false
     */
    public boolean hasDate() {
        return (timestamp != 0);
    }

    /**
     * Applies a timestamp to the File.
     * @param timestamp Timestamp to apply
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        _date = null;
    }

    /**
     * Returns the timestamp of the File.
     * @return The timestamp of the File
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Applies a date to the File.
     * <p>This method applies the timestamp of the Date.</p>
     * @param date Date to apply
     */
    public void applyDate(Date date) {
        // A null date is ignored, and the current timestamp is kept.
        if (date == null) return;
        this.timestamp = date.getTime();
        _date = null;
    }

    /**
     * Returns the Date of the File.
     * <p>The Date is generated based on the timestamp that has been applied.</p>
     * @return The Date of the File
     */
    public Date getDate() {
        // The Date is built once and reused. With a zero timestamp nothing is built and null is
        // returned, so callers must check hasDate or handle null.
        if (_date == null && this.hasDate())
            _date = new Date(this.timestamp);

        return _date;
    }

    /**
     * Applies the boolean value indicating if the file is still processing.
     * @param processing Boolean indicating if the file is still processing
     */
    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    /**
     * Returns a value indicating if the file is still processing.
     * @return True if the file is still processing, otherwise false
     */
    public boolean isProcessing() {
        return processing;
    }

    /**
     * Applies the ID of a JobOrder to the File.
     * <p>If the File has no ID yet and has a local ID, its ID is built from the local ID and the JobOrder ID.</p>
     * @param jobOrder JobOrder that the File belongs to
     */
    public void setJobOrder(JobOrder jobOrder) {
        // jobOrder must not be null. The ID is derived only when the File has no ID yet and has a
        // nonzero local ID. An existing ID is never replaced.
        jobOrderID = jobOrder.getID();
        if (this.getID() == 0 && localID != 0)
            this.setID(buildID("J", jobOrderID));
    }

    /**
     * Applies the ID of a JobOrder to the File.
     * <p>This method only applies the ID. Also see {@link #setJobOrder(JobOrder)}.</p>
     * @param jobOrderID ID of the JobOrder that the File belongs to
     */
    public void setJobOrderID(long jobOrderID) {
        this.jobOrderID = jobOrderID;
    }

    /**
     * Returns the ID of the JobOrder that the File belongs to.
     * @return The ID of the JobOrder that the File belongs to
     */
    public long getJobOrderID() {
        return jobOrderID;
    }

    /**
     * Applies the Outlay to the File.
     * <p>Only the ID of the Outlay is applied. If the File has no ID yet, its ID is built from the local ID and the Outlay ID.</p>
     * @param outlay Outlay that the File belongs to
     */
    protected void setOutlay(Outlay outlay) {
        // outlay must not be null. Unlike setJobOrder, the ID is derived whenever the File has no
        // ID, even with a zero localID. That gives a key such as "O-0-7" for outlay 7.
        outlayID = outlay.getID();
        if (this.getID() == 0)
            this.setID(buildID("O", outlayID));
    }

    /**
     * Applies the ID of the Outlay that the File belongs to.
     * @param outlayID ID of the Outlay that the File belongs to
     */
    public void setOutlayID(long outlayID) {
        this.outlayID = outlayID;
    }

    /**
     * Returns the ID of the Outlay that the File belongs to.
     * @return The ID of the Outlay that the File belongs to
     */
    public long getOutlayID() {
        return outlayID;
    }

    /**
     * Applies the Competence to the File.
     * <p>Only the ID of the Competence is applied. If the File has no ID yet, its ID is built from the local ID and the Competence ID.</p>
     * @param competence Competence that the File belongs to
     */
    protected void setCompetence(Competence competence) {
        competenceID = competence.getID();
        // Same rule as setOutlay, with prefix "C". An ID of zero is replaced by one built from
        // localID and competenceID.
        if (this.getID() == 0)
            this.setID(buildID("C", competenceID));
    }

    /**
     * Applies the ID of the Competence that the File belongs to.
     * @param competenceID ID of the Competence that the File belongs to
     */
    public void setCompetenceID(long competenceID) {
        this.competenceID = competenceID;
    }

    /**
     * Returns the ID of the Competence that the File belongs to.
     * @return The ID of the Competence that the File belongs to
     */
    public long getCompetenceID() {
        return competenceID;
    }

    /**
     * Builds the File ID from the User ID if the File has no ID yet.
     * @param userID User ID that the File belongs to
     */
    public void setUserID(long userID) {
        // The user ID is not stored. It is only used, with prefix "P", to derive the File ID while
        // that ID is still zero.
        if (this.getID() == 0)
            this.setID(buildID("P", userID));
    }

    /**
     * Derives an ID by hashing a key made of prefix, local ID and parent ID. For prefix "J",
     * localID 5 and joinID 1200 the key is "J-5-1200". The prefix keeps files under different
     * kinds of parent with equal numbers apart in the key.
     */
    private long buildID(String prefix, long joinID) {
        String id = prefix + "-" + localID + "-" + joinID;
        return StringUtilities.hash(id);
    }

    /**
     * Applies the sort order value to the item.
     * @param order Sort order value to apply
     */
    public void setSortOrder(int order) {
        sortOrder = order;
    }

    /**
     * Returns the sort order value applied with {@link #setSortOrder(int)}.
     * @return The sort order value
     */
    public int getSortOrder() {
        return sortOrder;
    }

    /* Parcelable implementation */

    public static final Parcelable.Creator<File> CREATOR = new Parcelable.Creator<File>() {

        public File createFromParcel(Parcel pc) {
            return new File(pc);
        }

        public File[] newArray(int size) {
            return new File[size];
        }
    };

    /**
     * Flattens this object in to a Parcel.
     * @param dest Parcel in which the object will be flattened
     * @param flags Additional flags about how the object should be written
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Write fields inherited from abstract super class
        super.writeToParcel(dest, flags);
        // Must mirror the read order in File(Parcel) field for field. The superclass fields come
        // first because that constructor calls super(pc) before reading these.
        dest.writeInt(localID);
        ParcelUtilities.writeNullSafeString(dest, name);
        ParcelUtilities.writeNullSafeString(dest, contentType);
        dest.writeInt(size);
        ParcelUtilities.writeNullSafeString(dest, url);
        dest.writeLong(urlExpirationTimestamp);
        dest.writeInt(urlHashCode);
        dest.writeInt(type);
        ParcelUtilities.writeBoolean(dest, image);
        ParcelUtilities.writeNullSafeString(dest, description);
        ParcelUtilities.writeNullSafeString(dest, thumbnailURL);
        dest.writeLong(thumbnailURLExpirationTimestamp);
        dest.writeInt(thumbnailURLHashCode);
        dest.writeLong(timestamp);
        ParcelUtilities.writeBoolean(dest, processing);
        dest.writeLong(jobOrderID);
        dest.writeLong(outlayID);
        dest.writeLong(competenceID);
        dest.writeInt(sortOrder);
    }

    /**
     * Returns a String representation of the File.
     * <p>Note that this method is NOT guaranteed to return unique Strings, instead use {@link #getID()} or {@link #hashCode()}.</p>
     * @return String representation of the File
     */
    public String toString() {
        // getDate may build and cache the Date here, and a zero timestamp prints "date: null".
        // sortOrder, the expiry timestamps and the hash codes are left out.
        return new StringBuilder(128).append(super.toString()).append(" - File")
                .append("; localID: ").append(localID)
                .append(", name: ").append(name)
                .append(", contentType: ").append(contentType)
                .append(", size: ").append(size)
                .append(", url: ").append(url)
                .append(", type: ").append(type)
                .append(", image: ").append(image)
                .append(", description: ").append(description)
                .append(", thumbnailURL: ").append(thumbnailURL)
                .append(", date: ").append(getDate())
                .append(", processing: ").append(processing)
                .append(", jobOrderID: ").append(jobOrderID)
                .append(", outlayID: ").append(outlayID)
                .append(", competenceID: ").append(competenceID)
                .toString();
    }

    /* IDataObject implementation */

    public boolean deepEquals(IDataObject newObject) {
        // newObject must be a File, or this cast throws ClassCastException. A null newObject
        // throws NullPointerException at the first field access.
        File newFile = (File)newObject;

        // Check for equalness by checking each field separately
        if (processing != newFile.isProcessing()) return false;
        if (!Utilities.safeEquals(name, newFile.getName())) return false;
        if (!Utilities.safeEquals(contentType, newFile.getContentType())) return false;
        if (size != newFile.getSize()) return false;
        // Both sides' hash code and expiry timestamp are handed to DataHelper.deepEquals, which
        // decides whether the URLs match.
        if (!DataHelper.deepEquals(urlHashCode, urlExpirationTimestamp, newFile.getURLHashCode(), newFile.getURLExpirationTimestamp())) return false;
        // URL itself is not compared
        if (type != newFile.getType()) return false;
        if (image != newFile.isImage()) return false;
        if (!Utilities.safeEquals(description, newFile.getDescription())) return false;
        if (!DataHelper.deepEquals(thumbnailURLHashCode, thumbnailURLExpirationTimestamp, newFile.getThumbnailURLHashCode(), newFile.getThumbnailURLExpirationTimestamp())) return false;
        // Thumbnail URL itself is not compared
        if (timestamp != newFile.getTimestamp()) return false;
        // The three parent IDs are compared. localID and sortOrder are not compared, so files that
        // differ only in those count as equal.
        if (jobOrderID != newFile.getJobOrderID()) return false;
        if (outlayID != newFile.getOutlayID()) return false;
        if (competenceID != newFile.getCompetenceID()) return false;
        // All equal - objects are behaviorally equal
        return true;
    }

    /**
     * Returns a new list of the files whose type equals the given value, in iteration order. files
     * must not be null. An empty collection or no match gives an empty list.
     */
    public static List<File> getFilesOfType(Collection<File> files, int type) {
        // Sized for the case where every file matches.
        List<File> result = new ArrayList<File>(files.size());
        for (File file : files)
            if (file.getType() == type)
                result.add(file);

        return result;
    }
}
