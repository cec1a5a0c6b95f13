/*
 * Dagger member injector that fills an ExpenseInputFragment's injected fields from four providers.
 * injectMembers hands l and bus to the AbstractFragment injector and sets articleProvider and
 * remoteContext itself, calling get() on every provider for each injection.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.task.article.IArticleProvider;

/**
 * One instance can inject any number of fragments; it keeps only the providers.
 */
public final class ExpenseInputFragment_MembersInjector
    implements MembersInjector<ExpenseInputFragment> {
  /**
   * Each provider is queried on every injectMembers call, so whether instances are shared depends
   * on the provider.
   */
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IArticleProvider> articleProvider;
  private final Provider<IRemoteContext> remoteContextProvider;

  public ExpenseInputFragment_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IArticleProvider> articleProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.articleProvider = articleProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<ExpenseInputFragment> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IArticleProvider> articleProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    return new ExpenseInputFragment_MembersInjector(
        lProvider, busProvider, articleProvider, remoteContextProvider);
  }

  @Override
  public void injectMembers(ExpenseInputFragment instance) {
    // The superclass fields are filled through AbstractFragment's own injector before the fields
    // declared in ExpenseInputFragment.
    AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectArticleProvider(instance, articleProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  /**
   * These setters write the package-visible fields directly, which is why those fields are not
   * private.
   */
  public static void injectArticleProvider(
      ExpenseInputFragment instance, IArticleProvider articleProvider) {
    instance.articleProvider = articleProvider;
  }

  public static void injectRemoteContext(
      ExpenseInputFragment instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }
}
