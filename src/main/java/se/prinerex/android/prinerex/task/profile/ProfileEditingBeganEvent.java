/*
 * Bus event carrying no data that marks the start of a profile edit.
 */
package se.prinerex.android.prinerex.task.profile;

public class ProfileEditingBeganEvent {

    @Override
    public String toString() {
        return "Profile editing began event";
    }

}
