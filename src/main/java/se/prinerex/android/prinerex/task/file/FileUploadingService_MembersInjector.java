/*
 * Fills the injectable fields of a FileUploadingService. injectMembers first sets the event bus
 * through the base class's injector, then sets the OkHttp client, pulling one value from each
 * provider on every call.
 */
package se.prinerex.android.prinerex.task.file;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import se.prinerex.android.prinerex.foundation.AbstractIntentService_MembersInjector;

public final class FileUploadingService_MembersInjector implements MembersInjector<FileUploadingService> {
  private final Provider<Bus> busProvider;

  private final Provider<OkHttpClient> clientProvider;

  public FileUploadingService_MembersInjector(
      Provider<Bus> busProvider, Provider<OkHttpClient> clientProvider) {
    this.busProvider = busProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<FileUploadingService> create(
      Provider<Bus> busProvider, Provider<OkHttpClient> clientProvider) {
    return new FileUploadingService_MembersInjector(busProvider, clientProvider);
  }

  @Override
  public void injectMembers(FileUploadingService instance) {
    AbstractIntentService_MembersInjector.injectBus(instance, busProvider.get());
    injectClient(instance, clientProvider.get());
  }

  /**
   * Writes straight into the service's package-private client field. That only works because this
   * class is in the same package as the service.
   */
  public static void injectClient(FileUploadingService instance, OkHttpClient client) {
    instance.client = client;
  }
}
