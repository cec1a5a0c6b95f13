/*
 * Drives the signed-in app through the Messages tab and checks how the server's unread state shows
 * on screen: the "Messages (n)" label, the important-notice indicator and the notice list. Each
 * test restarts the server so that both seeded unread notices are unread again. The helper open
 * finds a notice row by its subject and brings up the screen the tap starts. The helper back
 * finishes that screen and hands its result to the root activity, after which the label is read
 * again from the shown text.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import se.prinerex.android.prinerex.activity.NoticeActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.data.model.Notice;

/** The Messages tab, a notice opened from it, the unread counts and the important-notice indicator. */
public class NoticesTest extends AppTestCase {
    /**
     * This is the indicator's text as it appears in shownText, so its absence means no unread
     * important notice is left.
     */
    private static final String INDICATOR = "Unread important message";

    /** Reading a notice's page marks it read on the server, so each test starts from the seed. */
    @Before
    public void startFromTheSeed() throws Exception {
        // Stopping before starting drops notices that an earlier test marked read; without it,
        // each test's counts would depend on the order the tests run in.
        stopServer();
        startServer();
    }

    @Test
    public void readingNoticesLowersTheUnreadCountsAndEndsTheIndicator() throws Exception {
        // As the next checks require, the seeded account starts with two unread notices, at least
        // one of them important.
        RootActivity root = signIn("anna@example.com", "anna-secret");
        String shown = shownText(root);
        assertTrue(shown, shown.contains("Messages (2)"));
        assertTrue(shown, shown.contains(INDICATOR));

        root.findViewById(R.id.menu_bottom_navigation_messages_item).performClick();
        work();
        shown = shownText(root);
        assertTrue(shown, shown.contains("Safety meeting on Friday"));
        assertTrue(shown, shown.contains("New expense routine"));
        assertTrue(shown, shown.contains("Remember to complete this week's reporting."));

        // Opening a notice and coming back lowers the count by one, here from 2 to 1.
        NoticeActivity notice = open(root, "New expense routine");
        assertEquals("New expense routine", notice.getSupportActionBar().getTitle().toString());
        back(root, notice);
        assertTrue(shownText(root), shownText(root).contains("Messages (1)"));

        // Once the second notice is read, the label must no longer read "(1)"; only the plain
        // "Messages" text is required.
        back(root, open(root, "Safety meeting on Friday"));
        shown = shownText(root);
        assertFalse(shown, shown.contains("Messages (1)"));
        assertTrue(shown, shown.contains("Messages"));

        // Switching to Job orders shows its order, confirming the tab changed, and the indicator
        // must be gone once both notices are read.
        showJobOrders(root);
        shown = shownText(root);
        assertTrue(shown, shown.contains("Kitchen renovation"));
        assertFalse(shown, shown.contains(INDICATOR));
    }

    @Test
    public void readNoticeStaysReadAfterTheAccountRefreshAndARelaunch() throws Exception {
        RootActivity root = signIn("anna@example.com", "anna-secret");
        root.findViewById(R.id.menu_bottom_navigation_messages_item).performClick();
        work();
        NoticeActivity notice = open(root, "Safety meeting on Friday");
        // Robolectric loads no page: the test loads it as the web view does, then reports it loaded.
        WebView page = notice.findViewById(R.id.notice_web_view);
        // This is the URL the notice screen asked the web view to load; fetching it from the test
        // server is what marks the notice read there.
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(load(url, null).contains("Safety meeting on Friday at 07:00."));
        // Calling onPageFinished by hand runs the app's own page-loaded handling, which a real
        // page load would have triggered.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        work();
        back(root, notice);
        assertTrue(shownText(root), shownText(root).contains("Messages (1)"));

        // A fresh launch must still show a count of 1 and no indicator, so the read state has to
        // survive outside the first activity.
        Activity relaunched = launch();
        work();
        String shown = shownText(relaunched);
        assertTrue(shown, shown.contains("Messages (1)"));
        assertFalse(shown, shown.contains(INDICATOR));
    }

    @Test
    public void indicatorLeadsToTheMessagesTab() throws Exception {
        RootActivity root = signIn("anna@example.com", "anna-secret");
        ((ViewGroup) root.findViewById(R.id.root_unread_important_notices_indicating_fragment_container)).getChildAt(0).performClick();
        work();
        String shown = shownText(root);
        assertTrue(shown, shown.contains("Safety meeting on Friday"));
    }

    /** Taps the row of the notice with the given subject and shows the notice screen it starts. */
    private static NoticeActivity open(RootActivity root, String subject) throws Exception {
        // Rows are matched on the adapter's Notice items by their subject; items of other types
        // are skipped.
        ListView list = root.findViewById(R.id.notices_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof Notice && subject.equals(((Notice) item).getSubject())) {
                // The child view at index i, the position and the adapter's item id are passed on,
                // as a real tap would pass them.
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                // next returns the screen that the tap started from root.
                NoticeActivity notice = next(root);
                work();
                return notice;
            }
        }
        // Putting the shown text in the message makes a missing subject easy to diagnose.
        throw new AssertionError("no row for " + subject + " in\n" + shownText(root));
    }

    /** Leaves the notice screen with its result, as the back button does. */
    private static void back(RootActivity root, NoticeActivity notice) throws Exception {
        // onBackPressed must finish the notice screen, as asserted below; its result code and
        // intent are then read from its shadow.
        notice.onBackPressed();
        ShadowActivity shadow = shadowOf(notice);
        assertTrue(notice.isFinishing());
        // The root started the notice screen for a result, so that request's intent is what
        // receiveResult is paired with.
        ShadowActivity.IntentForResult request = shadowOf(root).getNextStartedActivityForResult();
        shadowOf(root).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        // Advancing the main looper by two seconds of virtual time lets delayed main-thread work
        // that was posted on return run before work() and the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        work();
    }
}
