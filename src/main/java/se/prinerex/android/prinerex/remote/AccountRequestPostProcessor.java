/*
 * Runs after an account request completes: it first does the shared post-processing of its
 * superclass, then records the current time as the account cache's last remote fetch date. The
 * cache is an injected field, filled when inject() passes this instance to the injector held by
 * InjectorHolder. The Parcel constructor and CREATOR let the processor be rebuilt from a Parcel.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.qualifier.DataClass;
import se.prinerex.android.prinerex.remote.request.AccountRequest;

public class AccountRequestPostProcessor extends AbstractInjectedRequestPostProcessor {

    public static final Parcelable.Creator<AccountRequestPostProcessor> CREATOR =
            new Parcelable.Creator<AccountRequestPostProcessor>() {

                @Override
                public AccountRequestPostProcessor createFromParcel(Parcel in) {
                    return new AccountRequestPostProcessor(in);
                }

                @Override
                public AccountRequestPostProcessor[] newArray(int size) {
                    return new AccountRequestPostProcessor[size];
                }
            };

    @Inject
    @DataClass(AccountRequest.class)
    IRemoteCache accountRequestCache;

    /**
     * Holds no state of its own, so rebuilding from a Parcel only needs the superclass part.
     */
    public AccountRequestPostProcessor(Parcel in) {
        super(in);
    }

    public AccountRequestPostProcessor() {}

    @Override
    protected void inject() {
        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    public void process(Context context, IRequest request, IRequestResponse response)
            throws Exception {
        super.process(context, request, response);
        accountRequestCache.setLastRemoteFetchDate(new Date());
    }
}
