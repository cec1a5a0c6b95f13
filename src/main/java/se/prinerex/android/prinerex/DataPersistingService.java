/*
 * Runs queued remote-data persistence as a JobIntentService job: enqueueWork wraps a coordinator
 * ID in an intent, onCreate fills remoteDataCoordinator through the injector, and onHandleWork
 * persists only for the matching ID.
 */
package se.prinerex.android.prinerex;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import javax.inject.Inject;

import se.prinerex.android.prinerex.remote.GeneratedRemoteDataCoordinator;

/**
 * Writes the remote data that GeneratedRemoteDataCoordinator queued on the main thread, off that
 * thread.
 */
public class DataPersistingService extends JobIntentService {

  private static final String COORDINATOR_ID_KEY = "coordinatorID";

  private static final int JOB_ID = 1007;

  @Inject
  GeneratedRemoteDataCoordinator remoteDataCoordinator;

  public static void enqueueWork(Context context, int coordinatorID) {
    Intent intent = new Intent(context, DataPersistingService.class);
    intent.putExtra(COORDINATOR_ID_KEY, coordinatorID);
    // Every enqueue reuses JOB_ID, since JobIntentService ties the work of one service class to
    // one job ID.
    enqueueWork(context, DataPersistingService.class, JOB_ID, intent);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    InjectorHolder.getInstance().getInjector().inject(this);
  }

  @Override
  protected void onHandleWork(Intent intent) {
    // A missing extra reads as 0; any other ID leaves the work undone.
    if (intent.getIntExtra(COORDINATOR_ID_KEY, 0) == GeneratedRemoteDataCoordinator.COORDINATOR_ID) {
      remoteDataCoordinator.persistData();
    }
  }
}
