/*
 * Stores and loads Moment rows through Room. The single and list inserts run an INSERT OR REPLACE
 * inside a transaction. The query by jobOrderID turns each cursor row into a new Moment through
 * its setters. Two shared delete statements clear either the whole table or one job order's rows.
 * Each write first checks that it is not inside a suspending transaction, then begins, marks
 * successful and ends its own transaction, so an exception before the success mark leaves nothing
 * committed.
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

import se.prinerex.android.prinerex.data.model.Moment;

/**
 * Implementation of MomentDAO over the Moment table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MomentDAO_Impl implements MomentDAO {
  private final RoomDatabase __db;

  // Binds the seven columns in the order of the INSERT's column list; a row that conflicts on a
  // unique key is replaced rather than rejected.
  private final EntityInsertionAdapter<Moment> __insertionAdapterOfMoment;

  // Compiled once and reused; acquire() before each use and release() afterwards lets later calls
  // share it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMomentsForJobOrder;

  public MomentDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMoment = new EntityInsertionAdapter<Moment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Moment` (`name`,`type`,`state`,`comment`,`jobOrderID`,`sortOrder`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Moment value) {
        // Name and comment may be null and then bind SQL NULL; the other five fields go straight
        // to bindLong.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getState());
        if (value.getComment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComment());
        }
        stmt.bindLong(5, value.getJobOrderID());
        stmt.bindLong(6, value.getSortOrder());
        // The indices 1 to 7 must stay in step with the column order in createQuery, or values
        // land in the wrong columns.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Moment";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMomentsForJobOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Moment WHERE jobOrderID = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Moment> getMomentsForJobOrder(final long jobOrderID) {
    final String _sql = "SELECT * FROM Moment WHERE jobOrderID = ?";
    // Pooled query with one bind slot; it is released in the finally block only after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because SELECT * fixes no order; a missing column throws instead
      // of reading a wrong index.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count; a jobOrderID with no rows returns an empty list, not null.
      final List<Moment> _result = new ArrayList<Moment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Moment _item;
        _item = new Moment();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpComment;
        // A NULL comment column comes back as null, matching the null that the insert binds.
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.setJobOrderID(_tmpJobOrderID);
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

  @Override
  public void insert(final Moment moment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMoment.insert(moment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Moment> moments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All list elements go in under this one transaction, so either every moment commits or, if
      // one fails, none does.
      __insertionAdapterOfMoment.insert(moments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and given back after it ends in the finally block, so the
    // shared statement is released even when the delete throws.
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
  public void deleteMomentsForJobOrder(final long jobOrderID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMomentsForJobOrder.acquire();
    int _argIndex = 1;
    // For example, jobOrderID 5 removes every Moment with that jobOrderID and leaves other job
    // orders untouched.
    _stmt.bindLong(_argIndex, jobOrderID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMomentsForJobOrder.release(_stmt);
    }
  }
}
