/*
 * Adds images to the "Kitchen renovation" job order through its image adding screen, from the
 * camera or the gallery, uploads them with a description and checks that the server lists them
 * among the job order's files. openImageAdding opens the screen and stores the job order that
 * attachedFiles later returns to. A picture is fed in by answering the camera or gallery intent
 * with receiveResult, and settle then lets the screen process it. attachedFiles checks the upload
 * toast, leaves the adding screen and reads the files list. The last tests cover a long press
 * while the grid cells have no adapter position, a file with no MIME type, and an upload without
 * images.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.JobOrderFilesActivity;
import se.prinerex.android.prinerex.activity.JobOrderImageAddingActivity;
import se.prinerex.android.prinerex.adapter.ImagePickingRecyclerAdapter;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;

public class JobOrderImagesTest extends JobOrderTestCase {
    /** A 4×4 PNG. */
    private static final byte[] IMAGE = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGN40KAARwzEcQB8UhgB+mMZ0wAAAABJRU5ErkJggg==", 0);

    /**
     * Set by openImageAdding; attachedFiles needs it to return to the job order and open its
     * files.
     */
    private JobOrderActivity jobOrder;

    private JobOrderImageAddingActivity openImageAdding() throws Exception {
        jobOrder = openJobOrder("Kitchen renovation");
        tapItem(jobOrder, "Images");
        return show(jobOrder);
    }

    private static void upload(JobOrderImageAddingActivity adding) throws Exception {
        // Upload is a menu item of the adding screen; settle lets the upload finish before the
        // toast is read.
        shadowOf(adding).clickMenuItem(R.id.options_menu_job_order_image_adding_upload_images);
        settle();
    }

    /** Picks the image behind the Uri in the library that the adding screen opens, as the gallery answers. */
    private static ShadowActivity.IntentForResult chooseFromLibrary(JobOrderImageAddingActivity adding, Uri picked) throws Exception {
        // The indicator opens a popup whose "Choose from library" item starts the gallery for a
        // result.
        adding.findViewById(R.id.image_picking_image_picking_indicator_item_indicator_view).performClick();
        clickPopupItem("Choose from library");
        ShadowActivity.IntentForResult gallery = shadowOf(adding).getNextStartedActivityForResult();
        // The gallery's answer is simulated as RESULT_OK with the picked Uri as the intent data;
        // the started intent is returned so a test can check its action.
        shadowOf(adding).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        return gallery;
    }

    /** An image file of the app's own, as a content Uri of its provider. */
    private static Uri providedImage(JobOrderImageAddingActivity adding, String name) throws Exception {
        // Written into the app's root file directory so the provider, under the authority below,
        // can give a content Uri for it; getUriForFile throws for a file outside the provider's
        // configured paths.
        File image = new File(AmbiguousFile.getRootDirectory(adding), name);
        Files.write(image.toPath(), IMAGE);
        return FileProvider.getUriForFile(adding, "se.prinerex.android.prinerex.provider", image);
    }

    private static String latestToast() {
        // getLatestToast gives null when no toast has been shown, so this helper needs a toast to
        // exist.
        return rowText(ShadowToast.getLatestToast().getView());
    }

    @Test
    public void takenImageIsUploadedAndAttached() throws Exception {
        JobOrderImageAddingActivity adding = openImageAdding();
        adding.findViewById(R.id.image_picking_image_picking_indicator_item_indicator_view).performClick();
        clickPopupItem("Take photo");
        ShadowActivity.IntentForResult camera = shadowOf(adding).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera writes the photo to the file behind the Uri that it was given (through the
        // content resolver the stream needs java.io opened to Robolectric, so the file is written).
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is named after the last path segment of the camera's output Uri and placed in
        // the root directory, so that Uri must resolve there for the screen to find the photo.
        Files.write(new File(AmbiguousFile.getRootDirectory(adding), output.getLastPathSegment()).toPath(), IMAGE);
        // A camera answer carries no data here; the screen is expected to read the file it named,
        // so an empty Intent is enough.
        shadowOf(adding).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        settle();

        type(adding, R.id.job_order_image_adding_description_edit_text, "Cabinets mounted");
        upload(adding);
        String shown = attachedFiles(adding);
        assertTrue(shown, shown.contains("Cabinets mounted"));
    }

    @Test
    public void imageFromTheGalleryIsUploadedAndAttached() throws Exception {
        JobOrderImageAddingActivity adding = openImageAdding();
        // The gallery answers with a content Uri (here one of the app's own provider).
        ShadowActivity.IntentForResult gallery = chooseFromLibrary(adding, providedImage(adding, "gallery.png"));
        // ACTION_PICK is the gallery action the screen must start.
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        type(adding, R.id.job_order_image_adding_description_edit_text, "Old worktop");
        upload(adding);
        String shown = attachedFiles(adding);
        assertTrue(shown, shown.contains("Old worktop"));
    }

    @Test
    public void imageLongPressedBeforeTheGridIsLaidOutAgainIsIgnored() throws Exception {
        JobOrderImageAddingActivity adding = openImageAdding();
        chooseFromLibrary(adding, providedImage(adding, "pressed.png"));

        // A new list leaves the shown cells without an adapter position until the next layout pass.
        RecyclerView grid = adding.findViewById(R.id.image_picking_recycler_view);
        // The cast requires the grid's adapter to be an ImagePickingRecyclerAdapter.
        ImagePickingRecyclerAdapter adapter = (ImagePickingRecyclerAdapter) grid.getAdapter();
        // A copy holding the same images is enough: the content stays the same, only the list
        // object is new.
        adapter.setImages(new ArrayList<>(adapter.getImages()));
        // performLongClick returns false when no listener consumed the press; the press must be
        // ignored, and after settling the screen must still be open.
        assertFalse(adding.findViewById(R.id.image_picking_image_item_clickable_overlay_view).performLongClick());
        settle();
        assertFalse(adding.isFinishing());
    }

    @Test
    public void galleryImageWithoutAKnownTypeIsUploaded() throws Exception {
        JobOrderImageAddingActivity adding = openImageAdding();
        // A file whose name has no extension gives no MIME type.
        File image = new File(adding.getCacheDir(), "worktop");
        Files.write(image.toPath(), IMAGE);
        chooseFromLibrary(adding, Uri.fromFile(image));

        type(adding, R.id.job_order_image_adding_description_edit_text, "Worktop without type");
        upload(adding);
        String shown = attachedFiles(adding);
        assertTrue(shown, shown.contains("Worktop without type"));
    }

    /** Leaves the finished screen; the job order, fetched anew, lists its files (the uploaded images with their descriptions). */
    private String attachedFiles(JobOrderImageAddingActivity adding) throws Exception {
        // The upload toast must come first; leave then moves from the adding screen back to the
        // stored job order.
        assertTrue(latestToast(), latestToast().contains("uploaded"));
        leave(adding, jobOrder);
        // The leading space matches the files item by its plural ending whatever the count; a
        // single file reads "1 file", so the match needs the upload to have added at least one
        // more.
        tapItem(jobOrder, " files");
        JobOrderFilesActivity files = show(jobOrder);
        return rows((ListView) files.findViewById(R.id.job_order_files_list_view));
    }

    @Test
    public void nothingIsUploadedWithoutImages() throws Exception {
        JobOrderImageAddingActivity adding = openImageAdding();
        type(adding, R.id.job_order_image_adding_description_edit_text, "No picture");
        upload(adding);
        // Without an image, upload must keep the screen open, and the latest toast, which must
        // exist, must not mention an upload.
        assertFalse(adding.isFinishing());
        assertFalse(latestToast(), latestToast().contains("uploaded"));
    }
}
