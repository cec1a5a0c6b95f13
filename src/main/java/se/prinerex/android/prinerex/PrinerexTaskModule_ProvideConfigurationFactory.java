/*
 * Supplies an IConfiguration by passing a DefaultConfiguration from the injected provider to the
 * module's provideConfiguration method and returning its result. The provider is asked on each get
 * call, never at construction. The static provideConfiguration helper does the module call and the
 * null check, so get and any direct caller take one path.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.configuration.DefaultConfiguration;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;

public final class PrinerexTaskModule_ProvideConfigurationFactory implements Factory<IConfiguration> {
  private final PrinerexTaskModule module;
  private final Provider<DefaultConfiguration> configurationProvider;

  public PrinerexTaskModule_ProvideConfigurationFactory(
      PrinerexTaskModule module, Provider<DefaultConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public IConfiguration get() {
    return provideConfiguration(module, configurationProvider.get());
  }

  public static PrinerexTaskModule_ProvideConfigurationFactory create(
      PrinerexTaskModule module, Provider<DefaultConfiguration> configurationProvider) {
    return new PrinerexTaskModule_ProvideConfigurationFactory(module, configurationProvider);
  }

  public static IConfiguration provideConfiguration(
      PrinerexTaskModule instance, DefaultConfiguration configuration) {
    // A null from the module method stops here as a NullPointerException carrying this message, so
    // consumers never receive null.
    return Preconditions.checkNotNull(
        instance.provideConfiguration(configuration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
