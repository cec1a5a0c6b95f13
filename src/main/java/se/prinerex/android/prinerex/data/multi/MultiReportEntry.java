/*
 * Wraps one report row whose payload is chosen by its type code: time log, expense or mileage
 * reimbursement data, with the other-outlay type reusing the mileage reimbursement slot. The
 * switch-based methods (date update, job order lookup, input hash, toString) read only the payload
 * that matches the type. Equals, hashCode and parceling cover all three slots whatever the type.
 * An id, a validation error and a remote error message can be attached after creation; of these,
 * only the id travels through a Parcel.
 */
package se.prinerex.android.prinerex.data.multi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import se.prinerex.android.prinerex.data.expense.ExpenseData;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.mileage.MileageReimbursementData;
import se.prinerex.android.prinerex.data.time.TimeLogData;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;

public class MultiReportEntry implements Parcelable {
	
	/**
	 * Type codes stored in the final type field; every switch below branches on them, and a value
	 * outside 1 to 4 matches no case.
	 */
	public static final int ENTRY_TYPE_TIME_LOG = 1;
	public static final int ENTRY_TYPE_MILEAGE_REIMBURSEMENT = 2;
	public static final int ENTRY_TYPE_EXPENSE = 3;
	/**
	 * Other outlay entries have no slot of their own: their data lives in
	 * mileageReimbursementData, reached through setOtherOutlayData and getOtherOutlayData.
	 */
	public static final int ENTRY_TYPE_OTHER_OUTLAY = 4;
	
	
	// -------------------------------------- VARIABLES ------------------------------------------
	
	private int id;
	/**
	 * Fixed at construction, so an entry never changes kind; the payload setters can still fill
	 * slots that do not match it.
	 */
	private final int type;
	private TimeLogData timeLogData;
	private MileageReimbursementData mileageReimbursementData;
	private ExpenseData expenseData;
	
	// non-persistent
	private Object validationError;
	/**
	 * Like validationError above, this is left out of the Parcel, the copy constructor, equals and
	 * hashCode, so it is lost when the entry is parceled or copied.
	 */
	private String remoteErrorMessage;
	
	
	// --------------------------------------- PARCELABLE ----------------------------------------
	
	public static final Parcelable.Creator<MultiReportEntry>
				CREATOR = new Parcelable.Creator<MultiReportEntry>() {
	
		public MultiReportEntry createFromParcel(Parcel in) { return new MultiReportEntry(in); }
		public MultiReportEntry[] newArray(int size) { return new MultiReportEntry[size]; }
	};


