package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.AccountResponse;

/**
 * Class within the account database domain for working with account-based remote API requests, which are used for only retrieving
 * the account details for the validated user. The target responses are AccountResponse instances.
 */
public class AccountRequest extends AbstractSecureRequest<AccountResponse> {

    //Class constants
    private static final String ACCOUNT_PATH = "account";

    //Constants
    public static final Parcelable.Creator<AccountRequest> CREATOR = new Parcelable.Creator<AccountRequest>() {
        // Parcelable needs this creator to rebuild the request from a parcel.
        @Override
        public AccountRequest createFromParcel(Parcel source) {
            return new AccountRequest(source);
        }

        @Override
        public AccountRequest[] newArray(int size) {
            return new AccountRequest[size];
        }
    };

    //Parcel constructor
    public AccountRequest(Parcel parcel) {
        super(parcel);
    }

    //Public constructors
    public AccountRequest(String authenticationUserName, String authenticationPassword) {
        super(authenticationUserName, authenticationPassword);
    }

    //Abstract method implementations
    @Override
    protected void processURLBuilder(HttpUrl.Builder builder, IRequestTarget target) {
        super.processURLBuilder(builder, target);
        // The superclass sets up the base URL first; this adds the "account" segment after it.
        builder.addPathSegment(ACCOUNT_PATH);
    }

    @Override
    public AccountResponse createEmptyResponse() {
        // Returns a new empty response for this request to fill in.
        return new AccountResponse();
    }

    //Object overrides
    @Override
    public String toString() {
        return super.toString() + " - Account request";
    }
}
