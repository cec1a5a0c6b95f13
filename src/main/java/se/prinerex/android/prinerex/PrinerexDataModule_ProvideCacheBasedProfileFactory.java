/*
 * Supplies a CacheBasedProfile by resolving a Context from its provider and calling
 * PrinerexDataModule.provideCacheBasedProfile, which opens the private profile preference file and
 * wraps it. Each get() builds a new CacheBasedProfile. The @Singleton scope on the module method
 * is not enforced in this class.
 */
package se.prinerex.android.prinerex;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.profile.CacheBasedProfile;

public final class PrinerexDataModule_ProvideCacheBasedProfileFactory implements Factory<CacheBasedProfile> {
  private final PrinerexDataModule module;

  private final Provider<Context> contextProvider;

  public PrinerexDataModule_ProvideCacheBasedProfileFactory(PrinerexDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheBasedProfile get() {
    return provideCacheBasedProfile(module, contextProvider.get());
  }

  public static PrinerexDataModule_ProvideCacheBasedProfileFactory create(PrinerexDataModule module,
      Provider<Context> contextProvider) {
    return new PrinerexDataModule_ProvideCacheBasedProfileFactory(module, contextProvider);
  }

  public static CacheBasedProfile provideCacheBasedProfile(PrinerexDataModule instance,
      Context context) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCacheBasedProfile(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
