package se.prinerex.android.prinerex.task.file;

/**
 * Interface for uploading files.
 *
 */
public interface IFileUploader {

    /**
     * Uploads the given file.
     * The file will be processed (if a file processor is set) and uploaded to s3.
     * This will asynchronously publish a {@link FileUploadedEvent} or a {@link FileUploadFailedEvent}
     * for the given {@link AmbiguousFile}.
     * @param file the file to upload
     */
    public void uploadFile(final AmbiguousFile file);

    /**
     * Uploads the files in the given collection.
     * The files will be processed (if file processors are set) and uploaded to s3.
     * This will asynchronously publish a {@link FileUploadedEvent} for each uploaded
     * file in the collection, and after all files in the collection have been uploaded
     * this will be followed by a {@link FileCollectionUploadedEvent}.
     * @param collection the collection to upload the files from
     */
    public void uploadFiles(final AmbiguousFileCollection collection);

}
