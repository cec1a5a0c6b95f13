/*
 * Supplies IProfileMutator by resolving a DefaultProfileMutator and passing it through
 * PrinerexDataModule.provideProfileMutator, which returns the same object under the interface
 * type. The field and parameter are named for an editor but hold that DefaultProfileMutator.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.profile.DefaultProfileMutator;
import se.prinerex.android.prinerex.data.profile.IProfileMutator;

public final class PrinerexDataModule_ProvideProfileMutatorFactory implements Factory<IProfileMutator> {
  private final PrinerexDataModule module;

  private final Provider<DefaultProfileMutator> profileEditorProvider;

  public PrinerexDataModule_ProvideProfileMutatorFactory(PrinerexDataModule module,
      Provider<DefaultProfileMutator> profileEditorProvider) {
    this.module = module;
    this.profileEditorProvider = profileEditorProvider;
  }

  @Override
  public IProfileMutator get() {
    // Each call asks profileEditorProvider again. This class stores nothing between calls.
    return provideProfileMutator(module, profileEditorProvider.get());
  }

  public static PrinerexDataModule_ProvideProfileMutatorFactory create(PrinerexDataModule module,
      Provider<DefaultProfileMutator> profileEditorProvider) {
    return new PrinerexDataModule_ProvideProfileMutatorFactory(module, profileEditorProvider);
  }

  public static IProfileMutator provideProfileMutator(PrinerexDataModule instance,
      DefaultProfileMutator profileEditor) {
    // If the module returns null, this throws a NullPointerException with the message above.
    return Preconditions.checkNotNull(instance.provideProfileMutator(profileEditor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
