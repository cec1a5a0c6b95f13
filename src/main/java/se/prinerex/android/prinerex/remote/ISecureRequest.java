/*
 * A request that also carries a session token and email, both settable.
 */
package se.prinerex.android.prinerex.remote;

public interface ISecureRequest<T extends IRequestResponse> extends IRequest<T> {

    String getSessionToken();
    void setSessionToken(String sessionToken);

    String getEmail();
    void setEmail(String email);

}
