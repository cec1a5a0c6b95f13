/*
 * Hands out one SharedPreferences file per organization and caches each opened instance by
 * organization ID. Each file is named from the authenticated user's ID, the organization ID and a
 * fixed suffix. The no-argument provide resolves the organization from the remote context. Lookups
 * and both reset methods are synchronized on the provider, so they never interleave on the shared
 * cache. Resetting clears stored contents and then empties the cache, so later calls reopen the
 * files.
 */
package se.prinerex.android.prinerex.remote.organization;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.LongSparseArray;

import se.prinerex.android.prinerex.remote.IRemoteContext;

public class DefaultOrganizationAwareSharedPreferencesProvider implements IOrganizationAwareSharedPreferencesProvider {

    private final Context context;
    private final IRemoteContext remoteContext;
    private final String suffix;
    /**
     * Keyed by organization ID; entries are added only in provide and removed all at once by
     * reset.
     */
    private final LongSparseArray<SharedPreferences> sharedPreferences;

    public DefaultOrganizationAwareSharedPreferencesProvider(final Context context, final IRemoteContext remoteContext, final String suffix) {
        this.context = context;
        this.remoteContext = remoteContext;
        this.suffix = suffix;

        sharedPreferences = new LongSparseArray<>();
    }

    @Override
    public SharedPreferences provide() {
        return provide(remoteContext.getOrganizationID());
    }

    @Override
    public synchronized SharedPreferences provide(final long organizationID) {
        SharedPreferences preferences = sharedPreferences.get(organizationID);
        if (preferences != null) return preferences;

        preferences = context.getSharedPreferences(buildName(organizationID), Context.MODE_PRIVATE);
        sharedPreferences.put(organizationID, preferences);
        return preferences;
    }

    private String buildName(final long organizationID) {
        // Example: user ID 7, organization 42 and suffix "jobs" give the file name "7_42_jobs".
        return remoteContext.getAuthenticationData().getUserID() + "_" + organizationID + "_" + suffix;
    }

    @Override
    public synchronized void reset() {
        for (int i = 0; i < sharedPreferences.size(); i++) {
            // apply clears the in-memory values at once and writes to disk in the background.
            sharedPreferences.valueAt(i).edit().clear().apply();
        }
        sharedPreferences.clear();
    }

    @Override
    public synchronized void reset(final long[] organizationIDs) {
        for (long organizationID : organizationIDs) {
            // Going through provide opens and caches files for organizations not cached yet, so
            // every listed organization's file is cleared. The whole cache is then emptied,
            // including organizations that were not in the list.
            provide(organizationID).edit().clear().apply();
        }
        sharedPreferences.clear();
    }
}
