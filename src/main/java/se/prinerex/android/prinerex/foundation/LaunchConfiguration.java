/*
 * Describes which activities a launch opens. The one-argument constructor makes a SINGLE plan with
 * only an initial activity. The two-argument constructor makes a DOUBLE plan whose following
 * activity opens after the initial one succeeds.
 */
package se.prinerex.android.prinerex.foundation;

import android.app.Activity;

public class LaunchConfiguration {
    private final Class<? extends Activity> initialActivity;
    /**
     * Null in SINGLE configurations; set only by the two-argument constructor.
     */
    private Class<? extends Activity> followingActivity;

    private final Type type;

    public LaunchConfiguration(Class<? extends Activity> initialActivity) {
        super();
        // Rejecting null here keeps LaunchActivityProxy from building an Intent for a missing
        // class.
        if (initialActivity == null)
            throw new IllegalArgumentException(
                    "initialActivity cannot be null!");
        this.initialActivity=initialActivity;
        this.type=Type.SINGLE;
    }

    public LaunchConfiguration(Class<? extends Activity> initialActivity,
            Class<? extends Activity> followingActivity) {
        super();
        if (initialActivity == null)
            throw new IllegalArgumentException(
                    "initialActivity cannot be null!");
        if (followingActivity == null)
            throw new IllegalArgumentException(
                    "followingActivity cannot be null!");
        this.initialActivity=initialActivity;
        this.followingActivity=followingActivity;
        this.type=Type.DOUBLE;
    }

    public Type getType() {
        return this.type;
    }

    public Class<? extends Activity> getInitialActivity() {
        return this.initialActivity;
    }

    public Class<? extends Activity> getFollowingActivity() {
        return this.followingActivity;
    }

    public enum Type {
        SINGLE,
        DOUBLE,
    }
}
