/*
 * Null-object IAwareness that reports false for every flag, used in place of a source that should
 * contribute nothing, as MultiReportingAwareness does. Only one instance exists: the constructor
 * is private, and getInstance returns a static field of a nested holder class.
 */
package se.prinerex.android.prinerex.remote.organization;

public class NullAwareness implements IAwareness {
    private NullAwareness() {

    }

    /**
     * The holder class is initialized on the first call, and the JVM runs class initialization
     * only once. Every caller therefore gets the same instance, and none is built until it is
     * needed.
     */
    public static NullAwareness getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public boolean isAwareOfLogs() {
        return false;
    }

    @Override
    public boolean isAwareOfAdditionRequests() {
        return false;
    }

    @Override
    public boolean isAwareOfStatusChanges() {
        return false;
    }

    @Override
    public boolean isAwareOfPlanning() {
        return false;
    }

    @Override
    public boolean isAwareOfAbsences() {
        return false;
    }

    @Override
    public boolean isAwareOfExpenses() {
        return false;
    }

    @Override
    public boolean isAwareOfJobOrderAssignment() {
        return false;
    }

    @Override
    public boolean isAwareOfCompetences() {
        return false;
    }

    @Override
    public boolean isAwareOfOutlays() {
        return false;
    }

    @Override
    public boolean isAwareOfOtherOutlays() {
        return false;
    }

    @Override
    public boolean isAwareOfMileages() {
        return false;
    }

    @Override
    public boolean isAwareOfMultiReporting() {
        return false;
    }

    @Override
    public boolean isAwareOfMultiReportingSuggestions() {
        return false;
    }

    @Override
    public boolean isAwareOfMultiJobOrderReporting() {
        return false;
    }

    @Override
    public boolean isAwareOfImageUploading() {
        return false;
    }

    @Override
    public boolean isAwareOfJobSiteLedgers() {
        return false;
    }

    /**
     * Keeps INSTANCE out of NullAwareness's own static state, so the instance is created lazily on
     * the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final NullAwareness INSTANCE = new NullAwareness();
    }
}
