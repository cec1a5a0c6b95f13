/*
 * Implements NoticeDAO on a Room database. Each read takes a pooled query, runs it through a
 * cursor, copies every column of each row into a new Notice, and then frees the cursor and the
 * query. Writes run inside a database transaction. The insertion adapter and the delete-all
 * statement are built once in the constructor and reused by every later call. Booleans travel as
 * the integers 0 and 1 in both directions, so the SQL filters on read and important match what
 * bind wrote.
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

import se.prinerex.android.prinerex.data.model.Notice;

/**
 * Implementation of NoticeDAO over the Notice table of the shared database. Lists are newest
 * first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoticeDAO_Impl implements NoticeDAO {
  // Database that every query and transaction of this object runs against; it is also handed to
  // the adapter and the shared statement below.
  private final RoomDatabase __db;

  // Writes one or more Notice objects with an INSERT OR REPLACE statement that it compiles once
  // and rebinds for each object.
  private final EntityInsertionAdapter<Notice> __insertionAdapterOfNotice;

  // Reusable DELETE statement; deleteAll acquires it before use and releases it afterwards so it
  // can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the two reusable statements up front, so later calls only bind and execute them against
  // the database passed in here.
  public NoticeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotice = new EntityInsertionAdapter<Notice>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbers used in bind, from subject as 1 to id as
        // 10, so adding or moving a column means renumbering every bind call. With OR REPLACE, a
        // new row that breaks a unique constraint makes SQLite delete the old row and store the
        // new one instead of failing.
        return "INSERT OR REPLACE INTO `Notice` (`subject`,`preview`,`url`,`timestamp`,`read`,`important`,`messageType`,`organizationID`,`sender`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notice value) {
        // Text columns get an explicit NULL when the getter returns null, because bindString does
        // not accept a null value.
        if (value.getSubject() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubject());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPreview());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        // Numeric fields are bound with bindLong and, unlike the text columns, get no null check.
        stmt.bindLong(4, value.getTimestamp());
        final int _tmp;
        // Stores the flag as an integer: a read notice becomes 1 and an unread one 0, which is
        // exactly what the read = 0 filter in getUnreadNotices matches.
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isImportant() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getMessageType());
        stmt.bindLong(8, value.getOrganizationID());
        if (value.getSender() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSender());
        }
        // The id is bound as a value too, so the stored row keeps the id the Notice already
        // carries.
        stmt.bindLong(10, value.getId());
      }
    };
    // Compiled once and reused by each deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notice";
        return _query;
      }
    };
  }

  // Returns every notice ordered by timestamp descending; an empty table yields an empty list, not
  // null. For stored timestamps 100, 300 and 200 the list order is 300, 200, 100.
  @Override
  public List<Notice> getNotices() {
    final String _sql = "SELECT * FROM Notice ORDER BY timestamp DESC";
    // Takes a query object from Room's shared pool with 0 bind arguments; it must be released in
    // the finally block so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress; it throws instead of running the query.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not first copied into memory, so it stays tied to the
    // database until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException rather than letting a row be read from the wrong column.
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "important");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presizes the list to the row count so adding each notice does not regrow it.
      final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notice _item;
        _item = new Notice();
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpPreview;
        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        _item.setPreview(_tmpPreview);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        // Any nonzero integer reads as true, so a stored 1 becomes read and 0 unread.
        _tmpRead = _tmp != 0;
        _item.setRead(_tmpRead);
        final boolean _tmpImportant;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImportant);
        _tmpImportant = _tmp_1 != 0;
        _item.setImportant(_tmpImportant);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _item.setOrganizationID(_tmpOrganizationID);
        final String _tmpSender;
        _tmpSender = _cursor.getString(_cursorIndexOfSender);
        _item.setSender(_tmpSender);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen in finally, so neither is left open when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row mapping as getNotices, limited to unread rows and ordered by timestamp descending.
  @Override
  public List<Notice> getUnreadNotices() {
    // Only rows with read exactly 0 match; since bind writes only 0 or 1, these are the notices
    // whose isRead was false when stored.
    final String _sql = "SELECT * FROM Notice WHERE read = 0 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "important");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notice _item;
        _item = new Notice();
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpPreview;
        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        _item.setPreview(_tmpPreview);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _item.setRead(_tmpRead);
        final boolean _tmpImportant;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImportant);
        _tmpImportant = _tmp_1 != 0;
        _item.setImportant(_tmpImportant);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _item.setOrganizationID(_tmpOrganizationID);
        final String _tmpSender;
        _tmpSender = _cursor.getString(_cursorIndexOfSender);
        _item.setSender(_tmpSender);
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

  // Same row mapping, limited to rows whose important column is exactly 1, which bind writes for
  // isImportant true.
  @Override
  public List<Notice> getImportantNotices() {
    final String _sql = "SELECT * FROM Notice WHERE important = 1 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "important");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notice _item;
        _item = new Notice();
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpPreview;
        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        _item.setPreview(_tmpPreview);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _item.setRead(_tmpRead);
        final boolean _tmpImportant;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImportant);
        _tmpImportant = _tmp_1 != 0;
        _item.setImportant(_tmpImportant);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _item.setOrganizationID(_tmpOrganizationID);
        final String _tmpSender;
        _tmpSender = _cursor.getString(_cursorIndexOfSender);
        _item.setSender(_tmpSender);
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

  // Both conditions must hold: a notice stored with read false and important true, bound as 0 and
  // 1, is returned, while one that is unread but not important is not.
  @Override
  public List<Notice> getUnreadImportantNotices() {
    final String _sql = "SELECT * FROM Notice WHERE read = 0 AND important = 1 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "important");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notice _item;
        _item = new Notice();
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpPreview;
        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        _item.setPreview(_tmpPreview);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _item.setRead(_tmpRead);
        final boolean _tmpImportant;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImportant);
        _tmpImportant = _tmp_1 != 0;
        _item.setImportant(_tmpImportant);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _item.setOrganizationID(_tmpOrganizationID);
        final String _tmpSender;
        _tmpSender = _cursor.getString(_cursorIndexOfSender);
        _item.setSender(_tmpSender);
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

  // Unlike the list queries, this reads at most the first row that the cursor returns.
  @Override
  public Notice getNotice(final long id) {
    final String _sql = "SELECT * FROM Notice WHERE id = ?";
    // One bind argument, filled at index 1 because SQLite numbers its arguments from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound rather than pasted into the SQL text, so the query text is the same for
    // every id.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "important");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfOrganizationID = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Notice _result;
      // moveToFirst is false on an empty result, which leads to the null branch; any further
      // matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Notice();
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _result.setSubject(_tmpSubject);
        final String _tmpPreview;
        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        _result.setPreview(_tmpPreview);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _result.setRead(_tmpRead);
        final boolean _tmpImportant;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImportant);
        _tmpImportant = _tmp_1 != 0;
        _result.setImportant(_tmpImportant);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _result.setMessageType(_tmpMessageType);
        final long _tmpOrganizationID;
        _tmpOrganizationID = _cursor.getLong(_cursorIndexOfOrganizationID);
        _result.setOrganizationID(_tmpOrganizationID);
        final String _tmpSender;
        _tmpSender = _cursor.getString(_cursorIndexOfSender);
        _result.setSender(_tmpSender);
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

  // Runs the single insert in its own transaction; if the adapter throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the write back.
  @Override
  public void insert(final Notice notice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotice.insert(notice);
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is ended on every path, committing only when it was
      // marked successful.
      __db.endTransaction();
    }
  }

  // All notices are written in one transaction, so the batch is all or nothing: with three notices
  // where the second fails, none are stored. An empty list writes no rows.
  @Override
  public void insert(final List<Notice> notices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotice.insert(notices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every notice in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends, in
    // finally, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
