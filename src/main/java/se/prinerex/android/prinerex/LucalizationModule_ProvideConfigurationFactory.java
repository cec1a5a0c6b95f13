/*
 * Supplies the lucalization Configuration by calling LucalizationModule.provideConfiguration on
 * every get(), with no other input.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.prinerex.android.lucalization.Configuration;

public final class LucalizationModule_ProvideConfigurationFactory implements Factory<Configuration> {
  private final LucalizationModule module;

  public LucalizationModule_ProvideConfigurationFactory(LucalizationModule module) {
    this.module = module;
  }

  @Override
  public Configuration get() {
    return provideConfiguration(module);
  }

  public static LucalizationModule_ProvideConfigurationFactory create(LucalizationModule module) {
    return new LucalizationModule_ProvideConfigurationFactory(module);
  }

  public static Configuration provideConfiguration(LucalizationModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never get null from this factory.
    return Preconditions.checkNotNull(instance.provideConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
