package androidx.core.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Plays the device's part for JobIntentService work under Robolectric: each queued intent goes
 * through a Parcel, as between processes, and its service handles it on a worker thread while the
 * main looper keeps running.
 */
public final class JobWorkRunner {
    /** Services whose work is running; the device runs one work item a service at a time. */
    private static final Set<String> RUNNING = new HashSet<>();

    private JobWorkRunner() {}

    /** Runs queued work, and the work it queues, until none is left; returns how many ran. */
    public static int runAll() throws Exception {
        int count = 0;
        QueueingJobScheduler.Work work;
        while ((work = QueueingJobScheduler.QUEUE.poll()) != null) {
            run(work);
            count++;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return count;
    }

    /** Forgets queued work, e.g. what an earlier test left. */
    public static void clear() {
        QueueingJobScheduler.QUEUE.clear();
    }

    @SuppressWarnings("unchecked")
    private static void run(QueueingJobScheduler.Work work) throws Exception {
        Class<? extends JobIntentService> type =
                (Class<? extends JobIntentService>) Class.forName(work.serviceClassName);
        ServiceController<? extends JobIntentService> controller = Robolectric.buildService(type).create();
        JobIntentService service = controller.get();
        Intent intent = parcelled(work.intent, type.getClassLoader());
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                service.onHandleWork(intent);
            } catch (Throwable throwable) {
                failure.set(throwable);
            }
        }, work.serviceClassName);
        RUNNING.add(work.serviceClassName);
        worker.start();
        try {
            while (worker.isAlive()) {
                shadowOf(Looper.getMainLooper()).idle();
                // Other services' work runs meanwhile, as on the device (a service may wait for it).
                QueueingJobScheduler.Work other = QueueingJobScheduler.QUEUE.stream()
                        .filter(w -> !RUNNING.contains(w.serviceClassName)).findFirst().orElse(null);
                if (other != null && QueueingJobScheduler.QUEUE.remove(other))
                    run(other);
                worker.join(5);
            }
        } finally {
            RUNNING.remove(work.serviceClassName);
        }
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        if (failure.get() != null)
            throw new AssertionError("Work of " + work.serviceClassName + " failed", failure.get());
    }

    private static Intent parcelled(Intent intent, ClassLoader classLoader) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(classLoader);
            return copy;
        } finally {
            parcel.recycle();
        }
    }
}
