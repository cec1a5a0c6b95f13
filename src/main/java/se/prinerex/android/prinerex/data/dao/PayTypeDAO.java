/*
 * Declares the SQL for reading PayType rows by id or by category and for replacing or wiping them
 * in bulk; PayTypeDAO_Impl runs each statement.
 */
package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.PayType;

/**
 * Access to PayType rows by id or by category, listed in sort order.
 */
@Dao
public interface PayTypeDAO {

    @Query("SELECT * FROM PayType WHERE id = :id")
    PayType getPayType(long id);

    @Query("SELECT * FROM PayType WHERE category = :category ORDER BY sortOrder ASC")
    List<PayType> getPayTypesOfCategory(int category);

    /**
     * A row whose id is already stored is overwritten rather than duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PayType> payTypes);

    @Query("DELETE FROM PayType")
    void deleteAll();
}
