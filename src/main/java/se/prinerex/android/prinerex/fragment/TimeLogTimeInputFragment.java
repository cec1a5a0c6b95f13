/*
 * Edits the start time and the duration of one TimeLogTime. onCreate restores the TimeLogTime from
 * saved state or arguments. onCreateView builds a start-time row that opens a TimePickerFragment,
 * plus hour and minute stepper views. A picked time is written into the TimeLogTime at once.
 * Stepper values are folded back only when getTimeLogTime is called, and each stepper change is
 * reported to the parent fragment as ITimeLogTimeInputListener.timeChanged.
 */
package se.prinerex.android.prinerex.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.foundation.FragmentListenerDescriptor;
import se.prinerex.android.prinerex.view.EditableUnitSteppingView;
import se.prinerex.android.prinerex.view.IUnitStepListener;
import se.prinerex.android.prinerex.view.NumericalEditText;
import se.prinerex.android.prinerex.view.UnitSteppingView;

public class TimeLogTimeInputFragment extends AbstractFragment implements ITimeLogTimeInputFragment,
                                                                          TimePickerFragment.ITimePickerListener,
                                                                          IUnitStepListener {
  
  public static final String TIME_LOG_TIME_KEY = "timeLogTime";
  public static final String LOCKED_KEY = "locked";
  
  /**
   * Minutes move in steps of 5, which is why the stepped maximum set later is 55, the last
   * multiple below 60.
   */
  private static final int MINUTES_STEP_INTERVAL = 5;
  
  private TimeLogTime time;
  private TextView timeTextView;
  private EditableUnitSteppingView hoursTimeSteppingView;
  private EditableUnitSteppingView minutesTimeSteppingView;
  /**
   * Built on the first stepper change and aimed at the parent fragment, then reused for later
   * changes.
   */
  private FragmentListenerDescriptor listenerDescriptor;
  private boolean locked;
  
  public static TimeLogTimeInputFragment newInstance(TimeLogTime time, boolean locked) {
    TimeLogTimeInputFragment instance = new TimeLogTimeInputFragment();
  
    Bundle arguments = new Bundle();
    arguments.putParcelable(TIME_LOG_TIME_KEY, time);
    arguments.putBoolean(LOCKED_KEY, locked);
    
    instance.setArguments(arguments);
   
    return instance;
  }
  
  /**
   * Saved state replaces the arguments entirely. If neither holds a TimeLogTime, a new empty one
   * is used, so time is not null when onCreate returns.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    InjectorHolder.getInstance().getInjector().inject(this);
    
    Bundle arguments = getArguments(this);
  
    if (savedInstanceState != null) {
      time = savedInstanceState.getParcelable(TIME_LOG_TIME_KEY);
    } else {
      time = arguments.getParcelable(TIME_LOG_TIME_KEY);
    }
    
    if (time == null) {
      time = new TimeLogTime();
    }
    
    locked = arguments.getBoolean(LOCKED_KEY, false);
  }
  
  @Override
  public void setTimeLogTime(TimeLogTime timeLogTime) {
    time = timeLogTime;
  
    bindTime();
    bindDuration();
  }
  
  @Override
  public void updateDay(DateTime day) {
    time.setDay(day);
  }
  
  /**
   * Overwrites the duration from the steppers before returning. Without a view the steppers are
   * null and the stored duration is kept.
   */
  @Override
  public TimeLogTime getTimeLogTime() {
    // Both steppers exist only after setupDurationView has run.
    if ((hoursTimeSteppingView != null) && (minutesTimeSteppingView != null)) {
      applyDuration();
    }
    
    return time;
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View ref = inflater.inflate(R.layout.fragment_time_log_time_input, container, false);
  
    TextView timeTitleTextView =  ref.findViewById(R.id.time_log_time_input_time_section_title_text_view);
    timeTitleTextView.setText(l.s(L.time_input_time_section));
  
    setupTimeView(ref);
    setupDurationView(ref);
    
    return ref;
  }
  
  private void setupTimeView(View ref) {
    View timeView = ref.findViewById(R.id.time_log_time_input_time_view);
    
    // For TIME_TYPE_TIMESPAN the start-time row is hidden and timeTextView stays null, so bindTime does
    // nothing.
    if (time.getType() == TimeLogTime.TIME_TYPE_TIMESPAN) {
      timeView.setVisibility(View.GONE);
      
      return;
    }
    
    TextView timeLabel = timeView.findViewById(R.id.list_item_text_view);
    timeLabel.setText(l.s(L.time_input_startTime));
  
    timeTextView = ref.findViewById(R.id.time_log_time_input_time_text_view);
    bindTime();
    
    // When locked, the row gets no click listener, so the picker cannot be opened.
    if (locked) {
      timeView.setClickable(false);
    } else {
      timeView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          presentTimePicker();
        }
      });
    }
  }
  
  public void setTime(LocalTime time) {
    this.time.setStartTime(time);
    
    bindTime();
  }
  
  private void bindTime() {
    bindTime(this.time.getStartTime());
  }
  
  /**
   * The LocalTime is placed on today's date to obtain a java.util.Date, because that is the type
   * the formatting call with L.clock_dateFormat receives.
   */
  private void bindTime(LocalTime time) {
    if (timeTextView == null) {
      return;
    }
  
    DateTime dateTime = time.toDateTimeToday();
    Date date = dateTime.toDate();
    CharSequence timeString = l.d(L.clock_dateFormat, date);
  
    timeTextView.setText(timeString);
  }

  private void presentTimePicker() {
    // The descriptor names this fragment, so the picked value comes back through pickedTime. The
    // picker opens at the current start time.
    TimePickerFragment fragment = TimePickerFragment.newInstance(time.getStartTime(), true, new FragmentListenerDescriptor(this));
  
    showDialogFragment(fragment);
  }
  
  @Override
  public void pickedTime(TimePickerFragment fragment, LocalTime time) {
    setTime(time);
  }
  
  /**
   * Hours step by 1 up to 23. Minutes step by 5 up to 55 but accept typed values up to 59. Limits
   * and unit texts are set before setup(), and the stored duration is bound only after it.
   */
  private void setupDurationView(View ref) {
    hoursTimeSteppingView = ref.findViewById(R.id.time_log_time_input_hours_time_stepping_view);
    minutesTimeSteppingView = ref.findViewById(R.id.time_log_time_input_minutes_time_stepping_view);
    
    Locale locale = l.getSelectedLocale();
    
    hoursTimeSteppingView.setUnitStepSize(1);
    hoursTimeSteppingView.setMaxUnits(23);
    hoursTimeSteppingView.setUnitText(l.s(L.time_input_hours));
    hoursTimeSteppingView.setFormattingLocale(locale);
    
    minutesTimeSteppingView.setUnitStepSize(MINUTES_STEP_INTERVAL);
    minutesTimeSteppingView.setMaxUnits(55);
    minutesTimeSteppingView.setEditableMaxUnits(59);
    minutesTimeSteppingView.setUnitText(l.s(L.time_input_minutes));
    minutesTimeSteppingView.setFormattingLocale(locale);
  
    hoursTimeSteppingView.setup();
    minutesTimeSteppingView.setup();
    
    NumericalEditText minutesEditText = minutesTimeSteppingView.getUnitsEditText();
    // The minutes field gets a fixed id so the hours field can name it below as its next focus
    // target.
    minutesEditText.setId(R.id.time_log_time_input_minutes_time_stepping_view_edit_text);
    
    NumericalEditText hoursEditText = hoursTimeSteppingView.getUnitsEditText();
    hoursEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT); // Moves focus on to the minutes field
    
    hoursEditText.setNextFocusDownId(R.id.time_log_time_input_minutes_time_stepping_view_edit_text);
    hoursEditText.setNextFocusForwardId(R.id.time_log_time_input_minutes_time_stepping_view_edit_text);
    // One filter array is shared by both fields and caps typed input at three characters.
    InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(3) };
    hoursEditText.setFilters(filters);
    minutesEditText.setFilters(filters);
  
    bindDuration();
    
    // When locked, no listener is attached, so these steppers do not reach unitsChanged.
    if (locked) {
      hoursTimeSteppingView.setLocked(true);
      minutesTimeSteppingView.setLocked(true);
    } else {
      hoursTimeSteppingView.setListener(this);
      minutesTimeSteppingView.setListener(this);
    }
  }
  
  public void setDuration(long duration) {
    time.setDuration(duration);
    
    bindDuration();
  }
  
  private void bindDuration() {
    long duration = time.getDuration();
    bindDuration(duration);
  }
  
  /**
   * Splits milliseconds into whole hours and leftover whole minutes, dropping seconds. Example:
   * 5,400,000 ms gives 1 hour, leaving 1,800,000 ms, which is 30 minutes. A duration of 24 hours
   * or more yields an hour count above the stepper maximum of 23, and it is passed on as is.
   */
  private void bindDuration(long duration) {
    if ((hoursTimeSteppingView == null) || (minutesTimeSteppingView == null)) {
      return;
    }
    
    long hours = TimeUnit.MILLISECONDS.toHours(duration);
    long remainingMillis = (duration - TimeUnit.HOURS.toMillis(hours));
    long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis);
    
    int hoursUnits = (int) hours;
    int minutesUnits = (int) minutes;
    
    hoursTimeSteppingView.setUnits(hoursUnits);
    minutesTimeSteppingView.setUnits(minutesUnits);
  }
  
  private void applyDuration() {
    long duration = getDuration();
    time.setDuration(duration);
  }

  /**
   * Example: 2 hours and 15 minutes give 7,200,000 + 900,000 = 8,100,000 ms. The 0 returned
   * without a view never reaches time through getTimeLogTime, because that method applies the
   * duration only when both steppers exist.
   */
  public long getDuration() {
    if ((hoursTimeSteppingView == null) || (minutesTimeSteppingView == null)) {
      return 0L;
    }
  
    long hoursMillis = TimeUnit.HOURS.toMillis(hoursTimeSteppingView.getUnits());
    long minutesMillis = TimeUnit.MINUTES.toMillis(minutesTimeSteppingView.getUnits());
  
    long totalMillis = hoursMillis + minutesMillis;
    
    return totalMillis;
  }
  
  /**
   * Either stepper triggers this. The duration is not written into time here; it waits for
   * getTimeLogTime, and the parent is only told that something changed.
   */
  @Override
  public void unitsChanged(UnitSteppingView unitsSteppingView, int units) {
    if (listenerDescriptor == null) {
      listenerDescriptor = new FragmentListenerDescriptor(getParentFragment());
    }
    
    ITimeLogTimeInputListener listener = getListener(this, ITimeLogTimeInputListener.class, listenerDescriptor);
    
    if (listener == null) {
      return;
    }
    
    listener.timeChanged(this);
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    
    // Uses the same key that onCreate reads, so a recreated fragment restores this TimeLogTime
    // instead of the one in the arguments.
    outState.putParcelable(TIME_LOG_TIME_KEY, time);
  }
  
  /**
   * Lets callers that know this only as an ITimeLogTimeInputFragment add it to a
   * FragmentTransaction, as TimeLogInputFragment does.
   */
  @Override
  public Fragment asFragment() {
    return this;
  }
  
}
