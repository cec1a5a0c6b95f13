/*
 * Supplies an IFileUploader by asking two providers for a DefaultFileUploader and an Otto Bus and
 * passing both to the module's provideFileUploader method. create and the constructor only store
 * the module and the providers, so nothing is resolved until get runs. Every get call asks both
 * providers again. The static helper wraps the module call in a null check shared by get and
 * direct callers.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.file.DefaultFileUploader;
import se.prinerex.android.prinerex.task.file.IFileUploader;

public final class PrinerexTaskModule_ProvideFileUploaderFactory
    implements Factory<IFileUploader> {
  private final PrinerexTaskModule module;
  private final Provider<DefaultFileUploader> fileUploaderProvider;
  private final Provider<Bus> busProvider;

  public PrinerexTaskModule_ProvideFileUploaderFactory(PrinerexTaskModule module,
      Provider<DefaultFileUploader> fileUploaderProvider, Provider<Bus> busProvider) {
    this.module = module;
    this.fileUploaderProvider = fileUploaderProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IFileUploader get() {
    // Java evaluates arguments left to right, so the uploader is fetched before the bus.
    return provideFileUploader(module, fileUploaderProvider.get(), busProvider.get());
  }

  public static PrinerexTaskModule_ProvideFileUploaderFactory create(
      PrinerexTaskModule module, Provider<DefaultFileUploader> fileUploaderProvider,
      Provider<Bus> busProvider) {
    return new PrinerexTaskModule_ProvideFileUploaderFactory(module, fileUploaderProvider,
        busProvider);
  }

  public static IFileUploader provideFileUploader(
      PrinerexTaskModule instance, DefaultFileUploader fileUploader, Bus bus) {
    // A null module result becomes a NullPointerException with this message instead of a null
    // dependency.
    return Preconditions.checkNotNull(
        instance.provideFileUploader(fileUploader, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
