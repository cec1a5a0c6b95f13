package se.prinerex.android.prinerex;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Looper;
import android.widget.Filter;

import androidx.core.app.JobWorkRunner;

import java.util.concurrent.FutureTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.WithType;

/**
 * Filters as the device does: performFiltering on a worker thread, publishResults on the main
 * thread. (Robolectric's own shadow runs both on the caller's thread, where a filter that waits for
 * a request, as the article picker's does, would wait for ever.) The main thread keeps running
 * queued work until the worker is done.
 */
@Implements(Filter.class)
public class WorkerThreadFilter {
    @RealObject private Filter filter;

    @Implementation
    protected void filter(CharSequence constraint, Filter.FilterListener listener) throws Exception {
        FilterReflector real = reflector(FilterReflector.class, filter);
        FutureTask<Object> worker = new FutureTask<>(() -> real.performFiltering(constraint));
        new Thread(worker, "Filter").start();
        while (!worker.isDone()) {
            JobWorkRunner.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        real.publishResults(constraint, worker.get());
        if (listener != null)
            listener.onFilterComplete(worker.get() == null ? -1 : ReflectionHelpers.<Integer>getField(worker.get(), "count"));
    }

    @ForType(Filter.class)
    interface FilterReflector {
        Object performFiltering(CharSequence constraint);

        void publishResults(CharSequence constraint, @WithType("android.widget.Filter$FilterResults") Object results);
    }
}
