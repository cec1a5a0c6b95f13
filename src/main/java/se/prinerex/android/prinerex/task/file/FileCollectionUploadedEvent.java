package se.prinerex.android.prinerex.task.file;

/**
 * An event which signals that all the {@link AmbiguousFile files} in a {@link AmbiguousFileCollection file collection}
 * have been uploaded.
 *
 */
public class FileCollectionUploadedEvent extends AbstractFileCollectionEvent {

    /**
     * Carries the whole collection that finished uploading.
     */
    public FileCollectionUploadedEvent(final AmbiguousFileCollection fileCollection) {
        super(fileCollection);
    }

    @Override
    public String toString() {
        return super.toString() + " - File collection uploaded";
    }

}
