/*
 * Dagger Factory that builds DefaultProfileEditor from five providers, one for each constructor
 * argument. get asks every provider for a value on each call and constructs a new editor each
 * time, so any sharing depends on the providers. create wraps the providers in a factory, and
 * newInstance calls the constructor directly with values that are already resolved.
 */
package se.prinerex.android.prinerex.task.profile;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.task.file.IFileUploader;

public final class DefaultProfileEditor_Factory implements Factory<DefaultProfileEditor> {
  /**
   * The providers are held unresolved; each one is read only when get runs.
   */
  private final Provider<Context> contextProvider;
  private final Provider<IFileUploader> fileUploaderProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;
  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;
  private final Provider<Bus> busProvider;

  public DefaultProfileEditor_Factory(
      Provider<Context> contextProvider,
      Provider<IFileUploader> fileUploaderProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.fileUploaderProvider = fileUploaderProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultProfileEditor get() {
    // The providers are read in the constructor's parameter order: context, file uploader, request
    // factory, enqueuer, bus.
    return newInstance(contextProvider.get(), fileUploaderProvider.get(), requestFactoryProvider.get(), requestEnqueuerProvider.get(), busProvider.get());
  }

  public static DefaultProfileEditor_Factory create(
      Provider<Context> contextProvider,
      Provider<IFileUploader> fileUploaderProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<Bus> busProvider) {
    return new DefaultProfileEditor_Factory(contextProvider, fileUploaderProvider, requestFactoryProvider, requestEnqueuerProvider, busProvider);
  }

  /**
   * get goes through this method; callers holding the values can use it directly, in the
   * constructor's argument order.
   */
  public static DefaultProfileEditor newInstance(Context context, IFileUploader fileUploader, IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer, Bus bus) {
    return new DefaultProfileEditor(context, fileUploader, requestFactory, requestEnqueuer, bus);
  }
}
