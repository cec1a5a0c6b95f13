/*
 * Contract for fragments that edit a TimeLogTime and can be moved to another day.
 */
package se.prinerex.android.prinerex.fragment;

import androidx.fragment.app.Fragment;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.time.TimeLogTime;

public interface ITimeLogTimeInputFragment {
	/**
	 * Lets callers hold the contract type yet still add the fragment to a transaction.
	 */
	public Fragment asFragment();
	
	public void setTimeLogTime(TimeLogTime timeLogTime);
	public TimeLogTime getTimeLogTime();
	
	public void updateDay(DateTime day);
}
