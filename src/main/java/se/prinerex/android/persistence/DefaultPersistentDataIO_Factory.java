/*
 * Builds DefaultPersistentDataIO instances for Dagger from three providers of its constructor
 * arguments. Each get() call pulls one value from every provider and passes them to newInstance,
 * so each call returns a fresh instance rather than a cached one.
 */
package se.prinerex.android.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPersistentDataIO_Factory<T extends IPersistentData>
    implements Factory<DefaultPersistentDataIO<T>> {
  private final Provider<Context> contextProvider;
  private final Provider<IPersistentDataDescriptor<T>> descriptorProvider;
  private final Provider<IHostingApplication> hostingApplicationProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public DefaultPersistentDataIO_Factory(Provider<Context> contextProvider,
      Provider<IPersistentDataDescriptor<T>> descriptorProvider,
      Provider<IHostingApplication> hostingApplicationProvider) {
    this.contextProvider = contextProvider;
    this.descriptorProvider = descriptorProvider;
    this.hostingApplicationProvider = hostingApplicationProvider;
  }

  @Override
  public DefaultPersistentDataIO<T> get() {
    return newInstance(
        contextProvider.get(),
        descriptorProvider.get(),
        hostingApplicationProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a factory.
   */
  public static <T extends IPersistentData> DefaultPersistentDataIO_Factory<T> create(
      Provider<Context> contextProvider,
      Provider<IPersistentDataDescriptor<T>> descriptorProvider,
      Provider<IHostingApplication> hostingApplicationProvider) {
    return new DefaultPersistentDataIO_Factory<T>(
        contextProvider, descriptorProvider, hostingApplicationProvider);
  }

  /**
   * Lets callers construct the object directly from ready values, bypassing the providers.
   */
  public static <T extends IPersistentData> DefaultPersistentDataIO<T> newInstance(
      Context context,
      IPersistentDataDescriptor<T> descriptor,
      IHostingApplication hostingApplication) {
    return new DefaultPersistentDataIO<T>(context, descriptor, hostingApplication);
  }
}
