/*
 * Fills PersonalFilesActivity's injectable fields from three Providers kept as final references.
 * Each injectMembers call runs get() on every provider once. It sets the inherited l and bus
 * through AbstractActivity_MembersInjector, then the activity's own IDataProvider<File>.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.provider.IDataProvider;

public final class PersonalFilesActivity_MembersInjector implements MembersInjector<PersonalFilesActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IDataProvider<File>> providerProvider;

  public PersonalFilesActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataProvider<File>> providerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<PersonalFilesActivity> create(
      Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IDataProvider<File>> providerProvider) {
    return new PersonalFilesActivity_MembersInjector(lProvider, busProvider, providerProvider);
  }

  @Override
  public void injectMembers(PersonalFilesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The activity's own field is set last, after the inherited ones.
    injectProvider(instance, providerProvider.get());
  }

  /**
   * Writes the package-visible field directly. Each call replaces the provider that every event
   * handler of the activity compares senders against.
   */
  public static void injectProvider(PersonalFilesActivity instance, IDataProvider<File> provider) {
    instance.provider = provider;
  }
}
