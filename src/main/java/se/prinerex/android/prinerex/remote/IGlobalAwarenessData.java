/*
 * Read view of eleven persisted organization-wide flags, each named for a feature such as outlays,
 * absences or mileages. The flags are changed through IGlobalAwarenessDataMutator.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.persistence.IPersistentData;

public interface IGlobalAwarenessData extends IPersistentData<IGlobalAwarenessDataMutator>
{
	boolean isAwareOfOutlays ();
	boolean isAwareOfAbsences ();
	boolean isAwareOfCompetences ();
	boolean isAwareOfJobOrderAssignment ();
	boolean isAwareOfJobSiteLedgers ();
	boolean isAwareOfLogs ();
	boolean isAwareOfMileages ();
	boolean isAwareOfMultiReporting ();
	boolean isAwareOfMultiReportingSuggestions ();
	boolean isAwareOfExpenses ();
	boolean isAwareOfOtherOutlays ();
}
