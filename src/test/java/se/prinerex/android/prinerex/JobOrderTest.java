package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;

import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.JobOrderStatusChangingActivity;
import se.prinerex.android.prinerex.activity.JobOrderTeamActivity;

public class JobOrderTest extends JobOrderTestCase {
    private static String items(JobOrderActivity jobOrder) {
        return rows((ListView) jobOrder.findViewById(R.id.job_order_list_view));
    }

    @Test
    public void openedJobOrderShowsWhatTheServerHolds() throws Exception {
        String shown = items(openJobOrder("Kitchen renovation"));
        // Customer, files and team come only with the job order that the server sends.
        assertTrue(shown, shown.contains("Ek family"));
        assertTrue(shown, shown.contains("1 file"));
        assertTrue(shown, shown.contains("2 other team members"));
    }

    @Test
    public void supervisorJoinsTheTeamOnceWhetherListedOrNot() throws Exception {
        // Kitchen renovation: team Anna and Bo, supervisor Carl (not in the team).
        JobOrderActivity jobOrder = openJobOrder("Kitchen renovation");
        tapItem(jobOrder, "2 other team members");
        JobOrderTeamActivity team = show(jobOrder);
        assertEquals("Carl Carlsson (supervisor)|\nAnna Andersson|\nBo Berg|\n",
                rows((ListView) team.findViewById(R.id.job_order_team_list_view)));
        // Bathroom tiling: team Anna, who is also its supervisor.
        back(root);
        tapRow(root, (ListView) root.findViewById(R.id.job_orders_list_view), "Bathroom tiling");
        String shown = items(show(root));
        assertTrue(shown, shown.contains("Anna Andersson (supervisor)"));
        assertEquals(shown, shown.indexOf("Anna Andersson"), shown.lastIndexOf("Anna Andersson"));
    }

    @Test
    public void completedJobOrderLeavesTheSchedule() throws Exception {
        JobOrderActivity jobOrder = openJobOrder("Bathroom tiling");
        tapItem(jobOrder, "Mark as completed");
        answer(true);
        assertTrue(jobOrder.isFinishing());
        back(root);
        // The day's schedule, fetched anew, no longer holds the completed job order.
        String schedule = rows((ListView) root.findViewById(R.id.job_orders_list_view));
        assertFalse(schedule, schedule.contains("Bathroom tiling"));
        assertTrue(schedule, schedule.contains("Kitchen renovation"));
    }

    @Test
    public void projectStatusIsChanged() throws Exception {
        JobOrderActivity jobOrder = openJobOrder("Kitchen renovation");
        tapItem(jobOrder, "In progress");
        JobOrderStatusChangingActivity changing = show(jobOrder);
        tapRow(changing, (ListView) changing.findViewById(R.id.job_order_status_changing_list_view), "Done");
        answer(true);
        assertTrue(changing.isFinishing());
        // The job order screen, refreshed from the server, shows the new status among its actions.
        back(jobOrder);
        String shown = items(jobOrder);
        assertTrue(shown, shown.contains("Mark as completed|\nDone|"));
    }
}
