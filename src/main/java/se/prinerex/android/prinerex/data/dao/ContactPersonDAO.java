package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import se.prinerex.android.prinerex.data.model.ContactPerson;

/**
 * ContactPerson Data Access Object
 */
@Dao
public interface ContactPersonDAO {

    /**
     * Inserts the specified {@link ContactPerson} in to the database, replacing the {@link ContactPerson} if already present.
     *
     * @param contactPerson ContactPerson to insert or replace.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ContactPerson contactPerson);

    /**
     * Returns the first matching row, or null if none has this jobOrderID. Which row comes first
     * is unspecified when several match.
     */
    @Query("SELECT * FROM ContactPerson WHERE jobOrderID = :jobOrderID")
    ContactPerson getContactPersonForJobOrder(long jobOrderID);

    @Query("DELETE FROM ContactPerson WHERE jobOrderID = :jobOrderID")
    void deleteContactPersonsForJobOrder(long jobOrderID);

}
