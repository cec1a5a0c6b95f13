/*
 * Bus event carrying no data that marks a successful profile edit.
 */
package se.prinerex.android.prinerex.task.profile;

public class ProfileEditedEvent {

    @Override
    public String toString() {
        return "Profile edited event";
    }

}
