/*
 * Drives the unread and unread-important notice counts that IRemoteContext keeps after sign-in,
 * and counts the change events posted for each. counts checks both values and both event tallies
 * in one call, starting from 2 unread and 1 important after sign-in. The root's menu label is also
 * checked to follow the unread count.
 */
package se.prinerex.android.prinerex.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.otto.Subscribe;

import org.junit.Test;

import se.prinerex.android.prinerex.AppTestCase;
import se.prinerex.android.prinerex.Components;
import se.prinerex.android.prinerex.activity.RootActivity;

/**
 * The unread notice counts that DefaultRemoteContext keeps for the signed-in user: they never go
 * below zero, and each count's event is posted only when that count changes.
 */
public class UnreadNoticeCountsTest extends AppTestCase {

    public static class Events {
        int unread;
        int important;

        @Subscribe
        public void on(UnreadNoticeCountChangedEvent event) {
            unread++;
        }

        @Subscribe
        public void on(UnreadImportantNoticeCountChangedEvent event) {
            important++;
        }
    }

    private Events events;
    private IRemoteContext context;

    /**
     * Parameters are the expected unread count, the important count, and how many change events of
     * each kind were seen since subscribing.
     */
    private void counts(int unread, int important, int unreadEvents, int importantEvents) {
        INoticeData data = context.getNoticeData();
        assertEquals("unread", unread, data.getUnreadNoticeCount());
        assertEquals("important", important, data.getUnreadImportantNoticeCount());
        assertEquals("unread events", unreadEvents, events.unread);
        assertEquals("important events", importantEvents, events.important);
    }

    @Test
    public void countsStopAtZeroAndAreAnnouncedOnlyWhenTheyChange() throws Exception {
        RootActivity root = signIn("anna@example.com", "anna-secret");
        context = Components.get(IRemoteContext.class);
        events = Components.subscribe(new Events());
        counts(2, 1, 0, 0);

        // A decrement marked important lowers both counts, from 2 and 1 to 1 and 0, and posts one
        // event of each kind.
        context.decrementUnreadNoticeCount(true);
        counts(1, 0, 1, 1);
        // The unread count drops to 0 and posts again. The important count is already 0, so it
        // stays there and posts nothing.
        context.decrementUnreadNoticeCount(true);
        counts(0, 0, 2, 1);
        // A decrement at zero and an update to the same zeros change nothing, so no event is
        // posted.
        context.decrementUnreadNoticeCount(false);
        context.updateUnreadNoticeCount(0, 0);
        counts(0, 0, 2, 1);
        String shown = shownText(root);
        // With zero unread, the label reads "Messages" with no count in parentheses.
        assertTrue(shown, shown.contains("Messages\n") && !shown.contains("Messages ("));

        // A plain increment raises only the unread count. The later update to 1 and 1 changes only
        // the important count, so only its event is posted.
        context.incrementUnreadNoticeCount(false);
        counts(1, 0, 3, 1);
        context.updateUnreadNoticeCount(1, 1);
        counts(1, 1, 3, 2);
        assertTrue(shownText(root), shownText(root).contains("Messages (1)"));
    }
}
