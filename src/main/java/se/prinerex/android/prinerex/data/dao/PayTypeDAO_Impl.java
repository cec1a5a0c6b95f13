/*
 * Carries out PayTypeDAO against the PayType table of a Room database, turning PayType objects
 * into bound SQL parameters and cursor rows back into PayType objects. The constructor builds one
 * insertion adapter and one shared delete statement, which later calls reuse. Each reader instead
 * borrows a pooled query object and hands it back when done. Writes run inside a transaction that
 * commits only if every step returns normally. Reads close their cursor in a finally block, so a
 * failing column lookup still frees it.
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

import se.prinerex.android.prinerex.data.model.PayType;

/**
 * Implementation of PayTypeDAO over the PayType table. Lists are in sort order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PayTypeDAO_Impl implements PayTypeDAO {
  // Database that every statement and transaction below runs on.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE and its bind logic, so a list insert reuses one statement for
  // every row.
  private final EntityInsertionAdapter<PayType> __insertionAdapterOfPayType;

  // One compiled DELETE lent out to each deleteAll call; every acquire must be matched by a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PayTypeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayType = new EntityInsertionAdapter<PayType>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind indexes below, so name is 1 and id is 7. With OR
        // REPLACE, inserting a PayType with id 3 twice leaves one row holding the second set of
        // values.
        return "INSERT OR REPLACE INTO `PayType` (`name`,`timeBankID`,`category`,`reportingDescription`,`organizationID`,`sortOrder`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayType value) {
        // Null strings are stored as SQL NULL; the other fields go straight to bindLong.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getTimeBankID());
        stmt.bindLong(3, value.getCategory());
        if (value.getReportingDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReportingDescription());
        }
        stmt.bindLong(5, value.getOrganizationID());
        stmt.bindLong(6, value.getSortOrder());
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PayType";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<PayType> payTypes) {
    // Room throws here if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the batch back, so none of it is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPayType.insert(payTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and released in finally after
    // endTransaction, so the next deleteAll can reuse it even if this one fails.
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
  public PayType getPayType(final long id) {
    final String _sql = "SELECT * FROM PayType WHERE id = ?";
    // Pooled query object with one argument slot; it is released in finally together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws before any row is read.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimeBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "timeBankID");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfReportingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "reportingDescription");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final PayType _result;
      // Only the first matching row is read; when no row has this id the method returns null, so
      // callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new PayType();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final long _tmpTimeBankID;
        _tmpTimeBankID = _cursor.getLong(_cursorIndexOfTimeBankID);
        _result.setTimeBankID(_tmpTimeBankID);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final String _tmpReportingDescription;
        _tmpReportingDescription = _cursor.getString(_cursorIndexOfReportingDescription);
        _result.setReportingDescription(_tmpReportingDescription);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _result.setOrganizationID(_tmpOrganizationID);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public List<PayType> getPayTypesOfCategory(final int category) {
    // Rows of one category come back lowest sortOrder first, so stored values 2, 0, 5 are returned
    // as 0, 2, 5. Ties come in no fixed order, and an unknown category gives an empty list, not
    // null.
    final String _sql = "SELECT * FROM PayType WHERE category = ? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimeBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "timeBankID");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfReportingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "reportingDescription");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity is set to the row count so the list never regrows while it fills.
      final List<PayType> _result = new ArrayList<PayType>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext includes the first row and the loop
      // stops after the last one.
      while(_cursor.moveToNext()) {
        final PayType _item;
        _item = new PayType();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpTimeBankID;
        _tmpTimeBankID = _cursor.getLong(_cursorIndexOfTimeBankID);
        _item.setTimeBankID(_tmpTimeBankID);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpReportingDescription;
        _tmpReportingDescription = _cursor.getString(_cursorIndexOfReportingDescription);
        _item.setReportingDescription(_tmpReportingDescription);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _item.setOrganizationID(_tmpOrganizationID);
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
}
