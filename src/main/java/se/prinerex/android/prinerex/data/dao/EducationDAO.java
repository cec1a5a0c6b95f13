/*
 * Declares the Room operations on the Education table: reads return mapped Education objects, and
 * writes either replace rows on conflict or clear the whole table.
 */
package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.Education;

/**
 * Access to Education rows, listed in sort order.
 */
@Dao
public interface EducationDAO {

    @Query("SELECT * FROM Education WHERE id = :id")
    Education getEducation(long id);

    @Query("SELECT * FROM Education ORDER BY sortOrder ASC")
    List<Education> getEducations();

    /**
     * REPLACE overwrites a conflicting row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Education> educations);

    @Query("DELETE FROM Education")
    void deleteAll();
}
