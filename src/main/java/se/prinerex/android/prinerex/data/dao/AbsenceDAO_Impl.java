/*
 * Maps Absence objects to and from the Absence table of a Room database. Writes go through three
 * helpers built once in the constructor: an insertion adapter and two reusable delete statements.
 * Each write runs inside its own transaction. Reads take a pooled query, bind its arguments, walk
 * the cursor and copy each row into either a full Absence or a four-field SummarizedTimeLog. They
 * then close the cursor and release the query in a finally block. All fields are final, so every
 * call shares the same helpers.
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

import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.derived.SummarizedTimeLog;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AbsenceDAO_Impl implements AbsenceDAO {
  // Database that owns the connection and the transactions; every method here checks its
  // transaction state before running SQL.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one Absence into it for each row inserted by
  // either insert overload.
  private final EntityInsertionAdapter<Absence> __insertionAdapterOfAbsence;

  // Reusable delete-by-id statement; a caller acquires it, binds the id at index 1 and releases it
  // when done.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable statement that empties the whole Absence table; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only defines the three helpers and their SQL; no statement runs against the database until one
  // of the DAO methods is called.
  public AbsenceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAbsence = new EntityInsertionAdapter<Absence>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes that bind uses: 1 is startTimestamp,
        // 8 is attested and 10 is id. OR REPLACE makes a row that conflicts with an existing one
        // on a unique key replace it instead of making the insert fail.
        return "INSERT OR REPLACE INTO `Absence` (`startTimestamp`,`totalTime`,`breakDuration`,`comment`,`payTypeID`,`payTypeName`,`payTypeTimeBankID`,`attested`,`jobOrderID`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Absence value) {
        stmt.bindLong(1, value.getStartTimestamp());
        stmt.bindLong(2, value.getTotalTime());
        stmt.bindLong(3, value.getBreakDuration());
        // Nullable text goes through bindNull when the getter returns null, so a missing comment
        // is stored as SQL NULL and reads back as null.
        if (value.getComment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComment());
        }
        stmt.bindLong(5, value.getPayTypeID());
        // The pay type name follows the same null handling as the comment.
        if (value.getPayTypeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPayTypeName());
        }
        stmt.bindLong(7, value.getPayTypeTimeBankID());
        final int _tmp;
        // SQLite has no boolean column type, so attested is stored as 1 for true and 0 for false;
        // the readers below turn any non-zero value back into true.
        _tmp = value.isAttested() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getJobOrderID());
        // The id is always taken from the object; this method generates no value for it.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single placeholder for the id; delete binds it at index 1 before each execution.
        final String _query = "DELETE FROM Absence WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Absence";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Absence absence) {
    // Throws when called from inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAbsence.insert(absence);
      // Must come before endTransaction; without it the insert would be rolled back even when it
      // succeeded.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Absence> absences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so if any row fails none of the list is
      // kept. An empty list commits an empty transaction.
      __insertionAdapterOfAbsence.insert(absences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the finally block below hands it back so the next call
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Binds the id before the transaction starts. An id with no matching row deletes nothing and
    // raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so callers cannot tell whether a row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and also when execution throws, so the shared statement is
      // always returned.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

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
  public Absence getAbsence(final long id) {
    final String _sql = "SELECT * FROM Absence WHERE id = ?";
    // The pooled query is sized for one argument; the count must match the placeholders in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without a cancellation signal; the cursor and the pooled query are both
    // freed in the finally block, even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeID");
      final int _cursorIndexOfPayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeName");
      final int _cursorIndexOfPayTypeTimeBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeTimeBankID");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Absence _result;
      // Only the first row is read. With no row the method returns null rather than an empty
      // Absence.
      if (_cursor.moveToFirst()) {
        _result = new Absence();
        final long _tmpStartTimestamp;
        _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _result.setStartTimestamp(_tmpStartTimestamp);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _result.setTotalTime(_tmpTotalTime);
        final long _tmpBreakDuration;
        _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _result.setBreakDuration(_tmpBreakDuration);
        final String _tmpComment;
        // getString returns null for a NULL column, so a comment written through bindNull comes
        // back as null.
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final long _tmpPayTypeID;
        _tmpPayTypeID = _cursor.getLong(_cursorIndexOfPayTypeID);
        _result.setPayTypeID(_tmpPayTypeID);
        final String _tmpPayTypeName;
        _tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
        _result.setPayTypeName(_tmpPayTypeName);
        final long _tmpPayTypeTimeBankID;
        _tmpPayTypeTimeBankID = _cursor.getLong(_cursorIndexOfPayTypeTimeBankID);
        _result.setPayTypeTimeBankID(_tmpPayTypeTimeBankID);
        final boolean _tmpAttested;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAttested);
        // Any non-zero stored value reads as attested, matching the 1 or 0 written by the
        // insertion adapter.
        _tmpAttested = _tmp != 0;
        _result.setAttested(_tmpAttested);
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _result.setJobOrderID(_tmpJobOrderID);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor first, then returns the query object to its pool; both steps run whether
      // mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummarizedTimeLog> getSummarizedAbsences() {
    final String _sql = "SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM Absence ORDER by startTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      // Sized to the row count up front. An empty table gives an empty list, never null.
      final List<SummarizedTimeLog> _result = new ArrayList<SummarizedTimeLog>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final SummarizedTimeLog _item;
        _item = new SummarizedTimeLog();
        final long _tmpStartTimestamp;
        _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        // SummarizedTimeLog fields are assigned directly, whereas Absence values go through
        // setters.
        _item.startTimestamp = _tmpStartTimestamp;
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.totalTime = _tmpTotalTime;
        final long _tmpBreakDuration;
        _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.breakDuration = _tmpBreakDuration;
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.jobOrderID = _tmpJobOrderID;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummarizedTimeLog> getSummarizedAbsencesAsc() {
    final String _sql = "SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM Absence ORDER by startTimestamp ASC";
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
        final long _tmpStartTimestamp;
        _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.startTimestamp = _tmpStartTimestamp;
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.totalTime = _tmpTotalTime;
        final long _tmpBreakDuration;
        _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.breakDuration = _tmpBreakDuration;
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.jobOrderID = _tmpJobOrderID;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummarizedTimeLog> getSummarizedAbsencesInDateRange(final long startTime,
      final long endTime) {
    // BETWEEN includes both ends. With startTime 1000 and endTime 2000, rows starting at 1000 and
    // at 2000 are both returned, newest first. If startTime is greater than endTime, no row
    // matches and the list is empty.
    final String _sql = "SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM Absence WHERE startTimestamp BETWEEN ? AND ? ORDER by startTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 is the lower bound and index 2 the upper bound, in the same order as the
    // placeholders in the SQL.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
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
        final long _tmpStartTimestamp;
        _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.startTimestamp = _tmpStartTimestamp;
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.totalTime = _tmpTotalTime;
        final long _tmpBreakDuration;
        _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.breakDuration = _tmpBreakDuration;
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.jobOrderID = _tmpJobOrderID;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummarizedTimeLog> getSummarizedAbsencesInDateRangeUnsorted(final long startTime,
      final long endTime) {
    // Same inclusive filter as getSummarizedAbsencesInDateRange but with no ORDER BY, so SQLite
    // gives no guarantee about the order of the rows.
    final String _sql = "SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM Absence WHERE startTimestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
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
        final long _tmpStartTimestamp;
        _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.startTimestamp = _tmpStartTimestamp;
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.totalTime = _tmpTotalTime;
        final long _tmpBreakDuration;
        _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.breakDuration = _tmpBreakDuration;
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.jobOrderID = _tmpJobOrderID;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummarizedTimeLog> getSummarizedAbsencesForJobOrder(final long jobOrderId) {
    // Filters on job order and has no ORDER BY, so row order is not defined. A job order with no
    // absences gives an empty list.
    final String _sql = "SELECT startTimestamp, totalTime, breakDuration, jobOrderID FROM Absence WHERE jobOrderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderId);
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
        final long _tmpStartTimestamp;
        _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.startTimestamp = _tmpStartTimestamp;
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.totalTime = _tmpTotalTime;
        final long _tmpBreakDuration;
        _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.breakDuration = _tmpBreakDuration;
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.jobOrderID = _tmpJobOrderID;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Absence> getAbsencesForJobOrder(final long jobOrderId) {
    // Loads full Absence rows for one job order, with the newest start first.
    final String _sql = "SELECT * FROM Absence WHERE jobOrderID = ? ORDER by startTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderId);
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
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Each row is copied column by column into a new Absence, in the same way getAbsence copies
      // its single row.
      final List<Absence> _result = new ArrayList<Absence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Absence _item;
        _item = new Absence();
        final long _tmpStartTimestamp;
        _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.setStartTimestamp(_tmpStartTimestamp);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final long _tmpBreakDuration;
        _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.setBreakDuration(_tmpBreakDuration);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final long _tmpPayTypeID;
        _tmpPayTypeID = _cursor.getLong(_cursorIndexOfPayTypeID);
        _item.setPayTypeID(_tmpPayTypeID);
        final String _tmpPayTypeName;
        _tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
        _item.setPayTypeName(_tmpPayTypeName);
        final long _tmpPayTypeTimeBankID;
        _tmpPayTypeTimeBankID = _cursor.getLong(_cursorIndexOfPayTypeTimeBankID);
        _item.setPayTypeTimeBankID(_tmpPayTypeTimeBankID);
        final boolean _tmpAttested;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAttested);
        // The attested flag is read as an int and any non-zero value becomes true, as in
        // getAbsence.
        _tmpAttested = _tmp != 0;
        _item.setAttested(_tmpAttested);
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
  public List<Absence> getAbsencesInDateRange(final long startTime, final long endTime) {
    // Loads full rows with the same inclusive BETWEEN filter and newest-first order as
    // getSummarizedAbsencesInDateRange.
    final String _sql = "SELECT * FROM Absence WHERE startTimestamp BETWEEN ? AND ? ORDER BY startTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Lower bound at index 1 and upper bound at index 2; swapping them gives an empty list rather
    // than an error.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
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
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Absence> _result = new ArrayList<Absence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Absence _item;
        _item = new Absence();
        final long _tmpStartTimestamp;
        _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.setStartTimestamp(_tmpStartTimestamp);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final long _tmpBreakDuration;
        _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.setBreakDuration(_tmpBreakDuration);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final long _tmpPayTypeID;
        _tmpPayTypeID = _cursor.getLong(_cursorIndexOfPayTypeID);
        _item.setPayTypeID(_tmpPayTypeID);
        final String _tmpPayTypeName;
        _tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
        _item.setPayTypeName(_tmpPayTypeName);
        final long _tmpPayTypeTimeBankID;
        _tmpPayTypeTimeBankID = _cursor.getLong(_cursorIndexOfPayTypeTimeBankID);
        _item.setPayTypeTimeBankID(_tmpPayTypeTimeBankID);
        final boolean _tmpAttested;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAttested);
        _tmpAttested = _tmp != 0;
        _item.setAttested(_tmpAttested);
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.setJobOrderID(_tmpJobOrderID);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Unlike the summarized queries, each row carries its id, so an item can be passed to
        // delete or inserted again to replace its row.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed here, whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
