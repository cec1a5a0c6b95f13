/*
 * Binds IRequestPostProcessorMapper by fetching a DefaultRequestPostProcessorMapper and handing it
 * to the module's matching provide method. The constructor and create() take the same two
 * arguments and only store them. The work happens in get(), which resolves the mapper at request
 * time and refuses a null result.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.DefaultRequestPostProcessorMapper;
import se.prinerex.android.prinerex.remote.IRequestPostProcessorMapper;

public final class PrinerexRemoteModule_ProvideRequestPostProcessorMapperFactory
    implements Factory<IRequestPostProcessorMapper> {
  private final PrinerexRemoteModule module;

  /**
   * Resolved lazily inside get() rather than at construction, so the mapper is not built until the
   * first request for the interface.
   */
  private final Provider<DefaultRequestPostProcessorMapper> postProcessorMapperProvider;

  public PrinerexRemoteModule_ProvideRequestPostProcessorMapperFactory(
      PrinerexRemoteModule module,
      Provider<DefaultRequestPostProcessorMapper> postProcessorMapperProvider) {
    this.module = module;
    this.postProcessorMapperProvider = postProcessorMapperProvider;
  }

  @Override
  public IRequestPostProcessorMapper get() {
    // The provider is queried before the module call, so any failure while building the mapper
    // surfaces here, ahead of the null check.
    return provideRequestPostProcessorMapper(module, postProcessorMapperProvider.get());
  }

  public static PrinerexRemoteModule_ProvideRequestPostProcessorMapperFactory create(
      PrinerexRemoteModule module,
      Provider<DefaultRequestPostProcessorMapper> postProcessorMapperProvider) {
    return new PrinerexRemoteModule_ProvideRequestPostProcessorMapperFactory(
        module, postProcessorMapperProvider);
  }

  /**
   * The module method is called on the given instance, and Preconditions.checkNotNull turns a null
   * return into a NullPointerException.
   */
  public static IRequestPostProcessorMapper provideRequestPostProcessorMapper(
      PrinerexRemoteModule instance, DefaultRequestPostProcessorMapper postProcessorMapper) {
    return Preconditions.checkNotNull(
        instance.provideRequestPostProcessorMapper(postProcessorMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
