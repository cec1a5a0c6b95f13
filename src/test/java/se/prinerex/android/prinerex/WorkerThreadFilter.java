package se.prinerex.android.prinerex;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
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
 * Filters as the device does: performFiltering on a worker thread, publishResults posted to the
 * main thread. (Robolectric's own shadow runs both at once on the caller's thread, where a filter
 * that waits for a request, as the article picker's does, waits for ever, and results arrive
 * before the caller has finished.) The main thread keeps running queued work until the worker is
 * done.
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
        Object results = worker.get();
        new Handler(Looper.getMainLooper()).post(() -> {
            real.publishResults(constraint, results);
            if (listener != null)
                listener.onFilterComplete(results == null ? -1 : ReflectionHelpers.<Integer>getField(results, "count"));
        });
    }

    @ForType(Filter.class)
    interface FilterReflector {
        Object performFiltering(CharSequence constraint);

        void publishResults(CharSequence constraint, @WithType("android.widget.Filter$FilterResults") Object results);
    }
}
