/*
 * Fills the injectable fields of an InternalCommentEditingActivity from four providers that are
 * held since construction. injectMembers first sets the localization object and the bus through
 * AbstractActivity_MembersInjector. It then assigns requestFactory and requestExecution directly,
 * which works because those fields are package-visible in the activity. The static create method
 * only wraps the constructor, and the two static inject methods each set one field from a value
 * the caller already has, without touching any provider.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecution;

public final class InternalCommentEditingActivity_MembersInjector implements MembersInjector<InternalCommentEditingActivity> {
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;
  /**
   * Each provider is asked once per injectMembers call; whether activities share instances depends
   * on the provider.
   */
  private final Provider<RequestExecution> requestExecutionProvider;

  public InternalCommentEditingActivity_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
  }

  @Override
  public void injectMembers(InternalCommentEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    instance.requestFactory = requestFactoryProvider.get();
    instance.requestExecution = requestExecutionProvider.get();
  }

  public static MembersInjector<InternalCommentEditingActivity> create(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider) {  
    return new InternalCommentEditingActivity_MembersInjector(lProvider, busProvider, requestFactoryProvider, requestExecutionProvider);
  }

  public static void injectRequestFactory(InternalCommentEditingActivity instance, IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectRequestExecution(InternalCommentEditingActivity instance, RequestExecution requestExecution) {
    instance.requestExecution = requestExecution;
  }
}
