/*
 * Supplies an IOutlayManipulator by feeding a DefaultOutlayManipulator from its provider into the
 * module's provideOutlayManipulator and returning the result once it passes a null check. The
 * module and the provider are fixed at construction through create or the constructor. The
 * manipulator itself is requested anew on each get. The static helper lets a caller that already
 * holds a manipulator take the same checked path.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.outlay.DefaultOutlayManipulator;
import se.prinerex.android.prinerex.task.outlay.IOutlayManipulator;

public final class PrinerexTaskModule_ProvideOutlayManipulatorFactory
    implements Factory<IOutlayManipulator> {
  private final PrinerexTaskModule module;
  private final Provider<DefaultOutlayManipulator> defaultOutlayManipulatorProvider;

  public PrinerexTaskModule_ProvideOutlayManipulatorFactory(
      PrinerexTaskModule module, Provider<DefaultOutlayManipulator> defaultOutlayManipulatorProvider) {
    this.module = module;
    this.defaultOutlayManipulatorProvider = defaultOutlayManipulatorProvider;
  }

  @Override
  public IOutlayManipulator get() {
    return provideOutlayManipulator(module, defaultOutlayManipulatorProvider.get());
  }

  public static PrinerexTaskModule_ProvideOutlayManipulatorFactory create(
      PrinerexTaskModule module, Provider<DefaultOutlayManipulator> defaultOutlayManipulatorProvider) {
    return new PrinerexTaskModule_ProvideOutlayManipulatorFactory(module, defaultOutlayManipulatorProvider);
  }

  public static IOutlayManipulator provideOutlayManipulator(
      PrinerexTaskModule instance, DefaultOutlayManipulator defaultOutlayManipulator) {
    // A null result is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideOutlayManipulator(defaultOutlayManipulator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
