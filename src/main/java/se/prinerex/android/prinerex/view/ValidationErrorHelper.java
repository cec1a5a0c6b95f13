package se.prinerex.android.prinerex.view;

import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.data.expense.ExpenseData;
import se.prinerex.android.prinerex.data.mileage.MileageReimbursementData;
import se.prinerex.android.prinerex.data.time.TimeLogTime;

/**
 * Helper class for error messages based on validation results.
 */
public class ValidationErrorHelper {

	private ValidationErrorHelper() {
	}

	/**
	 * Retrieves the string index of the error message associate with a specific time log time validation error.
	 * 
	 * @param validationErrorCode
	 *            The time log time validation error.
	 * @return The string index.
	 */
	public static int getTimeLogTimeErrorStringIndex(int validationErrorCode) {
		// Maps time log validation codes -1 to -5 onto string indexes. Any other code, 0 included,
		// throws IllegalArgumentException.
		switch (validationErrorCode) {
			case TimeLogTime.VALIDATION_INVALID_FULL_BREAK_DURATION:
				return L.timeLogTime_validation_onlyBreak;
			case TimeLogTime.VALIDATION_INVALID_START_TIME_AFTER_END_TIME:
				return L.timeLogTime_validation_startTimeAfterEndTime;
			case TimeLogTime.VALIDATION_INVALID_START_TIME_EQUALS_END_TIME:
				return L.timeLogTime_validation_identicalTimes;
			case TimeLogTime.VALIDATION_INVALID_MISSING_END_TIME:
				return L.timeLogTime_validation_noEndTime;
			case TimeLogTime.VALIDATION_INVALID_DURATION:
				return L.timeLog_validation_noTime;
			default:
				throw new IllegalArgumentException("Unknown validation error: " + validationErrorCode);
		}
	}

	/**
	 * Retrieves the string index of the error message associate with a specific mileage reimbursement data validation result.
	 * 
	 * @param validationResult
	 *            The mileage reimbursement data validation result.
	 * @return The string index.
	 */
	public static int getMileageReimbursementDataErrorStringIndex(MileageReimbursementData.ValidationResult validationResult) {
		// Every result, the default included, maps to the same index, so only a null result fails,
		// with the NullPointerException of an enum switch.
		switch (validationResult) {
			case MISSING_DRIVING_DISTANCE:
			default:
				return L.mileageReimbursement_validation_noDistane;
		}
	}

	/**
	 * Retrieves the string index of the error message associate with a specific expense data validation result.
	 * 
	 * @param validationResult
	 *            The expense data validation result.
	 * @return The string index.
	 */
	public static int getExpenseDataErrorStringIndex(ExpenseData.ValidationResult validationResult) {
		// Only MISSING_QUANTITY is mapped; every other result throws IllegalArgumentException.
		switch (validationResult) {
			case MISSING_QUANTITY:
				return L.expense_validation_noQuantity;
			default:
				throw new IllegalArgumentException("Unknown validation result: " + validationResult);
		}
	}
	
	/**
	 * Retrieves the string index of the error message associate with a specific other outlay data validation result.
	 * 
	 * @param validationResult
	 *            The other outlay data validation result.
	 * @return The string index.
	 */
	public static int getOtherOutlayDataErrorStringIndex(MileageReimbursementData.ValidationResult validationResult) {
		// Takes the mileage reimbursement result type. Results not listed here throw
		// IllegalArgumentException.
		switch (validationResult) {
			case MISSING_DRIVING_DISTANCE:
				return L.otherOutlay_validation_noQuantity;
			case MISSING_OUTLAY_TYPE:
				return L.otherOutlay_validation_noType;
			case MISSING_OUTLAY_TYPE_AND_DRIVING_DISTANCE:
				return L.otherOutlay_validation_noTypeOrQuantity;
			default:
				throw new IllegalArgumentException("Unknown validation result: " + validationResult);
		}
	}
}
