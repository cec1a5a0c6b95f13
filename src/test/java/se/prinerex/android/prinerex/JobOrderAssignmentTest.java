/*
 * Takes on an available job order from the list that the Job orders tab's "Assign job order" row
 * opens. A successful take removes the order from that list and adds it to the user's job orders
 * on the server and to the schedule. A take the server refuses keeps the row and shows an error. A
 * refresh answered while the screen is paused shows once the screen resumes. Each test signs in as
 * a different user.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import se.prinerex.android.prinerex.activity.JobOrderAssignmentActivity;

/** Taking on an available job order from the schedule's shortcut row. */
public class JobOrderAssignmentTest extends JobOrderTestCase {

    private JobOrderAssignmentActivity openAvailableJobOrders(String email, String password) throws Exception {
        // Sets the shared root field, which back(root) and the schedule check use later.
        root = signIn(email, password);
        ReportingTestCase.stepToDay(root);
        tapRow(root, (ListView) root.findViewById(R.id.job_orders_list_view), "Assign job order");
        return show(root);
    }

    /** Taps the row (laid out in the list, as the user sees it), then picks the context menu's item. */
    private static void chooseForRow(JobOrderAssignmentActivity assignment, String row, String choice) throws Exception {
        ListView list = assignment.findViewById(R.id.job_order_assignment_list_view);
        int position = 0;
        // Searches only the children laid out in the list, so the row must be among those the user
        // would see.
        while (!rowText(list.getChildAt(position)).contains(row))
            position++;
        // Clicks the row with its view, position and adapter id, as a real tap would.
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
        // The tap opens an AlertDialog whose list is the row's menu; the item is matched by its
        // text.
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int item = 0;
        while (!String.valueOf(menu.getAdapter().getItem(item)).contains(choice))
            item++;
        menu.performItemClick(null, item, item);
        settle();
    }

    private static String rows(JobOrderAssignmentActivity assignment) {
        return rows((ListView) assignment.findViewById(R.id.job_order_assignment_list_view));
    }

    @Test
    public void takenJobOrderHasTheUserInItsTeam() throws Exception {
        JobOrderAssignmentActivity assignment = openAvailableJobOrders("anna@example.com", "anna-secret");
        chooseForRow(assignment, "Garage door service", "Assign");

        assertFalse(rows(assignment), rows(assignment).contains("Garage door service"));
        // The server lists the order among the user's job orders once it has been taken.
        String team = ProfileTestCase.serverCall("anna@example.com", "anna-secret", "GET", "job_orders", null);
        assertTrue(team, team.contains("Garage door service"));
        // Goes back to root, whose schedule must now include the order.
        back(root);
        String schedule = rows((ListView) root.findViewById(R.id.job_orders_list_view));
        assertTrue(schedule, schedule.contains("Garage door service"));
    }

    @Test
    public void jobOrderTakenMeanwhileIsRefusedAndStaysListed() throws Exception {
        JobOrderAssignmentActivity assignment = openAvailableJobOrders("bo@example.com", "bo-secret");
        // Bo takes it on from another device first; the server no longer offers it to him.
        ProfileTestCase.serverCall("bo@example.com", "bo-secret", "POST", "job_orders/203/assignment", "");
        // The app still lists the order, so assigning sends a request that the server refuses.
        chooseForRow(assignment, "Garage door service", "Assign");

        assertTrue(shownText(assignment), shownText(assignment).contains("Could not assign the job order."));
        assertTrue(rows(assignment), rows(assignment).contains("Garage door service"));
    }

    @Test
    public void listRefreshedWhileAwayIsShownOnReturn() throws Exception {
        JobOrderAssignmentActivity assignment = openAvailableJobOrders("carl@example.com", "carl-secret");
        assertTrue(rows(assignment), rows(assignment).contains("Garage door service"));
        // Carl takes it on from another device, pulls the list to refresh and leaves before the answer.
        ProfileTestCase.serverCall("carl@example.com", "carl-secret", "POST", "job_orders/203/assignment", "");
        // Starts a refresh the way a pull would: it turns the spinner on and calls the layout's
        // private listener directly.
        SwipeRefreshLayout swipe = assignment.findViewById(R.id.job_order_assignment_swipe_refresh_layout);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Pausing before work() makes the answer arrive while the screen is paused; on resume the
        // screen must show it and stop the spinner.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(assignment);
        work();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(assignment);
        settle();

        assertFalse(swipe.isRefreshing());
        assertFalse(rows(assignment), rows(assignment).contains("Garage door service"));
    }
}
