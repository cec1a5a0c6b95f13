/*
 * Handles a finished multi-report request in one databaseProvider transaction. It finds the
 * ScheduledDay for the report's calendar day and applies the response's transaction through
 * transact. It then builds a DefaultScheduledTime with TransactionHelper, stores it on the
 * response, and clears the missing-time notification when the report holds time-log entries.
 * transact writes report history only when the organization is aware of multi-reporting
 * suggestions and the day has expected time. It then deletes report histories past a 30-day
 * cutoff, keeping the one just written.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.ReportHistoryDAO;
import se.prinerex.android.prinerex.data.dao.ReportHistoryEntryDAO;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.ReportHistory;
import se.prinerex.android.prinerex.data.model.ReportHistoryEntry;
import se.prinerex.android.prinerex.data.model.ScheduledDay;
import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.data.multi.MultiReportEntry;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.data.transaction.TransactionHelper;
import se.prinerex.android.prinerex.remote.request.MultiReportingRequest;
import se.prinerex.android.prinerex.remote.request.response.MultiReportingResponse;
import se.prinerex.android.prinerex.task.notification.INotificationManager;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.DateUtilities;

public class MultiReportingRequestPostProcessor extends AbstractInjectedRequestPostProcessor {

	/**
	 * The cleanup cutoff is the current time minus this span; histories older than the cutoff are
	 * deleted.
	 */
	private static final long OBSOLETE_REPORT_HISTORY_THRESHOLD = DateUtilities.getDaysInMilliseconds(30);

	@Inject
	IRemoteContext remoteContext;
	@Inject
	INotificationManager notificationManager;
	@Inject
	IDatabaseProvider databaseProvider;

	public MultiReportingRequestPostProcessor(Parcel in) {
		super(in);
	}

	@SuppressWarnings("unused")
	public MultiReportingRequestPostProcessor() {
	}

	@Override
	protected void inject() {
		InjectorHolder.getInstance().getInjector().inject(this);
	}

	@Override
	public void process(Context context, IRequest request, IRequestResponse response) throws Exception {
		super.process(context, request, response);

		if (!(request instanceof MultiReportingRequest)) {
			return;
		}

		final MultiReportingRequest multiReportingRequest = (MultiReportingRequest) request;
		// Cast without a check, so a MultiReportingRequest must always come with a
		// MultiReportingResponse, or a ClassCastException is thrown here.
		final MultiReportingResponse multiReportingResponse = (MultiReportingResponse) response;
		databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
			@Override
			public Void perform(OrganizationContainedDatabase database) throws Exception {
				MultiReport multiReport = multiReportingRequest.getMultiReport();

				Date multiReportDate = multiReport.getDate();
				DateTime multiReportDateTime = new DateTime(multiReportDate);
				DateTime startOfDay = multiReportDateTime.withTimeAtStartOfDay();
				// The end of day is one second before the next day's start. For example, a report
				// at 14:30 gives 00:00:00 to 23:59:59 of that day in the default time zone. Taking
				// the next start of day, rather than adding 24 hours, keeps the bounds right on
				// days with 23 or 25 hours.
				DateTime endOfDay = startOfDay.plusDays(1).withTimeAtStartOfDay().minusSeconds(1);
				long startTimestamp = startOfDay.getMillis();
				long endTimestamp = endOfDay.getMillis();

				// May be null when no day is scheduled; transact and createScheduledTime both
				// receive it as is.
				ScheduledDay scheduledDay = database.getScheduledDayDAO().getScheduledDayForDate(startTimestamp, endTimestamp);

				// Runs before createScheduledTime, which is handed the database only after the
				// response's transaction has written to it.
				transact(database, multiReportingRequest, multiReportingResponse, scheduledDay);

				DefaultScheduledTime scheduledTime = TransactionHelper.createScheduledTime(database, remoteContext.getOrganization(), multiReportDateTime, startTimestamp, endTimestamp, scheduledDay);
				multiReportingResponse.setScheduledTime(scheduledTime);

				// Only reports with time-log entries clear the missing-time notification for that
				// date.
				if (multiReport.hasEntriesOfType(MultiReportEntry.ENTRY_TYPE_TIME_LOG)) {
					notificationManager.clearMissingTimeNotification(scheduledTime.getDateTime());
				}
				return null;
			}
		});
	}

	private void transact(OrganizationContainedDatabase database, MultiReportingRequest multiReportingRequest, MultiReportingResponse multiReportingResponse, ScheduledDay scheduledDay) throws Exception {
		// Applied before any of the early returns below, so the response's data is always stored
		// even when no report history is kept.
		multiReportingResponse.getTransaction().transact(databaseProvider);

		// Both returns below also skip the obsolete-history cleanup at the end.
		if (!remoteContext.getOrganization().getMultiReportingAwareness().isAwareOfMultiReportingSuggestions()) {
			return;
		}

		if (scheduledDay == null || !scheduledDay.hasExpectedTime()) {
			return;
		}

		MultiReport multiReport = multiReportingRequest.getMultiReport();
		// The input hash keys the history. An exact match is updated in place; otherwise a history
		// from the same day is extended, or a new one is inserted.
		int inputHashCode = multiReport.inputHashCode();
		Date date = multiReport.getDate();
		long dateMillis = date.getTime();
		long currentTimeMillis = System.currentTimeMillis();

		JobOrderDescriptor jobOrderDescriptor = multiReport.getJobOrderDescriptor();
		boolean containsMultipleJobOrders = multiReport.isContainingMultipleJobOrders();

		ReportHistoryDAO reportHistoryDAO = database.getReportHistoryDAO();
		ReportHistory reportHistory = reportHistoryDAO.getReportHistoryForInputHashCode(inputHashCode);
		if (reportHistory == null) {
			ReportHistoryEntryDAO reportHistoryEntryDAO = database.getReportHistoryEntryDAO();

			// Combine with report history entries already saved for the same day

			DateTime startOfDay = new DateTime(date).withTimeAtStartOfDay();
			DateTime endOfDay = startOfDay.plusDays(1).withTimeAtStartOfDay().minusSeconds(1);
			long startTimestamp = startOfDay.getMillis();
			long endTimestamp = endOfDay.getMillis();

			// No exact hash match, so look for a history already saved on the same calendar day to
			// merge into.
			reportHistory = reportHistoryDAO.getReportHistoryInDateRange(startTimestamp, endTimestamp);
			if (reportHistory != null) {
				long reportHistoryID = reportHistory.getID();
				List<ReportHistoryEntry> existingReportHistoryEntries = reportHistoryEntryDAO.getReportHistoryEntriesForReportHistory(reportHistoryID);

				MultiReportEntry[] entries = ReportHistoryEntry.createMultiReportEntries(existingReportHistoryEntries, date);
				// The combined report is used only for its hash. Storing that hash lets a later
				// identical combined input find this row through the exact-match path.
				MultiReport newMultiReport = multiReport.combinedWithEarlierEntries(entries, true, reportHistory.getJobOrderDescriptor());

				reportHistory.setInputHashCode(newMultiReport.inputHashCode());
				reportHistory.setReportTimestamp(currentTimeMillis);

				if (!reportHistory.isContainingMultipleJobOrders()) {
					// Yields false only when the new report has a single job order whose
					// descriptor equals the stored one. For example, stored A and new single A
					// gives false, while new B or a multi-order report gives true. This is skipped
					// when the history already has several orders, so here the flag never drops
					// back to false.
					containsMultipleJobOrders = !containsMultipleJobOrders && jobOrderDescriptor.equals(reportHistory.getJobOrderDescriptor()) ? false : true;
					reportHistory.setContainsMultipleJobOrders(containsMultipleJobOrders);
				}

				reportHistoryDAO.update(reportHistory);
			} else {
				reportHistory = new ReportHistory();
				reportHistory.setInputHashCode(inputHashCode);
				reportHistory.setTimestamp(dateMillis);
				reportHistory.setReportTimestamp(currentTimeMillis);
				reportHistory.setJobOrderDescriptor(jobOrderDescriptor);
				reportHistory.setContainsMultipleJobOrders(containsMultipleJobOrders);
				// The ID from insert is set back on the object so the entries built below point at
				// the new row.
				long idWithDatabaseHandlingAutoIncrement = reportHistoryDAO.insert(reportHistory);
				reportHistory.setID(idWithDatabaseHandlingAutoIncrement);
			}

			// Only the new report's entries are inserted; for a same-day history they are added
			// next to the entries already stored.
			List<MultiReportEntry> multiReportEntries = multiReport.getEntries();
			List<ReportHistoryEntry> reportHistoryEntries = new ArrayList<>(multiReportEntries.size());
			for (MultiReportEntry multiReportEntry : multiReportEntries) {
				ReportHistoryEntry reportHistoryEntry = new ReportHistoryEntry();
				long reportHistoryID = reportHistory.getID();
				reportHistoryEntry.setReportHistoryID(reportHistoryID);
				reportHistoryEntry.setMultiReportEntry(multiReportEntry);
				reportHistoryEntries.add(reportHistoryEntry);
			}
			reportHistoryEntryDAO.insert(reportHistoryEntries);
		} else {
			// Exact hash match: only the timestamps, descriptor and multiple-order flag are
			// overwritten. No entries are added, and the flag is replaced outright, so it can go
			// from true to false here.
			reportHistory.setTimestamp(dateMillis);
			reportHistory.setReportTimestamp(currentTimeMillis);
			reportHistory.setJobOrderDescriptor(jobOrderDescriptor);
			reportHistory.setContainsMultipleJobOrders(containsMultipleJobOrders);
			reportHistoryDAO.update(reportHistory);
		}

		// Passing the current history keeps it out of the cleanup even when its own date is past
		// the cutoff.
		deleteObsoleteReportHistories(database, reportHistory);
	}

	/**
	 * Loads histories older than the cutoff and drops the current one from that list. It deletes
	 * each remaining history's entries and then the histories themselves. It returns early when
	 * nothing would be deleted.
	 */
	private void deleteObsoleteReportHistories(OrganizationContainedDatabase database, ReportHistory reportHistory) throws Exception {
		ReportHistoryDAO reportHistoryDAO = database.getReportHistoryDAO();
		long threshold = System.currentTimeMillis() - OBSOLETE_REPORT_HISTORY_THRESHOLD;
		List<ReportHistory> obsoleteReportHistories = reportHistoryDAO.getReportHistoriesOlderThan(threshold);
		if (!CollectionUtilities.hasContent(obsoleteReportHistories)) {
			return;
		}
		if (reportHistory != null) {
			// List.remove matches by equals, so the current history is spared only if
			// ReportHistory.equals recognizes it.
			obsoleteReportHistories.remove(reportHistory);
			if (!CollectionUtilities.hasContent(obsoleteReportHistories)) {
				return;
			}
		}

		ReportHistoryEntryDAO reportHistoryEntryDAO = database.getReportHistoryEntryDAO();
		for (ReportHistory obsoleteReportHistory : obsoleteReportHistories) {
			long reportHistoryID = obsoleteReportHistory.getID();
			// Entries go first, so no entry is left pointing at a deleted history.
			reportHistoryEntryDAO.deleteForReportHistory(reportHistoryID);
		}

		reportHistoryDAO.delete(obsoleteReportHistories);
	}

	public static final Parcelable.Creator<MultiReportingRequestPostProcessor> CREATOR
			= new Parcelable.Creator<MultiReportingRequestPostProcessor>() {
		public MultiReportingRequestPostProcessor createFromParcel(Parcel in) {
			return new MultiReportingRequestPostProcessor(in);
		}

		public MultiReportingRequestPostProcessor[] newArray(int size) {
			return new MultiReportingRequestPostProcessor[size];
		}
	};
}
