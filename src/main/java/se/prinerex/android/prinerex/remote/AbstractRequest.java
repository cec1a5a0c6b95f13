/*
 * Base for HTTP calls made through OkHttp. execute builds a Request from the target's base URL,
 * letting subclasses change the URL and headers through hooks, and runs it synchronously on the
 * target's client. A new empty response then reads the HTTP result before the request's own
 * processResponse hook sees both. Equality depends only on the concrete class, and nothing is
 * parceled at this level.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbstractRequest<T extends AbstractRequestResponse> implements IRequest<T> {

    public static final String ACCEPT_KEY = "ACCEPT";
    public static final String MEDIA_TYPE_JSON_STRING = "application/json; charset=utf-8";
    public static final String USER_AGENT = "Prinerex-Android/1.23.0-103";
    public static final String USER_AGENT_KEY = "User-Agent";
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse(MEDIA_TYPE_JSON_STRING);

    protected AbstractRequest(final Parcel in) {
    }

    protected AbstractRequest() {
    }

    @Override
    public T execute(final IRequestTarget target) throws Exception {
        Request request = createRequest(target);
        // call.execute blocks the calling thread until the server answers; network failures
        // surface as exceptions thrown from execute.
        Call call = target.getClient().newCall(request);
        Response response = call.execute();
        // The response reads and closes the body before processResponse runs, so that hook can use
        // only the status and headers of httpResponse.
        T requestResponse = createEmptyResponse();
        requestResponse.processResponse(response, target.getMoshi(), target.getRemoteAdapter());
        processResponse(requestResponse, response);
        return requestResponse;
    }

    protected Request createRequest(final IRequestTarget target) throws Exception {
        return createRequestBuilder(target).build();
    }

    protected Request.Builder createRequestBuilder(final IRequestTarget target) throws Exception {
        Request.Builder builder = new Request.Builder();
        HttpUrl.Builder urlBuilder = target.getBaseURL().newBuilder();
        // The URL hook runs before the URL is built; overrides call super first so the parent's
        // parameters are kept.
        processURLBuilder(urlBuilder, target);
        builder.url(urlBuilder.build());
        processRequestBuilder(builder, target);
        return builder;
    }

    protected void processURLBuilder(final HttpUrl.Builder builder, final IRequestTarget target) {

    }

    protected void processRequestBuilder(final Request.Builder builder, final IRequestTarget target) throws Exception {
        // header replaces any earlier value with the same name, so a subclass that calls super
        // first can still override these two.
        builder.header(USER_AGENT_KEY, USER_AGENT);
        builder.header(ACCEPT_KEY, MEDIA_TYPE_JSON_STRING);
    }

    @Override
    public IRequest getOutgoingRequest() {
        return this;
    }

    protected void processResponse(final T response, final Response httpResponse) {

    }

    @Override
    public boolean equals(final Object o) {
        if(o == this) {
            return true;
        }
        if(o == null) {
            return false;
        }
        // Two requests of the same class are equal here whatever their content; subclasses holding
        // data override equals to compare it.
        return getClass().equals(o.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }

    @Override
    public String toString() {
        return "Request";
    }
}
