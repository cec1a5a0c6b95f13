/*
 * Builds month-by-month summary reports from the organization's whole history, with the newest
 * month first. transact loads every time log and absence, plus outlays, mileage reimbursements and
 * expenses as the flags select, and merges and sorts them. It starts at the oldest scheduled day
 * up to the end of the current month, or three months back when there is none. A
 * DateScopedSummarizer, given a start offset into the merged data, then summarizes one month per
 * step. It stops once the current month is passed and the data offset is below zero, and never
 * goes past the fourth month ahead. Only the three flags are parcelled and compared.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeFieldType;

import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.ScheduledDay;
import se.prinerex.android.prinerex.data.model.derived.ISummarizable;
import se.prinerex.android.prinerex.data.model.derived.SummarizedExpense;
import se.prinerex.android.prinerex.data.model.derived.SummarizedMileageReimbursement;
import se.prinerex.android.prinerex.data.model.derived.SummarizedOutlay;
import se.prinerex.android.prinerex.data.model.derived.SummarizedTimeLog;
import se.prinerex.android.prinerex.data.summarization.DateScopedSummarizer;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.JodaTimeUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class MonthlySummarizedReportRetrievingTransaction implements IDataTransaction<List<SummarizedReport>> {
	/**
	 * DEFAULT_EARLIEST_MONTH is the fallback start, counted in months before now, used when no
	 * scheduled day exists; MAX_FUTURE_MONTH_COUNT is how many months ahead the loop may reach.
	 */
	private static final int DEFAULT_EARLIEST_MONTH = 3, MAX_FUTURE_MONTH_COUNT = 4;
	
	private final boolean includeOutlays, includeMileageReimbursements, includeExpenses;
	
	public static final Parcelable.Creator<MonthlySummarizedReportRetrievingTransaction> CREATOR = new Parcelable.Creator<MonthlySummarizedReportRetrievingTransaction>() {
		public MonthlySummarizedReportRetrievingTransaction createFromParcel(Parcel in) {
			return new MonthlySummarizedReportRetrievingTransaction(in);
		}
		
		public MonthlySummarizedReportRetrievingTransaction[] newArray(int size) {
			return new MonthlySummarizedReportRetrievingTransaction[size];
		}
	};
	
	/**
	 * Reads the three flags in the order writeToParcel writes them.
	 */
	public MonthlySummarizedReportRetrievingTransaction(Parcel in) {
		includeOutlays					= ParcelUtilities.readBoolean(in);
		includeMileageReimbursements	= ParcelUtilities.readBoolean(in);
		includeExpenses					= ParcelUtilities.readBoolean(in);
	}
	
	public MonthlySummarizedReportRetrievingTransaction(boolean includeOutlays, boolean includeMileageReimbursements, boolean includeExpenses) {
		this.includeOutlays					= includeOutlays;
		this.includeMileageReimbursements	= includeMileageReimbursements;
		this.includeExpenses				= includeExpenses;
	}
	
	public List<SummarizedReport> transact(IDatabaseProvider databaseProvider) throws Exception {
		return databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<SummarizedReport>>() {
			public List<SummarizedReport> perform(OrganizationContainedDatabase database) throws Exception {
				List<SummarizedTimeLog> span = database.getTimeLogDAO().getSummarizedTimeLogs();
				int spanSize = span.size();
				
				List<SummarizedTimeLog> absences = database.getAbsenceDAO().getSummarizedAbsences();
				int absencesSize = absences.size();
				// Absences share the time log type, so this flag is what marks them once they are
				// merged into data.
				for (SummarizedTimeLog absence : absences) {
					absence.setAbsence(true);
				}
				
				List<SummarizedOutlay> outlays = null;
				int outlaysSize = 0;
				if (includeOutlays) {
					outlays = database.getOutlayDAO().getSummarizedOutlays();
					outlaysSize = outlays.size();
				}
				
				List<SummarizedMileageReimbursement> mileageReimbursements = null;
				int mileageReimbursementsSize = 0;
				if (includeMileageReimbursements) {
					mileageReimbursements = database.getMileageReimbursementDAO().getSummarizedMileageReimbursements();
					mileageReimbursementsSize = mileageReimbursements.size();
				}
				
				List<SummarizedExpense> expenses = null;
				int expensesSize = 0;
				if (includeExpenses) {
					expenses = database.getExpenseDAO().getSummarizedExpenses();
					expensesSize = expenses.size();
				}
				
				// The list is sized to the exact total; TransactionHelper.sort then orders the
				// categories, which were appended one after another.
				ArrayList<ISummarizable> data = new ArrayList<ISummarizable>(spanSize + absencesSize + outlaysSize + mileageReimbursementsSize + expensesSize);
				if (spanSize > 0) {
					data.addAll(span);
				}
				if (absencesSize > 0) {
					data.addAll(absences);
				}
				if (outlaysSize > 0) {
					data.addAll(outlays);
				}
				if (mileageReimbursementsSize > 0) {
					data.addAll(mileageReimbursements);
				}
				if (expensesSize > 0) {
					data.addAll(expenses);
				}
				TransactionHelper.sort(data);
				
				DateTime now = DateTime.now();
				// One second before the start of the current month's last day, as
				// JodaTimeUtilities.getLastDayOfMonth gives it. It bounds the scheduled day query,
				// and the loop always runs at least up to this point.
				DateTime from = JodaTimeUtilities.getLastDayOfMonth(now).withTimeAtStartOfDay().minusSeconds(1);
				// Hard upper bound: for now in March, it is the last day of July.
				DateTime to = JodaTimeUtilities.getLastDayOfMonth(now.plusMonths(MAX_FUTURE_MONTH_COUNT));
				
				List<ScheduledDay> allScheduledDaysUpToDate = database.getScheduledDayDAO().getScheduledDaysUpToDate(from.getMillis());
				
				DateTime firstDayOfMonth;
				// The first scheduled day returned serves as the oldest; a null result switches to
				// the start three months back.
				ScheduledDay oldestScheduledDay = CollectionUtilities.getFirstObject(allScheduledDaysUpToDate);
				if (oldestScheduledDay != null) {
					firstDayOfMonth = oldestScheduledDay.getDateTime();
				} else {
					firstDayOfMonth = JodaTimeUtilities.getFirstDayOfMonth(now.minusMonths(DEFAULT_EARLIEST_MONTH));
				}
				// Compares month-of-year and every larger field, ignoring day and time, so data,
				// scheduled days and steps match by calendar month and year.
				DateTimeComparator comparator = DateTimeComparator.getInstance(DateTimeFieldType.monthOfYear());
				
				// Last entry whose month is not before the starting month
				int startOffset = data.size() - 1;
				// When no entry qualifies, startOffset keeps its starting value of data.size() -
				// 1, which is -1 for empty data.
				for (int i = startOffset; i >= 0; i--) {
					if (comparator.compare(firstDayOfMonth, data.get(i).getDateTime()) <= 0) {
						startOffset = i;
						break;
					}
				}
				
				DateScopedSummarizer summarizer = new DateScopedSummarizer(Report.SCOPE_MONTH, data, startOffset, allScheduledDaysUpToDate, comparator, now, 6, 31);
				// Steps one month at a time. Example with the start in January and now in March:
				// January, February and March are always summarized because the next step is still
				// before from. April to July follow only while getDataOffset() stays non-negative.
				// The August step fails isBefore(to), so July is the latest possible month.
				do {
					summarizer.summarize(firstDayOfMonth);
					firstDayOfMonth = firstDayOfMonth.plusMonths(1);
				} while (((summarizer.getDataOffset() >= 0) || firstDayOfMonth.isBefore(from)) && firstDayOfMonth.isBefore(to));
				
				// Reversed so the result runs opposite to the oldest-first order in which the
				// months were summarized.
				ArrayList<SummarizedReport> reports = summarizer.getReports();
				Collections.reverse(reports);
				return reports;
			}
		});
	}
	
	public int describeContents() { return 0; }
	
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtilities.writeBoolean(dest, includeOutlays);
		ParcelUtilities.writeBoolean(dest, includeMileageReimbursements);
		ParcelUtilities.writeBoolean(dest, includeExpenses);
	}
	
	@Override
	public String toString() {
		return "Monthly summarized report retrieving transaction; includeOutlays: " + includeOutlays + ", includeMileageReimbursements: " + includeMileageReimbursements + ", includeExpenses: " + includeExpenses;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (other == null || this.getClass() != other.getClass()) return false;
		
		MonthlySummarizedReportRetrievingTransaction casted = (MonthlySummarizedReportRetrievingTransaction) other;
		if (includeOutlays != casted.includeOutlays) return false;
		if (includeMileageReimbursements != casted.includeMileageReimbursements) return false;
		return (includeExpenses == casted.includeExpenses);
	}
	
	@Override
	public int hashCode() {
		// Combines the three flags with the usual multiplier of 31, matching equals.
		int result = (includeOutlays ? 1 : 0);
		result = 31 * result + (includeMileageReimbursements ? 1 : 0);
		result = 31 * result + (includeExpenses ? 1 : 0);
		return result;
	}
}
