/*
 * Fills the injected fields of an AdditionalCodePickingActivity from four Providers held by this
 * injector. create or the constructor stores the providers, and injectMembers asks each one for a
 * value on every call. It first sets the two base-activity fields through
 * AbstractActivity_MembersInjector, then the activity's own additional-code provider and remote
 * context. The static inject methods each write one field directly, so callers can use them
 * without an injector instance.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.task.auxiliary.IAdditionalCodeProvider;

public final class AdditionalCodePickingActivity_MembersInjector implements MembersInjector<AdditionalCodePickingActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IAdditionalCodeProvider> additionalCodeProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  public AdditionalCodePickingActivity_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IAdditionalCodeProvider> additionalCodeProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.additionalCodeProvider = additionalCodeProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  public static MembersInjector<AdditionalCodePickingActivity> create(
      Provider<Lucalization> lProvider, Provider<Bus> busProvider,
      Provider<IAdditionalCodeProvider> additionalCodeProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    return new AdditionalCodePickingActivity_MembersInjector(lProvider, busProvider, additionalCodeProvider, remoteContextProvider);
  }

  /**
   * Base-class fields are set before the subclass's own fields. Each Provider.get() runs once per
   * injection, so the providers decide whether the activity shares instances with other objects.
   */
  @Override
  public void injectMembers(AdditionalCodePickingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectAdditionalCodeProvider(instance, additionalCodeProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  /**
   * Writes the package-visible field directly with no null check, so a null argument leaves the
   * field null.
   */
  public static void injectAdditionalCodeProvider(AdditionalCodePickingActivity instance,
      IAdditionalCodeProvider additionalCodeProvider) {
    instance.additionalCodeProvider = additionalCodeProvider;
  }

  public static void injectRemoteContext(AdditionalCodePickingActivity instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }
}
