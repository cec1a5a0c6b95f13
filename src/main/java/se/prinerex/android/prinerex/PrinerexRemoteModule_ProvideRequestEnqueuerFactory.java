/*
 * Binds IRequestEnqueuer to a DefaultRequestEnqueuer. get() resolves the concrete instance from
 * its Provider and hands it to the module, which returns the same object. The static helper throws
 * a NullPointerException if the module returns null, and create builds the factory from the module
 * and that Provider.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.DefaultRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;

public final class PrinerexRemoteModule_ProvideRequestEnqueuerFactory implements Factory<IRequestEnqueuer> {
  private final PrinerexRemoteModule module;

  private final Provider<DefaultRequestEnqueuer> requestEnqueuerProvider;

  public PrinerexRemoteModule_ProvideRequestEnqueuerFactory(PrinerexRemoteModule module, Provider<DefaultRequestEnqueuer> requestEnqueuerProvider) {
    this.module = module;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
  }

  @Override
  public IRequestEnqueuer get() {
    // The factory holds no result, so every call asks the Provider again; reuse depends on how
    // that Provider is scoped.
    return provideRequestEnqueuer(module, requestEnqueuerProvider.get());
  }

  public static PrinerexRemoteModule_ProvideRequestEnqueuerFactory create(PrinerexRemoteModule module, Provider<DefaultRequestEnqueuer> requestEnqueuerProvider) {
    return new PrinerexRemoteModule_ProvideRequestEnqueuerFactory(module, requestEnqueuerProvider);
  }

  public static IRequestEnqueuer provideRequestEnqueuer(PrinerexRemoteModule module, DefaultRequestEnqueuer enqueuer) {
    return Preconditions.checkNotNull(module.provideRequestEnqueuer(enqueuer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
