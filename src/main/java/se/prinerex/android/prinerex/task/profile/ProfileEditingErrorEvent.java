package se.prinerex.android.prinerex.task.profile;

/**
 * Posted when a profile edit fails, carrying the reason.
 */
public class ProfileEditingErrorEvent {

    private final ProfileEditingError error;

    public ProfileEditingErrorEvent(ProfileEditingError error) {
        this.error = error;
    }

    public ProfileEditingError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "Profile editing error event; error: " + error;
    }

}
