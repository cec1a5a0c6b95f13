/*
 * Stores and reads mileage reimbursement rows in one SQLite table through Room, implementing
 * MileageReimbursementDAO. Writes go through one insertion adapter and two shared delete
 * statements, all created in the constructor against the same RoomDatabase, and each write runs
 * inside an explicit transaction. Reads build a pooled RoomSQLiteQuery, bind its arguments by
 * position, run it through DBUtil.query and resolve column indexes by name. Each row is then
 * mapped to a full MileageReimbursement or to the lighter Datable and
 * SummarizedMileageReimbursement projections. Every method first checks it is not inside a
 * suspending transaction, and every cursor and pooled statement is closed or released in a finally
 * block, so a failing query or mapping does not leak them.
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

import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.derived.Datable;
import se.prinerex.android.prinerex.data.model.derived.SummarizedMileageReimbursement;

/**
 * Blocking implementation: each method runs its SQL on the calling thread and returns only after
 * the write has committed or the whole cursor has been copied into objects. Large tables therefore
 * cost time on the caller's thread.
 */
public final class MileageReimbursementDAO_Impl implements MileageReimbursementDAO {
  /**
   * The single database behind the insertion adapter, both delete statements and every query; its
   * beginTransaction and endTransaction calls bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for one entity. Both insert overloads go
   * through it, so the mapping from fields to columns lives in one place.
   */
  private final EntityInsertionAdapter<MileageReimbursement> __insertionAdapterOfMileageReimbursement;

