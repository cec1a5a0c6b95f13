/*
 * Sets the bus field of an AbstractIntentService from a Provider of Bus. injectMembers fetches a
 * value from the provider on each call, and the static injectBus lets a caller assign the field
 * directly.
 */
package se.prinerex.android.prinerex.foundation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractIntentService_MembersInjector
        implements MembersInjector<AbstractIntentService> {
    private final Provider<Bus> busProvider;

    public AbstractIntentService_MembersInjector(Provider<Bus> busProvider) {
        this.busProvider=busProvider;
    }

    public static MembersInjector<AbstractIntentService> create(
            Provider<Bus> busProvider) {
        return new AbstractIntentService_MembersInjector(busProvider);
    }

    @Override
    public void injectMembers(AbstractIntentService instance) {
        injectBus(instance, busProvider.get());
    }

    public static void injectBus(AbstractIntentService instance, Bus bus) {
        instance.bus=bus;
    }
}
