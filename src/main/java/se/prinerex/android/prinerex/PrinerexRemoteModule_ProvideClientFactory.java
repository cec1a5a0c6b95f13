/*
 * Exposes the module's OkHttpClient as a Factory. get() calls the static helper, which invokes
 * provideClient and throws a NullPointerException on a null result. Nothing is cached, so each
 * get() builds a new client.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class PrinerexRemoteModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final PrinerexRemoteModule module;

  public PrinerexRemoteModule_ProvideClientFactory(PrinerexRemoteModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(module);
  }

  public static PrinerexRemoteModule_ProvideClientFactory create(PrinerexRemoteModule module) {
    return new PrinerexRemoteModule_ProvideClientFactory(module);
  }

  public static OkHttpClient provideClient(PrinerexRemoteModule module) {
    return Preconditions.checkNotNull(module.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
