/*
 * Post-processes a DeferredRequest by handing it to whichever processor the injected mapper picks
 * for the inner request. The mapper is filled in by field injection through the app-wide injector
 * holder. This processor always accepts unsuccessful responses, so the decision about failures
 * falls to the delegate: it receives a failed response only if it also opts in. Requests that are
 * not deferred, or whose inner request was never built, are left alone.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;

public class DeferredRequestPostProcessor extends AbstractInjectedRequestPostProcessor {
    @Inject
    IRequestPostProcessorMapper requestPostProcessorMapper;

    public DeferredRequestPostProcessor() {
    }

    public DeferredRequestPostProcessor(Parcel in) {
        super(in);
    }

    @Override
    protected void inject() {
        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    public void process(Context context, IRequest request, IRequestResponse requestResponse) throws Exception {
        // Base processing runs first, before any of the checks below.
        super.process(context, request, requestResponse);
        if (! (request instanceof DeferredRequest)) {
            return;
        }
        final DeferredRequest deferredRequest = (DeferredRequest) request;
        final IRequest actualRequest = deferredRequest.getRequest();
        if (actualRequest == null) {
            return;
        }
        // The lookup happens at process time, so the mapper's type rules apply to the actual class
        // of the built inner request.
        final IRequestPostProcessor postProcessor = requestPostProcessorMapper.getPostProcessor(actualRequest);
        if (! requestResponse.isSuccessful() && ! postProcessor.shouldProcessUnsuccessfulResponse()) {
            return;
        }
        // The delegate receives the inner request, not the wrapper, together with the wrapper's
        // response.
        postProcessor.process(context, actualRequest, requestResponse);
    }

    @Override
    public boolean shouldProcessUnsuccessfulResponse() {
        return true;
    }

    public static final Parcelable.Creator<DeferredRequestPostProcessor> CREATOR = new Parcelable.Creator<DeferredRequestPostProcessor>() {
        @Override
        public DeferredRequestPostProcessor createFromParcel(Parcel source) {
            return new DeferredRequestPostProcessor(source);
        }

        @Override
        public DeferredRequestPostProcessor[] newArray(int size) {
            return new DeferredRequestPostProcessor[size];
        }
    };
}
