/*
 * Supplies an IResetter by passing a DefaultResetter from its provider through the module's
 * provideResetter and returning the non-null result. The provider is asked only inside get, once
 * per call, while create and the constructor merely store the module and the provider. The static
 * helper is the one place where the module is called and its result null-checked.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.teardown.DefaultResetter;
import se.prinerex.android.prinerex.task.teardown.IResetter;

public final class PrinerexTaskModule_ProvideResetterFactory implements Factory<IResetter> {
  private final PrinerexTaskModule module;
  private final Provider<DefaultResetter> defaultResetterProvider;

  public PrinerexTaskModule_ProvideResetterFactory(
      PrinerexTaskModule module, Provider<DefaultResetter> defaultResetterProvider) {
    this.module = module;
    this.defaultResetterProvider = defaultResetterProvider;
  }

  @Override
  public IResetter get() {
    return provideResetter(module, defaultResetterProvider.get());
  }

  public static PrinerexTaskModule_ProvideResetterFactory create(
      PrinerexTaskModule module, Provider<DefaultResetter> defaultResetterProvider) {
    return new PrinerexTaskModule_ProvideResetterFactory(module, defaultResetterProvider);
  }

  public static IResetter provideResetter(
      PrinerexTaskModule instance, DefaultResetter defaultResetter) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideResetter(defaultResetter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
