/*
 * Supplies IAuthenticator by resolving the Bus and a DefaultAuthenticator and letting the module
 * register the authenticator before returning it. Unlike the other bus-wiring factories, the bus
 * comes first here, because the module method takes the bus as its first parameter.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.authentication.DefaultAuthenticator;
import se.prinerex.android.prinerex.task.authentication.IAuthenticator;

public final class PrinerexTaskModule_ProvideAuthenticatorFactory
    implements Factory<IAuthenticator> {
  private final PrinerexTaskModule module;

  /**
   * The bus comes before the authenticator in both fields and arguments; keep that order in step
   * with the module method.
   */
  private final Provider<Bus> busProvider;

  private final Provider<DefaultAuthenticator> authenticatorProvider;

  public PrinerexTaskModule_ProvideAuthenticatorFactory(
      PrinerexTaskModule module,
      Provider<Bus> busProvider,
      Provider<DefaultAuthenticator> authenticatorProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public IAuthenticator get() {
    // The bus is resolved first, then the authenticator, following the order of the module's
    // parameters.
    return provideAuthenticator(module, busProvider.get(), authenticatorProvider.get());
  }

  public static PrinerexTaskModule_ProvideAuthenticatorFactory create(
      PrinerexTaskModule module,
      Provider<Bus> busProvider,
      Provider<DefaultAuthenticator> authenticatorProvider) {
    return new PrinerexTaskModule_ProvideAuthenticatorFactory(
        module, busProvider, authenticatorProvider);
  }

  /**
   * Registration on the bus happens inside the module call. A null result throws
   * NullPointerException with the message below.
   */
  public static IAuthenticator provideAuthenticator(
      PrinerexTaskModule instance, Bus bus, DefaultAuthenticator authenticator) {
    return Preconditions.checkNotNull(
        instance.provideAuthenticator(bus, authenticator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
