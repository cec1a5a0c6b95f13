/*
 * Holds the editable state of one competence: an education reference, start and end dates, a
 * description, the current images and the already-uploaded images that were removed. It can be
 * filled from a Competence through set, travels through Android parcels, and reports whether it is
 * complete through validate. Images given through setImages or addImage all receive the same
 * lazily created file processor owned by this instance. The parcel constructor and writeToParcel
 * must agree on field order.
 */
package se.prinerex.android.prinerex.data.competence;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.model.Education;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;
import se.prinerex.android.prinerex.task.file.IFileProcessor;
import se.prinerex.android.prinerex.task.file.SizeAwareImageFileProcessor;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;

/**
 * Helper object for managing competence data.
 */
public class CompetenceData implements Parcelable {

    /**
     * Result codes of validate; the only check is for education, so these two are the only values
     * it returns.
     */
    public static final int VALIDATION_VALID                     = 0;
    public static final int VALIDATION_MISSING_EDUCATION        = 1;

    public static final Creator<CompetenceData> CREATOR = new Creator<CompetenceData>() {
        public CompetenceData createFromParcel(final Parcel in) {
            return new CompetenceData(in);
        }

        public CompetenceData[] newArray(final int size) {
            return new CompetenceData[size];
        }
    };

    /**
     * Boxed so that having no education can be null; hasEducation also treats 0 as no education.
     */
    private Long    educationID;
    private String  educationName;
    private Date startDate;
    private Date endDate;
    private String  description;
    /**
     * Images currently attached; removedImages holds uploaded images that were taken out, each at
     * most once.
     */
    private List<AmbiguousFile> images;
    private List<AmbiguousFile> removedImages;
    /**
     * Created on first use by getFileProcessor and never written to parcels.
     */
    private IFileProcessor _fileProcessor;

    /**
     * Reads fields in the order writeToParcel writes them, with nullable values going through
     * ParcelUtilities helpers that pair with their write counterparts. Images restored here are
     * not passed through setProcessor, unlike those set through setImages or addImage.
     */
    public CompetenceData(final Parcel in) {
        this.educationID = ParcelUtilities.readLongObject(in);
        this.educationName = ParcelUtilities.readNullSafeString(in);
        this.startDate = (Date) ParcelUtilities.readNullSafeSerializable(in);
        this.endDate = (Date) ParcelUtilities.readNullSafeSerializable(in);
        this.description = ParcelUtilities.readNullSafeString(in);

        final ClassLoader loader = CompetenceData.class.getClassLoader();

        final Parcelable[] imagesArray = in.readParcelableArray(loader);
        final AmbiguousFile[] images = new AmbiguousFile[imagesArray.length];
        System.arraycopy(imagesArray, 0, images, 0, imagesArray.length);
        this.images = CollectionUtilities.mutableWrap(images);

        final Parcelable[] removedImagesArray = in.readParcelableArray(loader);
        final AmbiguousFile[] removedImages = new AmbiguousFile[removedImagesArray.length];
        System.arraycopy(removedImagesArray, 0, removedImages, 0, removedImagesArray.length);
        this.removedImages = CollectionUtilities.mutableWrap(removedImages);
    }

    /**
     * Starts with empty LinkedLists so addImage and removeImage can change them; education, dates
     * and description stay null.
     */
    public CompetenceData() {
        this.images = new LinkedList<AmbiguousFile>();
        this.removedImages = new LinkedList<AmbiguousFile>();
    }

    /**
     * Copies education, dates, body text and images from competence, replacing the current values;
     * removedImages is left as it is.
     */
    public void set(final Competence competence) {

        setEducation(competence.getEducation());
        setStartDate(competence.getStartDate());
        setEndDate(competence.getEndDate());
        setDescription(competence.getBody());

        setImages(competence);
    }

    /**
     * A competence without images resets the list to a new empty one; otherwise its images are
     * wrapped as AmbiguousFile objects and given this instance's processor.
     */
    public void setImages(final Competence competence) {
        if(!competence.hasImages()){
            this.setImages((List<AmbiguousFile>)null);
        } else {
            this.setImages(AmbiguousFile.fromFiles(competence.getImages()));
        }
    }

    /**
     * Example: an educationID of null or 0 gives false, and 42 gives true.
     */
    public boolean hasEducation(){
        return this.educationID != null && this.educationID.longValue() != 0L;
    }

    /**
     * A null education clears both ID and name together, so neither is left over from an earlier
     * education.
     */
    public void setEducation(final Education education) {
        if(education == null){
            this.educationID = null;
            this.educationName = null;
        } else {
            this.setEducationID(education.getID());
            this.setEducationName(education.getName());
        }
    }

    public void setEducationID(final long educationID) {
        this.educationID = educationID;
    }

    /**
     * Returns 0 instead of unboxing null when there is no education, so callers get the same value
     * for null and for a stored 0.
     */
    public long getEducationID() {
        return this.hasEducation() ? this.educationID.longValue() : 0L;
    }

    public void setEducationName(final String educationName) {
        this.educationName = educationName;
    }

    public String getEducationName() {
        return this.educationName;
    }

    public boolean hasStartDate(){
        return this.startDate != null;
    }

