/*
 * Adds read-only accessors over the profile parsed by AbstractProfileResponse: user ID,
 * organization memberships, unread notice counts and whether files exist. Each accessor checks
 * hasProfile first and falls back to 0, false or an empty list, so it can be called before or
 * without a parsed profile. The class keeps no state of its own, and its Parcel constructor simply
 * defers to the superclass.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;

import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.remote.adapter.json.OrganizationJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public abstract class AbstractExtendedProfileResponse extends AbstractProfileResponse {

    protected AbstractExtendedProfileResponse() {
        super();
    }

    // ---------------------------------
    // PUBLIC
    // ---------------------------------
    public long getUserID() {
        // Returns 0 when no profile is present.
        return hasProfile() ? profile.id : 0;
    }

    public List<OrganizationJSON> getOrganizations() {
        if (hasProfile()) {
            // Every membership, in the profile's order; the first one becomes active on first sign-in.
            return CollectionUtilities.wrap(profile.memberships);
        }
        // Collections.emptyList() is immutable, so callers cannot add to the list returned when
        // there is no profile.
        return Collections.emptyList();
    }

    public int getUnreadNoticeCount() {
        // Returns 0 when there is no profile.
        return hasProfile() ? profile.unread_notices_count : 0;
    }

    public int getUnreadImportantNoticeCount() {
        return hasProfile() ? profile.unread_important_notices_count : 0;
    }

    public boolean hasFiles() {
        // Only a positive files_count counts, so a count of 0 returns false, as does a missing
        // profile.
        return hasProfile() && profile.files_count > 0;
    }

    @Override
    public String toString() {
        return super.toString() + " - Extended profile response";
    }

    // ---------------------------------
    // PARCELABLE
    // ---------------------------------
    protected AbstractExtendedProfileResponse(final Parcel in) {
        // No fields of its own, so only superclass state is read.
        super(in);
    }
}
