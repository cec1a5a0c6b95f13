/*
 * Checks that tapping another organization membership on the profile tab switches the data the app
 * shows. The profile loses the sections that organization lacks, and the Job orders tab shows its
 * order and time figure.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.remote.organization.IOrganizationMembership;

/** A user with two memberships switches the active organization on the profile tab. */
public class OrganizationChangingTest extends ProfileTestCase {

    @Test
    public void tappingTheOtherMembershipShowsThatOrganizationsData() throws Exception {
        // This user holds two memberships, and the one active after sign-in shows a Competences
        // section, which serves as the baseline.
        RootActivity root = openProfile("bo@example.com", "bo-secret");
        String before = shownText(root);
        assertTrue(before, before.contains("Competences"));

        // The row is found through its membership item's name, so the test does not depend on the
        // order of the rows.
        tapRow(root, R.id.profile_list_view, item -> item instanceof IOrganizationMembership
                && ((IOrganizationMembership) item).getName().equals("Harbor Electric"));

        // Harbor Electric keeps no competences and no time bank.
        String after = shownText(root);
        assertFalse(after, after.contains("Competences"));
        assertFalse(after, after.contains("Time bank"));
        // After the switch, the Job orders tab must show the other organization's order together
        // with its time text.
        showJobOrders(root);
        String jobOrders = shownText(root);
        assertTrue(jobOrders, jobOrders.contains("of 7 h 30 min"));
        assertTrue(jobOrders, jobOrders.contains("Switchboard upgrade"));
    }
}
