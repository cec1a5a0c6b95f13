/*
 * Reads and writes JobOrder rows. "Active" here means isNotifiedOfEvent is true and taskStatus is
 * not 400, and all five active list queries share that filter, differing only in sort order.
 * Inserts and the update use REPLACE, and deleteAll empties the table.
 */
package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import se.prinerex.android.prinerex.data.model.JobOrder;

@Dao
public interface JobOrderDAO {

    // region Queries

    @Query("SELECT * FROM JobOrder WHERE isNotifiedOfEvent AND taskStatus != 400")
    List<JobOrder> getActiveJobOrders();

    /**
     * EXISTS gives 0 or 1, mapped to false or true. Unlike the list queries it does not check
     * taskStatus, so a job order with status 400 still counts as long as isNotifiedOfEvent is set.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM JobOrder WHERE id = :id AND isNotifiedOfEvent)") // FALSE = 0; TRUE = 1
    boolean hasActiveJobOrder(long id);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM JobOrder WHERE id = :jobOrderID")
    JobOrder getJobOrder(long jobOrderID);

    @Query("SELECT * FROM JobOrder WHERE isNotifiedOfEvent AND taskStatus != 400 ORDER BY projectNumber DESC")
    List<JobOrder> getActiveJobOrdersSortedByProjectNumber();

    /**
     * lower(taskName) makes the sort ignore letter case, for ASCII letters in SQLite; DESC puts
     * names starting with z before those starting with a.
     */
    @Query("SELECT * FROM JobOrder WHERE isNotifiedOfEvent AND taskStatus != 400 ORDER BY lower(taskName) DESC")
    List<JobOrder> getActiveJobOrdersSortedByName();

    /**
     * Sorts by the stored startDate value, largest first; the next query applies the same filter
     * in the reverse order.
     */
    @Query("SELECT * FROM JobOrder WHERE isNotifiedOfEvent AND taskStatus != 400 ORDER BY startDate DESC")
    List<JobOrder> getActiveJobOrdersSortedByNewestStartDate();

    @Query("SELECT * FROM JobOrder WHERE isNotifiedOfEvent AND taskStatus != 400 ORDER BY startDate ASC")
    List<JobOrder> getActiveJobOrdersSortedByOldestStartDate();

    // endregion

    // region Entity Insertions

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(JobOrder jobOrder);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<JobOrder> jobOrders);

    // endregion

    // region Entity Updates

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(JobOrder jobOrder);

    // endregion

    // region Deletions

    @Query("DELETE FROM JobOrder")
    void deleteAll();

    // endregion
}
