/*
 * Stores, deletes and reads ReportHistoryEntry rows in a Room database with plain SQL,
 * implementing ReportHistoryEntryDAO. All three methods use the one RoomDatabase given to the
 * constructor, and each first checks that it is not being called from a suspending transaction.
 * Writes use two helpers built once in the constructor and reused on every call: an insertion
 * adapter and a shared DELETE statement. The read builds a fresh query on each call and copies
 * every column of each row back into a new ReportHistoryEntry through its setters. Three things
 * must stay in step: the INSERT column list, the bind indexes and the entity's fields.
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

import se.prinerex.android.prinerex.data.model.ReportHistoryEntry;

/**
 * Keeps only the database and the two statement helpers, all set in the constructor and never
 * reassigned.
 */
public final class ReportHistoryEntryDAO_Impl implements ReportHistoryEntryDAO {
    /**
     * Database that every call runs against; it also provides the transactions wrapping the insert
     * and the delete.
     */
    private final RoomDatabase __db;

    /**
     * Writes one INSERT OR REPLACE per entry; it is created once so the same compiled statement
     * serves every insert call.
     */
    private final EntityInsertionAdapter<ReportHistoryEntry> __insertionAdapterOfReportHistoryEntry;

    /**
     * Reusable DELETE that takes one reportHistoryID argument; each use must acquire it before
     * binding and release it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteForReportHistory;

    public ReportHistoryEntryDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReportHistoryEntry = new EntityInsertionAdapter<ReportHistoryEntry>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row whose key or unique value already exists replaces the old
                // row instead of failing. The last slot is nullif(?, 0), so an id of 0 is stored
                // as NULL; if id is the table's integer primary key, SQLite then assigns a fresh
                // value.
                return "INSERT OR REPLACE INTO `ReportHistoryEntry` (`reportHistoryID`,`projectID`,`jobOrderID`,`jobOrderName`,`jobOrderDescriptiveID`,`additionalCodesAvailable`,`defaultWorkPayTypeID`,`multiReportEntryID`,`multiReportEntryType`,`timeLogTimeType`,`startTimeString`,`endTimeString`,`duration`,`breakDuration`,`comment`,`payTypeID`,`payTypeName`,`payTypeTimeBankID`,`additionalCode`,`additionalCodeName`,`organizationID`,`outlayTypeID`,`outlayTypeName`,`outlayTypeUnit`,`outlayTypeIncludeAddresses`,`drivingDistance`,`fromAddress`,`toAddress`,`articleID`,`articleName`,`articleUnit`,`articleUnitPriceEnabled`,`unitPrice`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReportHistoryEntry value) {
                stmt.bindLong(1, value.getReportHistoryID());
                stmt.bindLong(2, value.getProjectID());
                stmt.bindLong(3, value.getJobOrderID());
                // Each String that may be null is bound with bindNull instead of being passed to
                // bindString.
                if (value.getJobOrderName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getJobOrderName());
                }
                if (value.getJobOrderDescriptiveID() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getJobOrderDescriptiveID());
                }
                // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false,
                // and the reader turns any non-zero value back into true.
                final int _tmp = value.isAdditionalCodesAvailable() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                stmt.bindLong(7, value.getDefaultWorkPayTypeID());
                stmt.bindLong(8, value.getMultiReportEntryID());
                stmt.bindLong(9, value.getMultiReportEntryType());
                stmt.bindLong(10, value.getTimeLogTimeType());
                if (value.getStartTimeString() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getStartTimeString());
                }
                if (value.getEndTimeString() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEndTimeString());
                }
                stmt.bindLong(13, value.getDuration());
                stmt.bindLong(14, value.getBreakDuration());
                if (value.getComment() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getComment());
                }
                stmt.bindLong(16, value.getPayTypeID());
                if (value.getPayTypeName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPayTypeName());
                }
                stmt.bindLong(18, value.getPayTypeTimeBankID());
                if (value.getAdditionalCode() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getAdditionalCode());
                }
                if (value.getAdditionalCodeName() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getAdditionalCodeName());
                }
                stmt.bindLong(21, value.getOrganizationID());
                stmt.bindLong(22, value.getOutlayTypeID());
                if (value.getOutlayTypeName() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getOutlayTypeName());
                }
                if (value.getOutlayTypeUnit() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getOutlayTypeUnit());
                }
                final int _tmp_1 = value.getOutlayTypeIncludeAddresses() ? 1 : 0;
                stmt.bindLong(25, _tmp_1);
                // Distances and prices are bound as doubles so their fractional part is kept.
                stmt.bindDouble(26, value.getDrivingDistance());
                if (value.getFromAddress() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getFromAddress());
                }
                if (value.getToAddress() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getToAddress());
                }
                stmt.bindLong(29, value.getArticleID());
                if (value.getArticleName() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getArticleName());
                }
                if (value.getArticleUnit() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getArticleUnit());
                }
                final int _tmp_2 = value.isArticleUnitPriceEnabled() ? 1 : 0;
                stmt.bindLong(32, _tmp_2);
                stmt.bindDouble(33, value.getUnitPrice());
                // id fills the nullif(?, 0) slot, so an entry whose id was never set (still 0) is
                // inserted as a new row rather than overwriting row 0.
                stmt.bindLong(34, value.getId());
            }
        };
        // Shared statement for deleteForReportHistory; its SQL is compiled once and reused between
        // acquire and release.
        this.__preparedStmtOfDeleteForReportHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ReportHistoryEntry WHERE reportHistoryID = ?";
            }
        };
    }

    /**
     * Writes the whole list in one transaction, so if any row fails, none of them are kept.
     */
    @Override
    public void insert(final List<ReportHistoryEntry> reportHistoryEntries) {
        // Throws if called from inside a suspending (coroutine) transaction, where this blocking
        // call is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfReportHistoryEntry.insert(reportHistoryEntries);
            // The transaction is marked successful only after every row has been written; if
            // insert throws, endTransaction in the finally block rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every entry with the given reportHistoryID; if none match, nothing is deleted and no
     * error is raised.
     */
    @Override
    public void deleteForReportHistory(final long reportHistoryID) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement; release in the finally block hands it back even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForReportHistory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, reportHistoryID);
        // A transaction around a single DELETE keeps it atomic and lets the database see the table
        // change when the transaction ends.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteForReportHistory.release(_stmt);
        }
    }

    /**
     * Returns a new list that is empty when nothing matches; row order is whatever SQLite
     * produces, because the query has no ORDER BY.
     */
    @Override
    public List<ReportHistoryEntry> getReportHistoryEntriesForReportHistory(final long reportHistoryID) {
        final String _sql = "SELECT * FROM ReportHistoryEntry WHERE reportHistoryID = ?";
        // Takes a pooled query object sized for one argument, and the finally block releases it
        // back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, reportHistoryID);
        __db.assertNotSuspendingTransaction();
        // Passing false reads the cursor directly instead of copying it into memory first, and
        // null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up by name once, before the loop, so the mapping does
            // not depend on the table's physical column order; a missing column throws at this
            // point.
            final int _cursorIndexOfReportHistoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "reportHistoryID");
            final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
            final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
            final int _cursorIndexOfJobOrderName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderName");
            final int _cursorIndexOfJobOrderDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderDescriptiveID");
            final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
            final int _cursorIndexOfDefaultWorkPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkPayTypeID");
            final int _cursorIndexOfMultiReportEntryID = CursorUtil.getColumnIndexOrThrow(_cursor, "multiReportEntryID");
            final int _cursorIndexOfMultiReportEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "multiReportEntryType");
            final int _cursorIndexOfTimeLogTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLogTimeType");
            final int _cursorIndexOfStartTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeString");
            final int _cursorIndexOfEndTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeString");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDuration");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeID");
            final int _cursorIndexOfPayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeName");
            final int _cursorIndexOfPayTypeTimeBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeTimeBankID");
            final int _cursorIndexOfAdditionalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCode");
            final int _cursorIndexOfAdditionalCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodeName");
            final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
            final int _cursorIndexOfOutlayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeID");
            final int _cursorIndexOfOutlayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeName");
            final int _cursorIndexOfOutlayTypeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeUnit");
            final int _cursorIndexOfOutlayTypeIncludeAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayTypeIncludeAddresses");
            final int _cursorIndexOfDrivingDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingDistance");
            final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
            final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "toAddress");
            final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
            final int _cursorIndexOfArticleName = CursorUtil.getColumnIndexOrThrow(_cursor, "articleName");
            final int _cursorIndexOfArticleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUnit");
            final int _cursorIndexOfArticleUnitPriceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUnitPriceEnabled");
            final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized to the cursor's row count, so it never has to grow while rows are
            // added.
            final List<ReportHistoryEntry> _result = new ArrayList<ReportHistoryEntry>(_cursor.getCount());
            // Each row becomes a fresh entity, so the caller's list shares no objects with earlier
            // calls.
            while (_cursor.moveToNext()) {
                final ReportHistoryEntry _item;
                _item = new ReportHistoryEntry();
                final long _tmpReportHistoryID;
                _tmpReportHistoryID = _cursor.getLong(_cursorIndexOfReportHistoryID);
                _item.setReportHistoryID(_tmpReportHistoryID);
                final long _tmpProjectID;
                _tmpProjectID = _cursor.getLong(_cursorIndexOfProjectID);
                _item.setProjectID(_tmpProjectID);
                final long _tmpJobOrderID;
                _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
                _item.setJobOrderID(_tmpJobOrderID);
                final String _tmpJobOrderName;
                // Text columns are read back as Strings, so a name stored as NULL by the insert
                // comes back as null.
                _tmpJobOrderName = _cursor.getString(_cursorIndexOfJobOrderName);
                _item.setJobOrderName(_tmpJobOrderName);
                final String _tmpJobOrderDescriptiveID;
                _tmpJobOrderDescriptiveID = _cursor.getString(_cursorIndexOfJobOrderDescriptiveID);
                _item.setJobOrderDescriptiveID(_tmpJobOrderDescriptiveID);
                final boolean _tmpAdditionalCodesAvailable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable);
                // Any non-zero stored value reads as true; for example, 1 gives true and 0 gives
                // false, matching how bind wrote the flag.
                _tmpAdditionalCodesAvailable = _tmp != 0;
                _item.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
                final long _tmpDefaultWorkPayTypeID;
                _tmpDefaultWorkPayTypeID = _cursor.getLong(_cursorIndexOfDefaultWorkPayTypeID);
                _item.setDefaultWorkPayTypeID(_tmpDefaultWorkPayTypeID);
                final int _tmpMultiReportEntryID;
                // These three columns are read as int, not long, because the entity keeps them as
                // int values.
                _tmpMultiReportEntryID = _cursor.getInt(_cursorIndexOfMultiReportEntryID);
                _item.setMultiReportEntryID(_tmpMultiReportEntryID);
                final int _tmpMultiReportEntryType;
                _tmpMultiReportEntryType = _cursor.getInt(_cursorIndexOfMultiReportEntryType);
                _item.setMultiReportEntryType(_tmpMultiReportEntryType);
                final int _tmpTimeLogTimeType;
                _tmpTimeLogTimeType = _cursor.getInt(_cursorIndexOfTimeLogTimeType);
                _item.setTimeLogTimeType(_tmpTimeLogTimeType);
                final String _tmpStartTimeString;
                _tmpStartTimeString = _cursor.getString(_cursorIndexOfStartTimeString);
                _item.setStartTimeString(_tmpStartTimeString);
                final String _tmpEndTimeString;
                _tmpEndTimeString = _cursor.getString(_cursorIndexOfEndTimeString);
                _item.setEndTimeString(_tmpEndTimeString);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final long _tmpBreakDuration;
                _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
                _item.setBreakDuration(_tmpBreakDuration);
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                _item.setComment(_tmpComment);
                final long _tmpPayTypeID;
                _tmpPayTypeID = _cursor.getLong(_cursorIndexOfPayTypeID);
                _item.setPayTypeID(_tmpPayTypeID);
                final String _tmpPayTypeName;
                _tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
                _item.setPayTypeName(_tmpPayTypeName);
                final long _tmpPayTypeTimeBankID;
                _tmpPayTypeTimeBankID = _cursor.getLong(_cursorIndexOfPayTypeTimeBankID);
                _item.setPayTypeTimeBankID(_tmpPayTypeTimeBankID);
                final String _tmpAdditionalCode;
                _tmpAdditionalCode = _cursor.getString(_cursorIndexOfAdditionalCode);
                _item.setAdditionalCode(_tmpAdditionalCode);
                final String _tmpAdditionalCodeName;
                _tmpAdditionalCodeName = _cursor.getString(_cursorIndexOfAdditionalCodeName);
                _item.setAdditionalCodeName(_tmpAdditionalCodeName);
                final long _tmpOrganizationID;
                _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
                _item.setOrganizationID(_tmpOrganizationID);
                final long _tmpOutlayTypeID;
                _tmpOutlayTypeID = _cursor.getLong(_cursorIndexOfOutlayTypeID);
                _item.setOutlayTypeID(_tmpOutlayTypeID);
                final String _tmpOutlayTypeName;
                _tmpOutlayTypeName = _cursor.getString(_cursorIndexOfOutlayTypeName);
                _item.setOutlayTypeName(_tmpOutlayTypeName);
                final String _tmpOutlayTypeUnit;
                _tmpOutlayTypeUnit = _cursor.getString(_cursorIndexOfOutlayTypeUnit);
                _item.setOutlayTypeUnit(_tmpOutlayTypeUnit);
                final boolean _tmpOutlayTypeIncludeAddresses;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfOutlayTypeIncludeAddresses);
                _tmpOutlayTypeIncludeAddresses = _tmp_1 != 0;
                _item.setOutlayTypeIncludeAddresses(_tmpOutlayTypeIncludeAddresses);
                final double _tmpDrivingDistance;
                // Distance and unit price are read as doubles, matching bindDouble on the write
                // side.
                _tmpDrivingDistance = _cursor.getDouble(_cursorIndexOfDrivingDistance);
                _item.setDrivingDistance(_tmpDrivingDistance);
                final String _tmpFromAddress;
                _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
                _item.setFromAddress(_tmpFromAddress);
                final String _tmpToAddress;
                _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
                _item.setToAddress(_tmpToAddress);
                final long _tmpArticleID;
                _tmpArticleID = _cursor.getLong(_cursorIndexOfArticleID);
                _item.setArticleID(_tmpArticleID);
                final String _tmpArticleName;
                _tmpArticleName = _cursor.getString(_cursorIndexOfArticleName);
                _item.setArticleName(_tmpArticleName);
                final String _tmpArticleUnit;
                _tmpArticleUnit = _cursor.getString(_cursorIndexOfArticleUnit);
                _item.setArticleUnit(_tmpArticleUnit);
                final boolean _tmpArticleUnitPriceEnabled;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArticleUnitPriceEnabled);
                _tmpArticleUnitPriceEnabled = _tmp_2 != 0;
                _item.setArticleUnitPriceEnabled(_tmpArticleUnitPriceEnabled);
                final double _tmpUnitPrice;
                _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
                _item.setUnitPrice(_tmpUnitPrice);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                // id is read back as stored, so a row that was inserted with id 0 returns with
                // whatever value the database put in that column.
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
