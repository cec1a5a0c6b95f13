/*
 * Maps Education objects to and from the Education table. A reusable insertion adapter binds name,
 * organizationID, sortOrder and id into an INSERT OR REPLACE, a shared DELETE clears the table,
 * and two reads turn cursor rows back into objects. Writes run between beginTransaction and
 * endTransaction, so a failure rolls them back. Reads release their cursor and their pooled query
 * in finally.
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

import se.prinerex.android.prinerex.data.model.Education;

/**
 * Implementation of EducationDAO over the Education table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EducationDAO_Impl implements EducationDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Education> __insertionAdapterOfEducation;

  // A single compiled DELETE is kept here and lent out by acquire, so repeated clears reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EducationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEducation = new EntityInsertionAdapter<Education>(__db) {
      @Override
      public String createQuery() {
        // Values are bound by position, so the column order here must match the order of the bind
        // calls below: name, organizationID, sortOrder, id.
        return "INSERT OR REPLACE INTO `Education` (`name`,`organizationID`,`sortOrder`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Education value) {
        // Name is the only field that can be null, and it is stored as SQL NULL in that case.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getOrganizationID());
        stmt.bindLong(3, value.getSortOrder());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Education";
        return _query;
      }
    };
  }

  // The whole list is written in one transaction, so an error on any element leaves the table as
  // it was before the call.
  @Override
  public void insert(final List<Education> educations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEducation.insert(educations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every Education row in one statement. The statement is released in finally even if the
  // delete throws, and an empty table simply changes no rows.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public Education getEducation(final long id) {
    final String _sql = "SELECT * FROM Education WHERE id = ?";
    // One placeholder, so the pooled query is acquired with a single argument slot and released in
    // finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Education _result;
      // Only the first row matching the id is mapped. When no row matches, the method returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new Education();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _result.setOrganizationID(_tmpOrganizationID);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Education> getEducations() {
    // Rows come back by ascending sortOrder, so an entry with sortOrder 1 comes before one with
    // sortOrder 2. Rows with equal sortOrder have no defined order between them.
    final String _sql = "SELECT * FROM Education ORDER BY sortOrder ASC";
    // No placeholders, so the query is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the row count, and an empty table gives an empty list, never null.
      final List<Education> _result = new ArrayList<Education>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Education _item;
        _item = new Education();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _item.setOrganizationID(_tmpOrganizationID);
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
