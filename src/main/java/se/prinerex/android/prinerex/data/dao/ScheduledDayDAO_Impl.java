/*
 * Reads and writes ScheduledDay rows for ScheduledDayDAO, using the timestamp column for every
 * range lookup. On insert each object is flattened into seven bound parameters, and on read it is
 * rebuilt from seven named columns. Writes go through one insertion adapter and one shared delete
 * statement, both made in the constructor and each used inside a transaction. Reads borrow a
 * pooled query object, bind their bounds as longs, and close the cursor and release the query in a
 * finally block. Ranges include their start and exclude their end, except in
 * getScheduledDaysUpToDate, whose bound is inclusive.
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

import se.prinerex.android.prinerex.data.model.ScheduledDay;

/**
 * Implementation of ScheduledDayDAO over the ScheduledDay table. The day is held in the timestamp
 * column, and an id of 0 is left to AUTOINCREMENT.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduledDayDAO_Impl implements ScheduledDayDAO {
  // Database that every query and transaction below runs on.
  private final RoomDatabase __db;

  // Holds the compiled insert and its bind logic, reused for both single and list inserts.
  private final EntityInsertionAdapter<ScheduledDay> __insertionAdapterOfScheduledDay;

  // Compiled once and lent out to each deleteAll call; every acquire is matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScheduledDayDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduledDay = new EntityInsertionAdapter<ScheduledDay>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh id. A ScheduledDay
        // with id 0 is added as a new row, while one with id 7 replaces stored row 7 through OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `ScheduledDay` (`id`,`timestamp`,`expectedTime`,`startOfDayTimeString`,`breakDuration`,`nextStartTimeString`,`organizationID`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduledDay value) {
        // The id is always bound, even when it is 0; the SQL decides that 0 means a new row.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getExpectedTime());
        // The two time strings may be null and are stored as SQL NULL; the number fields go
        // straight to bindLong.
        if (value.getStartOfDayTimeString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartOfDayTimeString());
        }
        stmt.bindLong(5, value.getBreakDuration());
        if (value.getNextStartTimeString() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNextStartTimeString());
        }
        stmt.bindLong(7, value.getOrganizationID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScheduledDay";
        return _query;
      }
    };
  }

  @Override
  public List<ScheduledDay> getScheduledDays() {
    // No WHERE and no ORDER BY, so every day of every organizationID comes back in whatever order
    // SQLite scans them.
    final String _sql = "SELECT * FROM ScheduledDay";
    // Borrows a pooled query object sized for zero arguments; release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in finally, so an exception while reading a row still frees it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per query, before the loop; a column missing from the
      // table throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedTime");
      final int _cursorIndexOfStartOfDayTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "startOfDayTimeString");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfNextStartTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "nextStartTimeString");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      // Sized to the row count so the list never regrows; no rows gives an empty list, not null.
      final List<ScheduledDay> _result = new ArrayList<ScheduledDay>(_cursor.getCount());
      // The cursor starts before the first row, so the first row is included and the loop ends
      // after the last one.
      while(_cursor.moveToNext()) {
        final ScheduledDay _item;
        _item = new ScheduledDay();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpExpectedTime;
        _tmpExpectedTime = _cursor.getLong(_cursorIndexOfExpectedTime);
        _item.setExpectedTime(_tmpExpectedTime);
        final String _tmpStartOfDayTimeString;
        _tmpStartOfDayTimeString = _cursor.getString(_cursorIndexOfStartOfDayTimeString);
        _item.setStartOfDayTimeString(_tmpStartOfDayTimeString);
        final long _tmpBreakDuration;
        _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.setBreakDuration(_tmpBreakDuration);
        final String _tmpNextStartTimeString;
        _tmpNextStartTimeString = _cursor.getString(_cursorIndexOfNextStartTimeString);
        _item.setNextStartTimeString(_tmpNextStartTimeString);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _item.setOrganizationID(_tmpOrganizationID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduledDay> getScheduledDaysInDateRange(final long startOfRangeMillis, final long endOfRangeMillis) {
    // The range is half-open: with start 1000 and end 2000, a timestamp of 1000 is included and
    // 2000 is left out, so back-to-back ranges never return a day twice. Results are ordered
    // oldest first.
    final String _sql = "SELECT * FROM ScheduledDay WHERE timestamp >= ? and timestamp < ? order by timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind indexes are 1-based and follow the two placeholders in order, start and then end.
    _statement.bindLong(_argIndex, startOfRangeMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfRangeMillis);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedTime");
      final int _cursorIndexOfStartOfDayTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "startOfDayTimeString");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfNextStartTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "nextStartTimeString");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final List<ScheduledDay> _result = new ArrayList<ScheduledDay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduledDay _item;
        _item = new ScheduledDay();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpExpectedTime;
        _tmpExpectedTime = _cursor.getLong(_cursorIndexOfExpectedTime);
        _item.setExpectedTime(_tmpExpectedTime);
        final String _tmpStartOfDayTimeString;
        _tmpStartOfDayTimeString = _cursor.getString(_cursorIndexOfStartOfDayTimeString);
        _item.setStartOfDayTimeString(_tmpStartOfDayTimeString);
        final long _tmpBreakDuration;
        _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.setBreakDuration(_tmpBreakDuration);
        final String _tmpNextStartTimeString;
        _tmpNextStartTimeString = _cursor.getString(_cursorIndexOfNextStartTimeString);
        _item.setNextStartTimeString(_tmpNextStartTimeString);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _item.setOrganizationID(_tmpOrganizationID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduledDay> getScheduledDaysUpToDate(final long schedulesUpToDate) {
    // Unlike the range queries, this bound is inclusive, so a day whose timestamp equals
    // schedulesUpToDate is returned. There is no lower bound, and rows come oldest first.
    final String _sql = "SELECT * FROM ScheduledDay WHERE timestamp <= ? order by timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // One argument slot, matching the single placeholder.
    _statement.bindLong(_argIndex, schedulesUpToDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedTime");
      final int _cursorIndexOfStartOfDayTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "startOfDayTimeString");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfNextStartTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "nextStartTimeString");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final List<ScheduledDay> _result = new ArrayList<ScheduledDay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduledDay _item;
        _item = new ScheduledDay();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpExpectedTime;
        _tmpExpectedTime = _cursor.getLong(_cursorIndexOfExpectedTime);
        _item.setExpectedTime(_tmpExpectedTime);
        final String _tmpStartOfDayTimeString;
        _tmpStartOfDayTimeString = _cursor.getString(_cursorIndexOfStartOfDayTimeString);
        _item.setStartOfDayTimeString(_tmpStartOfDayTimeString);
        final long _tmpBreakDuration;
        _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _item.setBreakDuration(_tmpBreakDuration);
        final String _tmpNextStartTimeString;
        _tmpNextStartTimeString = _cursor.getString(_cursorIndexOfNextStartTimeString);
        _item.setNextStartTimeString(_tmpNextStartTimeString);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _item.setOrganizationID(_tmpOrganizationID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScheduledDay getScheduledDayForDate(final long startOfDayMillis, final long endOfDayMillis) {
    // Uses the same half-open window as the range query but has no ORDER BY, so if more than one
    // row falls inside it, which row becomes the result is not fixed.
    final String _sql = "SELECT * FROM ScheduledDay WHERE timestamp >= ? and timestamp < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDayMillis);
    _argIndex = 2;
    // The caller supplies both bounds, startOfDayMillis included and endOfDayMillis excluded; for
    // example, 86400000 and 172800000 select one 24-hour window.
    _statement.bindLong(_argIndex, endOfDayMillis);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedTime");
      final int _cursorIndexOfStartOfDayTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "startOfDayTimeString");
      final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
      final int _cursorIndexOfNextStartTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "nextStartTimeString");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final ScheduledDay _result;
      // Only the first row is read; an empty window returns null, so callers must handle a day
      // with no schedule.
      if(_cursor.moveToFirst()) {
        _result = new ScheduledDay();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final long _tmpExpectedTime;
        _tmpExpectedTime = _cursor.getLong(_cursorIndexOfExpectedTime);
        _result.setExpectedTime(_tmpExpectedTime);
        final String _tmpStartOfDayTimeString;
        _tmpStartOfDayTimeString = _cursor.getString(_cursorIndexOfStartOfDayTimeString);
        _result.setStartOfDayTimeString(_tmpStartOfDayTimeString);
        final long _tmpBreakDuration;
        _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
        _result.setBreakDuration(_tmpBreakDuration);
        final String _tmpNextStartTimeString;
        _tmpNextStartTimeString = _cursor.getString(_cursorIndexOfNextStartTimeString);
        _result.setNextStartTimeString(_tmpNextStartTimeString);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _result.setOrganizationID(_tmpOrganizationID);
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
  public void insert(final List<ScheduledDay> scheduledDays) {
    // Room throws here if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The list is stored in one transaction. If an exception comes before
    // setTransactionSuccessful, endTransaction rolls back and no row of this call is saved.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduledDay.insert(scheduledDays);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ScheduledDay scheduledDay) {
    // Single-object overload that follows the same replace and id-0 rules as the list insert, in
    // its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduledDay.insert(scheduledDay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so a failed delete
    // still returns the shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every ScheduledDay of every organizationID; nothing here filters by organization.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise the delete
      // is undone.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
