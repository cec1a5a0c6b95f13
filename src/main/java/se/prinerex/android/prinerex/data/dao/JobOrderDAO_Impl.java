/*
 * Stores JobOrder objects in the SQLite table `JobOrder` through Room and reads them back. Each
 * save writes all 34 columns, with text fields bound as NULL when empty and boolean flags stored
 * as 1 or 0. Each read maps every column back onto a new JobOrder through its setters. Writes run
 * inside a transaction on the shared RoomDatabase. Reads borrow a pooled query and a cursor and
 * give both back in a finally block. Several list queries differ only in their ORDER BY, and all
 * of them filter on `active = 1`.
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

import se.prinerex.android.prinerex.data.model.JobOrder;

/**
 * Implements JobOrderDAO by hand-binding every JobOrder field to a SQL parameter by position. The
 * column lists in the INSERT and UPDATE strings must stay in step with the bind indexes below
 * them. If a column is added to one side but not the other, values shift into the wrong columns
 * with no error, as long as the types still fit.
 */
@SuppressWarnings("unchecked")
public final class JobOrderDAO_Impl implements JobOrderDAO {
    /**
     * The database that every method in this class runs through. Writes use it to begin, mark and
     * end transactions. Reads use it to run queries and get cursors. It is never replaced after
     * construction.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE statement and its binder. It is built once in the constructor
     * and used by both insert overloads, so the single and list paths always write the same column
     * layout.
     */
    private final EntityInsertionAdapter<JobOrder> __insertionAdapterOfJobOrder;

    /**
     * Holds the UPDATE OR ABORT statement and its binder. It is used only by update(), which
     * targets the row whose id matches the object's id.
     */
    private final EntityDeletionOrUpdateAdapter<JobOrder> __updateAdapterOfJobOrder;

