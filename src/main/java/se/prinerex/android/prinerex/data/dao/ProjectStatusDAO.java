/*
 * Declares the SQL for listing every ProjectStatus by sortOrder and for replacing or wiping the
 * table in bulk; ProjectStatusDAO_Impl runs these statements.
 */
package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.ProjectStatus;

/**
 * Access to ProjectStatus rows, listed in sort order.
 */
@Dao
public interface ProjectStatusDAO {

    @Query("SELECT * FROM ProjectStatus ORDER BY sortOrder ASC")
    List<ProjectStatus> getProjectStatuses();

    /**
     * A row whose id is already stored is overwritten rather than added again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ProjectStatus> projectStatuses);

    @Query("DELETE FROM ProjectStatus")
    void deleteAll();
}
