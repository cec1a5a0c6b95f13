/*
 * Mirrors the twelve flags of IJobOrderAwarenessData. Each getter is paired with a setter that
 * returns this mutator, so several flags can be changed in one chained expression. Setter names
 * drop the is prefix but otherwise match their getters one to one, keeping the order of the read
 * view. Several flags, such as outlays, logs and expenses, share names with the global flags, but
 * they belong to separate job order data.
 */
package se.prinerex.android.prinerex.remote;

public interface IJobOrderAwarenessDataMutator 
{
	boolean isAwareOfPlanning ();
	IJobOrderAwarenessDataMutator setAwareOfPlanning ( boolean awareOfPlanning );
	
	boolean isAwareOfOutlays ();
	IJobOrderAwarenessDataMutator setAwareOfOutlays ( boolean awareOfOutlays );
	
	boolean isAwareOfAbsences ();
	IJobOrderAwarenessDataMutator setAwareOfAbsences ( boolean awareOfAbsences );
	
	boolean isAwareOfLogs ();
	IJobOrderAwarenessDataMutator setAwareOfLogs ( boolean awareOfLogs );
	
	boolean isAwareOfMileages ();
	IJobOrderAwarenessDataMutator setAwareOfMileages ( boolean awareOfMileages );
	
	boolean isAwareOfMultiReporting ();
	IJobOrderAwarenessDataMutator setAwareOfMultiReporting ( boolean awareOfMultiReporting );
	
	boolean isAwareOfMultiReportingSuggestions ();
	IJobOrderAwarenessDataMutator setAwareOfMultiReportingSuggestions ( boolean awareOfMultiReportingSuggestions );
	
	boolean isAwareOfExpenses ();
	IJobOrderAwarenessDataMutator setAwareOfExpenses ( boolean awareOfExpenses );
	
	boolean isAwareOfOtherOutlays ();
	IJobOrderAwarenessDataMutator setAwareOfOtherOutlays ( boolean awareOfOtherOutlays );

	boolean isAwareOfAdditionRequests ();
	IJobOrderAwarenessDataMutator setAwareOfAdditionRequests ( boolean awareOfAdditionRequests );
	
	boolean isAwareOfStatusChanges ();
	IJobOrderAwarenessDataMutator setAwareOfStatusChanges ( boolean awareOfStatusChanges );
	
	boolean isAwareOfImageUploading ();
	IJobOrderAwarenessDataMutator setAwareOfImageUploading ( boolean awareOfImageUploading );
}
