/*
 * Builds DefaultDataProvider instances through Dagger's Factory interface. The factory holds one
 * javax.inject.Provider per constructor argument. Each get call asks every provider for its value
 * and passes the values to newInstance, which calls the constructor. create is the static way to
 * wrap providers into a factory, while newInstance builds a provider from values already at hand.
 */
package se.prinerex.android.prinerex.provider;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;

/**
 * Generic in T, so one factory class serves every data type; the type argument is fixed by the
 * specification provider passed in.
 */
public final class DefaultDataProvider_Factory<T> implements Factory<DefaultDataProvider<T>> {
  /**
   * Values are fetched on every get rather than at construction, so any scoping or reuse is left
   * to each Provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IDataProviderSpecification<T>> specificationProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;

  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  private final Provider<Bus> busProvider;

  public DefaultDataProvider_Factory(
      Provider<Context> contextProvider,
      Provider<IDataProviderSpecification<T>> specificationProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.specificationProvider = specificationProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultDataProvider<T> get() {
    // Provider order here must match the constructor's parameter order, and each call returns a
    // new DefaultDataProvider.
    return newInstance(contextProvider.get(), specificationProvider.get(), requestFactoryProvider.get(), requestEnqueuerProvider.get(), transactionEnqueuerProvider.get(), busProvider.get());
  }

  public static <T> DefaultDataProvider_Factory<T> create(
      Provider<Context> contextProvider,
      Provider<IDataProviderSpecification<T>> specificationProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<Bus> busProvider) {
    return new DefaultDataProvider_Factory<T>(contextProvider, specificationProvider, requestFactoryProvider, requestEnqueuerProvider, transactionEnqueuerProvider, busProvider);
  }

  public static <T> DefaultDataProvider<T> newInstance(Context context,
      IDataProviderSpecification<T> specification, IRequestFactory requestFactory,
      IRequestEnqueuer requestEnqueuer, IDataTransactionEnqueuer transactionEnqueuer, Bus bus) {
    // Nothing is cached: every call builds a separate provider with its own state, request and
    // transaction lists.
    return new DefaultDataProvider<T>(context, specification, requestFactory, requestEnqueuer, transactionEnqueuer, bus);
  }
}
