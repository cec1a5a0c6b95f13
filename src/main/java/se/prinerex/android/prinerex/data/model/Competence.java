/*
 * Models a competence record: a text body, optional start and end instants, ending, accepted and
 * ended flags, a linked education and a list of attached files. Start and end use -1 to mean "no
 * date". In that case the Date and DateTime getters return null; otherwise they build their views
 * once and cache them. Attached files are split on demand into image and non-image lists, and a
 * thumbnail is picked from the images. Parcelling writes and reads the fields in one fixed order,
 * with the files sent as a Parcelable array, and deepEquals compares fields and then the files
 * through DataHelper.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;

public class Competence extends AbstractDataObject {

    public static final Parcelable.Creator<Competence> CREATOR = new Parcelable.Creator<Competence>() {
        @Override
        public Competence createFromParcel(Parcel in) {
            return new Competence(in);
        }

        @Override
        public Competence[] newArray(int size) {
            return new Competence[size];
        }
    };

    private String body;
    /**
     * Epoch milliseconds, or -1 when there is no start. applyStartDate(null) sets that marker,
     * while a new instance starts at 0, which hasStartDate counts as a date.
     */
    private long startTimestamp;
    private long endTimestamp;
    private boolean ending;
    private boolean accepted;
    private long educationID;
    private Education education;
    private boolean ended;
    /**
     * May be null; getFiles puts an immutable empty list in its place, so callers never receive
     * null.
     */
    private List<File> files;

    private Date _startDate;
    private Date _endDate;

    private DateTime _startDateTime;
    private DateTime _endDateTime;

    /**
     * Subsets of files filtered on first request and reused after that.
     */
    private List<File> _images;
    private List<File> _otherFiles;

    /**
     * Reads in the order writeToParcel writes: education comes before the ended flag, and the file
     * array comes last.
     */
    public Competence(Parcel in) {
        super(in);

        this.body = ParcelUtilities.readNullSafeString(in);
        this.startTimestamp = in.readLong();
        this.endTimestamp = in.readLong();
        this.ending = ParcelUtilities.readBoolean(in);
        this.accepted = ParcelUtilities.readBoolean(in);
        this.educationID = in.readLong();
        this.education = ParcelUtilities.readNullSafeParcelable(in, Competence.class);
        this.ended = ParcelUtilities.readBoolean(in);

        // readParcelableArray yields a Parcelable[], which cannot be cast to File[], so
        // System.arraycopy copies each element into a File array and Arrays.asList wraps it in a
        // fixed-size list. setFiles is used here, so the files get no back-reference to this
        // competence, unlike with applyFiles.
        final Parcelable[] parcelables = in.readParcelableArray(Competence.class.getClassLoader());
        final File[] files = new File[parcelables.length];
        System.arraycopy(parcelables, 0, files, 0, parcelables.length);
        setFiles(Arrays.asList(files));
    }

    public Competence() {}

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    /**
     * A null date stores the -1 marker and returns early. The cached views are not cleared, but
     * the getters check for -1 first and so still return null. A non-null date becomes the cached
     * Date, and the DateTime is rebuilt on demand.
     */
    public void applyStartDate(Date date) {
        if (date == null) {
            startTimestamp = -1;
            return;
        }

        startTimestamp = date.getTime();
        _startDate = date;
        _startDateTime = null;
    }

    public void setStartTimestamp(long timestamp) {
        startTimestamp = timestamp;
        _startDate = null;
        _startDateTime = null;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * Tests only for the -1 marker; a timestamp of 0 still counts as having a start date.
     */
    public boolean hasStartDate() {
        return (startTimestamp != -1);
    }

    /**
     * Returns null for the -1 marker before looking at the cache; otherwise builds the Date once
     * and reuses it until the start changes.
     */
    public Date getStartDate() {
        if (startTimestamp == -1)
            return null;

        if (_startDate == null) {
            _startDate = new Date(startTimestamp);
        }
        return _startDate;
    }

    public DateTime getStartDateTime() {
        if (startTimestamp == -1)
            return null;

        if (_startDateTime == null) {
            _startDateTime = new DateTime(startTimestamp);
        }
        return _startDateTime;
    }

    /**
     * Same pattern as applyStartDate, applied to the end instant: null stores -1, and a Date sets
     * both the timestamp and the cached Date.
     */
    public void applyEndDate(Date date) {
        if (date == null) {
            endTimestamp = -1;
            return;
        }

        endTimestamp = date.getTime();
        _endDate = date;
        _endDateTime = null;
    }

    public void setEndTimestamp(long timestamp) {
        endTimestamp = timestamp;
        _endDate = null;
        _endDateTime = null;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public boolean hasEndDate() {
        return (endTimestamp != -1);
    }

    public Date getEndDate() {
        if (endTimestamp == -1)
            return null;

        if (_endDate == null) {
            _endDate = new Date(endTimestamp);
        }
        return _endDate;
    }

    public DateTime getEndDateTime() {
        if (endTimestamp == -1)
            return null;

        if (_endDateTime == null) {
            _endDateTime = new DateTime(endTimestamp);
        }
        return _endDateTime;
    }

    public void setEnding(boolean ending) {
        this.ending = ending;
    }

    public boolean isEnding() {
        return ending;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setEducationID(long educationID) {
        this.educationID = educationID;
    }

    public long getEducationID() {
        return educationID;
    }

    public void setEducation(Education education) {
        this.education = education;
    }

    public Education getEducation() {
        return education;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public boolean hasEnded() {
        return ended;
    }

    /**
     * Ignores null. Otherwise it stores the list and sets each File's competence to this object, a
     * back-link that setFiles does not create.
     */
    public void applyFiles(List<File> files) {
        if (files == null)
            return;

        this.files = files;

        for (File file : files) {
            file.setCompetence(this);
        }
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public boolean hasFiles() {
        return CollectionUtilities.hasContent(getFiles());
    }

    /**
     * Never null: a missing list is replaced by Collections.emptyList(), which rejects changes.
     */
    public List<File> getFiles() {
        return (files == null) ? Collections.<File> emptyList() : files;
    }

    public boolean hasImages() {
        return CollectionUtilities.hasContent(getImages());
    }

    public List<File> getImages() {
        if (_images == null) {
            _images = filterImages();
        }
        return _images;
    }

    /**
     * With no files, the same empty list is returned rather than a new one. Otherwise a new list,
     * sized to the full file count, collects each file whose isImage is true, in the original
     * order.
     */
    private List<File> filterImages() {
        final List<File> files = getFiles();

        if (files.isEmpty())
            return files;

        final List<File> filteredList = new ArrayList<File>(files.size());

        for (final File file : files) {
            if (file.isImage()) {
                filteredList.add(file);
            }
        }
        return filteredList;
    }

    /**
     * Returns the first file in list order that is an image, is not processing and has a non-empty
     * thumbnail URL, or null if none qualifies. It scans all files, not the cached image list.
     */
    public File getThumbnailImage() {
        for (final File file : getFiles()) {
            if (file.isImage() && !file.isProcessing() && StringUtilities.hasContent(file.getThumbnailURL())) {
                return file;
            }
        }
        return null;
    }

    public boolean hasOtherFiles() {
        return CollectionUtilities.hasContent(getOtherFiles());
    }

    public List<File> getOtherFiles() {
        if (_otherFiles == null) {
            _otherFiles = filterNonImages();
        }
        return _otherFiles;
    }

    /**
     * Mirror of filterImages that keeps files whose isImage is false, so the two lists together
     * cover every file.
     */
    private List<File> filterNonImages() {
        final List<File> files = getFiles();

        if (files.isEmpty())
            return files;

        final List<File> filteredList = new ArrayList<File>(files.size());

        for (final File file : files) {
            if (!file.isImage()) {
                filteredList.add(file);
            }
        }
        return filteredList;
    }

    /**
     * Field order must match the Parcel constructor. The files are taken through getFiles, so a
     * null list is written as an empty array and the reader always gets an array back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);

        ParcelUtilities.writeNullSafeString(parcel, body);
        parcel.writeLong(startTimestamp);
        parcel.writeLong(endTimestamp);
        ParcelUtilities.writeBoolean(parcel, ending);
        ParcelUtilities.writeBoolean(parcel, accepted);
        parcel.writeLong(educationID);
        ParcelUtilities.writeNullSafeParcelable(parcel, education, flags);
        ParcelUtilities.writeBoolean(parcel, ended);

        final List<File> files = getFiles();
        parcel.writeParcelableArray(files.toArray(new File[files.size()]), flags);
    }

    /**
     * Calls the date getters, which fill their caches and print null for missing dates. Files are
     * listed one per line, or a placeholder is added when there are none.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(128);
        builder.append(super.toString());
        builder.append(" - Competence; body: ");
        builder.append(body);
        builder.append(", startDate: ");
        builder.append(getStartDate());
        builder.append(", endDate: ");
        builder.append(getEndDate());
        builder.append(", ending: ");
        builder.append(ending);
        builder.append(", accepted: ");
        builder.append(accepted);
        builder.append(", educationID: ");
        builder.append(educationID);

        if (hasFiles()) {
            builder.append("\nfiles:\n");
            for (final File file : getFiles()) {
                builder.append(file);
                builder.append("\n");
            }
        } else {
            builder.append(", - NO FILES -");
        }

        return builder.toString();
    }

    /**
     * The argument is cast unchecked, so it must be a Competence. This compares the flags,
     * timestamps, education ID and body (null-tolerant), then the file lists through
     * DataHelper.deepEquals, and stops at the first difference.
     */
    @Override
    public boolean deepEquals(IDataObject object) {
        final Competence otherCompetence = (Competence) object;

        if (ending != otherCompetence.isEnding()) {
            return false;
        }

        if (accepted != otherCompetence.isAccepted()) {
            return false;
        }

        if (startTimestamp != otherCompetence.getStartTimestamp()) {
            return false;
        }

        if (endTimestamp != otherCompetence.getEndTimestamp()) {
            return false;
        }

        if (educationID != otherCompetence.getEducationID()) {
            return false;
        }

        if (!Utilities.safeEquals(body, otherCompetence.getBody())) {
            return false;
        }

        if (!DataHelper.deepEquals(getFiles(), otherCompetence.getFiles())) {
            return false;
        }

        return true;
    }

}
