/*
 * Stores and reads DocumentationTemplate rows through Room. A single insertion adapter turns each
 * template into an INSERT OR REPLACE with eight positional values, one reusable prepared DELETE
 * removes the templates of a job order, and the two reads map cursor rows back into templates
 * column by column. Writes put their statement between beginTransaction and endTransaction, so an
 * exception before setTransactionSuccessful rolls the write back. Reads close their cursor and
 * return their pooled query in finally, and every method first asserts that it is not inside a
 * suspending transaction.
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

import se.prinerex.android.prinerex.data.model.DocumentationTemplate;

/**
 * Implementation of DocumentationTemplateDAO over the DocumentationTemplate table. Every write runs
 * in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentationTemplateDAO_Impl implements DocumentationTemplateDAO {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert overloads. Values are bound by 1-based
  // position, so createQuery and bind must list the columns in the same order.
  private final EntityInsertionAdapter<DocumentationTemplate> __insertionAdapterOfDocumentationTemplate;

  // Holds one compiled DELETE that acquire hands out and release takes back, so repeated deletes
  // do not compile the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDocumentationTemplatesForJobOrder;

  public DocumentationTemplateDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentationTemplate = new EntityInsertionAdapter<DocumentationTemplate>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with a stored row on a key or unique constraint
        // replaces that row instead of failing, so inserting the same template again overwrites
        // it.
        return "INSERT OR REPLACE INTO `DocumentationTemplate` (`localID`,`name`,`questionCount`,`url`,`completionState`,`jobOrderID`,`sortOrder`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentationTemplate value) {
        // Position 1 is localID, the first column named in createQuery. Moving a column in one
        // place but not the other would write values into the wrong columns.
        stmt.bindLong(1, value.getLocalID());
        // The two string fields, name and url, are bound as SQL NULL when absent, and getString
        // reads them back as null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getQuestionCount());
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        stmt.bindLong(5, value.getCompletionState());
        stmt.bindLong(6, value.getJobOrderID());
        stmt.bindLong(7, value.getSortOrder());
        // Id is bound last, at position 8, which matches the end of the column list.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteDocumentationTemplatesForJobOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DocumentationTemplate WHERE jobOrderID = ?";
        return _query;
      }
    };
  }

  // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
  // the insert back.
  @Override
  public void insert(final DocumentationTemplate template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentationTemplate.insert(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes into one transaction, so either every template is written or, after an
  // error part way through, none is. An empty list runs an empty transaction.
  @Override
  public void insert(final List<DocumentationTemplate> templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentationTemplate.insert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDocumentationTemplatesForJobOrder(final long jobOrderID) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocumentationTemplatesForJobOrder.acquire();
    int _argIndex = 1;
    // Argument 1 fills the jobOrderID placeholder: for jobOrderID 42, every template with
    // jobOrderID 42 is removed. When no row matches, nothing changes and no error is raised.
    _stmt.bindLong(_argIndex, jobOrderID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDocumentationTemplatesForJobOrder.release(_stmt);
    }
  }

  @Override
  public DocumentationTemplate getDocumentationTemplate(final long id) {
    final String _sql = "SELECT * FROM DocumentationTemplate WHERE id = ?";
    // The query object comes from a pool keyed by argument count, one here, and the finally block
    // returns it after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor without copying it, and the null cancellation signal means the
    // query always runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before any row is read. If a column is
      // missing, getColumnIndexOrThrow throws IllegalArgumentException rather than reading the
      // wrong field.
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCompletionState = CursorUtil.getColumnIndexOrThrow(_cursor, "completionState");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final DocumentationTemplate _result;
      // Only the first matching row becomes a template. When no row has this id the method returns
      // null, so callers must check the result.
      if(_cursor.moveToFirst()) {
        _result = new DocumentationTemplate();
        final int _tmpLocalID;
        _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
        _result.setLocalID(_tmpLocalID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpQuestionCount;
        _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
        _result.setQuestionCount(_tmpQuestionCount);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final int _tmpCompletionState;
        _tmpCompletionState = _cursor.getInt(_cursorIndexOfCompletionState);
        _result.setCompletionState(_tmpCompletionState);
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _result.setJobOrderID(_tmpJobOrderID);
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
  public List<DocumentationTemplate> getDocumentationTemplatesForJobOrder(final long jobOrderID) {
    final String _sql = "SELECT * FROM DocumentationTemplate WHERE jobOrderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCompletionState = CursorUtil.getColumnIndexOrThrow(_cursor, "completionState");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized from the row count up front. Without ORDER BY the rows come in no
      // defined order, and a job order with no templates gives an empty list, never null.
      final List<DocumentationTemplate> _result = new ArrayList<DocumentationTemplate>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops when it returns false.
      while(_cursor.moveToNext()) {
        final DocumentationTemplate _item;
        _item = new DocumentationTemplate();
        final int _tmpLocalID;
        _tmpLocalID = _cursor.getInt(_cursorIndexOfLocalID);
        _item.setLocalID(_tmpLocalID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpQuestionCount;
        _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
        _item.setQuestionCount(_tmpQuestionCount);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final int _tmpCompletionState;
        _tmpCompletionState = _cursor.getInt(_cursorIndexOfCompletionState);
        _item.setCompletionState(_tmpCompletionState);
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.setJobOrderID(_tmpJobOrderID);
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
