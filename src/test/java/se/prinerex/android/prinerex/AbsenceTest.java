/*
 * Drives absence reporting through the app against the stub server. The user signs in on DAY and
 * opens the day's absence list from the Job orders tab. One test creates, edits and deletes an
 * absence. The other creates an absence that runs to the next working day. Each started screen is
 * built with next() and its queued requests run with work(), and the list is reopened from root
 * after each change so the checks read what the server now holds.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Spinner;

import java.time.LocalDate;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;

import se.prinerex.android.prinerex.activity.RootActivity;

/** Absences from the Absence action of the Job orders tab. */
public class AbsenceTest extends ReportingTestCase {

    /**
     * Presses the "Absence" row and builds the screen that row starts. It runs queued work so the
     * list holds the server's answer before anyone reads it.
     */
    private static Activity openDayAbsences(RootActivity root) throws Exception {
        press(root, R.id.job_orders_list_view, "Absence");
        Activity absences = next(root);
        work();
        return absences;
    }

    /**
     * Opens a new absence list on each call, so the rows show the state after the latest save
     * rather than a list loaded earlier.
     */
    private static String absenceRows(RootActivity root) throws Exception {
        return rowsText(openDayAbsences(root).findViewById(R.id.action_list_view_list_view));
    }

    @Test
    public void reportAbsenceForTheDayThenEditAndDeleteIt() throws Exception {
        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        Activity absences = openDayAbsences(root);
        // The list's action item starts the creating screen, which next() then builds.
        absences.findViewById(R.id.action_list_view_action_item).performClick();
        Activity creator = next(absences);
        work();
        pick(creator, R.id.categorized_type_input_type_view, R.id.categorized_type_picking_list_view, "Sick leave");
        type(creator, R.id.absence_manipulating_comment_edit_text, "Fever");
        save(creator);
        // A finishing screen means the save went through; shownText is the failure message, so a
        // refused save reports what the screen showed.
        assertTrue(shownText(creator), creator.isFinishing());
        String rows = absenceRows(root);
        assertTrue(rows, rows.contains("Fever"));

        // Reopens the list and presses the row by its comment. Typing "Flu" replaces "Fever", so
        // finding "Flu" later shows the edit reached the server.
        absences = openDayAbsences(root);
        press(absences, R.id.action_list_view_list_view, "Fever");
        Activity editor = next(absences);
        work();
        type(editor, R.id.absence_manipulating_comment_edit_text, "Flu");
        save(editor);
        assertTrue(editor.isFinishing());
        rows = absenceRows(root);
        assertTrue(rows, rows.contains("Flu"));

        absences = openDayAbsences(root);
        press(absences, R.id.action_list_view_list_view, "Flu");
        editor = next(absences);
        work();
        // Deleting asks for confirmation: confirm() answers the dialog, and work() runs the
        // deletion request before isFinishing is checked.
        editor.findViewById(R.id.absence_manipulating_delete_button).performClick();
        confirm();
        work();
        assertTrue(editor.isFinishing());
        rows = absenceRows(root);
        assertFalse(rows, rows.contains("Flu"));
    }

    @Test
    public void reportAbsenceForSeveralDays() throws Exception {
        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        Activity absences = openDayAbsences(root);
        absences.findViewById(R.id.action_list_view_action_item).performClick();
        Activity creator = next(absences);
        work();
        pick(creator, R.id.categorized_type_input_type_view, R.id.categorized_type_picking_list_view, "Time off");
        // Selects the position whose item equals the Integer 2, matching by value rather than by
        // position; if no item equals 2 the selection is left as it was.
        Spinner dateType = creator.findViewById(R.id.absence_manipulating_date_type_spinner);
        for (int i = 0; i < dateType.getCount(); i++)
            if (Integer.valueOf(2).equals(dateType.getItemAtPosition(i)))
                dateType.setSelection(i);
        // Idles the main looper so the selection's callbacks run before the end date view is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // The end date is the first working day after DAY by the seed's hours. For example, from a
        // Friday with no hours on the weekend, the loop skips Saturday and Sunday and stops on
        // Monday.
        LocalDate nextWorkingDay = DAY.plusDays(1);
        while (!isWorkingDay(nextWorkingDay))
            nextWorkingDay = nextWorkingDay.plusDays(1);
        creator.findViewById(R.id.absence_manipulating_end_date_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so March, whose getMonthValue() is 3, is passed
        // as 2.
        picker.updateDate(nextWorkingDay.getYear(), nextWorkingDay.getMonthValue() - 1, nextWorkingDay.getDayOfMonth());
        // The positive button hands the picked date to the screen, and idling lets the dialog's
        // posted callbacks run.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(creator, R.id.absence_manipulating_comment_edit_text, "Trip");
        save(creator);
        assertTrue(shownText(creator), creator.isFinishing());

        assertTrue(absenceRows(root).contains("Trip"));
        // Clicks the right step once per day from DAY until nextWorkingDay. From Friday to Monday
        // that is three clicks, and work() then loads that day's rows.
        for (LocalDate day = DAY; day.isBefore(nextWorkingDay); day = day.plusDays(1))
            root.findViewById(R.id.date_stepping_right_step_image_button).performClick();
        work();
        String rows = absenceRows(root);
        // The absence also shows on its end day, under its type's label as well as its comment.
        assertTrue(rows, rows.contains("Time off from time bank") && rows.contains("Trip"));
    }
}
