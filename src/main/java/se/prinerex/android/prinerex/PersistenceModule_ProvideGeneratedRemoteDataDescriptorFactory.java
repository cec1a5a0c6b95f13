/*
 * Supplies IPersistentDataDescriptor<GeneratedRemoteData> by getting a
 * GeneratedRemoteDataDescriptor from its provider and handing it to
 * PersistenceModule.provideGeneratedRemoteDataDescriptor. That method returns the same object
 * under the interface type. A null from the module becomes a NullPointerException instead of a
 * binding.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.persistence.IPersistentDataDescriptor;
import se.prinerex.android.prinerex.remote.GeneratedRemoteData;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataDescriptor;

public final class PersistenceModule_ProvideGeneratedRemoteDataDescriptorFactory implements Factory<IPersistentDataDescriptor<GeneratedRemoteData>> {
  private final PersistenceModule module;

  private final Provider<GeneratedRemoteDataDescriptor> descriptorProvider;

  public PersistenceModule_ProvideGeneratedRemoteDataDescriptorFactory(PersistenceModule module,
      Provider<GeneratedRemoteDataDescriptor> descriptorProvider) {
    this.module = module;
    this.descriptorProvider = descriptorProvider;
  }

  @Override
  public IPersistentDataDescriptor<GeneratedRemoteData> get() {
    // get() keeps no instance and goes through the provider on every call. The one-per-component
    // sharing asked for by @Singleton on the module method therefore has to come from outside this
    // class.
    return provideGeneratedRemoteDataDescriptor(module, descriptorProvider.get());
  }

  public static PersistenceModule_ProvideGeneratedRemoteDataDescriptorFactory create(
      PersistenceModule module, Provider<GeneratedRemoteDataDescriptor> descriptorProvider) {
    return new PersistenceModule_ProvideGeneratedRemoteDataDescriptorFactory(module, descriptorProvider);
  }

  public static IPersistentDataDescriptor<GeneratedRemoteData> provideGeneratedRemoteDataDescriptor(
      PersistenceModule instance, GeneratedRemoteDataDescriptor descriptor) {
    // Only the returned descriptor is checked for null; the descriptor passed in is not.
    return Preconditions.checkNotNull(instance.provideGeneratedRemoteDataDescriptor(descriptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
