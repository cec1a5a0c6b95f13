/*
 * Implements the assignment DAO on a Room database with three paths. Insert binds each assignment
 * into an INSERT OR REPLACE statement inside one transaction. deleteAll runs a shared DELETE
 * statement inside a transaction. The range query maps each cursor row into a new assignment
 * object. The insertion adapter and the delete statement are built once in the constructor and
 * reused on every call, while the query statement is acquired per call and released when it is
 * done.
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

import se.prinerex.android.prinerex.data.model.ScheduledJobOrderAssignment;

/**
 * Implementation of ScheduledJobOrderAssignmentDAO. An id of 0 is left to AUTOINCREMENT, so the
 * assignments come back in the order they were stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduledJobOrderAssignmentDAO_Impl implements ScheduledJobOrderAssignmentDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduledJobOrderAssignment> __insertionAdapterOfScheduledJobOrderAssignment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScheduledJobOrderAssignmentDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduledJobOrderAssignment = new EntityInsertionAdapter<ScheduledJobOrderAssignment>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the table picks the key; any other id, such
        // as 7, hits the existing key and OR REPLACE overwrites row 7.
        return "INSERT OR REPLACE INTO `ScheduledJobOrderAssignment` (`id`,`timestamp`,`scheduledStartTime`,`scheduledEndTime`,`jobOrderID`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduledJobOrderAssignment value) {
        // Bind positions 1 to 5 follow the column list in createQuery; reordering one without the
        // other stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        // A null start time must go through bindNull, because bindString does not take null; the
        // read side gets the null back from getString.
        if (value.getScheduledStartTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScheduledStartTime());
        }
        if (value.getScheduledEndTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScheduledEndTime());
        }
        stmt.bindLong(5, value.getJobOrderID());
      }
    };
    // One DELETE statement is shared across calls; deleteAll acquires it and releases it when
    // done.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScheduledJobOrderAssignment";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ScheduledJobOrderAssignment> scheduledJobOrderAssignments) {
    // Like the other DAO calls here, this blocking call checks first that it is not running inside
    // a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction makes the whole list all-or-nothing: if any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls every row back. An empty list
    // commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduledJobOrderAssignment.insert(scheduledJobOrderAssignments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
      // The statement is released after the transaction ends, in finally, so it returns for reuse
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ScheduledJobOrderAssignment> getScheduledJobOrderAssignments(final long startTimestamp, final long endTimestamp) {
    // BETWEEN includes both bounds; with start greater than end no row matches and the list is
    // empty.
    final String _sql = "SELECT * FROM ScheduledJobOrderAssignment WHERE timestamp BETWEEN ? AND ? ORDER BY id ASC";
    // The 2 is the number of bind arguments; the statement is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTimestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTimestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here
      // rather than per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfScheduledStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledStartTime");
      final int _cursorIndexOfScheduledEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledEndTime");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      // The list is sized to the row count, so it is never null, only empty.
      final List<ScheduledJobOrderAssignment> _result = new ArrayList<ScheduledJobOrderAssignment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduledJobOrderAssignment _item;
        _item = new ScheduledJobOrderAssignment();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpScheduledStartTime;
        _tmpScheduledStartTime = _cursor.getString(_cursorIndexOfScheduledStartTime);
        _item.setScheduledStartTime(_tmpScheduledStartTime);
        final String _tmpScheduledEndTime;
        _tmpScheduledEndTime = _cursor.getString(_cursorIndexOfScheduledEndTime);
        _item.setScheduledEndTime(_tmpScheduledEndTime);
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.setJobOrderID(_tmpJobOrderID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
