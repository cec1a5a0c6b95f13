/*
 * Builds DefaultCompetenceManipulator instances for Dagger from providers of the request factory,
 * request enqueuer, file uploader and Otto bus. create wraps the four providers once; get resolves
 * them on each call and passes the values to newInstance, which is the one place that calls the
 * manipulator's constructor.
 */
package se.prinerex.android.prinerex.task.competence;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.task.file.IFileUploader;

public final class DefaultCompetenceManipulator_Factory implements Factory<DefaultCompetenceManipulator> {
  private final Provider<IRequestFactory> requestFactoryProvider;
  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;
  private final Provider<IFileUploader> fileUploaderProvider;
  private final Provider<Bus> busProvider;

  public DefaultCompetenceManipulator_Factory(Provider<IRequestFactory> requestFactoryProvider, Provider<IRequestEnqueuer> requestEnqueuerProvider, Provider<IFileUploader> fileUploaderProvider, Provider<Bus> busProvider) {
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.fileUploaderProvider = fileUploaderProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultCompetenceManipulator get() {
    // Each call builds a new manipulator with its own state and bus registration; any sharing of
    // the dependencies comes from how the providers are scoped.
    return newInstance(requestFactoryProvider.get(), requestEnqueuerProvider.get(), fileUploaderProvider.get(), busProvider.get());
  }

  public static DefaultCompetenceManipulator_Factory create(Provider<IRequestFactory> requestFactoryProvider, Provider<IRequestEnqueuer> requestEnqueuerProvider, Provider<IFileUploader> fileUploaderProvider, Provider<Bus> busProvider) {
    return new DefaultCompetenceManipulator_Factory(requestFactoryProvider, requestEnqueuerProvider, fileUploaderProvider, busProvider);
  }

  /**
   * The argument order must match the constructor: request factory, enqueuer, uploader, bus.
   */
  public static DefaultCompetenceManipulator newInstance(IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer, IFileUploader fileUploader, Bus bus) {
    return new DefaultCompetenceManipulator(requestFactory, requestEnqueuer, fileUploader, bus);
  }
}
