/*
 * Tests the one-log-at-a-time time reporter of the organization that openTimeLogCreator switches
 * to. It covers creating a log, changing its duration, deleting it, and refusing a zero duration.
 * dayRows reopens today's full-day report on each call, so each check sees the latest stored
 * state.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;

import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.view.EditableUnitSteppingView;

/** Time logged on a job order of an organization that reports one log at a time. */
public class TimeLogTest extends ReportingTestCase {

    /**
     * The organization is switched before the job order is opened, so its Time row leads to that
     * organization's single-log creator.
     */
    private static Activity openTimeLogCreator(RootActivity root) throws Exception {
        switchOrganization(root, "Harbor Electric");
        JobOrderActivity jobOrder = openJobOrder(root, "Switchboard upgrade");
        press(jobOrder, R.id.job_order_list_view, "Time");
        Activity creator = next(jobOrder);
        work();
        return creator;
    }

    /**
     * Writes into the units text fields of the hours and minutes stepping views, the way typing
     * would; "0", "0" gives a duration of zero.
     */
    private static void setDuration(Activity activity, String hours, String minutes) {
        ((EditableUnitSteppingView) activity.findViewById(R.id.time_log_time_input_hours_time_stepping_view))
                .getUnitsEditText().setText(hours);
        ((EditableUnitSteppingView) activity.findViewById(R.id.time_log_time_input_minutes_time_stepping_view))
                .getUnitsEditText().setText(minutes);
    }

    private static String dayRows(RootActivity root) throws Exception {
        return rowsText(openDay(root, MONTH, TODAY).findViewById(R.id.full_day_report_list_view));
    }

    /**
     * No duration is set on creation, so the row shows the creator's starting 7 h 30 min. After
     * the edit to 6 hours and 0 minutes the row reads "6 h", with the zero minutes left out.
     */
    @Test
    public void logTimeThenEditAndDeleteIt() throws Exception {
        RootActivity root = signInOnDay("bo@example.com", "bo-secret");
        Activity creator = openTimeLogCreator(root);
        type(creator, R.id.time_log_input_comment_edit_text, "Cable trays");
        save(creator);
        assertTrue(creator.isFinishing());
        String rows = dayRows(root);
        assertTrue(rows, rows.contains("77-1 – Switchboard upgrade (Work)|7 h 30 min|Cable trays"));

        // Pressing the row that holds the comment opens that log's editor rather than a new
        // creator.
        Activity day = openDay(root, MONTH, TODAY);
        press(day, R.id.full_day_report_list_view, "Cable trays");
        Activity editor = next(day);
        work();
        setDuration(editor, "6", "0");
        save(editor);
        assertTrue(editor.isFinishing());
        rows = dayRows(root);
        assertTrue(rows, rows.contains("(Work)|6 h|Cable trays"));

        day = openDay(root, MONTH, TODAY);
        press(day, R.id.full_day_report_list_view, "Cable trays");
        editor = next(day);
        work();
        editor.findViewById(R.id.time_log_manipulating_delete_button).performClick();
        // The delete asks for confirmation; the editor finishes only after the confirmation and
        // the work that follows it.
        confirm();
        work();
        assertTrue(editor.isFinishing());
        rows = dayRows(root);
        assertFalse(rows, rows.contains("Cable trays"));
    }

    /**
     * A zero duration is rejected on save: the creator stays open and no row with its comment is
     * stored.
     */
    @Test
    public void noTimeIsRefusedBeforeSending() throws Exception {
        RootActivity root = signInOnDay("bo@example.com", "bo-secret");
        Activity creator = openTimeLogCreator(root);
        setDuration(creator, "0", "0");
        type(creator, R.id.time_log_input_comment_edit_text, "No time");
        save(creator);
        assertFalse(creator.isFinishing());
        String rows = dayRows(root);
        assertFalse(rows, rows.contains("No time"));
    }
}
