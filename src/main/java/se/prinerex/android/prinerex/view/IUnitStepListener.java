/*
 * Receives the new unit count whenever a UnitSteppingView's units change.
 */
package se.prinerex.android.prinerex.view;

public interface IUnitStepListener
{
	void unitsChanged(final UnitSteppingView unitSteppingView,
		final int units);
}
