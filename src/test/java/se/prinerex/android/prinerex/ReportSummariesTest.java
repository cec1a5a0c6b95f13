/*
 * Follows the profile tab from a month's summary to that month's days and then to one day's
 * reports. A time log is posted straight to the stub server before the app opens, so the 7 h 30
 * min shown on every screen can only come from the server. The expected total for the month is
 * summed from BackendServer.expectedHours over the month's days up to today. Rows are chosen by
 * the SummarizedReport items behind them, not by their text.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import se.prinerex.android.prinerex.activity.DayReportsActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.activity.SummarizedMonthActivity;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import stub.backend.BackendServer;

/** The profile tab's monthly summaries, a month's days, a day's reports. */
public class ReportSummariesTest extends ProfileTestCase {

    @Test
    public void monthLeadsToTheDayAndItsReportsFromTheServer() throws Exception {
        // A time log reported on the working day from another device of the same account.
        String startsAt = DAY.atTime(9, 0).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        // A timespan of 27000 seconds is 7.5 hours, which is the "7 h 30 min" asserted on each
        // screen.
        serverCall("bo@example.com", "bo-secret", "POST", "job_orders/201/logs", "{\"log\":{\"starts_at\":\""
                + startsAt + "\",\"timespan\":27000,\"pay_type_id\":11,\"comment\":\"Cabinets mounted\"}}");

        RootActivity root = openProfile("bo@example.com", "bo-secret");
        // The month's summary counts the expected hours of each of its working days up to today.
        double expected = 0;
        // Stops at the month's end or at today, whichever comes first; the sum is then cast to
        // long, so a total of 37.5 would be shown as "37 h".
        for (LocalDate day = DAY.withDayOfMonth(1); day.getMonth() == DAY.getMonth() && !day.isAfter(LocalDate.now()); day = day.plusDays(1))
            expected += BackendServer.expectedHours(SEED, 1, day);
        ListView list = root.findViewById(R.id.profile_list_view);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.append(Shown.text(list.getAdapter().getView(i, null, list)));
        assertTrue(rows.toString(), rows.toString().contains("7 h 30 min of " + (long) expected + " h"));
        // Selects the month row by comparing the summary's year-month with the first seven
        // characters of DAY's ISO form.
        tapRow(root, R.id.profile_list_view, item -> item instanceof SummarizedReport
                && ((SummarizedReport) item).getDateTime().toString("yyyy-MM").equals(DAY.toString().substring(0, 7)));
        Activity month = next(root);
        assertEquals(SummarizedMonthActivity.class, month.getClass());
        work();
        // The day's row pairs the logged 7 h 30 min with that day's 8 expected hours.
        assertTrue(shownText(month), shownText(month).contains("7 h 30 min of 8 h"));

        tapRow(month, R.id.summarized_reports_list_view, item -> item instanceof SummarizedReport
                && ((SummarizedReport) item).getDateTime().toLocalDate().toString().equals(DAY.toString()));
        Activity day = next(month);
        assertEquals(DayReportsActivity.class, day.getClass());
        work();
        String shown = shownText(day);
        // The day screen shows the job order's line and the log's comment exactly as they were
        // posted.
        assertTrue(shown, shown.contains("1001-1 – Kitchen renovation (Normal time)"));
        assertTrue(shown, shown.contains("Cabinets mounted"));
    }
}
