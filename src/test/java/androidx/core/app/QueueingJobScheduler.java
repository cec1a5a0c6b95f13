package androidx.core.app;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Robolectric's JobScheduler keeps no work items. This one keeps them, so that JobWorkRunner can
 * hand them to their JobIntentService as the device's scheduler would.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class QueueingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    static final class Work {
        final String serviceClassName;
        final Intent intent;

        Work(String serviceClassName, Intent intent) {
            this.serviceClassName = serviceClassName;
            this.intent = intent;
        }
    }

    static final ConcurrentLinkedQueue<Work> QUEUE = new ConcurrentLinkedQueue<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        QUEUE.add(new Work(job.getService().getClassName(), work.getIntent()));
        return super.enqueue(job, work);
    }
}
