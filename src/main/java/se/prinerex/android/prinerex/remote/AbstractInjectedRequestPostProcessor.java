/*
 * Runs a subclass's inject step once per instance, on the first process call; subclasses call
 * super.process first and then do their own work.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;

public abstract class AbstractInjectedRequestPostProcessor extends AbstractRequestPostProcessor {

    /**
     * Not written to the parcel, so an instance rebuilt from a Parcel starts at false and injects
     * again on first use.
     */
    private boolean injected;

    protected AbstractInjectedRequestPostProcessor(final Parcel in) {
        super(in);
    }

    protected AbstractInjectedRequestPostProcessor() {
    }

    protected abstract void inject();

    @Override
    public void process(final Context context, final IRequest request, final IRequestResponse response) throws Exception {
        if(injected) {
            return;
        }
        inject();
        injected = true;
    }
}
