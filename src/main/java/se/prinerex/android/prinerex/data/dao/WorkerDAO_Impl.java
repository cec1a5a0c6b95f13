/*
 * Stores and loads Worker rows in an SQLite table through Room, covering three operations on the
 * table: bulk insert-or-replace, delete by job order, and select by job order. The constructor
 * builds an insertion adapter and a shared delete statement once, both tied to the RoomDatabase
 * kept in __db, and every method works through that database. Both writes run inside a transaction
 * begun and ended on __db. Every method first asserts that it is not running inside a suspending
 * transaction. The select rebuilds each row into a new Worker through its setters, column by
 * column, matching the columns the insert binds.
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

import se.prinerex.android.prinerex.data.model.Worker;

@SuppressWarnings("unchecked")
public final class WorkerDAO_Impl implements WorkerDAO {
  /**
   * Database that every statement and query is bound to; it also opens and closes the transactions
   * used by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Turns one Worker into the 20 bind parameters of the INSERT OR REPLACE statement and is reused
   * for each element of a list.
   */
  private final EntityInsertionAdapter<Worker> __insertionAdapterOfWorker;

  /**
   * Reusable compiled DELETE statement; each acquire must be paired with a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorkersForJobOrder;

  public WorkerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorker = new EntityInsertionAdapter<Worker>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that breaks a uniqueness constraint replace the existing row
        // instead of aborting the insert. The column order here fixes the parameter indexes used
        // in bind, so adding or reordering a column means renumbering every bind call below.
        return "INSERT OR REPLACE INTO `Worker` (`localID`,`firstName`,`lastName`,`fullName`,`phoneNumber`,`email`,`supervisor`,`thumbnailURL`,`thumbnailURLExpirationTimestamp`,`thumbnailURLHashCode`,`relativeFirstName`,`relativeLastName`,`relativeEmail`,`relativePhoneNumber`,`locationID`,`locationAddress`,`locationLatitude`,`locationLongitude`,`jobOrderID`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Worker value) {
        // SQLite parameter indexes start at 1, so localID is parameter 1 and id is parameter 20.
        stmt.bindLong(1, value.getLocalID());
        // Nullable strings are bound as SQL NULL explicitly because bindString does not accept a
        // null value; the same pattern repeats for every String column.
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        final int _tmp;
        // SQLite has no boolean type, so supervisor is stored as 1 for true and 0 for false;
        // getWorkersForJobOrder turns any non-zero value back into true.
        _tmp = value.isSupervisor() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getThumbnailURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailURL());
        }
        // Primitive long, int and double fields cannot be null, so they are bound directly without
        // a null branch.
        stmt.bindLong(9, value.getThumbnailURLExpirationTimestamp());
        stmt.bindLong(10, value.getThumbnailURLHashCode());
        if (value.getRelativeFirstName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRelativeFirstName());
        }
        if (value.getRelativeLastName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRelativeLastName());
        }
        if (value.getRelativeEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRelativeEmail());
        }
        if (value.getRelativePhoneNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRelativePhoneNumber());
        }
        stmt.bindLong(15, value.getLocationID());
        if (value.getLocationAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLocationAddress());
        }
        stmt.bindDouble(17, value.getLocationLatitude());
        stmt.bindDouble(18, value.getLocationLongitude());
        stmt.bindLong(19, value.getJobOrderID());
        stmt.bindLong(20, value.getId());
      }
    };
    this.__preparedStmtOfDeleteWorkersForJobOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every worker attached to one job order; the single ? is bound in
        // deleteWorkersForJobOrder.
        final String _query = "DELETE FROM Worker WHERE jobOrderID = ?";
        return _query;
      }
    };
  }

  /**
   * Writes all workers in one transaction, so if any insert throws, endTransaction runs without a
   * success mark and none of the rows are kept. An empty list just opens and commits an empty
   * transaction.
   */
  @Override
  public void insert(final List<Worker> workers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorker.insert(workers);
      // The success mark must come after all inserts; the endTransaction in finally then commits,
      // or rolls back when an exception skipped this line.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows whose jobOrderID equals the argument; no matching rows is not an error. The
   * statement is acquired before the transaction and released in finally after it ends, so it goes
   * back for reuse even when the delete throws.
   */
  @Override
  public void deleteWorkersForJobOrder(final long jobOrderID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkersForJobOrder.acquire();
    int _argIndex = 1;
    // Parameter index 1 matches the single ? in the DELETE, and it must be bound before the
    // statement runs.
    _stmt.bindLong(_argIndex, jobOrderID);
    __db.beginTransaction();
    try {
      // The number of affected rows returned here is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWorkersForJobOrder.release(_stmt);
    }
  }

  /**
   * Returns a new list of the workers for one job order, empty when none match; the read runs
   * without a transaction. For example, three rows with jobOrderID 7 yield three Workers in cursor
   * order, which is not fixed because the query has no ORDER BY.
   */
  @Override
  public List<Worker> getWorkersForJobOrder(final long jobOrderID) {
    final String _sql = "SELECT * FROM Worker WHERE jobOrderID = ?";
    // The query object comes from a pool and is sized for one bind argument; it is returned to the
    // pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderID);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is rather than a copied one, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * works whatever
      // the table's column order is; a missing column throws here.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
      final int _cursorIndexOfThumbnailURL = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURL");
      final int _cursorIndexOfThumbnailURLExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURLExpirationTimestamp");
      final int _cursorIndexOfThumbnailURLHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURLHashCode");
      final int _cursorIndexOfRelativeFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeFirstName");
      final int _cursorIndexOfRelativeLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeLastName");
      final int _cursorIndexOfRelativeEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeEmail");
      final int _cursorIndexOfRelativePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePhoneNumber");
      final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the cursor's row count to avoid regrowing while rows are added.
      final List<Worker> _result = new ArrayList<Worker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Worker _item;
        _item = new Worker();
        _item.setLocalID(_cursor.getInt(_cursorIndexOfLocalID));
        final String _tmpFirstName;
        // getString returns null for a NULL column, so nullable strings round-trip unchanged.
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final boolean _tmpSupervisor;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSupervisor);
        // Any non-zero value means true: 1 gives true and 0 gives false.
        _tmpSupervisor = _tmp != 0;
        _item.setSupervisor(_tmpSupervisor);
        final String _tmpThumbnailURL;
        _tmpThumbnailURL = _cursor.getString(_cursorIndexOfThumbnailURL);
        _item.setThumbnailURL(_tmpThumbnailURL);
        final long _tmpThumbnailURLExpirationTimestamp;
        _tmpThumbnailURLExpirationTimestamp = _cursor.getLong(_cursorIndexOfThumbnailURLExpirationTimestamp);
        _item.setThumbnailURLExpirationTimestamp(_tmpThumbnailURLExpirationTimestamp);
        final int _tmpThumbnailURLHashCode;
        _tmpThumbnailURLHashCode = _cursor.getInt(_cursorIndexOfThumbnailURLHashCode);
        _item.setThumbnailURLHashCode(_tmpThumbnailURLHashCode);
        final String _tmpRelativeFirstName;
        _tmpRelativeFirstName = _cursor.getString(_cursorIndexOfRelativeFirstName);
        _item.setRelativeFirstName(_tmpRelativeFirstName);
        final String _tmpRelativeLastName;
        _tmpRelativeLastName = _cursor.getString(_cursorIndexOfRelativeLastName);
        _item.setRelativeLastName(_tmpRelativeLastName);
        final String _tmpRelativeEmail;
        _tmpRelativeEmail = _cursor.getString(_cursorIndexOfRelativeEmail);
        _item.setRelativeEmail(_tmpRelativeEmail);
        final String _tmpRelativePhoneNumber;
        _tmpRelativePhoneNumber = _cursor.getString(_cursorIndexOfRelativePhoneNumber);
        _item.setRelativePhoneNumber(_tmpRelativePhoneNumber);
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
      // Closing the cursor and releasing the query in finally frees both even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
