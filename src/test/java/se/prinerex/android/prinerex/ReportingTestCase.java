/*
 * Helpers that drive the reporting screens the way a user does: find a list row by its visible
 * text, tap or long-press it, choose from dialogs, save, and hand a started screen's result back.
 * Every tap idles the main looper, so anything the click posted runs before the next step; helpers
 * that reach the server also call work. Navigation helpers chain press, next and work, so the
 * caller receives the next screen with its data loaded. MONTH and TODAY format DAY in English, so
 * they match row titles on the English UI.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListView;

import org.robolectric.shadows.ShadowActivity;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.RootActivity;

/** Ways through the reporting screens that the reporting tests share. */
public abstract class ReportingTestCase extends AppTestCase {

    /** The words of one row of a list, as the user sees it. */
    protected static String rowText(ListView list, int position) {
        // getView with a null convertView builds a fresh row, so the text reflects the adapter's
        // current data rather than a recycled view.
        return Shown.text(list.getAdapter().getView(position, null, list));
    }

    protected static String rowsText(ListView list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            builder.append(i).append(": ").append(rowText(list, i).replace('\n', '|')).append('\n');
        return builder.toString();
    }

    /**
     * Returns the first row whose text contains the string, so a short text can match an earlier
     * row than intended.
     */
    protected static int rowWith(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (rowText(list, i).contains(text))
                return i;
        fail("no row shows \"" + text + "\":\n" + rowsText(list));
        // Never reached because fail throws; the return only satisfies the compiler.
        return -1;
    }

    /** Taps the row of the list that shows the text. */
    protected static void press(Activity activity, int listID, String text) {
        ListView list = activity.findViewById(listID);
        int position = rowWith(list, text);
        // Passes the position and the adapter's item id, so the list's click listener receives the
        // same arguments as on a real tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void longPress(Activity activity, int listID, String text) {
        ListView list = activity.findViewById(listID);
        int position = rowWith(list, text);
        // The listener is called directly; if the list has no long-click listener, this throws a
        // NullPointerException.
        AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
        listener.onItemLongClick(list, list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job orders tab → the job order's screen. */
    protected static JobOrderActivity openJobOrder(RootActivity root, String name) throws Exception {
        press(root, R.id.job_orders_list_view, name);
        JobOrderActivity jobOrder = next(root);
        work();
        return jobOrder;
    }

    /** Profile tab → the organization's row, then back to the Job orders tab. */
    protected static void switchOrganization(RootActivity root, String name) throws Exception {
        root.findViewById(R.id.menu_bottom_navigation_profile_item).performClick();
        work();
        press(root, R.id.profile_list_view, name);
        work();
        // Ends on the Job orders tab, so callers can press job orders straight away.
        showJobOrders(root);
    }

    /** Profile tab → this month → the day: the day's reports as the server holds them. */
    protected static Activity openDay(RootActivity root, String monthTitle, String dayTitle) throws Exception {
        root.findViewById(R.id.menu_bottom_navigation_profile_item).performClick();
        work();
        press(root, R.id.profile_list_view, monthTitle);
        Activity month = next(root);
        work();
        press(month, R.id.summarized_reports_list_view, dayTitle);
        Activity day = next(month);
        work();
        return day;
    }

    /**
     * Full English month name followed by the four-digit year, matching the month rows of the
     * profile tab.
     */
    protected static final String MONTH = DAY.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
    protected static final String TODAY = DAY.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH));

    /** Taps the view, then picks the row that shows the text on the picker it opened. */
    protected static void pick(Activity activity, int viewID, int pickerListID, String text) throws Exception {
        activity.findViewById(viewID).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click starts the picker screen; next returns it, and work loads its rows before
        // pressing.
        Activity picker = next(activity);
        work();
        press(picker, pickerListID, text);
        // Robolectric does not deliver activity results by itself, so the picker's result is
        // passed back by hand.
        returnResult(activity, picker);
    }

    protected static void confirm() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Screens use both AppCompat and framework alert dialogs; any other dialog type fails the
        // cast, and no dialog at all throws a NullPointerException.
        if (dialog instanceof androidx.appcompat.app.AlertDialog)
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        else
            ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item that shows the text on the selection dialog shown last. */
    protected static void choose(String text) {
        ListView list = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared through String.valueOf with U+FEFF removed, so the item's
            // toString must contain the visible words.
            String item = String.valueOf(list.getAdapter().getItem(i)).replace("\uFEFF", "");
            if (item.contains(text)) {
                // The click passes a null view and uses the position as the id.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            items.append(item).append('|');
        }
        fail("no item \"" + text + "\": " + items);
    }

    protected static void save(Activity activity) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.options_menu_save);
        work();
    }

    /** Hands the result of the screen that `from` started for a result back to it. */
    protected static void returnResult(Activity from, Activity started) {
        ShadowActivity shadow = shadowOf(started);
        // Taking the pending request gives back the same intent that was started, so receiveResult
        // can match it to the caller's request.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
