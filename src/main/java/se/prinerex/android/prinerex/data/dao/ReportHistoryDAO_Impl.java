/*
 * Stores and reads ReportHistory rows in a Room SQLite database. Three write statements are built
 * once in the constructor and reused: insert-or-replace, delete by id, and update-or-replace keyed
 * on id. Each write runs in its own transaction, and four read queries map cursor rows back into
 * ReportHistory objects field by field. Every statement and reader relies on the same
 * eleven-column layout, so the bind positions, the column lists in the SQL strings and the setter
 * calls in the readers must change together. Three reads return the first matching row or null;
 * the last returns every match as a list.
 */
package se.prinerex.android.prinerex.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import se.prinerex.android.prinerex.data.model.ReportHistory;

@SuppressWarnings("unchecked")
public final class ReportHistoryDAO_Impl implements ReportHistoryDAO {
  /**
   * Database shared by the three statement adapters and the four queries; every transaction and
   * cursor in this class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Prepared INSERT OR REPLACE for one ReportHistory; used only by insert.
   */
  private final EntityInsertionAdapter<ReportHistory> __insertionAdapterOfReportHistory;

  /**
   * Prepared DELETE keyed on id; used only by delete.
   */
  private final EntityDeletionOrUpdateAdapter<ReportHistory> __deletionAdapterOfReportHistory;