  /**
   * Reusable DELETE by id. acquire lends out one compiled statement and release returns it; while
   * it is on loan, another caller gets a separately compiled statement, so every acquire must be
   * paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Same lending scheme as the delete by id, for the unconditional delete of every row.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires the adapter and statements to the database; no SQL runs here, and each statement is
   * compiled when it is first acquired.
   */
  public MileageReimbursementDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMileageReimbursement = new EntityInsertionAdapter<MileageReimbursement>(__db) {
      @Override
      public String createQuery() {
        // The column list and the fifteen placeholders share one order, and bind depends on it:
        // position 1 is timestamp and position 15 is id. OR REPLACE means a row that collides with
        // a stored row on a unique constraint deletes and replaces that row instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `MileageReimbursement` (`timestamp`,`description`,`drivingDistance`,`price`,`outlayTypeID`,`outlayTypeName`,`outlayTypeIncludeAddresses`,`fromAddress`,`toAddress`,`attested`,`organizationID`,`jobOrderID`,`variant`,`unit`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MileageReimbursement value) {
        // Indexes here must match the column list in createQuery; adding or reordering a column
        // means shifting every later index. Numeric and boolean fields are bound directly, while
        // each String field is checked first.
        stmt.bindLong(1, value.getTimestamp());
        // A null description goes through bindNull, so the column holds SQL NULL and reads back as
        // null through getString.
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        // Distance and price are bound as doubles with no null branch, so these columns always
        // receive a number.
        stmt.bindDouble(3, value.getDrivingDistance());
        stmt.bindDouble(4, value.getPrice());
        stmt.bindLong(5, value.getOutlayTypeID());
        if (value.getOutlayTypeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutlayTypeName());
        }
        // Booleans are stored as the integers 1 or 0. The readers turn any nonzero value back into
        // true, so true stores 1 and reads back as true.
        final int _tmp;
        _tmp = value.getOutlayTypeIncludeAddresses() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Addresses follow the same null rule as the other strings.
        // getMileageReimbursementsWithAddresses relies on this, since it selects only rows where
        // both columns are not NULL.
        if (value.getFromAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromAddress());
        }
        if (value.getToAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToAddress());
        }
        final int _tmp_1;
        _tmp_1 = value.isAttested() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // organizationID and jobOrderID are bound with bindLong and have no null branch, so both
        // columns always receive a number.
        stmt.bindLong(11, value.getOrganizationID());
        stmt.bindLong(12, value.getJobOrderID());
        // variant is an int widened to a long for binding. Readers use getInt, which returns the
        // same value as long as only int values are written here.
        stmt.bindLong(13, value.getVariant());
        if (value.getUnit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUnit());
        }
        // id is bound last, as the fifteenth value, matching its place at the end of the column
        // list.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The one placeholder is filled by delete(long) after each acquire, so a reused statement
        // never keeps the previous id.
        final String _query = "DELETE FROM MileageReimbursement WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM MileageReimbursement";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MileageReimbursement mileageReimbursement) {
    // Rejects the call when the thread is inside a suspending Room transaction, where a blocking
    // write like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back;
    // otherwise endTransaction commits the row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMileageReimbursement.insert(mileageReimbursement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<MileageReimbursement> mileageReimbursements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure on the third of five rows also
      // rolls back the first two. An empty list commits with no change.
      __insertionAdapterOfMileageReimbursement.insert(mileageReimbursements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed and bound before the transaction opens. The finally block
    // hands it back even if the delete throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id that matches no row deletes zero rows without error; the affected count is
      // discarded, so callers cannot tell the two cases apart.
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // One statement clears the table inside a transaction; on an empty table it changes nothing
      // and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public MileageReimbursement getMileageReimbursement(final long mileageReimbursementID) {
    final String _sql = "SELECT * FROM MileageReimbursement WHERE id = ?";
    // Takes a pooled query object sized for one argument. The finally block releases it after the
    // cursor closes, and it must not be touched after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mileageReimbursementID);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copy held in memory, and null supplies no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before any row is read. A column missing from
      // the result makes getColumnIndexOrThrow throw, which would happen if the entity's columns
      // and the table fell out of step.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDrivingDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingDistance");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOutlayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeID");
      final int _cursorIndexOfOutlayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeName");
      final int _cursorIndexOfOutlayTypeIncludeAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeIncludeAddresses");
      final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
      final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "toAddress");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final MileageReimbursement _result;
      // Only the first row is read. When no row has the given id, the method returns null rather
      // than throwing, so callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new MileageReimbursement();
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setDrivingDistance(_cursor.getDouble(_cursorIndexOfDrivingDistance));
        _result.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        _result.setOutlayTypeID(_cursor.getLong(_cursorIndexOfOutlayTypeID));
        _result.setOutlayTypeName(_cursor.getString(_cursorIndexOfOutlayTypeName));
        final boolean _tmpOutlayTypeIncludeAddresses;
        // Any nonzero integer reads as true, mirroring the 1 or 0 written by bind.
        _tmpOutlayTypeIncludeAddresses = _cursor.getInt(_cursorIndexOfOutlayTypeIncludeAddresses) != 0;
        _result.setOutlayTypeIncludeAddresses(_tmpOutlayTypeIncludeAddresses);
        _result.setFromAddress(_cursor.getString(_cursorIndexOfFromAddress));
        _result.setToAddress(_cursor.getString(_cursorIndexOfToAddress));
        final boolean _tmpAttested;
        _tmpAttested = _cursor.getInt(_cursorIndexOfAttested) != 0;
        _result.setAttested(_tmpAttested);
        _result.setOrganizationID(_cursor.getLong(_cursorIndexOfOrganizationID));
        _result.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _result.setVariant(_cursor.getInt(_cursorIndexOfVariant));
        _result.setUnit(_cursor.getString(_cursorIndexOfUnit));
        // id is read like every other column and set last, so the returned object carries the id
        // it was looked up by.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Datable> getDatableMileageReimbursements() {
    // Projects only timestamp, newest first, so each Datable carries just that one value and no
    // other column is loaded.
    final String _sql = "SELECT timestamp FROM MileageReimbursement ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Presized to the row count so the list never grows while rows are added. An empty table
      // yields an empty list, never null.
      final List<Datable> _result = new ArrayList<Datable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last.
      while(_cursor.moveToNext()) {
        final Datable _item;
        _item = new Datable();
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Datable> getDatableMileageReimbursementsAsc() {
    // Same projection as the descending query, oldest first: stored timestamps 300, 100 and 200
    // come back as 100, 200, 300.
    final String _sql = "SELECT timestamp FROM MileageReimbursement ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<Datable> _result = new ArrayList<Datable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Datable _item;
        _item = new Datable();
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummarizedMileageReimbursement> getSummarizedMileageReimbursements() {
    // Reads seven columns for each summary across the whole table, newest first. Columns not named
    // in the SELECT are not fetched, so this costs less than loading full entities.
    final String _sql = "SELECT timestamp, drivingDistance, variant, outlayTypeID, outlayTypeName, unit, jobOrderID FROM MileageReimbursement ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDrivingDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingDistance");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
      final int _cursorIndexOfOutlayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeID");
      final int _cursorIndexOfOutlayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      // Each summary's fields are assigned directly instead of through setters, one assignment per
      // selected column.
      final List<SummarizedMileageReimbursement> _result = new ArrayList<SummarizedMileageReimbursement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedMileageReimbursement _item;
        _item = new SummarizedMileageReimbursement();
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.drivingDistance = _cursor.getDouble(_cursorIndexOfDrivingDistance);
        _item.variant = _cursor.getInt(_cursorIndexOfVariant);
        _item.outlayTypeID = _cursor.getLong(_cursorIndexOfOutlayTypeID);
        _item.outlayTypeName = _cursor.getString(_cursorIndexOfOutlayTypeName);
        _item.unit = _cursor.getString(_cursorIndexOfUnit);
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
  public List<SummarizedMileageReimbursement> getSummarizedMileageReimbursementsInDateRange(
      final long startTime, final long endTime) {
    // BETWEEN includes both ends: with startTime 100 and endTime 200, rows stamped 100, 150 and
    // 200 are returned and 201 is not. If startTime is greater than endTime, no row matches and
    // the list is empty.
    final String _sql = "SELECT timestamp, drivingDistance, variant, outlayTypeID, outlayTypeName, unit, jobOrderID FROM MileageReimbursement WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound by position: argument 1 is the lower bound and argument 2 the upper, matching the
    // order of the two placeholders.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDrivingDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingDistance");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
      final int _cursorIndexOfOutlayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeID");
      final int _cursorIndexOfOutlayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final List<SummarizedMileageReimbursement> _result = new ArrayList<SummarizedMileageReimbursement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedMileageReimbursement _item;
        _item = new SummarizedMileageReimbursement();
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.drivingDistance = _cursor.getDouble(_cursorIndexOfDrivingDistance);
        _item.variant = _cursor.getInt(_cursorIndexOfVariant);
        _item.outlayTypeID = _cursor.getLong(_cursorIndexOfOutlayTypeID);
        _item.outlayTypeName = _cursor.getString(_cursorIndexOfOutlayTypeName);
        _item.unit = _cursor.getString(_cursorIndexOfUnit);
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
  public List<SummarizedMileageReimbursement> getSummarizedMileageReimbursementsInDateRangeUnsorted(
      final long startTime, final long endTime) {
    // Same inclusive filter as the sorted range query but with no ORDER BY, so the row order is
    // whatever SQLite produces. Callers that need a particular order must sort the list
    // themselves.
    final String _sql = "SELECT timestamp, drivingDistance, variant, outlayTypeID, outlayTypeName, unit, jobOrderID FROM MileageReimbursement WHERE timestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDrivingDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingDistance");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
      final int _cursorIndexOfOutlayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeID");
      final int _cursorIndexOfOutlayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      // Sized from getCount after the range filter, so it holds exactly the matching rows.
      final List<SummarizedMileageReimbursement> _result = new ArrayList<SummarizedMileageReimbursement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedMileageReimbursement _item;
        _item = new SummarizedMileageReimbursement();
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.drivingDistance = _cursor.getDouble(_cursorIndexOfDrivingDistance);
        _item.variant = _cursor.getInt(_cursorIndexOfVariant);
        _item.outlayTypeID = _cursor.getLong(_cursorIndexOfOutlayTypeID);
        _item.outlayTypeName = _cursor.getString(_cursorIndexOfOutlayTypeName);
        _item.unit = _cursor.getString(_cursorIndexOfUnit);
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
  public List<SummarizedMileageReimbursement> getSummarizedMileageReimbursementsForJobOrder(
      final long jobOrderID) {
    // Filters on jobOrderID alone and, like the unsorted range query, sets no order. A job order
    // with no rows yields an empty list.
    final String _sql = "SELECT timestamp, drivingDistance, variant, outlayTypeID, outlayTypeName, unit, jobOrderID FROM MileageReimbursement WHERE jobOrderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDrivingDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingDistance");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
      final int _cursorIndexOfOutlayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeID");
      final int _cursorIndexOfOutlayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeName");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final List<SummarizedMileageReimbursement> _result = new ArrayList<SummarizedMileageReimbursement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedMileageReimbursement _item;
        _item = new SummarizedMileageReimbursement();
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.drivingDistance = _cursor.getDouble(_cursorIndexOfDrivingDistance);
        _item.variant = _cursor.getInt(_cursorIndexOfVariant);
        _item.outlayTypeID = _cursor.getLong(_cursorIndexOfOutlayTypeID);
        _item.outlayTypeName = _cursor.getString(_cursorIndexOfOutlayTypeName);
        _item.unit = _cursor.getString(_cursorIndexOfUnit);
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
  public List<MileageReimbursement> getMileageReimbursementsForJobOrder(final long jobOrderID) {
    // Full rows for one job order, newest first. Rows that share a timestamp have no defined order
    // between them.
    final String _sql = "SELECT * FROM MileageReimbursement WHERE jobOrderID = ? ORDER by timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDrivingDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingDistance");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOutlayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeID");
      final int _cursorIndexOfOutlayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeName");
      final int _cursorIndexOfOutlayTypeIncludeAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeIncludeAddresses");
      final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
      final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "toAddress");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Each row goes through the same setter mapping as getMileageReimbursement, including the
      // nonzero-to-true rule for the two boolean columns.
      final List<MileageReimbursement> _result = new ArrayList<MileageReimbursement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MileageReimbursement _item;
        _item = new MileageReimbursement();
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setDrivingDistance(_cursor.getDouble(_cursorIndexOfDrivingDistance));
        _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        _item.setOutlayTypeID(_cursor.getLong(_cursorIndexOfOutlayTypeID));
        _item.setOutlayTypeName(_cursor.getString(_cursorIndexOfOutlayTypeName));
        final boolean _tmpOutlayTypeIncludeAddresses;
        _tmpOutlayTypeIncludeAddresses = _cursor.getInt(_cursorIndexOfOutlayTypeIncludeAddresses) != 0;
        _item.setOutlayTypeIncludeAddresses(_tmpOutlayTypeIncludeAddresses);
        _item.setFromAddress(_cursor.getString(_cursorIndexOfFromAddress));
        _item.setToAddress(_cursor.getString(_cursorIndexOfToAddress));
        final boolean _tmpAttested;
        _tmpAttested = _cursor.getInt(_cursorIndexOfAttested) != 0;
        _item.setAttested(_tmpAttested);
        _item.setOrganizationID(_cursor.getLong(_cursorIndexOfOrganizationID));
        _item.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _item.setVariant(_cursor.getInt(_cursorIndexOfVariant));
        _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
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
  public List<MileageReimbursement> getMileageReimbursementsInDateRange(final long startTime,
      final long endTime) {
    // Full rows within an inclusive timestamp range, newest first, bound in the same argument
    // order as the summarized range query.
    final String _sql = "SELECT * FROM MileageReimbursement WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDrivingDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingDistance");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOutlayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeID");
      final int _cursorIndexOfOutlayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeName");
      final int _cursorIndexOfOutlayTypeIncludeAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeIncludeAddresses");
      final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
      final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "toAddress");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<MileageReimbursement> _result = new ArrayList<MileageReimbursement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MileageReimbursement _item;
        _item = new MileageReimbursement();
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setDrivingDistance(_cursor.getDouble(_cursorIndexOfDrivingDistance));
        _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        _item.setOutlayTypeID(_cursor.getLong(_cursorIndexOfOutlayTypeID));
        _item.setOutlayTypeName(_cursor.getString(_cursorIndexOfOutlayTypeName));
        final boolean _tmpOutlayTypeIncludeAddresses;
        _tmpOutlayTypeIncludeAddresses = _cursor.getInt(_cursorIndexOfOutlayTypeIncludeAddresses) != 0;
        _item.setOutlayTypeIncludeAddresses(_tmpOutlayTypeIncludeAddresses);
        _item.setFromAddress(_cursor.getString(_cursorIndexOfFromAddress));
        _item.setToAddress(_cursor.getString(_cursorIndexOfToAddress));
        final boolean _tmpAttested;
        _tmpAttested = _cursor.getInt(_cursorIndexOfAttested) != 0;
        _item.setAttested(_tmpAttested);
        _item.setOrganizationID(_cursor.getLong(_cursorIndexOfOrganizationID));
        _item.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _item.setVariant(_cursor.getInt(_cursorIndexOfVariant));
        _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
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
  public List<MileageReimbursement> getMileageReimbursementsInDateRangeOfVariant(
      final long startTime, final long endTime, final int variant) {
    // Adds an exact match on variant to the inclusive range: with start 100, end 200 and variant
    // 2, a row stamped 150 is kept only if its variant is 2.
    final String _sql = "SELECT * FROM MileageReimbursement WHERE timestamp BETWEEN ? AND ? AND variant = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    // The int variant is widened to a long for the third argument, which keeps its value.
    _statement.bindLong(_argIndex, variant);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDrivingDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingDistance");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOutlayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeID");
      final int _cursorIndexOfOutlayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeName");
      final int _cursorIndexOfOutlayTypeIncludeAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeIncludeAddresses");
      final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
      final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "toAddress");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<MileageReimbursement> _result = new ArrayList<MileageReimbursement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MileageReimbursement _item;
        _item = new MileageReimbursement();
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setDrivingDistance(_cursor.getDouble(_cursorIndexOfDrivingDistance));
        _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        _item.setOutlayTypeID(_cursor.getLong(_cursorIndexOfOutlayTypeID));
        _item.setOutlayTypeName(_cursor.getString(_cursorIndexOfOutlayTypeName));
        final boolean _tmpOutlayTypeIncludeAddresses;
        _tmpOutlayTypeIncludeAddresses = _cursor.getInt(_cursorIndexOfOutlayTypeIncludeAddresses) != 0;
        _item.setOutlayTypeIncludeAddresses(_tmpOutlayTypeIncludeAddresses);
        _item.setFromAddress(_cursor.getString(_cursorIndexOfFromAddress));
        _item.setToAddress(_cursor.getString(_cursorIndexOfToAddress));
        final boolean _tmpAttested;
        _tmpAttested = _cursor.getInt(_cursorIndexOfAttested) != 0;
        _item.setAttested(_tmpAttested);
        _item.setOrganizationID(_cursor.getLong(_cursorIndexOfOrganizationID));
        _item.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _item.setVariant(_cursor.getInt(_cursorIndexOfVariant));
        _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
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
  public List<MileageReimbursement> getMileageReimbursementsWithAddresses() {
    // Keeps only rows where both addresses are present, newest first, capped at twenty. With
    // thirty such rows, the twenty with the largest timestamps come back and the other ten are
    // skipped.
    final String _sql = "SELECT * FROM MileageReimbursement WHERE fromAddress IS NOT NULL AND toAddress IS NOT NULL ORDER BY timestamp DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDrivingDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingDistance");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOutlayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeID");
      final int _cursorIndexOfOutlayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeName");
      final int _cursorIndexOfOutlayTypeIncludeAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeIncludeAddresses");
      final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
      final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "toAddress");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // getCount already reflects the LIMIT, so the list is sized for at most twenty entries.
      final List<MileageReimbursement> _result = new ArrayList<MileageReimbursement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MileageReimbursement _item;
        _item = new MileageReimbursement();
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setDrivingDistance(_cursor.getDouble(_cursorIndexOfDrivingDistance));
        _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        _item.setOutlayTypeID(_cursor.getLong(_cursorIndexOfOutlayTypeID));
        _item.setOutlayTypeName(_cursor.getString(_cursorIndexOfOutlayTypeName));
        final boolean _tmpOutlayTypeIncludeAddresses;
        _tmpOutlayTypeIncludeAddresses = _cursor.getInt(_cursorIndexOfOutlayTypeIncludeAddresses) != 0;
        _item.setOutlayTypeIncludeAddresses(_tmpOutlayTypeIncludeAddresses);
        _item.setFromAddress(_cursor.getString(_cursorIndexOfFromAddress));
        _item.setToAddress(_cursor.getString(_cursorIndexOfToAddress));
        final boolean _tmpAttested;
        _tmpAttested = _cursor.getInt(_cursorIndexOfAttested) != 0;
        _item.setAttested(_tmpAttested);
        _item.setOrganizationID(_cursor.getLong(_cursorIndexOfOrganizationID));
        _item.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _item.setVariant(_cursor.getInt(_cursorIndexOfVariant));
        _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in every reader, the pooled query is released in finally, so it returns to the pool
      // even if a setter throws.
      _cursor.close();
      _statement.release();
    }
  }
}
