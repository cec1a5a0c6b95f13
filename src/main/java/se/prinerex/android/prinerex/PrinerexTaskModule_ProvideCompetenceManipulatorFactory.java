/*
 * Supplies ICompetenceManipulator by passing a DefaultCompetenceManipulator through the module,
 * which returns it as the interface without registering it anywhere. The module binding is
 * unscoped, so each injection point triggers its own get() call.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.competence.DefaultCompetenceManipulator;
import se.prinerex.android.prinerex.task.competence.ICompetenceManipulator;

public final class PrinerexTaskModule_ProvideCompetenceManipulatorFactory
    implements Factory<ICompetenceManipulator> {
  private final PrinerexTaskModule module;

  /**
   * Queried on every get(), so whether consumers share an instance depends on this provider.
   */
  private final Provider<DefaultCompetenceManipulator> competenceManipulatorProvider;

  public PrinerexTaskModule_ProvideCompetenceManipulatorFactory(
      PrinerexTaskModule module,
      Provider<DefaultCompetenceManipulator> competenceManipulatorProvider) {
    this.module = module;
    this.competenceManipulatorProvider = competenceManipulatorProvider;
  }

  @Override
  public ICompetenceManipulator get() {
    // Delegates to the static method, so injection through get() and direct static calls go
    // through the same null check.
    return provideCompetenceManipulator(module, competenceManipulatorProvider.get());
  }

  public static PrinerexTaskModule_ProvideCompetenceManipulatorFactory create(
      PrinerexTaskModule module,
      Provider<DefaultCompetenceManipulator> competenceManipulatorProvider) {
    return new PrinerexTaskModule_ProvideCompetenceManipulatorFactory(
        module, competenceManipulatorProvider);
  }

  /**
   * A null from the module throws NullPointerException rather than being injected.
   */
  public static ICompetenceManipulator provideCompetenceManipulator(
      PrinerexTaskModule instance, DefaultCompetenceManipulator competenceManipulator) {
    return Preconditions.checkNotNull(
        instance.provideCompetenceManipulator(competenceManipulator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
