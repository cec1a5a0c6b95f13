/*
 * Stores and loads File rows in a SQLite table named File through androidx Room, mapping each of
 * its twenty columns to and from File getters and setters. Writes use one reusable insertion
 * adapter for batch upserts and five shared DELETE statements, each filtering on a parent id
 * column (job order, outlay, competence) or on type. Reads run one parameterized SELECT per filter
 * and rebuild File objects row by row, ordered by sortOrder. Every method first checks it is not
 * inside a suspending transaction, and the write methods wrap their work in a transaction that
 * commits only if no exception escapes. All state lives in the database handle passed to the
 * constructor and the statement holders built from it.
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

import se.prinerex.android.prinerex.data.model.File;

@SuppressWarnings("unchecked")
public final class FileDAO_Impl implements FileDAO {
  /**
   * Database handle every statement below is bound to; the writers open and close transactions on
   * it and the readers run their queries through it with DBUtil.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT and reuses it for every entity in a list passed to insert, so the
   * SQL is compiled once rather than per row.
   */
  private final EntityInsertionAdapter<File> __insertionAdapterOfFile;

  /**
   * Each SharedSQLiteStatement keeps one compiled DELETE; acquire hands it out and release returns
   * it, so every delete method must release in its finally block or the next call compiles a fresh
   * copy.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFilesForJobOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFilesForOutlay;

  /**
   * Removes rows for one given competence id, whereas the next holder removes rows for every
   * nonzero competence id at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFilesForCompetence;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFilesForCompetences;

  /**
   * Deletes by the integer type column, the same filter getFilesOfType reads with.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFilesOfType;

  public FileDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the INSERT text with a bind method that copies one File into the
    // statement's placeholders; insert calls it once per list element.
    this.__insertionAdapterOfFile = new EntityInsertionAdapter<File>(__db) {
      @Override
      public String createQuery() {
        // On a clash with a primary key or unique constraint, INSERT OR REPLACE makes SQLite
        // delete the old row and insert the new one, so re-inserting a File with an existing key
        // overwrites all twenty columns instead of failing. This column list fixes the placeholder
        // numbers that bind uses.
        return "INSERT OR REPLACE INTO `File` (`localID`,`name`,`contentType`,`size`,`url`,`urlExpirationTimestamp`,`urlHashCode`,`type`,`image`,`description`,`thumbnailURL`,`thumbnailURLExpirationTimestamp`,`thumbnailURLHashCode`,`timestamp`,`processing`,`jobOrderID`,`outlayID`,`competenceID`,`sortOrder`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, File value) {
        // Placeholders are 1-based and follow the column list above: index 1 is localID and index
        // 20 is id, so adding or reordering a column means renumbering every bind call after it.
        stmt.bindLong(1, value.getLocalID());
        // Nullable strings are bound as SQL NULL because bindString rejects null; the same check
        // repeats for contentType, url, description and thumbnailURL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentType());
        }
        // Numeric fields are bound as longs regardless of their Java type, since bindLong is the
        // only integer binder the statement offers.
        stmt.bindLong(4, value.getSize());
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        stmt.bindLong(6, value.getUrlExpirationTimestamp());
        stmt.bindLong(7, value.getUrlHashCode());
        stmt.bindLong(8, value.getType());
        // SQLite has no boolean type, so image is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        final int _tmp = value.isImage() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getThumbnailURL() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThumbnailURL());
        }
        stmt.bindLong(12, value.getThumbnailURLExpirationTimestamp());
        stmt.bindLong(13, value.getThumbnailURLHashCode());
        stmt.bindLong(14, value.getTimestamp());
        // Same 1/0 encoding for processing: a File with image true and processing false binds 1 at
        // index 9 and 0 at index 15.
        final int _tmp_1 = value.isProcessing() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        // The three parent ids are bound as plain longs and never as NULL, so the stored value is
        // whatever number each getter returns, and the delete and select filters compare against
        // exactly that number.
        stmt.bindLong(16, value.getJobOrderID());
        stmt.bindLong(17, value.getOutlayID());
        stmt.bindLong(18, value.getCompetenceID());
        stmt.bindLong(19, value.getSortOrder());
        stmt.bindLong(20, value.getId());
      }
    };
    // Each delete holder only supplies its SQL text; the compiled statement is created lazily on
    // the first acquire and shared across calls.
    this.__preparedStmtOfDeleteFilesForJobOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The ? is bound per call with the job order id; because the text itself never changes,
        // one compiled statement can serve every call.
        final String _query = "DELETE FROM File WHERE jobOrderID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFilesForOutlay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM File WHERE outlayID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFilesForCompetence = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM File WHERE competenceID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFilesForCompetences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No parameter: removes every row with a nonzero competenceID and keeps rows whose
        // competenceID is 0. For rows with competenceID 0, 5 and 12, the rows with 5 and 12 are
        // deleted. A NULL competenceID would also be kept, since NULL != 0 is not true in SQL.
        final String _query = "DELETE FROM File WHERE competenceID != 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFilesOfType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bound per call with the type value, the same comparison getFilesOfType uses, so a type
        // deleted here no longer appears there.
        final String _query = "DELETE FROM File WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<File> files) {
    // Rejects a call made while a suspending transaction is open on this database; Room throws
    // IllegalStateException in that case rather than mixing blocking and suspending transactions.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any row fails, setTransactionSuccessful is never
    // reached and endTransaction rolls back every row from this call. An empty list commits with
    // nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFile.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally always closes the transaction and commits only when
      // setTransactionSuccessful ran before it.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFilesForJobOrder(long jobOrderID) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens; the statement comes from the shared holder and
    // has to be handed back in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFilesForJobOrder.acquire();
    _stmt.bindLong(1, jobOrderID);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is dropped here, so a caller
      // cannot tell whether any File matched; an id with no rows completes normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction inside finally, so the shared statement is returned even
      // when the delete throws.
      __preparedStmtOfDeleteFilesForJobOrder.release(_stmt);
    }
  }

  @Override
  public void deleteFilesForOutlay(long outlayID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFilesForOutlay.acquire();
    // Same acquire, bind, transaction and release order as deleteFilesForJobOrder, filtered on
    // outlayID instead.
    _stmt.bindLong(1, outlayID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFilesForOutlay.release(_stmt);
    }
  }

  @Override
  public void deleteFilesForCompetence(long competenceID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFilesForCompetence.acquire();
    // Exact match on one competence id; passing 0 removes exactly the rows that
    // deleteFilesForCompetences keeps.
    _stmt.bindLong(1, competenceID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFilesForCompetence.release(_stmt);
    }
  }

  @Override
  public void deleteFilesForCompetences() {
    __db.assertNotSuspendingTransaction();
    // Nothing to bind, since this statement's filter is fixed in its SQL text.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFilesForCompetences.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFilesForCompetences.release(_stmt);
    }
  }

  @Override
  public void deleteFilesOfType(int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFilesOfType.acquire();
    // The int type is widened to long for binding and compared against the stored integer type
    // column.
    _stmt.bindLong(1, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFilesOfType.release(_stmt);
    }
  }

  @Override
  public List<File> getFilesForJobOrder(long jobOrderID) {
    // Rows come back in ascending sortOrder; rows that share a sortOrder have no guaranteed order
    // between them.
    final String _sql = "SELECT * FROM File WHERE jobOrderID = ? ORDER BY sortOrder ASC";
    // Takes a pooled query object sized for one argument; release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderID);
    __db.assertNotSuspendingTransaction();
    // Runs directly on the database with no cursor copy and no cancellation signal, so this method
    // owns the cursor and must close it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent, so a schema mismatch surfaces before any
      // row is read.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "urlExpirationTimestamp");
      final int _cursorIndexOfUrlHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "urlHashCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfThumbnailURL = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURL");
      final int _cursorIndexOfThumbnailURLExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURLExpirationTimestamp");
      final int _cursorIndexOfThumbnailURLHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURLHashCode");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "processing");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfOutlayID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayID");
      final int _cursorIndexOfCompetenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "competenceID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity is set to the row count, so the list never grows while filling; no matching rows
      // yields an empty list, never null.
      final List<File> _result = new ArrayList<File>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final File _item;
        // A fresh File per row, filled through setters in the same column order that the insert
        // binds them.
        _item = new File();
        _item.setLocalID(_cursor.getInt(_cursorIndexOfLocalID));
        // getString returns null for a NULL column, matching the null binding insert uses for
        // missing strings.
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _item.setSize(_cursor.getInt(_cursorIndexOfSize));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setUrlExpirationTimestamp(_cursor.getLong(_cursorIndexOfUrlExpirationTimestamp));
        _item.setUrlHashCode(_cursor.getInt(_cursorIndexOfUrlHashCode));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final boolean _tmpIsImage;
        // Any nonzero stored value reads as true, so 1 becomes true and 0 becomes false, reversing
        // the encoding in bind.
        _tmpIsImage = _cursor.getInt(_cursorIndexOfIsImage) != 0;
        _item.setImage(_tmpIsImage);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setThumbnailURL(_cursor.getString(_cursorIndexOfThumbnailURL));
        _item.setThumbnailURLExpirationTimestamp(_cursor.getLong(_cursorIndexOfThumbnailURLExpirationTimestamp));
        _item.setThumbnailURLHashCode(_cursor.getInt(_cursorIndexOfThumbnailURLHashCode));
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        final boolean _tmpIsProcessing;
        // Same nonzero test for processing as for image.
        _tmpIsProcessing = _cursor.getInt(_cursorIndexOfIsProcessing) != 0;
        _item.setProcessing(_tmpIsProcessing);
        _item.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _item.setOutlayID(_cursor.getLong(_cursorIndexOfOutlayID));
        _item.setCompetenceID(_cursor.getLong(_cursorIndexOfCompetenceID));
        _item.setSortOrder(_cursor.getInt(_cursorIndexOfSortOrder));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally keeps both from leaking when a
      // getter throws partway through a row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<File> getFilesForOutlay(long outlayID) {
    // Same mapping as getFilesForJobOrder; only the WHERE column differs, and results are again
    // sorted by sortOrder.
    final String _sql = "SELECT * FROM File WHERE outlayID = ? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, outlayID);
    __db.assertNotSuspendingTransaction();
    // The cursor is resolved by column name below, so this mapping does not depend on the physical
    // column order of SELECT *.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "urlExpirationTimestamp");
      final int _cursorIndexOfUrlHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "urlHashCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfThumbnailURL = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURL");
      final int _cursorIndexOfThumbnailURLExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURLExpirationTimestamp");
      final int _cursorIndexOfThumbnailURLHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURLHashCode");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "processing");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfOutlayID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayID");
      final int _cursorIndexOfCompetenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "competenceID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // An outlay id with no files gives an empty list, so callers can iterate without a null
      // check.
      final List<File> _result = new ArrayList<File>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final File _item;
        _item = new File();
        _item.setLocalID(_cursor.getInt(_cursorIndexOfLocalID));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _item.setSize(_cursor.getInt(_cursorIndexOfSize));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setUrlExpirationTimestamp(_cursor.getLong(_cursorIndexOfUrlExpirationTimestamp));
        _item.setUrlHashCode(_cursor.getInt(_cursorIndexOfUrlHashCode));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final boolean _tmpIsImage;
        _tmpIsImage = _cursor.getInt(_cursorIndexOfIsImage) != 0;
        _item.setImage(_tmpIsImage);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setThumbnailURL(_cursor.getString(_cursorIndexOfThumbnailURL));
        _item.setThumbnailURLExpirationTimestamp(_cursor.getLong(_cursorIndexOfThumbnailURLExpirationTimestamp));
        _item.setThumbnailURLHashCode(_cursor.getInt(_cursorIndexOfThumbnailURLHashCode));
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        final boolean _tmpIsProcessing;
        _tmpIsProcessing = _cursor.getInt(_cursorIndexOfIsProcessing) != 0;
        _item.setProcessing(_tmpIsProcessing);
        _item.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _item.setOutlayID(_cursor.getLong(_cursorIndexOfOutlayID));
        _item.setCompetenceID(_cursor.getLong(_cursorIndexOfCompetenceID));
        _item.setSortOrder(_cursor.getInt(_cursorIndexOfSortOrder));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the pooled query, both in finally so neither is held after the method
      // returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<File> getFilesForCompetence(long competenceID) {
    // Passing 0 returns the rows whose competenceID is 0, which are the only rows
    // deleteFilesForCompetences leaves in place.
    final String _sql = "SELECT * FROM File WHERE competenceID = ? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, competenceID);
    __db.assertNotSuspendingTransaction();
    // Called on the caller's thread without a transaction; each query is a single statement, so it
    // reads one consistent snapshot.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "urlExpirationTimestamp");
      final int _cursorIndexOfUrlHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "urlHashCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfThumbnailURL = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURL");
      final int _cursorIndexOfThumbnailURLExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURLExpirationTimestamp");
      final int _cursorIndexOfThumbnailURLHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURLHashCode");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "processing");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfOutlayID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayID");
      final int _cursorIndexOfCompetenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "competenceID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from getCount, which for this cursor walks the result once before the loop reads it.
      final List<File> _result = new ArrayList<File>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final File _item;
        _item = new File();
        _item.setLocalID(_cursor.getInt(_cursorIndexOfLocalID));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _item.setSize(_cursor.getInt(_cursorIndexOfSize));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setUrlExpirationTimestamp(_cursor.getLong(_cursorIndexOfUrlExpirationTimestamp));
        _item.setUrlHashCode(_cursor.getInt(_cursorIndexOfUrlHashCode));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final boolean _tmpIsImage;
        _tmpIsImage = _cursor.getInt(_cursorIndexOfIsImage) != 0;
        _item.setImage(_tmpIsImage);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setThumbnailURL(_cursor.getString(_cursorIndexOfThumbnailURL));
        _item.setThumbnailURLExpirationTimestamp(_cursor.getLong(_cursorIndexOfThumbnailURLExpirationTimestamp));
        _item.setThumbnailURLHashCode(_cursor.getInt(_cursorIndexOfThumbnailURLHashCode));
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        final boolean _tmpIsProcessing;
        _tmpIsProcessing = _cursor.getInt(_cursorIndexOfIsProcessing) != 0;
        _item.setProcessing(_tmpIsProcessing);
        _item.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _item.setOutlayID(_cursor.getLong(_cursorIndexOfOutlayID));
        _item.setCompetenceID(_cursor.getLong(_cursorIndexOfCompetenceID));
        _item.setSortOrder(_cursor.getInt(_cursorIndexOfSortOrder));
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
  public List<File> getFilesOfType(int type) {
    // Filters on the type column that deleteFilesOfType uses, returning rows of any parent in
    // sortOrder.
    final String _sql = "SELECT * FROM File WHERE type = ? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long, matching how bind stores type at index 8.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "urlExpirationTimestamp");
      final int _cursorIndexOfUrlHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "urlHashCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfThumbnailURL = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURL");
      final int _cursorIndexOfThumbnailURLExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURLExpirationTimestamp");
      final int _cursorIndexOfThumbnailURLHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURLHashCode");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "processing");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfOutlayID = CursorUtil.getColumnIndexOrThrow(_cursor, "outlayID");
      final int _cursorIndexOfCompetenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "competenceID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // One File is built per row with every column copied, so the returned objects can be passed
      // straight back to insert to overwrite the same rows.
      final List<File> _result = new ArrayList<File>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final File _item;
        _item = new File();
        _item.setLocalID(_cursor.getInt(_cursorIndexOfLocalID));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _item.setSize(_cursor.getInt(_cursorIndexOfSize));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setUrlExpirationTimestamp(_cursor.getLong(_cursorIndexOfUrlExpirationTimestamp));
        _item.setUrlHashCode(_cursor.getInt(_cursorIndexOfUrlHashCode));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final boolean _tmpIsImage;
        _tmpIsImage = _cursor.getInt(_cursorIndexOfIsImage) != 0;
        _item.setImage(_tmpIsImage);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setThumbnailURL(_cursor.getString(_cursorIndexOfThumbnailURL));
        _item.setThumbnailURLExpirationTimestamp(_cursor.getLong(_cursorIndexOfThumbnailURLExpirationTimestamp));
        _item.setThumbnailURLHashCode(_cursor.getInt(_cursorIndexOfThumbnailURLHashCode));
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        final boolean _tmpIsProcessing;
        _tmpIsProcessing = _cursor.getInt(_cursorIndexOfIsProcessing) != 0;
        _item.setProcessing(_tmpIsProcessing);
        _item.setJobOrderID(_cursor.getLong(_cursorIndexOfJobOrderID));
        _item.setOutlayID(_cursor.getLong(_cursorIndexOfOutlayID));
        _item.setCompetenceID(_cursor.getLong(_cursorIndexOfCompetenceID));
        _item.setSortOrder(_cursor.getInt(_cursorIndexOfSortOrder));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releasing the query returns its bound arguments and SQL to the shared pool for the next
      // acquire.
      _cursor.close();
      _statement.release();
    }
  }
}
