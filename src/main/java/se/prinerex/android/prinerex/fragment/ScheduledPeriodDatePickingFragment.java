/*
 * Shows a scrollable month calendar for a scheduled period and passes the day the user taps to the
 * host listener. onCreate reads the period and the full-months flag from the arguments and sets
 * the date range. onCreateView then builds the calendar with a custom day cell that carries a
 * holder of indicator views, plus a decorator that chooses, per cell, which indicators to show
 * from the period's scheduled time for that date. The decorator reads scheduledPeriod, so onCreate
 * must run first. A tapped date goes from the calendar's listener through pickedDate to
 * IDatePickListener.
 */
package se.prinerex.android.prinerex.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.DayViewAdapter;

import java.util.Collections;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Months;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.summarization.ScheduledPeriod;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.util.JodaTimeUtilities;
import se.prinerex.android.prinerex.view.StatusIndicatingView;
import se.prinerex.android.prinerex.view.ViewHelper;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class ScheduledPeriodDatePickingFragment extends AbstractFragment {
    public static final String SCHEDULED_PERIOD_KEY = "scheduledPeriod";
    public static final String FULL_MONTHS_KEY = "fullMonths";

    /**
     * Supplies the calendar bounds and the per-day scheduled times for the decorations; it is
     * never null once onCreate has run.
     */
    private ScheduledPeriod scheduledPeriod;
    /**
     * Together with maxDate, this is the range passed to init. Both start as the period's dates
     * and are widened when full months are requested.
     */
    private Date minDate;
    private Date maxDate;

    /**
     * Uses an empty ScheduledPeriod, and full months by default.
     */
    public static ScheduledPeriodDatePickingFragment newInstance() {
        return newInstance(new ScheduledPeriod());
    }

    public static ScheduledPeriodDatePickingFragment newInstance(ScheduledPeriod scheduledPeriod) {
        return newInstance(scheduledPeriod, true);
    }

    /**
     * The period and the flag travel in the arguments bundle, which Android restores when it
     * recreates the fragment.
     */
    public static ScheduledPeriodDatePickingFragment newInstance(ScheduledPeriod scheduledPeriod, boolean fullMonths) {
        ScheduledPeriodDatePickingFragment fragment = new ScheduledPeriodDatePickingFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(SCHEDULED_PERIOD_KEY, scheduledPeriod);
        arguments.putBoolean(FULL_MONTHS_KEY, fullMonths);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before any injected member is read, including the value whose locale init
        // uses in onCreateView.
        InjectorHolder.getInstance().getInjector().inject(this);

        Bundle arguments = getArguments(this);

        scheduledPeriod = arguments.getParcelable(SCHEDULED_PERIOD_KEY);
        // A missing period falls back to an empty one, so the date and decorator code always has
        // an object to query.
        if (scheduledPeriod == null) {
            scheduledPeriod = new ScheduledPeriod();
        }

        minDate = scheduledPeriod.getStartDate();
        maxDate = scheduledPeriod.getEndDate();

        // getBoolean returns false when the key is absent, so the range is widened only when the
        // flag was explicitly stored as true, as the shorter newInstance overloads do.
        if (arguments.getBoolean(FULL_MONTHS_KEY)) {
            setupFullMonths();
        }
    }

    /**
     * Replaces each bound with the result of the month-start and month-end helpers, so the
     * calendar spans whole months instead of starting or ending partway through.
     */
    private void setupFullMonths() {
        minDate = JodaTimeUtilities.getFirstDayOfMonth(minDate).toDate();
        maxDate = JodaTimeUtilities.getLastDayOfMonth(maxDate).toDate();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = layoutInflater.inflate(R.layout.fragment_date_picking, container, false);

        CalendarPickerView calendarPickerView = (CalendarPickerView) fragmentView.findViewById(R.id.date_picking_calendar_picker_view);

        final LayoutInflater cellLayoutInflater = getLayoutInflater();

        calendarPickerView.setCustomDayView(new DayViewAdapter() {
            @Override
            public void makeCellView(CalendarCellView parent) {
                View dayView = cellLayoutInflater.inflate(R.layout.layout_calendar_day_view, parent, false);

                CalendarDayViewHolder calendarDayViewHolder = new CalendarDayViewHolder();
                calendarDayViewHolder.dayOfMonthTextView = (TextView) dayView.findViewById(R.id.calendar_day_view_day_of_month_text_view);
                calendarDayViewHolder.onlyTimeReportingStatusIndicatingView = (StatusIndicatingView) dayView.findViewById(R.id.calendar_day_view_only_time_reporting_status_indicating_view);
                calendarDayViewHolder.onlyAdditionalReportingIndicatingView = (ImageView) dayView.findViewById(R.id.calendar_day_view_only_additional_reporting_indicating_view);
                calendarDayViewHolder.bothTimeReportingStatusIndicatingView = (StatusIndicatingView) dayView.findViewById(R.id.calendar_day_view_both_time_reporting_status_indicating_view);
                calendarDayViewHolder.bothAdditionalReportingIndicatingView = (ImageView) dayView.findViewById(R.id.calendar_day_view_both_additional_reporting_indicating_view);

                // The holder is stored on the day-of-month text view's tag. The decorator receives
                // only the cell and fetches the holder back through getDayOfMonthTextView(), so
                // this tag and the setDayOfMonthTextView call below must stay together.
                calendarDayViewHolder.dayOfMonthTextView.setTag(calendarDayViewHolder);

                parent.addView(
                        dayView,
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                Gravity.CENTER_VERTICAL));

                parent.setDayOfMonthTextView(calendarDayViewHolder.dayOfMonthTextView);
            }
        });

        calendarPickerView.setDecorators(Collections.singletonList(new CalendarCellDecorator() {
            @Override
            public void decorate(CalendarCellView cellView, Date date) {
                CalendarDayViewHolder calendarDayViewHolder = (CalendarDayViewHolder) cellView.getDayOfMonthTextView().getTag();
                // A cell without the holder tag was not built by the adapter above, so it is left
                // undecorated.
                if (calendarDayViewHolder == null) {
                    return;
                }

                // needMatch means the day shows a time-reporting status, and matched means it has
                // additional reporting. Both stay false when the period has no scheduled time for
                // the date.
                boolean needMatch = false;
                boolean matched = false;

                IScheduledTime scheduledTime = scheduledPeriod.getScheduledTime(date);

                if (scheduledTime != null) {
                    // Today and past days show a status whenever time was expected; future days
                    // show one only when time is both expected and already reported. Example: a
                    // future day with expected time but nothing reported gets needMatch false, and
                    // shows only the additional-reporting icon if it has one.
                    if (scheduledTime.isForTodayOrInThePast()) {
                        needMatch = scheduledTime.hasExpectedTime();
                    } else if (scheduledTime.hasExpectedTime() && scheduledTime.hasReportedTime()) {
                        needMatch = true;
                    }

                    matched = scheduledTime.hasAdditionalReporting();
                }

                // Covers days with nothing to show and cells not in the current month. Every
                // branch sets all four indicators, so nothing left by an earlier decoration of the
                // same cell stays visible.
                if (!(needMatch || matched) || !cellView.isCurrentMonth()) {
                    ViewUtilities.setVisibility(calendarDayViewHolder.onlyTimeReportingStatusIndicatingView, View.INVISIBLE);
                    ViewUtilities.setVisibility(calendarDayViewHolder.onlyAdditionalReportingIndicatingView, View.INVISIBLE);

                    ViewUtilities.setVisibility(calendarDayViewHolder.bothTimeReportingStatusIndicatingView, View.INVISIBLE);
                    ViewUtilities.setVisibility(calendarDayViewHolder.bothAdditionalReportingIndicatingView, View.INVISIBLE);

                    return;
                }

                // This line is reached only when needMatch or matched is true, and either requires
                // a non-null scheduledTime, so the helper never receives null here.
                int stateIndicatingViewState = ViewHelper.getStatusIndicatingViewState(scheduledTime);

                // With both flags set, the paired "both" views replace the single ones, and only
                // the time view takes the status state.
                if (needMatch && matched) {
                    ViewUtilities.setVisibility(calendarDayViewHolder.onlyTimeReportingStatusIndicatingView, View.INVISIBLE);
                    ViewUtilities.setVisibility(calendarDayViewHolder.onlyAdditionalReportingIndicatingView, View.INVISIBLE);

                    ViewUtilities.setVisibility(calendarDayViewHolder.bothTimeReportingStatusIndicatingView, View.VISIBLE);
                    ViewUtilities.setVisibility(calendarDayViewHolder.bothAdditionalReportingIndicatingView, View.VISIBLE);

                    calendarDayViewHolder.bothTimeReportingStatusIndicatingView.setState(stateIndicatingViewState);
                } else {
                    ViewUtilities.setVisibility(calendarDayViewHolder.bothTimeReportingStatusIndicatingView, View.INVISIBLE);
                    ViewUtilities.setVisibility(calendarDayViewHolder.bothAdditionalReportingIndicatingView, View.INVISIBLE);

                    // Exactly one of needMatch and matched is true in this branch.
                    if (needMatch) {
                        ViewUtilities.setVisibility(calendarDayViewHolder.onlyAdditionalReportingIndicatingView, View.INVISIBLE);
                        ViewUtilities.setVisibility(calendarDayViewHolder.onlyTimeReportingStatusIndicatingView, View.VISIBLE);

                        calendarDayViewHolder.onlyTimeReportingStatusIndicatingView.setState(stateIndicatingViewState);
                    } else {
                        ViewUtilities.setVisibility(calendarDayViewHolder.onlyTimeReportingStatusIndicatingView, View.INVISIBLE);
                        ViewUtilities.setVisibility(calendarDayViewHolder.onlyAdditionalReportingIndicatingView, View.VISIBLE);
                    }
                }
            }
        }));

        calendarPickerView.init(minDate, maxDate, l.getSelectedLocale());

        // Counts whole months from now until maxDate.
        Months months = Months.monthsBetween(DateTime.now(), new DateTime(maxDate));
        // Scrolls to the current month, assuming one row per month ending at maxDate's month.
        // Example: with 12 rows and maxDate three months ahead, row 12 − 3 − 1 = 8 is selected,
        // three rows above the last. When months is at least the row count, the result goes
        // negative and is clamped to the first row.
        calendarPickerView.setSelection(Math.max(calendarPickerView.getCount() - months.getMonths() - 1, 0));

        calendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                pickedDate(date);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });

        return fragmentView;
    }

    /**
     * Forwards the date to the IDatePickListener that getListener finds. If there is none, the tap
     * is dropped silently.
     */
    private void pickedDate(Date date) {
        IDatePickListener listener = getListener(IDatePickListener.class);
        if (listener == null) {
            return;
        }

        listener.pickedDate(this, date);
    }

    /**
     * Holds the view references for one day cell. They are looked up once in makeCellView and
     * reused on every decoration. The "only" pair is for days with just a status or just
     * additional reporting, and the "both" pair is for days with both.
     */
    private static final class CalendarDayViewHolder {
        TextView dayOfMonthTextView;

        StatusIndicatingView onlyTimeReportingStatusIndicatingView;
        ImageView onlyAdditionalReportingIndicatingView;

        StatusIndicatingView bothTimeReportingStatusIndicatingView;
        ImageView bothAdditionalReportingIndicatingView;
    }

    /**
     * Receives the fragment as well as the date, so one host can tell several pickers apart.
     */
    public interface IDatePickListener {
        void pickedDate(ScheduledPeriodDatePickingFragment scheduledPeriodDatePickingFragment, Date date);
    }
}
