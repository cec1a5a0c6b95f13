/*
 * Declares the network-layer bindings. An OkHttpClient and a Moshi instance feed the
 * DefaultRequestTarget, the remote context is set up before it is handed out, and the error
 * handler is registered on the Otto Bus before use. Most interface types are bound straight to an
 * injected default implementation. Every method except provideRemoteAdapter is @Singleton, so
 * within a scoped component each of those bodies runs once and its result is shared.
 */
package se.prinerex.android.prinerex;

import android.content.Context;

import com.squareup.moshi.Moshi;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import se.prinerex.android.prinerex.remote.AuthenticationAwareRequestErrorHandler;
import se.prinerex.android.prinerex.remote.DataPersistingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.DefaultRemoteContext;
import se.prinerex.android.prinerex.remote.DefaultRequestEnqueuer;
import se.prinerex.android.prinerex.remote.DefaultRequestFactory;
import se.prinerex.android.prinerex.remote.DefaultRequestPostProcessorMapper;
import se.prinerex.android.prinerex.remote.DefaultRequestTarget;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestErrorHandler;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestPostProcessor;
import se.prinerex.android.prinerex.remote.IRequestPostProcessorMapper;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.adapter.DefaultRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.DocumentationTemplateStructureJSONAdapter;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.organization.DefaultOrganizationCoordinator;
import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;

@dagger.Module
public final class PrinerexRemoteModule {

  @Provides @Singleton
  public DataPersistingRequestPostProcessor provideDataPersistingRequestPostProcessor() {
    return new DataPersistingRequestPostProcessor();
  }

  @Provides @Singleton
  public IRemoteContext provideRemoteContext(DefaultRemoteContext context) {
    // setup() runs before the context is returned, so consumers receive the context only after
    // setup() has run.
    context.setup();
    return context;
  }
  
  @Provides @Singleton
  public IRequestTarget provideTarget(Context context, OkHttpClient client, Moshi moshi, IRemoteAdapter remoteAdapter, 
      Provider<IRemoteAdapter> adapterProvider) {
    // The API base URL comes from the system property prinerex.api.url, falling back to the
    // built-in default. HttpUrl.get throws IllegalArgumentException if the value is not a valid
    // http or https URL. Because provideRemoteAdapter is unscoped, the Provider<IRemoteAdapter>
    // can yield fresh DefaultRemoteAdapter instances later, while remoteAdapter is one fixed
    // instance.
    return new DefaultRequestTarget(context, client, HttpUrl.get(System.getProperty("prinerex.api.url", "https://api.backend.example/api/")), moshi, remoteAdapter, adapterProvider);
  }

  @Provides @Singleton
  public OkHttpClient provideClient() {
    // Connect, read and write timeouts are each 20 seconds.
    return new OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build();
  }

  @Provides @Singleton
  public Moshi provideMoshi() {
    // DocumentationTemplateStructureJSONAdapter is added so Moshi uses it for the types it
    // handles.
    return new Moshi.Builder()
        .add(new DocumentationTemplateStructureJSONAdapter())
        .build();
  }

  @Provides @Singleton
  public IRequestErrorHandler provideErrorHandler(Bus bus, AuthenticationAwareRequestErrorHandler errorHandler) {
    // Registering on the Bus lets the handler receive posted events. Because the binding is
    // @Singleton, this happens once per component.
    bus.register(errorHandler);
    return errorHandler;
  }

  @Provides
  public IRemoteAdapter provideRemoteAdapter() {
    return new DefaultRemoteAdapter();
  }

  @Provides @Singleton
  public IRequestPostProcessor provideDefaultRequestPostProcessor(DataPersistingRequestPostProcessor requestPostProcessor) {
    // Returns the same singleton instance bound as DataPersistingRequestPostProcessor, so both
    // keys resolve to one object.
    return requestPostProcessor;
  }

  @Provides @Singleton
  public IOrganizationCoordinator provideOrganizationCoordinator(DefaultOrganizationCoordinator requestPostProcessor) {
    return requestPostProcessor;
  }

  @Provides @Singleton
  public IRequestEnqueuer provideRequestEnqueuer(DefaultRequestEnqueuer enqueuer) {
    return enqueuer;
  }

  @Provides @Singleton
  public IRequestFactory provideRequestFactory(DefaultRequestFactory factory) {
    return factory;
  }

  @Provides @Singleton
  public IRequestPostProcessorMapper provideRequestPostProcessorMapper(DefaultRequestPostProcessorMapper mapper) {
    return mapper;
  }
}
