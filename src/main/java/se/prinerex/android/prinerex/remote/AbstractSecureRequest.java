/*
 * Adds per-user authentication to requests: the session token and email are sent as headers on
 * every build, parceled after the parent's state, and can be replaced through setters before the
 * next build. They take no part in equals or hashCode, which stay those of the parent.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;

import okhttp3.Request;

public abstract class AbstractSecureRequest<T extends AbstractRequestResponse> extends AbstractRequest<T> implements ISecureRequest<T> {

    private static final String SESSION_TOKEN_KEY = "X-User-Token";

    private static final String EMAIL_KEY = "X-User-Email";

    private String sessionToken;
    private String email;

    protected AbstractSecureRequest(final Parcel in) {
        super(in);
        sessionToken = in.readString();
        email = in.readString();
    }

    protected AbstractSecureRequest(final String sessionToken, final String email) {
        this.sessionToken = sessionToken;
        this.email = email;
    }

    @Override
    public String getSessionToken() {
        return sessionToken;
    }

    @Override
    public void setSessionToken(final String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(final String email) {
        this.email = email;
    }

    @Override
    protected void processRequestBuilder(final Request.Builder builder, final IRequestTarget target) throws Exception {
        super.processRequestBuilder(builder, target);
        // Added after the User-Agent and ACCEPT headers; the values are read at build time, so a
        // setter call before execute changes what is sent.
        builder.header(SESSION_TOKEN_KEY, sessionToken);
        builder.header(EMAIL_KEY, email);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(sessionToken);
        dest.writeString(email);
    }

    @Override
    public String toString() {
        // Only the email is printed; the session token is left out of the string.
        return super.toString() + " - Secure request; email: " + email;
    }
}
