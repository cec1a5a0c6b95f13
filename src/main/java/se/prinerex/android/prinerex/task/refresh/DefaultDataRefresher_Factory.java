/*
 * Dagger factory that builds DefaultDataRefresher instances from six providers. get asks each
 * provider for its value on every call and passes them to newInstance, so each call yields a new
 * refresher with its own task list. create wraps the providers, and newInstance calls the injected
 * constructor directly for code that already holds the dependencies.
 */
package se.prinerex.android.prinerex.task.refresh;

import android.os.Handler;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;

public final class DefaultDataRefresher_Factory<T extends IDataObject> implements Factory<DefaultDataRefresher<T>> {
    private final Provider<IDataRefresherSpecification<T>> specificationProvider;
    private final Provider<se.prinerex.android.prinerex.remote.IRequestFactory> requestFactoryProvider;
    private final Provider<se.prinerex.android.prinerex.remote.IRequestEnqueuer> requestEnqueuerProvider;
    private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;
    private final Provider<Bus> busProvider;
    private final Provider<Handler> handlerProvider;

    /**
     * The transaction enqueuer provider arrives as dataTransactionEnqueuerProvider and is kept in
     * transactionEnqueuerProvider; the parameter order matches the refresher constructor.
     */
    public DefaultDataRefresher_Factory(
            final Provider<IDataRefresherSpecification<T>> specificationProvider,
            final Provider<IRequestFactory> requestFactoryProvider,
            final Provider<IRequestEnqueuer> requestEnqueuerProvider,
            final Provider<IDataTransactionEnqueuer> dataTransactionEnqueuerProvider,
            final Provider<Bus> busProvider,
    		final Provider<Handler> handlerProvider) {
        this.specificationProvider = specificationProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.requestEnqueuerProvider = requestEnqueuerProvider;
        this.transactionEnqueuerProvider = dataTransactionEnqueuerProvider;
        this.busProvider = busProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public DefaultDataRefresher<T> get() {
        return newInstance(
                specificationProvider.get(),
                requestFactoryProvider.get(),
                requestEnqueuerProvider.get(),
                transactionEnqueuerProvider.get(),
                busProvider.get(),
                handlerProvider.get());
    }

    /**
     * Static generic entry point, so callers get a factory typed by T without writing the type
     * argument on the constructor.
     */
    public static <T extends IDataObject> DefaultDataRefresher_Factory<T> create(
            final Provider<IDataRefresherSpecification<T>> specificationProvider,
            final Provider<IRequestFactory> requestFactoryProvider,
            final Provider<IRequestEnqueuer> requestEnqueuerProvider,
            final Provider<IDataTransactionEnqueuer> dataTransactionEnqueuerProvider,
            final Provider<Bus> busProvider,
            final Provider<Handler> handlerProvider) {
        return new DefaultDataRefresher_Factory<T>(
                specificationProvider,
                requestFactoryProvider,
                requestEnqueuerProvider,
                dataTransactionEnqueuerProvider,
                busProvider,
                handlerProvider);
    }

    public static <T extends IDataObject> DefaultDataRefresher<T> newInstance(
            final IDataRefresherSpecification<T> specification,
            final IRequestFactory requestFactory,
            final IRequestEnqueuer requestEnqueuer,
            final IDataTransactionEnqueuer transactionEnqueuer,
            final Bus bus,
            final Handler handler) {
    return new DefaultDataRefresher<T>(
                specification,
                requestFactory,
                requestEnqueuer,
                transactionEnqueuer,
                bus,
                handler);
    }
}
