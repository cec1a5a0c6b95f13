/*
 * Dagger factory for DefaultAdditionRequestCreator that holds one provider per constructor
 * dependency. On each get it pulls a value from every provider and hands them to newInstance,
 * which calls the constructor. The static create builds the factory from providers, while
 * newInstance serves callers that already hold the dependencies. Nothing is cached here, so every
 * get returns a new creator.
 */
package se.prinerex.android.prinerex.task.addition;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.task.file.IFileUploader;

public final class DefaultAdditionRequestCreator_Factory implements
    Factory<DefaultAdditionRequestCreator> {
  private final Provider<IRequestFactory> requestFactoryProvider;
  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;
  private final Provider<IFileUploader> fileUploaderProvider;
  private final Provider<Bus> busProvider;

  public DefaultAdditionRequestCreator_Factory(
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IFileUploader> fileUploaderProvider,
      Provider<Bus> busProvider) {  
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.fileUploaderProvider = fileUploaderProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultAdditionRequestCreator get() {  
    // Providers are queried in constructor-parameter order, so keep this call in step with the
    // constructor signature if dependencies change.
    return newInstance(
        requestFactoryProvider.get(), requestEnqueuerProvider.get(), fileUploaderProvider.get(), busProvider.get());
  }

  public static DefaultAdditionRequestCreator_Factory create(
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IFileUploader> fileUploaderProvider,
      Provider<Bus> busProvider) {  
    return new DefaultAdditionRequestCreator_Factory(
        requestFactoryProvider, requestEnqueuerProvider, fileUploaderProvider, busProvider);
  }

  /**
   * Static entry point taking ready-made dependencies; get uses it, and code that already has the
   * values can call it directly.
   */
  public static DefaultAdditionRequestCreator newInstance(
      IRequestFactory requestFactory,
      IRequestEnqueuer requestEnqueuer,
      IFileUploader fileUploader,
      Bus bus) {
    return new DefaultAdditionRequestCreator(requestFactory, requestEnqueuer, fileUploader, bus);
  }
}
