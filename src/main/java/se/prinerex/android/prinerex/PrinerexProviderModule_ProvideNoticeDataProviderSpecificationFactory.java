/*
 * Supplies an IDataProviderSpecification<Notice> by resolving a NoticeDataProviderSpecification
 * and handing it to the module's provideNoticeDataProviderSpecification method, which yields the
 * value exposed under the interface type. The instance get() and the static method do the same
 * work; the static one takes the module and the specification directly.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.NoticeDataProviderSpecification;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvideNoticeDataProviderSpecificationFactory implements Factory<IDataProviderSpecification<Notice>> {
  private final PrinerexProviderModule module;
  /**
   * Supplies the concrete specification; its value is only passed through to the module.
   */
  private final Provider<NoticeDataProviderSpecification> specificationProvider;

  public PrinerexProviderModule_ProvideNoticeDataProviderSpecificationFactory(PrinerexProviderModule module, Provider<NoticeDataProviderSpecification> specificationProvider) {
    this.module = module;
    this.specificationProvider = specificationProvider;
  }

  @Override 
  public IDataProviderSpecification<Notice> get() {
    // Nothing is cached between calls, so two get() calls invoke the module twice.
    return provideNoticeDataProviderSpecification(module, specificationProvider.get());
  }

  public static PrinerexProviderModule_ProvideNoticeDataProviderSpecificationFactory create(PrinerexProviderModule module, Provider<NoticeDataProviderSpecification> specificationProvider) {
    return new PrinerexProviderModule_ProvideNoticeDataProviderSpecificationFactory(module, specificationProvider);
  }

  public static IDataProviderSpecification<Notice> provideNoticeDataProviderSpecification(PrinerexProviderModule instance, NoticeDataProviderSpecification specification) {
    // checkNotNull rejects a null module result with this message.
    return Preconditions.checkNotNull(instance.provideNoticeDataProviderSpecification(specification), "Cannot return null from a non-@Nullable @Provides method");
  }
}
