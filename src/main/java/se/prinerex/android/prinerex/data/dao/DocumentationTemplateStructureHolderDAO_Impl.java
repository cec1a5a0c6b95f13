/*
 * Reads, replaces and deletes DocumentationTemplateStructureHolder rows, each holding a JSON
 * string and a long id. Inserts go through a reusable insertion adapter using INSERT OR REPLACE,
 * deletes go through one shared prepared statement, and the lookup maps at most one row back into
 * a holder. Writes run between beginTransaction and endTransaction, so an exception rolls them
 * back. Reads close their cursor and release their pooled query in finally.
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

import se.prinerex.android.prinerex.data.model.DocumentationTemplateStructureHolder;

/**
 * Implementation of DocumentationTemplateStructureHolderDAO. The holder of a job order is stored
 * under the job order's id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentationTemplateStructureHolderDAO_Impl implements DocumentationTemplateStructureHolderDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocumentationTemplateStructureHolder> __insertionAdapterOfDocumentationTemplateStructureHolder;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DocumentationTemplateStructureHolderDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Created once and reused for every insert. The JSON is bound at position 1 and the id at
    // position 2, in the order createQuery names the columns.
    this.__insertionAdapterOfDocumentationTemplateStructureHolder = new EntityInsertionAdapter<DocumentationTemplateStructureHolder>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a second holder that collides with a stored row on a key or unique
        // constraint overwrite it instead of failing.
        return "INSERT OR REPLACE INTO `DocumentationTemplateStructureHolder` (`documentationStructureJSON`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentationTemplateStructureHolder value) {
        // A null JSON string is stored as SQL NULL, and the lookup reads it back as null.
        if (value.getDocumentationStructureJSON() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocumentationStructureJSON());
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DocumentationTemplateStructureHolder WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DocumentationTemplateStructureHolder holder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentationTemplateStructureHolder.insert(holder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally after the transaction ends, so it returns for reuse
    // even when the delete throws. Deleting an id that has no row changes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public DocumentationTemplateStructureHolder getDocumentationTemplateStructureHolder(final long id) {
    final String _sql = "SELECT * FROM DocumentationTemplateStructureHolder WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The lookup asserts the same no-suspending-transaction rule as the writes, but runs without
    // an explicit transaction of its own.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDocumentationStructureJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "documentationStructureJSON");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final DocumentationTemplateStructureHolder _result;
      // Only the first row is read. An unknown id gives null instead of an empty holder.
      if(_cursor.moveToFirst()) {
        _result = new DocumentationTemplateStructureHolder();
        final String _tmpDocumentationStructureJSON;
        // The JSON text is copied exactly as stored. Nothing parses it here, so malformed JSON
        // only shows up where callers decode it.
        _tmpDocumentationStructureJSON = _cursor.getString(_cursorIndexOfDocumentationStructureJSON);
        _result.setDocumentationStructureJSON(_tmpDocumentationStructureJSON);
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
}
