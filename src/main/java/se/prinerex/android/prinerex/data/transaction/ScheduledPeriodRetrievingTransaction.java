/*
 * Builds a ScheduledPeriod: a date range plus a map of per-day scheduled time, keyed by each day's
 * start-of-day epoch millis. It loads time logs, absences and, depending on three flags, outlays,
 * mileage reimbursements and expenses, then merges them into one time-ordered list. It widens a
 * window of now plus or minus three months to cover that list and the scheduled days, capped at
 * five whole months on each side. It then walks the entries day by day, pairing each day with its
 * scheduled day. The three flags are the only state; they travel through a Parcel and decide
 * equality.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.Months;

import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.model.ScheduledDay;
import se.prinerex.android.prinerex.data.model.derived.Datable;
import se.prinerex.android.prinerex.data.model.derived.SummarizedTimeLog;
import se.prinerex.android.prinerex.data.summarization.ScheduledPeriod;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.JodaTimeUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * Parcelable query transaction whose result is computed entirely inside transact; instances with
 * the same three flags are interchangeable.
 */
public class ScheduledPeriodRetrievingTransaction implements IDataTransaction<ScheduledPeriod> {
    /**
     * Half-width in months of the starting window around now; with now in mid-May, it runs from
     * mid-February to mid-August.
     */
    private static final int DEFAULT_MONTH_SPAN = 3;
    /**
     * Limit in whole months by which data may push either window edge away from now.
     */
    private static final int MAX_MONTH_SPAN = 5;

    /**
     * Each flag decides whether its list is loaded; when false, that list stays null and counts as
     * size zero.
     */
    private final boolean includeOutlays;
    private final boolean includeMileageReimbursements;
    private final boolean includeExpenses;

    public static final Parcelable.Creator<ScheduledPeriodRetrievingTransaction> CREATOR
            = new Parcelable.Creator<ScheduledPeriodRetrievingTransaction>() {

        @Override
        public ScheduledPeriodRetrievingTransaction createFromParcel(Parcel source) {
            return new ScheduledPeriodRetrievingTransaction(source);
        }

        @Override
        public ScheduledPeriodRetrievingTransaction[] newArray(int size) {
            return new ScheduledPeriodRetrievingTransaction[size];
        }
    };



    /**
     * Reads the three flags in the same order writeToParcel writes them; changing one order
     * without the other swaps the flags.
     */
    public ScheduledPeriodRetrievingTransaction(Parcel source) {
        this.includeOutlays = ParcelUtilities.readBoolean(source);
        this.includeMileageReimbursements = ParcelUtilities.readBoolean(source);
        this.includeExpenses = ParcelUtilities.readBoolean(source);
    }

    public ScheduledPeriodRetrievingTransaction(boolean includeOutlays, boolean includeMileageReimbursements, boolean includeExpenses) {
        this.includeOutlays = includeOutlays;
        this.includeMileageReimbursements = includeMileageReimbursements;
        this.includeExpenses = includeExpenses;
    }



