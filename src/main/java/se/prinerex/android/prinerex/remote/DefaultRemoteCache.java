/*
 * Remembers in shared preferences whether remote data has been fetched and when the last fetch
 * happened. A stored timestamp of -1 means no date. Writes use apply, so they are visible in
 * memory at once and saved to disk in the background.
 */
package se.prinerex.android.prinerex.remote;

import java.util.Date;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;

public class DefaultRemoteCache implements IRemoteCache {
    private static final String FETCHED_REMOTE_DATA_KEY = "fetchedRemoteData";
    private static final String LAST_REMOTE_FETCH_TIMESTAMP_KEY = "lastRemoteFetchTimestamp";
    private final ISharedPreferencesProvider cacheProvider;

    public DefaultRemoteCache(ISharedPreferencesProvider cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    @Override
    public void update(boolean fetchedRemoteData, Date fetchDate) {
        // A null date records the current time. Both values go in one edit, so they are applied
        // together.
        if (fetchDate == null) {
            fetchDate = new Date();
        }
        cacheProvider.provide().edit()
                     .putBoolean(FETCHED_REMOTE_DATA_KEY, fetchedRemoteData)
                     .putLong(LAST_REMOTE_FETCH_TIMESTAMP_KEY, fetchDate.getTime())
                     .apply();
    }

    @Override
    public void setFetchedRemoteData(boolean fetchedRemoteData) {
        cacheProvider.provide().edit()
                     .putBoolean(FETCHED_REMOTE_DATA_KEY, fetchedRemoteData)
                     .apply();
    }

    @Override
    public boolean hasFetchedRemoteData() {
        return cacheProvider.provide().getBoolean(FETCHED_REMOTE_DATA_KEY, false);
    }

    @Override
    public void setLastRemoteFetchDate(Date fetchDate) {
        // Null is stored as -1, which getLastRemoteFetchDate turns back into null. A missing key
        // reads back the same way.
        final long timestamp = fetchDate != null ? fetchDate.getTime() : -1L;
        cacheProvider.provide().edit()
                     .putLong(LAST_REMOTE_FETCH_TIMESTAMP_KEY, timestamp)
                     .apply();
    }

    @Override
    public Date getLastRemoteFetchDate() {
        final long timestamp = cacheProvider.provide().getLong(LAST_REMOTE_FETCH_TIMESTAMP_KEY, -1L);
        return timestamp == -1L ? null : new Date(timestamp);
    }

    @Override
    public void reset() {
        cacheProvider.reset();
    }
}
