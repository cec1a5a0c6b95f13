package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.util.BinaryUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.Utilities;

/**
 * A documentation template instance. Compare this class to {@link Documentation}.
 */
public class DocumentationTemplate extends AbstractDataObject
{
	/**
	 * Completion state flag.
	 */
	public static final int COMPLETION_STATE_INCOMPLETE = 0;
	
	/**
	 * Completion state flag.
	 */
	public static final int COMPLETION_STATE_COMPLETE = 1;
	
	/**
	 * Completion state flag.
	 */
	public static final int COMPLETION_STATE_PENDING = 2;
	
	/** Creator instance required by {@link Parcelable Parcelable} implementations for creating instances of the class */
	public static final Parcelable.Creator<DocumentationTemplate> CREATOR = new Parcelable.Creator<DocumentationTemplate>()
	{
		/** {@inheritDoc} */
		@Override
		public DocumentationTemplate createFromParcel(Parcel source)
		{
			return new DocumentationTemplate(source);
		}
	
		/** {@inheritDoc} */
		@Override
		public DocumentationTemplate[] newArray(int size)
		{
			return new DocumentationTemplate[size];
		}
	};

	//////////
	// API
	//////////

	/**
	 * Creates a documentation template instance from the provided {@link Parcel Parcel}.
	 * 
	 * @param source the parcel to read from.
	 */
	public DocumentationTemplate(Parcel source)
	{
		// Base fields come first, then the rest in exactly writeToParcel's order. localID is
		// parcelled here, unlike in Documentation, so a copy keeps it and applyJobOrderID can
		// still derive an ID from it.
		super(source);
		
		localID = source.readInt();
		name = ParcelUtilities.readNullSafeString(source);
		questionCount = source.readInt();
		url = ParcelUtilities.readNullSafeString(source);
		completionState = source.readInt();
		jobOrderID = source.readLong();
		sortOrder = source.readInt();
	}
	
	/**
	 * Default constructor.
	 */
	public DocumentationTemplate()
	{
	}
	
	/**
	 * Sets the "localID" that can be used for unique identification of the documentation template instance within its job order.
 	 */
	public void setLocalID(int localID)
	{
		this.localID = localID;
	}

	/**
	 * Gets the "localID" that can be used for unique identification of the documentation template instance within its job order.
	 */
	public int getLocalID()
	{
		return localID;
	}

	// DocumentationTemplate API

	/**
	 * Sets the name of the documentation template.
	 * 
	 * @param name the name.
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Gets the name of the documentation template.
	 * 
	 * @return the name.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Sets the number of questions associated with the documentation template.
	 * 
	 * @param questionCount the question count.
	 */
	public void setQuestionCount(int questionCount)
	{
		this.questionCount = questionCount;
	}

	/**
	 * Gets the number of questions associated with the documentation template.
	 * 
	 * @return the question count.
	 */
	public int getQuestionCount()
	{
		return questionCount;
	}

	/**
	 * Sets the documentation template's URL.
	 * 
	 * @param url the url.
	 */
	public void setURL(String url)
	{
		this.url = url;
	}

	/**
	 * Gets the documentation template's URL.
	 * 
	 * @return the url.
	 */
	public String getURL()
	{
		return url;
	}

	/**
	 * Sets the documentation template's URL. Same as {@link #setURL(String)}.
	 * 
	 * @param url the url.
	 */
	public void setUrl(String url)
	{
		this.url = url;
	}
	
	/**
	 * Gets the documentation template's URL. Same as {@link #getURL()}.
	 * 
	 * @return the url.
	 */
	public String getUrl()
	{
		return url;
	}

	/**
	 * Sets the completion state of the documentation template.
	 * 
	 * @param completionState either of {@link #COMPLETION_STATE_COMPLETE}, {@link #COMPLETION_STATE_INCOMPLETE} or {@link #COMPLETION_STATE_PENDING}.
	 */
	public void setCompletionState(int completionState)
	{
		// The value is stored as given; nothing here checks that it is one of the COMPLETION_STATE
		// constants.
		this.completionState = completionState;
	}

	/**
	 * Gets the completion state of the documentation template.
	 * 
	 * @return the completion state.
	 */
	public int getCompletionState()
	{
		return completionState;
	}

	/**
	 * Sets the job order ID of the documentation template. If no ID has been set and a local ID exists, the ID is derived 
	 * from the job order ID and the local ID.
	 * 
	 * @param jobOrderID the job order ID.
	 */
	public void applyJobOrderID(long jobOrderID)
	{
		this.jobOrderID = jobOrderID;
		// The ID is derived only when getID() is 0 and localID is nonzero. Otherwise only
		// jobOrderID is updated and an existing ID is kept.
		if ((getID() == 0) && (localID != 0))
			setID(BinaryUtilities.getCompoundLong(jobOrderID, localID));
	}
	
	/**
	 * Sets the job order ID of the documentation template.
	 * 
	 * @param jobOrderID the job order ID.
	 */
	public void setJobOrderID(long jobOrderID)
	{
		// Unlike applyJobOrderID, this never touches the ID.
		this.jobOrderID = jobOrderID;
	}

	/**
	 * Gets the job order ID of the documentation template.
	 * 
	 * @return the job order ID.
	 */
	public long getJobOrderID()
	{
		return jobOrderID;
	}
	
	/**
	 * Sets the sort order of the documentation template.
	 * 
	 * @param sortOrder the sort order.
	 */
	public void setSortOrder(int sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	/**
	 * Gets the sort order of the documentation template.
	 * 
	 * @return the sort order.
	 */
	public int getSortOrder()
	{
		return sortOrder;
	}
	
	////////////////////
	// AbstractDataObject API
	////////////////////
	
	/** {@inheritDoc} */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		
		dest.writeInt(localID);
		ParcelUtilities.writeNullSafeString(dest, name);
		dest.writeInt(questionCount);
		ParcelUtilities.writeNullSafeString(dest, url);
		dest.writeInt(completionState);
		dest.writeLong(jobOrderID);
		dest.writeInt(sortOrder);
	}
	
 	/**
 	 * {@inheritDoc}
  	 */
    @Override
    public String toString()
    {
        // sortOrder is not part of this text.
        return new StringBuilder(128)
        	.append(super.toString())
        	.append(" - DocumentationTemplate; localID: ").append(localID)
        	.append(", name: ").append(name)
        	.append(", questionCount: ").append(questionCount)
        	.append(", url: ").append(url)
        	.append(", completionState: ").append(completionState)
        	.append(", jobOrderID: ").append(jobOrderID)
        	.toString();
    }

	/** {@inheritDoc} */
	@Override
	public boolean deepEquals(IDataObject data)
	{
		// data must be a DocumentationTemplate: another type throws ClassCastException and null
		// throws NullPointerException. localID and sortOrder are not compared, so templates
		// differing only in those are deep-equal.
		DocumentationTemplate other = (DocumentationTemplate)data;
		
		if (Utilities.safeEquals(name, other.getName()) == false)
			return false;
		
		if (questionCount != other.getQuestionCount())
			return false;
		
		if (Utilities.safeEquals(url, other.getURL()) == false)
			return false;
		
		if (completionState != other.getCompletionState())
			return false;
		
		if (jobOrderID != other.getJobOrderID())
			return false;
		
		return true;
	}
	
	//////////
	// Members
	//////////
	
	private int localID;
	private String name;
	private int questionCount;
	private String url;
	private int completionState;
	private long jobOrderID;
	private int sortOrder;
}
