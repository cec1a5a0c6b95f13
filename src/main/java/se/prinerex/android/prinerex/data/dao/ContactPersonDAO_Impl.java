/*
 * Implements ContactPersonDAO on a RoomDatabase, mapping ContactPerson objects to rows of the
 * ContactPerson table that are found and deleted by jobOrderID. The constructor prepares an
 * insertion adapter and a shared delete statement that later calls reuse. Writes run in their own
 * transaction, and the delete hands its statement back once the transaction has ended. The read
 * borrows a pooled query, reads at most one row and copies its twelve columns into a new
 * ContactPerson by column name.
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

import se.prinerex.android.prinerex.data.model.ContactPerson;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactPersonDAO_Impl implements ContactPersonDAO {
  // Database that the adapter, the delete statement and every transaction here run against.
  private final RoomDatabase __db;

  // Binds a ContactPerson to the twelve placeholders of an INSERT OR REPLACE, so a row that
  // clashes on a key or unique constraint is replaced instead of causing an error.
  private final EntityInsertionAdapter<ContactPerson> __insertionAdapterOfContactPerson;

  // Compiled once and reused to remove all contact rows tied to one job order; each acquire must
  // be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContactPersonsForJobOrder;

  public ContactPersonDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactPerson = new EntityInsertionAdapter<ContactPerson>(__db) {
      @Override
      public String createQuery() {
        // The placeholder numbers in bind follow this column list, from localID at 1 to id at 12.
        return "INSERT OR REPLACE INTO `ContactPerson` (`localID`,`name`,`phoneNumber`,`email`,`customerName`,`customerPhoneNumber`,`customerLocationID`,`customerLocationAddress`,`customerLocationLatitude`,`customerLocationLongitude`,`jobOrderID`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactPerson value) {
        // localID is bound as a long here but read back with getInt in the query below.
        stmt.bindLong(1, value.getLocalID());
        // Each text field gets the same null check, storing SQL NULL for a null value because
        // bindString rejects null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerName());
        }
        if (value.getCustomerPhoneNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerPhoneNumber());
        }
        stmt.bindLong(7, value.getCustomerLocationID());
        if (value.getCustomerLocationAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerLocationAddress());
        }
        // Latitude and longitude are stored as doubles and read back with getDouble.
        stmt.bindDouble(9, value.getCustomerLocationLatitude());
        stmt.bindDouble(10, value.getCustomerLocationLongitude());
        stmt.bindLong(11, value.getJobOrderID());
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteContactPersonsForJobOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContactPerson WHERE jobOrderID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ContactPerson contactPerson) {
    // Room's guard that throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If binding or inserting throws, setTransactionSuccessful is never reached and endTransaction
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactPerson.insert(contactPerson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContactPerson getContactPersonForJobOrder(final long jobOrderID) {
    final String _sql = "SELECT * FROM ContactPerson WHERE jobOrderID = ?";
    // Borrows a pooled query object sized for one argument; the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a missing column throws rather than filling the wrong field.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhoneNumber");
      final int _cursorIndexOfCustomerLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLocationID");
      final int _cursorIndexOfCustomerLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLocationAddress");
      final int _cursorIndexOfCustomerLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLocationLatitude");
      final int _cursorIndexOfCustomerLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLocationLongitude");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ContactPerson _result;
      // Several rows can share a jobOrderID but only the first is returned, and with no ORDER BY
      // SQLite decides which row comes first; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new ContactPerson();
        _result.setLocalID(_cursor.getInt(_cursorIndexOfLocalID));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setCustomerName(_cursor.getString(_cursorIndexOfCustomerName));
        _result.setCustomerPhoneNumber(_cursor.getString(_cursorIndexOfCustomerPhoneNumber));
        _result.setCustomerLocationID(_cursor.getLong(_cursorIndexOfCustomerLocationID));
        _result.setCustomerLocationAddress(_cursor.getString(_cursorIndexOfCustomerLocationAddress));
        _result.setCustomerLocationLatitude(_cursor.getDouble(_cursorIndexOfCustomerLocationLatitude));
        _result.setCustomerLocationLongitude(_cursor.getDouble(_cursorIndexOfCustomerLocationLongitude));
        _result.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteContactPersonsForJobOrder(final long jobOrderID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken and bound before the transaction and released only after it
    // ends, in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContactPersonsForJobOrder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, jobOrderID);
    __db.beginTransaction();
    try {
      // Removes every row for the job order at once; zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContactPersonsForJobOrder.release(_stmt);
    }
  }
}
