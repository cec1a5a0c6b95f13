/*
 * Checks that a multi-report saved on one day is offered again on the next working day, both as a
 * row of the Job orders tab and through the multi-reporter's apply-suggestion button.
 * reportOnDayThenShowNext does the shared setup: it reports through the job order's Time row on
 * DAY, then steps the root's date forward to NEXT. nextDayRows opens NEXT's full-day report so
 * each test can check what was actually saved there.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;

import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.RootActivity;

/**
 * The suggested report: a day's multi-report is offered again on a later working day with
 * nothing reported, as a row of the Job orders tab and as "Use … entry" in the multi-reporter.
 */
public class SuggestedReportTest extends ReportingTestCase {

    /** The working day after DAY (the seed's organization works no Christmas Day). */
    private static final LocalDate NEXT = next(DAY);
    /**
     * Only a prefix of the suggestion row, matched with contains, so whatever follows "from" does
     * not affect the match.
     */
    private static final String SUGGESTION = "1 entry for Kitchen renovation from";

    /**
     * Moves at least one day forward, then keeps going past ISO days 6 and 7 (Saturday, Sunday)
     * and past December 25. A Wednesday December 24 steps to Thursday the 25th, which is skipped,
     * and gives Friday the 26th.
     */
    private static LocalDate next(LocalDate day) {
        // The do-while always advances once first, so the given day is never returned, even if it
        // is itself a working day.
        do
            day = day.plusDays(1);
        while (day.getDayOfWeek().getValue() > 5 || MonthDay.from(day).equals(MonthDay.of(12, 25)));
        return day;
    }

    /** Reports time with a comment on DAY through the multi-reporter, then steps the Job orders tab to NEXT. */
    private static void reportOnDayThenShowNext(RootActivity root) throws Exception {
        // The Time row of the job order starts the multi-reporter, which next(jobOrder) then picks
        // up as the started activity.
        JobOrderActivity jobOrder = openJobOrder(root, "Kitchen renovation");
        press(jobOrder, R.id.job_order_list_view, "Time");
        Activity multi = next(jobOrder);
        work();
        type(multi, R.id.time_log_input_comment_edit_text, "Cabinets");
        save(multi);
        // The reporter finishes only when the save is accepted; the shown text is used as the
        // failure message.
        assertTrue(shownText(multi), multi.isFinishing());
        // One click of the right step button per calendar day from DAY up to but not including
        // NEXT, so going from a Friday to a Monday takes three clicks.
        for (LocalDate day = DAY; day.isBefore(NEXT); day = day.plusDays(1))
            root.findViewById(R.id.date_stepping_right_step_image_button).performClick();
        work();
    }

    /**
     * The month and day labels are formatted in English so that they do not depend on the JVM's
     * default locale, and the returned row text has its cells joined by "|".
     */
    private static String nextDayRows(RootActivity root) throws Exception {
        return rowsText(openDay(root, NEXT.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)),
                NEXT.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH))).findViewById(R.id.full_day_report_list_view));
    }

    /**
     * The suggested entry carries its comment onto NEXT when it is applied to another job order's
     * reporter, which is opened with a long press.
     */
    @Test
    public void applyTheSuggestedReportInTheMultiReporter() throws Exception {
        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        reportOnDayThenShowNext(root);
        longPress(root, R.id.job_orders_list_view, "1001-1 – Villa Ek");
        Activity multi = next(root);
        work();
        // Before the button is clicked the reporter shows nothing of the suggested job order, so
        // the later check proves that the click brought the entry in.
        assertFalse(shownText(multi), shownText(multi).contains("Kitchen renovation"));
        multi.findViewById(R.id.multi_reporting_apply_suggested_multi_report_text_button).performClick();
        // Runs what the click posted to the main looper before the reporter's text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownText(multi), shownText(multi).contains("(Normal time) on 1001-1 – Kitchen renovation"));
        save(multi);
        assertTrue(shownText(multi), multi.isFinishing());
        String rows = nextDayRows(root);
        assertTrue(rows, rows.contains("1001-1 – Kitchen renovation (Normal time)|8 h|Cabinets"));
    }

    /**
     * Pressing the suggestion row opens a reporter already filled with it, so saving without edits
     * reports it on NEXT. After that, the tab no longer lists the suggestion.
     */
    @Test
    public void reportTheSuggestionRowThenItIsNoLongerOffered() throws Exception {
        RootActivity root = signInOnDay("bo@example.com", "bo-secret");
        reportOnDayThenShowNext(root);
        press(root, R.id.job_orders_list_view, SUGGESTION);
        Activity multi = next(root);
        work();
        save(multi);
        assertTrue(shownText(multi), multi.isFinishing());
        // Lets the work queued by the save and by the reporter closing run before the tab's rows
        // are read.
        work();
        String rows = rowsText(root.findViewById(R.id.job_orders_list_view));
        assertFalse(rows, rows.contains(SUGGESTION));
        rows = nextDayRows(root);
        assertTrue(rows, rows.contains("Cabinets"));
    }
}
