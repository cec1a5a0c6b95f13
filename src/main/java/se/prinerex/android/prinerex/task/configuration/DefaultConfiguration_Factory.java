/*
 * Dagger Factory for DefaultConfiguration. get() asks both providers for a SharedPreferences and a
 * Bus and passes them to newInstance. The static create and newInstance methods let callers build
 * the factory or an instance directly.
 */
package se.prinerex.android.prinerex.task.configuration;

import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultConfiguration_Factory
    implements Factory<DefaultConfiguration> {
  private final Provider<SharedPreferences> cacheProvider;
  private final Provider<Bus> busProvider;

  public DefaultConfiguration_Factory(Provider<SharedPreferences> cacheProvider, Provider<Bus> busProvider) {  
    this.cacheProvider = cacheProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultConfiguration get() {  
    // The providers are queried on every call, so this factory keeps no instance of its own.
    return newInstance(cacheProvider.get(), busProvider.get());  }

  public static DefaultConfiguration_Factory create(Provider<SharedPreferences> cacheProvider, Provider<Bus> busProvider) {  
    return new DefaultConfiguration_Factory(cacheProvider, busProvider);
  }

  public static DefaultConfiguration newInstance(SharedPreferences cache, Bus bus) {
    return new DefaultConfiguration(cache, bus);
  }
}