	@Override
	public int describeContents() { return 0; }
	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here must match the Parcel constructor exactly: id, type, then the three
		// payload slots, each written so that a null slot can be read back as null.
		dest.writeInt(id);
		dest.writeInt(type);
		ParcelUtilities.writeNullSafeParcelable(dest, timeLogData, flags);
		ParcelUtilities.writeNullSafeParcelable(dest, mileageReimbursementData, flags);
		ParcelUtilities.writeNullSafeParcelable(dest, expenseData, flags);
	}
	
	
	/**
	 * Reads back in the order writeToParcel wrote; the error fields are not restored and start as
	 * null.
	 */
	public MultiReportEntry(Parcel in) {
		this.id = in.readInt();
		this.type = in.readInt();
		this.timeLogData = ParcelUtilities.readNullSafeParcelable(in, MultiReportEntry.class);
		this.mileageReimbursementData = ParcelUtilities.readNullSafeParcelable(in, MultiReportEntry.class);
		this.expenseData = ParcelUtilities.readNullSafeParcelable(in, MultiReportEntry.class);
	}

	
	// ---------------------------------------- FACTORIES ----------------------------------------
	
	public MultiReportEntry(TimeLogData timeLogData) {
		// The id stays at 0 until setID is called; the same holds for the other payload
		// constructors.
		this.type = ENTRY_TYPE_TIME_LOG;
		this.timeLogData = timeLogData;
	}
	

	/**
	 * Shared by createMileageReimbursementEntry and createOtherOutlayEntry, which differ only in
	 * the type code they pass for the same payload class.
	 */
	private MultiReportEntry(int type, MileageReimbursementData mileageReimbursementData) {
		this.type = type;
		this.mileageReimbursementData = mileageReimbursementData;
	}
	
	
	public MultiReportEntry(ExpenseData expenseData) {
		this.type = ENTRY_TYPE_EXPENSE;
		this.expenseData = expenseData;
	}
	
	
	/**
	 * Copies id, type and the three payload references, so the copy shares payload objects with
	 * the original; the validation error and remote error message are not copied and start as
	 * null.
	 */
	private MultiReportEntry(MultiReportEntry otherEntry) {
		super();
		this.id = otherEntry.id;
		this.type = otherEntry.type;
		this.timeLogData = otherEntry.timeLogData;
		this.mileageReimbursementData = otherEntry.mileageReimbursementData;
		this.expenseData = otherEntry.expenseData;
	}

	
	// -------------------------------------- PUBLIC---METHODS -----------------------------------
	
	public static MultiReportEntry createMileageReimbursementEntry(
			MileageReimbursementData mileageReimbursementData) {

		return new MultiReportEntry(ENTRY_TYPE_MILEAGE_REIMBURSEMENT, mileageReimbursementData);
	}
	
	public static MultiReportEntry createOtherOutlayEntry(
			MileageReimbursementData otherOutlayData) {

		return new MultiReportEntry(ENTRY_TYPE_OTHER_OUTLAY, otherOutlayData);
	}
	
	public void setID(int id) { this.id = id; }
	
	public int getID() { return id; }
	
	/**
	 * @return the type of this entry
	 */
	public int getType() { return type; }
	
	/**
	 * @param timeLogData sets these data to this entry
	 */
	public void setTimeLogData(TimeLogData timeLogData) {
		this.timeLogData = timeLogData;
	}
	
	/**
	 * @return previously set data (or null)
	 */
	public TimeLogData getTimeLogData() { return timeLogData; }
	
	/**
	 * @param mileageReimbursementData set these data to this entry
	 */
	public void setMileageReimbursementData(MileageReimbursementData mileageReimbursementData) {
		this.mileageReimbursementData = mileageReimbursementData;
	}
	
	/**
	 * @return previously set data (or null)
	 */
	public MileageReimbursementData getMileageReimbursementData() {
		return mileageReimbursementData;
	}
	
	/**
	 * @param expenseData set these data to this entry
	 */
	public void setExpenseData(ExpenseData expenseData) { this.expenseData = expenseData; }
	
	/**
	 * @return previously set data (or null)
	 */
	public ExpenseData getExpenseData() { return expenseData; }
	
	/**
	 * @param otherData set these data to this entry
	 */
	public void setOtherOutlayData(MileageReimbursementData otherData) {
		setMileageReimbursementData(otherData); 
	}
	
	/**
	 * @return previously set data (or null)
	 */
	public MileageReimbursementData getOtherOutlayData() {
		return getMileageReimbursementData();
	}
	
	/**
	 * Updates the data that matches the type of this entry with this date.
	 * @param date the date to update the data with
	 */
	public void updateDate(Date date) {
		// Only the payload matching the type is touched; that payload must be non-null or the call
		// throws NullPointerException, and an unknown type leaves everything unchanged.
		switch (type) {
		case ENTRY_TYPE_TIME_LOG:
			timeLogData.setDate(date);
			break;
			
		case ENTRY_TYPE_MILEAGE_REIMBURSEMENT:
			mileageReimbursementData.setDate(date);
			break;
			
		case ENTRY_TYPE_EXPENSE:
			expenseData.setDate(date);
			break;
			
		case ENTRY_TYPE_OTHER_OUTLAY:
			mileageReimbursementData.setDate(date);
			break;
		}
	}
	
	/**
	 * Returns the job order descriptor for the entries data
	 * @return the job order descriptor for the entries data
	 */
	public JobOrderDescriptor getJobOrderDescriptor() {
		// Stays null when the type matches no case; otherwise the descriptor comes from the type's
		// payload, which must be non-null.
		JobOrderDescriptor jobOrderDescriptor = null;

		switch (type) {
		case ENTRY_TYPE_TIME_LOG:
			jobOrderDescriptor = timeLogData.getJobOrderDescriptor();
			break;
			
		case ENTRY_TYPE_MILEAGE_REIMBURSEMENT:
			jobOrderDescriptor = mileageReimbursementData.getJobOrderDescriptor();
			break;
			
		case ENTRY_TYPE_EXPENSE:
			jobOrderDescriptor = expenseData.getJobOrderDescriptor();
			break;
			
		case ENTRY_TYPE_OTHER_OUTLAY:
			jobOrderDescriptor = mileageReimbursementData.getJobOrderDescriptor();
			break;
			
		default:
			break;
		}
		
		return jobOrderDescriptor;
	}
	
	public boolean hasValidationError() { return validationError != null; }
	
	public void setValidationError(Object validationError) {
		this.validationError = validationError;
	}
	
	public Object getValidationError() { return validationError; }
	
	public boolean hasRemoteErrorMessage() {
		// Presence is decided by StringUtilities.hasContent on the stored message, not by a plain
		// null check.
		return StringUtilities.hasContent(remoteErrorMessage);
	}
	
	public void setRemoteErrorMessage(String remoteErrorMessage) {
		this.remoteErrorMessage = remoteErrorMessage;
	}
	
	public String getRemoteErrorMessage() { return remoteErrorMessage; }
	
	/**
	 * Hashes only the type and the matching payload's inputHashCode, ignoring id and the other
	 * slots, so two entries of the same kind with the same input hash alike even with different
	 * ids. Example: type 2 with a payload input hash of 5 gives 31 * 2 + 5 = 67; an unknown type
	 * returns the type itself.
	 */
	public int inputHashCode() {
		int hash = type;
		
		switch (type) {
		case ENTRY_TYPE_TIME_LOG:
			hash = 31 * hash + timeLogData.inputHashCode();
			break;
			
		case ENTRY_TYPE_MILEAGE_REIMBURSEMENT:
			hash = 31 * hash + mileageReimbursementData.inputHashCode();
			
			break;
			
		case ENTRY_TYPE_EXPENSE:
			hash = 31 * hash + expenseData.inputHashCode();
			break;
			
		case ENTRY_TYPE_OTHER_OUTLAY:
			hash = 31 * hash + mileageReimbursementData.inputHashCode();
			break;
		}
		
		return hash;
	}
	
	/**
	 * Returns a copy of this instance
	 * @return a copy of this instance
	 */
	public MultiReportEntry shallowCopy() { return new MultiReportEntry(this); }
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(64);
		
		sb.append("Multi report entry; ");
		sb.append("id: ").append(id);
		sb.append(", type: ").append(type);
		
		// Only the slot matching the type is printed; other outlay data gets its own label though
		// it comes from the mileage reimbursement slot.
		switch (type) {
		case ENTRY_TYPE_TIME_LOG:
			sb.append(", timeLogData: ").append(timeLogData);
			break;
			
		case ENTRY_TYPE_MILEAGE_REIMBURSEMENT:
			sb.append(", mileageReimbursementData: ").append(mileageReimbursementData);
			break;

		case ENTRY_TYPE_EXPENSE:
			sb.append(", expenseData: ").append(expenseData);
			break;

		case ENTRY_TYPE_OTHER_OUTLAY:
			sb.append(", otherOutlayData: ").append(mileageReimbursementData);
			
		}
		
		return sb.toString();
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MultiReportEntry that = (MultiReportEntry) o;

		// Unlike inputHashCode, equality includes the id and all three payload slots whatever the
		// type; the error fields are ignored.
		if (id != that.id) return false;
		if (type != that.type) return false;
		
		if (timeLogData != null ? !timeLogData.equals(that.timeLogData) : that.timeLogData != null)
			return false;
		if (mileageReimbursementData != null ? 
			!mileageReimbursementData.equals(that.mileageReimbursementData) : 
			that.mileageReimbursementData != null) {
			return false;
		}
		return !(expenseData != null ? !expenseData.equals(that.expenseData) : that.expenseData != null);

	}

	@Override
	public int hashCode() {
		// Mixes the same fields equals compares, so equal entries hash alike.
		int result = id;
		result = 31 * result + type;
		result = 31 * result + (timeLogData != null ? timeLogData.hashCode() : 0);
		result = 31 * result + (mileageReimbursementData != null ? mileageReimbursementData.hashCode() : 0);
		result = 31 * result + (expenseData != null ? expenseData.hashCode() : 0);
		return result;
	}

}
