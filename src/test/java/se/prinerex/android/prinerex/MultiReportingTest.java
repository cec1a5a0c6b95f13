/*
 * Exercises the screen for reporting several kinds of work together, using the shared reporting
 * helpers to tap, type, save and confirm as the user would. One time log is entered together with
 * mileage, expense and other-outlay entries, and they are sent with one save. The results are read
 * back from the day's report list and from the job orders tab's action lists. Each entry is then
 * opened from the day list, edited and finally deleted. Further tests cover a refused save, an
 * error set before the entry view is laid out, and an edit of the start and end times that must
 * survive the screen being recreated.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import org.joda.time.LocalTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.TimeLogEditingActivity;
import se.prinerex.android.prinerex.fragment.DetailedTimeLogTimeInputFragment;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.view.MultiReportingEntryView;

/**
 * Time, mileage, expense and other outlay sent as one report, read back
 * from the day's lists, then edited and deleted one by one.
 */
public class MultiReportingTest extends ReportingTestCase {

    /**
     * The time row of the Kitchen renovation job order starts the multi-reporting screen, and next
     * builds it from the started intent.
     */
    private static Activity openMultiReporter(RootActivity root) throws Exception {
        JobOrderActivity jobOrder = openJobOrder(root, "Kitchen renovation");
        press(jobOrder, R.id.job_order_list_view, "Time");
        Activity multi = next(jobOrder);
        work();
        return multi;
    }

    /**
     * The add button offers a choice of entry kinds, and choose picks the one named.
     */
    private static void addEntry(Activity multi, String type) throws Exception {
        multi.findViewById(R.id.multi_reporting_add_entry_text_button).performClick();
        choose(type);
        work();
    }

    /**
     * Reopens TODAY's full day report each time, so the rows reflect what the server now holds.
     */
    private static String dayRows(RootActivity root) throws Exception {
        return rowsText(openDay(root, MONTH, TODAY).findViewById(R.id.full_day_report_list_view));
    }

    /**
     * The action rows of the job orders tab each open a list screen, and this returns that list's
     * row texts.
     */
    private static String actionListRows(RootActivity root, String action) throws Exception {
        showJobOrders(root);
        press(root, R.id.job_orders_list_view, action);
        Activity list = next(root);
        work();
        return rowsText(list.findViewById(R.id.action_list_view_list_view));
    }

    /** Taps the day's report row and returns the editing screen it opens. */
    private static Activity edit(RootActivity root, String row) throws Exception {
        Activity day = openDay(root, MONTH, TODAY);
        press(day, R.id.full_day_report_list_view, row);
        // Each report row opens its own editing screen, and the caller picks the delete button
        // that fits its kind.
        Activity editor = next(day);
        work();
        return editor;
    }

    @Test
    public void reportTimeMileageExpenseAndOtherOutlayInOneSendThenEditThem() throws Exception {
        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        Activity multi = openMultiReporter(root);
        pick(multi, R.id.additional_code_input_additional_code_view, R.id.additional_code_picking_list_view, "Weekend work");
        type(multi, R.id.time_log_input_comment_edit_text, "Cabinets");
        addEntry(multi, "Mileage");
        type(multi, R.id.mileage_reimbursement_input_driving_distance_edit_text, "42");
        type(multi, R.id.mileage_reimbursement_input_from_address_auto_complete_text_view, "Storgatan 1, Uppsala");
        type(multi, R.id.mileage_reimbursement_input_to_address_auto_complete_text_view, "Ekvägen 5, Uppsala");
        addEntry(multi, "Other");
        type(multi, R.id.other_outlay_input_quantity_edit_text, "1");
        // Adding an expense at once starts an article picking screen. The picked article is handed
        // back to the reporting screen before its quantity is typed.
        addEntry(multi, "Expense");
        Activity articles = next(multi);
        work();
        press(articles, R.id.job_order_articles_list_view, "Tile adhesive");
        returnResult(multi, articles);
        type(multi, R.id.expense_input_quantity_edit_text, "2");
        save(multi);
        // The screen's texts are the failure message, so a refused save shows its error.
        assertTrue(shownText(multi), multi.isFinishing());

        String rows = dayRows(root);
        // No time was entered, so the time log keeps the screen's default time, listed as 8 h.
        assertTrue(rows, rows.contains("Kitchen renovation (Normal time)|8 h|Cabinets"));
        assertTrue(rows, rows.contains("Own car|42 km"));
        // The Other entry is listed under its outlay type, Per diem, with its quantity of 1.
        assertTrue(rows, rows.contains("Per diem|1 day"));
        assertTrue(rows, rows.contains("Tile adhesive|2 bag"));
        rows = actionListRows(root, "Mileage reimbursements");
        assertTrue(rows, rows.contains("Own car") && rows.contains("42 km"));
        rows = actionListRows(root, "Outlays");
        assertTrue(rows, rows.contains("Per diem"));

        Activity editor = edit(root, "Tile adhesive");
        type(editor, R.id.expense_input_quantity_edit_text, "3");
        save(editor);
        assertTrue(shownText(editor), editor.isFinishing());
        editor = edit(root, "Own car");
        type(editor, R.id.mileage_reimbursement_input_driving_distance_edit_text, "50");
        save(editor);
        assertTrue(shownText(editor), editor.isFinishing());
        editor = edit(root, "Per diem");
        type(editor, R.id.other_outlay_input_quantity_edit_text, "2");
        save(editor);
        assertTrue(shownText(editor), editor.isFinishing());
        rows = dayRows(root);
        assertTrue(rows, rows.contains("Tile adhesive|3 bag") && rows.contains("Own car|50 km") && rows.contains("Per diem|2 day"));

        // Each row is paired with its kind, and the kind selects the delete button on the editing
        // screen for that entry.
        for (String[] row : new String[][] { { "Tile adhesive", "expense" }, { "Own car", "mileage" }, { "Per diem", "other" } }) {
            editor = edit(root, row[0]);
            int button = row[1].equals("expense") ? R.id.expense_manipulating_delete_button
                    : row[1].equals("mileage") ? R.id.mileage_reimbursement_manipulating_delete_button
                    : R.id.other_outlay_manipulating_delete_button;
            editor.findViewById(button).performClick();
            // Deleting asks for confirmation, and the screen only finishes after the yes is given.
            confirm();
            work();
            assertTrue(row[0], editor.isFinishing());
        }
        rows = dayRows(root);
        assertFalse(rows, rows.contains("Tile adhesive") || rows.contains("Own car") || rows.contains("Per diem"));
    }

