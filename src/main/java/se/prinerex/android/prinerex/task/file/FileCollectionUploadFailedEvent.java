package se.prinerex.android.prinerex.task.file;

/**
 * An event which signals that an attempt to upload a {@link AmbiguousFileCollection file collection} failed.
 *
 */
public class FileCollectionUploadFailedEvent extends AbstractFileCollectionEvent {

    /**
     * Carries the whole collection so subscribers can tell which one failed.
     */
    public FileCollectionUploadFailedEvent(final AmbiguousFileCollection fileCollection) {
        super(fileCollection);
    }

    @Override
    public String toString() {
        return super.toString() + " - File collection upload failed";
    }

}
