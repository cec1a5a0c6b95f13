/*
 * Marker event posted on the bus when the server reports that the application is outdated.
 */
package se.prinerex.android.prinerex.remote;

public class ApplicationIsOutdatedEvent {

    @Override
    public String toString() {
        return "Application is outdated event";
    }
}