    @Test
    public void entryWithoutDistanceIsRefusedAndNothingIsSent() throws Exception {
        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        Activity multi = openMultiReporter(root);
        type(multi, R.id.time_log_input_comment_edit_text, "Worktop");
        addEntry(multi, "Mileage");
        save(multi);
        // The mileage entry has no distance, so the save is refused and the screen stays open.
        assertFalse(multi.isFinishing());
        String rows = dayRows(root);
        // The time log with the comment Worktop was not sent either, because all entries go in one
        // send.
        assertFalse(rows, rows.contains("Worktop"));
    }

    /** The detailed time input (start, end, break) of the screen's time log. */
    private static DetailedTimeLogTimeInputFragment detailedTime(Activity activity) {
        // The container's only child is the time input fragment's view, and FragmentManager finds
        // the fragment from that view.
        ViewGroup container = activity.findViewById(R.id.time_log_input_time_log_time_input_fragment_container);
        return FragmentManager.findFragment(container.getChildAt(0));
    }

    /** Saves, and answers yes when the screen asks to confirm more time than the day expects. */
    private static void saveConfirmed(Activity activity) throws Exception {
        // If the screen is still open after the save, it is taken to be asking to confirm the
        // extra time, and it is answered yes.
        save(activity);
        if (!activity.isFinishing()) {
            confirm();
            work();
        }
    }

    @Test
    public void errorMessageSetBeforeTheEntryIsFirstMeasuredIsShown() throws Exception {
        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        Activity multi = openMultiReporter(root);
        // Inflated without a parent and never measured, so the error must be kept until the view
        // is first laid out.
        MultiReportingEntryView entry = (MultiReportingEntryView) multi.getLayoutInflater()
                .inflate(R.layout.layout_multi_reporting_entry, null);
        entry.setErrorMessage("Enter the distance");
        assertEquals("Enter the distance", String.valueOf(entry.getErrorMessage()));
    }

    @Test
    public void editedTimeSurvivesTurningTheScreen() throws Exception {
        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        Activity multi = openMultiReporter(root);
        // 07:00 to 15:30 is 8 h 30 min, more than the 8 h default, so the save asks for
        // confirmation.
        detailedTime(multi).setStartTime(new LocalTime(7, 0));
        detailedTime(multi).setEndTime(new LocalTime(15, 30));
        type(multi, R.id.time_log_input_comment_edit_text, "Turned");
        saveConfirmed(multi);
        Activity day = openDay(root, MONTH, TODAY);
        press(day, R.id.full_day_report_list_view, "Turned");
        // The editing screen is built with a controller from the intent the day screen started, so
        // that recreate can turn it like a screen rotation.
        ActivityController<TimeLogEditingActivity> controller = Robolectric.buildActivity(TimeLogEditingActivity.class,
                shadowOf(day).getNextStartedActivity()).setup();
        work();
        // Changing the end to 13:30 gives 07:00 to 13:30, so 6 h 30 min is expected after the
        // recreate.
        detailedTime(controller.get()).setEndTime(new LocalTime(13, 30));
        controller.recreate();
        // Runs the work that the recreated screen posted before the save uses its restored time
        // input.
        shadowOf(Looper.getMainLooper()).idle();
        work();
        saveConfirmed(controller.get());
        assertTrue(shownText(controller.get()), controller.get().isFinishing());
        String rows = dayRows(root);
        assertTrue(rows, rows.contains("Kitchen renovation (Normal time)|6 h 30 min|Turned"));
    }
}
