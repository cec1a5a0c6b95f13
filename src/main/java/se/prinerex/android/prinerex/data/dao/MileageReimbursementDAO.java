/*
 * Reads, inserts and deletes MileageReimbursement rows. Reads return either full entities or one
 * of two lighter projections: SummarizedMileageReimbursement (id, dateVariant and summed distance)
 * or Datable (id and three date columns). Date-range filters compare the stored long date with
 * BETWEEN, which includes both ends. Inserts replace any row with the same key.
 */
package se.prinerex.android.prinerex.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.derived.Datable;
import se.prinerex.android.prinerex.data.model.derived.SummarizedMileageReimbursement;

@Dao
public interface MileageReimbursementDAO {

    // region Queries

    @Query("SELECT * FROM MileageReimbursement WHERE jobOrderID = :jobOrderID")
    List<MileageReimbursement> getMileageReimbursementsForJobOrder(long jobOrderID);

    /**
     * BETWEEN is inclusive: with fromDate 100 and toDate 200, rows dated 100 and 200 are both
     * returned. Results are ordered by job order, then by date within each job order.
     */
    @Query("SELECT * FROM MileageReimbursement WHERE date BETWEEN :fromDate AND :toDate ORDER BY jobOrderID ASC, date ASC")
    List<MileageReimbursement> getMileageReimbursementsInDateRange(long fromDate, long toDate);

    /**
     * Adds an exact match on the int dateVariant to the same inclusive range and ordering.
     */
    @Query("SELECT * FROM MileageReimbursement WHERE date BETWEEN :fromDate AND :toDate AND dateVariant = :dateVariant ORDER BY jobOrderID ASC, date ASC")
    List<MileageReimbursement> getMileageReimbursementsInDateRangeOfVariant(long fromDate, long toDate, int dateVariant);

    @Query("SELECT * FROM MileageReimbursement WHERE id = :id")
    MileageReimbursement getMileageReimbursement(long id);

    /**
     * Both addresses must be non-NULL and non-empty; a row with only one address is left out.
     */
    @Query("SELECT * FROM MileageReimbursement WHERE fromAddress IS NOT NULL AND fromAddress != '' AND toAddress IS NOT NULL AND toAddress != '' ORDER BY date ASC")
    List<MileageReimbursement> getMileageReimbursementsWithAddresses();

    /**
     * Groups rows by id and sums distance within each group; SQLite allows ORDER BY date even
     * though date is not selected.
     */
    @Query("SELECT id, dateVariant, SUM(distance) AS distance FROM MileageReimbursement GROUP BY id ORDER BY date DESC")
    List<SummarizedMileageReimbursement> getSummarizedMileageReimbursements();

    @Query("SELECT id, dateVariant, SUM(distance) AS distance FROM MileageReimbursement WHERE date BETWEEN :fromDate AND :toDate GROUP BY id ORDER BY date ASC")
    List<SummarizedMileageReimbursement> getSummarizedMileageReimbursementsInDateRange(long fromDate, long toDate);

    /**
     * Same as the range query above but without ORDER BY, so SQLite returns the groups in no
     * specified order.
     */
    @Query("SELECT id, dateVariant, SUM(distance) AS distance FROM MileageReimbursement WHERE date BETWEEN :fromDate AND :toDate GROUP BY id")
    List<SummarizedMileageReimbursement> getSummarizedMileageReimbursementsInDateRangeUnsorted(long fromDate, long toDate);

    /**
     * Only id and the three date columns are read into Datable, oldest date first; the next query
     * returns them newest first.
     */
    @Query("SELECT id, date, finalizedDate, reimbursedDate FROM MileageReimbursement ORDER BY date ASC")
    List<Datable> getDatableMileageReimbursementsAsc();

    @Query("SELECT id, date, finalizedDate, reimbursedDate FROM MileageReimbursement ORDER BY date DESC")
    List<Datable> getDatableMileageReimbursements();

    /**
     * Restricts the summary to one job order, with the newest date first.
     */
    @Query("SELECT id, dateVariant, SUM(distance) AS distance FROM MileageReimbursement " +
            "WHERE jobOrderID = :jobOrderID " +
            "GROUP BY id " +
            "ORDER BY date DESC")
    List<SummarizedMileageReimbursement> getSummarizedMileageReimbursementsForJobOrder(long jobOrderID);

    // endregion

    // region Entity Insertions

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MileageReimbursement mileageReimbursement);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MileageReimbursement> mileageReimbursements);

    // endregion

    // region Deletions

    @Query("DELETE FROM MileageReimbursement WHERE id = :id")
    void delete(long id);

    /**
     * Empties the table; a later insert starts from no rows.
     */
    @Query("DELETE FROM MileageReimbursement")
    void deleteAll();

    // endregion
}
