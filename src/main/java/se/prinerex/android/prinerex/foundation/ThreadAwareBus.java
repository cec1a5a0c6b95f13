/*
 * Extends the Otto Bus so any thread can use it while registration, unregistration and delivery
 * run on the main looper passed in. Calls made on that looper go straight to Bus; calls from other
 * threads are posted to the handler. register and unregister return at once, so their change takes
 * effect later. post waits until the main-thread runnable has delivered the event and removed it
 * from pendingEvents.
 */
package se.prinerex.android.prinerex.foundation;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.qualifier.Main;

public class ThreadAwareBus extends Bus {
    private final Handler handler;
    private final Looper looper;

    /**
     * Monitor used only for wait and notifyAll between posting threads and the main thread;
     * pendingEvents is guarded by its own lock.
     */
    private final Object block;
    private final List<Object> pendingEvents;

    @Inject
    public ThreadAwareBus(@Main Handler handler, @Main Looper looper) {
        super();
        this.handler=handler;
        this.looper=looper;

        this.block=new Object();
        this.pendingEvents=new LinkedList<>();
    }

    /************
     * Registry
     ***********/

    @Override
    public void register(final Object subscriber) {
        // Compared by identity; a thread without a looper gets null here and takes the posted
        // path.
        if (Looper.myLooper() != this.looper) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    ThreadAwareBus.super.register(subscriber);
                }
            });
            return;
        }

        super.register(subscriber);
    }

    @Override
    public void unregister(final Object subscriber) {
        if (Looper.myLooper() != this.looper) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    ThreadAwareBus.super.unregister(subscriber);
                }
            });
            return;
        }

        super.unregister(subscriber);
    }

    /************
     * Broadcast
     ***********/

    @Override
    public void post(final Object event) {
        // From another thread, post blocks the caller until the main thread has delivered the
        // event, or until the caller is interrupted.
        if (Looper.myLooper() != this.looper) {
            // Added before posting: if the main thread removed the event first, the later add
            // would leave it pending and the waiter would never see it delivered.
            this.addPendingEvent(event);
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    ThreadAwareBus.super.post(event);
                    ThreadAwareBus.this.notifyEventBroadcast(event);
                }
            });
            this.waitForEventBroadcast(event);
            return;
        }

        super.post(event);
    }

    private void addPendingEvent(Object event) {
        synchronized (this.pendingEvents) {
            this.pendingEvents.add(event);
        }
    }

    private void waitForEventBroadcast(Object event) {
        synchronized (this.block) {
            // The check runs while holding block, and the notifier takes block only after removing
            // the event, so a removal between check and wait cannot be missed.
            while (!this.hasBroadcastedEvent(event)) {
                try {
                    this.block.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private boolean hasBroadcastedEvent(Object event) {
        synchronized (this.pendingEvents) {
            return !this.pendingEvents.contains(event);
        }
    }

    private void notifyEventBroadcast(Object event) {
        this.removePendingEvent(event);
        synchronized (this.block) {
            this.block.notifyAll();
        }
    }

    private void removePendingEvent(Object event) {
        synchronized (this.pendingEvents) {
            this.pendingEvents.remove(event);
        }
    }
}
