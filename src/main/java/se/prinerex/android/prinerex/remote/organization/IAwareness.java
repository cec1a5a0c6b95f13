/*
 * Set of feature flags an organization-level source exposes. Implementations forward the flags
 * from wrapped data objects, fix some of them to false, combine two sources, or, as NullAwareness
 * does, report false for every flag.
 */
package se.prinerex.android.prinerex.remote.organization;

public interface IAwareness {
    boolean isAwareOfLogs();

    boolean isAwareOfAdditionRequests();

    boolean isAwareOfStatusChanges();

    boolean isAwareOfPlanning();

    boolean isAwareOfAbsences();

    boolean isAwareOfExpenses();

    boolean isAwareOfJobOrderAssignment();

    boolean isAwareOfCompetences();

    boolean isAwareOfOutlays();

    boolean isAwareOfOtherOutlays();

    boolean isAwareOfMileages();

    boolean isAwareOfMultiReporting();

    boolean isAwareOfMultiReportingSuggestions();

    boolean isAwareOfMultiJobOrderReporting();

    boolean isAwareOfImageUploading();

    boolean isAwareOfJobSiteLedgers();
}
