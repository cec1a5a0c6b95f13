/*
 * Declares the reads, deletes and list inserts for ReportHistoryEntry rows, which are grouped by
 * the id of one report history.
 */
package se.prinerex.android.prinerex.data.dao;

import java.util.List;

import se.prinerex.android.prinerex.data.model.ReportHistoryEntry;

public interface ReportHistoryEntryDAO {
    List<ReportHistoryEntry> getReportHistoryEntriesForReportHistory(long reportHistoryID);

    void deleteForReportHistory(long reportHistoryID);

    void insert(List<ReportHistoryEntry> reportHistoryEntries);
}
