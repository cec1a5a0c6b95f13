package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.Documentation;

/**
 * Documentation Data Access Object
 */
@Dao
public interface DocumentationDAO {

    /**
     * Inserts the specified {@link Documentation} in to the database, replacing the {@link Documentation} if already present.
     *
     * @param documentation Documentation to insert or replace.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Documentation documentation);

    /**
     * Inserts the specified list of {@link Documentation} in to the database, replacing the {@link Documentation} if already present.
     *
     * @param documentations List of Documentations to insert or replace.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Documentation> documentations);

    /**
     * Deletes all Documentations associated with the {@code jobOrderID} that have the given pending state.
     *
     * @param jobOrderID ID of the JobOrder associated with the Documentations.
     * @param pending        Boolean state of pending.
     */
    @Query("DELETE FROM Documentation WHERE jobOrderID = :jobOrderID AND pending = :pending")
    void deleteDocumentationsForJobOrderWithPendingStatus(long jobOrderID, boolean pending);

    /**
     * Retrieves all Documentations associated with the specified {@code jobOrderID} that have the given pending state,
     * ordered by timestamp descending.
     * @param jobOrderID The associated JobOrder's ID.
     * @param pending Boolean state of pending.
     * @return A queried list of Documentations associated with the JobOrder.
     */
    @Query("SELECT * FROM Documentation WHERE jobOrderID = :jobOrderID AND pending = :pending ORDER BY timestamp DESC")
    List<Documentation> getDocumentationsForJobOrderWithPendingStatus(long jobOrderID, boolean pending);

}
