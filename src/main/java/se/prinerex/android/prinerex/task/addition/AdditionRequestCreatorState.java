/*
 * Lifecycle states of creating an addition request: an idle start, two in-progress steps, one
 * success and four failures. isErrorState returns true only for the four FAILED_* values.
 */
package se.prinerex.android.prinerex.task.addition;

public enum AdditionRequestCreatorState {

	NONE,
	UPLOADING_FILES,
	CREATING_ADDITION_REQUEST,
	SUCCESSFULLY_CREATED_ADDITION_REQUEST,
	FAILED_TO_UPLOAD_FILES,
	FAILED_TO_CREATE_ADDITION_REQUEST_NO_CONNECTION,
	FAILED_TO_CREATE_ADDITION_REQUEST,
	FAILED_TO_CREATE_ADDITION_REQUEST_UNKNOWN_ERROR;
	
	public boolean isErrorState() {
		switch (this) {
		case FAILED_TO_UPLOAD_FILES:
		case FAILED_TO_CREATE_ADDITION_REQUEST_NO_CONNECTION:
		case FAILED_TO_CREATE_ADDITION_REQUEST:
		case FAILED_TO_CREATE_ADDITION_REQUEST_UNKNOWN_ERROR:
			return true;
		default:
			return false;
		}
	}
	
}
