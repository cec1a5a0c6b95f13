/*
 * Builds a new ThreadAwareBus on every get call, passing the Handler and Looper providers' values
 * to its constructor. create wraps two providers in a factory, and newInstance builds a bus
 * directly from a handler and looper already at hand.
 */
package se.prinerex.android.prinerex.foundation;

import android.os.Handler;
import android.os.Looper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreadAwareBus_Factory implements Factory<ThreadAwareBus> {
    private final Provider<Handler> handlerProvider;
    private final Provider<Looper> looperProvider;

    public ThreadAwareBus_Factory(Provider<Handler> handlerProvider,
            Provider<Looper> looperProvider) {
        this.handlerProvider=handlerProvider;
        this.looperProvider=looperProvider;
    }

    @Override
    public ThreadAwareBus get() {
        return newInstance(handlerProvider.get(), looperProvider.get());
    }

    public static ThreadAwareBus_Factory create(Provider<Handler> handlerProvider, Provider<Looper> looperProvider) {
        return new ThreadAwareBus_Factory(handlerProvider, looperProvider);
    }

    public static ThreadAwareBus newInstance(Handler handler, Looper looper) {
        return new ThreadAwareBus(handler, looper);
    }
}
