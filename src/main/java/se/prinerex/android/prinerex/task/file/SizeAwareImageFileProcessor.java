/*
 * Re-encodes an image into a new temporary file before it is uploaded, and deletes that file
 * afterwards. preProcess reads the source's byte size and MIME type, from the file system for a
 * file path or from the ContentResolver otherwise. It uses them to pick an encoder, which is
 * installed as a Universal Image Loader post-processor that writes the decoded bitmap into the
 * temporary file. Loading is tried up to three times, each attempt through a new ImageLoadingTask,
 * which blocks the calling thread until the loader's listener reports back. The size threshold is
 * the only state, and it is all that parceling, equals and hashCode carry.
 */
package se.prinerex.android.prinerex.task.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;

/**
 * Size aware image file processor. A file processor which re-encodes an image into a
 * temporary file before it is uploaded, choosing the format depending on the image's
 * type and size.
 *
 */
public class SizeAwareImageFileProcessor implements IFileProcessor {

    private static final MediaType IMAGE_JPEG = MediaType.parse("image/jpeg");

    /**
     * Bound used by the second and third load attempts. The image is scaled to fit inside 512 by
     * 512 pixels with its aspect ratio kept.
     */
    private static final ImageSize FALLBACK_IMAGE_TARGET_SIZE = new ImageSize(512, 512);

    /**
     * Size threshold (in bytes) below which a JPEG image is saved without quality loss.
     */
    public static final int DEFAULT_COMPRESSING_SIZE_THRESHOLD = 1000000; // 1MB

    /**
     * Compared against the source's byte count with a strict less-than. With the default, a
     * 999,999-byte JPEG counts as small and a 1,000,000-byte one does not.
     */
    private final int compressingSizeThreshold;

    public SizeAwareImageFileProcessor(int compressingSizeThreshold) {
        this.compressingSizeThreshold = compressingSizeThreshold;
    }

    public SizeAwareImageFileProcessor() {
        this(DEFAULT_COMPRESSING_SIZE_THRESHOLD);
    }

