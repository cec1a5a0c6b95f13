/*
 * Gives the same twelve job order flags, in the same order, as plain accessors without the is
 * prefix.
 */
package se.prinerex.android.prinerex.remote;

public interface IJobOrderAwarenessDataSpecification 
{
	boolean awareOfPlanning ();
	boolean awareOfOutlays ();
	boolean awareOfAbsences ();
	boolean awareOfLogs ();
	boolean awareOfMileages ();
	boolean awareOfMultiReporting ();
	boolean awareOfMultiReportingSuggestions ();
	boolean awareOfExpenses ();
	boolean awareOfOtherOutlays ();
	boolean awareOfAdditionRequests ();
	boolean awareOfStatusChanges ();
	boolean awareOfImageUploading ();
}
