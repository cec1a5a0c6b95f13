/*
 * Implements DocumentationDAO on a RoomDatabase, storing Documentation objects in the
 * Documentation table and filtering them by job order and a pending flag. The insertion adapter
 * writes the flag as 1 or 0, and the delete and the select bind the requested flag the same way,
 * so they match exactly what insert stored. Writes run in transactions, and the delete reuses a
 * compiled statement. The read borrows a pooled query and returns matching rows with the newest
 * timestamp first.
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

import se.prinerex.android.prinerex.data.model.Documentation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentationDAO_Impl implements DocumentationDAO {
  private final RoomDatabase __db;

  // Binds a Documentation to the nine placeholders of an INSERT OR REPLACE, so a row that clashes
  // on a key or unique constraint is overwritten.
  private final EntityInsertionAdapter<Documentation> __insertionAdapterOfDocumentation;

  // Reused compiled delete with two placeholders, jobOrderID at 1 and pending at 2; each acquire
  // must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDocumentationsForJobOrderWithPendingStatus;

  public DocumentationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentation = new EntityInsertionAdapter<Documentation>(__db) {
      @Override
      public String createQuery() {
        // This column order sets the bind indexes below, from name at 1 to id at 9.
        return "INSERT OR REPLACE INTO `Documentation` (`name`,`url`,`groupName`,`timestamp`,`pending`,`questionCount`,`answeredQuestionCount`,`jobOrderID`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Documentation value) {
        // Each text field stores SQL NULL when the value is null, because bindString rejects null.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        stmt.bindLong(4, value.getTimestamp());
        final int _tmp;
        // pending is stored as 1 for true and 0 for false, the same encoding the filters below
        // bind.
        _tmp = value.isPending() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getQuestionCount());
        stmt.bindLong(7, value.getAnsweredQuestionCount());
        stmt.bindLong(8, value.getJobOrderID());
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteDocumentationsForJobOrderWithPendingStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Documentation WHERE jobOrderID = ? AND pending = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Documentation documentation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentation.insert(documentation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Documentation> documentations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so one failing element rolls back all of
      // them.
      __insertionAdapterOfDocumentation.insert(documentations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDocumentationsForJobOrderWithPendingStatus(final long jobOrderID,
      final boolean pending) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and both arguments bound before the transaction starts; the
    // finally block releases it after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocumentationsForJobOrderWithPendingStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, jobOrderID);
    _argIndex = 2;
    final int _tmp;
    // Example: pending true binds 1, so only rows whose insert stored isPending() as true are
    // deleted.
    _tmp = pending ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDocumentationsForJobOrderWithPendingStatus.release(_stmt);
    }
  }

  @Override
  public List<Documentation> getDocumentationsForJobOrderWithPendingStatus(final long jobOrderID,
      final boolean pending) {
    final String _sql = "SELECT * FROM Documentation WHERE jobOrderID = ? AND pending = ? ORDER BY timestamp DESC";
    // Borrows a pooled query object sized for two arguments; the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderID);
    _argIndex = 2;
    final int _tmp;
    // Binding pending as 1 or 0 keeps the filter aligned with how insert stored the flag.
    _tmp = pending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
      final int _cursorIndexOfAnsweredQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredQuestionCount");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the row count and is empty, never null, when nothing matches.
      final List<Documentation> _result = new ArrayList<Documentation>(_cursor.getCount());
      // Rows arrive in timestamp order from largest to smallest, so stored timestamps 100, 300 and
      // 200 come back as 300, 200, 100.
      while(_cursor.moveToNext()) {
        final Documentation _item;
        _item = new Documentation();
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPending);
        // Any nonzero stored value reads back as true.
        _item.setPending(_tmp_1 != 0);
        _item.setQuestionCount(_cursor.getInt(_cursorIndexOfQuestionCount));
        _item.setAnsweredQuestionCount(_cursor.getInt(_cursorIndexOfAnsweredQuestionCount));
        _item.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
