/*
 * Implements OutlayTypeDAO on a Room database. Reads acquire a pooled query, copy each cursor row
 * into a new OutlayType, and free the cursor and the query in finally. The list insert and
 * delete-all run in transactions. The insertion adapter and the delete statement are built once in
 * the constructor and reused. Lists come back ordered by sortOrder ascending, and the
 * includeAddresses flag is stored as 0 or 1 and read back as true for any nonzero value.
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

import se.prinerex.android.prinerex.data.model.OutlayType;

/**
 * Implementation of OutlayTypeDAO over the OutlayType table. Lists are in sort order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutlayTypeDAO_Impl implements OutlayTypeDAO {
  // Database that all queries and transactions run against, shared with the adapter and the
  // statement below.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE once and rebinds it for each OutlayType written.
  private final EntityInsertionAdapter<OutlayType> __insertionAdapterOfOutlayType;

  // Reusable DELETE statement, acquired and released around each deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OutlayTypeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutlayType = new EntityInsertionAdapter<OutlayType>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders follow this column order, so bind uses name as 1 through id as 8;
        // reordering columns here means renumbering bind. OR REPLACE makes a row that breaks a
        // unique constraint replace the old row instead of failing.
        return "INSERT OR REPLACE INTO `OutlayType` (`name`,`unit`,`category`,`includeAddresses`,`reportingDescription`,`organizationID`,`sortOrder`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutlayType value) {
        // Text fields are bound as NULL when absent, because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUnit());
        }
        stmt.bindLong(3, value.getCategory());
        final int _tmp;
        // true is stored as 1 and false as 0.
        _tmp = value.getIncludeAddresses() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getReportingDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReportingDescription());
        }
        stmt.bindLong(6, value.getOrganizationID());
        stmt.bindLong(7, value.getSortOrder());
        // The id is bound explicitly, so each stored row keeps the id of its object.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OutlayType";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction; if any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back every row of the batch.
  @Override
  public void insert(final List<OutlayType> outlayType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutlayType.insert(outlayType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the type with this id, or null when no row matches; only the first cursor row is read.
  @Override
  public OutlayType getOutlayType(final long id) {
    final String _sql = "SELECT * FROM OutlayType WHERE id = ?";
    // Pooled query with one argument at index 1; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied first, so it must be closed below to free its database resources.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfIncludeAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "includeAddresses");
      final int _cursorIndexOfReportingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "reportingDescription");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final OutlayType _result;
      if(_cursor.moveToFirst()) {
        _result = new OutlayType();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _result.setUnit(_tmpUnit);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final boolean _tmpIncludeAddresses;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIncludeAddresses);
        // Any nonzero value reads as true.
        _tmpIncludeAddresses = _tmp != 0;
        _result.setIncludeAddresses(_tmpIncludeAddresses);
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

  // Returns the types of one category ordered by sortOrder; a category with no rows gives an empty
  // list. For sortOrder values 3, 1 and 2 the result order is 1, 2, 3, and types with equal
  // sortOrder come back in no fixed order.
  @Override
  public List<OutlayType> getOutlayTypesOfCategory(final int forCategory) {
    final String _sql = "SELECT * FROM OutlayType WHERE category = ? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int category is widened to long for binding and compared with equality, so only that
    // exact category value matches.
    _statement.bindLong(_argIndex, forCategory);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfIncludeAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "includeAddresses");
      final int _cursorIndexOfReportingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "reportingDescription");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized to the row count so adding each type does not regrow the list.
      final List<OutlayType> _result = new ArrayList<OutlayType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutlayType _item;
        _item = new OutlayType();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _item.setUnit(_tmpUnit);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final boolean _tmpIncludeAddresses;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIncludeAddresses);
        _tmpIncludeAddresses = _tmp != 0;
        _item.setIncludeAddresses(_tmpIncludeAddresses);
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

  // Returns all types across every category, in the same ascending sortOrder as the per-category
  // query.
  @Override
  public List<OutlayType> getOutlayTypes() {
    final String _sql = "SELECT * FROM OutlayType ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfIncludeAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "includeAddresses");
      final int _cursorIndexOfReportingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "reportingDescription");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<OutlayType> _result = new ArrayList<OutlayType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutlayType _item;
        _item = new OutlayType();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _item.setUnit(_tmpUnit);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final boolean _tmpIncludeAddresses;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIncludeAddresses);
        _tmpIncludeAddresses = _tmp != 0;
        _item.setIncludeAddresses(_tmpIncludeAddresses);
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
      // The cursor and the pooled query are freed in finally even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Clears the table inside a transaction; the shared statement is acquired before the transaction
  // begins and released after it ends, in finally.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
