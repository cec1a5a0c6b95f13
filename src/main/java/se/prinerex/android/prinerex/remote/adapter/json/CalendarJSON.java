/*
 * Pairs an organization_id with a list of ScheduledDayJSON entries; the list may be null.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import java.util.List;

public class CalendarJSON {
    public long organization_id;
    public List<ScheduledDayJSON> calendar;
}
