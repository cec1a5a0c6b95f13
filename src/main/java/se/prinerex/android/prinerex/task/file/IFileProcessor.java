package se.prinerex.android.prinerex.task.file;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;

/**
 * Represents a file processor. It is used in file uploading for processing the file
 * before and/or after it is uploaded. An example of preprocessing is resizing of images.
 * A common candidate for postprocessing an image is to delete the temporary image file.
 *
 * NOTE: The processing being done in the implementations of this interface should be done
 * on the background so that it doesn't block the UI.
 *
 */
public interface IFileProcessor extends Parcelable {

    /**
     * Processes a file before it is uploaded by the client. This could for example mean
     * that it is resized and/or preprocessed.
     *
     * NOTE: This method is designed to be called off the UI thread, so feel free to perform
     * any heavy workload here  (such as heavy processing of an image).
     *
     * @param context the context to be used to locate the file
     * @param fileURI the uri pointing to the file to be preprocessed
     * @return the uri pointing to the pre processed file (the pre processed file could for
     * instance be a new temporary image file, just created in the provided context) (should
     * not be null)
     * @throws Exception if the file could not be processed
     */
    Uri preProcess(Context context, Uri fileURI) throws Exception;

    /**
     * Post processes a file after it has been uploaded by the client. This could for
     * example mean that the resized file is explicitly removed from its temporary place
     * on disk (if it was stored with the {@link #preProcess(Context, Uri)} method).
     * @param context the context to be used to locate the file
     * @param fileURI the uri pointing to the file to be post processed
     */
    void postProcess(Context context, Uri fileURI);

}
