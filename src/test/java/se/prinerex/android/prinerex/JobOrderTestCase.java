package se.prinerex.android.prinerex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.RootActivity;

/** Signs in and opens a job order of a working day (ReportingTestCase.DAY) from the Job orders tab, as the user does. */
public abstract class JobOrderTestCase extends AppTestCase {
    protected RootActivity root;

    @org.junit.Before
    public void forgetPausedScreens() {
        PAUSED.clear();
    }

    protected JobOrderActivity openJobOrder(String name) throws Exception {
        root = signInOnDay("anna@example.com", "anna-secret");
        tapRow(root, (ListView) root.findViewById(R.id.job_orders_list_view), name);
        return show(root);
    }

    /**
     * Builds the screen that the given one started last, as next() does, and lets its window
     * count as shown: Robolectric's window manager leaves a new window's app visibility off (so
     * the window visibility is GONE), and the loading layout runs its callbacks only in a shown
     * window. Only the flag is set, so Robolectric still draws nothing.
     */
    protected static <T extends Activity> T show(Activity from) throws Exception {
        // As on a device, the screen underneath is paused while the new one is in front.
        if (PAUSED.add(from))
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(from);
        T activity = next(from);
        Object attachInfo = ReflectionHelpers.getField(activity.getWindow().getDecorView(), "mAttachInfo");
        ReflectionHelpers.setField(attachInfo, "mWindowVisibility", View.VISIBLE);
        settle();
        return activity;
    }

    /** Lets the given time pass (delayed refreshes start), then runs the work queued meanwhile. */
    protected static void later(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        work();
    }

    /** Runs queued work while the screens' animations (400 ms) and delayed starts pass. */
    protected static void settle() throws Exception {
        work();
        for (int i = 0; i < 3; i++)
            later(500);
    }

    /** Answers the question dialog shown last. */
    protected static void answer(boolean yes) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
    }

    /** Taps the first row of the list whose texts contain the given one. */
    protected static void tapRow(Activity activity, ListView list, String text) {
        assertNotNull(list);
        ListAdapter adapter = list.getAdapter();
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            String row = rowText(adapter.getView(i, null, list));
            seen.append(i).append(": ").append(row.replace('\n', '|')).append('\n');
            if (row.contains(text)) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                return;
            }
        }
        fail("no row with \"" + text + "\" in\n" + seen);
    }

    /** Goes back to a screen that a newer one covered: it resumes. */
    protected static void back(Activity activity) throws Exception {
        if (PAUSED.remove(activity))
            {
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
            // performResume goes on to resume the fragments, which onResume alone does not.
            ReflectionHelpers.callInstanceMethod(activity, "onPostResume");
        }
        settle();
    }

    /**
     * Leaves a finished screen as a device does: it pauses before the one underneath resumes, so
     * the two never share the job order's refreshing (a shared refresh would not post again).
     */
    protected static void leave(Activity finished, Activity underneath) throws Exception {
        assertTrue(finished.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(finished);
        back(underneath);
    }

    /** Screens paused by a newer one in front (identity, as activities are). */
    private static final Set<Activity> PAUSED = Collections.newSetFromMap(new IdentityHashMap<>());

    /** Taps a row of the job order screen, going back to it first. */
    protected static void tapItem(JobOrderActivity jobOrder, String text) throws Exception {
        back(jobOrder);
        tapRow(jobOrder, (ListView) jobOrder.findViewById(R.id.job_order_list_view), text);
    }

    /** The texts of every row of the list, one row a line. */
    protected static String rows(ListView list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            builder.append(rowText(list.getAdapter().getView(i, null, list)).replace('\n', '|')).append('\n');
        return builder.toString();
    }

    protected static String rowText(View view) {
        StringBuilder builder = new StringBuilder();
        collectRow(view, builder);
        return builder.toString().replace("\uFEFF", "");
    }

    private static void collectRow(View view, StringBuilder builder) {
        if (view == null || view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText() != null)
            builder.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectRow(((ViewGroup) view).getChildAt(i), builder);
    }

    /** Taps the item of the shown popup menu (androidx's, shown in a popup window) with the given title. */
    protected static void clickPopupItem(String title) throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        tapRow(null, items, title);
        settle();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView)
            return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null)
                    return list;
            }
        return null;
    }
}
