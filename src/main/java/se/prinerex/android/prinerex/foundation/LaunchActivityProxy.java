/*
 * Picks which activity the app opens and starts it. onCreate tries, in order, an exported activity
 * named in the launch_activity extra, an ILaunchDirector class named in the manifest meta-data,
 * and a launch activity named there. A director's LaunchConfiguration either opens one activity
 * right away, or opens an initial activity for a result and, on RESULT_OK, a following one. Each
 * activity started from onCreate or onActivityResult gets a copy of the extras this proxy was
 * launched with.
 */
package se.prinerex.android.prinerex.foundation;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import se.prinerex.android.prinerex.util.Utilities;

public class LaunchActivityProxy extends AppCompatActivity {
    /**
     * Formed from this class's package, giving
     * se.prinerex.android.prinerex.foundation.LAUNCH_DIRECTOR; its value names an ILaunchDirector
     * class and takes precedence over the launch activity key.
     */
    private static final String LAUNCH_DIRECTOR_METADATA_KEY=
            LaunchActivityProxy.class.getPackage().getName()+".LAUNCH_DIRECTOR";
    private static final String LAUNCH_ACTIVITY_METADATA_KEY=
            LaunchActivityProxy.class.getPackage().getName()+".LAUNCH_ACTIVITY";

    public static final String LAUNCH_ACTIVITY_EXTRA_KEY=
        "launch_activity";

    /**
     * Tags the initial activity's result in a DOUBLE launch so onActivityResult can recognise it.
     */
    private static final int INITIAL_ACTIVITY_REQUEST_CODE=1001;

    /**
     * Held only while a DOUBLE launch waits for its initial activity's result.
     */
    private LaunchConfiguration configuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // First, see if we were sent here with arguments that describe the
        // activity we were intended for.
        Intent intent=this.getIntent();
        // The extra wins over the manifest. A null value, or one that does not name an
        // exported activity of this app, falls through to the meta-data.
        if (intent.hasExtra(LAUNCH_ACTIVITY_EXTRA_KEY)) {
            String value=intent.getStringExtra(LAUNCH_ACTIVITY_EXTRA_KEY);
            // The name is resolved inside this app's package, so an unknown name or an unexported
            // activity is rejected here.
            if (value != null && this.isExportedActivity(value)) {
                this.processLaunchActivity(value);
                return;
            }
        }

        Bundle metadata=Utilities.getMetadata(this);

        String key;
        String value;

        key=LAUNCH_DIRECTOR_METADATA_KEY;
        value=metadata.getString(key);
        if (value != null) {
            this.processLaunchDirector(value);
            return;
        }

        key=LAUNCH_ACTIVITY_METADATA_KEY;
        value=metadata.getString(key);
        if (value == null)
            throw new IllegalArgumentException(
                "LaunchActivityProxy has to specify its launch activity in " +
                "the LAUNCH_ACTIVITY_METADATA_KEY " +
                "(" + key + ")");
        this.processLaunchActivity(value);
    }

    /**
     * Returns true only when this app declares the named activity as exported; a name the package
     * manager cannot resolve yields false instead of an exception.
     */
    private boolean isExportedActivity(String className) {
        try {
            ActivityInfo info=this.getPackageManager().getActivityInfo(
                    new ComponentName(this, className), 0);
            return info.exported;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void processLaunchActivity(String className) {
        // A name that cannot be loaded throws; otherwise the Class overload starts the activity
        // and finishes this proxy.
        Class cls=Utilities.getClass(className);
        if (cls == null)
            throw new IllegalStateException(
                    "Failed to retrieve launch activity class; " +
                            "name: " + className);
        this.processLaunchActivity(cls);
    }

    private void processLaunchDirector(String className) {
        Class cls=Utilities.getClass(className);
        if (cls == null)
            throw new IllegalStateException(
                    "Failed to retrieve launch director class; " +
                            "name: " + className);
        // The cast throws ClassCastException if the class does not implement ILaunchDirector, and
        // a null result is treated as a failed construction.
        ILaunchDirector director=(ILaunchDirector)Utilities.instantiate(cls);
        if (director == null)
            throw new IllegalStateException(
                    "Failed to instantiate launch director class: " + cls);
        // setup runs before the configuration is read, so the director can prepare what
        // getLaunchConfiguration returns.
        director.setup();
        this.processLaunchConfiguration(director.getLaunchConfiguration());
    }

    private void processLaunchConfiguration(LaunchConfiguration configuration) {
        switch (configuration.getType()) {
            case SINGLE: {
                this.processLaunchActivity(configuration.getInitialActivity());
                break;
            }
            // No finish here: the proxy must stay alive to receive the initial activity's result
            // and then start the following one.
            case DOUBLE: {
                this.configuration=configuration;
                Intent intent=this.getLaunchActivityIntent(
                        configuration.getInitialActivity());
                this.startActivityForResult(intent,
                        INITIAL_ACTIVITY_REQUEST_CODE);
                break;
            }
            default:
                throw new IllegalStateException(
                        "Unknown launch configuration type: " +
                        configuration.getType());
        }
    }

    private void processLaunchActivity(Class<? extends Activity> cls) {
        this.startActivity(this.getLaunchActivityIntent(cls));
        // Finishing right after starting takes the proxy off the back stack, so Back does not
        // return to it.
        this.finish();
    }

    private Intent getLaunchActivityIntent(Class<? extends Activity> cls) {
        Intent intent=new Intent(LaunchActivityProxy.this, cls);
        // Copies every incoming extra, including launch_activity when present, so the target sees
        // the arguments the proxy received.
        intent.putExtras(this.getIntent());
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case INITIAL_ACTIVITY_REQUEST_CODE: {
                // Any other result, such as RESULT_CANCELED after Back, ends the launch without
                // the following activity.
                if (resultCode != RESULT_OK) {
                    this.finish();
                    return;
                }
                if (this.configuration == null)
                    // Well, darn.
                    return;
                Class<? extends Activity> followingActivity=
                        this.configuration.getFollowingActivity();
                // Cleared before starting, so a repeated result hits the null check above instead
                // of starting the following activity twice.
                this.configuration=null;
                Intent intent=this.getLaunchActivityIntent(followingActivity);
                this.startActivity(intent);
                this.finish();
                break;
            }
        }
    }

    public static void relaunch(Context context) {
        Intent intent=new Intent(context, LaunchActivityProxy.class);
        // NEW_TASK lets a non-activity Context start the proxy, and CLEAR_TASK removes the task's
        // existing activities so launching begins afresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
