/*
 * Edits a TimeLogTime's start time, end time and break duration through tappable rows, and shows
 * the resulting total. Each row opens a picker dialog whose descriptor points back here, so
 * results arrive in pickedTime or pickedDuration. The public setters update the model, rebind the
 * affected labels, then notify the parent's ITimeLogTimeInputListener through timeChanged. The
 * pickingStartTime and endDateWasNextDay fields carry state across the dialog round trip. When
 * locked, the rows are made non-clickable and no picker can open.
 */
package se.prinerex.android.prinerex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.foundation.FragmentListenerDescriptor;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class DetailedTimeLogTimeInputFragment
extends AbstractFragment implements ITimeLogTimeInputFragment,
TimePickerFragment.ITimePickerListener, DurationPickerFragment.IDurationPickerListener
{

    public static final String TIME_LOG_TIME_KEY = "timeLogTime";
    public static final String LOCKED_KEY = "locked";

    public static DetailedTimeLogTimeInputFragment newInstance(TimeLogTime time, boolean locked) {
        DetailedTimeLogTimeInputFragment fragment = new DetailedTimeLogTimeInputFragment();
        Bundle args = new Bundle();
        args.putParcelable(TIME_LOG_TIME_KEY, time);
        args.putBoolean(LOCKED_KEY, locked);
        fragment.setArguments(args);
        return fragment;
    }

    private TextView startTimeTextView;
    private TextView endTimeTextView;
    private TextView breakDurationTextView;
    private TextView totalTimeTextView;
    private View totalTimeWrappingLayout; // layout containing the TextView for total time
    private View totalTimeWrappingSeparator; // the separator above the layout

    /**
     * Saved in onSaveInstanceState so edits survive recreation. The locked flag is not saved and
     * is re-read from the arguments each time.
     */
    private TimeLogTime time;
    private boolean locked;
    private boolean pickingStartTime; // else picking end time (in time span sense)
    private boolean endDateWasNextDay; // whether the end time was on the next day before picking

    private FragmentListenerDescriptor listenerDescriptor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().getInjector().inject(this);
        Bundle args = AbstractFragment.getArguments(this);
        // Saved state wins over the arguments; otherwise a recreated fragment would revert to the
        // time it was first created with.
        if(savedInstanceState != null)
            time = savedInstanceState.getParcelable(TIME_LOG_TIME_KEY);
        else
            time = args.getParcelable(TIME_LOG_TIME_KEY);
        if(time == null) time = new TimeLogTime();
        locked = args.getBoolean(LOCKED_KEY, false); // false default
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(TIME_LOG_TIME_KEY, time);
    }

    /**
     * Sets the time log time that is input.
     * @param time the time log time to be input with this fragment
     */
    @Override
    public void setTimeLogTime(TimeLogTime time) {
        // Every bind method returns early while its view is still null, so calling this before
        // onCreateView only stores the value. It does not call timeChanged, so the listener is not
        // notified.
        this.time = time;
        bindStartTime();
        bindEndTime();
        bindBreakDuration();
        bindTotalTime();
    }

    @Override
    public void updateDay(DateTime day) {
        // Start and end labels only carry a date when the end is on the next day, so only then do
        // they need rebinding after the day changes. The total does not depend on the day and is
        // left as is.
        time.setDay(day);
        if(time.isEndTimeNextDay()) {
            bindStartTime();
            bindEndTime();
        }
    }

    /**
     * Returns the time log time that is input.
     * @return the time log time that is input
     */
    @Override
    public TimeLogTime getTimeLogTime() {
        return time;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detailed_time_log_time_input, container, false);

        ((TextView)view.findViewById(R.id.detailed_time_log_time_input_time_section_title_text_view)).setText(l.s(L.time_input_time_section));

        setupStartTimeView(view);
        setupEndTimeView(view);

        setupBreakDurationView(view);

        setupTotalTimeView(view);

        return view;
    }

    private void setupStartTimeView(View view) {
        View startTimeView = view.findViewById(R.id.detailed_time_log_time_input_start_time_view);
        TextView title = (TextView)startTimeView.findViewById(R.id.list_item_text_view);
        title.setText(l.s(L.time_input_startTime));
        startTimeTextView = (TextView)startTimeView.findViewById(R.id.detailed_time_log_time_input_start_time_text_view);

        if(locked) {
            startTimeView.setClickable(false);
        } else {
            startTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presentTimePicker(true); // picking start time
                }
            });
        }

        bindStartTime();
    }
    public void setStartTime(LocalTime startTime) {
        time.setStartTime(startTime);
        bindStartTime();
        bindTotalTime();
        // The labels are rebound before the listener is notified, so the listener sees a view that
        // already matches the model.
        timeChanged();
    }
    private void bindStartTime() {
        // When the span crosses midnight, the start label also shows its date, so both ends read
        // unambiguously.
        if(time.isEndTimeNextDay())
            bindStartTime(time.getStartTime(), time.getStartDateTime());
        else
            bindStartTime(time.getStartTime(), null);
    }
    private void bindStartTime(LocalTime startTime, DateTime date) {
        bindTime(startTimeTextView, startTime, date);
    }

    private void setupEndTimeView(View view) {
        View endTimeView = view.findViewById(R.id.detailed_time_log_time_input_end_time_view);
        TextView title = (TextView)endTimeView.findViewById(R.id.list_item_text_view);
        title.setText(l.s(L.time_input_endTime));
        endTimeTextView = (TextView)endTimeView.findViewById(R.id.detailed_time_log_time_input_end_time_text_view);

        if(locked) {
            endTimeView.setClickable(false);
        } else {
            endTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presentTimePicker(false); // picking end time
                }
            });
        }

        bindEndTime();
    }
    public void setEndTime(LocalTime endTime) {
        time.setEndTime(endTime);
        bindEndTime();
        bindTotalTime();
        timeChanged();
    }
    private void bindEndTime() {
        if(time.hasSpecifiedEndTime()) {
            if(time.isEndTimeNextDay())
                bindEndTime(time.getEndTime(), time.getEndDateTime());
            else
                bindEndTime(time.getEndTime(), null);
        } else {
            // A null time makes bindTime show the placeholder text in the placeholder colour.
            bindEndTime(null, null);
        }
    }
    private void bindEndTime(LocalTime endTime, DateTime date) {
        bindTime(endTimeTextView, endTime, date);
    }

    private void bindTime(TextView textView, LocalTime time, DateTime date) {
        if(textView == null) return;

        Context context = getContext();

        if(time != null) {
            // The dampened colour marks a real value, and the placeholder colour marks an unset
            // one.
            textView.setTextColor(ContextCompat.getColor(context, R.color.primary_text_dampened));
            if(date != null)
                textView.setText(l.d(L.clockWithDate_dateFormat, date.toDate()));
            else
                textView.setText(l.d(L.clock_dateFormat, time.toDateTimeToday().toDate()));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.primary_placeholder_text));
            textView.setText(l.s(L.time_placeholder));
        }
    }

    private void presentTimePicker(boolean pickingStartTime) {
        this.pickingStartTime = pickingStartTime;
        // This snapshot lets pickedTime compare the next-day state before and after the edit.
        endDateWasNextDay = time.isEndTimeNextDay();
        // An unspecified end time is passed as null, so the picker opens without a preset end.
        LocalTime currentTime = (pickingStartTime ? time.getStartTime() : (time.hasSpecifiedEndTime() ? time.getEndTime() : null));
        // The descriptor names this fragment, so the picker's result comes back to pickedTime here
        // rather than to the parent.
        TimePickerFragment timePickerFragment = TimePickerFragment.newInstance(currentTime, true, new FragmentListenerDescriptor(this));
        showDialogFragment(timePickerFragment);
    }

    @Override
    public void pickedTime(TimePickerFragment fragment, LocalTime time) {
        // The parameter shadows the field, which is why the model is reached as this.time below.
        if(pickingStartTime)
            setStartTime(time);
        else
            setEndTime(time);
        // The setters rebind only the label they changed. If the next-day state flipped, the other
        // label gains or loses its date and must be rebound too.
        if(endDateWasNextDay != this.time.isEndTimeNextDay()) {
            if(pickingStartTime)
                bindEndTime();
            else
                bindStartTime();
            // The toast fires only on the change from same day to next day, not when an edit
            // brings the end back to the same day.
            if(!endDateWasNextDay) notifyEndTimeIsNextDay(); // End time went from today to next day
        }
    }

    private void notifyEndTimeIsNextDay() {
        Context context = getContext();
        // The picker can report after this fragment has been detached. Without a context, the
        // toast is skipped.
        if(context == null) return;
        Toast toast = ToastFactory.createToast(context, l.s(L.time_input_nextDayMessage));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    private void setupBreakDurationView(View view) {

        View breakDurationView = view.findViewById(R.id.detailed_time_log_time_input_break_duration_view);
        TextView title = (TextView)breakDurationView.findViewById(R.id.list_item_text_view);

        // TARGET_ABSENCE uses a different title for this row. The total row below uses the same check.
        if(time.getTarget() == TimeLogTime.TARGET_ABSENCE)
            title.setText(l.s(L.time_input_break_absence));
        else
            title.setText(l.s(L.time_input_break));
        breakDurationTextView = (TextView)breakDurationView.findViewById(R.id.detailed_time_log_time_input_break_duration_text_view);

        if(locked) {
            breakDurationView.setClickable(false);
        } else {
            breakDurationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presentDurationPicker();
                }
            });
        }

        bindBreakDuration();
    }
    /**
     * The duration is a long passed unchanged to the model and to MiscellaneousFormatter for
     * display as elapsed hours.
     */
    public void setBreakDuration(long breakDuration) {
        time.setBreakDuration(breakDuration);
        bindBreakDuration();
        bindTotalTime();
        timeChanged();
    }
    private void bindBreakDuration() {
        bindBreakDuration(time.getBreakDuration());
    }
    private void bindBreakDuration(long breakDuration) {
        if(breakDurationTextView == null) return;
        breakDurationTextView.setText(MiscellaneousFormatter.getFormattedElapsedHoursString(l, breakDuration));
    }

    private void presentDurationPicker() {
        // The picker opens at the current break, and its result returns through pickedDuration.
        DurationPickerFragment durationPickerFragment = DurationPickerFragment.newInstance(time.getBreakDuration(), new FragmentListenerDescriptor(this));
        showDialogFragment(durationPickerFragment);
    }

    @Override
    public void pickedDuration(DurationPickerFragment fragment, long duration) {
        setBreakDuration(duration);
    }

    private void setupTotalTimeView(View view) {
        totalTimeWrappingSeparator = view.findViewById(R.id.detailed_time_log_time_input_total_time_separator);
        totalTimeWrappingLayout = view.findViewById(R.id.detailed_time_log_time_input_total_time_wrapping_layout);
        TextView title = (TextView)totalTimeWrappingLayout.findViewById(R.id.list_item_text_view);
        if(time.getTarget() == TimeLogTime.TARGET_ABSENCE)
            title.setText(l.s(L.time_input_totalTime_absence));
        else
            title.setText(l.s(L.time_input_totalTime));
        // Looked up from the root view rather than the wrapping layout. Only the layout and
        // separator are hidden when the total is invalid.
        totalTimeTextView = (TextView)view.findViewById(R.id.detailed_time_log_time_input_total_time_text_view);

        bindTotalTime();
    }

    private void bindTotalTime() {
        // The total is shown only when validate() returns VALIDATION_VALID. Otherwise the total row and its
        // separator are hidden.
        if(time.validate() == TimeLogTime.VALIDATION_VALID)
            bindTotalTime(Long.valueOf(time.getTotalTime()));
        else
            bindTotalTime(null);
    }
    /**
     * A null total hides the row and its separator and leaves the old text in place, since the
     * text is invisible anyway.
     */
    private void bindTotalTime(Long totalTime) {
        if(totalTimeTextView == null) return;

        if(totalTime != null) {
            ViewUtilities.setVisibility(totalTimeWrappingSeparator, View.VISIBLE);
            ViewUtilities.setVisibility(totalTimeWrappingLayout, View.VISIBLE);
            totalTimeTextView.setText(MiscellaneousFormatter.getFormattedElapsedHoursString(l, totalTime.longValue()));
        } else {
            ViewUtilities.setVisibility(totalTimeWrappingSeparator, View.GONE);
            ViewUtilities.setVisibility(totalTimeWrappingLayout, View.GONE);
        }
    }

    private void timeChanged() {
        // The descriptor is built once, on first change, and then reused. It targets the parent
        // fragment, so changes are reported upward, not to this fragment.
        if(listenerDescriptor == null)
            listenerDescriptor = new FragmentListenerDescriptor(getParentFragment());
        ITimeLogTimeInputListener listener = getListener(this, ITimeLogTimeInputListener.class, listenerDescriptor);
        // With no listener resolved, the change stays only in this fragment's model.
        if(listener == null) return;
        listener.timeChanged(this);
    }

    /**
     * Returns this fragment as a {@link Fragment} object.
     * @return this fragment as a {@link Fragment} object.
     */
    @Override
    public Fragment asFragment() {
        return this;
    }

}
