/*
 * Contract for editing a profile: a query for an edit in progress, one call taking all profile and
 * relative's fields with a thumbnail Uri, and the action name broadcast on success.
 */
package se.prinerex.android.prinerex.task.profile;

import android.net.Uri;

public interface IProfileEditor {

    /**
     * Broadcast action sent once a profile edit succeeded:
     * "se.prinerex.android.prinerex.task.profile.EDITED_PROFILE".
     */
    String EDITED_PROFILE = IProfileEditor.class.getPackage().getName() + ".EDITED_PROFILE";

    boolean isEditingProfile();

    void editProfile(Uri thumbnailURI, String firstName, String lastName, String phoneNumber, String email,
                     String mailAddress, String allergies, String bloodType,
                     String relativeFirstName, String relativeLastName, String relativeEmail,
                     String relativePhoneNumber);
}
