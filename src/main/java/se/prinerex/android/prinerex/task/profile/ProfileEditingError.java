package se.prinerex.android.prinerex.task.profile;

/**
 * Why a profile edit failed.
 */
public enum ProfileEditingError {

	/**
	 * The new thumbnail could not be uploaded
	 */
	THUMBNAIL_UPLOAD_FAILED,

	/**
	 * Editing failed because there was no connection to the server
	 */
	FAILED_EDITING_NO_CONNECTION,

	/**
	 * Editing failed for unknown reasons
	 */
	FAILED_EDITING_UNKNOWN_ERROR

}
