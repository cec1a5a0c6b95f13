package se.prinerex.android.prinerex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;

import se.prinerex.android.prinerex.activity.RootActivity;

/**
 * A report added for a past day from the day's reports (Profile → month → day → New
 * report → type), in an organization that reports through the multi-reporter and in one that
 * picks the job order first and logs time one at a time.
 */
public class PastDayReportTest extends ReportingTestCase {

    /** The working day before DAY. */
    private static final LocalDate PAST = DAY.minusDays(DAY.getDayOfWeek().getValue() == 1 ? 3 : 1);
    private static final String PAST_MONTH = PAST.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
    private static final String PAST_DAY = PAST.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH));

    /** Steps the Job orders tab from DAY back to PAST (so PAST's month is known even when it is the month before), then opens PAST's reports. */
    private static Activity openPastDay(RootActivity root) throws Exception {
        for (LocalDate day = DAY; day.isAfter(PAST); day = day.minusDays(1))
            root.findViewById(R.id.date_stepping_left_step_image_button).performClick();
        work();
        return openDay(root, PAST_MONTH, PAST_DAY);
    }

    /** Taps New report on the day's reports and chooses the type. */
    private static void newReport(Activity day, String type) {
        ListView list = day.findViewById(R.id.full_day_report_list_view);
        View row = list.getAdapter().getView(rowWith(list, "New report"), null, list);
        row.findViewById(R.id.new_report_button_item_text_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose(type);
    }

    private static String dayRows(RootActivity root, String month, String day) throws Exception {
        return rowsText(openDay(root, month, day).findViewById(R.id.full_day_report_list_view));
    }

    @Test
    public void reportTimeOnAPastDayThroughTheMultiReporter() throws Exception {
        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        Activity day = openPastDay(root);
        newReport(day, "Time");
        Activity reporter = next(day);
        work();
        assertTrue(shownText(reporter), shownText(reporter).contains("1001-1 – Kitchen renovation"));
        type(reporter, R.id.time_log_input_comment_edit_text, "Catching up");
        save(reporter);
        assertTrue(shownText(reporter), reporter.isFinishing());
        String rows = dayRows(root, PAST_MONTH, PAST_DAY);
        assertTrue(rows, rows.contains("Kitchen renovation (Normal time)|8 h|Catching up"));
        rows = dayRows(root, MONTH, TODAY);
        assertFalse(rows, rows.contains("Catching up"));
    }

    @Test
    public void reportTimeOnAPastDayThroughTheJobOrderPickerAndTheTimeLogCreator() throws Exception {
        RootActivity root = signInOnDay("bo@example.com", "bo-secret");
        switchOrganization(root, "Harbor Electric");
        Activity day = openPastDay(root);
        newReport(day, "Time");
        Activity picker = next(day);
        work();
        press(picker, R.id.job_order_picking_list_view, "Switchboard upgrade");
        returnResult(day, picker);
        Activity creator = next(day);
        work();
        type(creator, R.id.time_log_input_comment_edit_text, "Late entry");
        save(creator);
        assertTrue(shownText(creator), creator.isFinishing());
        String rows = dayRows(root, PAST_MONTH, PAST_DAY);
        assertTrue(rows, rows.contains("77-1 – Switchboard upgrade (Work)|7 h 30 min|Late entry"));
        rows = dayRows(root, MONTH, TODAY);
        assertFalse(rows, rows.contains("Late entry"));
    }
}
