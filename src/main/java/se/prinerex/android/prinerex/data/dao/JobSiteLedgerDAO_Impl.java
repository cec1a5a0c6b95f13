/*
 * Implements JobSiteLedgerDAO on a RoomDatabase. Inserts and updates bind the eight ledger columns
 * through two adapters, and deleteAll reuses one shared statement. Each write runs in its own
 * transaction that commits only if the write returns. The two reads open a cursor and map each
 * row, with columns found by name, into a JobSiteLedger. The single read returns null on no match,
 * and the list read returns an empty list. Cursors and query objects are closed and released in
 * finally blocks, so an exception during mapping does not leak them.
 */
package se.prinerex.android.prinerex.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import se.prinerex.android.prinerex.data.model.JobSiteLedger;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JobSiteLedgerDAO_Impl implements JobSiteLedgerDAO {
  private final RoomDatabase __db;

  // Its bind order must match the column list of its INSERT OR REPLACE: name 1, locationID 2,
  // address 3, latitude 4, longitude 5, logID 6, logStartTimestamp 7, id 8.
  private final EntityInsertionAdapter<JobSiteLedger> __insertionAdapterOfJobSiteLedger;

  // Runs an UPDATE matched on id; if no row has that id, nothing changes and no error is raised.
  private final EntityDeletionOrUpdateAdapter<JobSiteLedger> __updateAdapterOfJobSiteLedger;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JobSiteLedgerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobSiteLedger = new EntityInsertionAdapter<JobSiteLedger>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `JobSiteLedger` (`name`,`locationID`,`locationAddress`,`locationLatitude`,`locationLongitude`,`logID`,`logStartTimestamp`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobSiteLedger value) {
        // Name and address are the only nullable columns, and a null is bound as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // locationID, logID and the timestamps are primitive longs, so they are never bound as
        // NULL.
        stmt.bindLong(2, value.getLocationID());
        if (value.getLocationAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationAddress());
        }
        // Coordinates are bound as doubles with bindDouble, matching getDouble on read.
        stmt.bindDouble(4, value.getLocationLatitude());
        stmt.bindDouble(5, value.getLocationLongitude());
        stmt.bindLong(6, value.getLogID());
        stmt.bindLong(7, value.getLogStartTimestamp());
        stmt.bindLong(8, value.getId());
      }
    };
    this.__updateAdapterOfJobSiteLedger = new EntityDeletionOrUpdateAdapter<JobSiteLedger>(__db) {
      @Override
      public String createQuery() {
        // id appears twice: in SET at index 8 and in WHERE at index 9, and both take getId(), so
        // an update can never move a row to another key.
        return "UPDATE OR ABORT `JobSiteLedger` SET `name` = ?,`locationID` = ?,`locationAddress` = ?,`locationLatitude` = ?,`locationLongitude` = ?,`logID` = ?,`logStartTimestamp` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobSiteLedger value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getLocationID());
        if (value.getLocationAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationAddress());
        }
        stmt.bindDouble(4, value.getLocationLatitude());
        stmt.bindDouble(5, value.getLocationLongitude());
        stmt.bindLong(6, value.getLogID());
        stmt.bindLong(7, value.getLogStartTimestamp());
        stmt.bindLong(8, value.getId());
        // Index 9 fills the WHERE clause; a ledger whose id is not stored updates zero rows.
        stmt.bindLong(9, value.getId());
      }
    };
    // Has no placeholders, so callers bind nothing before executing it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM JobSiteLedger";
        return _query;
      }
    };
  }

  @Override
  public void insert(final JobSiteLedger jobSiteLedger) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobSiteLedger.insert(jobSiteLedger);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<JobSiteLedger> jobSiteLedgers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobSiteLedger.insert(jobSiteLedgers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final JobSiteLedger jobSiteLedger) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity; under OR ABORT a constraint failure throws,
      // skipping setTransactionSuccessful so the transaction rolls back.
      __updateAdapterOfJobSiteLedger.handle(jobSiteLedger);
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
      // Deletes every row; on an empty table it changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public JobSiteLedger getJobSiteLedger(final long id) {
    final String _sql = "SELECT * FROM JobSiteLedger WHERE id = ?";
    // Sized for one argument, the id bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once, before any row is read, and a missing column throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
      final int _cursorIndexOfLogID = CursorUtil.getColumnIndexOrThrow(_cursor, "logID");
      final int _cursorIndexOfLogStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "logStartTimestamp");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final JobSiteLedger _result;
      // moveToFirst is false when nothing matches, and the method then returns null; otherwise
      // only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new JobSiteLedger();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final long _tmpLocationID;
        _tmpLocationID = _cursor.getLong(_cursorIndexOfLocationID);
        _result.setLocationID(_tmpLocationID);
        final String _tmpLocationAddress;
        // getString yields null for a NULL column, mirroring the null bind on insert.
        _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
        _result.setLocationAddress(_tmpLocationAddress);
        final double _tmpLocationLatitude;
        _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
        _result.setLocationLatitude(_tmpLocationLatitude);
        final double _tmpLocationLongitude;
        _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
        _result.setLocationLongitude(_tmpLocationLongitude);
        final long _tmpLogID;
        _tmpLogID = _cursor.getLong(_cursorIndexOfLogID);
        _result.setLogID(_tmpLogID);
        final long _tmpLogStartTimestamp;
        _tmpLogStartTimestamp = _cursor.getLong(_cursorIndexOfLogStartTimestamp);
        _result.setLogStartTimestamp(_tmpLogStartTimestamp);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both are freed even if mapping throws, because this is a finally block.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JobSiteLedger> getJobSiteLedgersOrderedByName() {
    final String _sql = "SELECT * FROM JobSiteLedger ORDER BY name ASC";
    // Zero arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
      final int _cursorIndexOfLogID = CursorUtil.getColumnIndexOrThrow(_cursor, "logID");
      final int _cursorIndexOfLogStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "logStartTimestamp");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Pre-sizing by getCount still gives an empty list, never null, for an empty table.
      final List<JobSiteLedger> _result = new ArrayList<JobSiteLedger>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final JobSiteLedger _item;
        _item = new JobSiteLedger();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpLocationID;
        _tmpLocationID = _cursor.getLong(_cursorIndexOfLocationID);
        _item.setLocationID(_tmpLocationID);
        final String _tmpLocationAddress;
        _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
        _item.setLocationAddress(_tmpLocationAddress);
        final double _tmpLocationLatitude;
        _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
        _item.setLocationLatitude(_tmpLocationLatitude);
        final double _tmpLocationLongitude;
        _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
        _item.setLocationLongitude(_tmpLocationLongitude);
        final long _tmpLogID;
        _tmpLogID = _cursor.getLong(_cursorIndexOfLogID);
        _item.setLogID(_tmpLogID);
        final long _tmpLogStartTimestamp;
        _tmpLogStartTimestamp = _cursor.getLong(_cursorIndexOfLogStartTimestamp);
        _item.setLogStartTimestamp(_tmpLogStartTimestamp);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Rows arrive in SQLite's name ASC order, where NULL names sort before all others.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
