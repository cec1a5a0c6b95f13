/*
 * Ticks moments of the "Kitchen renovation" job order on its moments screen and checks what
 * saving, leaving without saving and changes on the server do to the job order's items.
 * openMoments stores the job order and opens its moments item; tick finds a laid-out row by name
 * and clicks its check box; leave returns to the stored job order, whose list is then read. The
 * last test restarts the shared server with an edited seed and restores the original seed in a
 * finally block, so later tests of the class see the same data.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.JobOrderMomentsActivity;

public class JobOrderMomentsTest extends JobOrderTestCase {
    /**
     * Set by openMoments and used after leaving the moments screen to read the job order's items.
     */
    private JobOrderActivity jobOrder;

    private JobOrderMomentsActivity openMoments() throws Exception {
        jobOrder = openJobOrder("Kitchen renovation");
        // The server is shared by the class's tests, so the count may differ.
        tapItem(jobOrder, " of 2");
        return show(jobOrder);
    }

    /** Ticks the shown row of the moment with the given name. */
    private static void tick(JobOrderMomentsActivity moments, String name) {
        ListView list = moments.findViewById(R.id.job_order_moments_list_view);
        // Scans only laid-out rows and clicks the check box of the first row whose text contains
        // the name.
        for (int i = 0; i < list.getChildCount(); i++)
            if (rowText(list.getChildAt(i)).contains(name)) {
                ((CheckBox) list.getChildAt(i).findViewById(R.id.moment_item_completed_check_box)).performClick();
                return;
            }
        // No laid-out row matched; the message lists the rows.
        throw new AssertionError("no moment \"" + name + "\" in\n" + rows(list));
    }

    private static String latestToast() {
        return rowText(ShadowToast.getLatestToast().getView());
    }

    @Test
    public void tickedMomentIsStored() throws Exception {
        JobOrderMomentsActivity moments = openMoments();
        tick(moments, "Mount new cabinets");
        shadowOf(moments).clickMenuItem(R.id.options_menu_save);
        settle();
        assertTrue(latestToast(), latestToast().contains("saved"));

        // No answer is given after this back press, so the save must have left nothing unsaved for
        // the screen to ask about.
        moments.onBackPressed();
        leave(moments, jobOrder);
        // The job order, fetched anew from the server, counts both moments as done.
        String shown = rows((ListView) jobOrder.findViewById(R.id.job_order_list_view));
        assertTrue(shown, shown.contains("Moments|2 of 2|"));
    }

    @Test
    public void unsavedTicksAreGuarded() throws Exception {
        JobOrderMomentsActivity moments = openMoments();
        String before = rows((ListView) jobOrder.findViewById(R.id.job_order_list_view));
        // Nothing changed: saving only says so.
        shadowOf(moments).clickMenuItem(R.id.options_menu_save);
        settle();
        // Exactly one toast, the one this save showed, may have appeared since the test began.
        assertEquals(1, ShadowToast.shownToastCount());

        // A tick not saved yet: leaving asks first, and "no" stays.
        tick(moments, "Mount new cabinets");
        moments.onBackPressed();
        // Declining the leave question keeps the screen open; the second back press is confirmed
        // and the screen finishes.
        answer(false);
        assertFalse(moments.isFinishing());
        moments.onBackPressed();
        answer(true);
        assertTrue(moments.isFinishing());

        leave(moments, jobOrder);
        // The job order's items must equal those read before ticking, so the unsaved tick changed
        // nothing on the server.
        assertEquals(before, rows((ListView) jobOrder.findViewById(R.id.job_order_list_view)));
    }

    @Test
    public void momentAndContactDroppedOnTheServerAreGoneOnReturn() throws Exception {
        JobOrderMomentsActivity moments = openMoments();
        String before = rows((ListView) jobOrder.findViewById(R.id.job_order_list_view));
        assertTrue(before, before.contains("Ek family"));

        // The server now lists the job order without its second moment and its contact person.
        restartServer(seedOf(Files.readString(SEED)
                .replace(",\n        { \"id\": 602, \"job_order_id\": 201, \"type\": \"sub_task\", \"name\": \"Mount new cabinets\", \"status\": \"pending\", \"comment\": null }", "")
                .replace("\"contact\": { \"id\": 403,", "\"_contact\": { \"id\": 403,")), SHIPPED_LANGUAGES);
        // The finally block restores the seed even when an assertion fails, since the server is
        // shared by the class's tests.
        try {
            moments.onBackPressed();
            leave(moments, jobOrder);
            String shown = rows((ListView) jobOrder.findViewById(R.id.job_order_list_view));
            assertFalse(shown, shown.contains("Ek family"));
            // " of 1" matches the moments item once a single moment is left.
            tapItem(jobOrder, " of 1");
            String left = rows((ListView) ((JobOrderMomentsActivity) show(jobOrder)).findViewById(R.id.job_order_moments_list_view));
            assertFalse(left, left.contains("Mount new cabinets"));
        } finally {
            restartServer(SEED, SHIPPED_LANGUAGES);
        }
    }
}
