/*
 * Gives the same eleven flags as IGlobalAwarenessData, in the same order, as plain accessors
 * without the is prefix.
 */
package se.prinerex.android.prinerex.remote;

public interface IGlobalAwarenessDataSpecification 
{
	boolean awareOfOutlays ();
	boolean awareOfAbsences ();
	boolean awareOfCompetences ();
	boolean awareOfJobOrderAssignment ();
	boolean awareOfJobSiteLedgers ();
	boolean awareOfLogs ();
	boolean awareOfMileages ();
	boolean awareOfMultiReporting ();
	boolean awareOfMultiReportingSuggestions ();
	boolean awareOfExpenses ();
	boolean awareOfOtherOutlays ();
}
