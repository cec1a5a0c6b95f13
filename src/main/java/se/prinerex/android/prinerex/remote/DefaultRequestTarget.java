/*
 * Bundles what a request needs to run: an Android context, an OkHttp client, a base URL, a Moshi
 * instance and a remote adapter. All fields are final and each getter returns its field unchanged.
 * branch builds a sibling target that shares the context, client, URL and Moshi, but takes its
 * adapter from a new call to the provider. The original target keeps the adapter it was
 * constructed with.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;

public class DefaultRequestTarget implements IRequestTarget {
    private final Context context;
    private final OkHttpClient client;
    private final HttpUrl baseURL;
    private final Moshi moshi;
    private final IRemoteAdapter remoteAdapter;
    /**
     * Read only by branch; getRemoteAdapter returns the separately supplied remoteAdapter instead.
     */
    private final Provider<IRemoteAdapter> remoteAdapterProvider;

    public DefaultRequestTarget(final Context context,
                                final OkHttpClient client,
                                final HttpUrl baseURL,
                                final Moshi moshi,
                                final IRemoteAdapter remoteAdapter,
                                final Provider<IRemoteAdapter> remoteAdapterProvider) {
        this.context = context;
        this.client = client;
        this.baseURL = baseURL;
        this.moshi = moshi;
        this.remoteAdapter = remoteAdapter;
        this.remoteAdapterProvider = remoteAdapterProvider;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public OkHttpClient getClient() {
        return client;
    }

    @Override
    public HttpUrl getBaseURL() {
        return baseURL;
    }

    @Override
    public Moshi getMoshi() {
        return moshi;
    }

    @Override
    public IRemoteAdapter getRemoteAdapter() {
        return remoteAdapter;
    }

    @Override
    public IRequestTarget branch() {
        // The provider is passed along as well, so a branched target can itself branch again.
        return new DefaultRequestTarget(context, client, baseURL, moshi, remoteAdapterProvider.get(), remoteAdapterProvider);
    }
}
