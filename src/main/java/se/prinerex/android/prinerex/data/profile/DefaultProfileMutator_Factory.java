/*
 * Builds DefaultProfileMutator instances for Dagger from providers of the cached profile and the
 * bus. get asks both providers on every call and returns a new mutator each time; create only
 * wraps the providers, and newInstance calls the constructor directly with given values.
 */
package se.prinerex.android.prinerex.data.profile;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultProfileMutator_Factory implements Factory<DefaultProfileMutator> {
  private final Provider<CacheBasedProfile> profileProvider;
  private final Provider<Bus> busProvider;

  public DefaultProfileMutator_Factory(
      Provider<CacheBasedProfile> profileProvider, Provider<Bus> busProvider) {
    this.profileProvider = profileProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultProfileMutator get() {
    return newInstance(profileProvider.get(), busProvider.get());
  }

  public static DefaultProfileMutator_Factory create(
      Provider<CacheBasedProfile> profileProvider, Provider<Bus> busProvider) {
    return new DefaultProfileMutator_Factory(profileProvider, busProvider);
  }

  public static DefaultProfileMutator newInstance(CacheBasedProfile profile, Bus bus) {
    return new DefaultProfileMutator(profile, bus);
  }
}
