/*
 * Runs ProjectStatusDAO's statements on the ProjectStatus table, mapping each object to its four
 * columns (name, color, sortOrder and id) and back. Insert and delete reuse statements built once
 * in the constructor and run inside a transaction. The one reader borrows a query object and
 * returns it, with its cursor, in a finally block.
 */
package se.prinerex.android.prinerex.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import se.prinerex.android.prinerex.data.model.ProjectStatus;

/**
 * Implementation of ProjectStatusDAO over the ProjectStatus table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectStatusDAO_Impl implements ProjectStatusDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProjectStatus> __insertionAdapterOfProjectStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProjectStatusDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectStatus = new EntityInsertionAdapter<ProjectStatus>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes follow this column list, so name is 1 and id is 4; OR REPLACE makes an id
        // that is already stored overwrite its row.
        return "INSERT OR REPLACE INTO `ProjectStatus` (`name`,`color`,`sortOrder`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectStatus value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // color is bound as a plain number and read back with getInt.
        stmt.bindLong(2, value.getColor());
        stmt.bindLong(3, value.getSortOrder());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProjectStatus";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ProjectStatus> projectStatuses) {
    __db.assertNotSuspendingTransaction();
    // The whole list commits together. An exception skips setTransactionSuccessful, so
    // endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectStatus.insert(projectStatuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ProjectStatus> getProjectStatuses() {
    final String _sql = "SELECT * FROM ProjectStatus ORDER BY sortOrder ASC";
    // Zero argument slots, because this query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // An empty table yields an empty list; rows with equal sortOrder come back in no fixed order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<ProjectStatus> _result = new ArrayList<ProjectStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProjectStatus _item;
        _item = new ProjectStatus();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