    @Override
    public Uri preProcess(Context context, Uri fileURI) throws Exception {
        // Stays 0 if nothing below sets it. With a positive threshold, a size of 0 counts as
        // small.
        long dataSize = 0;
        final String mimeType;

        final File file = new File(fileURI.getPath());
        if (file.exists()) {
            dataSize = file.length();
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getPath()));
        }
        else {
            // Used when the path is not an existing file, as with a content URI. The size comes
            // from the OpenableColumns.SIZE column of the first row, and the type comes from the
            // resolver.
            final ContentResolver cr = context.getContentResolver();
            Cursor cursor = null;
            try {
                // A null cursor, or a column index of -1 when the provider has no size column,
                // makes the following lines throw. The exception leaves preProcess through its
                // throws clause.
                cursor = cr.query(fileURI, null, null , null, null);
                final int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                cursor.moveToFirst();
                dataSize  = cursor.getLong(sizeIndex);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            mimeType = cr.getType(fileURI);
        }

        // A null or unknown type leaves mediaType null. It then never equals IMAGE_JPEG, so the
        // image goes to the JPEG quality-90 branch.
        final MediaType mediaType = mimeType != null ? MediaType.parse(mimeType) : null;

        // The temporary file is created before any load, so its URI is what every successful
        // attempt returns. The post-processor writes into this file, and postProcess later deletes
        // it.
        final File tempFile = AmbiguousFile.generateTempJPEGFile(context);
        final Uri finalURI = Uri.fromFile(tempFile);

        final DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.considerExifParams(true);
        optionsBuilder.cacheOnDisk(true);

        // Worked example with the default threshold: a 400,000-byte image/jpeg takes the first
        // branch, while a 2,000,000-byte JPEG or a PNG of any size takes the second.
        final boolean shouldSaveAsJPEG = IMAGE_JPEG.equals(mediaType) && dataSize < compressingSizeThreshold;
        if (shouldSaveAsJPEG) { // Small JPEG; save it without quality loss after we've loaded it:
            optionsBuilder.postProcessor(
                    new BitmapProcessor() {
                        @Override
                        public Bitmap process(final Bitmap bitmap) {
                            try {
                                try (FileOutputStream out = new FileOutputStream(tempFile)) {
                                    // A failed compress, or an exception while opening or writing
                                    // the stream, yields null instead of the bitmap. A null bitmap
                                    // reaching onLoadingComplete is counted as a failure.
                                    return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? bitmap : null;
                                }
                            } catch (Exception e) {
                                // This is handled below;
                            }
                            return null;
                        }
                    }
            );
        }
        else { // Save as compressed JPEG (with a small quality hit):
            optionsBuilder.postProcessor(
                    new BitmapProcessor() {
                        @Override
                        public Bitmap process(final Bitmap bitmap) {
                            try {
                                try (FileOutputStream out = new FileOutputStream(tempFile)) {
                                    // PNG is lossless and ignores the quality value above. Here 90
                                    // sets the JPEG quality.
                                    return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? bitmap : null;
                                }
                            } catch (Exception e) {
                                // This is handled below;
                            }
                            return null;
                        }
                    }
            );
        }

        final ImageLoadingTask imageLoadingTask = new ImageLoadingTask();
        DisplayImageOptions options = optionsBuilder.build();
        String uriString = fileURI.toString();
        // First attempt, made with no explicit target size.
        imageLoadingTask.load(uriString, options);
        if (imageLoadingTask.didSucceed()) {
            return finalURI;
        }

        // First try with a NonViewAware ratio preserving view:
        final ImageLoadingTask svgImageLoadingTask = new ImageLoadingTask();
        // Second attempt with the same options, bounded to 512 by 512.
        svgImageLoadingTask.load(uriString, options, FALLBACK_IMAGE_TARGET_SIZE);
        if (svgImageLoadingTask.didSucceed()) {
            return finalURI;
        }

        // That failed; then try again, this time with RGB_565 (which uses less memory):
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        // The builder still holds the post-processor chosen above, so this attempt writes to the
        // same temporary file.
        options = optionsBuilder.build();
        final ImageLoadingTask rgb565ImageLoadingTask = new ImageLoadingTask();
        rgb565ImageLoadingTask.load(uriString, options, FALLBACK_IMAGE_TARGET_SIZE);
        if (rgb565ImageLoadingTask.didSucceed()) {
            return finalURI;
        }
        // That failed as well; give up.
        throw new IllegalStateException("Failed to load the image!");
    }

    @Override
    public void postProcess(Context context, Uri fileURI) {
        try {
            File file = new File(fileURI.getPath());
            // The result of delete is ignored, so a file that cannot be deleted is simply left in
            // place.
            file.delete();
        } catch (final Exception e) {
            // This is not a really big deal, so just ignore it.
        }
    }

    /**
     * Turns one asynchronous loader request into a blocking call. loaded is never reset, so each
     * instance serves a single load, and preProcess creates a new one for each attempt.
     */
    private static final class ImageLoadingTask {

        /**
         * volatile because a loader callback sets it, possibly on another thread, while load waits
         * on the monitor.
         */
        private volatile boolean loaded;
        /**
         * Written before loaded and before the notify, and read only after the wait ends. The lock
         * on block makes the write visible to the waiting thread.
         */
        private boolean succeeded;

        private final Object block = new Object();

        public boolean didSucceed() {
            return succeeded;
        }

        public void load(final String uri, final DisplayImageOptions options) {
            load(uri, options, null);
        }

        public void load(final String uri, final DisplayImageOptions options, final ImageSize size) {

            final ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Failure and cancellation only release the waiting thread, so succeeded stays
                    // false.
                    loaded = true;
                    synchronized (block) {
                        block.notify();
                    }
                }

                // NOTE: This will always be called, if the loading doesn't fail/canceled.
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Set before loaded, so that once the waiter sees loaded as true the outcome
                    // is already in place.
                    succeeded = loadedImage != null;
                    loaded = true;
                    synchronized (block) {
                        block.notify();
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    loaded = true;
                    synchronized (block) {
                        block.notify();
                    }
                }
            };

            final ImageLoader imageLoader = ImageLoader.getInstance();
            if (size != null) { // Load with image size (which results in a NonViewAware ratio preserving view):
                final ImageAware nonViewAware = new NonViewAware(uri, size, ViewScaleType.FIT_INSIDE);
                // displayImage with a NonViewAware target lets the loader use the given size and
                // FIT_INSIDE scaling. The loadImage call below is given no size.
                imageLoader.displayImage(uri, nonViewAware, options, null, imageLoadingListener, null);
            }
            else { // Load the original image without resizing it:
                imageLoader.loadImage(uri, options, imageLoadingListener);
            }

            // Block until one of the listener callbacks has reported the result
            synchronized (block) {
                // Rechecking loaded skips the wait when a callback has already fired, and it
                // resumes waiting after a spurious wake-up. An interrupt is swallowed and the wait
                // continues.
                while (!loaded) {
                    try {
                        block.wait();
                    } catch (Exception e) {
                        // Just ignore this...
                    }
                }
            }
        }

    }

    @Override
    public String toString() {
        return "Size aware image file processor; " +
                "compressingSizeThreshold: " + compressingSizeThreshold;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only the threshold is written. The Parcel constructor reads it back, so an unparceled
     * processor equals the original.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(compressingSizeThreshold);
    }

    public static final Parcelable.Creator<SizeAwareImageFileProcessor> CREATOR = new Parcelable.Creator<SizeAwareImageFileProcessor>() {

        public SizeAwareImageFileProcessor createFromParcel(Parcel in) {
            return new SizeAwareImageFileProcessor(in);
        }

        public SizeAwareImageFileProcessor[] newArray(int size) {
            return new SizeAwareImageFileProcessor[size];
        }

    };

    public SizeAwareImageFileProcessor(Parcel in) {
        this.compressingSizeThreshold = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final SizeAwareImageFileProcessor that = (SizeAwareImageFileProcessor) o;

        if (compressingSizeThreshold != that.compressingSizeThreshold) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Returns the threshold itself, which matches equals comparing only that field.
        return compressingSizeThreshold;
    }
}
