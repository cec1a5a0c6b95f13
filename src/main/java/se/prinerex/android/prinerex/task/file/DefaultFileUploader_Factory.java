/*
 * Supplies DefaultFileUploader instances to Dagger. It holds one provider for each constructor
 * dependency. On each get call it pulls a value from every provider and passes them to the
 * constructor through newInstance. The static create method and the public constructor build the
 * same factory, so either can be used.
 */
package se.prinerex.android.prinerex.task.file;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;

public final class DefaultFileUploader_Factory implements Factory<DefaultFileUploader> {
  private final Provider<Context> contextProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;

  private final Provider<Bus> busProvider;

  /**
   * Only stores the four providers and calls none of them, so no dependency is resolved until get
   * runs.
   */
  public DefaultFileUploader_Factory(
      Provider<Context> contextProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultFileUploader get() {
    // Each call builds a new uploader. Whether its dependencies are shared between uploaders
    // depends on how each provider scopes what it returns.
    return newInstance(
        contextProvider.get(),
        requestFactoryProvider.get(),
        requestEnqueuerProvider.get(),
        busProvider.get());
  }

  public static DefaultFileUploader_Factory create(
      Provider<Context> contextProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<Bus> busProvider) {
    return new DefaultFileUploader_Factory(
        contextProvider, requestFactoryProvider, requestEnqueuerProvider, busProvider);
  }

  public static DefaultFileUploader newInstance(
      Context context,
      IRequestFactory requestFactory,
      IRequestEnqueuer requestEnqueuer,
      Bus bus) {
    return new DefaultFileUploader(context, requestFactory, requestEnqueuer, bus);
  }
}
