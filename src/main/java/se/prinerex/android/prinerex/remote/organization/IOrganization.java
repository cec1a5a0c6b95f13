/*
 * Read-only view of an organization: its identity, time settings, time banks, currency, and four
 * awareness sets that decide which features apply.
 */
package se.prinerex.android.prinerex.remote.organization;

import org.joda.time.LocalTime;

public interface IOrganization {
    /**
     * As an interface constant it is implicitly public, static and final, so every implementer can
     * use it.
     */
    String DEFAULT_CURRENCY_CODE = "SEK";

    long getID();

    String getName();

    int getTimeType();

    ITimeBank[] getTimeBanks();

    LocalTime getStartOfDay();

    String getStartOfDayTimeString();

    boolean hasFiles();

    boolean hasEndingCompetences();

    String getCurrencyCode();

    IAwareness getGlobalAwareness();

    IAwareness getJobOrderAwareness();

    IAwareness getAdditionalCodeAwareness();

    IAwareness getMultiReportingAwareness();

    String getAdditionalCodeTitle();
}
