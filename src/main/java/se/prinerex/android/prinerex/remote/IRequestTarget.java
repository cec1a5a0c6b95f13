/*
 * Holds what a request needs to execute: Android context, OkHttp client, Moshi for JSON, base URL
 * and remote adapter; branch yields another target.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;

import com.squareup.moshi.Moshi;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;

public interface IRequestTarget {

    Context getContext();

    OkHttpClient getClient();

    Moshi getMoshi();

    HttpUrl getBaseURL();

    IRemoteAdapter getRemoteAdapter();

    IRequestTarget branch();

}
