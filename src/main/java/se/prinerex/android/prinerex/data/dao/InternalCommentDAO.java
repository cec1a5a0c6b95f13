/*
 * Stores, removes and reads the internal comments of job orders. Both inserts replace any row with
 * the same key. The list read returns one job order's comments oldest first by sentTimestamp, and
 * a separate count query applies the same job order filter.
 */
package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.InternalComment;

@Dao
public interface InternalCommentDAO {

    // region Entity Insertions

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(InternalComment internalComment);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<InternalComment> internalComments);

    // endregion

    // region Deletions

    @Query("DELETE FROM InternalComment WHERE id = :id")
    void delete(long id);

    /**
     * Removes all comments of one job order in a single statement; a jobOrderID with no comments
     * deletes nothing and raises no error.
     */
    @Query("DELETE FROM InternalComment WHERE jobOrderID = :jobOrderID")
    void deleteInternalCommentsForJobOrder(long jobOrderID);

    // endregion

    // region Queries

    @Query("SELECT * FROM InternalComment WHERE jobOrderID = :jobOrderID ORDER BY sentTimestamp ASC")
    List<InternalComment> getInternalCommentsForJobOrder(long jobOrderID);

    /**
     * COUNT(*) always yields one row, so this is 0 for a job order without comments.
     */
    @Query("SELECT COUNT(*) FROM InternalComment WHERE jobOrderID = :jobOrderID")
    int getInternalCommentCountForJobOrder(long jobOrderID);

    // endregion
}
