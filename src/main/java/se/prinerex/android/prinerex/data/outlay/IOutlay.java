package se.prinerex.android.prinerex.data.outlay;

import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.general.IDatable;

/**
 * Read-only view of an outlay as seen by the data layer. It also exposes what IDataObject and
 * IDatable define.
 */
public interface IOutlay extends IDataObject, IDatable {
	
	// -------------------------------------- CONSTANTS ------------------------------------------

	public static final int OUTLAY_VARIANT_DEFAULT = 0;
	/**
	 * Returned by getOutlayVariant. Implementations are expected to return one of these two
	 * values, 0 or 1.
	 */
	public static final int OUTLAY_VARIANT_OTHER = 1;

	// -------------------------------------- PUBLIC---METHODS -----------------------------------
	
	/**
	 * Returns whether or not this outlay has been attested.
	 * @return true if this outlay has been attested, otherwise false
	 */
	public boolean isAttested();
	
	/**
	 * Returns the id of the organization that owns this outlay
	 * @return the id of the organization that owns this outlay
	 */
	public long getOrganizationID();
	
	/**
	 * Returns the id of the outlay type
	 * @return the outlay type id of this outlay
	 */
	public long getOutlayTypeID();
	
	/**
	 * Returns the outlay type name of this outlay
	 * @return the outlay type name of this outlay
	 */
	public String getOutlayTypeName();
	
	/**
	 * Returns the description of this outlay
	 * @return the description of this outlay
	 */
	public String getDescription();
	
	/**
	 * Returns the id of the job order that this outlay is associated with
	 * @return the id of the job order that this outlay is associated with
	 */
	public long getJobOrderID();
	
	/**
	 * Returns the amount (quantity) of this outlay
	 * @return the amount of this outlay
	 */
	public double getQuantity();
	
	/**
	 * Returns the variant of this outlay.
	 * @return one of the <code>OUTLAY_VARIANT_*</code> constants
	 */
	public int getOutlayVariant();

}