    /**
     * Holds the compiled delete-everything statement. It is shared across calls, so deleteAll()
     * must acquire it and then release it again, even when execution fails.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only wires up the three statement holders; no SQL runs here. Each holder asks for its query
     * text through createQuery when a statement is first needed, so building this object costs
     * nothing against the database.
     */
    public JobOrderDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfJobOrder = new EntityInsertionAdapter<JobOrder>(__db) {
            @Override
            public String createQuery() {
                // Placeholder k is filled by bind(stmt, k), so the 34 question marks map one to
                // one, in this order, onto the columns listed. OR REPLACE makes insert act as an
                // upsert. If a row already holds the same key, SQLite deletes it and writes the
                // new one. For example, inserting id 7 twice leaves one row with the second
                // object's values.
                return "INSERT OR REPLACE INTO `JobOrder` (`name`,`description`,`descriptiveID`,`localDescriptiveID`,`priority`,`type`,`projectStatusID`,`projectStatusName`,`statusColor`,`internalCommentCount`,`parentID`,`completed`,`active`,`mixedMomentsAvailable`,`punchListAvailable`,`completedPunchList`,`documentationTemplatesAvailable`,`defaultWorkPayTypeID`,`additionalCodesAvailable`,`startTimestamp`,`endTimestamp`,`startDayTimestamp`,`endDayTimestamp`,`projectID`,`projectName`,`customerName`,`contactPersonID`,`locationID`,`locationAddress`,`locationLatitude`,`locationLongitude`,`momentCount`,`completedMomentCount`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JobOrder value) {
                // Nullable text pattern: a null name becomes SQL NULL rather than an empty string,
                // so the read side's getString gives back null, not "". The same pattern repeats
                // for description, the descriptive ids, status name, project name, customer name
                // and address.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDescription());
                }
                if (value.getDescriptiveID() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescriptiveID());
                }
                if (value.getLocalDescriptiveID() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLocalDescriptiveID());
                }
                // Whole-number fields are all bound with bindLong. Smaller integer getters widen
                // without loss. The read side narrows priority, type, status color, comment count
                // and moment counts back with getInt.
                stmt.bindLong(5, value.getPriority());
                stmt.bindLong(6, value.getType());
                stmt.bindLong(7, value.getProjectStatusID());
                if (value.getProjectStatusName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProjectStatusName());
                }
                stmt.bindLong(9, value.getStatusColor());
                stmt.bindLong(10, value.getInternalCommentCount());
                stmt.bindLong(11, value.getParentID());
                // Each boolean is stored as exactly 1 for true and 0 for false. The active flag
                // relies on this, because every list query filters with `active = 1`. A row saved
                // with active false is stored as 0 and drops out of those lists.
                final int _tmp;
                _tmp = value.isCompleted() ? 1 : 0;
                stmt.bindLong(12, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.hasMixedMomentsAvailable() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isPunchListAvailable() ? 1 : 0;
                stmt.bindLong(15, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.hasCompletedPunchList() ? 1 : 0;
                stmt.bindLong(16, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isDocumentationTemplatesAvailable() ? 1 : 0;
                stmt.bindLong(17, _tmp_5);
                stmt.bindLong(18, value.getDefaultWorkPayTypeID());
                final int _tmp_6;
                _tmp_6 = value.isAdditionalCodesAvailable() ? 1 : 0;
                stmt.bindLong(19, _tmp_6);
                stmt.bindLong(20, value.getStartTimestamp());
                stmt.bindLong(21, value.getEndTimestamp());
                stmt.bindLong(22, value.getStartDayTimestamp());
                stmt.bindLong(23, value.getEndDayTimestamp());
                stmt.bindLong(24, value.getProjectID());
                if (value.getProjectName() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getProjectName());
                }
                if (value.getCustomerName() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getCustomerName());
                }
                stmt.bindLong(27, value.getContactPersonID());
                stmt.bindLong(28, value.getLocationID());
                if (value.getLocationAddress() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getLocationAddress());
                }
                // Coordinates are bound as doubles and read back with getDouble. The values pass
                // through with no rounding or scaling in this class.
                stmt.bindDouble(30, value.getLocationLatitude());
                stmt.bindDouble(31, value.getLocationLongitude());
                stmt.bindLong(32, value.getMomentCount());
                stmt.bindLong(33, value.getCompletedMomentCount());
                // The id is bound last, at position 34, to match `id` being the final column in
                // the INSERT list. Moving it means editing both the SQL string and this index.
                stmt.bindLong(34, value.getId());
            }
        };
        // Builds the update statement and its binder. It is used only by update(), which rewrites
        // every column of the row whose id matches.
        this.__updateAdapterOfJobOrder = new EntityDeletionOrUpdateAdapter<JobOrder>(__db) {
            @Override
            public String createQuery() {
                // Sets all 34 columns, the id included, on the row matched by the trailing `WHERE
                // id = ?`. OR ABORT means a constraint violation cancels this statement's changes
                // and raises an error. If no row has that id, nothing is changed and nothing is
                // inserted, unlike insert().
                return "UPDATE OR ABORT `JobOrder` SET `name` = ?,`description` = ?,`descriptiveID` = ?,`localDescriptiveID` = ?,`priority` = ?,`type` = ?,`projectStatusID` = ?,`projectStatusName` = ?,`statusColor` = ?,`internalCommentCount` = ?,`parentID` = ?,`completed` = ?,`active` = ?,`mixedMomentsAvailable` = ?,`punchListAvailable` = ?,`completedPunchList` = ?,`documentationTemplatesAvailable` = ?,`defaultWorkPayTypeID` = ?,`additionalCodesAvailable` = ?,`startTimestamp` = ?,`endTimestamp` = ?,`startDayTimestamp` = ?,`endDayTimestamp` = ?,`projectID` = ?,`projectName` = ?,`customerName` = ?,`contactPersonID` = ?,`locationID` = ?,`locationAddress` = ?,`locationLatitude` = ?,`locationLongitude` = ?,`momentCount` = ?,`completedMomentCount` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JobOrder value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDescription());
                }
                if (value.getDescriptiveID() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescriptiveID());
                }
                if (value.getLocalDescriptiveID() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLocalDescriptiveID());
                }
                stmt.bindLong(5, value.getPriority());
                stmt.bindLong(6, value.getType());
                stmt.bindLong(7, value.getProjectStatusID());
                if (value.getProjectStatusName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProjectStatusName());
                }
                stmt.bindLong(9, value.getStatusColor());
                stmt.bindLong(10, value.getInternalCommentCount());
                stmt.bindLong(11, value.getParentID());
                final int _tmp;
                _tmp = value.isCompleted() ? 1 : 0;
                stmt.bindLong(12, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.hasMixedMomentsAvailable() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isPunchListAvailable() ? 1 : 0;
                stmt.bindLong(15, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.hasCompletedPunchList() ? 1 : 0;
                stmt.bindLong(16, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isDocumentationTemplatesAvailable() ? 1 : 0;
                stmt.bindLong(17, _tmp_5);
                stmt.bindLong(18, value.getDefaultWorkPayTypeID());
                final int _tmp_6;
                _tmp_6 = value.isAdditionalCodesAvailable() ? 1 : 0;
                stmt.bindLong(19, _tmp_6);
                stmt.bindLong(20, value.getStartTimestamp());
                stmt.bindLong(21, value.getEndTimestamp());
                stmt.bindLong(22, value.getStartDayTimestamp());
                stmt.bindLong(23, value.getEndDayTimestamp());
                stmt.bindLong(24, value.getProjectID());
                if (value.getProjectName() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getProjectName());
                }
                if (value.getCustomerName() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getCustomerName());
                }
                stmt.bindLong(27, value.getContactPersonID());
                stmt.bindLong(28, value.getLocationID());
                if (value.getLocationAddress() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getLocationAddress());
                }
                stmt.bindDouble(30, value.getLocationLatitude());
                stmt.bindDouble(31, value.getLocationLongitude());
                stmt.bindLong(32, value.getMomentCount());
                stmt.bindLong(33, value.getCompletedMomentCount());
                // The id fills two slots. Slot 34 sets the id column to its own value, and slot 35
                // picks the row. Because both come from the same getter, the row keeps its id, and
                // an object whose id was changed updates the row with the new id, if there is one.
                stmt.bindLong(34, value.getId());
                stmt.bindLong(35, value.getId());
            }
        };
        // Builds the delete-all statement, which deleteAll() borrows and returns.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This DELETE has no WHERE clause, so it removes inactive rows as well as active
                // ones, leaving the table empty.
                final String query = "DELETE FROM JobOrder";
                return query;
            }
        };
    }

    @Override
    public void insert(final JobOrder jobOrders) {
        // Room throws here if the call is made from inside a coroutine-based transaction without
        // its dispatcher. This catches blocking calls made from the wrong context before any work
        // starts.
        __db.assertNotSuspendingTransaction();
        // Standard Room transaction order: begin, do the work, mark it successful, and always end
        // it in finally. If the insert throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfJobOrder.insert(jobOrders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<JobOrder> jobOrders) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfJobOrder.insert(jobOrders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final JobOrder jobOrder) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfJobOrder.handle(jobOrder);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and given back after endTransaction
        // in finally. This way it is returned to its holder even if the delete throws, and later
        // calls do not find it still in use.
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
    public JobOrder getJobOrder(final long id) {
        final String _sql = "SELECT * FROM JobOrder WHERE id = ?";
        // Borrows a pooled query object sized for one argument, so repeated lookups reuse memory.
        // It must be released, which happens in the finally block after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // SQLite parameter indexes start at 1, so the id fills the single `?` in the WHERE clause.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // The false flag asks for the live cursor rather than a copied one, and null means no
        // cancellation signal. The cursor therefore holds database resources until the finally
        // block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before reading rows, rather than
            // assumed from `SELECT *` order. If any of these names is missing from the table, this
            // throws before any object is built, which surfaces schema mismatches early.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptiveID");
            final int _cursorIndexOfLocalDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "localDescriptiveID");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfProjectStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusID");
            final int _cursorIndexOfProjectStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusName");
            final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
            final int _cursorIndexOfInternalCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "internalCommentCount");
            final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfMixedMomentsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "mixedMomentsAvailable");
            final int _cursorIndexOfPunchListAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "punchListAvailable");
            final int _cursorIndexOfCompletedPunchList = CursorUtil.getColumnIndexOrThrow(_cursor, "completedPunchList");
            final int _cursorIndexOfDocumentationTemplatesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "documentationTemplatesAvailable");
            final int _cursorIndexOfDefaultWorkPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkPayTypeID");
            final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
            final int _cursorIndexOfStartDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDayTimestamp");
            final int _cursorIndexOfEndDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayTimestamp");
            final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
            final int _cursorIndexOfContactPersonID = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonID");
            final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
            final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
            final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
            final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
            final int _cursorIndexOfMomentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "momentCount");
            final int _cursorIndexOfCompletedMomentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "completedMomentCount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final JobOrder _result;
            // Only the first row is read. When the id matches nothing, moveToFirst returns false
            // and the method falls through to return null, so callers must null-check the result.
            if(_cursor.moveToFirst()) {
                _result = new JobOrder();
                // getString returns null for a NULL column, which mirrors the bindNull path on the
                // write side. The numeric getters used below return 0 for NULL, so a missing
                // number reads back as zero.
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _result.setDescriptiveID(_cursor.getString(_cursorIndexOfDescriptiveID));
                _result.setLocalDescriptiveID(_cursor.getString(_cursorIndexOfLocalDescriptiveID));
                _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setProjectStatusID(_cursor.getLong(_cursorIndexOfProjectStatusID));
                _result.setProjectStatusName(_cursor.getString(_cursorIndexOfProjectStatusName));
                _result.setStatusColor(_cursor.getInt(_cursorIndexOfStatusColor));
                _result.setInternalCommentCount(_cursor.getInt(_cursorIndexOfInternalCommentCount));
                _result.setParentID(_cursor.getLong(_cursorIndexOfParentID));
                final boolean _tmpCompleted;
                // Stored flags are turned back into booleans by testing for non-zero. This class
                // only ever writes 0 or 1, but a value such as 2 written by other code would still
                // read as true here. In contrast, `active = 1` in the queries would not match it.
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted) != 0;
                _result.setCompleted(_tmpCompleted);
                final boolean _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
                _result.setActive(_tmpActive);
                final boolean _tmpMixedMomentsAvailable;
                _tmpMixedMomentsAvailable = _cursor.getInt(_cursorIndexOfMixedMomentsAvailable) != 0;
                _result.setMixedMomentsAvailable(_tmpMixedMomentsAvailable);
                final boolean _tmpPunchListAvailable;
                _tmpPunchListAvailable = _cursor.getInt(_cursorIndexOfPunchListAvailable) != 0;
                _result.setPunchListAvailable(_tmpPunchListAvailable);
                final boolean _tmpCompletedPunchList;
                _tmpCompletedPunchList = _cursor.getInt(_cursorIndexOfCompletedPunchList) != 0;
                _result.setCompletedPunchList(_tmpCompletedPunchList);
                final boolean _tmpDocumentationTemplatesAvailable;
                _tmpDocumentationTemplatesAvailable = _cursor.getInt(_cursorIndexOfDocumentationTemplatesAvailable) != 0;
                _result.setDocumentationTemplatesAvailable(_tmpDocumentationTemplatesAvailable);
                _result.setDefaultWorkPayTypeID(_cursor.getLong(_cursorIndexOfDefaultWorkPayTypeID));
                final boolean _tmpAdditionalCodesAvailable;
                _tmpAdditionalCodesAvailable = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable) != 0;
                _result.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
                _result.setStartTimestamp(_cursor.getLong(_cursorIndexOfStartTimestamp));
                _result.setEndTimestamp(_cursor.getLong(_cursorIndexOfEndTimestamp));
                _result.setStartDayTimestamp(_cursor.getLong(_cursorIndexOfStartDayTimestamp));
                _result.setEndDayTimestamp(_cursor.getLong(_cursorIndexOfEndDayTimestamp));
                _result.setProjectID(_cursor.getLong(_cursorIndexOfProjectID));
                _result.setProjectName(_cursor.getString(_cursorIndexOfProjectName));
                _result.setCustomerName(_cursor.getString(_cursorIndexOfCustomerName));
                _result.setContactPersonID(_cursor.getLong(_cursorIndexOfContactPersonID));
                _result.setLocationID(_cursor.getLong(_cursorIndexOfLocationID));
                _result.setLocationAddress(_cursor.getString(_cursorIndexOfLocationAddress));
                _result.setLocationLatitude(_cursor.getDouble(_cursorIndexOfLocationLatitude));
                _result.setLocationLongitude(_cursor.getDouble(_cursorIndexOfLocationLongitude));
                _result.setMomentCount(_cursor.getInt(_cursorIndexOfMomentCount));
                _result.setCompletedMomentCount(_cursor.getInt(_cursorIndexOfCompletedMomentCount));
                // The id is set last, like every other field, through its setter. The returned
                // object therefore carries the same key that update() uses in its WHERE clause.
                _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool. Both steps run
            // even if a column lookup above threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean hasActiveJobOrder(final long id) {
        // EXISTS always yields exactly one row holding 0 or 1. For example, id 42 stored with
        // active 0 gives 0, which maps to false, and an id that is not in the table also gives 0.
        final String _sql = "SELECT EXISTS (SELECT * FROM JobOrder WHERE id = ? AND active = 1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final boolean _result;
            // Column 0 is the EXISTS result. The false branch covers an empty cursor, which this
            // query should not produce but which is handled without throwing.
            if(_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<JobOrder> getActiveJobOrders() {
        final String _sql = "SELECT * FROM JobOrder WHERE active = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptiveID");
            final int _cursorIndexOfLocalDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "localDescriptiveID");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfProjectStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusID");
            final int _cursorIndexOfProjectStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusName");
            final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
            final int _cursorIndexOfInternalCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "internalCommentCount");
            final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfMixedMomentsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "mixedMomentsAvailable");
            final int _cursorIndexOfPunchListAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "punchListAvailable");
            final int _cursorIndexOfCompletedPunchList = CursorUtil.getColumnIndexOrThrow(_cursor, "completedPunchList");
            final int _cursorIndexOfDocumentationTemplatesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "documentationTemplatesAvailable");
            final int _cursorIndexOfDefaultWorkPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkPayTypeID");
            final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
            final int _cursorIndexOfStartDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDayTimestamp");
            final int _cursorIndexOfEndDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayTimestamp");
            final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
            final int _cursorIndexOfContactPersonID = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonID");
            final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
            final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
            final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
            final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
            final int _cursorIndexOfMomentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "momentCount");
            final int _cursorIndexOfCompletedMomentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "completedMomentCount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized to the cursor's row count up front, so adding items never triggers
            // a resize. With zero matching rows the loop body never runs and an empty list is
            // returned.
            final List<JobOrder> _result = new ArrayList<JobOrder>(_cursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext both advances and tests.
            // Each pass builds a new JobOrder, and no object is reused between rows.
            while(_cursor.moveToNext()) {
                final JobOrder _item;
                _item = new JobOrder();
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setDescriptiveID(_cursor.getString(_cursorIndexOfDescriptiveID));
                _item.setLocalDescriptiveID(_cursor.getString(_cursorIndexOfLocalDescriptiveID));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setProjectStatusID(_cursor.getLong(_cursorIndexOfProjectStatusID));
                _item.setProjectStatusName(_cursor.getString(_cursorIndexOfProjectStatusName));
                _item.setStatusColor(_cursor.getInt(_cursorIndexOfStatusColor));
                _item.setInternalCommentCount(_cursor.getInt(_cursorIndexOfInternalCommentCount));
                _item.setParentID(_cursor.getLong(_cursorIndexOfParentID));
                final boolean _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted) != 0;
                _item.setCompleted(_tmpCompleted);
                final boolean _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
                _item.setActive(_tmpActive);
                final boolean _tmpMixedMomentsAvailable;
                _tmpMixedMomentsAvailable = _cursor.getInt(_cursorIndexOfMixedMomentsAvailable) != 0;
                _item.setMixedMomentsAvailable(_tmpMixedMomentsAvailable);
                final boolean _tmpPunchListAvailable;
                _tmpPunchListAvailable = _cursor.getInt(_cursorIndexOfPunchListAvailable) != 0;
                _item.setPunchListAvailable(_tmpPunchListAvailable);
                final boolean _tmpCompletedPunchList;
                _tmpCompletedPunchList = _cursor.getInt(_cursorIndexOfCompletedPunchList) != 0;
                _item.setCompletedPunchList(_tmpCompletedPunchList);
                final boolean _tmpDocumentationTemplatesAvailable;
                _tmpDocumentationTemplatesAvailable = _cursor.getInt(_cursorIndexOfDocumentationTemplatesAvailable) != 0;
                _item.setDocumentationTemplatesAvailable(_tmpDocumentationTemplatesAvailable);
                _item.setDefaultWorkPayTypeID(_cursor.getLong(_cursorIndexOfDefaultWorkPayTypeID));
                final boolean _tmpAdditionalCodesAvailable;
                _tmpAdditionalCodesAvailable = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable) != 0;
                _item.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
                _item.setStartTimestamp(_cursor.getLong(_cursorIndexOfStartTimestamp));
                _item.setEndTimestamp(_cursor.getLong(_cursorIndexOfEndTimestamp));
                _item.setStartDayTimestamp(_cursor.getLong(_cursorIndexOfStartDayTimestamp));
                _item.setEndDayTimestamp(_cursor.getLong(_cursorIndexOfEndDayTimestamp));
                _item.setProjectID(_cursor.getLong(_cursorIndexOfProjectID));
                _item.setProjectName(_cursor.getString(_cursorIndexOfProjectName));
                _item.setCustomerName(_cursor.getString(_cursorIndexOfCustomerName));
                _item.setContactPersonID(_cursor.getLong(_cursorIndexOfContactPersonID));
                _item.setLocationID(_cursor.getLong(_cursorIndexOfLocationID));
                _item.setLocationAddress(_cursor.getString(_cursorIndexOfLocationAddress));
                _item.setLocationLatitude(_cursor.getDouble(_cursorIndexOfLocationLatitude));
                _item.setLocationLongitude(_cursor.getDouble(_cursorIndexOfLocationLongitude));
                _item.setMomentCount(_cursor.getInt(_cursorIndexOfMomentCount));
                _item.setCompletedMomentCount(_cursor.getInt(_cursorIndexOfCompletedMomentCount));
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
    public List<JobOrder> getActiveJobOrdersSortedByProjectNumber() {
        final String _sql = "SELECT * FROM JobOrder WHERE active = 1 ORDER BY descriptiveID ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptiveID");
            final int _cursorIndexOfLocalDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "localDescriptiveID");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfProjectStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusID");
            final int _cursorIndexOfProjectStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusName");
            final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
            final int _cursorIndexOfInternalCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "internalCommentCount");
            final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfMixedMomentsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "mixedMomentsAvailable");
            final int _cursorIndexOfPunchListAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "punchListAvailable");
            final int _cursorIndexOfCompletedPunchList = CursorUtil.getColumnIndexOrThrow(_cursor, "completedPunchList");
            final int _cursorIndexOfDocumentationTemplatesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "documentationTemplatesAvailable");
            final int _cursorIndexOfDefaultWorkPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkPayTypeID");
            final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
            final int _cursorIndexOfStartDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDayTimestamp");
            final int _cursorIndexOfEndDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayTimestamp");
            final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
            final int _cursorIndexOfContactPersonID = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonID");
            final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
            final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
            final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
            final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
            final int _cursorIndexOfMomentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "momentCount");
            final int _cursorIndexOfCompletedMomentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "completedMomentCount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // An empty table or no active rows gives an empty list, not null, just as in the
            // unsorted query.
            final List<JobOrder> _result = new ArrayList<JobOrder>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final JobOrder _item;
                _item = new JobOrder();
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setDescriptiveID(_cursor.getString(_cursorIndexOfDescriptiveID));
                _item.setLocalDescriptiveID(_cursor.getString(_cursorIndexOfLocalDescriptiveID));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setProjectStatusID(_cursor.getLong(_cursorIndexOfProjectStatusID));
                _item.setProjectStatusName(_cursor.getString(_cursorIndexOfProjectStatusName));
                _item.setStatusColor(_cursor.getInt(_cursorIndexOfStatusColor));
                _item.setInternalCommentCount(_cursor.getInt(_cursorIndexOfInternalCommentCount));
                _item.setParentID(_cursor.getLong(_cursorIndexOfParentID));
                final boolean _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted) != 0;
                _item.setCompleted(_tmpCompleted);
                final boolean _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
                _item.setActive(_tmpActive);
                final boolean _tmpMixedMomentsAvailable;
                _tmpMixedMomentsAvailable = _cursor.getInt(_cursorIndexOfMixedMomentsAvailable) != 0;
                _item.setMixedMomentsAvailable(_tmpMixedMomentsAvailable);
                final boolean _tmpPunchListAvailable;
                _tmpPunchListAvailable = _cursor.getInt(_cursorIndexOfPunchListAvailable) != 0;
                _item.setPunchListAvailable(_tmpPunchListAvailable);
                final boolean _tmpCompletedPunchList;
                _tmpCompletedPunchList = _cursor.getInt(_cursorIndexOfCompletedPunchList) != 0;
                _item.setCompletedPunchList(_tmpCompletedPunchList);
                final boolean _tmpDocumentationTemplatesAvailable;
                _tmpDocumentationTemplatesAvailable = _cursor.getInt(_cursorIndexOfDocumentationTemplatesAvailable) != 0;
                _item.setDocumentationTemplatesAvailable(_tmpDocumentationTemplatesAvailable);
                _item.setDefaultWorkPayTypeID(_cursor.getLong(_cursorIndexOfDefaultWorkPayTypeID));
                final boolean _tmpAdditionalCodesAvailable;
                _tmpAdditionalCodesAvailable = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable) != 0;
                _item.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
                _item.setStartTimestamp(_cursor.getLong(_cursorIndexOfStartTimestamp));
                _item.setEndTimestamp(_cursor.getLong(_cursorIndexOfEndTimestamp));
                _item.setStartDayTimestamp(_cursor.getLong(_cursorIndexOfStartDayTimestamp));
                _item.setEndDayTimestamp(_cursor.getLong(_cursorIndexOfEndDayTimestamp));
                _item.setProjectID(_cursor.getLong(_cursorIndexOfProjectID));
                _item.setProjectName(_cursor.getString(_cursorIndexOfProjectName));
                _item.setCustomerName(_cursor.getString(_cursorIndexOfCustomerName));
                _item.setContactPersonID(_cursor.getLong(_cursorIndexOfContactPersonID));
                _item.setLocationID(_cursor.getLong(_cursorIndexOfLocationID));
                _item.setLocationAddress(_cursor.getString(_cursorIndexOfLocationAddress));
                _item.setLocationLatitude(_cursor.getDouble(_cursorIndexOfLocationLatitude));
                _item.setLocationLongitude(_cursor.getDouble(_cursorIndexOfLocationLongitude));
                _item.setMomentCount(_cursor.getInt(_cursorIndexOfMomentCount));
                _item.setCompletedMomentCount(_cursor.getInt(_cursorIndexOfCompletedMomentCount));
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
    public List<JobOrder> getActiveJobOrdersSortedByName() {
        final String _sql = "SELECT * FROM JobOrder WHERE active = 1 ORDER BY name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptiveID");
            final int _cursorIndexOfLocalDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "localDescriptiveID");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfProjectStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusID");
            final int _cursorIndexOfProjectStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusName");
            final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
            final int _cursorIndexOfInternalCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "internalCommentCount");
            final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfMixedMomentsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "mixedMomentsAvailable");
            final int _cursorIndexOfPunchListAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "punchListAvailable");
            final int _cursorIndexOfCompletedPunchList = CursorUtil.getColumnIndexOrThrow(_cursor, "completedPunchList");
            final int _cursorIndexOfDocumentationTemplatesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "documentationTemplatesAvailable");
            final int _cursorIndexOfDefaultWorkPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkPayTypeID");
            final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
            final int _cursorIndexOfStartDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDayTimestamp");
            final int _cursorIndexOfEndDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayTimestamp");
            final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
            final int _cursorIndexOfContactPersonID = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonID");
            final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
            final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
            final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
            final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
            final int _cursorIndexOfMomentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "momentCount");
            final int _cursorIndexOfCompletedMomentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "completedMomentCount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The row count from the sorted cursor sizes the list, and rows are appended in cursor
            // order, so the list keeps the ORDER BY name order.
            final List<JobOrder> _result = new ArrayList<JobOrder>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final JobOrder _item;
                _item = new JobOrder();
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setDescriptiveID(_cursor.getString(_cursorIndexOfDescriptiveID));
                _item.setLocalDescriptiveID(_cursor.getString(_cursorIndexOfLocalDescriptiveID));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setProjectStatusID(_cursor.getLong(_cursorIndexOfProjectStatusID));
                _item.setProjectStatusName(_cursor.getString(_cursorIndexOfProjectStatusName));
                _item.setStatusColor(_cursor.getInt(_cursorIndexOfStatusColor));
                _item.setInternalCommentCount(_cursor.getInt(_cursorIndexOfInternalCommentCount));
                _item.setParentID(_cursor.getLong(_cursorIndexOfParentID));
                final boolean _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted) != 0;
                _item.setCompleted(_tmpCompleted);
                final boolean _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
                _item.setActive(_tmpActive);
                final boolean _tmpMixedMomentsAvailable;
                _tmpMixedMomentsAvailable = _cursor.getInt(_cursorIndexOfMixedMomentsAvailable) != 0;
                _item.setMixedMomentsAvailable(_tmpMixedMomentsAvailable);
                final boolean _tmpPunchListAvailable;
                _tmpPunchListAvailable = _cursor.getInt(_cursorIndexOfPunchListAvailable) != 0;
                _item.setPunchListAvailable(_tmpPunchListAvailable);
                final boolean _tmpCompletedPunchList;
                _tmpCompletedPunchList = _cursor.getInt(_cursorIndexOfCompletedPunchList) != 0;
                _item.setCompletedPunchList(_tmpCompletedPunchList);
                final boolean _tmpDocumentationTemplatesAvailable;
                _tmpDocumentationTemplatesAvailable = _cursor.getInt(_cursorIndexOfDocumentationTemplatesAvailable) != 0;
                _item.setDocumentationTemplatesAvailable(_tmpDocumentationTemplatesAvailable);
                _item.setDefaultWorkPayTypeID(_cursor.getLong(_cursorIndexOfDefaultWorkPayTypeID));
                final boolean _tmpAdditionalCodesAvailable;
                _tmpAdditionalCodesAvailable = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable) != 0;
                _item.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
                _item.setStartTimestamp(_cursor.getLong(_cursorIndexOfStartTimestamp));
                _item.setEndTimestamp(_cursor.getLong(_cursorIndexOfEndTimestamp));
                _item.setStartDayTimestamp(_cursor.getLong(_cursorIndexOfStartDayTimestamp));
                _item.setEndDayTimestamp(_cursor.getLong(_cursorIndexOfEndDayTimestamp));
                _item.setProjectID(_cursor.getLong(_cursorIndexOfProjectID));
                _item.setProjectName(_cursor.getString(_cursorIndexOfProjectName));
                _item.setCustomerName(_cursor.getString(_cursorIndexOfCustomerName));
                _item.setContactPersonID(_cursor.getLong(_cursorIndexOfContactPersonID));
                _item.setLocationID(_cursor.getLong(_cursorIndexOfLocationID));
                _item.setLocationAddress(_cursor.getString(_cursorIndexOfLocationAddress));
                _item.setLocationLatitude(_cursor.getDouble(_cursorIndexOfLocationLatitude));
                _item.setLocationLongitude(_cursor.getDouble(_cursorIndexOfLocationLongitude));
                _item.setMomentCount(_cursor.getInt(_cursorIndexOfMomentCount));
                _item.setCompletedMomentCount(_cursor.getInt(_cursorIndexOfCompletedMomentCount));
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
    public List<JobOrder> getActiveJobOrdersSortedByNewestStartDate() {
        final String _sql = "SELECT * FROM JobOrder WHERE active = 1 ORDER BY startTimestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptiveID");
            final int _cursorIndexOfLocalDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "localDescriptiveID");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfProjectStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusID");
            final int _cursorIndexOfProjectStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusName");
            final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
            final int _cursorIndexOfInternalCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "internalCommentCount");
            final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfMixedMomentsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "mixedMomentsAvailable");
            final int _cursorIndexOfPunchListAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "punchListAvailable");
            final int _cursorIndexOfCompletedPunchList = CursorUtil.getColumnIndexOrThrow(_cursor, "completedPunchList");
            final int _cursorIndexOfDocumentationTemplatesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "documentationTemplatesAvailable");
            final int _cursorIndexOfDefaultWorkPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkPayTypeID");
            final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
            final int _cursorIndexOfStartDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDayTimestamp");
            final int _cursorIndexOfEndDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayTimestamp");
            final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
            final int _cursorIndexOfContactPersonID = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonID");
            final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
            final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
            final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
            final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
            final int _cursorIndexOfMomentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "momentCount");
            final int _cursorIndexOfCompletedMomentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "completedMomentCount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Items are appended in the cursor's descending order, so index 0 holds the newest
            // start.
            final List<JobOrder> _result = new ArrayList<JobOrder>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final JobOrder _item;
                _item = new JobOrder();
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setDescriptiveID(_cursor.getString(_cursorIndexOfDescriptiveID));
                _item.setLocalDescriptiveID(_cursor.getString(_cursorIndexOfLocalDescriptiveID));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setProjectStatusID(_cursor.getLong(_cursorIndexOfProjectStatusID));
                _item.setProjectStatusName(_cursor.getString(_cursorIndexOfProjectStatusName));
                _item.setStatusColor(_cursor.getInt(_cursorIndexOfStatusColor));
                _item.setInternalCommentCount(_cursor.getInt(_cursorIndexOfInternalCommentCount));
                _item.setParentID(_cursor.getLong(_cursorIndexOfParentID));
                final boolean _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted) != 0;
                _item.setCompleted(_tmpCompleted);
                final boolean _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
                _item.setActive(_tmpActive);
                final boolean _tmpMixedMomentsAvailable;
                _tmpMixedMomentsAvailable = _cursor.getInt(_cursorIndexOfMixedMomentsAvailable) != 0;
                _item.setMixedMomentsAvailable(_tmpMixedMomentsAvailable);
                final boolean _tmpPunchListAvailable;
                _tmpPunchListAvailable = _cursor.getInt(_cursorIndexOfPunchListAvailable) != 0;
                _item.setPunchListAvailable(_tmpPunchListAvailable);
                final boolean _tmpCompletedPunchList;
                _tmpCompletedPunchList = _cursor.getInt(_cursorIndexOfCompletedPunchList) != 0;
                _item.setCompletedPunchList(_tmpCompletedPunchList);
                final boolean _tmpDocumentationTemplatesAvailable;
                _tmpDocumentationTemplatesAvailable = _cursor.getInt(_cursorIndexOfDocumentationTemplatesAvailable) != 0;
                _item.setDocumentationTemplatesAvailable(_tmpDocumentationTemplatesAvailable);
                _item.setDefaultWorkPayTypeID(_cursor.getLong(_cursorIndexOfDefaultWorkPayTypeID));
                final boolean _tmpAdditionalCodesAvailable;
                _tmpAdditionalCodesAvailable = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable) != 0;
                _item.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
                _item.setStartTimestamp(_cursor.getLong(_cursorIndexOfStartTimestamp));
                _item.setEndTimestamp(_cursor.getLong(_cursorIndexOfEndTimestamp));
                _item.setStartDayTimestamp(_cursor.getLong(_cursorIndexOfStartDayTimestamp));
                _item.setEndDayTimestamp(_cursor.getLong(_cursorIndexOfEndDayTimestamp));
                _item.setProjectID(_cursor.getLong(_cursorIndexOfProjectID));
                _item.setProjectName(_cursor.getString(_cursorIndexOfProjectName));
                _item.setCustomerName(_cursor.getString(_cursorIndexOfCustomerName));
                _item.setContactPersonID(_cursor.getLong(_cursorIndexOfContactPersonID));
                _item.setLocationID(_cursor.getLong(_cursorIndexOfLocationID));
                _item.setLocationAddress(_cursor.getString(_cursorIndexOfLocationAddress));
                _item.setLocationLatitude(_cursor.getDouble(_cursorIndexOfLocationLatitude));
                _item.setLocationLongitude(_cursor.getDouble(_cursorIndexOfLocationLongitude));
                _item.setMomentCount(_cursor.getInt(_cursorIndexOfMomentCount));
                _item.setCompletedMomentCount(_cursor.getInt(_cursorIndexOfCompletedMomentCount));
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
    public List<JobOrder> getActiveJobOrdersSortedByOldestStartDate() {
        final String _sql = "SELECT * FROM JobOrder WHERE active = 1 ORDER BY startTimestamp ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptiveID");
            final int _cursorIndexOfLocalDescriptiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "localDescriptiveID");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfProjectStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusID");
            final int _cursorIndexOfProjectStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatusName");
            final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
            final int _cursorIndexOfInternalCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "internalCommentCount");
            final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfMixedMomentsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "mixedMomentsAvailable");
            final int _cursorIndexOfPunchListAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "punchListAvailable");
            final int _cursorIndexOfCompletedPunchList = CursorUtil.getColumnIndexOrThrow(_cursor, "completedPunchList");
            final int _cursorIndexOfDocumentationTemplatesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "documentationTemplatesAvailable");
            final int _cursorIndexOfDefaultWorkPayTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkPayTypeID");
            final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
            final int _cursorIndexOfStartDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDayTimestamp");
            final int _cursorIndexOfEndDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayTimestamp");
            final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
            final int _cursorIndexOfContactPersonID = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonID");
            final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
            final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
            final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
            final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
            final int _cursorIndexOfMomentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "momentCount");
            final int _cursorIndexOfCompletedMomentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "completedMomentCount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Items are appended in the cursor's ascending order, so index 0 holds the oldest
            // start.
            final List<JobOrder> _result = new ArrayList<JobOrder>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final JobOrder _item;
                _item = new JobOrder();
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setDescriptiveID(_cursor.getString(_cursorIndexOfDescriptiveID));
                _item.setLocalDescriptiveID(_cursor.getString(_cursorIndexOfLocalDescriptiveID));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setProjectStatusID(_cursor.getLong(_cursorIndexOfProjectStatusID));
                _item.setProjectStatusName(_cursor.getString(_cursorIndexOfProjectStatusName));
                _item.setStatusColor(_cursor.getInt(_cursorIndexOfStatusColor));
                _item.setInternalCommentCount(_cursor.getInt(_cursorIndexOfInternalCommentCount));
                _item.setParentID(_cursor.getLong(_cursorIndexOfParentID));
                final boolean _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted) != 0;
                _item.setCompleted(_tmpCompleted);
                final boolean _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
                _item.setActive(_tmpActive);
                final boolean _tmpMixedMomentsAvailable;
                _tmpMixedMomentsAvailable = _cursor.getInt(_cursorIndexOfMixedMomentsAvailable) != 0;
                _item.setMixedMomentsAvailable(_tmpMixedMomentsAvailable);
                final boolean _tmpPunchListAvailable;
                _tmpPunchListAvailable = _cursor.getInt(_cursorIndexOfPunchListAvailable) != 0;
                _item.setPunchListAvailable(_tmpPunchListAvailable);
                final boolean _tmpCompletedPunchList;
                _tmpCompletedPunchList = _cursor.getInt(_cursorIndexOfCompletedPunchList) != 0;
                _item.setCompletedPunchList(_tmpCompletedPunchList);
                final boolean _tmpDocumentationTemplatesAvailable;
                _tmpDocumentationTemplatesAvailable = _cursor.getInt(_cursorIndexOfDocumentationTemplatesAvailable) != 0;
                _item.setDocumentationTemplatesAvailable(_tmpDocumentationTemplatesAvailable);
                _item.setDefaultWorkPayTypeID(_cursor.getLong(_cursorIndexOfDefaultWorkPayTypeID));
                final boolean _tmpAdditionalCodesAvailable;
                _tmpAdditionalCodesAvailable = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable) != 0;
                _item.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
                _item.setStartTimestamp(_cursor.getLong(_cursorIndexOfStartTimestamp));
                _item.setEndTimestamp(_cursor.getLong(_cursorIndexOfEndTimestamp));
                _item.setStartDayTimestamp(_cursor.getLong(_cursorIndexOfStartDayTimestamp));
                _item.setEndDayTimestamp(_cursor.getLong(_cursorIndexOfEndDayTimestamp));
                _item.setProjectID(_cursor.getLong(_cursorIndexOfProjectID));
                _item.setProjectName(_cursor.getString(_cursorIndexOfProjectName));
                _item.setCustomerName(_cursor.getString(_cursorIndexOfCustomerName));
                _item.setContactPersonID(_cursor.getLong(_cursorIndexOfContactPersonID));
                _item.setLocationID(_cursor.getLong(_cursorIndexOfLocationID));
                _item.setLocationAddress(_cursor.getString(_cursorIndexOfLocationAddress));
                _item.setLocationLatitude(_cursor.getDouble(_cursorIndexOfLocationLatitude));
                _item.setLocationLongitude(_cursor.getDouble(_cursorIndexOfLocationLongitude));
                _item.setMomentCount(_cursor.getInt(_cursorIndexOfMomentCount));
                _item.setCompletedMomentCount(_cursor.getInt(_cursorIndexOfCompletedMomentCount));
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // As in every read method, the cursor is closed and the pooled query released, whether
            // mapping finished or threw part way through a row.
            _cursor.close();
            _statement.release();
        }
    }
}
