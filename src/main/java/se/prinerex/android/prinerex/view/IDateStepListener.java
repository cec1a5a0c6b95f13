/*
 * Receives a DateSteppingView's new date after a step, and title clicks.
 */
package se.prinerex.android.prinerex.view;

import java.util.Date;

public interface IDateStepListener
{
	void steppedDate(final DateSteppingView dateSteppingView,
		final Date newDate);
	
	void clickedTitle(final DateSteppingView dateSteppingView);
}
