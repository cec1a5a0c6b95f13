/*
 * Sets the four @Inject fields of OrganizationChangingService from providers. injectMembers
 * resolves the coordinator and the error handler at once, but hands over the two barrier providers
 * themselves, so the service obtains a request execution and a data transaction only when it
 * handles work. The static inject methods assign package-private fields directly, which works only
 * because this class is in the service's package.
 */
package se.prinerex.android.prinerex.remote.organization;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.SynchronousDataTransaction;
import se.prinerex.android.prinerex.remote.IRequestErrorHandler;
import se.prinerex.android.prinerex.remote.SynchronousRequestExecution;

public final class OrganizationChangingService_MembersInjector implements MembersInjector<OrganizationChangingService> {
    private final Provider<IOrganizationCoordinator> organizationCoordinatorProvider;

    private final Provider<IRequestErrorHandler> requestErrorHandlerProvider;

    private final Provider<SynchronousRequestExecution> barrierRequestExecutionProvider;

    private final Provider<SynchronousDataTransaction> barrierDataTransactionProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers is called.
     */
    public OrganizationChangingService_MembersInjector(Provider<IOrganizationCoordinator> organizationCoordinatorProvider,
                                                       Provider<IRequestErrorHandler> requestErrorHandlerProvider,
                                                       Provider<SynchronousRequestExecution> barrierRequestExecutionProvider,
                                                       Provider<SynchronousDataTransaction> barrierDataTransactionProvider) {
        this.organizationCoordinatorProvider = organizationCoordinatorProvider;
        this.requestErrorHandlerProvider = requestErrorHandlerProvider;
        this.barrierRequestExecutionProvider = barrierRequestExecutionProvider;
        this.barrierDataTransactionProvider = barrierDataTransactionProvider;
    }

    /**
     * Static factory that returns the injector typed as MembersInjector and takes the four
     * providers in the same order as the constructor.
     */
    public static MembersInjector<OrganizationChangingService> create(Provider<IOrganizationCoordinator> organizationCoordinatorProvider,
                                                                      Provider<IRequestErrorHandler> requestErrorHandlerProvider,
                                                                      Provider<SynchronousRequestExecution> barrierRequestExecutionProvider,
                                                                      Provider<SynchronousDataTransaction> barrierDataTransactionProvider) {
        return new OrganizationChangingService_MembersInjector(organizationCoordinatorProvider,
                requestErrorHandlerProvider,
                barrierRequestExecutionProvider,
                barrierDataTransactionProvider);
    }

    /**
     * Assigns all four fields on every call. Calling it twice on one service replaces the
     * coordinator and the error handler with whatever the providers return at that time.
     */
    @Override
    public void injectMembers(OrganizationChangingService instance) {
        // get() is called here, so the coordinator and error handler stay fixed for the service
        // instance until it is injected again.
        injectOrganizationCoordinator(instance, organizationCoordinatorProvider.get());
        injectRequestErrorHandler(instance, requestErrorHandlerProvider.get());
        // Passed as a Provider rather than resolved, so each get() in onHandleWork happens only
        // when work runs.
        injectBarrierRequestExecutionProvider(instance, barrierRequestExecutionProvider);
        injectBarrierDataTransactionProvider(instance, barrierDataTransactionProvider);
    }

    /**
     * Each static inject method assigns exactly one field, so fields can be set one by one without
     * going through injectMembers.
     */
    public static void injectOrganizationCoordinator(OrganizationChangingService instance,
                                                     IOrganizationCoordinator organizationCoordinator) {
        instance.organizationCoordinator = organizationCoordinator;
    }

    public static void injectRequestErrorHandler(OrganizationChangingService instance,
                                                 IRequestErrorHandler requestErrorHandler) {
        instance.requestErrorHandler = requestErrorHandler;
    }

    /**
     * Stores the provider itself, to match the service's field, which is typed as a Provider.
     */
    public static void injectBarrierRequestExecutionProvider(OrganizationChangingService instance,
                                                             Provider<SynchronousRequestExecution> barrierRequestExecutionProvider) {
        instance.barrierRequestExecutionProvider = barrierRequestExecutionProvider;
    }

    public static void injectBarrierDataTransactionProvider(OrganizationChangingService instance,
                                                            Provider<SynchronousDataTransaction> barrierDataTransactionProvider) {
        instance.barrierDataTransactionProvider = barrierDataTransactionProvider;
    }
}
