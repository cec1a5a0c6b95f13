/*
 * Moves stored login data from the "remote_cache" preferences file into the remote data through an
 * IRemoteDataMutator. migrate copies user ID, email, password and session token only when all four
 * are present. migrationCompleted then clears the file, so calling it first would drop the data
 * before it is copied.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class SharedPreferencesRemoteDataMigrator implements IRemoteDataMigrator {

    private static final String SHARED_PREFS_NAME = "remote_cache";

    private final Context context;

    @Inject
    public SharedPreferencesRemoteDataMigrator(Context context) {
        this.context = context;
    }

    @Override
    public boolean migrate(IRemoteDataMutator remoteDataMutator) {
        final SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        final long userId = prefs.getLong("userID", 0);

        // A missing user ID reads as 0 and, like any non-positive ID, means there is nothing to
        // migrate.
        if(userId <= 0) return false;

        final String email = prefs.getString("email", null);

        if(email == null) return false;

        final String password = prefs.getString("password", null);

        if(password == null) return false;

        final String sessionToken = prefs.getString("sessionToken", null);

        if(sessionToken == null) return false;

        remoteDataMutator.getAuthenticationDataMutator()
            .setUserID(userId)
            .setEmail(email)
            .setPassword(password)
            .setSessionToken(sessionToken);

        return true;

    }

    @Override
    public void migrationCompleted() {
        final SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // apply changes the in-memory preferences at once and writes them to disk in the
        // background.
        prefs.edit().clear().apply();
    }
    
}
