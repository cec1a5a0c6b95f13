/*
 * Exercises the competence screens reached from the profile list. One test creates a competence
 * with an education, a description and a gallery image. Another edits a competence seeded through
 * the API, views its files and deletes it, and a third keeps a picked start date across a
 * recreation. Each result is checked on the server with serverCall and in the competence list,
 * which receives the child screen's result through deliverResult. Screens are built with next(),
 * and requests run with work() before results are read.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import se.prinerex.android.prinerex.activity.CompetenceCreatingActivity;
import se.prinerex.android.prinerex.activity.CompetenceEditingActivity;
import se.prinerex.android.prinerex.activity.CompetencesActivity;
import se.prinerex.android.prinerex.activity.FilesActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.data.model.Competence;

/** Competences listed by state, created, edited with their files, deleted. */
public class CompetencesTest extends ProfileTestCase {
    /**
     * Base64 text that the first test decodes and writes to the cache dir as the image file the
     * gallery hands back.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGN40KAARwzEcQB8UhgB+mMZ0wAAAABJRU5ErkJggg==";

    /**
     * Opens the profile, taps the row whose item equals the Integer 1, and asserts that the screen
     * it starts is the competence list.
     */
    private static Activity openCompetences() throws Exception {
        RootActivity root = openProfile("anna@example.com", "anna-secret");
        tapRow(root, R.id.profile_list_view, item -> Integer.valueOf(1).equals(item));
        Activity competences = open(root);
        assertEquals(CompetencesActivity.class, competences.getClass());
        return competences;
    }

    @Test
    public void createdCompetenceWithEducationAndImageIsStoredAndListed() throws Exception {
        Activity competences = openCompetences();
        shadowOf(competences).clickMenuItem(R.id.options_menu_competences_add_item);
        Activity creating = next(competences);
        assertEquals(CompetenceCreatingActivity.class, creating.getClass());

        // The education field starts a picking screen; tapping the "First aid" row and delivering
        // that screen's result back to creating fills the field.
        creating.findViewById(R.id.competence_manipulating_education_view).performClick();
        Activity picking = next(creating);
        work();
        tapRow(picking, R.id.categorized_type_picking_list_view, item -> item.toString().contains("First aid"));
        deliverResult(creating, picking);
        type(creating, R.id.competence_manipulating_description_edit_text, "Course in Uppsala");

        // An image from the photo library, chosen in the image picker's popup menu.
        creating.findViewById(R.id.image_picking_image_picking_indicator_item_indicator_view).performClick();
        // The indicator click opens a popup window whose content view is a list; clicking position
        // 1 makes the screen start a gallery request for a result.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = (ListView) popup.getContentView();
        choices.performItemClick(null, 1, 0);
        // The file is written before receiveResult hands the screen its file URI as the gallery's
        // answer.
        File png = new File(creating.getCacheDir(), "certificate.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(PNG));
        Intent gallery = shadowOf(creating).getNextStartedActivityForResult().intent;
        shadowOf(creating).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        // Saving runs its upload and create requests in work(); RESULT_OK shows the screen
        // accepted them.
        shadowOf(creating).clickMenuItem(R.id.options_menu_save);
        work();
        assertEquals(Activity.RESULT_OK, shadowOf(creating).getResultCode());
        String stored = serverCall("anna@example.com", "anna-secret", "GET", "competences", null);
        assertTrue(stored, stored.contains("\"body\":\"Course in Uppsala\",\"education_id\":1001"));
        // The stored file is expected as image/jpeg although the picked file is a PNG.
        assertTrue(stored, stored.contains("\"content_type\":\"image/jpeg\""));

        // Hands the creating screen's result to the list screen so that it shows the new
        // competence.
        deliverResult(competences, creating);
        assertTrue(shownText(competences), shownText(competences).contains("First aid"));
    }

    @Test
    public void editedCompetenceShowsItsFilesAndIsDeleted() throws Exception {
        // The server's base URL with "api/" removed, so the uploaded file URL below points at the
        // server's files path instead of its API.
        String root = server.baseURL().replace("api/", "");
        // Seeds a competence with one uploaded file through the API before the app opens, so the
        // list has a Competence row to tap.
        serverCall("anna@example.com", "anna-secret", "POST", "competences", "{\"competence\":{\"education_id\":1002,"
                + "\"body\":\"Harness\",\"uploaded_files\":[\"" + root + "files/seed/contract.txt\"]}}");
        Activity competences = openCompetences();
        tapRow(competences, R.id.competences_list_view, item -> item instanceof Competence);
        Activity editing = next(competences);
        assertEquals(CompetenceEditingActivity.class, editing.getClass());
        work();

        // The files view starts the files screen, which lists the file uploaded with the seeded
        // competence.
        editing.findViewById(R.id.competence_manipulating_files_view).performClick();
        Activity files = next(editing);
        assertEquals(FilesActivity.class, files.getClass());
        assertTrue(shownText(files), shownText(files).contains("contract.txt"));

        type(editing, R.id.competence_manipulating_description_edit_text, "Harness, renewed");
        shadowOf(editing).clickMenuItem(R.id.options_menu_save);
        work();
        assertEquals(Activity.RESULT_OK, shadowOf(editing).getResultCode());
        String stored = serverCall("anna@example.com", "anna-secret", "GET", "competences", null);
        assertTrue(stored, stored.contains("\"body\":\"Harness, renewed\""));
        // The file is still stored after saving, so editing the description leaves the
        // competence's files in place.
        assertTrue(stored, stored.contains("contract.txt"));

        // The list takes the editing result, and the competence is then opened a second time for
        // deletion.
        deliverResult(competences, editing);
        tapRow(competences, R.id.competences_list_view, item -> item instanceof Competence);
        Activity again = next(competences);
        work();
        // Delete asks in an AlertDialog; its positive button, the looper idle and work() together
        // run the deletion before isFinishing is checked.
        again.findViewById(R.id.competence_manipulating_delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the looper
        work();
        assertTrue(again.isFinishing());
        stored = serverCall("anna@example.com", "anna-secret", "GET", "competences", null);
        assertFalse(stored, stored.contains("Harness"));
        deliverResult(competences, again);
        assertFalse(shownText(competences), shownText(competences).contains("Working at heights"));
    }

    @Test
    public void startDatePickedAfterRotationStaysTheStartDate() throws Exception {
        Activity competences = openCompetences();
        shadowOf(competences).clickMenuItem(R.id.options_menu_competences_add_item);
        // Builds the screen through a controller rather than next(), because recreate() is needed
        // to rebuild it as a rotation would.
        ActivityController<CompetenceCreatingActivity> creating = Robolectric.buildActivity(
                CompetenceCreatingActivity.class, shadowOf(competences).getNextStartedActivity()).setup();
        // The start date picker is opened before the recreation, so the dialog shown afterwards
        // must be the restored start date picker.
        creating.get().findViewById(R.id.competence_manipulating_start_date_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        creating.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month starts at zero, so (2024, 2, 1) picks 1 March 2024.
        picker.updateDate(2024, 2, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView start = creating.get().findViewById(R.id.competence_manipulating_start_date_text_view);
        TextView end = creating.get().findViewById(R.id.competence_manipulating_end_date_text_view);
        // Only the start date shows 2024; an end date without it shows the restored dialog still
        // wrote to the start date.
        assertTrue(start.getText().toString(), start.getText().toString().contains("2024"));
        assertFalse(end.getText().toString(), end.getText().toString().contains("2024"));
    }
}
