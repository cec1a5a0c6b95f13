/*
 * Builds DefaultOrganizationCoordinator objects for Dagger from nine providers. The Provider
 * instances are stored once, and each get() call pulls a value from every provider and passes the
 * values, in a fixed order, to the coordinator's constructor through newInstance. create() is the
 * static way to obtain a factory, and newInstance() lets callers build a coordinator from values
 * they already hold without going through the providers. No coordinator is cached here, so whether
 * repeated get() calls return the same coordinator depends on how the component uses this factory.
 */
package se.prinerex.android.prinerex.remote.organization;

import android.content.Context;

import com.squareup.moshi.Moshi;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;

/**
 * Implements dagger.internal.Factory, which extends javax.inject.Provider, so this object can be
 * used anywhere a Provider of the coordinator is expected.
 */
public final class DefaultOrganizationCoordinator_Factory
        implements Factory<DefaultOrganizationCoordinator> {
    /**
     * Each of the nine provider fields matches one constructor parameter of
     * DefaultOrganizationCoordinator. None of them is read until get() runs, so a dependency is
     * only resolved when a coordinator is actually requested.
     */
    private final Provider<Context> contextProvider;

    private final Provider<Lucalization> lucalizationProvider;

    private final Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider;

    private final Provider<IRemoteContext> remoteContextProvider;

    private final Provider<IDatabaseProvider> databaseProvider;

    private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;

    private final Provider<Moshi> moshiProvider;

    private final Provider<IRemoteAdapter> remoteAdapterProvider;

    private final Provider<Bus> busProvider;

    /**
     * Only stores the providers without calling them, so building the factory does not need the
     * dependencies to be ready yet.
     */
    public DefaultOrganizationCoordinator_Factory(Provider<Context> contextProvider,
                                                  Provider<Lucalization> lucalizationProvider,
                                                  Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider,
                                                  Provider<IRemoteContext> remoteContextProvider,
                                                  Provider<IDatabaseProvider> databaseProvider,
                                                  Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider,
                                                  Provider<Moshi> moshiProvider,
                                                  Provider<IRemoteAdapter> remoteAdapterProvider,
                                                  Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.lucalizationProvider = lucalizationProvider;
        this.remoteDataCoordinatorProvider = remoteDataCoordinatorProvider;
        this.remoteContextProvider = remoteContextProvider;
        this.databaseProvider = databaseProvider;
        this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
        this.moshiProvider = moshiProvider;
        this.remoteAdapterProvider = remoteAdapterProvider;
        this.busProvider = busProvider;
    }

    @Override
    public DefaultOrganizationCoordinator get() {
        return newInstance(contextProvider.get(),
                lucalizationProvider.get(),
                remoteDataCoordinatorProvider.get(),
                remoteContextProvider.get(),
                databaseProvider.get(),
                auxiliaryDataHandlerProvider.get(),
                moshiProvider.get(),
                remoteAdapterProvider.get(),
                busProvider.get());
    }

    /**
     * Static counterpart of the constructor. The providers must be given in the constructor's
     * order, because they are passed straight through.
     */
    public static DefaultOrganizationCoordinator_Factory create(Provider<Context> contextProvider,
                                                                Provider<Lucalization> lucalizationProvider,
                                                                Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider,
                                                                Provider<IRemoteContext> remoteContextProvider,
                                                                Provider<IDatabaseProvider> databaseProvider,
                                                                Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider,
                                                                Provider<Moshi> moshiProvider,
                                                                Provider<IRemoteAdapter> remoteAdapterProvider,
                                                                Provider<Bus> busProvider) {
        return new DefaultOrganizationCoordinator_Factory(contextProvider,
                lucalizationProvider,
                remoteDataCoordinatorProvider,
                remoteContextProvider,
                databaseProvider,
                auxiliaryDataHandlerProvider,
                moshiProvider,
                remoteAdapterProvider,
                busProvider);
    }

    /**
     * Builds a coordinator directly from resolved values, and get() delegates here. Any change to
     * the coordinator's constructor signature has to be mirrored in this method, in get() and in
     * the provider fields.
     */
    public static DefaultOrganizationCoordinator newInstance(Context context,
                                                             Lucalization lucalization,
                                                             IRemoteDataCoordinator remoteDataCoordinator,
                                                             IRemoteContext remoteContext,
                                                             IDatabaseProvider databaseProvider,
                                                             IAuxiliaryDataHandler auxiliaryDataHandler,
                                                             Moshi moshi,
                                                             IRemoteAdapter remoteAdapter,
                                                             Bus bus) {
        return new DefaultOrganizationCoordinator(context,
                lucalization,
                remoteDataCoordinator,
                remoteContext,
                databaseProvider,
                auxiliaryDataHandler,
                moshi,
                remoteAdapter,
                bus);
    }
}
