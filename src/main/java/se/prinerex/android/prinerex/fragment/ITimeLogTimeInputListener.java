/*
 * Callback telling the host that an input fragment's time has changed.
 */
package se.prinerex.android.prinerex.fragment;

public interface ITimeLogTimeInputListener {
	public void timeChanged(ITimeLogTimeInputFragment fragment);
}
