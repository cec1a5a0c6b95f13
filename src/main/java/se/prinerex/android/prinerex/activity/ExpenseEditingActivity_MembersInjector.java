/*
 * Fills the injectable fields of an ExpenseEditingActivity from five providers that are held since
 * construction. injectMembers first sets the localization object and the event bus through
 * AbstractActivity_MembersInjector. It then sets the request factory and request execution through
 * AbstractExpenseManipulatingActivity_MembersInjector, and finally the activity's own
 * deletionRequestExecution. Each injectMembers call asks every provider for a value once, so
 * whether instances are shared between calls is up to the providers.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecution;

public final class ExpenseEditingActivity_MembersInjector implements MembersInjector<ExpenseEditingActivity> {
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;
  private final Provider<RequestExecution> requestExecutionProvider;
  /**
   * Has the same type as requestExecutionProvider but is held separately, so the deletion
   * execution and the main execution are filled from their own sources and stay distinct fields.
   */
  private final Provider<RequestExecution> deletionRequestExecutionProvider;

  public ExpenseEditingActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider,
      Provider<IRequestFactory> requestFactoryProvider, Provider<RequestExecution> requestExecutionProvider,
      Provider<RequestExecution> deletionRequestExecutionProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
    this.deletionRequestExecutionProvider = deletionRequestExecutionProvider;
  }

  @Override
  public void injectMembers(ExpenseEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    AbstractExpenseManipulatingActivity_MembersInjector.injectRequestFactory(instance, requestFactoryProvider.get());
    AbstractExpenseManipulatingActivity_MembersInjector.injectRequestExecution(instance, requestExecutionProvider.get());
    // Assigned directly because the field is reachable from within this package; the static
    // injectDeletionRequestExecution below sets this one field the same way from a value the
    // caller already holds.
    instance.deletionRequestExecution = deletionRequestExecutionProvider.get();
  }

  public static MembersInjector<ExpenseEditingActivity> create(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider,
      Provider<RequestExecution> deletionRequestExecutionProvider) {  
    return new ExpenseEditingActivity_MembersInjector(lProvider, busProvider, requestFactoryProvider, requestExecutionProvider, deletionRequestExecutionProvider);
  }

  public static void injectDeletionRequestExecution(ExpenseEditingActivity instance, RequestExecution deletionRequestExecution) {
    instance.deletionRequestExecution = deletionRequestExecution;
  }
}
