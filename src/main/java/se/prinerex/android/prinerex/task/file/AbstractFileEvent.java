package se.prinerex.android.prinerex.task.file;

/**
 * Base for bus events about one AmbiguousFile, letting a subscriber test whether an event concerns
 * its file.
 */
public abstract class AbstractFileEvent {

    private final AmbiguousFile file;

    protected AbstractFileEvent(AmbiguousFile file) {
        this.file = file;
    }

    public boolean isEventForFile(AmbiguousFile file) {
        // Matching uses equals; a null argument never matches.
        return file != null && this.file.equals(file);
    }

    public AmbiguousFile getFile() {
        return file;
    }

    @Override public String toString() {
        return "File event; file: " + file;
    }
}
