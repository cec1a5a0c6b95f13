/*
 * On each broadcast the receiver fills its resetter field from the app-wide injector, runs the
 * reset, and relaunches only while an activity is active.
 */
package se.prinerex.android.prinerex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.foundation.LaunchActivityProxy;
import se.prinerex.android.prinerex.task.teardown.IResetter;

/**
 * Resets the app's persistent data and relaunches the app if an activity is currently active.
 */
public class ResettingBroadcastReceiver extends BroadcastReceiver {

    @Inject IResetter resetter;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must come before the reset call, because nothing else in this class sets
        // resetter and it is null until then.
        InjectorHolder.getInstance().getInjector().inject(this);
        resetter.reset();
        if (!AbstractActivity.hasActiveActivity()) return;
        LaunchActivityProxy.relaunch(context);
    }
}
