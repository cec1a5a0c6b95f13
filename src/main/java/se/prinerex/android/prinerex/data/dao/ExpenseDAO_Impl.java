/*
 * Moves Expense data between Java objects and the Expense table. One insertion adapter binds all
 * fourteen columns into an INSERT OR REPLACE, two shared prepared statements delete either one row
 * or all rows, and the reads rebuild full Expense objects or fill the lighter Datable and
 * SummarizedExpense holders from selected columns. Each write runs between beginTransaction and
 * endTransaction, so an exception rolls it back. Each read closes its cursor and releases its
 * pooled query in finally, and every method first asserts that it is not running inside a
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

import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.model.derived.Datable;
import se.prinerex.android.prinerex.data.model.derived.SummarizedExpense;

/**
 * Implementation of ExpenseDAO over the Expense table. Every write runs in its own transaction.
 * Date ranges include both ends.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpenseDAO_Impl implements ExpenseDAO {
  // Every method runs its statements through this database, which provides both the transactions
  // for writes and the cursors for reads.
  private final RoomDatabase __db;

  // Created once and reused by both insert overloads. Values are bound by position from 1 to 14,
  // so its SQL and its bind method must agree on column order.
  private final EntityInsertionAdapter<Expense> __insertionAdapterOfExpense;

  // Keeps one compiled single-row DELETE that acquire hands out and release returns, so frequent
  // deletes do not compile the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Kept separate from the single-row statement because its SQL has no WHERE clause and no
  // argument to bind.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ExpenseDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpense = new EntityInsertionAdapter<Expense>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an expense that collides with a stored row on a key or unique
        // constraint replaces that row instead of failing, so saving an edited expense again
        // overwrites it.
        return "INSERT OR REPLACE INTO `Expense` (`timestamp`,`quantity`,`unitPrice`,`comment`,`attested`,`projectID`,`jobOrderID`,`articleID`,`articleName`,`articleUnit`,`articleUnitPriceEnabled`,`additionalCode`,`additionalCodesAvailable`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expense value) {
        // Timestamp is bound as a long, while quantity and unitPrice are bound as doubles, so a
        // fractional quantity such as 2.5 keeps its fraction.
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindDouble(2, value.getQuantity());
        stmt.bindDouble(3, value.getUnitPrice());
        // The nullable strings (comment, articleName, articleUnit and additionalCode) are bound as
        // SQL NULL when absent, and the reads turn them back into null.
        if (value.getComment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComment());
        }
        final int _tmp;
        // SQLite has no boolean type, so each of the three flags is stored as 1 for true and 0 for
        // false.
        _tmp = value.isAttested() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getProjectID());
        stmt.bindLong(7, value.getJobOrderID());
        stmt.bindLong(8, value.getArticleID());
        if (value.getArticleName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getArticleName());
        }
        if (value.getArticleUnit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getArticleUnit());
        }
        final int _tmp_1;
        _tmp_1 = value.isArticleUnitPriceEnabled() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getAdditionalCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdditionalCode());
        }
        final int _tmp_2;
        _tmp_2 = value.hasAdditionalCodesAvailable() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        // Id is bound last, at position 14, matching the end of the column list in createQuery.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Expense WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Expense";
        return _query;
      }
    };
  }

  // If the adapter throws, setTransactionSuccessful is skipped and endTransaction then rolls the
  // insert back.
  @Override
  public void insert(final Expense expense) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExpense.insert(expense);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes into one transaction: either every expense is written or, after an error
  // part way through, none is. An empty list writes nothing.
  @Override
  public void insert(final List<Expense> expenses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExpense.insert(expenses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binding happens before the transaction starts, and the release in finally runs after
  // endTransaction, so the statement is returned even on failure. An id with no row deletes
  // nothing and raises no error.
  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Argument 1 is the id placeholder in the WHERE clause, so only the expense with that id is
    // affected.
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

  // Removes every expense with the shared statement. On an empty table it simply changes no rows.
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
  public Expense getExpense(final long id) {
    final String _sql = "SELECT * FROM Expense WHERE id = ?";
    // Queries come from a pool keyed by argument count and must be released after the cursor is
    // closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor without copying it, and the null cancellation signal means the
    // query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name once, so the mapping below can use plain integers. If a
      // column were missing or renamed, getColumnIndexOrThrow would throw IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
      final int _cursorIndexOfArticleName = CursorUtil.getColumnIndexOrThrow(_cursor, "articleName");
      final int _cursorIndexOfArticleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUnit");
      final int _cursorIndexOfArticleUnitPriceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUnitPriceEnabled");
      final int _cursorIndexOfAdditionalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCode");
      final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Expense _result;
      // Only the first matching row becomes an Expense. An unknown id yields null, so callers must
      // handle that case.
      if(_cursor.moveToFirst()) {
        _result = new Expense();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final double _tmpQuantity;
        // Quantity and unit price come back as doubles, the same type they were bound with.
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final double _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _result.setUnitPrice(_tmpUnitPrice);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final boolean _tmpAttested;
        final int _tmp;
        // Each stored flag is read as an int and compared with 0. This is the reverse of the 1/0
        // binding in the insertion adapter, and any non-zero value counts as true.
        _tmp = _cursor.getInt(_cursorIndexOfAttested);
        _tmpAttested = _tmp != 0;
        _result.setAttested(_tmpAttested);
        final long _tmpProjectID;
        _tmpProjectID = _cursor.getLong(_cursorIndexOfProjectID);
        _result.setProjectID(_tmpProjectID);
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _result.setJobOrderID(_tmpJobOrderID);
        final long _tmpArticleID;
        _tmpArticleID = _cursor.getLong(_cursorIndexOfArticleID);
        _result.setArticleID(_tmpArticleID);
        final String _tmpArticleName;
        _tmpArticleName = _cursor.getString(_cursorIndexOfArticleName);
        _result.setArticleName(_tmpArticleName);
        final String _tmpArticleUnit;
        _tmpArticleUnit = _cursor.getString(_cursorIndexOfArticleUnit);
        _result.setArticleUnit(_tmpArticleUnit);
        final boolean _tmpArticleUnitPriceEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfArticleUnitPriceEnabled);
        _tmpArticleUnitPriceEnabled = _tmp_1 != 0;
        _result.setArticleUnitPriceEnabled(_tmpArticleUnitPriceEnabled);
        final String _tmpAdditionalCode;
        _tmpAdditionalCode = _cursor.getString(_cursorIndexOfAdditionalCode);
        _result.setAdditionalCode(_tmpAdditionalCode);
        final boolean _tmpAdditionalCodesAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable);
        _tmpAdditionalCodesAvailable = _tmp_2 != 0;
        _result.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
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
  public List<Expense> getExpensesForJobOrder(final long jobOrderID) {
    // Newest first because timestamps sort descending: an expense at 300 comes before one at 200.
    final String _sql = "SELECT * FROM Expense WHERE jobOrderID = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes the job order id. A job order with no expenses gives an empty
    // list.
    _statement.bindLong(_argIndex, jobOrderID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
      final int _cursorIndexOfArticleName = CursorUtil.getColumnIndexOrThrow(_cursor, "articleName");
      final int _cursorIndexOfArticleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUnit");
      final int _cursorIndexOfArticleUnitPriceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUnitPriceEnabled");
      final int _cursorIndexOfAdditionalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCode");
      final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the cursor's row count, and no matching rows gives an empty list
      // rather than null.
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // ends when it returns false.
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final double _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _item.setUnitPrice(_tmpUnitPrice);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final boolean _tmpAttested;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAttested);
        _tmpAttested = _tmp != 0;
        _item.setAttested(_tmpAttested);
        final long _tmpProjectID;
        _tmpProjectID = _cursor.getLong(_cursorIndexOfProjectID);
        _item.setProjectID(_tmpProjectID);
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.setJobOrderID(_tmpJobOrderID);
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
        final int _tmp_1;
        // Boolean flags are rebuilt the same way as in getExpense: a stored 0 is false and any
        // other value is true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfArticleUnitPriceEnabled);
        _tmpArticleUnitPriceEnabled = _tmp_1 != 0;
        _item.setArticleUnitPriceEnabled(_tmpArticleUnitPriceEnabled);
        final String _tmpAdditionalCode;
        _tmpAdditionalCode = _cursor.getString(_cursorIndexOfAdditionalCode);
        _item.setAdditionalCode(_tmpAdditionalCode);
        final boolean _tmpAdditionalCodesAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable);
        _tmpAdditionalCodesAvailable = _tmp_2 != 0;
        _item.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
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
  public List<Expense> getExpensesInDateRange(final long from, final long to) {
    // BETWEEN includes both ends: with from 100 and to 200, rows at 100, 150 and 200 match, and a
    // row at 201 does not. If from is greater than to, no row matches.
    final String _sql = "SELECT * FROM Expense WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
    // Two placeholders, so the pooled query is acquired with two argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    // from fills the first placeholder and to the second. Swapping them would turn a valid range
    // into an empty result.
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfAttested = CursorUtil.getColumnIndexOrThrow(_cursor, "attested");
      final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
      final int _cursorIndexOfArticleName = CursorUtil.getColumnIndexOrThrow(_cursor, "articleName");
      final int _cursorIndexOfArticleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUnit");
      final int _cursorIndexOfArticleUnitPriceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUnitPriceEnabled");
      final int _cursorIndexOfAdditionalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCode");
      final int _cursorIndexOfAdditionalCodesAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalCodesAvailable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = new Expense();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final double _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _item.setUnitPrice(_tmpUnitPrice);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final boolean _tmpAttested;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAttested);
        _tmpAttested = _tmp != 0;
        _item.setAttested(_tmpAttested);
        final long _tmpProjectID;
        _tmpProjectID = _cursor.getLong(_cursorIndexOfProjectID);
        _item.setProjectID(_tmpProjectID);
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        _item.setJobOrderID(_tmpJobOrderID);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfArticleUnitPriceEnabled);
        _tmpArticleUnitPriceEnabled = _tmp_1 != 0;
        _item.setArticleUnitPriceEnabled(_tmpArticleUnitPriceEnabled);
        final String _tmpAdditionalCode;
        _tmpAdditionalCode = _cursor.getString(_cursorIndexOfAdditionalCode);
        _item.setAdditionalCode(_tmpAdditionalCode);
        final boolean _tmpAdditionalCodesAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAdditionalCodesAvailable);
        _tmpAdditionalCodesAvailable = _tmp_2 != 0;
        _item.setAdditionalCodesAvailable(_tmpAdditionalCodesAvailable);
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

  // Returns one Datable per expense, with only the timestamp filled in.
  @Override
  public List<Datable> getDatableExpensesAsc() {
    // Only the timestamp column is selected, oldest first, so each Datable holds one timestamp and
    // nothing else.
    final String _sql = "SELECT timestamp FROM Expense ORDER BY timestamp ASC";
    // No placeholders, so acquire is called with zero arguments and nothing is bound.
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
        // Datable exposes its field directly, so the value is assigned to the field rather than
        // passed through a setter.
        _item.timestamp = _tmpTimestamp;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummarizedExpense> getSummarizedExpenses() {
    // Selects six named columns instead of *, so unitPrice, comment, projectID, the flags and id
    // are never read into the summary.
    final String _sql = "SELECT timestamp, quantity, articleID, articleName, articleUnit, jobOrderID FROM Expense ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
      final int _cursorIndexOfArticleName = CursorUtil.getColumnIndexOrThrow(_cursor, "articleName");
      final int _cursorIndexOfArticleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUnit");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      // The list is presized from the row count, and an empty table returns an empty list.
      final List<SummarizedExpense> _result = new ArrayList<SummarizedExpense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedExpense _item;
        _item = new SummarizedExpense();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // SummarizedExpense fields are assigned directly, in the same order as the selected
        // columns.
        _item.timestamp = _tmpTimestamp;
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.quantity = _tmpQuantity;
        final long _tmpArticleID;
        _tmpArticleID = _cursor.getLong(_cursorIndexOfArticleID);
        _item.articleID = _tmpArticleID;
        final String _tmpArticleName;
        _tmpArticleName = _cursor.getString(_cursorIndexOfArticleName);
        _item.articleName = _tmpArticleName;
        final String _tmpArticleUnit;
        _tmpArticleUnit = _cursor.getString(_cursorIndexOfArticleUnit);
        _item.articleUnit = _tmpArticleUnit;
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
  public List<SummarizedExpense> getSummarizedExpensesInDateRange(final long from, final long to) {
    // Uses the same six columns as the unfiltered summary, limited to timestamps from `from` to
    // `to` inclusive and ordered newest first.
    final String _sql = "SELECT timestamp, quantity, articleID, articleName, articleUnit, jobOrderID FROM Expense WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    // to fills the second placeholder. With from equal to to, only expenses at exactly that
    // timestamp match.
    _statement.bindLong(_argIndex, to);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
      final int _cursorIndexOfArticleName = CursorUtil.getColumnIndexOrThrow(_cursor, "articleName");
      final int _cursorIndexOfArticleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUnit");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final List<SummarizedExpense> _result = new ArrayList<SummarizedExpense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedExpense _item;
        _item = new SummarizedExpense();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.timestamp = _tmpTimestamp;
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.quantity = _tmpQuantity;
        final long _tmpArticleID;
        _tmpArticleID = _cursor.getLong(_cursorIndexOfArticleID);
        _item.articleID = _tmpArticleID;
        final String _tmpArticleName;
        _tmpArticleName = _cursor.getString(_cursorIndexOfArticleName);
        _item.articleName = _tmpArticleName;
        final String _tmpArticleUnit;
        _tmpArticleUnit = _cursor.getString(_cursorIndexOfArticleUnit);
        _item.articleUnit = _tmpArticleUnit;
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
  public List<SummarizedExpense> getSummarizedExpensesInDateRangeUnsorted(final long from, final long to) {
    // Without ORDER BY, SQLite returns rows in whatever order its scan produces, so callers that
    // need a sequence must sort the result themselves.
    final String _sql = "SELECT timestamp, quantity, articleID, articleName, articleUnit, jobOrderID FROM Expense WHERE timestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
      final int _cursorIndexOfArticleName = CursorUtil.getColumnIndexOrThrow(_cursor, "articleName");
      final int _cursorIndexOfArticleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUnit");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      // The result is an empty list rather than null when no timestamp falls inside the range.
      final List<SummarizedExpense> _result = new ArrayList<SummarizedExpense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedExpense _item;
        _item = new SummarizedExpense();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.timestamp = _tmpTimestamp;
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.quantity = _tmpQuantity;
        final long _tmpArticleID;
        _tmpArticleID = _cursor.getLong(_cursorIndexOfArticleID);
        _item.articleID = _tmpArticleID;
        final String _tmpArticleName;
        _tmpArticleName = _cursor.getString(_cursorIndexOfArticleName);
        _item.articleName = _tmpArticleName;
        final String _tmpArticleUnit;
        _tmpArticleUnit = _cursor.getString(_cursorIndexOfArticleUnit);
        _item.articleUnit = _tmpArticleUnit;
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
  public List<SummarizedExpense> getSummarizedExpensesForJobOrder(final long jobOrderID) {
    // Filters on jobOrderID alone and has no ORDER BY, so the row order is not defined. A job
    // order with no expenses gives an empty list.
    final String _sql = "SELECT timestamp, quantity, articleID, articleName, articleUnit, jobOrderID FROM Expense WHERE jobOrderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobOrderID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
      final int _cursorIndexOfArticleName = CursorUtil.getColumnIndexOrThrow(_cursor, "articleName");
      final int _cursorIndexOfArticleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUnit");
      final int _cursorIndexOfJobOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "jobOrderID");
      final List<SummarizedExpense> _result = new ArrayList<SummarizedExpense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummarizedExpense _item;
        _item = new SummarizedExpense();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.timestamp = _tmpTimestamp;
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.quantity = _tmpQuantity;
        final long _tmpArticleID;
        _tmpArticleID = _cursor.getLong(_cursorIndexOfArticleID);
        _item.articleID = _tmpArticleID;
        final String _tmpArticleName;
        _tmpArticleName = _cursor.getString(_cursorIndexOfArticleName);
        _item.articleName = _tmpArticleName;
        final String _tmpArticleUnit;
        _tmpArticleUnit = _cursor.getString(_cursorIndexOfArticleUnit);
        _item.articleUnit = _tmpArticleUnit;
        final long _tmpJobOrderID;
        _tmpJobOrderID = _cursor.getLong(_cursorIndexOfJobOrderID);
        // jobOrderID is copied into each summary, so every row returned here carries the id that
        // was queried.
        _item.jobOrderID = _tmpJobOrderID;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes and the pooled query is released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
