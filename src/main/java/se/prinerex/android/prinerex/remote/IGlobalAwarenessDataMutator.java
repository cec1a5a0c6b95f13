/*
 * Mirrors the eleven flags of IGlobalAwarenessData. Each getter is paired with a setter that
 * returns this mutator, so several flags can be set in one chained expression. Setter names drop
 * the is prefix but otherwise match their getters one to one, in the same order as the read view.
 */
package se.prinerex.android.prinerex.remote;

public interface IGlobalAwarenessDataMutator 
{
	boolean isAwareOfOutlays ();
	IGlobalAwarenessDataMutator setAwareOfOutlays ( boolean awareOfOutlays );
	
	boolean isAwareOfAbsences ();
	IGlobalAwarenessDataMutator setAwareOfAbsences ( boolean awareOfAbsences );
	
	boolean isAwareOfCompetences ();
	IGlobalAwarenessDataMutator setAwareOfCompetences ( boolean awareOfCompetences );
	
	boolean isAwareOfJobOrderAssignment ();
	IGlobalAwarenessDataMutator setAwareOfJobOrderAssignment ( boolean awareOfJobOrderAssignment );
	
	boolean isAwareOfJobSiteLedgers ();
	IGlobalAwarenessDataMutator setAwareOfJobSiteLedgers ( boolean awareOfJobSiteLedgers );
	
	boolean isAwareOfLogs ();
	IGlobalAwarenessDataMutator setAwareOfLogs ( boolean awareOfLogs );
	
	boolean isAwareOfMileages ();
	IGlobalAwarenessDataMutator setAwareOfMileages ( boolean awareOfMileages );
	
	boolean isAwareOfMultiReporting ();
	IGlobalAwarenessDataMutator setAwareOfMultiReporting ( boolean awareOfMultiReporting );
	
	boolean isAwareOfMultiReportingSuggestions ();
	IGlobalAwarenessDataMutator setAwareOfMultiReportingSuggestions ( boolean awareOfMultiReportingSuggestions );

	boolean isAwareOfExpenses ();
	IGlobalAwarenessDataMutator setAwareOfExpenses ( boolean awareOfExpenses );
	
	boolean isAwareOfOtherOutlays ();
	IGlobalAwarenessDataMutator setAwareOfOtherOutlays ( boolean awareOfOtherOutlays );
}
