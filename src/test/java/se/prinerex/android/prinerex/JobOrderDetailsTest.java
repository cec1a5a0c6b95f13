/*
 * Checks the detail screens reached from the "Kitchen renovation" job order: its description and
 * file, a team member's phone and e-mail, the customer's contact and the address. Each test taps a
 * row of the job order, takes the started screen, and then either reads its text or checks the
 * Intent it starts, which started takes from Robolectric's record of started activities. Actions
 * on a phone number, e-mail or address appear in an action mode, so act reads the AppCompat
 * delegate's mActionMode field and runs the menu item there, then settles.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import se.prinerex.android.prinerex.activity.CustomerActivity;
import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.JobOrderDescriptionActivity;
import se.prinerex.android.prinerex.activity.JobOrderFilesActivity;
import se.prinerex.android.prinerex.activity.JobOrderTeamActivity;
import se.prinerex.android.prinerex.activity.WorkerActivity;

public class JobOrderDetailsTest extends JobOrderTestCase {

    /** Taps the item of the action mode that the screen shows. */
    private static void act(AppCompatActivity activity, int itemID) throws Exception {
        // mActionMode is a private field of the AppCompat delegate, read by reflection; it is null
        // unless a tap has just started an action mode, and then the next line fails with a
        // NullPointerException.
        ActionMode mode = ReflectionHelpers.getField(activity.getDelegate(), "mActionMode");
        // Flags 0 run the item with no extra menu behaviour.
        mode.getMenu().performIdentifierAction(itemID, 0);
        settle();
    }

    private static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started screen once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void descriptionAndFileAreShown() throws Exception {
        JobOrderActivity jobOrder = openJobOrder("Kitchen renovation");
        tapItem(jobOrder, "Replace cabinets");
        JobOrderDescriptionActivity description = show(jobOrder);
        assertTrue(shownText(description), shownText(description).contains("Replace cabinets and worktop."));

        tapItem(jobOrder, "1 file");
        JobOrderFilesActivity files = show(jobOrder);
        tapRow(files, (ListView) files.findViewById(R.id.job_order_files_list_view), "Kitchen drawing");
        Intent opened = started(files);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The file URL is the server's base URL with every "api/" removed, followed by the file
        // path: a base ending in "/api/" becomes one ending in "/", and "files/seed/drawing.png"
        // is appended.
        assertEquals(server.baseURL().replace("api/", "") + "files/seed/drawing.png", opened.getDataString());
        assertEquals("image/png", opened.getType());
    }

    @Test
    public void workerIsCalledAndMailed() throws Exception {
        JobOrderActivity jobOrder = openJobOrder("Kitchen renovation");
        tapItem(jobOrder, "2 other team members");
        JobOrderTeamActivity team = show(jobOrder);
        // The worker screen is started from the team screen, so show reads it from team.
        tapRow(team, (ListView) team.findViewById(R.id.job_order_team_list_view), "Bo Berg");
        WorkerActivity worker = show(team);
        // Clicking the number brings up the action mode whose call item act runs; the dial intent
        // carries the number as a tel URI with its spaces kept.
        worker.findViewById(R.id.worker_phone_number_view).performClick();
        act(worker, R.id.action_call);
        Intent call = started(worker);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+46 70 222 22 22", call.getDataString());

        worker.findViewById(R.id.worker_email_view).performClick();
        act(worker, R.id.action_email);
        Intent mail = started(worker);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // ACTION_SEND carries the address as a String array extra under EXTRA_EMAIL, not in the
        // data URI.
        assertArrayEquals(new String[] { "bo@example.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void customerContactIsTexted() throws Exception {
        JobOrderActivity jobOrder = openJobOrder("Kitchen renovation");
        tapItem(jobOrder, "Ek family");
        CustomerActivity customer = show(jobOrder);
        assertTrue(shownText(customer), shownText(customer).contains("Eva Ek"));
        // The contact person's number offers an sms item, which gives an smsto URI rather than the
        // tel URI of the worker's call.
        customer.findViewById(R.id.customer_contact_person_phone_number_view).performClick();
        act(customer, R.id.action_sms);
        Intent sms = started(customer);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+46 70 444 44 44", sms.getDataString());
    }

    @Test
    public void addressIsNavigatedToAndCopied() throws Exception {
        JobOrderActivity jobOrder = openJobOrder("Kitchen renovation");
        tapItem(jobOrder, "Ekvägen 5");
        act(jobOrder, R.id.action_navigation);
        Intent navigation = started(jobOrder);
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // Only the prefix is checked, so the test does not fix how the address after daddr= is
        // encoded.
        assertTrue(navigation.getDataString(), navigation.getDataString().startsWith("http://maps.google.com/maps?daddr="));

        // Tapped again to bring up the action mode before the copy item is run.
        tapItem(jobOrder, "Ekvägen 5");
        act(jobOrder, R.id.action_copy);
        ClipboardManager clipboard = (ClipboardManager) jobOrder.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must contain the address; the whole clip is the failure message.
        assertTrue(String.valueOf(clipboard.getPrimaryClip()), clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Ekvägen 5"));
    }
}