    public void setStartDate(final Date startDate) {
        this.startDate = startDate;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public boolean hasEndDate(){
        return this.endDate != null;
    }

    public void setEndDate(final Date endDate) {
        this.endDate = endDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public boolean hasDescription(){
        return StringUtilities.hasContent(this.description);
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean hasImages() {
        return CollectionUtilities.hasContent(this.images);
    }

    /**
     * Replaces the list itself rather than its contents, so the caller's list becomes this
     * instance's storage; null becomes a new empty LinkedList. Each image then gets the shared
     * processor.
     */
    public void setImages(List<AmbiguousFile> images) {

        if(images == null){
            images = new LinkedList<AmbiguousFile>();
        }

        this.images = images;

        final IFileProcessor processor = this.getFileProcessor();

        for(final AmbiguousFile image: images){
            image.setProcessor(processor);
        }
    }

    /**
     * Gives the new image the shared processor before appending it; the images list must accept
     * additions.
     */
    public void addImage(final AmbiguousFile image) {
        image.setProcessor(this.getFileProcessor());
        this.images.add(image);
    }

    /**
     * Lazily creates a single SizeAwareImageFileProcessor, so every image handed out through this
     * method shares one processor.
     */
    private IFileProcessor getFileProcessor() {
        if ( this._fileProcessor == null) {
            this._fileProcessor = new SizeAwareImageFileProcessor();
        }

        return this._fileProcessor;
    }

    /**
     * Removes image from the current list. Only images that report isUploaded are recorded in
     * removedImages, and the contains check keeps an image from being recorded twice. An image
     * that was never uploaded is simply dropped, and a null image is passed to remove and
     * otherwise ignored.
     */
    public void removeImage(final AmbiguousFile image) {
        this.images.remove(image);

        if(image != null && image.isUploaded()){
            if(!this.removedImages.contains(image)){
                this.removedImages.add(image);
            }
        }
    }

    public List<AmbiguousFile> getImages() {
        return this.images;
    }

    public boolean hasRemovedImages() {
        return CollectionUtilities.hasContent(this.removedImages);
    }

    /**
     * Null becomes a new empty list, so hasRemovedImages and writeToParcel never see null.
     */
    public void setRemovedImages(final List<AmbiguousFile> removedImages) {
        this.removedImages = removedImages == null ? new LinkedList<AmbiguousFile>() : removedImages;
    }

    public List<AmbiguousFile> getRemovedImages() {
        return this.removedImages;
    }

    /**
     * Only education is checked; dates, description and images do not affect the result.
     */
    public int validate(){

        if(!this.hasEducation()) {
            return VALIDATION_MISSING_EDUCATION;
        } else {
            return VALIDATION_VALID;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the parcel constructor: education ID, education name, start date, end date,
     * description, images, removed images. Dates are written as serializable values.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        ParcelUtilities.writeLongObject(dest, this.educationID);
        ParcelUtilities.writeNullSafeString(dest, this.educationName);
        ParcelUtilities.writeNullSafeSerializable(dest, this.startDate);
        ParcelUtilities.writeNullSafeSerializable(dest, this.endDate);
        ParcelUtilities.writeNullSafeString(dest, this.description);

        final List<AmbiguousFile> images = this.getImages();
        dest.writeParcelableArray(images.toArray(new AmbiguousFile[images.size()]), flags);

        final List<AmbiguousFile> removedImages = this.getRemovedImages();
        dest.writeParcelableArray(removedImages.toArray(new AmbiguousFile[removedImages.size()]), flags);
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(64);

        builder.append("Outlay data; ");
        builder.append("educationID: ").append(this.educationID).append(", ");
        builder.append("educationName: ").append(this.educationName).append(", ");
        builder.append("startDate: ").append(this.startDate).append(", ");
        builder.append("endDate: ").append(this.endDate).append(", ");
        builder.append("description: ").append(this.description);

        if(this.hasImages()){
            builder.append("\nimages:\n");
            for(final AmbiguousFile image: this.getImages()){
                builder.append(image).append("\n");
            }
        } else {
            builder.append(", - NO IMAGES -");
        }

        return builder.toString();
    }

    /**
     * Compares education ID, dates, description and both image lists. educationName and the file
     * processor are not compared, so two instances that differ only in name are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final CompetenceData that = (CompetenceData)o;

        if (this.educationID != null ? !this.educationID.equals(that.educationID) : that.educationID != null)
            return false;
        if (this.startDate != null ? !this.startDate.equals(that.startDate) : that.startDate != null)
            return false;
        if (this.endDate != null ? !this.endDate.equals(that.endDate) : that.endDate != null)
            return false;
        if (this.description != null ? !this.description.equals(that.description) : that.description != null)
            return false;
        if (!this.images.equals(that.images)) return false;
        return this.removedImages.equals(that.removedImages);

    }

    /**
     * Hashes the same fields that equals compares, with null fields counting as 0, so equal
     * instances get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = this.educationID != null ? this.educationID.hashCode() : 0;
        result = 31 * result + (this.startDate != null ? this.startDate.hashCode() : 0);
        result = 31 * result + (this.endDate != null ? this.endDate.hashCode() : 0);
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        result = 31 * result + this.images.hashCode();
        result = 31 * result + this.removedImages.hashCode();
        return result;
    }
}
