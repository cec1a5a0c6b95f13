package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.Notice;

/**
 * Access to the Notice rows of the shared database. Lists are newest first.
 */
@Dao
public interface NoticeDAO {

    // region Queries

    @Query("SELECT * FROM Notice ORDER BY timestamp DESC")
    List<Notice> getNotices();

    @Query("SELECT * FROM Notice WHERE read = 0 ORDER BY timestamp DESC")
    List<Notice> getUnreadNotices();

    @Query("SELECT * FROM Notice WHERE important = 1 ORDER BY timestamp DESC")
    List<Notice> getImportantNotices();

    @Query("SELECT * FROM Notice WHERE read = 0 AND important = 1 ORDER BY timestamp DESC")
    List<Notice> getUnreadImportantNotices();

    /**
     * Returns null when no notice has this id.
     */
    @Query("SELECT * FROM Notice WHERE id = :id")
    Notice getNotice(long id);

    // endregion

    // region Entity Insertions

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Notice notice);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Notice> notices);

    // endregion

    // region Deletions

    @Query("DELETE FROM Notice")
    void deleteAll();

    // endregion
}
