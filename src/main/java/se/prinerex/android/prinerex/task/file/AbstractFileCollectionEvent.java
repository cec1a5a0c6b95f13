package se.prinerex.android.prinerex.task.file;

/**
 * Base for bus events about one AmbiguousFileCollection, letting subscribers ignore events for
 * other collections.
 */
public abstract class AbstractFileCollectionEvent {

    private final AmbiguousFileCollection fileCollection;

    protected AbstractFileCollectionEvent(AmbiguousFileCollection fileCollection) {
        this.fileCollection = fileCollection;
    }

    public boolean isEventForFileCollection(AmbiguousFileCollection fileCollection) {
        // Matching uses equals, which compares file lists and post-upload request and response; a
        // null argument never matches.
        return fileCollection != null && this.fileCollection.equals(fileCollection);
    }

    public AmbiguousFileCollection getFileCollection() {
        return fileCollection;
    }

    @Override public String toString() {
        return "File collection event; collection: " + fileCollection;
    }
}
