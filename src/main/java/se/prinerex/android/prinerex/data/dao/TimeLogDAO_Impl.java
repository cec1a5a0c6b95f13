/*
 * Stores and reads TimeLog rows in a Room database for the TimeLogDAO interface. Writes cover
 * insert-or-replace of one or many rows, delete by id and delete all. Reads return either full
 * TimeLog objects or SummarizedTimeLog objects carrying only startTimestamp, totalTime,
 * breakDuration and jobOrderID. Write methods reuse an insertion adapter or statement built once
 * in the constructor and run it inside a transaction that is committed only when execution returns
 * normally. Read methods bind arguments into a pooled RoomSQLiteQuery, map cursor columns by name,
 * and close the cursor and release the query in a finally block. Every method first calls
 * assertNotSuspendingTransaction.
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

import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.model.derived.SummarizedTimeLog;

public final class TimeLogDAO_Impl implements TimeLogDAO {
  /**
   * Database shared by every method here; all statements, queries and transactions run against it.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by both insert overloads; it turns a TimeLog into
   * the eleven bound values of its INSERT statement.
   */
  private final EntityInsertionAdapter<TimeLog> __insertionAdapterOfTimeLog;

  /**
   * Reusable compiled statement for deleting one row by id; each use must acquire it and release
   * it afterwards so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable compiled statement that empties the table; it follows the same acquire and release
   * rule as the single-row delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TimeLogDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeLog = new EntityInsertionAdapter<TimeLog>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing row on a unique constraint
        // replaces that row instead of failing. The column order here fixes the bind indices
        // below, with startTimestamp at 1 and id at 11, so a column added or moved here must be
        // matched in bind.
        return "INSERT OR REPLACE INTO `TimeLog` (`startTimestamp`,`totalTime`,`breakDuration`,`comment`,`payTypeID`,`payTypeName`,`payTypeTimeBankID`,`additionalCode`,`attested`,`jobOrderID`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeLog value) {
        // Each index matches one column position in the INSERT list above; a wrong index would
        // store a value in the wrong column without any error.
        stmt.bindLong(1, value.getStartTimestamp());
        stmt.bindLong(2, value.getTotalTime());
        stmt.bindLong(3, value.getBreakDuration());
        // A null comment is written as SQL NULL rather than passed to bindString. Reads give it
        // back as null, because Cursor.getString returns null for NULL columns.
        if (value.getComment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComment());
        }
        stmt.bindLong(5, value.getPayTypeID());
        // payTypeName and additionalCode get the same null handling as comment.
        if (value.getPayTypeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPayTypeName());
        }
        stmt.bindLong(7, value.getPayTypeTimeBankID());
        if (value.getAdditionalCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdditionalCode());
        }
        // The boolean is stored as an integer, 1 for true and 0 for false. Reads turn any nonzero
        // value back into true.
        final int _tmp = value.isAttested() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getJobOrderID());
        // The id is bound like any other column, so its value decides which existing row, if any,
        // the OR REPLACE clause replaces.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder receives the id that delete binds at index 1.
        final String _query = "DELETE FROM TimeLog WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TimeLog";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TimeLog timeLog) {
    // The insert runs inside a transaction. If the adapter throws, setTransactionSuccessful is
    // skipped, and endTransaction in the finally block rolls the change back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeLog.insert(timeLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<TimeLog> timeLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element of the list is written in the same transaction. A failure on any one row
      // therefore rolls back the rows already written in this call, and an empty list commits
      // nothing.
      __insertionAdapterOfTimeLog.insert(timeLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long timeLogUID) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction begins. The statement goes back through release in
    // the finally block, after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeLogUID);
    __db.beginTransaction();
    try {
      // A missing id deletes nothing and raises no error. The number of affected rows is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // There are no arguments to bind; executing the statement removes every row in the TimeLog
    // table.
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
  public TimeLog getTimeLog(final long timeLogUID) {
    final String _sql = "SELECT * FROM TimeLog WHERE id = ?";
    // Takes a pooled query object sized for one argument; the matching release in the finally
    // block returns it to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeLogUID);
    __db.assertNotSuspendingTransaction();
    // The query runs directly with no cancellation signal. The cursor must be closed in the
    // finally block whether the mapping below succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read. A column missing from
      // the result makes getColumnIndexOrThrow throw instead of reading the wrong data.
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeID");
      final int _cursorIndexOfPayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeName");
      final int _cursorIndexOfPayTypeTimeBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeTimeBankID");
      final int _cursorIndexOfAdditionalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCode");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final TimeLog _result;
      // Only the first matching row is mapped. When no row has the given id, the method returns
      // null rather than an empty TimeLog, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new TimeLog();
        _result.setStartTimestamp(_cursor.getLong(_cursorIndexOfStartTimestamp));
        _result.setTotalTime(_cursor.getLong(_cursorIndexOfTotalTime));
        _result.setBreakDuration(_cursor.getLong(_cursorIndexOfBreakDuration));
        _result.setComment(_cursor.getString(_cursorIndexOfComment));
        _result.setPayTypeID(_cursor.getLong(_cursorIndexOfPayTypeID));
        _result.setPayTypeName(_cursor.getString(_cursorIndexOfPayTypeName));
        _result.setPayTypeTimeBankID(_cursor.getLong(_cursorIndexOfPayTypeTimeBankID));
        _result.setAdditionalCode(_cursor.getString(_cursorIndexOfAdditionalCode));
        final int _tmp;
        // The stored integer turns back into a boolean by comparing against zero, so 1 becomes
        // true and 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfAttested);
        _result.setAttested(_tmp != 0);
        _result.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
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
  public List<SummarizedTimeLog> getSummarizedTimeLogs() {
    // Reads only the four summary columns, newest first. For example, rows starting at 300, 100
    // and 200 come back in the order 300, 200, 100.
    final String _sql = "SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM TimeLog ORDER by startTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      // The list is presized to the row count, and an empty table yields an empty list, never
      // null. Fields are set directly on each SummarizedTimeLog, not through setters.
      final List<SummarizedTimeLog> _result = new ArrayList<SummarizedTimeLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedTimeLog _item;
        _item = new SummarizedTimeLog();
        _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.totalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.breakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.jobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummarizedTimeLog> getSummarizedTimeLogsAsc() {
    // Same mapping as getSummarizedTimeLogs, but oldest first. Rows starting at 300, 100 and 200
    // come back as 100, 200, 300.
    final String _sql = "SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM TimeLog ORDER by startTimestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final List<SummarizedTimeLog> _result = new ArrayList<SummarizedTimeLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedTimeLog _item;
        _item = new SummarizedTimeLog();
        _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.totalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.breakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.jobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummarizedTimeLog> getSummarizedTimeLogsInDateRange(final long dateStart,
      final long dateEnd) {
    // BETWEEN includes both ends. With dateStart 100 and dateEnd 200, rows starting at 100, 150
    // and 200 match, and one starting at 201 does not. If dateStart is greater than dateEnd, no
    // rows match and the list is empty.
    final String _sql = "SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM TimeLog WHERE startTimestamp BETWEEN ? AND ? ORDER by startTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound in placeholder order: the lower bound at index 1, the upper bound at
    // index 2.
    _statement.bindLong(_argIndex, dateStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dateEnd);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final List<SummarizedTimeLog> _result = new ArrayList<SummarizedTimeLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedTimeLog _item;
        _item = new SummarizedTimeLog();
        _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.totalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.breakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.jobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummarizedTimeLog> getSummarizedTimeLogsInDateRangeUnsorted(final long dateStart,
      final long dateEnd) {
    // Same inclusive range filter as the sorted variant, but with no ORDER BY, so the row order is
    // whatever SQLite returns and callers must not rely on it.
    final String _sql = "SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM TimeLog WHERE startTimestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dateStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dateEnd);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final List<SummarizedTimeLog> _result = new ArrayList<SummarizedTimeLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedTimeLog _item;
        _item = new SummarizedTimeLog();
        _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.totalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.breakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.jobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummarizedTimeLog> getSummarizedTimeLogsForJobOrder(final long jobOrderUID) {
    // Matches jobOrderID exactly and has no ORDER BY, so rows come back in no guaranteed order. An
    // unknown job order gives an empty list.
    final String _sql = "SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM TimeLog WHERE jobOrderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderUID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final List<SummarizedTimeLog> _result = new ArrayList<SummarizedTimeLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedTimeLog _item;
        _item = new SummarizedTimeLog();
        _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.totalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.breakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.jobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TimeLog> getTimeLogsForJobOrder(final long jobOrderID) {
    // Returns full TimeLog rows for one job order, newest startTimestamp first, using the same
    // column mapping as getTimeLog.
    final String _sql = "SELECT * FROM TimeLog WHERE jobOrderID = ? ORDER by startTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeID");
      final int _cursorIndexOfPayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeName");
      final int _cursorIndexOfPayTypeTimeBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeTimeBankID");
      final int _cursorIndexOfAdditionalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCode");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Unlike getTimeLog, every matching row is mapped, and no match gives an empty list instead
      // of null.
      final List<TimeLog> _result = new ArrayList<TimeLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeLog _item;
        _item = new TimeLog();
        _item.setStartTimestamp(_cursor.getLong(_cursorIndexOfStartTimestamp));
        _item.setTotalTime(_cursor.getLong(_cursorIndexOfTotalTime));
        _item.setBreakDuration(_cursor.getLong(_cursorIndexOfBreakDuration));
        _item.setComment(_cursor.getString(_cursorIndexOfComment));
        _item.setPayTypeID(_cursor.getLong(_cursorIndexOfPayTypeID));
        _item.setPayTypeName(_cursor.getString(_cursorIndexOfPayTypeName));
        _item.setPayTypeTimeBankID(_cursor.getLong(_cursorIndexOfPayTypeTimeBankID));
        _item.setAdditionalCode(_cursor.getString(_cursorIndexOfAdditionalCode));
        final boolean _tmpAttested;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAttested);
        // The attested flag follows the same nonzero-is-true rule as in getTimeLog.
        _tmpAttested = _tmp != 0;
        _item.setAttested(_tmpAttested);
        _item.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TimeLog> getTimeLogsInDateRange(final long dateStart, final long dateEnd) {
    // Returns full rows whose startTimestamp lies in the inclusive range from dateStart to
    // dateEnd, newest first.
    final String _sql = "SELECT * FROM TimeLog WHERE startTimestamp BETWEEN ? AND ? ORDER BY startTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dateStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dateEnd);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeID");
      final int _cursorIndexOfPayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeName");
      final int _cursorIndexOfPayTypeTimeBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeTimeBankID");
      final int _cursorIndexOfAdditionalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCode");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<TimeLog> _result = new ArrayList<TimeLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeLog _item;
        _item = new TimeLog();
        _item.setStartTimestamp(_cursor.getLong(_cursorIndexOfStartTimestamp));
        _item.setTotalTime(_cursor.getLong(_cursorIndexOfTotalTime));
        _item.setBreakDuration(_cursor.getLong(_cursorIndexOfBreakDuration));
        _item.setComment(_cursor.getString(_cursorIndexOfComment));
        _item.setPayTypeID(_cursor.getLong(_cursorIndexOfPayTypeID));
        _item.setPayTypeName(_cursor.getString(_cursorIndexOfPayTypeName));
        _item.setPayTypeTimeBankID(_cursor.getLong(_cursorIndexOfPayTypeTimeBankID));
        _item.setAdditionalCode(_cursor.getString(_cursorIndexOfAdditionalCode));
        final boolean _tmpAttested;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAttested);
        _tmpAttested = _tmp != 0;
        _item.setAttested(_tmpAttested);
        _item.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      // The caller owns the returned list. The cursor and the pooled query are already done with
      // once the finally block runs.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
