/*
 * Pairs a getter with a setter for each push field. Setters return this mutator, so several push
 * fields can be updated in one chained expression. The token hash is a boxed Long, so it can be
 * set to null.
 */
package se.prinerex.android.prinerex.remote;

public interface IPushDataMutator
{
	boolean hasCheckedGoogleAPIAvailability ();
	IPushDataMutator setCheckedGoogleAPIAvailability ( boolean checkedGoogleAPIAvailability );
	
	boolean hasPendingTokenUpload ();
	IPushDataMutator setPendingTokenUpload ( boolean pendingTokenUpload );
	
	Long getLastUploadedTokenHashCode ();
	IPushDataMutator setLastUploadedTokenHashCode ( Long id );
	
	long getLastUploadedUserID ();
	IPushDataMutator setLastUploadedUserID ( long id );
	
	int getLastUploadedVersion ();
	IPushDataMutator setLastUploadedVersion ( int version );
	
	boolean lastUploadedPushStatus ();
	IPushDataMutator setLastUploadedPushStatus ( boolean pushStatus );
}
