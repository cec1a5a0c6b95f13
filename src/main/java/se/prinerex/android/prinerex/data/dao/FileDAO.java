/*
 * Reads, bulk-inserts and deletes File rows, grouped by one of three owner ID columns (jobOrderID,
 * outlayID or competenceID) or by an int type. Every read and delete filters on exactly one of
 * these columns. The list insert uses REPLACE, so a file whose key already exists is deleted and
 * written again from the new object rather than rejected.
 */
package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.File;

@Dao
public interface FileDAO {

    // region Queries

    @Query("SELECT * FROM File WHERE jobOrderID = :jobOrderID")
    List<File> getFilesForJobOrder(long jobOrderID);

    /**
     * Returns an empty list, not null, when no file carries this outlayID.
     */
    @Query("SELECT * FROM File WHERE outlayID = :outlayID")
    List<File> getFilesForOutlay(long outlayID);

    @Query("SELECT * FROM File WHERE competenceID = :competenceID")
    List<File> getFilesForCompetence(long competenceID);

    @Query("SELECT * FROM File WHERE type = :type")
    List<File> getFilesOfType(int type);

    // endregion

    // region Entity Insertions

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<File> files);

    // endregion

    // region Deletions

    @Query("DELETE FROM File WHERE jobOrderID = :jobOrderID")
    void deleteFilesForJobOrder(long jobOrderID);

    @Query("DELETE FROM File WHERE outlayID = :outlayID")
    void deleteFilesForOutlay(long outlayID);

    @Query("DELETE FROM File WHERE competenceID = :competenceID")
    void deleteFilesForCompetence(long competenceID);

    /**
     * Unlike deleteFilesForCompetence, this clears the files of every competence at once: any row
     * whose competenceID is set goes, and rows with a NULL competenceID stay.
     */
    @Query("DELETE FROM File WHERE competenceID IS NOT NULL")
    void deleteFilesForCompetences();

    /**
     * Uses the same int type value as getFilesOfType, so both calls act on the same set of rows.
     */
    @Query("DELETE FROM File WHERE type = :type")
    void deleteFilesOfType(int type);

    // endregion
}
