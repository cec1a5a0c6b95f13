/*
 * Declares how ReportHistory rows are stored, updated, removed and looked up, either by input hash
 * or by timestamp.
 */
package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import se.prinerex.android.prinerex.data.model.ReportHistory;

/**
 * Access to the locally kept ReportHistory rows. Ids are generated on insert.
 */
@Dao
public interface ReportHistoryDAO {

    /**
     * Returns the generated id of the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ReportHistory reportHistory);

    /**
     * Rows are matched by their primary key.
     */
    @Delete
    void delete(List<ReportHistory> reportHistories);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ReportHistory reportHistory);

    /**
     * Returns null when no row has this hash.
     */
    @Query("SELECT * FROM ReportHistory WHERE inputHashCode = :hashCode")
    ReportHistory getReportHistoryForInputHashCode(int hashCode);

    /**
     * BETWEEN includes both ends; when several rows fall in the range, the newest one is returned.
     */
    @Query("SELECT * FROM ReportHistory WHERE timestamp BETWEEN :start AND :end ORDER BY timestamp DESC")
    ReportHistory getReportHistoryInDateRange(long start, long end);

    /**
     * Looks only at rows strictly earlier than timestamp and returns the latest of them, or null
     * if there are none.
     */
    @Query("SELECT * FROM ReportHistory WHERE timestamp < :timestamp ORDER BY timestamp DESC")
    ReportHistory getReportHistoryForDate(long timestamp);

    /**
     * Rows come back in no set order.
     */
    @Query("SELECT * FROM ReportHistory WHERE timestamp < :timestamp")
    List<ReportHistory> getReportHistoriesOlderThan(long timestamp);
}
