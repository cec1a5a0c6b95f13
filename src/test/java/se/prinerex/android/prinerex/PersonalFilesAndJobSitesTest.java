/*
 * Covers two profile features against the test server. In the personal files list, tapping a file
 * hands it on through an ACTION_VIEW intent. In the job site ledgers, one context-menu action is
 * chosen twice, first storing a check-in and then a check-out. chooseFromContextMenu taps the
 * first JobSiteLedger row and passes the activity a context-menu selection for that position. The
 * server's job_sites JSON is then read back to check the log.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import se.prinerex.android.prinerex.activity.JobSiteLedgersActivity;
import se.prinerex.android.prinerex.activity.PersonalFilesActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;

/** Personal files, and checking in and out at a job site. */
public class PersonalFilesAndJobSitesTest extends ProfileTestCase {

    @Test
    public void personalFilesListTheServersFilesAndOpenOne() throws Exception {
        RootActivity root = openProfile("anna@example.com", "anna-secret");
        // The profile row is found by its adapter item being the Integer 2; the next assertion
        // confirms that it leads to PersonalFilesActivity.
        tapRow(root, R.id.profile_list_view, item -> Integer.valueOf(2).equals(item));
        Activity files = next(root);
        assertEquals(PersonalFilesActivity.class, files.getClass());
        work();
        assertTrue(shownText(files), shownText(files).contains("contract.txt"));

        tapRow(files, R.id.personal_files_list_view, item -> item.toString().contains("contract"));
        // Opening a file starts another activity, and only that intent's action is checked.
        Intent opened = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
    }

    @Test
    public void checkInThenCheckOutIsStoredOnTheServer() throws Exception {
        RootActivity root = openProfile("anna@example.com", "anna-secret");
        shadowOf(root).clickMenuItem(R.id.options_menu_profile_job_site_ledgers_item);
        Activity ledgers = next(root);
        assertEquals(JobSiteLedgersActivity.class, ledgers.getClass());
        work();
        assertTrue(shownText(ledgers), shownText(ledgers).contains("Villa Ek site"));

        chooseFromContextMenu(ledgers);
        String stored = serverCall("anna@example.com", "anna-secret", "GET", "job_sites", null);
        // After the first choice, the first job site log must hold a non-empty starts_at.
        assertTrue(stored, stored.matches(".*\"job_site_logs\":\\[\\{[^}]*\"starts_at\":\"[^\"]+\".*"));
        // No ends_at value may yet start with "2", the form the check-out below is checked for.
        assertTrue(stored, !stored.contains("\"ends_at\":\"2"));

        // The same action chosen a second time has to fill in ends_at.
        chooseFromContextMenu(ledgers);
        stored = serverCall("anna@example.com", "anna-secret", "GET", "job_sites", null);
        assertTrue(stored, stored.contains("\"ends_at\":\"2"));
    }

    /** Taps the job site's row, which opens its context menu, and picks check in / check out. */
    private static void chooseFromContextMenu(Activity ledgers) throws Exception {
        ListView list = ledgers.findViewById(R.id.job_site_ledgers_list_view);
        int position = 0;
        // The loop advances to the first adapter item that is a JobSiteLedger.
        while (!(list.getAdapter().getItem(position) instanceof JobSiteLedger))
            position++;
        // The tap matches what a user does before the context menu appears; the selection that
        // follows is passed straight to the activity.
        list.performItemClick(list, position, list.getAdapter().getItemId(position));
        // The activity learns which ledger was chosen from this info's position.
        AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, position, 0);
        // A plain RoboMenuItem carries no menu info, so getMenuInfo is overridden to return the
        // row's info.
        ledgers.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(1) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
        work();
    }
}
