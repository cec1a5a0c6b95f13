/*
 * Performs the blocking HTTP calls LucalizationService needs: fetching the language index,
 * fetching per-language download information, and streaming a file into a sink. One OkHttpClient
 * with 20-second connect, read and write timeouts, one Moshi and the Authorization header value
 * are each built on first use and then reused by this instance. These lazy fields are filled
 * without synchronization, as they are from LucalizationService's single worker thread.
 * Unsuccessful responses become a LucalizationException, and each response body is closed in a
 * finally block.
 */
package se.prinerex.android.lucalization;

import com.squareup.moshi.Moshi;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;

import se.prinerex.android.lucalization.data.LanguageIndexJSON;
import se.prinerex.android.lucalization.data.LanguageJSON;
import se.prinerex.android.lucalization.data.ResourceBundleDownloadInformationJSON;

final class RequestExecutor {

  private final Configuration configuration;
  private String _authorizationHeader;
  private Moshi _moshi;
  private OkHttpClient _client;

  RequestExecutor(Configuration configuration)
  {
    this.configuration = configuration;
  }

  LanguageIndexJSON getLanguageIndex() throws Exception
  {
    // Shared request shape: GET on the base URL plus mobile/android/languages, with environment
    // and version as query parameters. addPathSegments splits that path into three segments.
    Request.Builder requestBuilder = getRequestBuilder();
    HttpUrl.Builder urlBuilder = configuration.getBaseURL().newBuilder();

    urlBuilder.addPathSegments("mobile/android/languages");
    urlBuilder.addQueryParameter("environment", configuration.getEnvironment());
    urlBuilder.addQueryParameter("version", configuration.getVersion());

    requestBuilder.url(urlBuilder.build());

    Request request = requestBuilder.build();
    Response response = getClient().newCall(request).execute();
    ResponseBody body = response.body();
    try
    {
      if (!response.isSuccessful())
      {
        throw new LucalizationException("Failed to fetch language index! Status code: " + response.code());
      }

      // Moshi reads the body source fully before the finally block closes the body.
      return getMoshi().adapter(LanguageIndexJSON.class).fromJson(body.source());
    }
    finally
    {
      body.close();
    }
  }

  ResourceBundleDownloadInformationJSON getDownloadInformation(LanguageJSON language) throws Exception
  {
    // The path languages/{ID}/download uses the language's numeric ID, not its string identifier.
    Request.Builder requestBuilder = getRequestBuilder();
    HttpUrl.Builder urlBuilder = configuration.getBaseURL().newBuilder();

    urlBuilder.addPathSegment("languages");
    urlBuilder.addPathSegment(String.valueOf(language.getID()));
    urlBuilder.addPathSegment("download");

    requestBuilder.url(urlBuilder.build());

    Request request = requestBuilder.build();
    Response response = getClient().newCall(request).execute();
    ResponseBody body = response.body();
    try
    {
      if (!response.isSuccessful())
      {
        throw new LucalizationException("Failed to fetch download information! Status code: " + response.code());
      }

      return getMoshi().adapter(ResourceBundleDownloadInformationJSON.class).fromJson(body.source());
    }
    finally
    {
      body.close();
    }
  }

  /**
   * Used by both index calls, not by downloadFile, so file downloads go out without the
   * Authorization, Accept and User-Agent headers set here.
   */
  private Request.Builder getRequestBuilder()
  {
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.addHeader("Authorization", getAuthorizationHeader());
    requestBuilder.addHeader("Accept", "application/json; charset=utf-8");
    requestBuilder.addHeader("User-Agent", "Lucalization Android; 1");
    return requestBuilder;
  }

  private String getAuthorizationHeader()
  {
    if (_authorizationHeader == null)
    {
      // Built once from the configuration and cached for the lifetime of this instance.
      _authorizationHeader = "Bearer " + configuration.getAuthorizationKey();
    }

    return _authorizationHeader;
  }

  void downloadFile(String downloadURL, BufferedSink sink) throws Exception
  {
    Request request = new Request.Builder().url(downloadURL).build();
    Response response = getClient().newCall(request).execute();
    ResponseBody body = response.body();
    try
    {
      if (!response.isSuccessful())
      {
        throw new LucalizationException("Failed to download file! Status code: " + response.code());
      }

      // writeAll drains the whole body into the sink; with a Buffer as the sink the entire file is
      // held in memory.
      sink.writeAll(body.source());
    }
    finally
    {
      body.close();
    }
  }

  private OkHttpClient getClient()
  {
    if (_client == null)
    {
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
        .connectTimeout(20L, TimeUnit.SECONDS)
        .readTimeout(20L, TimeUnit.SECONDS)
        .writeTimeout(20L, TimeUnit.SECONDS);
      _client = clientBuilder.build();
    }

    return _client;
  }

  /**
   * A default Moshi with no custom adapters, also used by LucalizationService to parse resource
   * bundles.
   */
  Moshi getMoshi()
  {
    if (_moshi == null)
    {
      Moshi.Builder moshiBuilder = new Moshi.Builder();
      _moshi = moshiBuilder.build();
    }

    return _moshi;
  }
}
