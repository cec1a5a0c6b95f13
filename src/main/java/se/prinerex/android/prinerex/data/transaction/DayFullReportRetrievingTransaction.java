/*
 * Builds the full report for one calendar day from the organization database. Time logs and
 * absences are always loaded and have their job orders applied. Outlays, mileage reimbursements
 * and expenses are loaded only when their flags are set. All loaded entries go into one list that
 * TransactionHelper sorts. When a scheduled day exists for the range, a DefaultScheduledTime is
 * built, optionally with its job order assignments, and the reported time and break totals from
 * the time logs and absences are added to it. The four flags and the day together define equality,
 * hashing and the Parcel layout.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.JobOrderDAO;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.model.ScheduledDay;
import se.prinerex.android.prinerex.data.model.ScheduledJobOrderAssignment;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.summarization.FullReport;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.data.time.TimeHelper;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class DayFullReportRetrievingTransaction
    implements IDataTransaction<FullReport> {

  /**
   * Any instant within the wanted day; the query covers its whole calendar day, and it is stored
   * as given in the FullReport.
   */
  private final DateTime day;
  /**
   * Only takes effect when a scheduled day exists, because assignments are loaded inside that
   * branch.
   */
  private final boolean includeScheduledJobOrderAssignments;
  private final boolean includeOutlays;
  private final boolean includeMileageReimbursements;
  private final boolean includeExpenses;

  public DayFullReportRetrievingTransaction(DateTime day,
                                            boolean includeScheduledJobOrderAssignments,
                                            boolean includeOutlays,
                                            boolean includeMileageReimbursements,
                                            boolean includeExpenses) {
    if (day == null) {
      throw new IllegalArgumentException("day cannot be null!");
    }
    this.day = day;
    this.includeScheduledJobOrderAssignments = includeScheduledJobOrderAssignments;
    this.includeOutlays = includeOutlays;
    this.includeMileageReimbursements = includeMileageReimbursements;
    this.includeExpenses = includeExpenses;
  }

  @Override
  public FullReport transact(IDatabaseProvider databaseProvider)
      throws Exception {
    return databaseProvider.provide(new IOrganizationContainedDatabaseAction<FullReport>() {
      @Override
      public FullReport perform(OrganizationContainedDatabase database)
          throws Exception {
        // If day is 14:30, the range runs from 00:00:00 to 23:59:59 of the same day, and every
        // query below uses these same two bounds.
        DateTime startOfDay = day.withTimeAtStartOfDay();
        DateTime endOfDay = day.plusDays(1)
            .withTimeAtStartOfDay()
            .minusSeconds(1);
        long startTime = startOfDay.getMillis();
        long endTime = endOfDay.getMillis();
        List<TimeLog> timeLogs = database.getTimeLogDAO()
            .getTimeLogsInDateRange(startTime, endTime);
        int timeLogCount = timeLogs.size();
        if (timeLogCount > 0) {
          TransactionHelper.applyTimeLogJobOrders(database, timeLogs);
        }
        List<Absence> absences = database.getAbsenceDAO()
            .getAbsencesInDateRange(startTime, endTime);
        int absenceCount = absences.size();
        if (absenceCount > 0) {
          TransactionHelper.applyAbsenceJobOrders(database, absences);
        }
        // A category whose flag is off keeps a null list and a count of 0. The count checks below
        // therefore never call addAll on a null list.
        List<Outlay> outlays = null;
        int outlayCount = 0;
        if (includeOutlays) {
          outlays = database.getOutlayDAO()
              .getOutlaysInDateRange(startTime, endTime);
          outlayCount = outlays.size();
        }
        List<MileageReimbursement> mileageReimbursements = null;
        int mileageReimbursementCount = 0;
        if (includeMileageReimbursements) {
          mileageReimbursements = database.getMileageReimbursementDAO()
                  .getMileageReimbursementsInDateRange(startTime, endTime);
          mileageReimbursementCount = mileageReimbursements.size();
        }
        List<Expense> expenses = null;
        int expenseCount = 0;
        if (includeExpenses) {
          expenses = database.getExpenseDAO()
              .getExpensesInDateRange(startTime, endTime);
          expenseCount = expenses.size();
        }
        // The capacity is the sum of the counts. For example, 3 time logs, 1 absence and outlays
        // disabled give 3 + 1 + 0 = 4.
        List<IDatable> datas =
            new ArrayList<IDatable>(timeLogCount + absenceCount + outlayCount + mileageReimbursementCount + expenseCount);
        if (timeLogCount > 0) {
          datas.addAll(timeLogs);
        }
        if (absenceCount > 0) {
          datas.addAll(absences);
        }
        if (outlayCount > 0) {
          datas.addAll(outlays);
        }
        if (mileageReimbursementCount > 0) {
          datas.addAll(mileageReimbursements);
        }
        if (expenseCount > 0) {
          datas.addAll(expenses);
        }
        // Entries are added category by category, so this sort sets the final order of the mixed
        // list.
        TransactionHelper.sort(datas);
        ScheduledDay scheduledDay = database.getScheduledDayDAO()
            .getScheduledDayForDate(startTime, endTime);
        // Stays null when there is no scheduled day for the range, and the report is then built
        // without schedule totals.
        DefaultScheduledTime totalTime = null;
        if (scheduledDay != null) {
          List<ScheduledJobOrderAssignment> scheduledJobOrderAssignments = null;
          if (includeScheduledJobOrderAssignments) {
            scheduledJobOrderAssignments = database.getScheduledJobOrderAssignmentDAO()
                .getScheduledJobOrderAssignments(startTime, endTime);
            // Each assignment gets its job order looked up by its own ID. Whatever the DAO returns
            // for an unknown ID, including possibly null, is set as is.
            if (CollectionUtilities.hasContent(scheduledJobOrderAssignments)) {
              JobOrderDAO jobOrderDAO = database.getJobOrderDAO();
              for (ScheduledJobOrderAssignment scheduledJobOrderAssignment : scheduledJobOrderAssignments) {
                scheduledJobOrderAssignment.setJobOrder(jobOrderDAO.getJobOrder(scheduledJobOrderAssignment.getJobOrderID()));
              }
            }
          }
          // When the flag is off, the assignments passed here are null.
          totalTime = new DefaultScheduledTime(scheduledDay, scheduledJobOrderAssignments);
          // Reported time and break duration are summed over time logs and absences only, so the
          // optional outlay, mileage and expense flags never change these totals.
          totalTime.setReportedTime(TimeHelper.getTotalTime(timeLogs) + TimeHelper.getTotalTime(absences));
          totalTime.setReportedBreakDuration(TimeHelper.getTotalBreakDuration(timeLogs) + TimeHelper.getTotalBreakDuration(absences));
        }
        return new FullReport(day, Report.SCOPE_DAY, totalTime, datas);
      }
    });
  }

  @Override
  public int hashCode() {
    // Folds the day hash and then each flag as 0 or 1, multiplying by 31 at every step. For
    // example, a day hash of h with only includeOutlays set gives ((h * 31 + 0) * 31 + 1) * 31 *
    // 31.
    int result = day.hashCode();
    result = 31 * result + (includeScheduledJobOrderAssignments ? 1 : 0);
    result = 31 * result + (includeOutlays ? 1 : 0);
    result = 31 * result + (includeMileageReimbursements ? 1 : 0);
    result = 31 * result + (includeExpenses ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if ((other != null) && (getClass() == other.getClass())) {
      DayFullReportRetrievingTransaction dayFullReportRetrievingTransaction = (DayFullReportRetrievingTransaction) other;
      // The cheap flag comparisons run before the DateTime comparison.
      if (includeScheduledJobOrderAssignments != dayFullReportRetrievingTransaction.includeScheduledJobOrderAssignments) {
        return false;
      } else if (includeOutlays != dayFullReportRetrievingTransaction.includeOutlays) {
        return false;
      } else if (includeMileageReimbursements != dayFullReportRetrievingTransaction.includeMileageReimbursements) {
        return false;
      } else if (includeExpenses != dayFullReportRetrievingTransaction.includeExpenses) {
        return false;
      }
      return day.equals(dayFullReportRetrievingTransaction.day);
    }
    return false;
  }

  @Override
  public String toString() {
    return "Day full report retrieving transaction; day: " + day
                + ", includeScheduledJobOrderAssignments: " + includeScheduledJobOrderAssignments
                + ", includeOutlays: " + includeOutlays
                + ", includeMileageReimbursements: " + includeMileageReimbursements
                + ", includeExpenses: " + includeExpenses;
  }

  // parcelable implementation:
  public DayFullReportRetrievingTransaction(Parcel source) {
    // The read order must match writeToParcel: the day, then the four flags in the order they are
    // declared.
    day = (DateTime) (source.readSerializable());
    includeScheduledJobOrderAssignments = ParcelUtilities.readBoolean(source);
    includeOutlays = ParcelUtilities.readBoolean(source);
    includeMileageReimbursements = ParcelUtilities.readBoolean(source);
    includeExpenses = ParcelUtilities.readBoolean(source);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel destination, int flags) {
    destination.writeSerializable(day);
    ParcelUtilities.writeBoolean(destination, includeScheduledJobOrderAssignments);
    ParcelUtilities.writeBoolean(destination, includeOutlays);
    ParcelUtilities.writeBoolean(destination, includeMileageReimbursements);
    ParcelUtilities.writeBoolean(destination, includeExpenses);
  }

  public static final Parcelable.Creator<DayFullReportRetrievingTransaction> CREATOR =
      new Parcelable.Creator<DayFullReportRetrievingTransaction>() {
        @Override
        public DayFullReportRetrievingTransaction createFromParcel(Parcel source) {
          return new DayFullReportRetrievingTransaction(source);
        }

        @Override
        public DayFullReportRetrievingTransaction[] newArray(int size) {
          return new DayFullReportRetrievingTransaction[size];
        }
      };

}
