/*
 * Fills in the dependencies of a JobOrderImageAddingActivity from four providers. It first sets
 * the two fields declared by the base activity through AbstractActivity_MembersInjector, then sets
 * the request factory, then the file uploader. Each injectMembers call asks every provider for a
 * value again, so whether the activity gets a shared or a new instance depends on how each
 * provider is bound. create does the same as the constructor.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.task.file.IFileUploader;

public final class JobOrderImageAddingActivity_MembersInjector implements MembersInjector<JobOrderImageAddingActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<IFileUploader> fileUploaderProvider;

  public JobOrderImageAddingActivity_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IRequestFactory> requestFactoryProvider,
      Provider<IFileUploader> fileUploaderProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.fileUploaderProvider = fileUploaderProvider;
  }

  public static MembersInjector<JobOrderImageAddingActivity> create(
      Provider<Lucalization> lProvider, Provider<Bus> busProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IFileUploader> fileUploaderProvider) {
    return new JobOrderImageAddingActivity_MembersInjector(lProvider, busProvider, requestFactoryProvider, fileUploaderProvider);
  }

  @Override
  public void injectMembers(JobOrderImageAddingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The activity builds a follow-up request with this factory and uploads through the uploader
    // below, so both must be set before any upload starts.
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectFileUploader(instance, fileUploaderProvider.get());
  }

  /**
   * A direct assignment to a package-visible field, with no null check. A null passed here is
   * stored as it is.
   */
  public static void injectRequestFactory(JobOrderImageAddingActivity instance,
      IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  /**
   * Same as injectRequestFactory: a plain assignment that keeps whatever value it is given.
   */
  public static void injectFileUploader(JobOrderImageAddingActivity instance,
      IFileUploader fileUploader) {
    instance.fileUploader = fileUploader;
  }
}
