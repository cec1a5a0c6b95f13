/*
 * Declares the data operations on absence records: single and bulk inserts, deletes by id or of
 * all rows, and lookup by id. It also declares queries that return either full Absence objects or
 * lighter SummarizedTimeLog summaries, optionally filtered by date range or job order.
 */
package se.prinerex.android.prinerex.data.dao;

import java.util.List;

import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.derived.SummarizedTimeLog;

public interface AbsenceDAO {

    void insert(Absence absence);

    void insert(List<Absence> absences);

    void delete(long id);

    void deleteAll();

    Absence getAbsence(long id);

    List<SummarizedTimeLog> getSummarizedAbsences();

    List<SummarizedTimeLog> getSummarizedAbsencesAsc();

    List<SummarizedTimeLog> getSummarizedAbsencesInDateRange(long startTime, long endTime);

    List<SummarizedTimeLog> getSummarizedAbsencesInDateRangeUnsorted(long startTime, long endTime);

    List<SummarizedTimeLog> getSummarizedAbsencesForJobOrder(long jobOrderId);

    List<Absence> getAbsencesForJobOrder(long jobOrderId);

    List<Absence> getAbsencesInDateRange(long startTime, long endTime);
}
