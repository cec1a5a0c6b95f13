/*
 * Edits a profile through a chain of asynchronous steps linked by an Otto bus: geocode the mail
 * address, load and upload a thumbnail image, then enqueue a profile-editing request. editProfile
 * builds a DefaultProfile from its arguments and starts the chain; geocoding and upload completion
 * events each move it forward, and the request's completion event ends it. The profile field also
 * serves as the busy flag and reset clears it at every end of a run. thumbnailData outlives a run,
 * so a later edit with the same image URI reuses the uploaded file's URL. Progress goes out as
 * began, error or edited events, and success also sends an EDITED_PROFILE broadcast.
 */
package se.prinerex.android.prinerex.task.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.net.Uri;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.profile.DefaultProfile;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.service.GeocodingCompletedEvent;
import se.prinerex.android.prinerex.service.GeocodingService;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;
import se.prinerex.android.prinerex.task.file.AmbiguousFileCollection;
import se.prinerex.android.prinerex.task.file.FileCollectionUploadFailedEvent;
import se.prinerex.android.prinerex.task.file.FileCollectionUploadedEvent;
import se.prinerex.android.prinerex.task.file.IFileUploader;
import se.prinerex.android.prinerex.util.StringUtilities;

public class DefaultProfileEditor implements IProfileEditor {

    private final Context context;
    private final IFileUploader fileUploader;
    private final IRequestFactory requestFactory;
    private final IRequestEnqueuer requestEnqueuer;
    private final Bus bus;

    /**
     * True only while a geocoding job started by this editor is pending; geocoding results that
     * arrive at other times are ignored.
     */
    private boolean geocoding;
    /**
     * reset does not clear this, so an uploaded thumbnail can carry over from one edit to the
     * next; it becomes null when the URI is null or its upload fails.
     */
    private ThumbnailData thumbnailData;
    private IRequest executingRequest;

    /**
     * Non-null from editProfile until reset, and isEditingProfile reads it.
     */
    private DefaultProfile profile;

    @Inject
    public DefaultProfileEditor(Context context, IFileUploader fileUploader, IRequestFactory requestFactory,
                                IRequestEnqueuer requestEnqueuer, Bus bus) {
        this.context = context;
        this.fileUploader = fileUploader;
        this.requestFactory = requestFactory;
        this.requestEnqueuer = requestEnqueuer;
        this.bus = bus;
    }

    @Override
    public boolean isEditingProfile() {
        return this.profile != null;
    }

    @Override
    public void editProfile(Uri thumbnailURI, String firstName, String lastName, String phoneNumber, String email,
                            String mailAddress, String allergies, String bloodType,
                            String relativeFirstName, String relativeLastName, String relativeEmail,
                            String relativePhoneNumber) {
        // A call made while an edit is running is dropped without any event.
        if (isEditingProfile()) {
            return;
        }

        this.profile = new DefaultProfile();

        this.profile.setFirstName(firstName);
        this.profile.setLastName(lastName);
        this.profile.setPhoneNumber(phoneNumber);
        this.profile.setEmail(email);

        this.profile.setAllergies(allergies);
        this.profile.setBloodType(bloodType);

        this.profile.setRelativeFirstName(relativeFirstName);
        this.profile.setRelativeLastName(relativeLastName);
        this.profile.setRelativeEmail(relativeEmail);
        this.profile.setRelativePhoneNumber(relativePhoneNumber);

        if (thumbnailURI != null) {
            // A thumbnail already uploaded for the same URI is reused by copying its URL, and
            // because isUploaded stays true, geocodingFinished goes straight to the request; any
            // other URI, or one whose upload never finished, gets a fresh ThumbnailData to load
            // and upload.
            if (this.thumbnailData != null && this.thumbnailData.isWrappingURI(thumbnailURI) && this.thumbnailData.isUploaded()) {
                this.profile.setThumbnailURL(this.thumbnailData.file.getURL());
            }
            else {
                this.thumbnailData = new ThumbnailData(thumbnailURI);
            }
        }
        else {
            // With no URI there is no thumbnail step, and no thumbnail URL is set on the profile.
            this.thumbnailData = null;
        }

        // The mail address is used here only for geocoding; an address without content skips that
        // step.
        if (StringUtilities.hasContent(mailAddress)) {
            startGeocoding(mailAddress);
        }

        // The began event is posted before the chain moves on, so listeners receive it before any
        // error or completion event that the following steps post.
        notifyStart();

        // Without geocoding the chain continues right away; otherwise onGeocodingCompletedEvent
        // continues it.
        if (!this.geocoding) {
            geocodingFinished();
        }
    }

