/*
 * Pairs one day's absence time logs with that day's scheduled time, as an immutable holder. A null
 * absence list becomes an empty list, while a null scheduled time is rejected. Equality compares
 * the absence lists with DataHelper.deepEquals and the scheduled times with equals.
 */
package se.prinerex.android.prinerex.data.absence;

import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.time.IRudimentaryTimeLog;
import se.prinerex.android.prinerex.data.time.IScheduledTime;

public class DayAbsences
{
	private final List<IRudimentaryTimeLog> absences;
	
	private final IScheduledTime scheduledTime;
	
	public DayAbsences(final List<IRudimentaryTimeLog> absences, final IScheduledTime scheduledTime)
	{
		// The given list is stored as is rather than copied; null becomes an empty list that
		// cannot be added to.
		this.absences = absences != null ? absences : Collections.<IRudimentaryTimeLog>emptyList();
		// Throws for a null scheduled time, so no instance ever holds null there, and equals and
		// hashCode call it without checks.
		if(scheduledTime == null)
		{
			throw new IllegalArgumentException("scheduledTime cannot be null!");
		}
		this.scheduledTime = scheduledTime;
	}
	
	/**
	 * Returns the stored list itself, so callers share it with this object.
	 */
	public List<IRudimentaryTimeLog> getAbsences()
	{
		return absences;
	}
	
	public IScheduledTime getScheduledTime()
	{
		return scheduledTime;
	}
	
	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;

        final DayAbsences that = (DayAbsences)o;

        // The lists are compared with DataHelper.deepEquals, while hashCode uses the list's own
        // hashCode.
        if(!DataHelper.deepEquals(absences, that.absences)) return false;
        return scheduledTime.equals(that.scheduledTime);
	}
	
	@Override
	public int hashCode()
	{
		int result = absences.hashCode();
		result = 31 * result + scheduledTime.hashCode();
		return result;
	}
}
