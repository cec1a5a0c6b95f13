package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * A light-weight instance holding the JSON representation of a documentation structure.
 */
public class DocumentationTemplateStructureHolder extends AbstractDataObject
{
	/** Creator instance required by {@link Parcelable Parcelable} implementations for creating instances of the class */
	public static final Parcelable.Creator<DocumentationTemplateStructureHolder> CREATOR = new Parcelable.Creator<DocumentationTemplateStructureHolder>()
	{
		/** {@inheritDoc} */
		@Override
		public DocumentationTemplateStructureHolder createFromParcel(Parcel source)
		{
			return new DocumentationTemplateStructureHolder(source);
		}
	
		/** {@inheritDoc} */
		@Override
		public DocumentationTemplateStructureHolder[] newArray(int size)
		{
			return new DocumentationTemplateStructureHolder[size];
		}
	};

	//////////
	// API
	//////////

	/**
	 * Creates a documentation structure holder instance from the provided {@link Parcel Parcel}.
	 * 
	 * @param source the parcel to read from.
	 */
	public DocumentationTemplateStructureHolder(Parcel source)
	{
		super(source);
		
		// The structure is kept as the raw JSON string; nothing here parses or checks it. It is
		// the only field after the base fields, matching writeToParcel.
		documentationStructureJSON = ParcelUtilities.readNullSafeString(source);
	}

	/**
	 * Default constructor.
	 */
	public DocumentationTemplateStructureHolder()
	{
	}

	//////////
	// API
	//////////
	
	/** {@inheritDoc} */
	@Override
	public void setID(long ID)
	{
		// Only delegates, so the behaviour is that of AbstractDataObject.setID.
		super.setID(ID);
	}
	
	/**
	 * Sets the JSON representation of the documentation structure.
	 * 
	 * @param documentationStructureJSON a string object representing the JSON data.
	 */
	public void setDocumentationStructureJSON(String documentationStructureJSON)
	{
		this.documentationStructureJSON = documentationStructureJSON;
	}

	/**
	 * Gets the JSON representation of the documentation structure.
	 * 
	 * @return a string object representing the JSON data.
	 */
	public String getDocumentationStructureJSON()
	{
		return documentationStructureJSON;
	}

	////////////////////
	// AbstractDataObject API
	////////////////////
	
	/** {@inheritDoc} */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		
		// Must stay the last write and mirror the single read in the parcel constructor, after the
		// base fields written by super.
		ParcelUtilities.writeNullSafeString(dest, documentationStructureJSON);
	}
	
	//////////
	// Members
	//////////
	
	private String documentationStructureJSON;
}
