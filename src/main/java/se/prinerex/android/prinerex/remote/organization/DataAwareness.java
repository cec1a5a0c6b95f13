/*
 * Immutable snapshot of three awareness flags, each combined from an organization's global
 * awareness and its job-order awareness. The from method ORs the two IAwareness sources, so a
 * capability counts as known when either side is aware of it.
 */
package se.prinerex.android.prinerex.remote.organization;

public class DataAwareness {

    private final boolean awareOfOutlays;
    private final boolean awareOfMileageReimbursements;
    private final boolean awareOfExpenses;

    public DataAwareness(final boolean awareOfOutlays, final boolean awareOfMileageReimbursements, final boolean awareOfExpenses) {
        this.awareOfOutlays = awareOfOutlays;
        this.awareOfMileageReimbursements = awareOfMileageReimbursements;
        this.awareOfExpenses = awareOfExpenses;
    }

    public boolean isAwareOfOutlays() {
        return awareOfOutlays;
    }

    public boolean isAwareOfMileageReimbursements() {
        return awareOfMileageReimbursements;
    }

    public boolean isAwareOfExpenses() {
        return awareOfExpenses;
    }

    public static DataAwareness from(final IOrganization organization) {
        // A null organization yields null rather than a snapshot with all flags false.
        if (null == organization) return null;

        final IAwareness globalAwareness = organization.getGlobalAwareness();
        final IAwareness jobOrderAwareness = organization.getJobOrderAwareness();
        final boolean awareOfOutlays = globalAwareness.isAwareOfOutlays() || jobOrderAwareness.isAwareOfOutlays();
        // Mileage reimbursements count as known when either source is aware of mileages or of
        // other outlays. For example, global awareness of other outlays only, with no job-order
        // awareness, still gives true.
        final boolean awareOfMileageReimbursements = globalAwareness.isAwareOfMileages() || globalAwareness.isAwareOfOtherOutlays() || jobOrderAwareness.isAwareOfMileages() || jobOrderAwareness.isAwareOfOtherOutlays();
        final boolean awareOfExpenses = globalAwareness.isAwareOfExpenses() || jobOrderAwareness.isAwareOfExpenses();
        return new DataAwareness(awareOfOutlays, awareOfMileageReimbursements, awareOfExpenses);
    }
}
