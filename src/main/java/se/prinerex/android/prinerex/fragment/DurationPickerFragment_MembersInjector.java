/*
 * Dagger members injector that fills DurationPickerFragment's Lucalization field from a provider.
 */
package se.prinerex.android.prinerex.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;

public final class DurationPickerFragment_MembersInjector implements MembersInjector<DurationPickerFragment> {
	private final Provider<Lucalization> lucalizationProvider;

	public DurationPickerFragment_MembersInjector(Provider<Lucalization> lucalizationProvider) {
		this.lucalizationProvider = lucalizationProvider;
	}

	public static MembersInjector<DurationPickerFragment> create(Provider<Lucalization> lucalizationProvider) {
		return new DurationPickerFragment_MembersInjector(lucalizationProvider);
	}

	/**
	 * Asks the provider for a value on every call.
	 */
	@Override public void injectMembers(DurationPickerFragment instance) {
		injectL(instance, lucalizationProvider.get());
	}

	/**
	 * Assigns the field directly, which works because the field is package-visible and this class
	 * is in the same package.
	 */
	public static void injectL(DurationPickerFragment instance, Lucalization l) {
		instance.l = l;
	}

}
