/*
 * Holds the editable fields of one outlay (type, description, place of purchase, price, VAT,
 * invoice number, date, job order) plus its image attachments, and carries them between Android
 * components as a Parcelable. Numeric fields are boxed so they can be null; their has checks treat
 * null and zero, and for price and VAT any non-positive value, as absent, and the matching getters
 * then return 0. An instance can be filled from an Outlay model via set, edited through the
 * setters, checked with validate and parceled, and the Parcel constructor and writeToParcel must
 * keep the same field order. Images are tracked in two lists: current attachments, each given a
 * shared lazily created file processor, and removed attachments that had already been uploaded.
 */
package se.prinerex.android.prinerex.data.outlay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;
import se.prinerex.android.prinerex.task.file.IFileProcessor;
import se.prinerex.android.prinerex.task.file.SizeAwareImageFileProcessor;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;

public class OutlayData implements Parcelable {

	// -------------------------------------- CONSTANTS ------------------------------------------
		
	public static final Parcelable.Creator<OutlayData>
		CREATOR = new Parcelable.Creator<OutlayData>() {

		public OutlayData createFromParcel(Parcel in) { return new OutlayData(in); }
		public OutlayData[] newArray(int size) { return new OutlayData[size]; }
	};

	
	// -------------------------------------- VARIABLES ------------------------------------------
	
	private Long organizationID;
	private Long outlayTypeID;
	/**
	 * Set together with outlayTypeID by setOutlayType but left out of equals and hashCode.
	 */
	private String outlayTypeName;
	private String description;
	private String placeOfPurchase;
	private Double price;
	private Double vat;
	private String invoiceNumber;
	private Date date;
	private Long jobOrderID;
	/**
	 * Set together with jobOrderID by associateWithJobOrder; it is parceled but not compared in
	 * equals or hashCode.
	 */
	private JobOrderDescriptor jobOrderDescriptor;
	private List<AmbiguousFile> images; // can contain both uploaded and non-uploaded images
	private List<AmbiguousFile> removedImages; // can only contain uploaded images
	
	/**
	 * Created on first use by getFileProcessor and shared by every image passed through setImages
	 * or addImage; it is not written to the Parcel.
	 */
	private IFileProcessor _fileProcessor;
	
	// ---------------------------------------- FACTORIES ----------------------------------------
	
	public OutlayData(Parcel in) {
		// Read order must mirror writeToParcel field for field; a mismatch would shift every later
		// value.
		this.organizationID = ParcelUtilities.readLongObject(in);
		this.outlayTypeID = ParcelUtilities.readLongObject(in);
		this.outlayTypeName = ParcelUtilities.readNullSafeString(in);
		
		this.description = ParcelUtilities.readNullSafeString(in);
		this.placeOfPurchase = ParcelUtilities.readNullSafeString(in);
		
		this.price = ParcelUtilities.readDoubleObject(in);
		this.vat = ParcelUtilities.readDoubleObject(in);
		this.invoiceNumber = ParcelUtilities.readNullSafeString(in);
		
		this.date = (Date)ParcelUtilities.readNullSafeSerializable(in);
		this.jobOrderID = ParcelUtilities.readLongObject(in);
		this.jobOrderDescriptor =
				ParcelUtilities.readNullSafeParcelable(in, OutlayData.class);
		
		// readParcelableArray yields a Parcelable[] that cannot be cast to AmbiguousFile[], so its
		// elements are copied into a typed array; System.arraycopy throws ArrayStoreException if
		// any element is not an AmbiguousFile.
		final ClassLoader classLoader = OutlayData.class.getClassLoader();
		final Parcelable[] parcelables = in.readParcelableArray(classLoader);
		final AmbiguousFile[] data = new AmbiguousFile[parcelables.length];
		System.arraycopy(parcelables, 0, data, 0, parcelables.length);
		this.images = CollectionUtilities.mutableWrap(data);
		
		final Parcelable[] removedImageParcelables = in.readParcelableArray(classLoader);
		final AmbiguousFile[] removedImageData = new AmbiguousFile[removedImageParcelables.length];
		System.arraycopy(removedImageParcelables, 0, 
				removedImageData, 0, removedImageParcelables.length);
		
		this.removedImages = CollectionUtilities.mutableWrap(removedImageData);
	}

	
	/**
	 * Creates an empty outlay and sets it's "date" value to "now".
	 */
	public OutlayData() {
		// Date defaults to now and both image lists start empty, so neither list field is null for
		// a new instance.
		this.date = new Date();
		this.images = new LinkedList<>();
		this.removedImages = new LinkedList<>();
	}
	
	
	
