/*
 * Supplies an IMomentManipulator by passing a DefaultMomentManipulator from its provider through
 * the module's provideMomentManipulator and returning the result after a null check. The provider
 * is consulted on each get, not when create or the constructor builds the factory. The static
 * helper can also be called directly with an instance already in hand, taking the same
 * null-checked path.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.moment.DefaultMomentManipulator;
import se.prinerex.android.prinerex.task.moment.IMomentManipulator;

public final class PrinerexTaskModule_ProvideMomentManipulatorFactory
    implements Factory<IMomentManipulator> {
  private final PrinerexTaskModule module;
  private final Provider<DefaultMomentManipulator> defaultMomentManipulatorProvider;

  public PrinerexTaskModule_ProvideMomentManipulatorFactory(
      PrinerexTaskModule module, Provider<DefaultMomentManipulator> defaultMomentManipulatorProvider) {
    this.module = module;
    this.defaultMomentManipulatorProvider = defaultMomentManipulatorProvider;
  }

  @Override
  public IMomentManipulator get() {
    return provideMomentManipulator(module, defaultMomentManipulatorProvider.get());
  }

  public static PrinerexTaskModule_ProvideMomentManipulatorFactory create(
      PrinerexTaskModule module, Provider<DefaultMomentManipulator> defaultMomentManipulatorProvider) {
    return new PrinerexTaskModule_ProvideMomentManipulatorFactory(module, defaultMomentManipulatorProvider);
  }

  public static IMomentManipulator provideMomentManipulator(
      PrinerexTaskModule instance, DefaultMomentManipulator defaultMomentManipulator) {
    // A null from the module stops here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMomentManipulator(defaultMomentManipulator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
