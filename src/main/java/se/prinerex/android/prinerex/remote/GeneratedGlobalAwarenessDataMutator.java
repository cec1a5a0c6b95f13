/*
 * A working copy of the eleven awareness flags that can be edited step by step and then turned
 * back into an immutable GeneratedGlobalAwarenessData. It is created from an existing instance,
 * which seeds every field, and the chained setters then change individual flags. mutate() packs
 * the current values into a new immutable object. The source instance is never written to, and the
 * mutator keeps its own state, so it can go on being edited and produce further instances
 * afterward.
 */
package se.prinerex.android.prinerex.remote;

@SuppressWarnings("all")
public final class GeneratedGlobalAwarenessDataMutator implements IGlobalAwarenessDataMutator {

    /**
     * These are mutable counterparts of the immutable class's final fields, one per flag, and are
     * private so that only the setters change them.
     */
    private boolean awareOfLogs;
    private boolean awareOfAbsences;
    private boolean awareOfExpenses;
    private boolean awareOfJobOrderAssignment;
    private boolean awareOfOutlays;
    private boolean awareOfOtherOutlays;
    private boolean awareOfMileages;
    private boolean awareOfMultiReporting;
    private boolean awareOfMultiReportingSuggestions;
    private boolean awareOfJobSiteLedgers;
    private boolean awareOfCompetences;

    /**
     * Copies every flag from the given instance by reading its package-private fields directly; a
     * null argument throws NullPointerException on the first read.
     */
    GeneratedGlobalAwarenessDataMutator(GeneratedGlobalAwarenessData globalAwarenessData) {
        this.awareOfLogs = globalAwarenessData.awareOfLogs;
        this.awareOfAbsences = globalAwarenessData.awareOfAbsences;
        this.awareOfExpenses = globalAwarenessData.awareOfExpenses;
        this.awareOfJobOrderAssignment = globalAwarenessData.awareOfJobOrderAssignment;
        this.awareOfOutlays = globalAwarenessData.awareOfOutlays;
        this.awareOfOtherOutlays = globalAwarenessData.awareOfOtherOutlays;
        this.awareOfMileages = globalAwarenessData.awareOfMileages;
        this.awareOfMultiReporting = globalAwarenessData.awareOfMultiReporting;
        this.awareOfMultiReportingSuggestions = globalAwarenessData.awareOfMultiReportingSuggestions;
        this.awareOfJobSiteLedgers = globalAwarenessData.awareOfJobSiteLedgers;
        this.awareOfCompetences = globalAwarenessData.awareOfCompetences;
    }

    @Override
    public boolean isAwareOfLogs() {
        return awareOfLogs;
    }

    @Override
    public IGlobalAwarenessDataMutator setAwareOfLogs(boolean awareOfLogs) {
        this.awareOfLogs = awareOfLogs;
        return this;
    }
    /**
     * Getters report the mutator's current, possibly edited, value rather than the value of the
     * instance it was copied from.
     */
    @Override
    public boolean isAwareOfAbsences() {
        return awareOfAbsences;
    }

    @Override
    public IGlobalAwarenessDataMutator setAwareOfAbsences(boolean awareOfAbsences) {
        this.awareOfAbsences = awareOfAbsences;
        return this;
    }
    @Override
    public boolean isAwareOfExpenses() {
        return awareOfExpenses;
    }

    @Override
    public IGlobalAwarenessDataMutator setAwareOfExpenses(boolean awareOfExpenses) {
        this.awareOfExpenses = awareOfExpenses;
        return this;
    }
    @Override
    public boolean isAwareOfJobOrderAssignment() {
        return awareOfJobOrderAssignment;
    }

    @Override
    public IGlobalAwarenessDataMutator setAwareOfJobOrderAssignment(boolean awareOfJobOrderAssignment) {
        this.awareOfJobOrderAssignment = awareOfJobOrderAssignment;
        return this;
    }
    @Override
    public boolean isAwareOfOutlays() {
        return awareOfOutlays;
    }

    @Override
    public IGlobalAwarenessDataMutator setAwareOfOutlays(boolean awareOfOutlays) {
        this.awareOfOutlays = awareOfOutlays;
        return this;
    }
    @Override
    public boolean isAwareOfOtherOutlays() {
        return awareOfOtherOutlays;
    }

    @Override
    public IGlobalAwarenessDataMutator setAwareOfOtherOutlays(boolean awareOfOtherOutlays) {
        this.awareOfOtherOutlays = awareOfOtherOutlays;
        return this;
    }
    @Override
    public boolean isAwareOfMileages() {
        return awareOfMileages;
    }

    @Override
    public IGlobalAwarenessDataMutator setAwareOfMileages(boolean awareOfMileages) {
        this.awareOfMileages = awareOfMileages;
        return this;
    }
    @Override
    public boolean isAwareOfMultiReporting() {
        return awareOfMultiReporting;
    }

    @Override
    public IGlobalAwarenessDataMutator setAwareOfMultiReporting(boolean awareOfMultiReporting) {
        this.awareOfMultiReporting = awareOfMultiReporting;
        return this;
    }
    @Override
    public boolean isAwareOfMultiReportingSuggestions() {
        return awareOfMultiReportingSuggestions;
    }

    @Override
    public IGlobalAwarenessDataMutator setAwareOfMultiReportingSuggestions(boolean awareOfMultiReportingSuggestions) {
        this.awareOfMultiReportingSuggestions = awareOfMultiReportingSuggestions;
        return this;
    }
    @Override
    public boolean isAwareOfJobSiteLedgers() {
        return awareOfJobSiteLedgers;
    }

    @Override
    public IGlobalAwarenessDataMutator setAwareOfJobSiteLedgers(boolean awareOfJobSiteLedgers) {
        this.awareOfJobSiteLedgers = awareOfJobSiteLedgers;
        return this;
    }
    @Override
    public boolean isAwareOfCompetences() {
        return awareOfCompetences;
    }

    @Override
    public IGlobalAwarenessDataMutator setAwareOfCompetences(boolean awareOfCompetences) {
        this.awareOfCompetences = awareOfCompetences;
        return this;
    }

    /**
     * Builds a new immutable instance from the current flags, passing them in the constructor's
     * parameter order. Adding a flag means updating the field list, the copy constructor and this
     * call together. Each call returns a separate object, and later setter calls do not affect
     * instances already built.
     */
    GeneratedGlobalAwarenessData mutate() {
        return new GeneratedGlobalAwarenessData(
                awareOfLogs,
                awareOfAbsences,
                awareOfExpenses,
                awareOfJobOrderAssignment,
                awareOfOutlays,
                awareOfOtherOutlays,
                awareOfMileages,
                awareOfMultiReporting,
                awareOfMultiReportingSuggestions,
                awareOfJobSiteLedgers,
                awareOfCompetences
        );
    }

}