	// -------------------------------------- PUBLIC---METHODS -----------------------------------
	
	/**
	 * Fills the data of this instance with data from <code>outlay</code>, then 
	 * initializes the image files of this instance from images of <code>outlay</code>.
	 * @param outlay the outlay to fill this instance with
	 */
	public void set(Outlay outlay) {
		// Copies the fields listed here and then the images; outlayTypeName and jobOrderDescriptor
		// are not touched by this method.
		setOrganizationID(outlay.getOrganizationID());
		setOutlayTypeID(outlay.getOutlayTypeID());
		setDescription(outlay.getDescription());
		
		setPlaceOfPurchase(outlay.getPlaceOfPurchase());
		setPrice(outlay.getPrice());
		setVAT(outlay.getVAT());
		setInvoiceNumber(outlay.getInvoiceNumber());
		setDate(outlay.getDate());
		setJobOrderID(outlay.getJobOrderID());
		
		setImages(outlay);
	}
	
	/**
	 * Sets the image files of this instance from references to files in <code>outlay</code>
	 * @param outlay the outlay to set the image data from (image data will equal the images
	 * of <code>outlay</code>)
	 */
	public void setImages(Outlay outlay) {
		if (!outlay.hasFiles()) {
			// The raw List cast picks the list overload, since a bare null would be ambiguous
			// between setImages(Outlay) and setImages(List); that overload then substitutes an
			// empty list.
			setImages((List)null);
		}
		else {
			setImages(AmbiguousFile.fromFiles(outlay.getFiles()));
		}
	}
	
	public boolean hasOrganizationID() {
		// Null and 0 both count as no organization, so getOrganizationID returns 0 for either.
		return organizationID != null && organizationID != 0L;
	}
	
	
	public void setOrganizationID(long organizationID) { this.organizationID = organizationID; }
	
	
	public long getOrganizationID() {
		return hasOrganizationID() ? organizationID : 0L;
	}
	
	
	public boolean hasOutlayType() { return outlayTypeID != null && outlayTypeID != 0L; }
	
	
	/**
	 * A null type clears both id and name; otherwise both are copied from the OutlayType.
	 */
	public void setOutlayType(OutlayType outlayType) {
		if (outlayType == null) {
			this.outlayTypeID = null;
			this.outlayTypeName = null;
		}
		else {
			setOutlayTypeID(outlayType.getID());
			setOutlayTypeName(outlayType.getName());
		}
	}
	
	public void setOutlayTypeID(long outlayTypeID) { this.outlayTypeID = outlayTypeID; }
	
	
	public long getOutlayTypeID() { return hasOutlayType() ? outlayTypeID : 0; }
	
	
	public void setOutlayTypeName(String outlayTypeName) { this.outlayTypeName = outlayTypeName; }
	
	
	public String getOutlayTypeName() { return outlayTypeName; }
	
	
	public boolean hasDescription() { return StringUtilities.hasContent(description); }

	
	public void setDescription(String description) { this.description = description; }


	public String getDescription() { return description; }
	
	
	public boolean hasPlaceOfPurchase() { return StringUtilities.hasContent(placeOfPurchase); }
	
	
	public void setPlaceOfPurchase(String placeOfPurchase) {
		this.placeOfPurchase = placeOfPurchase;
	}


	public String getPlaceOfPurchase() { return placeOfPurchase; }
	
	
	/**
	 * Only a positive price counts: null, 0 or -5.0 all make hasPrice false and getPrice return
	 * 0.0.
	 */
	public boolean hasPrice() { return price != null && price > 0; }
	
	
	public void setPrice(double price) { this.price = price; }


	public double getPrice() { return hasPrice() ? price : 0.0; }
	
	
	/**
	 * Same rule as price: only a positive VAT counts, otherwise getVAT returns 0.0.
	 */
	public boolean hasVAT() { return vat != null && vat > 0; }

	
	public void setVAT(double vat) { this.vat = vat; }


