/*
 * Fills ProfileEditingActivity's injected fields from one Provider per dependency. injectMembers
 * takes one value from each provider on every call. It first hands the localization and bus values
 * to AbstractActivity's injector for the base-class fields, then sets profile, profile editor and
 * address provider through static setters that assign the fields directly.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.task.address.IAddressProvider;
import se.prinerex.android.prinerex.task.profile.IProfileEditor;

public final class ProfileEditingActivity_MembersInjector implements
    MembersInjector<ProfileEditingActivity> {
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<IProfileEditor> profileEditorProvider;
  private final Provider<IAddressProvider> addressProvider;

  /**
   * Keeps the providers unchanged; nothing is resolved until injectMembers runs.
   */
  public ProfileEditingActivity_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IProfile> profileProvider,
      Provider<IProfileEditor> profileEditorProvider,
      Provider<IAddressProvider> addressProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.profileProvider = profileProvider;
    this.profileEditorProvider = profileEditorProvider;
    this.addressProvider = addressProvider;
  }

  /**
   * Static factory that simply calls the constructor with the same five providers.
   */
  public static MembersInjector<ProfileEditingActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IProfile> profileProvider,
      Provider<IProfileEditor> profileEditorProvider,
      Provider<IAddressProvider> addressProvider) {
    return new ProfileEditingActivity_MembersInjector(lProvider, busProvider, profileProvider, profileEditorProvider, addressProvider);
  }

  /**
   * Base-class fields are set before the subclass fields. Whether each get() returns a shared or a
   * new instance depends on the provider passed in.
   */
  @Override
  public void injectMembers(ProfileEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectProfile(instance, profileProvider.get());
    injectProfileEditor(instance, profileEditorProvider.get());
    injectAddressProvider(instance, addressProvider.get());
  }

  /**
   * Writes the field directly, which works only because the activity declares it without private
   * access.
   */
  public static void injectProfile(ProfileEditingActivity instance, IProfile profile) {
    instance.profile = profile;
  }

  public static void injectProfileEditor(ProfileEditingActivity instance, IProfileEditor profileEditor) {
    instance.profileEditor = profileEditor;
  }

  public static void injectAddressProvider(ProfileEditingActivity instance, IAddressProvider addressProvider) {
    instance.addressProvider = addressProvider;
  }
}
