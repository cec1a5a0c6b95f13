/*
 * Declares Room queries over the Outlay table. They return whole rows by id, job order or
 * timestamp range, or narrower projections that fill Datable with the timestamp only and
 * SummarizedOutlay with timestamp, price and jobOrderID. Inserts replace conflicting rows, and
 * deletes remove one id or every row.
 */
package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.model.derived.Datable;
import se.prinerex.android.prinerex.data.model.derived.SummarizedOutlay;

/**
 * Access to Outlay rows. Date ranges include both ends.
 */
@Dao
public interface OutlayDAO {

    // region Queries

    @Query("SELECT * FROM Outlay WHERE id = :id")
    Outlay getOutlay(long id);

    @Query("SELECT timestamp FROM Outlay ORDER BY timestamp DESC")
    List<Datable> getDatableOutlays();

    /**
     * Same timestamps as the query above, oldest first.
     */
    @Query("SELECT timestamp FROM Outlay ORDER BY timestamp ASC")
    List<Datable> getDatableOutlaysAsc();

    @Query("SELECT timestamp, price, jobOrderID FROM Outlay ORDER BY timestamp DESC")
    List<SummarizedOutlay> getSummarizedOutlays();

    /**
     * When from is later than to, BETWEEN matches nothing and the list is empty.
     */
    @Query("SELECT timestamp, price, jobOrderID FROM Outlay WHERE timestamp BETWEEN :from AND :to ORDER BY timestamp DESC")
    List<SummarizedOutlay> getSummarizedOutlaysInDateRange(long from, long to);

    /**
     * Has no ORDER BY, so callers must not rely on the row order.
     */
    @Query("SELECT timestamp, price, jobOrderID FROM Outlay WHERE timestamp BETWEEN :from AND :to")
    List<SummarizedOutlay> getSummarizedOutlaysInDateRangeUnsorted(long from, long to);

    /**
     * Also has no ORDER BY.
     */
    @Query("SELECT timestamp, price, jobOrderID FROM Outlay WHERE jobOrderID = :jobOrderId")
    List<SummarizedOutlay> getSummarizedOutlaysForJobOrder(long jobOrderId);

    @Query("SELECT * FROM Outlay WHERE jobOrderID = :jobOrderId ORDER by timestamp DESC")
    List<Outlay> getOutlaysForJobOrder(long jobOrderId);

    @Query("SELECT * FROM Outlay WHERE timestamp BETWEEN :from AND :to ORDER BY timestamp DESC")
    List<Outlay> getOutlaysInDateRange(long from, long to);

    // endregion

    // region Entity Insertions

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Outlay outlay);

    /**
     * Replace on conflict applies to each outlay in the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Outlay> outlays);

    // endregion

    // region Deletions

    @Query("DELETE FROM Outlay WHERE id = :id")
    void delete(long id);

    @Query("DELETE FROM Outlay")
    void deleteAll();

    // endregion
}
