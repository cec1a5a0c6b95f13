/*
 * Runs an outlay's job order picker in two ways: from the outlays list, picking a job order after
 * filtering, and from the job order screen, picking the "No job order" row. Each test saves the
 * outlay and reopens it in its editor to check that the choice was stored. The picker is opened by
 * clicking the creator's job order field, idling the main looper and taking the next started
 * screen; its choice comes back to the creator through returnResult. After each screen starts,
 * next and work run before its views are read, and the class runs with the WorkerThreadFilter
 * shadow.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.view.FilterSearchView;

/**
 * The job order picker of the input fragments (here an outlay's), filtered, and its
 * "No job order" row. The pay type picker is run by AbsenceTest, the additional code picker by
 * MultiReportingTest.
 */
@Config(shadows = WorkerThreadFilter.class)
public class JobOrderPickingTest extends ReportingTestCase {

    private static Activity openPicker(Activity creator) throws Exception {
        creator.findViewById(R.id.general_input_job_order_view).performClick();
        // Idling the main looper runs what the click posted, so the picker has been started before
        // next reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity picker = next(creator);
        work();
        return picker;
    }

    private static void typeQuery(Activity picker, String query) {
        ((FilterSearchView) picker.findViewById(R.id.job_order_picking_filter_search_view)).setQuery(query, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Goes back to the job orders list, opens Outlays and presses the outlay by its description,
     * returning its editor once work has run.
     */
    private static Activity editOutlay(RootActivity root, String description) throws Exception {
        showJobOrders(root);
        press(root, R.id.job_orders_list_view, "Outlays");
        Activity outlays = next(root);
        work();
        press(outlays, R.id.action_list_view_list_view, description);
        Activity editor = next(outlays);
        work();
        return editor;
    }

    @Test
    public void pickFilteredJobOrderForAnOutlay() throws Exception {
        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        press(root, R.id.job_orders_list_view, "Outlays");
        Activity outlays = next(root);
        work();
        outlays.findViewById(R.id.outlays_create_default_outlay_item).performClick();
        Activity creator = next(outlays);
        work();
        Activity picker = openPicker(creator);
        ListView list = picker.findViewById(R.id.job_order_picking_list_view);
        String rows = rowsText(list);
        // Unfiltered, the list holds the "No job order" row and both job orders.
        assertTrue(rows, rows.contains("No job order") && rows.contains("Kitchen renovation") && rows.contains("Bathroom tiling"));
        typeQuery(picker, "bath");
        rows = rowsText(list);
        assertTrue(rows, rows.contains("Bathroom tiling"));
        // The query "bath" keeps only Bathroom tiling; the "No job order" row is filtered out as
        // well.
        assertFalse(rows, rows.contains("No job order") || rows.contains("Kitchen renovation"));
        press(picker, R.id.job_order_picking_list_view, "Bathroom tiling");
        returnResult(creator, picker);
        // The creator shows the picked job order as its number, an en dash and its name.
        assertTrue(shownText(creator), shownText(creator).contains("1001-2 – Bathroom tiling"));
        type(creator, R.id.outlay_manipulating_price_edit_text, "40");
        type(creator, R.id.outlay_manipulating_description_edit_text, "Grout");
        save(creator);
        // A finishing creator after save means the outlay was accepted; otherwise the screen's
        // text becomes the failure message.
        assertTrue(shownText(creator), creator.isFinishing());

        Activity editor = editOutlay(root, "Grout");
        // The reopened editor must still show the picked job order, so the choice was stored, not
        // only shown.
        assertTrue(shownText(editor), shownText(editor).contains("1001-2 – Bathroom tiling"));
    }

    @Test
    public void pickNoJobOrderForAnOutlayOfTheJobOrderScreen() throws Exception {
        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        JobOrderActivity jobOrder = openJobOrder(root, "Kitchen renovation");
        press(jobOrder, R.id.job_order_list_view, "Outlay");
        Activity creator = next(jobOrder);
        work();
        Activity picker = openPicker(creator);
        press(picker, R.id.job_order_picking_list_view, "No job order");
        returnResult(creator, picker);
        // After "No job order" is picked, the creator must not show Kitchen renovation, although
        // it was opened from that job order.
        assertFalse(shownText(creator), shownText(creator).contains("Kitchen renovation"));
        type(creator, R.id.outlay_manipulating_price_edit_text, "15");
        type(creator, R.id.outlay_manipulating_description_edit_text, "Tape");
        save(creator);
        assertTrue(shownText(creator), creator.isFinishing());

        Activity editor = editOutlay(root, "Tape");
        // The saved outlay, opened again, still has no job order.
        assertFalse(shownText(editor), shownText(editor).contains("Kitchen renovation"));
    }
}
