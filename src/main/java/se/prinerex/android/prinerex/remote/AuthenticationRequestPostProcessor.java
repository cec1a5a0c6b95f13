/*
 * Applies a successful authentication response to the remote context after the superclass
 * processing. Depending on fullUpdate, an AuthenticationResponse either updates the user ID, both
 * unread notice counts and the session token together, or only the session token; other responses
 * are left alone. fullUpdate is written to and read from the Parcel, while remoteContext is
 * injected through inject().
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.remote.request.response.AuthenticationResponse;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class AuthenticationRequestPostProcessor extends AbstractInjectedRequestPostProcessor {

    public static final Parcelable.Creator<AuthenticationRequestPostProcessor> CREATOR =
            new Parcelable.Creator<AuthenticationRequestPostProcessor>() {

                @Override
                public AuthenticationRequestPostProcessor createFromParcel(Parcel in) {
                    return new AuthenticationRequestPostProcessor(in);
                }

                @Override
                public AuthenticationRequestPostProcessor[] newArray(int size) {
                    return new AuthenticationRequestPostProcessor[size];
                }
            };

    @Inject
    IRemoteContext remoteContext;

    private final boolean fullUpdate;

    /**
     * remoteContext is not part of the Parcel, so it must be filled again by injection.
     */
    public AuthenticationRequestPostProcessor(Parcel in) {
        super(in);
        // Read after the superclass state, mirroring writeToParcel, which writes fullUpdate after
        // calling super.
        fullUpdate = ParcelUtilities.readBoolean(in);
    }

    public AuthenticationRequestPostProcessor(boolean fullUpdate) {
        this.fullUpdate = fullUpdate;
    }

    @Override
    protected void inject() {
        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    public void process(Context context, IRequest request, IRequestResponse response)
            throws Exception {
        super.process(context, request, response);
        if (!(response instanceof AuthenticationResponse)) return;

        AuthenticationResponse authenticationResponse = (AuthenticationResponse) response;

        // With fullUpdate false, the user ID and notice counts already in the remote context are
        // kept, and only the token changes.
        if (fullUpdate) {
            remoteContext.update(
                    authenticationResponse.getUserID(),
                    authenticationResponse.getUnreadNoticeCount(),
                    authenticationResponse.getUnreadImportantNoticeCount(),
                    authenticationResponse.getSessionToken());
        }
        else {
            remoteContext.setSessionToken(authenticationResponse.getSessionToken());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtilities.writeBoolean(dest, fullUpdate);
    }
}
