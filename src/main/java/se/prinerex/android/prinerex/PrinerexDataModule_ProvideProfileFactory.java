/*
 * Supplies IProfile by resolving a CacheBasedProfile and returning it unchanged through
 * PrinerexDataModule.provideProfile. The profile handed out is therefore the one backed by the
 * profile preference file.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.profile.CacheBasedProfile;
import se.prinerex.android.prinerex.data.profile.IProfile;

public final class PrinerexDataModule_ProvideProfileFactory implements Factory<IProfile> {
  private final PrinerexDataModule module;

  private final Provider<CacheBasedProfile> profileProvider;

  public PrinerexDataModule_ProvideProfileFactory(PrinerexDataModule module,
      Provider<CacheBasedProfile> profileProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
  }

  @Override
  public IProfile get() {
    // No instance is kept, so each call asks profileProvider again.
    return provideProfile(module, profileProvider.get());
  }

  public static PrinerexDataModule_ProvideProfileFactory create(PrinerexDataModule module,
      Provider<CacheBasedProfile> profileProvider) {
    return new PrinerexDataModule_ProvideProfileFactory(module, profileProvider);
  }

  public static IProfile provideProfile(PrinerexDataModule instance, CacheBasedProfile profile) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProfile(profile), "Cannot return null from a non-@Nullable @Provides method");
  }
}
