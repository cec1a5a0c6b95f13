/*
 * Dagger members injector for UnreadImportantNoticesIndicatingFragment. It fills three fields from
 * three providers. The l and bus fields are set through AbstractFragment_MembersInjector's static
 * helpers, and remoteContext is set here by injectRemoteContext.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class UnreadImportantNoticesIndicatingFragment_MembersInjector implements MembersInjector<UnreadImportantNoticesIndicatingFragment> {
    private final Provider<Lucalization> lProvider;
    private final Provider<Bus> busProvider;
    private final Provider<IRemoteContext> remoteContextProvider;

    public UnreadImportantNoticesIndicatingFragment_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRemoteContext> remoteContextProvider) {  
        this.lProvider = lProvider;
        this.busProvider = busProvider;
        this.remoteContextProvider = remoteContextProvider;
    }

    public static MembersInjector<UnreadImportantNoticesIndicatingFragment> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRemoteContext> remoteContextProvider) {
        return new UnreadImportantNoticesIndicatingFragment_MembersInjector(lProvider, busProvider, remoteContextProvider);
    }

    @Override
    public void injectMembers(UnreadImportantNoticesIndicatingFragment instance) {  
        // Each call asks every provider for an instance, so whether objects are shared between
        // fragments depends on how the providers are scoped.
        AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
        AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
        injectRemoteContext(instance, remoteContextProvider.get());
    }

    public static void injectRemoteContext(UnreadImportantNoticesIndicatingFragment instance, IRemoteContext remoteContext) {  
        // A direct field write, so remoteContext has to stay visible within this package.
        instance.remoteContext = remoteContext;
    }
}
