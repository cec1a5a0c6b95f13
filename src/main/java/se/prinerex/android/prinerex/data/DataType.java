/*
 * Integer codes for kinds of data records. The values are not contiguous (1 to 4, then 10 and 11),
 * so they cannot serve as array indices.
 */
package se.prinerex.android.prinerex.data;

public final class DataType {
	
	public static final int DATA_TYPE_TIME_LOG = 1;
	public static final int DATA_TYPE_MILEAGE_REIMBURSEMENT = 2;
	public static final int DATA_TYPE_EXPENSE = 3;
	public static final int DATA_TYPE_OTHER_OUTLAY = 4;
	public static final int DATA_TYPE_ABSENCE = 10;
    public static final int DATA_TYPE_OUTLAY = 11;

    /**
     * Private constructor, so the class only holds constants.
     */
    private DataType() {}
	
}
