/*
 * Implements InternalCommentDAO directly on a RoomDatabase. Writes go through one insertion
 * adapter or two reusable delete statements, each run in its own transaction. Reads map cursor
 * rows, looked up by column name, into InternalComment objects. The constructor builds these SQL
 * holders once, and each method acquires what it needs and frees it in a finally block, so a
 * failing statement still ends its transaction and closes its cursor.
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

import se.prinerex.android.prinerex.data.model.InternalComment;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InternalCommentDAO_Impl implements InternalCommentDAO {
  private final RoomDatabase __db;

  // Binds the seven columns in the order listed in its INSERT OR REPLACE, so adding a column means
  // changing both that list and bind().
  private final EntityInsertionAdapter<InternalComment> __insertionAdapterOfInternalComment;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInternalCommentsForJobOrder;

  public InternalCommentDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInternalComment = new EntityInsertionAdapter<InternalComment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InternalComment` (`comment`,`sender`,`owned`,`sentTimestamp`,`editTimestamp`,`jobOrderID`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InternalComment value) {
        // Nullable strings are bound as SQL NULL instead of being passed to bindString.
        if (value.getComment() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getComment());
        }
        if (value.getSender() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSender());
        }
        final int _tmp;
        // SQLite has no boolean type, so owned is stored as 1 or 0.
        _tmp = value.isOwned() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getSentTimestamp());
        stmt.bindLong(5, value.getEditTimestamp());
        stmt.bindLong(6, value.getJobOrderID());
        // id is bound last; if a row with this id exists it is replaced whole, so every stored
        // column then comes from this object.
        stmt.bindLong(7, value.getId());
      }
    };
    // Each shared statement is compiled once and handed out by acquire, so it must be released
    // after each use.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InternalComment WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInternalCommentsForJobOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InternalComment WHERE jobOrderID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InternalComment internalComment) {
    // Checks that the caller is not inside a suspending transaction before opening a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInternalComment.insert(internalComment);
      // If the insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<InternalComment> internalComments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element also undoes the
      // elements written before it.
      __insertionAdapterOfInternalComment.insert(internalComments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // SQLite parameters are 1-based, so the single placeholder is index 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded; deleting an id that does not exist is a silent
      // no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, in finally, so the statement is returned even when
      // execution throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteInternalCommentsForJobOrder(final long jobOrderID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInternalCommentsForJobOrder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, jobOrderID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInternalCommentsForJobOrder.release(_stmt);
    }
  }

  @Override
  public List<InternalComment> getInternalCommentsForJobOrder(final long jobOrderID) {
    final String _sql = "SELECT * FROM InternalComment WHERE jobOrderID = ? ORDER BY sentTimestamp ASC";
    // Takes a pooled query object sized for one bound argument; release() in finally gives it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once per query, so the table's column order does not matter;
      // a missing column throws.
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
      final int _cursorIndexOfSentTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTimestamp");
      final int _cursorIndexOfEditTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "editTimestamp");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sizing by getCount still gives an empty list, never null, when no row matches.
      final List<InternalComment> _result = new ArrayList<InternalComment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InternalComment _item;
        _item = new InternalComment();
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpSender;
        _tmpSender = _cursor.getString(_cursorIndexOfSender);
        _item.setSender(_tmpSender);
        final boolean _tmpOwned;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOwned);
        // Any non-zero value reads back as true, matching the 1 or 0 written on insert.
        _tmpOwned = _tmp != 0;
        _item.setOwned(_tmpOwned);
        final long _tmpSentTimestamp;
        _tmpSentTimestamp = _cursor.getLong(_cursorIndexOfSentTimestamp);
        _item.setSentTimestamp(_tmpSentTimestamp);
        final long _tmpEditTimestamp;
        _tmpEditTimestamp = _cursor.getLong(_cursorIndexOfEditTimestamp);
        _item.setEditTimestamp(_tmpEditTimestamp);
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.setJobOrderID(_tmpJobOrderID);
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

  @Override
  public int getInternalCommentCountForJobOrder(final long jobOrderID) {
    final String _sql = "SELECT COUNT(*) FROM InternalComment WHERE jobOrderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row; the else branch only guards against an empty cursor and then
      // yields 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
