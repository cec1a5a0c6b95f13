package se.prinerex.android.prinerex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

import se.prinerex.android.prinerex.activity.JobOrderActivity;

/** A job order's reports by day, and a completed job order reopened. */
public class JobOrderReportsTest extends JobOrderTestCase {

    private static String items(JobOrderActivity jobOrder) {
        return rows((ListView) jobOrder.findViewById(R.id.job_order_list_view));
    }

    /** Reports time on the job order through its time item (the organization reports many kinds at once). */
    private static void reportTime(JobOrderActivity jobOrder, String comment) throws Exception {
        tapItem(jobOrder, "Time");
        Activity multi = show(jobOrder);
        type(multi, R.id.time_log_input_comment_edit_text, comment);
        shadowOf(multi).clickMenuItem(R.id.options_menu_save);
        settle();
        assertTrue(shownText(multi), multi.isFinishing());
    }

    @Test
    public void reportsAreListedByDay() throws Exception {
        JobOrderActivity jobOrder = openJobOrder("Bathroom tiling");
        reportTime(jobOrder, "Grouting");
        tapItem(jobOrder, "8 h");
        Activity reports = show(jobOrder);
        String shown = rows((ListView) reports.findViewById(R.id.job_order_reported_data_list_view));
        assertTrue(shown, shown.contains(ReportingTestCase.DAY.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.ENGLISH))
                + "|\nNormal time|8 h|Grouting|"));
    }

    @Test
    public void completedJobOrderIsReopened() throws Exception {
        // Bo, whose day has no time yet (the server is shared by this class's tests).
        root = signIn("bo@example.com", "bo-secret");
        ReportingTestCase.stepToDay(root);
        tapRow(root, (ListView) root.findViewById(R.id.job_orders_list_view), "Kitchen renovation");
        JobOrderActivity jobOrder = show(root);
        // Time reported on the day keeps the job order on the day's schedule once it is completed.
        reportTime(jobOrder, "Worktop");
        tapItem(jobOrder, "Mark as completed");
        answer(true);
        assertTrue(jobOrder.isFinishing());
        back(root);

        tapRow(root, (ListView) root.findViewById(R.id.job_orders_list_view), "Kitchen renovation");
        JobOrderActivity completed = show(root);
        tapItem(completed, "Reopen");
        answer(true);
        assertFalse(completed.isFinishing());
        // The screen, refreshed from the server, offers completion again, and the server holds it open.
        assertTrue(items(completed), items(completed).contains("Manage|\nMark as completed|"));
        String held = ProfileTestCase.serverCall("bo@example.com", "bo-secret", "GET", "job_orders/201", null);
        assertFalse(held, held.contains("\"completed_by_user_at\":\""));
    }
}
