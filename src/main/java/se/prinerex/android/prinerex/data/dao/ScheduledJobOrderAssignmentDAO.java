package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.ScheduledJobOrderAssignment;

/**
 * Access to ScheduledJobOrderAssignment rows. Assignments come back in the order they were stored,
 * which is the order the schedule lists them in.
 */
@Dao
public interface ScheduledJobOrderAssignmentDAO {

    /**
     * The range includes both ends.
     */
    @Query("SELECT * FROM ScheduledJobOrderAssignment WHERE timestamp BETWEEN :startTimestamp AND :endTimestamp ORDER BY id ASC")
    List<ScheduledJobOrderAssignment> getScheduledJobOrderAssignments(long startTimestamp, long endTimestamp);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ScheduledJobOrderAssignment> scheduledJobOrderAssignments);

    @Query("DELETE FROM ScheduledJobOrderAssignment")
    void deleteAll();
}
