/*
 * Builds one month's day-by-day report, grouped into calendar weeks, with the newest week first.
 * transact asks the provider for an organization database and loads the month's time logs and
 * absences, plus whichever of outlays, mileage reimbursements and expenses the flags select. It
 * merges and sorts them, then feeds them with the month's scheduled days to a DateScopedSummarizer
 * one day at a time. Each time the week of the week-year changes, addSummarizedWeek packs the day
 * reports gathered so far into a SummarizedReportCollection and clears the summarizer for the next
 * week. The month and the three flags are all that is parcelled, compared and hashed.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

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
import se.prinerex.android.prinerex.data.summarization.SummarizedReportCollection;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.time.ScheduledTimeCollection;
import se.prinerex.android.prinerex.util.JodaTimeUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class MonthDailySummarizedReportRetrievingTransaction implements IDataTransaction<List<SummarizedReportCollection>> {
	/**
	 * Any instant in the target month; transact turns it into the month's first midnight through
	 * JodaTimeUtilities.getFirstDayOfMonth, so the day and time given here do not matter.
	 */
	private final DateTime month;
	private final boolean includeOutlays, includeMileageReimbursements, includeExpenses;
	
	public static final Parcelable.Creator<MonthDailySummarizedReportRetrievingTransaction> CREATOR = new Parcelable.Creator<MonthDailySummarizedReportRetrievingTransaction>() {
		public MonthDailySummarizedReportRetrievingTransaction createFromParcel(Parcel in) {
			return new MonthDailySummarizedReportRetrievingTransaction(in);
		}
		
		public MonthDailySummarizedReportRetrievingTransaction[] newArray(int size) {
			return new MonthDailySummarizedReportRetrievingTransaction[size];
		}
	};
	
	/**
	 * Reads the fields in exactly the order writeToParcel writes them: month as a Serializable,
	 * then the outlay, mileage and expense flags. Unlike the other constructor, it does not reject
	 * a null month.
	 */
	public MonthDailySummarizedReportRetrievingTransaction(Parcel in) {
		month								= (DateTime) in.readSerializable();
		includeOutlays						= ParcelUtilities.readBoolean(in);
		includeMileageReimbursements		= ParcelUtilities.readBoolean(in);
		includeExpenses						= ParcelUtilities.readBoolean(in);
	}	
	
	/**
	 * A null month is refused because transact, equals and hashCode all dereference it.
	 */
	public MonthDailySummarizedReportRetrievingTransaction(DateTime month, boolean includeOutlays, boolean includeMileageReimbursements, boolean includeExpenses) {
		if (month == null) {
			throw new IllegalArgumentException("month cannot be null!");
		}
		this.month							= month;
		this.includeOutlays					= includeOutlays;
		this.includeMileageReimbursements	= includeMileageReimbursements;
		this.includeExpenses				= includeExpenses;
	}
	
	public List<SummarizedReportCollection> transact(IDatabaseProvider databaseProvider) throws Exception {
		return databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<SummarizedReportCollection>>() {
			public List<SummarizedReportCollection> perform(OrganizationContainedDatabase database) throws Exception {
				// Taken once and handed to the summarizer, so every day of the month is judged
				// against the same instant.
				DateTime now = DateTime.now();
				DateTime firstDayOfMonth = JodaTimeUtilities.getFirstDayOfMonth(month).withTimeAtStartOfDay();
				// The last second of the month: for March, April 1 00:00 minus one second gives
				// March 31 23:59:59, so both the range queries and the day loop below include the
				// final day.
				DateTime lastDayOfMonth = firstDayOfMonth.plusMonths(1).withTimeAtStartOfDay().minusSeconds(1);
				
				long firstMilliOfMonth = firstDayOfMonth.getMillis();
				long lastMilliOfMonth = lastDayOfMonth.getMillis();
				
				List<SummarizedTimeLog> span = database.getTimeLogDAO().getSummarizedTimeLogsInDateRange(firstMilliOfMonth, lastMilliOfMonth);
				int spanSize = span.size();
				
				List<SummarizedTimeLog> absences = database.getAbsenceDAO().getSummarizedAbsencesInDateRange(firstMilliOfMonth, lastMilliOfMonth);
				int absencesSize = absences.size();
				// Absences share the time log type, so they are flagged before merging; once they
				// are in data, the flag is the only thing that tells them apart from worked time.
				for (SummarizedTimeLog absence : absences) {
					absence.setAbsence(true);
				}
				
				// Stays null with size zero when the flag is off; the size checks below keep a
				// null list from ever reaching addAll.
				List<SummarizedOutlay> outlays = null;
				int outlaysSize = 0;
				if (includeOutlays) {
					outlays = database.getOutlayDAO().getSummarizedOutlaysInDateRange(firstMilliOfMonth, lastMilliOfMonth);
					outlaysSize = outlays.size();
				}
				
				List<SummarizedMileageReimbursement> mileageReimbursements = null;
				int mileageReimbursementsSize = 0;
				if (includeMileageReimbursements) {
					mileageReimbursements = database.getMileageReimbursementDAO().getSummarizedMileageReimbursementsInDateRange(firstMilliOfMonth, lastMilliOfMonth);
					mileageReimbursementsSize = mileageReimbursements.size();
				}
				
				List<SummarizedExpense> expenses = null;
				int expensesSize = 0;
				if (includeExpenses) {
					expenses = database.getExpenseDAO().getSummarizedExpensesInDateRange(firstMilliOfMonth, lastMilliOfMonth);
					expensesSize = expenses.size();
				}
				
				// The capacity is the exact total, so the list never has to grow. The categories
				// are appended one after another, and only TransactionHelper.sort gives them a
				// combined order.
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
				
				List<ScheduledDay> allScheduledDays = database.getScheduledDayDAO().getScheduledDaysInDateRange(firstMilliOfMonth, lastMilliOfMonth);
				
				// Date-only comparison, so entries and scheduled days match a day whatever their
				// time of day.
				DateTimeComparator comparator = DateTimeComparator.getDateOnlyInstance();
				
				ArrayList<SummarizedReportCollection> weeks = new ArrayList<SummarizedReportCollection>(5);
				
				DateScopedSummarizer summarizer = new DateScopedSummarizer(Report.SCOPE_MONTH_DAILY, data, null, allScheduledDays, comparator, now, 7, 1);
				summarizer.setIncludeEmptyReports(true);
				DateTime from = firstDayOfMonth, to = null;
				// Tracks the ISO week of the days summarized so far, with weeks starting on Monday
				// in Joda's default chronology; from holds that week's first day within the month.
				int currentWeekOfYear = firstDayOfMonth.getWeekOfWeekyear();
				do {
					int weekOfYear = firstDayOfMonth.getWeekOfWeekyear();
					// A new week starts, so the finished week is flushed before the new day is
					// summarized, and that day opens the next collection. Example: in a month that
					// starts on a Wednesday, the first collection covers Wednesday to Sunday, and
					// from then moves to the Monday.
					if (weekOfYear != currentWeekOfYear) {
						to = firstDayOfMonth;
						addSummarizedWeek(weeks, summarizer, from, true);
						
						from = to;
						currentWeekOfYear = weekOfYear;
					}
					
					summarizer.summarize(firstDayOfMonth);
					firstDayOfMonth = firstDayOfMonth.plusDays(1);
				} while (!firstDayOfMonth.isAfter(lastDayOfMonth));
				
				// The last week is flushed only if it produced reports, and it is not reset
				// because the summarizer is not used again.
				if (summarizer.hasReports()) {
					addSummarizedWeek(weeks, summarizer, from, false);
				}
				
				// weeks was filled oldest first; reversing it puts the latest week first.
				Collections.reverse(weeks);
				return weeks;
			}
		});
	}
	
	/**
	 * Packs the reports gathered since from into one week collection. The reports are reversed,
	 * the scheduled times of the days that have one are wrapped in a ScheduledTimeCollection, or
	 * null when no day has one, and the collection is appended to weeks. The reset comes only
	 * after the collection is built, so the next week starts empty.
	 */
	private void addSummarizedWeek(ArrayList<SummarizedReportCollection> weeks, DateScopedSummarizer summarizer, DateTime from, boolean resetReports) throws Exception {
		ArrayList<SummarizedReport> futureReports = summarizer.getReports();
		Collections.reverse(futureReports);
		ArrayList<IScheduledTime> futureScheduledTimesByWeek = new ArrayList<IScheduledTime>(futureReports.size());
		for (SummarizedReport futureReport : futureReports) {
			if (futureReport.hasScheduledTime()) {
				futureScheduledTimesByWeek.add(futureReport.getScheduledTime());
			}
		}
		ScheduledTimeCollection futureScheduledTimeCollectionByWeek = (!futureScheduledTimesByWeek.isEmpty()) ? new ScheduledTimeCollection(futureScheduledTimesByWeek) : null;
		weeks.add(new SummarizedReportCollection(from, Report.SCOPE_WEEK_DAILY, futureScheduledTimeCollectionByWeek, futureReports));
		if (resetReports) {
			summarizer.resetReports();
		}
	}
	
	public int describeContents() { return 0; }
	
	/**
	 * The write order must match the Parcel constructor's read order.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(month);
		ParcelUtilities.writeBoolean(dest, includeOutlays);
		ParcelUtilities.writeBoolean(dest, includeMileageReimbursements);
		ParcelUtilities.writeBoolean(dest, includeExpenses);
	}
	
	@Override
	public String toString() {
		return "Month daily summarized report retrieving transaction; month: " + month + ", includeOutlays: " + includeOutlays + ", includeMileageReimbursements: " + includeMileageReimbursements + ", includeExpenses: " + includeExpenses;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (other == null || this.getClass() != other.getClass()) return false;
		
		MonthDailySummarizedReportRetrievingTransaction casted = (MonthDailySummarizedReportRetrievingTransaction) other;
		if (includeOutlays != casted.includeOutlays) return false;
		if (includeMileageReimbursements != casted.includeMileageReimbursements) return false;
		if (includeExpenses != casted.includeExpenses) return false;
		return month.equals(casted.month);
	}
	
	@Override
	public int hashCode() {
		int result = month.hashCode();
		result = 31 * result + (includeOutlays ? 1 : 0);
		result = 31 * result + (includeMileageReimbursements ? 1 : 0);
		result = 31 * result + (includeExpenses ? 1 : 0);
		return result;
	}
}
