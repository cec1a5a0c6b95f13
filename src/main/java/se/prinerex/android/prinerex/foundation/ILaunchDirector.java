/*
 * Prepares state in setup, then supplies the LaunchConfiguration deciding which activities open.
 */
package se.prinerex.android.prinerex.foundation;

public interface ILaunchDirector {
    void setup();
    LaunchConfiguration getLaunchConfiguration();
}
