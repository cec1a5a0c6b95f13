/*
 * Builds DefaultMomentManipulator instances for dependency injection from three providers. create
 * wraps the providers, and get resolves each one on every call and passes the values to
 * newInstance, which calls the constructor. Each get call therefore returns a new manipulator with
 * an empty edit buffer.
 */
package se.prinerex.android.prinerex.task.moment;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;

public final class DefaultMomentManipulator_Factory implements Factory<DefaultMomentManipulator> {
  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;

  private final Provider<Bus> busProvider;

  public DefaultMomentManipulator_Factory(Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider, Provider<Bus> busProvider) {
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultMomentManipulator get() {
    // Order matches the constructor: request factory, request enqueuer, bus.
    return newInstance(requestFactoryProvider.get(), requestEnqueuerProvider.get(), busProvider.get());
  }

  public static DefaultMomentManipulator_Factory create(
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider, Provider<Bus> busProvider) {
    return new DefaultMomentManipulator_Factory(requestFactoryProvider, requestEnqueuerProvider, busProvider);
  }

  /**
   * Lets code that already holds the three dependencies build an instance without providers.
   */
  public static DefaultMomentManipulator newInstance(IRequestFactory requestFactory,
      IRequestEnqueuer requestEnqueuer, Bus bus) {
    return new DefaultMomentManipulator(requestFactory, requestEnqueuer, bus);
  }
}
