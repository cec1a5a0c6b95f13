/*
 * Read view of persisted push registration state. The last uploaded token hash is a boxed Long, so
 * it can hold null.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.persistence.IPersistentData;

public interface IPushData 
extends
	IPersistentData<IPushDataMutator>
{
	boolean hasCheckedGoogleAPIAvailability ();
	boolean hasPendingTokenUpload ();
	Long getLastUploadedTokenHashCode ();
	long getLastUploadedUserID ();
	int getLastUploadedVersion ();
	boolean lastUploadedPushStatus ();
}
