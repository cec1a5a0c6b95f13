/*
 * Dagger Factory that builds DefaultOutlayManipulator from five providers, one for each
 * constructor argument. get asks every provider for a value on each call and constructs a new
 * instance each time, so any sharing depends on what the providers return. create wraps the
 * providers in a factory, and newInstance calls the constructor directly with values that are
 * already resolved.
 */
package se.prinerex.android.prinerex.task.outlay;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.task.file.IFileUploader;

public final class DefaultOutlayManipulator_Factory implements Factory<DefaultOutlayManipulator> {
  /**
   * The providers are held unresolved; each one is read only when get runs.
   */
  private final Provider<IRequestFactory> requestFactoryProvider;
  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;
  private final Provider<IFileUploader> fileUploaderProvider;
  private final Provider<IRemoteContext> remoteContextProvider;
  private final Provider<Bus> busProvider;

  public DefaultOutlayManipulator_Factory(
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IFileUploader> fileUploaderProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<Bus> busProvider) {
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.fileUploaderProvider = fileUploaderProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultOutlayManipulator get() {
    // The providers are read in the constructor's parameter order: request factory, enqueuer, file
    // uploader, remote context, bus.
    return newInstance(requestFactoryProvider.get(), requestEnqueuerProvider.get(), fileUploaderProvider.get(), remoteContextProvider.get(), busProvider.get());
  }

  public static DefaultOutlayManipulator_Factory create(
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IFileUploader> fileUploaderProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<Bus> busProvider) {
    return new DefaultOutlayManipulator_Factory(requestFactoryProvider, requestEnqueuerProvider, fileUploaderProvider, remoteContextProvider, busProvider);
  }

  /**
   * get goes through this method; it also lets callers build the manipulator from values they
   * already hold, in the same argument order as the constructor.
   */
  public static DefaultOutlayManipulator newInstance(IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer, IFileUploader fileUploader, IRemoteContext remoteContext, Bus bus) {
    return new DefaultOutlayManipulator(requestFactory, requestEnqueuer, fileUploader, remoteContext, bus);
  }
}
