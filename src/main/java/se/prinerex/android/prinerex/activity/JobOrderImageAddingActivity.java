/*
 * Lets the user pick images for a job order, add a comment, and upload them. The activity finishes
 * with RESULT_OK once the upload completes. An ImagePickingFragment in the container holds the
 * picked images and reports changes through the listener callbacks, which keep imageCount and the
 * plural hint in step. The upload menu item builds an AmbiguousFileCollection with a size-aware
 * processor and a follow-up request that carries the job order ID and the comment. It stores the
 * collection and passes it to the file uploader behind a loading layout. Bus events for that
 * collection either finish the activity or show an error with a retry option.
 */
package se.prinerex.android.prinerex.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.fragment.ImagePickingFragment;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;
import se.prinerex.android.prinerex.task.file.AmbiguousFileCollection;
import se.prinerex.android.prinerex.task.file.FileCollectionUploadFailedEvent;
import se.prinerex.android.prinerex.task.file.FileCollectionUploadedEvent;
import se.prinerex.android.prinerex.task.file.IFileUploader;
import se.prinerex.android.prinerex.task.file.SizeAwareImageFileProcessor;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.JobOrderImageAddingDescriber;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class JobOrderImageAddingActivity extends AbstractActivity implements ImagePickingFragment.IImagePickingListener {

    /**
     * Callers must supply a JobOrderDescriptor under this key, or onCreate throws.
     */
    public static final String JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "jobOrderDescriptor";

    @Inject IRequestFactory requestFactory;
    @Inject IFileUploader fileUploader;

    private LoadingLayout loadingLayout;
    private EditText descriptionEditText;

    private JobOrderDescriptor jobOrderDescriptor;

    /**
     * Last image count seen from the fragment. It starts at 0 even though the hint below is first
     * built for 1.
     */
    private int imageCount;

    /**
     * Non-null from the moment an upload starts until finishedImageUploading runs. It blocks a
     * second upload and is the object used to match upload events.
     */
    private AmbiguousFileCollection uploadingImageCollection;

    // ********** Life cycle **********

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_job_order_image_adding);

        // Find views
        loadingLayout = findViewById(R.id.job_order_image_adding_loading_layout);
        loadingLayout.setLucalization(l);

        TextView imageSectionTitleTextView = findViewById(R.id.job_order_image_adding_image_section_title_text_view);
        imageSectionTitleTextView.setText(l.s(L.jobOrderImageAdding_addImages_section));

        TextView descriptionSectionTitleTextView = findViewById(R.id.job_order_image_adding_description_section_title_text_view);
        descriptionSectionTitleTextView.setText(l.s(L.jobOrderImageAdding_comment_section));

        descriptionEditText = findViewById(R.id.job_order_image_adding_description_edit_text);
        // Picking a first image gives a count of 1, which differs from the initial 0, so the hint
        // is rebuilt for 1. The wording stays the same.
        descriptionEditText.setHint(l.p(L.jobOrderImageAdding_comment_placeholder_plural, 1));

        setupActionBar(L.jobOrderImageAdding_title);

        // Unpack intent
        jobOrderDescriptor = getIntent().getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
        if (jobOrderDescriptor == null) {
            throw new IllegalArgumentException("Found no job order descriptor for" +
                    " the JOB_ORDER_DESCRIPTOR_EXTRA_KEY (" + JOB_ORDER_DESCRIPTOR_EXTRA_KEY + ")");
        }

        // Initialize
        if (!hasAddedInitialFragment(R.id.job_order_image_adding_image_picking_fragment_container)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.job_order_image_adding_image_picking_fragment_container,
                    ImagePickingFragment.newInstance(null, false));
            transaction.commitNow();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu_job_order_image_adding, menu);

        MenuItem uploadImagesItem = menu.findItem(R.id.options_menu_job_order_image_adding_upload_images);
        uploadImagesItem.setTitle(l.s(L.action_upload));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.options_menu_job_order_image_adding_upload_images) {
            uploadImages();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If an upload was started and its collection now reports being fully uploaded, the
        // activity finishes here rather than waiting for an event.
        if (uploadingImageCollection != null) {
            if (uploadingImageCollection.isFullyUploaded()) {
                finishedImageUploading();
            }
        }
    }

    // ********** Image adding responding **********

    @Override
    public void pickedImage(ImagePickingFragment fragment, AmbiguousFile imageFile) {
        processImageChange(fragment);
    }

    @Override
    public void removedImage(ImagePickingFragment fragment, AmbiguousFile imageFile) {
        processImageChange(fragment);
    }

    private void processImageChange(ImagePickingFragment fragment) {
        // A null image list counts as 0. When the count is unchanged, the hint is left alone.
        int currentImageCount = CollectionUtilities.nullSafeSize(fragment.getImages());
        if (imageCount == currentImageCount) {
            return;
        }
        imageCount = currentImageCount;
        descriptionEditText.setHint(l.p(L.jobOrderImageAdding_comment_placeholder_plural, imageCount));
    }

    // ********** Logic **********

    private void uploadImages() {
        // Ignores the menu action while an upload is already under way.
        if (uploadingImageCollection != null) {
            return;
        }

        ImagePickingFragment imagePickingFragment = getImagePickingFragment();
        if (imagePickingFragment == null) {
            return;
        }

        Focuser.relinquishFocus(descriptionEditText);

        List<AmbiguousFile> images = imagePickingFragment.getImages();
        // With no images, only a toast is shown. No collection is stored, so the user can try
        // again.
        if (!CollectionUtilities.hasContent(images)) {
            notifyMissingImages();
            return;
        }

        String description = ViewUtilities.extractString(descriptionEditText);

        AmbiguousFileCollection imageCollection = new AmbiguousFileCollection(images);
        imageCollection.setProcessor(new SizeAwareImageFileProcessor());
        // The follow-up request is built now, with the comment as it reads at this moment. Later
        // edits do not affect it.
        imageCollection.setPostUploadRequest(requestFactory.createJobOrderImageAddingRequest(jobOrderDescriptor.getJobOrderID(), description));
        // Stored before loading starts, so the event handlers and onResume can recognise the
        // collection.
        uploadingImageCollection = imageCollection;

        loadingLayout.setLoadingDescriber(new JobOrderImageAddingDescriber(imageCount));
        loadingLayout.load(true, new Runnable() {

            @Override
            public void run() {
                // Reads the field rather than a local variable, so it uploads whatever collection
                // is stored when the runnable runs.
                fileUploader.uploadFiles(uploadingImageCollection);
            }

        });
    }

    private ImagePickingFragment getImagePickingFragment() {
        return getFragment(R.id.job_order_image_adding_image_picking_fragment_container, ImagePickingFragment.class);
    }

    private void notifyMissingImages() {
        Toast toast = ToastFactory.createToast(this, l.s(L.jobOrderImageAdding_validation_noImages));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    // ********** Event handling **********

    @Subscribe
    public void onFileCollectionUploadedEvent(FileCollectionUploadedEvent event) {
        // Events for any other collection are ignored.
        if (!event.isEventForFileCollection(uploadingImageCollection)) {
            return;
        }
        finishedImageUploading();
    }

    @Subscribe
    public void onFileCollectionUploadFailedEvent(FileCollectionUploadFailedEvent event) {
        if (!event.isEventForFileCollection(uploadingImageCollection)) {
            return;
        }

        loadingLayout.encounteredError(new ILoadingRetryHandler() {

            @Override
            public void retry() {
                // Retries with the same collection instance, so later events still match
                // uploadingImageCollection.
                fileUploader.uploadFiles(uploadingImageCollection);
            }

        });
    }

    private void finishedImageUploading() {
        notifyImageUpload();
        // Cleared before finishing so that onResume cannot run the completion steps a second time.
        uploadingImageCollection = null;
        setResult(RESULT_OK);
        finish();
    }

    private void notifyImageUpload() {
        Toast toast = ToastFactory.createToast(this, l.p(L.jobOrderImageAdding_uploading_completed_plural, imageCount));
        toast.show();
    }

}