  /**
   * Prepared UPDATE OR REPLACE keyed on id; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<ReportHistory> __updateAdapterOfReportHistory;

  /**
   * Builds all three write adapters up front against the given database; no statement runs until a
   * DAO method uses it.
   */
  public ReportHistoryDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportHistory = new EntityInsertionAdapter<ReportHistory>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a unique key is removed and this one
        // written in its place, instead of the insert failing. nullif(?, 0) turns an id of 0 into
        // NULL, so an entity whose id was never set is stored without a caller-chosen key, leaving
        // the key for the database to assign.
        return "INSERT OR REPLACE INTO `ReportHistory` (`timestamp`,`reportTimestamp`,`projectID`,`jobOrderID`,`jobOrderName`,`jobOrderDescriptiveID`,`additionalCodesAvailable`,`defaultWorkPayTypeID`,`containsMultipleJobOrders`,`inputHashCode`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReportHistory entity) {
        // Positions 1 to 11 follow the column order written in createQuery; moving a column in one
        // place without the other would store values in the wrong columns.
        statement.bindLong(1, entity.getTimestamp());
        statement.bindLong(2, entity.getReportTimestamp());
        statement.bindLong(3, entity.getProjectID());
        statement.bindLong(4, entity.getJobOrderID());
        // Text columns may be NULL: a null name or descriptive id is bound as SQL NULL instead of
        // being passed to bindString.
        if (entity.getJobOrderName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getJobOrderName());
        }
        if (entity.getJobOrderDescriptiveID() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getJobOrderDescriptiveID());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn them
        // back with != 0.
        _tmp = entity.isAdditionalCodesAvailable() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getDefaultWorkPayTypeID());
        final int _tmp_1;
        _tmp_1 = entity.isContainsMultipleJobOrders() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getInputHashCode());
        // Bound last to match the nullif(?, 0) placeholder, so an id of 0 here is stored as NULL.
        statement.bindLong(11, entity.getId());
      }
    };
    this.__deletionAdapterOfReportHistory = new EntityDeletionOrUpdateAdapter<ReportHistory>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is matched; the other fields of the passed entity play no part in which row
        // is removed.
        return "DELETE FROM `ReportHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReportHistory entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfReportHistory = new EntityDeletionOrUpdateAdapter<ReportHistory>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column, including id, is rewritten on the row whose id matches. OR REPLACE makes a
        // clash with another row's unique key delete that other row rather than abort the update.
        return "UPDATE OR REPLACE `ReportHistory` SET `timestamp` = ?,`reportTimestamp` = ?,`projectID` = ?,`jobOrderID` = ?,`jobOrderName` = ?,`jobOrderDescriptiveID` = ?,`additionalCodesAvailable` = ?,`defaultWorkPayTypeID` = ?,`containsMultipleJobOrders` = ?,`inputHashCode` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReportHistory entity) {
        statement.bindLong(1, entity.getTimestamp());
        statement.bindLong(2, entity.getReportTimestamp());
        statement.bindLong(3, entity.getProjectID());
        statement.bindLong(4, entity.getJobOrderID());
        if (entity.getJobOrderName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getJobOrderName());
        }
        if (entity.getJobOrderDescriptiveID() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getJobOrderDescriptiveID());
        }
        final int _tmp;
        _tmp = entity.isAdditionalCodesAvailable() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getDefaultWorkPayTypeID());
        final int _tmp_1;
        _tmp_1 = entity.isContainsMultipleJobOrders() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getInputHashCode());
        statement.bindLong(11, entity.getId());
        // Position 12 is the WHERE key. Binding the same id to positions 11 and 12 sets the id
        // column to the value it already has, so an update never moves a row to a new key.
        statement.bindLong(12, entity.getId());
      }
    };
  }

  @Override
  public long insert(final ReportHistory reportHistory) {
    // Fails fast if this blocking call is made from within a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The write runs in its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, which is the freshly assigned key when the
      // entity's id was 0.
      final long _result = __insertionAdapterOfReportHistory.insertAndReturnId(reportHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, committing when the transaction was marked successful and rolling back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<ReportHistory> reportHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per list element inside one transaction, so either all listed rows go
      // or, on an exception, none do. An empty list changes nothing, and an entity whose id
      // matches no row is passed over without error.
      __deletionAdapterOfReportHistory.handleMultiple(reportHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReportHistory reportHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is dropped. An entity whose id matches no
      // row leaves the table unchanged without any signal to the caller.
      __updateAdapterOfReportHistory.handle(reportHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ReportHistory getReportHistoryForInputHashCode(final int hashCode) {
    // There is no ORDER BY, so if several rows share the hash code, which one moveToFirst lands on
    // is up to SQLite.
    final String _sql = "SELECT * FROM ReportHistory WHERE inputHashCode = ?";
    // Takes a pooled statement with one argument slot; release in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hashCode);
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction this class opens. The cursor must be closed, which
    // the finally block does on both the return and the exception path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws here instead of yielding wrong data later.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfReportTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reportTimestamp");
      final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfJobOrderName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderName");
      final int _cursorIndexOfJobOrderDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderDescriptiveID");
      final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
      final int _cursorIndexOfDefaultWorkPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkPayTypeID");
      final int _cursorIndexOfContainsMultipleJobOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "containsMultipleJobOrders");
      final int _cursorIndexOfInputHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputHashCode");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ReportHistory _result;
      // Only the first row is turned into an object; any further matches are ignored.
      if (_cursor.moveToFirst()) {
        _result = new ReportHistory();
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.setReportTimestamp(_cursor.getLong(_cursorIndexOfReportTimestamp));
        _result.setProjectID(_cursor.getLong(_cursorIndexOfProjectID));
        _result.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _result.setJobOrderName(_cursor.getString(_cursorIndexOfJobOrderName));
        _result.setJobOrderDescriptiveID(_cursor.getString(_cursorIndexOfJobOrderDescriptiveID));
        final boolean _tmpAdditionalCodesAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable);
        // Any nonzero stored value reads as true, not only 1.
        _tmpAdditionalCodesAvailable = _tmp != 0;
        _result.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
        _result.setDefaultWorkPayTypeID(_cursor.getLong(_cursorIndexOfDefaultWorkPayTypeID));
        final boolean _tmpContainsMultipleJobOrders;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainsMultipleJobOrders);
        _tmpContainsMultipleJobOrders = _tmp_1 != 0;
        _result.setContainsMultipleJobOrders(_tmpContainsMultipleJobOrders);
        _result.setInputHashCode(_cursor.getInt(_cursorIndexOfInputHashCode));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        // No match yields null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement back to the pool happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReportHistory getReportHistoryInDateRange(final long start, final long end) {
    // BETWEEN includes both ends, and DESC puts the newest first, so only the latest timestamp in
    // range is returned. With rows at 100, 150 and 200, start 100 and end 200 return the row at
    // 200. A start greater than end matches nothing and gives null.
    final String _sql = "SELECT * FROM ReportHistory WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfReportTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reportTimestamp");
      final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfJobOrderName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderName");
      final int _cursorIndexOfJobOrderDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderDescriptiveID");
      final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
      final int _cursorIndexOfDefaultWorkPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkPayTypeID");
      final int _cursorIndexOfContainsMultipleJobOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "containsMultipleJobOrders");
      final int _cursorIndexOfInputHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputHashCode");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ReportHistory _result;
      // Same mapping as the hash-code lookup; only the newest row inside the range is kept.
      if (_cursor.moveToFirst()) {
        _result = new ReportHistory();
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.setReportTimestamp(_cursor.getLong(_cursorIndexOfReportTimestamp));
        _result.setProjectID(_cursor.getLong(_cursorIndexOfProjectID));
        _result.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _result.setJobOrderName(_cursor.getString(_cursorIndexOfJobOrderName));
        _result.setJobOrderDescriptiveID(_cursor.getString(_cursorIndexOfJobOrderDescriptiveID));
        final boolean _tmpAdditionalCodesAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable);
        _tmpAdditionalCodesAvailable = _tmp != 0;
        _result.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
        _result.setDefaultWorkPayTypeID(_cursor.getLong(_cursorIndexOfDefaultWorkPayTypeID));
        final boolean _tmpContainsMultipleJobOrders;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainsMultipleJobOrders);
        _tmpContainsMultipleJobOrders = _tmp_1 != 0;
        _result.setContainsMultipleJobOrders(_tmpContainsMultipleJobOrders);
        _result.setInputHashCode(_cursor.getInt(_cursorIndexOfInputHashCode));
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
  public ReportHistory getReportHistoryForDate(final long timestamp) {
    // Matches rows strictly earlier than the given time, newest first. With rows at 50, 90 and 100
    // and timestamp 100, the row at 90 is returned, since 100 is not less than 100.
    final String _sql = "SELECT * FROM ReportHistory WHERE timestamp < ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfReportTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reportTimestamp");
      final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfJobOrderName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderName");
      final int _cursorIndexOfJobOrderDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderDescriptiveID");
      final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
      final int _cursorIndexOfDefaultWorkPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkPayTypeID");
      final int _cursorIndexOfContainsMultipleJobOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "containsMultipleJobOrders");
      final int _cursorIndexOfInputHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputHashCode");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ReportHistory _result;
      // Null when no row lies before the given time.
      if (_cursor.moveToFirst()) {
        _result = new ReportHistory();
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.setReportTimestamp(_cursor.getLong(_cursorIndexOfReportTimestamp));
        _result.setProjectID(_cursor.getLong(_cursorIndexOfProjectID));
        _result.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _result.setJobOrderName(_cursor.getString(_cursorIndexOfJobOrderName));
        _result.setJobOrderDescriptiveID(_cursor.getString(_cursorIndexOfJobOrderDescriptiveID));
        final boolean _tmpAdditionalCodesAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable);
        _tmpAdditionalCodesAvailable = _tmp != 0;
        _result.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
        _result.setDefaultWorkPayTypeID(_cursor.getLong(_cursorIndexOfDefaultWorkPayTypeID));
        final boolean _tmpContainsMultipleJobOrders;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainsMultipleJobOrders);
        _tmpContainsMultipleJobOrders = _tmp_1 != 0;
        _result.setContainsMultipleJobOrders(_tmpContainsMultipleJobOrders);
        _result.setInputHashCode(_cursor.getInt(_cursorIndexOfInputHashCode));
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
  public List<ReportHistory> getReportHistoriesOlderThan(final long timestamp) {
    // Uses the same strict bound as getReportHistoryForDate, but the result is unordered and holds
    // every match rather than one.
    final String _sql = "SELECT * FROM ReportHistory WHERE timestamp < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfReportTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reportTimestamp");
      final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfJobOrderName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderName");
      final int _cursorIndexOfJobOrderDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderDescriptiveID");
      final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
      final int _cursorIndexOfDefaultWorkPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkPayTypeID");
      final int _cursorIndexOfContainsMultipleJobOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "containsMultipleJobOrders");
      final int _cursorIndexOfInputHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputHashCode");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the cursor's row count so adding every row needs no regrowth; with no matches the
      // list is empty, never null.
      final List<ReportHistory> _result = new ArrayList<ReportHistory>(_cursor.getCount());
      // moveToNext starts from the position before the first row, so each row is visited exactly
      // once.
      while (_cursor.moveToNext()) {
        final ReportHistory _item;
        _item = new ReportHistory();
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _item.setReportTimestamp(_cursor.getLong(_cursorIndexOfReportTimestamp));
        _item.setProjectID(_cursor.getLong(_cursorIndexOfProjectID));
        _item.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _item.setJobOrderName(_cursor.getString(_cursorIndexOfJobOrderName));
        _item.setJobOrderDescriptiveID(_cursor.getString(_cursorIndexOfJobOrderDescriptiveID));
        final boolean _tmpAdditionalCodesAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable);
        _tmpAdditionalCodesAvailable = _tmp != 0;
        _item.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
        _item.setDefaultWorkPayTypeID(_cursor.getLong(_cursorIndexOfDefaultWorkPayTypeID));
        final boolean _tmpContainsMultipleJobOrders;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainsMultipleJobOrders);
        _tmpContainsMultipleJobOrders = _tmp_1 != 0;
        _item.setContainsMultipleJobOrders(_tmpContainsMultipleJobOrders);
        _item.setInputHashCode(_cursor.getInt(_cursorIndexOfInputHashCode));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