    private void startGeocoding(String address) {
        this.geocoding = true;
        // The result comes back later as a GeocodingCompletedEvent on the bus.
        GeocodingService.enqueueWork(this.context, address);
    }

    @Subscribe
    public void onGeocodingCompletedEvent(GeocodingCompletedEvent event) {
        // Drops results when this editor has no geocoding pending, for example after a reset.
        if (!this.geocoding) {
            return;
        }

        this.geocoding = false;

        // A failed geocode ends the whole edit, and reset comes first so that an error listener
        // can start a new edit at once.
        if (!event.isSuccessful()) {
            reset();

            if (event.encounteredNetworkError()) {
                notifyError(ProfileEditingError.FAILED_EDITING_NO_CONNECTION);
            }
            else {
                notifyError(ProfileEditingError.FAILED_EDITING_UNKNOWN_ERROR);
            }

            return;
        }

        processAddress(event.getAddress());
    }

    private void processAddress(Address address) {
        // A null address leaves the location unset, and the edit still goes on.
        if (address != null) {
            AddressBasedLocation location = new AddressBasedLocation(address);
            this.profile.setLocation(location);
        }

        geocodingFinished();
    }

    private void geocodingFinished() {
        // Only a thumbnail that is not yet uploaded needs the load-and-upload step; a reused or
        // absent one goes straight to the request.
        if (this.thumbnailData != null && !this.thumbnailData.isUploaded()) {
            processThumbnail();
        }
        else {
            updateProfile();
        }
    }

