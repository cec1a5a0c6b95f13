/*
 * get obtains a PrinerexHostingApplication from the stored Provider and passes it, with the
 * module, to the static provideHostingApplication. That method calls the module method and rejects
 * a null result with NullPointerException.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.persistence.IHostingApplication;

/**
 * Supplies IHostingApplication by passing a PrinerexHostingApplication through the module, so
 * library exceptions end up in Crashlytics.
 */
public final class PrinerexModule_ProvideHostingApplicationFactory implements Factory<IHostingApplication> {
  private final PrinerexModule module;

  private final Provider<PrinerexHostingApplication> applicationProvider;

  public PrinerexModule_ProvideHostingApplicationFactory(PrinerexModule module,
      Provider<PrinerexHostingApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IHostingApplication get() {
    // Nothing is cached here: every call fetches from applicationProvider and runs the module
    // method again.
    return provideHostingApplication(module, applicationProvider.get());
  }

  public static PrinerexModule_ProvideHostingApplicationFactory create(PrinerexModule module,
      Provider<PrinerexHostingApplication> applicationProvider) {
    return new PrinerexModule_ProvideHostingApplicationFactory(module, applicationProvider);
  }

  /**
   * The module returns its argument as the interface, so the object handed out is the one
   * applicationProvider supplied.
   */
  public static IHostingApplication provideHostingApplication(PrinerexModule instance,
      PrinerexHostingApplication application) {
    return Preconditions.checkNotNull(instance.provideHostingApplication(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
