/*
 * Creates DefaultSubDataProvider instances through Dagger's Factory interface from five
 * javax.inject.Provider dependencies, taking no Context, unlike the data provider factory. get
 * resolves each provider at call time and forwards the values to newInstance, which invokes the
 * constructor. create wraps a set of providers into a new factory.
 */
package se.prinerex.android.prinerex.provider;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;

public final class DefaultSubDataProvider_Factory<T> implements Factory<DefaultSubDataProvider<T>> {
  /**
   * Providers are stored rather than values, so nothing is resolved until get is called.
   */
  private final Provider<ISubDataProviderSpecification<T>> specificationProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;

  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  private final Provider<Bus> busProvider;

  public DefaultSubDataProvider_Factory(
      Provider<ISubDataProviderSpecification<T>> specificationProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<Bus> busProvider) {
    this.specificationProvider = specificationProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultSubDataProvider<T> get() {
    // Arguments follow the constructor's order. Each call yields a separate sub-provider that is
    // not set up yet, so callers still need setup(parentID) before it does anything.
    return newInstance(specificationProvider.get(), requestFactoryProvider.get(), requestEnqueuerProvider.get(), transactionEnqueuerProvider.get(), busProvider.get());
  }

  public static <T> DefaultSubDataProvider_Factory<T> create(
      Provider<ISubDataProviderSpecification<T>> specificationProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<Bus> busProvider) {
    return new DefaultSubDataProvider_Factory<T>(specificationProvider, requestFactoryProvider, requestEnqueuerProvider, transactionEnqueuerProvider, busProvider);
  }

  public static <T> DefaultSubDataProvider<T> newInstance(
      ISubDataProviderSpecification<T> specification, IRequestFactory requestFactory,
      IRequestEnqueuer requestEnqueuer, IDataTransactionEnqueuer transactionEnqueuer, Bus bus) {
    // Can be called directly when the dependencies are already at hand, without going through any
    // Provider.
    return new DefaultSubDataProvider<T>(specification, requestFactory, requestEnqueuer, transactionEnqueuer, bus);
  }
}
