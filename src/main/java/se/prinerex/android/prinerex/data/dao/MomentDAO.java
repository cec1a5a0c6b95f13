package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.Moment;

/**
 * Moments are read per job order and deleted per job order or all at once. Inserts replace rows
 * with the same key.
 */
@Dao
public interface MomentDAO {

    // region Queries

    @Query("SELECT * FROM Moment WHERE jobOrderID = :jobOrderID")
    List<Moment> getMomentsForJobOrder(long jobOrderID);

    // endregion

    // region Entity Insertions

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Moment moment);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Moment> moments);

    // endregion

    // region Deletions

    @Query("DELETE FROM Moment")
    void deleteAll();

    @Query("DELETE FROM Moment WHERE jobOrderID = :jobOrderID")
    void deleteMomentsForJobOrder(long jobOrderID);

    // endregion
}