    private void processThumbnail() {
        final File tempFile;

        try {
            // The target file is created before loading, and failing to create it ends the edit
            // with THUMBNAIL_UPLOAD_FAILED.
            tempFile = AmbiguousFile.generateTempJPEGFile(this.context);
        }
        catch (Exception e) {
            failedThumbnailUpload();
            return;
        }

        final ImageLoader imageLoader = ImageLoader.getInstance();
        // The loader is asked for an image scaled toward 128 by 128 pixels that respects EXIF
        // orientation and is cached on disk.
        final ImageSize imageSize = new ImageSize(128, 128);

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        builder.considerExifParams(true);
        builder.cacheOnDisk(true);

        // Writes the loaded thumbnail to the temporary file
        builder.postProcessor(new BitmapProcessor() {

            @Override
            public Bitmap process(Bitmap bitmap) {
                // Writes the bitmap as a JPEG at quality 90 into the temporary file and passes the
                // bitmap on unchanged; a write failure returns null instead.
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(tempFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    return bitmap;
                }
                catch (Exception e) {
                    return null;
                }
                finally {
                    // The stream is closed whether or not compression worked, and a failure to
                    // close it is ignored.
                    if (out != null) {
                        try {
                            out.close();
                        }
                        catch (Exception ignored) {
                        }
                    }
                }
            }

        });

        DisplayImageOptions imageOptions = builder.build();

        imageLoader.loadImage(this.thumbnailData.uri.toString(), imageSize, imageOptions, new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);

                // A null image counts as a failure and ends the edit.
                if (loadedImage == null) {
                    failedThumbnailUpload();
                    return;
                }

                // The temporary file that the post-processor wrote is what gets uploaded.
                uploadThumbnail(tempFile);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                failedThumbnailUpload();
            }

        });
    }

    private void uploadThumbnail(File file) {
        // The file and its one-file collection are kept on thumbnailData: the collection is used
        // to match upload events, and the file is used to read the URL afterwards.
        AmbiguousFile ambiguousFile = new AmbiguousFile(file);
        this.thumbnailData.file = ambiguousFile;

        AmbiguousFileCollection fileCollection = new AmbiguousFileCollection(ambiguousFile);
        this.thumbnailData.fileCollection = fileCollection;

        this.fileUploader.uploadFiles(fileCollection);
    }

    @Subscribe
    public void onFileCollectionUploadedEvent(FileCollectionUploadedEvent event) {
        // Filters by collection, ignoring uploads from other components and events that arrive
        // after thumbnailData was cleared.
        if (this.thumbnailData == null || !event.isEventForFileCollection(this.thumbnailData.fileCollection)) {
            return;
        }

        // thumbnailData is kept, so the next edit with the same URI can reuse this uploaded file.
        this.profile.setThumbnailURL(this.thumbnailData.file.getURL());

        updateProfile();
    }

    @Subscribe
    public void onFileCollectionUploadFailedEvent(FileCollectionUploadFailedEvent event) {
        if (this.thumbnailData == null || !event.isEventForFileCollection(this.thumbnailData.fileCollection)) {
            return;
        }

        // Cleared so the next edit loads and uploads the image again.
        this.thumbnailData = null;

        failedThumbnailUpload();
    }

    private void failedThumbnailUpload() {
        // reset comes before the error event, so the editor is idle when listeners receive it.
        reset();
        notifyError(ProfileEditingError.THUMBNAIL_UPLOAD_FAILED);
    }

    private void updateProfile() {
        // Sends whatever the profile holds by now: the given fields, plus a location and a
        // thumbnail URL if the earlier steps supplied them.
        IRequest request = this.requestFactory.createProfileEditingRequest(this.profile);

        this.executingRequest = request;
        this.requestEnqueuer.enqueueRequest(request);
    }

    @Subscribe
    public void onRequestCompletedEvent(RequestCompletedEvent event) {
        if (!event.isEventForRequest(this.executingRequest)) {
            return;
        }

        // reset comes before any event, so isEditingProfile is already false for listeners.
        reset();

        IRequestResponse response = event.getResponse();

        if (!response.isSuccessful()) {
            // An error code of -1 maps to the no-connection error, and any other failure maps to
            // the unknown error.
            if (response.getErrorCode() == -1) {
                notifyError(ProfileEditingError.FAILED_EDITING_NO_CONNECTION);
            }
            else {
                notifyError(ProfileEditingError.FAILED_EDITING_UNKNOWN_ERROR);
            }

            return;
        }

        notifyCompletion();
    }

    private void notifyStart() {
        this.bus.post(new ProfileEditingBeganEvent());
    }

    private void notifyError(ProfileEditingError error) {
        this.bus.post(new ProfileEditingErrorEvent(error));
    }

    private void notifyCompletion() {
        this.bus.post(new ProfileEditedEvent());

        // Besides the bus event, an Intent with the EDITED_PROFILE action is broadcast through the
        // Context to broadcast receivers.
        Intent intent = new Intent(EDITED_PROFILE);
        this.context.sendBroadcast(intent);
    }

    private void reset() {
        // thumbnailData is left as it is, which is what lets a finished upload be reused.
        this.geocoding = false;
        this.executingRequest = null;

        this.profile = null;
    }

    /**
     * Pairs a source image URI with its upload file and collection; both stay null until
     * uploadThumbnail runs.
     */
    private static class ThumbnailData {

        private final Uri uri;
        private AmbiguousFile file;

        private AmbiguousFileCollection fileCollection;

        private ThumbnailData(Uri uri) {
            this.uri = uri;
        }

        private boolean isWrappingURI(Uri uri) {
            return this.uri.equals(uri);
        }

        private boolean isUploaded() {
            // A file that exists but has not finished uploading counts as not uploaded.
            return this.file != null && this.file.isUploaded();
        }

    }

}
