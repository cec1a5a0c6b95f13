/*
 * Wraps an IOrganizationData behind IOrganization and passes most getters straight through to the
 * data, adding fallbacks and values built only when first asked for. The constructor builds the
 * three awareness wrappers once and keeps them for the object's lifetime. setData swaps their data
 * in place, so any caller still holding one of them sees the new values. The start of day, the
 * time bank wrappers and the combined multi-reporting awareness are built on first request and
 * cached. setData clears those caches so the next call rebuilds them from the new data.
 */
package se.prinerex.android.prinerex.remote.organization;

import org.joda.time.LocalTime;

import se.prinerex.android.prinerex.remote.IOrganizationData;
import se.prinerex.android.prinerex.remote.ITimeBankData;

public final class OrganizationDataBasedOrganization implements IOrganization {

    /**
     * Not final because setData replaces it. It is never null, since the constructor rejects null
     * and setData ignores it.
     */
    private IOrganizationData data;

    private final GlobalAwarenessDataBasedAwareness globalAwareness;
    private final JobOrderAwarenessDataBasedAwareness jobOrderAwareness;
    private final AdditionalCodeAwarenessDataBasedAwareness additionalCodeAwareness;

    /**
     * These are caches built on first use, where null means not yet built. setData clears all
     * three.
     */
    private LocalTime _startOfDay;
    private TimeBankDataBasedTimeBank[] _timeBanks;
    private MultiReportingAwareness _multiReportingAwareness;

    public OrganizationDataBasedOrganization(final IOrganizationData data) {
        super();

        if (data == null) {
            throw new IllegalArgumentException("data cannot be null!");
        }

        this.data = data;

        this.globalAwareness = new GlobalAwarenessDataBasedAwareness(data.getGlobalAwareness());
        this.jobOrderAwareness = new JobOrderAwarenessDataBasedAwareness(data.getJobOrderAwareness());
        this.additionalCodeAwareness = new AdditionalCodeAwarenessDataBasedAwareness(data.getAdditionalCodeAwareness());
    }

    /**
     * A null argument is ignored and the current data is kept, whereas the constructor throws on
     * null.
     */
    public void setData(final IOrganizationData data) {
        if (data == null) {
            return;
        }

        this.data = data;

        // Updating the existing wrappers, rather than creating new ones, is what lets the final
        // fields survive a data swap.
        this.globalAwareness.setData(data.getGlobalAwareness());
        this.jobOrderAwareness.setData(data.getJobOrderAwareness());
        this.additionalCodeAwareness.setData(data.getAdditionalCodeAwareness());

        // Dropping the caches forces the getters to rebuild them from the new data instead of
        // returning stale values.
        this._startOfDay = null;
        this._timeBanks = null;
        this._multiReportingAwareness = null;
    }

    public IOrganizationData getData() {
        return this.data;
    }

    @Override
    public long getID() {
        return this.data.getId();
    }

    @Override
    public String getName() {
        return this.data.getName();
    }

    @Override
    public IAwareness getGlobalAwareness() {
        return this.globalAwareness;
    }

    @Override
    public IAwareness getJobOrderAwareness() {
        return this.jobOrderAwareness;
    }

    @Override
    public IAwareness getAdditionalCodeAwareness() {
        return this.additionalCodeAwareness;
    }

    @Override
    public IAwareness getMultiReportingAwareness() {
        // Built from the global and job-order wrappers on first call, then reused until setData
        // drops it.
        if (this._multiReportingAwareness == null) {
            this._multiReportingAwareness = new MultiReportingAwareness(this.globalAwareness, this.jobOrderAwareness);
        }

        return this._multiReportingAwareness;
    }

    @Override
    public String getStartOfDayTimeString() {
        return this.data.getStartOfDayTimeString();
    }

    @Override
    public LocalTime getStartOfDay() {
        // If the string is null or fails to parse, the exception is swallowed and the cache stays
        // null. The parse is then retried on each call, and null is returned. For example, "08:30"
        // parses to 08:30.
        if (this._startOfDay == null) {
            try {
                final String startOfDayTimeString = this.data.getStartOfDayTimeString();
                if (startOfDayTimeString != null) {
                    this._startOfDay = LocalTime.parse(startOfDayTimeString);
                }
            } catch (final Exception e) { /* NOP */ }
        }

        return this._startOfDay;
    }

    @Override
    public int getTimeType() {
        return this.data.getTimeType();
    }

    @Override
    public String getAdditionalCodeTitle() {
        return this.data.getAdditionalCodeTitle();
    }

    @Override
    public String getCurrencyCode() {
        final String currencyCode = this.data.getCurrencyCode();
        // Falls back to "SEK" when the data has no currency code.
        return currencyCode == null ? "SEK" : currencyCode;
    }

    @Override
    public boolean hasEndingCompetences() {
        return this.data.hasEndingCompetences();
    }

    @Override
    public boolean hasFiles() {
        return this.data.hasFiles();
    }

    @Override
    public ITimeBank[] getTimeBanks() {
        // Each data entry gets its own wrapper, in the same order. An empty array from the data
        // gives an empty cached array.
        if (this._timeBanks == null) {
            final ITimeBankData[] timeBanks = this.data.getTimeBanks();

            this._timeBanks = new TimeBankDataBasedTimeBank[timeBanks.length];
            for (int i = 0; i < timeBanks.length; i++) {
                this._timeBanks[i] = new TimeBankDataBasedTimeBank(timeBanks[i]);
            }
        }

        return this._timeBanks;
    }

}
