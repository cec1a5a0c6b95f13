/*
 * Supplies an IDataProviderSpecification<File> by resolving a
 * PersonalFileDataProviderSpecification and passing it to the module's
 * providePersonalFileProviderSpecification method. get() resolves the specification on every call
 * and delegates to the static method, which can also be called directly with a module and a
 * specification.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.PersonalFileDataProviderSpecification;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvidePersonalFileProviderSpecificationFactory implements Factory<IDataProviderSpecification<File>> {
  private final PrinerexProviderModule module;
  /**
   * Supplies the concrete specification; this class does not inspect it, only forwards it.
   */
  private final Provider<PersonalFileDataProviderSpecification> specificationProvider;

  public PrinerexProviderModule_ProvidePersonalFileProviderSpecificationFactory(PrinerexProviderModule module, Provider<PersonalFileDataProviderSpecification> specificationProvider) {
    this.module = module;
    this.specificationProvider = specificationProvider;
  }

  @Override 
  public IDataProviderSpecification<File> get() {
    // No result is cached, so each get() fetches the specification again and runs the module
    // method again.
    return providePersonalFileProviderSpecification(module, specificationProvider.get());
  }

  public static PrinerexProviderModule_ProvidePersonalFileProviderSpecificationFactory create(PrinerexProviderModule module, Provider<PersonalFileDataProviderSpecification> specificationProvider) {
    return new PrinerexProviderModule_ProvidePersonalFileProviderSpecificationFactory(module, specificationProvider);
  }

  public static IDataProviderSpecification<File> providePersonalFileProviderSpecification(PrinerexProviderModule instance, PersonalFileDataProviderSpecification specification) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePersonalFileProviderSpecification(specification), "Cannot return null from a non-@Nullable @Provides method");
  }
}