    @Override
    public ScheduledPeriod transact(IDatabaseProvider dbProvider) throws Exception {
        return dbProvider.provide(new IOrganizationContainedDatabaseAction<ScheduledPeriod>() {
            @Override
            public ScheduledPeriod perform(OrganizationContainedDatabase db) throws Exception {
                List<SummarizedTimeLog> timeLogs = db.getTimeLogDAO().getSummarizedTimeLogsAsc();
                int timeLogsSize = timeLogs.size();

                List<SummarizedTimeLog> absences = db.getAbsenceDAO().getSummarizedAbsencesAsc();
                int absencesSize = absences.size();

                // Left null when excluded; the zero size keeps the addAll below from ever touching
                // it.
                List<Datable> outlays = null;
                int outlaysSize = 0;
                if (includeOutlays) {
                    outlays = db.getOutlayDAO().getDatableOutlaysAsc();
                    outlaysSize = outlays.size();
                }

                List<Datable> mileageReimbursements = null;
                int mileageReimbursementsSize = 0;
                if (includeMileageReimbursements) {
                    mileageReimbursements = db.getMileageReimbursementDAO().getDatableMileageReimbursementsAsc();
                    mileageReimbursementsSize = mileageReimbursements.size();
                }

                List<Datable> expenses = null;
                int expensesSize = 0;
                if (includeExpenses) {
                    expenses = db.getExpenseDAO().getDatableExpensesAsc();
                    expensesSize = expenses.size();
                }

                // Capacity is the sum of all sizes, so the merged list never grows while it is
                // filled.
                List<IDatable> datables = new ArrayList<>(
                        timeLogsSize + absencesSize + outlaysSize + mileageReimbursementsSize + expensesSize);
                if (timeLogsSize > 0)
                    datables.addAll(timeLogs);
                if (absencesSize > 0)
                    datables.addAll(absences);
                if (outlaysSize > 0)
                    datables.addAll(outlays);
                if (mileageReimbursementsSize > 0)
                    datables.addAll(mileageReimbursements);
                if (expensesSize > 0)
                    datables.addAll(expenses);

                // The day loop below starts a new item whenever an entry's date differs from the
                // previous one, so entries of the same day must be adjacent; the first and last
                // elements are also read as the earliest and latest.
                TransactionHelper.sortAsc(datables);

                // Both window anchors are the same instant, now; minDateTime and maxDateTime are
                // reused below as the reference for the five-month caps and for "today".
                DateTime minDateTime = DateTime.now();
                DateTime minDate = minDateTime
                        .minusMonths(DEFAULT_MONTH_SPAN);

                DateTime maxDateTime = minDateTime;
                DateTime maxDate = maxDateTime
                        .plusMonths(DEFAULT_MONTH_SPAN);

                // Pushes the window out only when data lies outside it; with an empty list the
                // plus-or-minus three months stay as they are.
                if (!datables.isEmpty()) {
                    IDatable datable = CollectionUtilities.getFirstObject(datables);
                    if (datable != null) {
                        DateTime curDate = datable.getDateTime();
                        if (curDate.isBefore(minDate))
                            minDate = curDate;
                    }

                    datable = CollectionUtilities.getLastObject(datables);
                    if (datable != null) {
                        DateTime curDate = datable.getDateTime();
                        if (curDate.isAfter(maxDate))
                            maxDate = curDate;
                    }
                }

                List<ScheduledDay> scheduledDays = db.getScheduledDayDAO().getScheduledDays();
                // A null list counts as zero, so it leads to the early return just like an empty
                // one.
                int scheduledDaysSize = CollectionUtilities.nullSafeSize(scheduledDays);

                if (scheduledDaysSize <= 0) {
                    // With no scheduled days, the merged entries are not turned into per-day items
                    // at all, and the period carries a null item map.
                    return new ScheduledPeriod(minDate.toDate(), maxDate.toDate(), null);
                }

                // The scheduled days are not sorted here, so their first and last elements are
                // used as bounds exactly as the DAO returns them.
                ScheduledDay scheduledDay = CollectionUtilities.getFirstObject(scheduledDays);
                if (scheduledDay != null) {
                    DateTime curDate = scheduledDay.getDateTime();
                    if (curDate.isBefore(minDate))
                        minDate = curDate;
                }

                scheduledDay = CollectionUtilities.getLastObject(scheduledDays);
                if (scheduledDay != null) {
                    DateTime curDate = scheduledDay.getDateTime();
                    if (curDate.isAfter(maxDate))
                        maxDate = curDate;
                }

                // Months.monthsBetween counts whole months only. With now in mid-May and the
                // earliest entry in the previous October (seven months back), minDate is reset to
                // the first day of the month five months back: December 1.
                if (Months.monthsBetween(minDate, minDateTime).getMonths() > MAX_MONTH_SPAN)
                    minDate = JodaTimeUtilities.getFirstDayOfMonth(minDateTime.minusMonths(MAX_MONTH_SPAN));

                // Mirror of the lower cap: beyond five whole months ahead, maxDate becomes the
                // last day of the month five months after now.
                if (Months.monthsBetween(maxDateTime, maxDate).getMonths() > MAX_MONTH_SPAN)
                    maxDate = JodaTimeUtilities.getLastDayOfMonth(maxDateTime.plusMonths(MAX_MONTH_SPAN));

                // Compares calendar dates only, so two entries on the same day at different times
                // count as equal.
                DateTimeComparator dateOnlyComparator = DateTimeComparator.getDateOnlyInstance();

                // Start of today; days whose start lies after this are marked as future through
                // the flag more.
                long curDayEpochMillis = minDateTime
                        .withTimeAtStartOfDay()
                        .getMillis();

                // Keyed by start-of-day millis, so each day holds exactly one item and a later put
                // for the same day replaces the earlier one.
                LongSparseArray<IScheduledTime> periodItems = new LongSparseArray<>();

                DateTime curDateTime = null;

                boolean more;
                DefaultScheduledTime curPeriodItem = null;

                // Index of the first scheduled day not yet added to the period.
                int scheduledDayPin = 0;

                for (IDatable datable : datables) {
                    DateTime dateTime = datable.getDateTime();
                    // Set only when a new day begins; an entry on an already-open day just adds to
                    // curPeriodItem and never reads this value.
                    long epochMillis = 0;

                    if (curDateTime == null || dateOnlyComparator.compare(dateTime, curDateTime)  != 0 ) {
                        curDateTime = dateTime
                                .withTimeAtStartOfDay();

                        epochMillis = curDateTime
                                .getMillis();

                        more = epochMillis > curDayEpochMillis;

                        ScheduledDay matchingDay = null;
                        // Scans forward from the pin, never backward, for the scheduled day with
                        // the same date. This relies on scheduled days being in the same ascending
                        // order as the entries. If nothing matches, the pin stays put and the day
                        // gets a bare date-only item.
                        for (int i = scheduledDayPin; i < scheduledDaysSize; ++i) {
                            ScheduledDay candidateDay = scheduledDays
                                    .get(i);

                            if (dateOnlyComparator.compare(curDateTime, candidateDay.getDateTime()) != 0)
                                continue;

                            // Scheduled days skipped over before the match had no entries of their
                            // own; each is still added, with its lazy values computed and no
                            // reported time, so the period shows them.
                            if (i - scheduledDayPin >= 1) {
                                while (scheduledDayPin < i) {
                                    DefaultScheduledTime missingScheduledTime
                                            = new DefaultScheduledTime(scheduledDays.get(scheduledDayPin), null);

                                    missingScheduledTime.computeLazyValues();

                                    dateTime = missingScheduledTime
                                            .getDateTime()
                                            .withTimeAtStartOfDay();

                                    long curEpochMillis = dateTime
                                            .getMillis();

                                    periodItems.put(curEpochMillis, missingScheduledTime);
                                    ++scheduledDayPin;
                                }
                            }

                            matchingDay = candidateDay;
                            // Moving the pin past the match means later days never search or
                            // re-add it.
                            scheduledDayPin = i + 1;
                            break;
                        }

                        // A matched day carries its schedule into the item; otherwise the item
                        // knows only its date.
                        curPeriodItem =
                                matchingDay != null
                                        ? new DefaultScheduledTime(matchingDay, null)
                                        : new DefaultScheduledTime(curDateTime);

                        // Marked only on items made here; filler items for skipped scheduled days
                        // are not given this flag.
                        curPeriodItem.setTodayOrInThePast(!more);
                        periodItems.put(epochMillis, curPeriodItem);
                    }

                    if (curPeriodItem != null) {
                        // Absences are loaded as SummarizedTimeLog too, so their durations add to
                        // reported time; outlays, mileage and expenses only set the
                        // additional-reporting flag. For example, two logs of 120 and 60 on one
                        // day give reported time 180.
                        if (datable instanceof SummarizedTimeLog) {
                            SummarizedTimeLog timeLog = (SummarizedTimeLog)datable;

                            curPeriodItem.setReportedTime(curPeriodItem.getReportedTime() + timeLog.getDuration());
                        } else
                            curPeriodItem.setAdditionalReporting(true);
                    }
                }

                // Adds scheduled days after the last day that had entries, or all of them if no
                // entry matched any, so every scheduled day ends up in the map.
                if (scheduledDayPin < scheduledDaysSize) {
                    while (scheduledDayPin < scheduledDaysSize) {
                        DefaultScheduledTime missingScheduledTime
                                = new DefaultScheduledTime(scheduledDays.get(scheduledDayPin), null);

                        missingScheduledTime.computeLazyValues();

                        DateTime dateTime = missingScheduledTime
                                .getDateTime()
                                .withTimeAtStartOfDay();

                        long curEpochMillis = dateTime
                                .getMillis();

                        periodItems.put(curEpochMillis, missingScheduledTime);
                        ++scheduledDayPin;
                    }
                }

                return new ScheduledPeriod(minDate.toDate(), maxDate.toDate(), periodItems);
            }
        });
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: outlays, mileage reimbursements, expenses.
        ParcelUtilities.writeBoolean(dest, includeOutlays);
        ParcelUtilities.writeBoolean(dest, includeMileageReimbursements);
        ParcelUtilities.writeBoolean(dest, includeExpenses);
    }

    @Override
    public String toString() {
        return "Scheduled period retrieving transaction; includeOutlays: " + includeOutlays +
                ", includeMileageReimbursements: " + includeMileageReimbursements +
                ", includeExpenses: " + includeExpenses;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScheduledPeriodRetrievingTransaction that = (ScheduledPeriodRetrievingTransaction)o;

        if (includeOutlays != that.includeOutlays) return false;
        if (includeMileageReimbursements != that.includeMileageReimbursements) return false;
        return includeExpenses == that.includeExpenses;

    }

    @Override
    public int hashCode() {
        // For flags true, false, true this gives 1, then 31, then 962.
        int result = (includeOutlays ? 1 : 0);
        result = 31 * result + (includeMileageReimbursements ? 1 : 0);
        result = 31 * result + (includeExpenses ? 1 : 0);
        return result;
    }
}
