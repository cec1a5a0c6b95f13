package androidx.core.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Plays the device's part for JobIntentService work under Robolectric: each queued intent goes
 * through a Parcel, as between processes, and its service handles it on a worker thread while the
 * main looper keeps running.
 */
public final class JobWorkRunner {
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
        worker.start();
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            // Work that waits for work it queued (a barrier) has it run beside it, as a device does.
            QueueingJobScheduler.Work queued = QueueingJobScheduler.QUEUE.poll();
            if (queued != null)
                run(queued);
            else
                worker.join(5);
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
