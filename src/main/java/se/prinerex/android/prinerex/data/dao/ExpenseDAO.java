/*
 * Declares the Room operations on the Expense table. Reads return either full rows or lighter
 * projections, filtered by id, by job order or by timestamp range. Inserts replace rows on
 * conflict, and deletions remove one row or all rows.
 */
package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.model.derived.Datable;
import se.prinerex.android.prinerex.data.model.derived.SummarizedExpense;

/**
 * Access to Expense rows. Date ranges include both ends.
 */
@Dao
public interface ExpenseDAO {

    // region Queries

    /**
     * Returns null when no expense has this id.
     */
    @Query("SELECT * FROM Expense WHERE id = :id")
    Expense getExpense(long id);

    /**
     * Newest first: rows are ordered by descending timestamp.
     */
    @Query("SELECT * FROM Expense WHERE jobOrderID = :jobOrderID ORDER BY timestamp DESC")
    List<Expense> getExpensesForJobOrder(long jobOrderID);

    /**
     * With from 100 and to 200, expenses at 100 and 200 are returned. When from is greater than
     * to, the result is an empty list.
     */
    @Query("SELECT * FROM Expense WHERE timestamp BETWEEN :from AND :to ORDER BY timestamp DESC")
    List<Expense> getExpensesInDateRange(long from, long to);

    /**
     * Only timestamp is selected, oldest first, so each Datable carries just that value.
     */
    @Query("SELECT timestamp FROM Expense ORDER BY timestamp ASC")
    List<Datable> getDatableExpensesAsc();

    /**
     * Selects the six columns SummarizedExpense takes. unitPrice, comment, projectID, the flags
     * and id are not read.
     */
    @Query("SELECT timestamp, quantity, articleID, articleName, articleUnit, jobOrderID FROM Expense ORDER BY timestamp DESC")
    List<SummarizedExpense> getSummarizedExpenses();

    @Query("SELECT timestamp, quantity, articleID, articleName, articleUnit, jobOrderID FROM Expense WHERE timestamp BETWEEN :from AND :to ORDER BY timestamp DESC")
    List<SummarizedExpense> getSummarizedExpensesInDateRange(long from, long to);

    /**
     * Returns the same rows as the sorted range query, but without ORDER BY, so their order is not
     * defined.
     */
    @Query("SELECT timestamp, quantity, articleID, articleName, articleUnit, jobOrderID FROM Expense WHERE timestamp BETWEEN :from AND :to")
    List<SummarizedExpense> getSummarizedExpensesInDateRangeUnsorted(long from, long to);

    @Query("SELECT timestamp, quantity, articleID, articleName, articleUnit, jobOrderID FROM Expense WHERE jobOrderID = :jobOrderID")
    List<SummarizedExpense> getSummarizedExpensesForJobOrder(long jobOrderID);

    // endregion

    // region Entity Insertions

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Expense expense);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Expense> expenses);

    // endregion

    // region Deletions

    @Query("DELETE FROM Expense WHERE id = :id")
    void delete(long id);

    /**
     * Clears the whole table, unlike delete, which removes one id.
     */
    @Query("DELETE FROM Expense")
    void deleteAll();

    // endregion
}
