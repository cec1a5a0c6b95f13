/*
 * Supplies an ISubDataProviderSpecification<InternalComment> by adapting an
 * InternalCommentSubDataProviderSpecification through the module. Control runs from get() to
 * specificationProvider.get() and then to the static helper. The helper calls the module method
 * and throws NullPointerException rather than return null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.provider.ISubDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.InternalCommentSubDataProviderSpecification;

public final class PrinerexProviderModule_ProvideInternalCommentSubDataProviderSpecificationFactory implements Factory<ISubDataProviderSpecification<InternalComment>> {
  /**
   * The static helper calls this module without a null check of its own, so a null module makes
   * get() throw NullPointerException.
   */
  private final PrinerexProviderModule module;

  /**
   * Read on every get() call; no value is stored here between calls.
   */
  private final Provider<InternalCommentSubDataProviderSpecification> specificationProvider;

  public PrinerexProviderModule_ProvideInternalCommentSubDataProviderSpecificationFactory(
      PrinerexProviderModule module,
      Provider<InternalCommentSubDataProviderSpecification> specificationProvider) {
    this.module = module;
    this.specificationProvider = specificationProvider;
  }

  @Override
  public ISubDataProviderSpecification<InternalComment> get() {
    return provideInternalCommentSubDataProviderSpecification(module, specificationProvider.get());
  }

  public static PrinerexProviderModule_ProvideInternalCommentSubDataProviderSpecificationFactory create(
      PrinerexProviderModule module,
      Provider<InternalCommentSubDataProviderSpecification> specificationProvider) {
    return new PrinerexProviderModule_ProvideInternalCommentSubDataProviderSpecificationFactory(module, specificationProvider);
  }

  public static ISubDataProviderSpecification<InternalComment> provideInternalCommentSubDataProviderSpecification(
      PrinerexProviderModule instance,
      InternalCommentSubDataProviderSpecification specification) {
    // A caller that already holds a specification can call this static method directly and gets
    // the same null check as get().
    return Preconditions.checkNotNull(
            instance.provideInternalCommentSubDataProviderSpecification(specification),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
