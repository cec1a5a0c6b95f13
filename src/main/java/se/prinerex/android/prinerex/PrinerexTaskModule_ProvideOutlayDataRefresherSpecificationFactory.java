/*
 * Binds IDataRefresherSpecification<Outlay> to the module's
 * provideOutlayDataRefresherSpecification result, fed with an OutlayDataRefresherSpecification
 * from the injected provider. Only the module and the provider are stored, and the specification
 * is looked up inside get, once per call. The Outlay type argument keeps this binding apart from
 * the JobOrder specification binding built the same way. The static helper holds the module call
 * and null check for code that already owns a specification.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.task.refresh.IDataRefresherSpecification;
import se.prinerex.android.prinerex.task.refresh.specification.OutlayDataRefresherSpecification;

public final class PrinerexTaskModule_ProvideOutlayDataRefresherSpecificationFactory
    implements Factory<IDataRefresherSpecification<Outlay>> {
  private final PrinerexTaskModule module;
  private final Provider<OutlayDataRefresherSpecification> outlayDataRefresherSpecificationProvider;

  public PrinerexTaskModule_ProvideOutlayDataRefresherSpecificationFactory(
      PrinerexTaskModule module,
      Provider<OutlayDataRefresherSpecification> outlayDataRefresherSpecificationProvider) {
    this.module = module;
    this.outlayDataRefresherSpecificationProvider = outlayDataRefresherSpecificationProvider;
  }

  @Override
  public IDataRefresherSpecification<Outlay> get() {
    // Looking up the specification here, not in the constructor, means building the factory does
    // not construct one.
    return provideOutlayDataRefresherSpecification(module,
            outlayDataRefresherSpecificationProvider.get());
  }

  public static PrinerexTaskModule_ProvideOutlayDataRefresherSpecificationFactory create(
      PrinerexTaskModule module,
      Provider<OutlayDataRefresherSpecification> outlayDataRefresherSpecificationProvider) {
    return new PrinerexTaskModule_ProvideOutlayDataRefresherSpecificationFactory(module,
        outlayDataRefresherSpecificationProvider);
  }

  public static IDataRefresherSpecification<Outlay> provideOutlayDataRefresherSpecification(
      PrinerexTaskModule instance,
      OutlayDataRefresherSpecification outlayDataRefresherSpecification) {
    // Null from the module raises a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.provideOutlayDataRefresherSpecification(outlayDataRefresherSpecification),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
