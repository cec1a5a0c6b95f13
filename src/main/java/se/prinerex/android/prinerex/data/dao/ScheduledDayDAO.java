/*
 * Declares the Room queries for ScheduledDay rows, keyed by a millisecond date: read all, read a
 * half-open range [start, end) sorted by date, read up to and including a date, insert with
 * replacement, and clear the table.
 */
package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.ScheduledDay;

@Dao
public interface ScheduledDayDAO {
    @Query("SELECT * FROM ScheduledDay")
    List<ScheduledDay> getScheduledDays();

    @Query("SELECT * FROM ScheduledDay WHERE date >= :startOfRangeMillis and date < :endOfRangeMillis order by date ASC")
    List<ScheduledDay> getScheduledDaysInDateRange(long startOfRangeMillis, long endOfRangeMillis);

    @Query("SELECT * FROM ScheduledDay WHERE date <= :schedulesUpToDate order by date ASC")
    List<ScheduledDay> getScheduledDaysUpToDate(long schedulesUpToDate);

    /**
     * Returns a single row even if several fall in the range, and null when none do.
     */
    @Query("SELECT * FROM ScheduledDay WHERE date >= :startOfDayMillis and date < :endOfDayMillis")
    ScheduledDay getScheduledDayForDate(long startOfDayMillis, long endOfDayMillis);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ScheduledDay> scheduledDays);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ScheduledDay scheduledDay);

    @Query("DELETE FROM ScheduledDay")
    void deleteAll();

}
