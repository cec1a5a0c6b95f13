/*
 * Collects a proposed addition to a job order: fixed job order and project IDs, a title, a
 * description, an optional estimated price and a list of images. Each image added through addImage
 * gets the same size-aware image processor, created on first use. validate only requires a title.
 * For a Parcel the images are written as an array and rebuilt into a list on read. fileProcessor
 * is not written, so a restored object creates a new one on its next addImage.
 */
package se.prinerex.android.prinerex.data.addition;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;
import se.prinerex.android.prinerex.task.file.IFileProcessor;
import se.prinerex.android.prinerex.task.file.SizeAwareImageFileProcessor;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;

public class JobOrderAdditionData implements Parcelable
{
	/**
	 * Set only by a constructor and never changed.
	 */
	private final long jobOrderID;
	private final long projectID;
	private String title;
	private String description;
	/**
	 * Null means no price; getEstimatedPrice then returns 0, so hasEstimatedPrice is the only way
	 * to tell 0 from unset.
	 */
	private Double estimatedPrice;
	private final List<AmbiguousFile> images;
	/**
	 * Created on the first addImage and then shared by every image added afterwards.
	 */
	private IFileProcessor fileProcessor;
	
	public JobOrderAdditionData(final JobOrderDescriptor jobOrderDescriptor)
	{
		// The descriptor must not be null; only its job order and project IDs are kept.
		this(jobOrderDescriptor.getJobOrderID(), jobOrderDescriptor.getProjectID());
	}
	
	public JobOrderAdditionData(final long jobOrderID, final long projectID)
	{
		this.jobOrderID = jobOrderID;
		this.projectID = projectID;
		images = new LinkedList<AmbiguousFile>();
	}
	
	public long getJobOrderID()
	{
		return jobOrderID;
	}
	
	public long getProjectID()
	{
		return projectID;
	}
	
	public boolean hasTitle()
	{
		return StringUtilities.hasContent(title);
	}
	
	public void setTitle(final String title)
	{
		this.title = title;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public boolean hasDescription()
	{
		return StringUtilities.hasContent(description);
	}
	
	public void setDescription(final String description)
	{
		this.description = description;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public boolean hasEstimatedPrice()
	{
		return estimatedPrice != null;
	}
	
	public void setEstimatedPrice(final double estimatedPrice)
	{
		this.estimatedPrice = estimatedPrice;
	}
	
	public double getEstimatedPrice()
	{
		if(hasEstimatedPrice())
		{
			return estimatedPrice;
		}
		return 0;
	}
	
	public boolean hasImages()
	{
		return CollectionUtilities.hasContent(images);
	}
	
	public void addImage(final AmbiguousFile image)
	{
		// image must not be null; its processor is set before it joins the list.
		image.setProcessor(getFileProcessor());
		images.add(image);
	}
	
	private IFileProcessor getFileProcessor()
	{
		if(fileProcessor == null)
		{
			fileProcessor = new SizeAwareImageFileProcessor();
		}
		return fileProcessor;
	}
	
	public void removeImage(final AmbiguousFile image)
	{
		// Removal matches by the image's equals and removes the first match only.
		images.remove(image);
	}
	
	/**
	 * Returns the live list; adding through it skips the processor assignment that addImage does.
	 */
	public List<AmbiguousFile> getImages()
	{
		return images;
	}
	
	public ValidationResult validate()
	{
		// Only the title is checked, and it must have content according to
		// StringUtilities.hasContent; description, price and images are optional.
		if(!hasTitle())
		{
			return ValidationResult.MISSING_TITLE;
		}
		return ValidationResult.VALID;
	}
	
	public enum ValidationResult
	{
		VALID, MISSING_TITLE;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		// The order of writes must match the order of reads in the Parcel constructor.
		dest.writeLong(jobOrderID);
		dest.writeLong(projectID);
		ParcelUtilities.writeNullSafeString(dest, title);
		ParcelUtilities.writeNullSafeString(dest, description);
		// writeDoubleObject is used so that a null price reads back as null rather than 0.
		ParcelUtilities.writeDoubleObject(dest, estimatedPrice);
		// The list is copied into an array because writeParcelableArray takes an array.
		dest.writeParcelableArray(images.toArray(new AmbiguousFile[images.size()]), flags);
	}
	
	public JobOrderAdditionData(final Parcel in)
	{
		jobOrderID = in.readLong();
		projectID = in.readLong();
		title = ParcelUtilities.readNullSafeString(in);
		description = ParcelUtilities.readNullSafeString(in);
		estimatedPrice = ParcelUtilities.readDoubleObject(in);
		// readParcelableArray returns a Parcelable[], which cannot be cast to AmbiguousFile[];
		// arraycopy copies the elements one by one into a typed array and throws
		// ArrayStoreException if any element is not an AmbiguousFile.
		final Parcelable[] parcelables = in.readParcelableArray(JobOrderAdditionData.class.getClassLoader());
		final AmbiguousFile[] imageArray = new AmbiguousFile[parcelables.length];
		System.arraycopy(parcelables, 0, imageArray, 0, parcelables.length);
		images = CollectionUtilities.mutableWrap(imageArray);
	}
	
	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder(128);
		builder.append("Job order addition data; jobOrderID: ").append(jobOrderID);
		builder.append(", projectID: ").append(projectID);
		builder.append(", title: ").append(title);
		builder.append(", description: ").append(description);
		builder.append(", estimatedPrice: ").append(estimatedPrice);
		// Images are printed one per line; with none, a marker is printed instead.
		if(hasImages())
		{
			builder.append("\nimages:\n");
			for(final AmbiguousFile image: getImages())
			{
				builder.append(image).append("\n");
			}
		}
		else
		{
			builder.append(", - NO IMAGES -");
		}
		return builder.toString();
	}

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final JobOrderAdditionData that = (JobOrderAdditionData)o;

        if (jobOrderID != that.jobOrderID) return false;
        if (projectID != that.projectID) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (estimatedPrice != null ? !estimatedPrice.equals(that.estimatedPrice) : that.estimatedPrice != null)
            return false;
        // List.equals depends on order, so the same images in a different order are not equal;
        // fileProcessor is left out of both equals and hashCode.
        return images.equals(that.images);
    }

    @Override
    public int hashCode()
    {
        // Each long is folded into an int by XORing its high and low 32 bits, the same way
        // Long.hashCode does.
        int result = (int)(jobOrderID ^ (jobOrderID >>> 32));
        result = 31 * result + (int)(projectID ^ (projectID >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (estimatedPrice != null ? estimatedPrice.hashCode() : 0);
        result = 31 * result + images.hashCode();
        return result;
    }

    public static final Parcelable.Creator<JobOrderAdditionData> CREATOR = new Parcelable.Creator<JobOrderAdditionData>()
	{
		@Override
		public JobOrderAdditionData createFromParcel(final Parcel in)
		{
			return new JobOrderAdditionData(in);
		}
		
		@Override
		public JobOrderAdditionData[] newArray(final int size)
		{
			return new JobOrderAdditionData[size];
		}
	};
}
