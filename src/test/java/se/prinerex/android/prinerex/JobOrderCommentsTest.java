/*
 * Drives the internal comments screen of the "Kitchen renovation" job order: sending, editing and
 * deleting comments, and checking the list both as shown and after reopening the screen from the
 * job order. openComments must run first in each test, because it stores the job order that
 * reopenComments and reopenedComments tap again. send types the text, clicks send and settles
 * before any assertion. commentRows reads the list through the shared rows helper, and
 * pressCommentAction finds a shown row by its text to open that comment's popup.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import se.prinerex.android.prinerex.activity.InternalCommentEditingActivity;
import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.JobOrderInternalCommentsActivity;

public class JobOrderCommentsTest extends JobOrderTestCase {
    /**
     * Set by openComments and reused by reopenComments; it is null until openComments runs, so the
     * reopen helpers need that call first in the same test.
     */
    private JobOrderActivity jobOrder;

    private JobOrderInternalCommentsActivity openComments() throws Exception {
        jobOrder = openJobOrder("Kitchen renovation");
        tapItem(jobOrder, "Internal comments");
        return show(jobOrder);
    }

    private void send(JobOrderInternalCommentsActivity comments, String text) throws Exception {
        type(comments, R.id.job_order_internal_comments_comment_edit_text, text);
        comments.findViewById(R.id.job_order_internal_comments_send_button).performClick();
        // Settles after the click so the answer to the send has reached the screen before the test
        // reads the edit text or the list.
        settle();
    }

    /** Opens the comments screen anew from the job order, so the list comes from the server. */
    private JobOrderInternalCommentsActivity reopenComments() throws Exception {
        tapItem(jobOrder, "Internal comments");
        return show(jobOrder);
    }

    private String reopenedComments() throws Exception {
        return commentRows(reopenComments());
    }

    private static String commentRows(JobOrderInternalCommentsActivity comments) {
        return rows((ListView) comments.findViewById(R.id.job_order_internal_comments_list_view));
    }

    @Test
    public void addedCommentIsStoredAndListed() throws Exception {
        JobOrderInternalCommentsActivity comments = openComments();
        send(comments, "Cabinets arrive on Monday");

        // An emptied edit text shows the send went through; the next two checks separate the row
        // added on screen from the list fetched again.
        assertEquals("", ((android.widget.EditText) comments.findViewById(R.id.job_order_internal_comments_comment_edit_text)).getText().toString());
        assertTrue(commentRows(comments), commentRows(comments).contains("Cabinets arrive on Monday"));
        assertTrue(reopenedComments().contains("Cabinets arrive on Monday"));
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        JobOrderInternalCommentsActivity comments = openComments();
        send(comments, "   ");

        // A blank text must produce no toast at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // Checks that the reopened list holds no cell made only of the three spaces, taking rows
        // to end each cell with a bar, as the other checks here read it.
        assertFalse(reopenedComments().contains("|   |"));
    }

    @Test
    public void commentIsEditedThenDeleted() throws Exception {
        JobOrderInternalCommentsActivity comments = openComments();
        send(comments, "Old text");

        pressCommentAction(comments, "Old text");
        clickPopupItem("Edit");
        // The edit screen is started from the comments screen, so show reads it from there rather
        // than from the job order.
        InternalCommentEditingActivity editing = show(comments);
        type(editing, R.id.internal_comment_editing_comment_edit_text, "New text");
        shadowOf(editing).clickMenuItem(R.id.options_menu_save);
        settle();
        assertTrue(editing.isFinishing());
        comments = reopenComments();
        String shown = commentRows(comments);
        assertTrue(shown, shown.contains("New text"));
        assertFalse(shown, shown.contains("Old text"));

        pressCommentAction(comments, "New text");
        clickPopupItem("Delete");
        // Confirms the delete question; the first check shows the row is gone from the current
        // list without reopening, the second that the reopened list lacks it too.
        answer(true);
        assertFalse(commentRows(comments).contains("New text"));
        assertFalse(reopenedComments().contains("New text"));
    }

    /** Presses the action button of the shown comment with the given text. */
    private static void pressCommentAction(JobOrderInternalCommentsActivity comments, String text) {
        ListView list = comments.findViewById(R.id.job_order_internal_comments_list_view);
        // Only child views are scanned, that is the rows the ListView has laid out, so a comment
        // scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.internal_comment_item_action_button);
            // Rows without a visible action button are passed over even when their text matches;
            // the first visible match is clicked and the search stops.
            if (button != null && button.getVisibility() == View.VISIBLE && rowText(list.getChildAt(i)).contains(text)) {
                button.performClick();
                return;
            }
        }
        // Reached when no laid-out row matched; the message lists every row to show what was on
        // screen.
        throw new AssertionError("no own comment \"" + text + "\" in\n" + commentRows(comments));
    }
}
