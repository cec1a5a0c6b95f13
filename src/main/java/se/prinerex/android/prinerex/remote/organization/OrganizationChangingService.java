/*
 * Background JobIntentService that switches the active organization membership. Work is enqueued
 * under a fixed job ID. When the work runs, the service first disables request error handling,
 * then pushes an empty request and an empty transaction through synchronous executors as barriers,
 * and only then asks the coordinator to perform the change. Error handling is switched back on
 * afterwards, even when the change fails.
 */
package se.prinerex.android.prinerex.remote.organization;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;
import javax.inject.Provider;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.SynchronousDataTransaction;
import se.prinerex.android.prinerex.data.transaction.NullDataTransaction;
import se.prinerex.android.prinerex.remote.IRequestErrorHandler;
import se.prinerex.android.prinerex.remote.NullRequest;
import se.prinerex.android.prinerex.remote.SynchronousRequestExecution;

public class OrganizationChangingService extends JobIntentService {
    /**
     * All enqueued work for this service shares this fixed ID, which JobIntentService uses to
     * route every enqueueWork call to the same job.
     */
    private static final int JOB_ID = 1005;

    @Inject
    IOrganizationCoordinator organizationCoordinator;
    @Inject
    IRequestErrorHandler requestErrorHandler;
    @Inject
    Provider<SynchronousRequestExecution> barrierRequestExecutionProvider;
    @Inject
    Provider<SynchronousDataTransaction> barrierDataTransactionProvider;

    /**
     * The intent carries no extras; everything the change needs comes from the injected
     * coordinator.
     */
    public static void enqueueWork(@NonNull Context context) {
        enqueueWork(context, OrganizationChangingService.class, JOB_ID, new Intent(context, OrganizationChangingService.class));
    }

    public OrganizationChangingService() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection has to happen here, before onHandleWork runs, because that method uses the
        // injected fields directly.
        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        try {
            //  Disable error handling (e.g. processing errors)
            //  during the organization change.

            requestErrorHandler.setEnabled(false);

            //  Make sure there are no running requests
            //  in the background.

            barrierRequestExecutionProvider.get().execute(new NullRequest());

            //  Make sure there are no running or scheduled
            //  transactions.

            barrierDataTransactionProvider.get().transact(new NullDataTransaction());

            //  Change organization preference while not
            //  having any running operations.

            organizationCoordinator.performActiveMembershipChange();
        } catch (Exception e) {
            //  Uploading the captured exception to Firebase.

            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            // Placed in finally so that a failure in either barrier or in the change itself never
            // leaves error handling disabled.
            requestErrorHandler.setEnabled(true);
        }
    }
}
