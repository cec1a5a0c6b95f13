/*
 * Drives outlay creation, editing and deletion end to end against the test server. imageStrip
 * forces a layout of the photo strip so that its cells exist. takePhoto taps the strip's last
 * cell, picks the camera in the popup and writes a JPEG where the camera intent points.
 * choosePopupItem finds a popup entry by its text. openOutlays, outlayRows and edit reach the
 * outlay list through the Job orders tab's Outlays action. Results are checked both on screen and
 * through a direct server call.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.fragment.ImagePickingFragment;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;

/** Outlays (receipts) with a photo, from the job order's screen and the Outlays action of the Job orders tab. */
public class OutlayTest extends ReportingTestCase {

    private static RecyclerView imageStrip(Activity activity) {
        RecyclerView strip = activity.findViewById(R.id.image_picking_recycler_view);
        // Robolectric runs no layout pass by itself, and a RecyclerView creates no child views
        // until it is measured and laid out, so the strip is forced to 1000 by 200 pixels; without
        // this, getChildAt would return null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 200);
        return strip;
    }

    /** Picks the item that shows the text on the popup menu shown last. */
    private static void choosePopupItem(String text) {
        // The latest popup's content view is searched with find for its ListView, so it does not
        // matter whether the list is the content view itself or nested inside it.
        ListView items = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched with contains on their string form, and the first match wins, so
            // "Take photo" also matches any longer text that includes it.
            if (String.valueOf(items.getAdapter().getItem(i)).contains(text)) {
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            // Entries that don't match are collected, each followed by '|', so the failure message
            // lists what the popup offered.
            shown.append(items.getAdapter().getItem(i)).append('|');
        }
        fail("no item \"" + text + "\": " + shown);
    }

    /**
     * This is a depth-first search: it returns the view itself if it has the type, otherwise the
     * first match among its descendants in child order, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Taps the add-image cell, chooses the camera, and writes a photo where the app asked the camera to. */
    private static void takePhoto(Activity activity) throws Exception {
        RecyclerView strip = imageStrip(activity);
        // The add-image cell is the strip's last child, and its indicator view is the one that
        // takes the tap.
        strip.getChildAt(strip.getChildCount() - 1).findViewById(R.id.image_picking_image_picking_indicator_item_indicator_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choosePopupItem("Take photo");
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // EXTRA_OUTPUT is the Uri where the app wants the photo; its last path segment is reused
        // under AmbiguousFile's root directory so the app finds the file when the result arrives.
        Uri target = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // An 8 by 8 RGB image is enough to make a real JPEG file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(AmbiguousFile.getRootDirectory(activity), target.getLastPathSegment()));
        // RESULT_OK with no data intent matches a camera that has written its picture to
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<AmbiguousFile> images(Activity activity) {
        // The picked images are read from the ImagePickingFragment in the outlay screen's
        // container rather than from the strip's views.
        return ((ImagePickingFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.outlay_manipulating_image_picking_fragment_container)).getImages();
    }

    private static Activity openOutlays(RootActivity root) throws Exception {
        showJobOrders(root);
        press(root, R.id.job_orders_list_view, "Outlays");
        Activity outlays = next(root);
        work();
        return outlays;
    }

    private static String outlayRows(RootActivity root) throws Exception {
        // Each call opens a new outlay list, so the rows reflect what the server holds after the
        // last save.
        return rowsText(openOutlays(root).findViewById(R.id.action_list_view_list_view));
    }

    private static Activity edit(RootActivity root, String row) throws Exception {
        Activity outlays = openOutlays(root);
        // The row is chosen by its text, which here is the outlay's description.
        press(outlays, R.id.action_list_view_list_view, row);
        Activity editor = next(outlays);
        work();
        return editor;
    }

    @Test
    public void reportOutlayWithPhotoThenEditAndDeleteIt() throws Exception {
        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        JobOrderActivity jobOrder = openJobOrder(root, "Kitchen renovation");
        press(jobOrder, R.id.job_order_list_view, "Outlay");
        Activity creator = next(jobOrder);
        work();
        takePhoto(creator);
        type(creator, R.id.outlay_manipulating_place_of_purchase_edit_text, "Hardware store");
        type(creator, R.id.outlay_manipulating_price_edit_text, "99.50");
        type(creator, R.id.outlay_manipulating_vat_edit_text, "19.90");
        type(creator, R.id.outlay_manipulating_description_edit_text, "Hinges");
        save(creator);
        assertTrue(shownText(creator), creator.isFinishing());
        // The values typed as "99.50" and "19.90" are stored as JSON numbers, so the server answer
        // reads 99.5 and 19.9.
        String stored = ProfileTestCase.serverCall("anna@example.com", "anna-secret", "GET", "outlays", null);
        assertTrue(stored, stored.contains("\"price\":99.5,") && stored.contains("\"vat\":19.9,"));
        String rows = outlayRows(root);
        // The list shows the stored 99.5 with currency and two decimals, as "SEK99.50".
        assertTrue(rows, rows.contains("SEK99.50"));

        Activity editor = edit(root, "Hinges");
        assertEquals(1, images(editor).size());
        // The stored photo's URL must answer 200 with a JPEG, which shows the upload reached the
        // server.
        HttpURLConnection photo = (HttpURLConnection) new URL(images(editor).get(0).getURL()).openConnection();
        assertEquals(200, photo.getResponseCode());
        assertEquals("image/jpeg", photo.getContentType());
        photo.disconnect();
        type(editor, R.id.outlay_manipulating_description_edit_text, "Door hinges");
        // Long-pressing the first image's overlay opens its popup, whose "Remove picture" entry
        // drops the image before the save.
        imageStrip(editor).getChildAt(0).findViewById(R.id.image_picking_image_item_clickable_overlay_view).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        choosePopupItem("Remove picture");
        save(editor);
        assertTrue(shownText(editor), editor.isFinishing());

        editor = edit(root, "Door hinges");
        // Reopened after that save, the outlay has no image.
        assertEquals(0, images(editor).size());
        editor.findViewById(R.id.outlay_manipulating_delete_button).performClick();
        // Delete asks for confirmation, and confirm accepts it.
        confirm();
        work();
        assertTrue(editor.isFinishing());
        rows = outlayRows(root);
        assertFalse(rows, rows.contains("hinges"));
    }

    @Test
    public void outlayWithoutPriceOrWithVATAbovePriceIsRefused() throws Exception {
        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        Activity outlays = openOutlays(root);
        // This second entry point is the outlay list's own create item instead of the job order's
        // screen.
        outlays.findViewById(R.id.outlays_create_default_outlay_item).performClick();
        Activity creator = next(outlays);
        work();
        type(creator, R.id.outlay_manipulating_description_edit_text, "Paint");
        save(creator);
        // With only a description filled in, save is refused: the screen stays open and a toast
        // asks for a price.
        assertFalse(creator.isFinishing());
        assertTrue(Shown.toast(), Shown.toast().contains("Enter a price"));
        // A VAT of 20 on a price of 10 is refused with a toast of its own.
        type(creator, R.id.outlay_manipulating_price_edit_text, "10");
        type(creator, R.id.outlay_manipulating_vat_edit_text, "20");
        save(creator);
        assertFalse(creator.isFinishing());
        assertTrue(Shown.toast(), Shown.toast().contains("VAT cannot be greater"));
        // Neither refused save may have left an outlay on the server.
        String rows = outlayRows(root);
        assertFalse(rows, rows.contains("Paint"));
    }
}
