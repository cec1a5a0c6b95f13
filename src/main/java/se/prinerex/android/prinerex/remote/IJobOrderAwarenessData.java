/*
 * Read view of twelve persisted job order flags, named for features such as planning, addition
 * requests, status changes and image uploading. The flags are changed through
 * IJobOrderAwarenessDataMutator.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.persistence.IPersistentData;

public interface IJobOrderAwarenessData extends IPersistentData<IJobOrderAwarenessDataMutator>
{
	boolean isAwareOfPlanning ();
	boolean isAwareOfOutlays ();
	boolean isAwareOfAbsences ();
	boolean isAwareOfLogs ();
	boolean isAwareOfMileages ();
	boolean isAwareOfMultiReporting ();
	boolean isAwareOfMultiReportingSuggestions ();
	boolean isAwareOfExpenses ();
	boolean isAwareOfOtherOutlays ();
	boolean isAwareOfAdditionRequests ();
	boolean isAwareOfStatusChanges ();
	boolean isAwareOfImageUploading ();
}
