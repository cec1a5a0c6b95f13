/*
 * Builds DefaultJobSiteStatusChanger instances for dependency injection from five providers, one
 * per constructor argument. create wraps the providers in a factory. get asks each provider for a
 * value on every call and hands the values to newInstance, which calls the constructor directly.
 * Because get runs the constructor each time, every call yields a new changer with its own state.
 */
package se.prinerex.android.prinerex.task.ledger;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;

public final class DefaultJobSiteStatusChanger_Factory implements Factory<DefaultJobSiteStatusChanger> {
  /**
   * Providers are held instead of resolved values, so each dependency is looked up only when get
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;

  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  private final Provider<Bus> busProvider;

  public DefaultJobSiteStatusChanger_Factory(Provider<Context> contextProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultJobSiteStatusChanger get() {
    // Arguments keep the constructor's order: context, request factory, request enqueuer,
    // transaction enqueuer, bus.
    return newInstance(contextProvider.get(), requestFactoryProvider.get(),
        requestEnqueuerProvider.get(), transactionEnqueuerProvider.get(), busProvider.get());
  }

  public static DefaultJobSiteStatusChanger_Factory create(Provider<Context> contextProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider, Provider<Bus> busProvider) {
    return new DefaultJobSiteStatusChanger_Factory(contextProvider, requestFactoryProvider, requestEnqueuerProvider, transactionEnqueuerProvider, busProvider);
  }

  /**
   * Lets code that already holds the five dependencies build an instance without going through
   * providers.
   */
  public static DefaultJobSiteStatusChanger newInstance(Context context,
      IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer,
      IDataTransactionEnqueuer transactionEnqueuer, Bus bus) {
    return new DefaultJobSiteStatusChanger(context, requestFactory, requestEnqueuer, transactionEnqueuer, bus);
  }
}
