/*
 * Fills a MileageReimbursementInputFragment's injected fields from five providers. The l and bus
 * fields are set through AbstractFragment_MembersInjector, and the remote context, auxiliary data
 * handler and address provider are assigned directly. Each call to injectMembers calls get once on
 * every provider. The direct assignments depend on the fragment's fields being reachable from this
 * package.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.task.address.IAddressProvider;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;

/**
 * Implements MembersInjector for the fragment. The fragment's onCreate triggers it through the
 * injector before it uses any injected field.
 */
public final class MileageReimbursementInputFragment_MembersInjector implements MembersInjector<MileageReimbursementInputFragment> {
    private final Provider<Lucalization> lProvider;
    private final Provider<Bus> busProvider;
    private final Provider<IRemoteContext> remoteContextProvider;
    private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;
    private final Provider<IAddressProvider> addressProvider;

    public MileageReimbursementInputFragment_MembersInjector(
            Provider<Lucalization> lProvider,
            Provider<Bus> busProvider,
            Provider<IRemoteContext> remoteContextProvider,
            Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider,
            Provider<IAddressProvider> addressProvider) {
        this.lProvider = lProvider;
        this.busProvider = busProvider;
        this.remoteContextProvider = remoteContextProvider;
        this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
        this.addressProvider = addressProvider;
    }

    public static MembersInjector<MileageReimbursementInputFragment> create(
            Provider<Lucalization> lProvider,
            Provider<Bus> busProvider,
            Provider<IRemoteContext> remoteContextProvider,
            Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider,
            Provider<IAddressProvider> addressProvider) {
        // Builds an injector that holds the given providers and returns it, exactly as calling the
        // constructor would.
        return new MileageReimbursementInputFragment_MembersInjector(lProvider, busProvider, remoteContextProvider, auxiliaryDataHandlerProvider, addressProvider);
    }

    @Override
    public void injectMembers(MileageReimbursementInputFragment instance) {
        // The base fragment's fields are filled first, then this fragment's own fields.
        AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
        AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
        injectRemoteContext(instance, remoteContextProvider.get());
        injectAuxiliaryDataHandler(instance, auxiliaryDataHandlerProvider.get());
        injectAddressProvider(instance, addressProvider.get());
    }

    /**
     * This helper and the two below it write a single field and can be called on their own,
     * without the providers.
     */
    public static void injectRemoteContext(MileageReimbursementInputFragment instance,
            IRemoteContext remoteContext) {
        instance.remoteContext = remoteContext;
    }

    public static void injectAuxiliaryDataHandler(MileageReimbursementInputFragment instance,
            IAuxiliaryDataHandler auxiliaryDataHandler) {
        instance.auxiliaryDataHandler = auxiliaryDataHandler;
    }

    public static void injectAddressProvider(MileageReimbursementInputFragment instance,
            IAddressProvider addressProvider) {
        instance.addressProvider = addressProvider;
    }
}
