/*
 * Implements CompetenceDAO on a RoomDatabase, turning Competence objects into rows of the
 * Competence table and back. The constructor builds one insertion adapter and two delete
 * statements, kept for the object's life and reused by every write. Each write binds its values,
 * runs inside a database transaction and hands any acquired statement back afterwards. Reads
 * borrow a pooled query, walk a cursor and copy each column into a new Competence, looked up by
 * column name. Booleans travel as integers 1 and 0 in both directions.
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

import se.prinerex.android.prinerex.data.model.Competence;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompetenceDAO_Impl implements CompetenceDAO {
  // Database that every statement and transaction in this class runs against; the adapter and both
  // delete statements are bound to it.
  private final RoomDatabase __db;

  // Binds a Competence to the seven placeholders of an INSERT OR REPLACE, so a row that clashes on
  // a key or unique constraint is overwritten instead of causing an error.
  private final EntityInsertionAdapter<Competence> __insertionAdapterOfCompetence;

  // Reusable compiled statement that deletes one row by id; every acquire must be matched by a
  // release so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Same reuse pattern as the single delete, but with no placeholder, so it clears the whole
  // table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompetenceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompetence = new EntityInsertionAdapter<Competence>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the placeholder numbers used in bind below: body is 1 and id is
        // 7.
        return "INSERT OR REPLACE INTO `Competence` (`body`,`startTimestamp`,`endTimestamp`,`ending`,`accepted`,`educationID`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Competence value) {
        // A null body is stored as SQL NULL, because bindString rejects null.
        if (value.getBody() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBody());
        }
        stmt.bindLong(2, value.getStartTimestamp());
        stmt.bindLong(3, value.getEndTimestamp());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0, which the reads below turn
        // back into booleans.
        _tmp = value.isEnding() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAccepted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getEducationID());
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Competence WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Competence";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Competence Competence) {
    // Room's guard that throws if this blocking call runs inside a suspending transaction, before
    // anything is written.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompetence.insert(Competence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Competence> Competences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure on any element leaves none of
      // them inserted; an empty list commits without writing anything.
      __insertionAdapterOfCompetence.insert(Competences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long competenceID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins, and the finally
    // block releases it after the transaction ends, so it is handed back even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, competenceID);
    __db.beginTransaction();
    try {
      // An id with no matching row changes nothing and raises no error.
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
      // Removes every Competence row with a single statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Competence getCompetence(final long id) {
    final String _sql = "SELECT * FROM Competence WHERE id = ?";
    // Borrows a pooled query object sized for one argument; the finally block hands it back with
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name rather than position, so a missing column throws instead of
      // filling the wrong field.
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
      final int _cursorIndexOfEnding = CursorUtil.getColumnIndexOrThrow(_cursor, "ending");
      final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
      final int _cursorIndexOfEducationID = CursorUtil.getColumnIndexOrThrow(_cursor, "educationID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Competence _result;
      // Only the first row is read; when no row has this id the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new Competence();
        _result.setBody(_cursor.getString(_cursorIndexOfBody));
        _result.setStartTimestamp(_cursor.getLong(_cursorIndexOfStartTimestamp));
        _result.setEndTimestamp(_cursor.getLong(_cursorIndexOfEndTimestamp));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnding);
        // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
        _result.setEnding(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAccepted);
        _result.setAccepted(_tmp_1 != 0);
        _result.setEducationID(_cursor.getLong(_cursorIndexOfEducationID));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a column lookup or getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Competence> getCompetences() {
    final String _sql = "SELECT * FROM Competence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
      final int _cursorIndexOfEnding = CursorUtil.getColumnIndexOrThrow(_cursor, "ending");
      final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
      final int _cursorIndexOfEducationID = CursorUtil.getColumnIndexOrThrow(_cursor, "educationID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<Competence> _result = new ArrayList<Competence>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final Competence _item;
        _item = new Competence();
        _item.setBody(_cursor.getString(_cursorIndexOfBody));
        _item.setStartTimestamp(_cursor.getLong(_cursorIndexOfStartTimestamp));
        _item.setEndTimestamp(_cursor.getLong(_cursorIndexOfEndTimestamp));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnding);
        _item.setEnding(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAccepted);
        _item.setAccepted(_tmp_1 != 0);
        _item.setEducationID(_cursor.getLong(_cursorIndexOfEducationID));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
