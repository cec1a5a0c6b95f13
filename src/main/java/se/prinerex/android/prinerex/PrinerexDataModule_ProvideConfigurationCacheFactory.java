/*
 * Supplies the configuration SharedPreferences by resolving a Context and calling
 * PrinerexDataModule.provideConfigurationCache. Android returns the same SharedPreferences object
 * for the same file name within a process. Repeated get() calls therefore still share one
 * preference store, even though this class caches nothing.
 */
package se.prinerex.android.prinerex;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrinerexDataModule_ProvideConfigurationCacheFactory implements Factory<SharedPreferences> {
  private final PrinerexDataModule module;

  private final Provider<Context> contextProvider;

  public PrinerexDataModule_ProvideConfigurationCacheFactory(PrinerexDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideConfigurationCache(module, contextProvider.get());
  }

  public static PrinerexDataModule_ProvideConfigurationCacheFactory create(PrinerexDataModule module,
      Provider<Context> contextProvider) {
    return new PrinerexDataModule_ProvideConfigurationCacheFactory(module, contextProvider);
  }

  public static SharedPreferences provideConfigurationCache(PrinerexDataModule instance,
      Context context) {
    // If the module returns null, this throws a NullPointerException with the message above.
    return Preconditions.checkNotNull(instance.provideConfigurationCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
