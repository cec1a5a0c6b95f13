package se.prinerex.android.prinerex.task.address;

import dagger.internal.Factory;

/**
 * Dagger factory for TemporaryDebugAddressProvider, which has no dependencies; one shared factory
 * instance serves every call.
 */
public final class TemporaryDebugAddressProvider_Factory implements Factory<TemporaryDebugAddressProvider> {
  private static final TemporaryDebugAddressProvider_Factory INSTANCE = new TemporaryDebugAddressProvider_Factory();

  @Override
  public TemporaryDebugAddressProvider get() {
    return newInstance();
  }

  public static TemporaryDebugAddressProvider_Factory create() {
    return INSTANCE;
  }

  public static TemporaryDebugAddressProvider newInstance() {
    return new TemporaryDebugAddressProvider();
  }
}
