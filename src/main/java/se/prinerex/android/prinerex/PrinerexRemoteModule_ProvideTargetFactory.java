/*
 * Builds the IRequestTarget binding from a Context, an OkHttpClient, a Moshi instance and two
 * IRemoteAdapter sources, leaving construction to PrinerexRemoteModule.provideTarget. Each get()
 * resolves four of these dependencies immediately. The second adapter source is handed over still
 * unresolved, so the module decides whether and when that adapter is ever built. create() and the
 * constructor only store the providers, and nothing is resolved until get() runs.
 */
package se.prinerex.android.prinerex;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;

public final class PrinerexRemoteModule_ProvideTargetFactory implements Factory<IRequestTarget> {
  private final PrinerexRemoteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Both adapter providers have the same type, so only their position in the constructor and in
   * create() tells them apart. Swapping the arguments swaps which adapter is resolved directly and
   * which becomes the fallback provider.
   */
  private final Provider<IRemoteAdapter> remoteAdapterProvider;

  private final Provider<IRemoteAdapter> remoteAdapterProvider2;

  public PrinerexRemoteModule_ProvideTargetFactory(
      PrinerexRemoteModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider,
      Provider<IRemoteAdapter> remoteAdapterProvider,
      Provider<IRemoteAdapter> remoteAdapterProvider2) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
    this.remoteAdapterProvider = remoteAdapterProvider;
    this.remoteAdapterProvider2 = remoteAdapterProvider2;
  }

  @Override
  public IRequestTarget get() {
    // The arguments are evaluated left to right: context, client, Moshi, then the first adapter.
    // remoteAdapterProvider2 is passed as the provider itself, not as its get() result.
    return provideTarget(
        module,
        contextProvider.get(),
        clientProvider.get(),
        moshiProvider.get(),
        remoteAdapterProvider.get(),
        remoteAdapterProvider2);
  }

  public static PrinerexRemoteModule_ProvideTargetFactory create(
      PrinerexRemoteModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider,
      Provider<IRemoteAdapter> remoteAdapterProvider,
      Provider<IRemoteAdapter> remoteAdapterProvider2) {
    return new PrinerexRemoteModule_ProvideTargetFactory(
        module,
        contextProvider,
        clientProvider,
        moshiProvider,
        remoteAdapterProvider,
        remoteAdapterProvider2);
  }

  /**
   * The fallback arrives as a Provider, so the module can defer or skip building it. A null target
   * from the module throws NullPointerException.
   */
  public static IRequestTarget provideTarget(
      PrinerexRemoteModule instance,
      Context context,
      OkHttpClient client,
      Moshi moshi,
      IRemoteAdapter remoteAdapter,
      Provider<IRemoteAdapter> fallbackRemoteAdapterProvider) {
    return Preconditions.checkNotNull(
        instance.provideTarget(
            context, client, moshi, remoteAdapter, fallbackRemoteAdapterProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
