/*
 * Gives each user their own SharedPreferences file, named from the current user ID, an underscore
 * and the suffix. For example, user "42" with suffix "settings" gives "42_settings". The opened
 * instance is cached. reset clears its contents and drops the cache, so the next provide() builds
 * the name again and picks up whichever user is then authenticated. Both methods are synchronized
 * on this provider.
 */
package se.prinerex.android.prinerex.remote.organization;

import android.content.Context;
import android.content.SharedPreferences;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public class UserAwareSharedPreferencesProvider implements ISharedPreferencesProvider {

    private final String suffix;
    private final Context context;
    private final IRemoteContext remoteContext;

    private SharedPreferences _preferences;

    public UserAwareSharedPreferencesProvider(final Context context, final IRemoteContext remoteContext, final String suffix) {
        super();
        this.context = context;
        this.remoteContext = remoteContext;
        this.suffix = suffix;
    }

    @Override
    public synchronized SharedPreferences provide() {
        if (this._preferences == null) {
            this._preferences = this.context.getSharedPreferences(buildName(), Context.MODE_PRIVATE);
        }

        return this._preferences;
    }

    private String buildName() {
        return this.remoteContext.getAuthenticationData().getUserID() + "_" + this.suffix;
    }

    @Override
    public synchronized void reset() {
        // Calls provide() first so the clear also works when nothing was opened yet. apply()
        // writes the change asynchronously.
        this.provide().edit().clear().apply();

        this._preferences = null;
    }

}
