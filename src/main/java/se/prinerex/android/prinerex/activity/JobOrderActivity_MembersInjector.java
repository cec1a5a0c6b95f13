/*
 * Fills JobOrderActivity's injected fields from seven providers captured at construction. Nothing
 * is fetched until injectMembers, which calls get() on each provider at that moment. The
 * Lucalization and Bus values go to the base class through AbstractActivity_MembersInjector, and
 * the other five go through the static setters below. Those setters assign the activity's
 * package-visible @Inject fields directly.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.provider.ISubDataProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;

public final class JobOrderActivity_MembersInjector implements MembersInjector<JobOrderActivity> {
  /**
   * Supplies the Lucalization handed to AbstractActivity_MembersInjector.injectL.
   */
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IDataRefresher<JobOrder>> refresherProvider;
  private final Provider<IRemoteContext> remoteContextProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;
  private final Provider<RequestExecution> requestExecutionProvider;
  private final Provider<ISubDataProvider<DocumentationTemplate>> templatesProvider;

  /**
   * Stores the providers as given; no instance is obtained until injectMembers runs.
   */
  public JobOrderActivity_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataRefresher<JobOrder>> refresherProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider,
      Provider<ISubDataProvider<DocumentationTemplate>> templatesProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.refresherProvider = refresherProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
    this.templatesProvider = templatesProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<JobOrderActivity> create(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataRefresher<JobOrder>> refresherProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider,
      Provider<ISubDataProvider<DocumentationTemplate>> templatesProvider) {
    return new JobOrderActivity_MembersInjector(lProvider, busProvider, refresherProvider, remoteContextProvider, requestFactoryProvider, requestExecutionProvider, templatesProvider);
  }

  @Override
  public void injectMembers(JobOrderActivity instance) {
    // Base class fields are assigned first, then this class's own fields, each from a fresh get()
    // call on its provider.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectRefresher(instance, refresherProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectRequestExecution(instance, requestExecutionProvider.get());
    injectTemplatesProvider(instance, templatesProvider.get());
  }

  /**
   * Static setters assign a field without an injector instance; this works only while the target
   * fields stay non-private and in this package.
   */
  public static void injectRefresher(JobOrderActivity instance,
      IDataRefresher<JobOrder> refresher) {
    instance.refresher = refresher;
  }

  public static void injectRemoteContext(JobOrderActivity instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectRequestFactory(JobOrderActivity instance,
      IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectRequestExecution(JobOrderActivity instance,
      RequestExecution requestExecution) {
    instance.requestExecution = requestExecution;
  }

  public static void injectTemplatesProvider(JobOrderActivity instance,
      ISubDataProvider<DocumentationTemplate> templatesProvider) {
    instance.templatesProvider = templatesProvider;
  }
}
