/*
 * Reads, inserts, updates and clears JobSiteLedger rows. The list read is ordered by name and the
 * single read looks rows up by id. Inserts use REPLACE, while update keeps the default
 * abort-on-conflict handling.
 */
package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import se.prinerex.android.prinerex.data.model.JobSiteLedger;

@Dao
public interface JobSiteLedgerDAO {

    // region Queries

    @Query("SELECT * FROM JobSiteLedger ORDER BY name ASC")
    List<JobSiteLedger> getJobSiteLedgersOrderedByName();

    /**
     * Returns null when no ledger has this id.
     */
    @Query("SELECT * FROM JobSiteLedger WHERE id = :id")
    JobSiteLedger getJobSiteLedger(long id);

    // endregion

    // region Entity Insertions

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(JobSiteLedger jobSiteLedger);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<JobSiteLedger> jobSiteLedgers);

    // endregion

    // region Entity Updates

    @Update
    void update(JobSiteLedger jobSiteLedger);

    // endregion

    // region Deletions

    @Query("DELETE FROM JobSiteLedger")
    void deleteAll();

    // endregion
}
