/*
 * Fills the two @Inject fields of an AbstractFragment from providers given at construction or
 * through create. injectMembers calls each provider's get once per call and assigns the results.
 * The static injectL and injectBus each set a single field directly, which they can do because
 * both fields are visible within this package.
 */
package se.prinerex.android.prinerex.foundation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;

public final class AbstractFragment_MembersInjector
        implements MembersInjector<AbstractFragment> {
    private final Provider<Lucalization> lProvider;
    private final Provider<Bus> busProvider;

    public AbstractFragment_MembersInjector(Provider<Lucalization> lProvider,
            Provider<Bus> busProvider) {
        this.lProvider=lProvider;
        this.busProvider=busProvider;
    }

    public static MembersInjector<AbstractFragment> create(
            Provider<Lucalization> lProvider, Provider<Bus> busProvider) {
        return new AbstractFragment_MembersInjector(lProvider, busProvider);
    }

    @Override
    public void injectMembers(AbstractFragment instance) {
        injectL(instance, lProvider.get());
        injectBus(instance, busProvider.get());
    }

    public static void injectL(AbstractFragment instance, Lucalization l) {
        instance.l=l;
    }

    public static void injectBus(AbstractFragment instance, Bus bus) {
        instance.bus=bus;
    }
}
