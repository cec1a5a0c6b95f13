/*
 * Dagger Factory for DefaultAdditionalCodeProvider. It holds providers for the request factory,
 * the request enqueuer and the bus. get resolves each provider and passes the results to the
 * @Inject constructor. create wraps a set of providers into a factory, while newInstance builds
 * the provider directly from objects that are already resolved.
 */
package se.prinerex.android.prinerex.task.auxiliary;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;

public final class DefaultAdditionalCodeProvider_Factory implements Factory<DefaultAdditionalCodeProvider> {
  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;

  private final Provider<Bus> busProvider;

  public DefaultAdditionalCodeProvider_Factory(
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<Bus> busProvider) {
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultAdditionalCodeProvider get() {
    // Each call resolves all three providers again and constructs a new
    // DefaultAdditionalCodeProvider; the factory keeps no instance of its own.
    return newInstance(
        requestFactoryProvider.get(), requestEnqueuerProvider.get(), busProvider.get());
  }

  public static DefaultAdditionalCodeProvider_Factory create(
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<Bus> busProvider) {
    return new DefaultAdditionalCodeProvider_Factory(
        requestFactoryProvider, requestEnqueuerProvider, busProvider);
  }

  public static DefaultAdditionalCodeProvider newInstance(
      IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer, Bus bus) {
    return new DefaultAdditionalCodeProvider(requestFactory, requestEnqueuer, bus);
  }
}
