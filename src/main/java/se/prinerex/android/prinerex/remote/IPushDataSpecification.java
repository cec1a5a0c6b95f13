/*
 * Gives push state as plain accessors, with the token hash kept as a nullable Long.
 */
package se.prinerex.android.prinerex.remote;

public interface IPushDataSpecification
{
	boolean checkedGoogleAPIAvailability ();
	boolean pendingTokenUpload ();
	Long lastUploadedTokenHashCode ();
	long lastUploadedUserID ();
	int lastUploadedVersion ();
	boolean lastUploadedPushStatus ();
}