	public double getVAT() { return hasVAT() ? vat : 0.0; }
	
	
	public boolean hasInvoiceNumber() { return StringUtilities.hasContent(invoiceNumber); }
	
	
	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}


	public String getInvoiceNumber() { return invoiceNumber; }
	
	
	/**
	 * A null argument is replaced by the current time, so this setter never leaves date null;
	 * equals and hashCode call methods on date directly.
	 */
	public void setDate(Date date) { this.date = date != null ? date : new Date(); }


	public Date getDate() { return date; }
	
	
	/**
	 * Associates this outlay with a job order descriptor.
	 * @param jobOrderDescriptor the job order descriptor to associate this outlay with, or null
	 * to de-associate this outlay with any current job order descriptor.
	 */
	public void associateWithJobOrder(JobOrderDescriptor jobOrderDescriptor) {
		// Clearing removes both the id and the descriptor; setting takes the id from the
		// descriptor so the two stay in step.
		if (jobOrderDescriptor == null) {
			this.jobOrderID = null;
			this.jobOrderDescriptor = null;
		}
		else {
			setJobOrderID(jobOrderDescriptor.getJobOrderID());
			setJobOrderDescriptor(jobOrderDescriptor);
		}
	}
	
	
	public boolean hasJobOrderID() { return jobOrderID != null && jobOrderID != 0L; }
	
	
	public void setJobOrderID(long jobOrderID) { this.jobOrderID = jobOrderID; }


	public long getJobOrderID() { return hasJobOrderID() ? jobOrderID : 0L; }
	
	
	public boolean hasJobOrderDescriptor() { return jobOrderDescriptor != null; }
	
	
	public void setJobOrderDescriptor(JobOrderDescriptor jobOrderDescriptor) {
		this.jobOrderDescriptor = jobOrderDescriptor;
	}


	public JobOrderDescriptor getJobOrderDescriptor() { return jobOrderDescriptor; }
	
	
	public boolean hasImages() { return CollectionUtilities.hasContent(images); }
	
	
	public void setImages(List<AmbiguousFile> files) {
		// The given list is stored as is, not copied, so later changes by the caller show up here;
		// each file in it gets this instance's shared processor.
		if (files == null) files = new LinkedList<>();
		this.images = files;
		
		final IFileProcessor fileProcessor = getFileProcessor();
		for (final AmbiguousFile file : files) {
			file.setProcessor(fileProcessor);
		}
	}
	
	
	public void addImage(AmbiguousFile file) {
		// Attaches the shared processor before adding, as setImages does for whole lists; images
		// must be non-null, which the constructors and setImages ensure.
		file.setProcessor(getFileProcessor());
		images.add(file);
	}
	
	
	private IFileProcessor getFileProcessor() {
		if (_fileProcessor == null) {
			_fileProcessor = new SizeAwareImageFileProcessor();
		}
		return _fileProcessor;
	}
	
	
	/**
	 * Removing null is passed on to images.remove and then skipped. An uploaded file is recorded
	 * once in removedImages, the contains check keeping duplicates out, while a file that was
	 * never uploaded is simply dropped.
	 */
	public void removeImage(AmbiguousFile file) {
		images.remove(file);
		// files that has actually been uploaded must also be stored along side any upload deletions
		if (file != null && file.isUploaded() && !removedImages.contains(file)) {
			removedImages.add(file);
		}
	}
	
	
	public List<AmbiguousFile> getImages() { return images; }
	
	
	public boolean hasRemovedImages() { return CollectionUtilities.hasContent(removedImages); }
	
	
	public void setRemovedImages(List<AmbiguousFile> removedImages) {
		// Null becomes an empty list so removeImage, writeToParcel and equals can use the field
		// without a null check.
		this.removedImages = removedImages == null ? new LinkedList<AmbiguousFile>() : removedImages;
	}
	
	
	public List<AmbiguousFile> getRemovedImages() { return removedImages; }
	
	
	/**
	 * Checks price before VAT, so a missing price is reported even when VAT is also set. Example:
	 * price 100.0 with VAT 125.0 gives VAT_GREATER_THAN_PRICE, with VAT 25.0 gives VALID; a VAT of
	 * null or 0 reads as 0.0 and passes the second check.
	 */
	public ValidationResult validate() {
		
		if (!hasPrice()) {
			return ValidationResult.MISSING_PRICE;
		}
		
		if (getVAT() > getPrice()) {
			return ValidationResult.VAT_GREATER_THAN_PRICE;
		}

		return ValidationResult.VALID;
	}
	
	// -------------------------------------- OVERRIDDEN-METHODS ---------------------------------
	
	@Override
	public int describeContents() { return 0; }
	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// Written in the same order the Parcel constructor reads them, using the ParcelUtilities
		// writers that pair with its read calls.
		ParcelUtilities.writeLongObject(dest, organizationID);
		ParcelUtilities.writeLongObject(dest, outlayTypeID);
		ParcelUtilities.writeNullSafeString(dest, outlayTypeName);
		
		ParcelUtilities.writeNullSafeString(dest, description);
		ParcelUtilities.writeNullSafeString(dest, placeOfPurchase);
		
		ParcelUtilities.writeDoubleObject(dest, price);
		ParcelUtilities.writeDoubleObject(dest, vat);
		ParcelUtilities.writeNullSafeString(dest, invoiceNumber);
		
		ParcelUtilities.writeNullSafeSerializable(dest, date);
		ParcelUtilities.writeLongObject(dest, jobOrderID);
		
		ParcelUtilities.writeNullSafeParcelable(dest, jobOrderDescriptor, flags);
		
		final List<AmbiguousFile> images = getImages();
		// Each list is written as an AmbiguousFile array sized to the list, matching the two
		// readParcelableArray calls in the Parcel constructor.
		dest.writeParcelableArray(images.toArray(new AmbiguousFile[images.size()]), flags);
		
		final List<AmbiguousFile> removedImages = getRemovedImages();
		dest.writeParcelableArray(removedImages.toArray(
				new AmbiguousFile[removedImages.size()]), flags);
	}
	
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(64);
		
		sb.append("Outlay data; ").append("organizationID: ").append(organizationID);
		sb.append(", outlayTypeID: ").append(outlayTypeID);
		sb.append(", outlayTypeName: ").append(outlayTypeName);
		sb.append(", description: ").append(description);
		sb.append(", placeOfPurchase: ").append(placeOfPurchase);
		sb.append(", price: ").append(price);
		sb.append(", vat: ").append(vat);
		sb.append(", invoiceNumber: ").append(invoiceNumber);
		
		sb.append(", date: ").append(date);
		sb.append(", jobOrderID: ").append(jobOrderID);
		
		// Images are listed one per line after the other fields; with none, a marker text is
		// appended instead.
		if (hasImages()) {
			sb.append("\nimages:\n");
			
			for (AmbiguousFile file : getImages()) {
				sb.append(file).append("\n");
			}
		}
		else {
			sb.append(", - NO IMAGES -");
		}

		return sb.toString();
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		OutlayData data = (OutlayData) o;

		// Compares every field except outlayTypeName, jobOrderDescriptor and the file processor;
		// the image lists are compared element by element in order.
		if (organizationID != null ? 
			!organizationID.equals(data.organizationID) : data.organizationID != null) {
			return false;
		}
		if (outlayTypeID != null ? 
			!outlayTypeID.equals(data.outlayTypeID) : data.outlayTypeID != null) {
			return false;
		}
		if (description != null ? 
			!description.equals(data.description) : data.description != null) {
			return false;
		}
		if (placeOfPurchase != null ?
			!placeOfPurchase.equals(data.placeOfPurchase) : data.placeOfPurchase != null) {
			return false;
		}
		if (price != null ? 
			!price.equals(data.price) : data.price != null) {
			return false;
		}
		if (vat != null ? !vat.equals(data.vat) : data.vat != null) return false;
		
		if (invoiceNumber != null ? 
			!invoiceNumber.equals(data.invoiceNumber) : data.invoiceNumber != null) {
			return false;
		}
		
		if (!date.equals(data.date)) return false;
		if (jobOrderID != null ? 
			!jobOrderID.equals(data.jobOrderID) : data.jobOrderID != null) {
			return false;
		}
		
		if (!images.equals(data.images)) {
			return false;
		}
		
		return removedImages.equals(data.removedImages);
	}
	
	@Override
	public int hashCode() {
		// Combines the same fields equals compares, in the same order, so equal instances hash
		// alike.
		int result = organizationID != null ? organizationID.hashCode() : 0;
		result = 31 * result + (outlayTypeID != null ? outlayTypeID.hashCode() : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (placeOfPurchase != null ? placeOfPurchase.hashCode() : 0);
		result = 31 * result + (price != null ? price.hashCode() : 0);
		result = 31 * result + (vat != null ? vat.hashCode() : 0);
		
		result = 31 * result + (invoiceNumber != null ? invoiceNumber.hashCode() : 0);
		
		result = 31 * result + date.hashCode();
		result = 31 * result + (jobOrderID != null ? jobOrderID.hashCode() : 0);
		result = 31 * result + images.hashCode();
		result = 31 * result + removedImages.hashCode();
		return result;
	}
	
	public enum ValidationResult {
		VALID,
		MISSING_DESCRIPTION,
		MISSING_PLACE_OF_PURCHASE,
		MISSING_PRICE,
		MISSING_MULTIPLE_VALUES,
		VAT_GREATER_THAN_PRICE
	}
}
