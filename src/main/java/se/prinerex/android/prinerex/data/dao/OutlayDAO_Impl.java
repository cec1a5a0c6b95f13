/*
 * Stores and reads Outlay rows in the SQLite table named Outlay through Room, mapping all thirteen
 * columns to and from the Outlay model. Writes use three objects built once in the constructor: an
 * insert-or-replace adapter and two reusable delete statements. Each write runs inside its own
 * transaction on the shared database. Each read follows one pattern: acquire a pooled query, bind
 * arguments by 1-based position, open a cursor, resolve column indexes by name, copy each row into
 * a new object, then close the cursor and release the query in a finally block. Lighter reads fill
 * Datable with only the timestamp, or SummarizedOutlay with timestamp, price and jobOrderID.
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

import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.model.derived.Datable;
import se.prinerex.android.prinerex.data.model.derived.SummarizedOutlay;

/**
 * Implements OutlayDAO on one RoomDatabase; the statement holders are kept as fields so that each
 * SQL string is prepared for this database and reused across calls rather than rebuilt each time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutlayDAO_Impl implements OutlayDAO {
  // Every query, statement and transaction in this class goes through this one database, so all of
  // them share its connection and transaction state.
  private final RoomDatabase __db;

  // Writes whole Outlay objects with INSERT OR REPLACE, so inserting an outlay whose id already
  // exists replaces that row instead of failing on the conflict.
  private final EntityInsertionAdapter<Outlay> __insertionAdapterOfOutlay;

  // Holds the single-row delete; it must be acquired before use and released afterwards so a later
  // call can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Same acquire and release contract as the single-row delete, but for the unconditional delete
  // of every row.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OutlayDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutlay = new EntityInsertionAdapter<Outlay>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions used by bind below: position 1 is
        // timestamp and position 13 is id, so adding or reordering a column means changing both
        // places together.
        return "INSERT OR REPLACE INTO `Outlay` (`timestamp`,`description`,`placeOfPurchase`,`price`,`vat`,`invoiceNumber`,`outlayTypeID`,`outlayTypeName`,`attested`,`organizationID`,`jobOrderID`,`filesAvailable`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Outlay value) {
        // Positions follow the column list exactly; a value bound to the wrong index would land
        // silently in another column of the same SQL type.
        stmt.bindLong(1, value.getTimestamp());
        // Nullable text fields go through bindNull when absent, so a null description is stored as
        // SQL NULL and reads back as null from getString.
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getPlaceOfPurchase() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlaceOfPurchase());
        }
        // Price and vat are bound as REAL values, so they come back as doubles with the usual
        // floating-point rounding.
        stmt.bindDouble(4, value.getPrice());
        stmt.bindDouble(5, value.getVat());
        if (value.getInvoiceNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInvoiceNumber());
        }
        stmt.bindLong(7, value.getOutlayTypeID());
        if (value.getOutlayTypeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOutlayTypeName());
        }
        final int _tmp;
        // Booleans are stored as integers 1 or 0; the read side treats any nonzero value as true,
        // so a stored 2 would also read as attested.
        _tmp = value.isAttested() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getOrganizationID());
        stmt.bindLong(11, value.getJobOrderID());
        final int _tmp_1;
        _tmp_1 = value.isFilesAvailable() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // The id is bound last, at position 13; together with REPLACE, a value matching an
        // existing row overwrites that row's other twelve columns.
        stmt.bindLong(13, value.getId());
      }
    };
    // The id is the only argument and is bound at position 1 on each call before execution.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Outlay WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Outlay";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Outlay outlay) {
    // Room's guard that this blocking call is not made from inside a suspending transaction; it
    // runs before any work is started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutlay.insert(outlay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Outlay> outlays) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutlay.insert(outlays);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and it is released only
    // after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement even when execution throws; without this step
      // the holder could not hand the same compiled statement to the next call.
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
  public Outlay getOutlay(final long id) {
    final String _sql = "SELECT * FROM Outlay WHERE id = ?";
    // The second argument is the number of bind arguments in the SQL, here one placeholder for the
    // id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor into memory first, and null means no
    // cancellation signal; rows are read straight from the open cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name rather than assumed from position, and
      // getColumnIndexOrThrow throws if a column is missing from the result.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPlaceOfPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "placeOfPurchase");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
      final int _cursorIndexOfOutlayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeID");
      final int _cursorIndexOfOutlayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeName");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfFilesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAvailable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Outlay _result;
      // Only the first matching row is read; if several rows shared an id, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new Outlay();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpPlaceOfPurchase;
        _tmpPlaceOfPurchase = _cursor.getString(_cursorIndexOfPlaceOfPurchase);
        _result.setPlaceOfPurchase(_tmpPlaceOfPurchase);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final double _tmpVat;
        _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        _result.setVat(_tmpVat);
        final String _tmpInvoiceNumber;
        _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
        _result.setInvoiceNumber(_tmpInvoiceNumber);
        final long _tmpOutlayTypeID;
        _tmpOutlayTypeID = _cursor.getLong(_cursorIndexOfOutlayTypeID);
        _result.setOutlayTypeID(_tmpOutlayTypeID);
        final String _tmpOutlayTypeName;
        _tmpOutlayTypeName = _cursor.getString(_cursorIndexOfOutlayTypeName);
        _result.setOutlayTypeName(_tmpOutlayTypeName);
        final boolean _tmpAttested;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAttested);
        // Any nonzero integer becomes true, matching the 1 or 0 written by bind.
        _tmpAttested = _tmp != 0;
        _result.setAttested(_tmpAttested);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _result.setOrganizationID(_tmpOrganizationID);
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _result.setJobOrderID(_tmpJobOrderID);
        final boolean _tmpFilesAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFilesAvailable);
        _tmpFilesAvailable = _tmp_1 != 0;
        _result.setFilesAvailable(_tmpFilesAvailable);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Datable> getDatableOutlays() {
    final String _sql = "SELECT timestamp FROM Outlay ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The list is presized to the cursor's row count, so adding every row needs no resizing.
      final List<Datable> _result = new ArrayList<Datable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Datable _item;
        _item = new Datable();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.timestamp = _tmpTimestamp;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Datable> getDatableOutlaysAsc() {
    final String _sql = "SELECT timestamp FROM Outlay ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<Datable> _result = new ArrayList<Datable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Datable _item;
        _item = new Datable();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.timestamp = _tmpTimestamp;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummarizedOutlay> getSummarizedOutlays() {
    final String _sql = "SELECT timestamp, price, jobOrderID FROM Outlay ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final List<SummarizedOutlay> _result = new ArrayList<SummarizedOutlay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedOutlay _item;
        _item = new SummarizedOutlay();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.timestamp = _tmpTimestamp;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.price = _tmpPrice;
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
  public List<SummarizedOutlay> getSummarizedOutlaysInDateRange(final long from, final long to) {
    final String _sql = "SELECT timestamp, price, jobOrderID FROM Outlay WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
    // Two bind arguments: from is bound at position 1 and to at position 2, which matches the
    // order of the placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final List<SummarizedOutlay> _result = new ArrayList<SummarizedOutlay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedOutlay _item;
        _item = new SummarizedOutlay();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.timestamp = _tmpTimestamp;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.price = _tmpPrice;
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
  public List<SummarizedOutlay> getSummarizedOutlaysInDateRangeUnsorted(final long from,
      final long to) {
    final String _sql = "SELECT timestamp, price, jobOrderID FROM Outlay WHERE timestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final List<SummarizedOutlay> _result = new ArrayList<SummarizedOutlay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedOutlay _item;
        _item = new SummarizedOutlay();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.timestamp = _tmpTimestamp;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.price = _tmpPrice;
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
  public List<SummarizedOutlay> getSummarizedOutlaysForJobOrder(final long jobOrderId) {
    final String _sql = "SELECT timestamp, price, jobOrderID FROM Outlay WHERE jobOrderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final List<SummarizedOutlay> _result = new ArrayList<SummarizedOutlay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedOutlay _item;
        _item = new SummarizedOutlay();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.timestamp = _tmpTimestamp;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.price = _tmpPrice;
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
  public List<Outlay> getOutlaysForJobOrder(final long jobOrderId) {
    final String _sql = "SELECT * FROM Outlay WHERE jobOrderID = ? ORDER by timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPlaceOfPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "placeOfPurchase");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
      final int _cursorIndexOfOutlayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeID");
      final int _cursorIndexOfOutlayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeName");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfFilesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAvailable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Outlay> _result = new ArrayList<Outlay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlay _item;
        _item = new Outlay();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpPlaceOfPurchase;
        _tmpPlaceOfPurchase = _cursor.getString(_cursorIndexOfPlaceOfPurchase);
        _item.setPlaceOfPurchase(_tmpPlaceOfPurchase);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final double _tmpVat;
        _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        final String _tmpInvoiceNumber;
        _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
        _item.setInvoiceNumber(_tmpInvoiceNumber);
        final long _tmpOutlayTypeID;
        _tmpOutlayTypeID = _cursor.getLong(_cursorIndexOfOutlayTypeID);
        _item.setOutlayTypeID(_tmpOutlayTypeID);
        final String _tmpOutlayTypeName;
        _tmpOutlayTypeName = _cursor.getString(_cursorIndexOfOutlayTypeName);
        _item.setOutlayTypeName(_tmpOutlayTypeName);
        final boolean _tmpAttested;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAttested);
        _tmpAttested = _tmp != 0;
        _item.setAttested(_tmpAttested);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _item.setOrganizationID(_tmpOrganizationID);
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.setJobOrderID(_tmpJobOrderID);
        final boolean _tmpFilesAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFilesAvailable);
        _tmpFilesAvailable = _tmp_1 != 0;
        _item.setFilesAvailable(_tmpFilesAvailable);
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
  public List<Outlay> getOutlaysInDateRange(final long from, final long to) {
    final String _sql = "SELECT * FROM Outlay WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPlaceOfPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "placeOfPurchase");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
      final int _cursorIndexOfOutlayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeID");
      final int _cursorIndexOfOutlayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeName");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfFilesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAvailable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Outlay> _result = new ArrayList<Outlay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlay _item;
        _item = new Outlay();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpPlaceOfPurchase;
        _tmpPlaceOfPurchase = _cursor.getString(_cursorIndexOfPlaceOfPurchase);
        _item.setPlaceOfPurchase(_tmpPlaceOfPurchase);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final double _tmpVat;
        _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        final String _tmpInvoiceNumber;
        _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
        _item.setInvoiceNumber(_tmpInvoiceNumber);
        final long _tmpOutlayTypeID;
        _tmpOutlayTypeID = _cursor.getLong(_cursorIndexOfOutlayTypeID);
        _item.setOutlayTypeID(_tmpOutlayTypeID);
        final String _tmpOutlayTypeName;
        _tmpOutlayTypeName = _cursor.getString(_cursorIndexOfOutlayTypeName);
        _item.setOutlayTypeName(_tmpOutlayTypeName);
        final boolean _tmpAttested;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAttested);
        _tmpAttested = _tmp != 0;
        _item.setAttested(_tmpAttested);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _item.setOrganizationID(_tmpOrganizationID);
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.setJobOrderID(_tmpJobOrderID);
        final boolean _tmpFilesAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFilesAvailable);
        _tmpFilesAvailable = _tmp_1 != 0;
        _item.setFilesAvailable(_tmpFilesAvailable);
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
