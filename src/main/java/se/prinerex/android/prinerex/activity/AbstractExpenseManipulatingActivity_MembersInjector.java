/*
 * Fills the injectable fields of AbstractExpenseManipulatingActivity for Dagger. injectMembers
 * takes one value from each of four providers. It writes the localization and bus through the base
 * activity's injector, then the request factory and request execution through the static setters
 * here.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecution;

public final class AbstractExpenseManipulatingActivity_MembersInjector implements MembersInjector<AbstractExpenseManipulatingActivity> {
  /**
   * Providers are kept, not their values, so each injectMembers call asks every provider afresh.
   */
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<RequestExecution> requestExecutionProvider;

  public AbstractExpenseManipulatingActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<AbstractExpenseManipulatingActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider) {
    return new AbstractExpenseManipulatingActivity_MembersInjector(lProvider, busProvider, requestFactoryProvider, requestExecutionProvider);
  }

  @Override
  public void injectMembers(AbstractExpenseManipulatingActivity instance) {
    // Base-class fields are injected first, then this class's own two fields.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectRequestExecution(instance, requestExecutionProvider.get());
  }

  /**
   * Writes the package-private field directly, so that field must not be made private.
   */
  public static void injectRequestFactory(AbstractExpenseManipulatingActivity instance,
      IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  /**
   * Same direct write for the request execution shared by save and response handling.
   */
  public static void injectRequestExecution(AbstractExpenseManipulatingActivity instance,
      RequestExecution requestExecution) {
    instance.requestExecution = requestExecution;
  }
}
