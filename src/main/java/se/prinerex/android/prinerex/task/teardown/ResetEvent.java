/*
 * An empty event posted on the bus once a reset completes.
 */
package se.prinerex.android.prinerex.task.teardown;

public class ResetEvent {

	@Override
	public String toString() {
		return "Reset event";
	}
}
