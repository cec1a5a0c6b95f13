/*
 * Fills the injected fields of a ConfigurationFragment from five providers. injectMembers first
 * sets the inherited l and bus through the AbstractFragment injector, then profile, configuration
 * and resetter, calling get() on each provider once per call. The static inject methods set a
 * single field each, which works because those fields are package-private in this same package.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.task.teardown.IResetter;

public final class ConfigurationFragment_MembersInjector implements MembersInjector<ConfigurationFragment> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IProfile> profileProvider;

  private final Provider<IConfiguration> configurationProvider;

  private final Provider<IResetter> resetterProvider;

  public ConfigurationFragment_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IProfile> profileProvider, Provider<IConfiguration> configurationProvider, Provider<IResetter> resetterProvider) {  
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.profileProvider = profileProvider;
    this.configurationProvider = configurationProvider;
    this.resetterProvider = resetterProvider;
  }

  /**
   * Same as the constructor; the providers are stored as given and not called until injectMembers
   * runs.
   */
  public static MembersInjector<ConfigurationFragment> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IProfile> profileProvider, Provider<IConfiguration> configurationProvider, Provider<IResetter> resetterProvider) {  
      return new ConfigurationFragment_MembersInjector(lProvider, busProvider, profileProvider, configurationProvider, resetterProvider);
  }

  @Override
  public void injectMembers(ConfigurationFragment instance) {  
    // Superclass fields go first, through their own injector, before this class's fields.
    AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
    instance.profile = profileProvider.get();
    instance.configuration = configurationProvider.get();
    instance.resetter = resetterProvider.get();
  }

  /**
   * Sets only the profile field and leaves the others untouched.
   */
  public static void injectProfile(ConfigurationFragment instance, IProfile profile) {  
    instance.profile = profile;
  }

  public static void injectConfiguration(ConfigurationFragment instance, IConfiguration configuration) {  
    instance.configuration = configuration;
  }

  public static void injectResetter(ConfigurationFragment instance, IResetter resetter) {  
    instance.resetter = resetter;
  }
}
