package se.prinerex.android.prinerex.task.file;

/**
 * An event which signals that an attempt to upload an {@link AmbiguousFile ambiguous file} failed.
 *
 */
public class FileUploadFailedEvent extends AbstractFileEvent {

    public FileUploadFailedEvent(final AmbiguousFile file) {
        super(file);
    }

    /**
     * Adds a fixed suffix so log lines show the outcome.
     */
    @Override
    public String toString() {
        return super.toString() + " - File upload failed";
    }
}
