/*
 * Extends the shared preferences provider with preferences kept per organization and looked up by
 * organization ID, plus a reset that takes an array of organization IDs.
 */
package se.prinerex.android.prinerex.remote.organization;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;

public interface IOrganizationAwareSharedPreferencesProvider extends ISharedPreferencesProvider {
    SharedPreferences provide(long id);

    void reset(@NonNull long[] noValueOrganizationIDs);
}
