/*
 * Dagger members injector that fills TimePickerFragment's one injected field. Each injectMembers
 * call takes a fresh Lucalization from the provider and writes it through injectL.
 */
package se.prinerex.android.prinerex.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;

public final class TimePickerFragment_MembersInjector implements MembersInjector<TimePickerFragment> {
    private final Provider<Lucalization> lProvider;

    public TimePickerFragment_MembersInjector(Provider<Lucalization> lProvider) {  
        this.lProvider = lProvider;
    }

    public static MembersInjector<TimePickerFragment> create(Provider<Lucalization> lProvider) {
        return new TimePickerFragment_MembersInjector(lProvider);
    }

    @Override
    public void injectMembers(TimePickerFragment instance) {  
        injectL(instance, lProvider.get());
    }

    public static void injectL(TimePickerFragment instance, Lucalization l) {  
        // A direct field write, so l has to stay visible within this package.
        instance.l = l;
    }
}
