/*
 * Declares the Room queries for time logs. Reads return either whole TimeLog rows or
 * SummarizedTimeLog projections of four columns, filtered by id, job order or a startTimestamp
 * range, and sorted on startTimestamp or left unsorted. Inserts overwrite a row whose key
 * conflicts. Deletes remove one row by id or all rows.
 */
package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.model.derived.SummarizedTimeLog;

/**
 * Access to TimeLog rows. Date ranges are on startTimestamp and include both ends.
 */
@Dao
public interface TimeLogDAO {

    // region Queries

    @Query("SELECT * FROM TimeLog WHERE id = :timeLogUID")
    TimeLog getTimeLog(long timeLogUID);

    /**
     * Newest first; only the four summary columns are read, not the whole row.
     */
    @Query("SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM TimeLog ORDER by startTimestamp DESC")
    List<SummarizedTimeLog> getSummarizedTimeLogs();

    /**
     * Oldest first, otherwise the same as the descending list.
     */
    @Query("SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM TimeLog ORDER by startTimestamp ASC")
    List<SummarizedTimeLog> getSummarizedTimeLogsAsc();

    /**
     * Both bounds are included, so a log starting exactly at dateEnd is returned.
     */
    @Query("SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM TimeLog WHERE startTimestamp BETWEEN :dateStart AND :dateEnd ORDER by startTimestamp DESC")
    List<SummarizedTimeLog> getSummarizedTimeLogsInDateRange(long dateStart, long dateEnd);

    /**
     * Without ORDER BY the row order is whatever SQLite yields; callers must sort if order
     * matters.
     */
    @Query("SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM TimeLog WHERE startTimestamp BETWEEN :dateStart AND :dateEnd")
    List<SummarizedTimeLog> getSummarizedTimeLogsInDateRangeUnsorted(long dateStart, long dateEnd);

    /**
     * Also unsorted, and not limited to any date range.
     */
    @Query("SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM TimeLog WHERE jobOrderID = :jobOrderUID")
    List<SummarizedTimeLog> getSummarizedTimeLogsForJobOrder(long jobOrderUID);

    /**
     * Whole rows for one job order, newest start first.
     */
    @Query("SELECT * FROM TimeLog WHERE jobOrderID = :jobOrderID ORDER by startTimestamp DESC")
    List<TimeLog> getTimeLogsForJobOrder(long jobOrderID);

    /**
     * Same inclusive range as the summary query, but with whole rows.
     */
    @Query("SELECT * FROM TimeLog WHERE startTimestamp BETWEEN :dateStart AND :dateEnd ORDER BY startTimestamp DESC")
    List<TimeLog> getTimeLogsInDateRange(long dateStart, long dateEnd);

    // endregion

    // region Entity Insertions

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TimeLog timeLog);

    /**
     * Each conflicting row in the list is replaced, not skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TimeLog> timeLogs);

    // endregion

    // region Deletions

    @Query("DELETE FROM TimeLog WHERE id = :timeLogUID")
    void delete(long timeLogUID);

    /**
     * Removes every time log regardless of job order or date.
     */
    @Query("DELETE FROM TimeLog")
    void deleteAll();

    // endregion
}
