package se.prinerex.android.prinerex.task.file;

/**
 * An event which signals that an {@link AmbiguousFile ambiguous file} was uploaded, carrying the
 * URL it was stored at.
 */
public class FileUploadedEvent extends AbstractFileEvent {

    private final String url;

    public FileUploadedEvent(final AmbiguousFile file, final String url) {
        super(file);
        this.url = url;
    }

    public String getURL() {
        return url;
    }

    @Override
    public String toString() {
        return super.toString() + " - File uploaded; url: " + url;
    }
}
