/*
 * Shows a dialog holding a TimePicker and reports the chosen hour and minute to a listener.
 * newInstance packs the initial time, the rounding flag and a listener descriptor into the
 * fragment arguments. onCreate injects dependencies and reads those arguments back, falling back
 * to the current time. onCreateDialog then builds the picker inside an OK/Cancel AlertDialog. Only
 * OK reaches selectedTime, which can round the minute to a multiple of five before calling
 * pickedTime on the listener found through AbstractFragment.getListener.
 */
package se.prinerex.android.prinerex.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import org.joda.time.LocalTime;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.foundation.FragmentListenerDescriptor;
import se.prinerex.android.prinerex.util.DateUtilities;

/**
 * Precondition: Caller is a ITimePickerListener.
 */
public class TimePickerFragment extends AppCompatDialogFragment {

    /**
     * Keys shared by newInstance and onCreate; renaming one side alone breaks the round trip
     * through the arguments bundle.
     */
    private static final String INITIAL_TIME_KEY = "initialTime";
    private static final String ROUND_MINUTES_KEY = "roundMinutes";

    /**
     * Injected in onCreate and used by onCreateDialog for the button labels, so injection has to
     * happen before the dialog is built.
     */
    @Inject Lucalization l;

    /**
     * Set in onCreate and never null after it, because a missing argument is replaced by the
     * current time.
     */
    private LocalTime initialTime;
    private boolean roundMinutes;
    /**
     * Created in onCreateDialog; selectedTime returns early while it is still null.
     */
    private TimePicker timePicker;

    public interface ITimePickerListener {
        /**
         * @param time  not null.
         */
        void pickedTime(TimePickerFragment timePickerFragment, LocalTime time);
    }

    private static final int MINUTE_ROUND_INTERVAL = 5;

    /**
     * @param initialTime
     *          only hour and minute will be used, defaults to the current time if null was provided.
     * @param roundMinutes
     *          rounds to nearest five minute if true.
     **/
    public static TimePickerFragment newInstance(LocalTime initialTime, boolean roundMinutes, FragmentListenerDescriptor listenerDescriptor) {

        TimePickerFragment timePickerFragment = new TimePickerFragment();

        Bundle arguments = new Bundle();
        // A null initialTime is stored as it is; onCreate turns it into the current time.
        arguments.putSerializable(INITIAL_TIME_KEY, initialTime);
        arguments.putBoolean(ROUND_MINUTES_KEY, roundMinutes);
        arguments.putParcelable("listenerDescriptor", listenerDescriptor);
        timePickerFragment.setArguments(arguments);

        return timePickerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InjectorHolder.getInstance().getInjector().inject(this);

        final Bundle arguments = AbstractFragment.getArguments(this);

        initialTime = (LocalTime) arguments.getSerializable(INITIAL_TIME_KEY);

        if (initialTime == null)
            initialTime = new LocalTime();

        // Defaults to true when the key is absent, though newInstance always writes it.
        roundMinutes = arguments.getBoolean(ROUND_MINUTES_KEY, true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final FragmentActivity activity = getActivity();

        timePicker = new TimePicker(activity);

        // Follows the device's 12/24-hour setting; seconds and milliseconds of initialTime are
        // dropped because only hour and minute are set.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(activity));
        timePicker.setCurrentHour(initialTime.getHourOfDay());
        timePicker.setCurrentMinute(initialTime.getMinuteOfHour());

        return new AlertDialog.Builder(activity)
            .setPositiveButton(l.s(L.dialog_ok), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    selectedTime();
                }
            })
            .setNegativeButton(l.s(L.dialog_cancel), new DialogInterface.OnClickListener() {

                // Cancel only closes the dialog, so the listener is not told anything.
                public void onClick(DialogInterface dialog, int which) {
                    // Do nothing.
                }
            })
            .setView(timePicker)
            .create();
    }

    private void selectedTime() {

        if (timePicker == null)
            return;

        // Looked up at click time rather than cached; if no listener is found, OK closes the
        // dialog without reporting a time.
        ITimePickerListener timePickerListener = AbstractFragment.getListener(this, ITimePickerListener.class);

        if (timePickerListener == null)
            return;

        int hour = timePicker.getCurrentHour();
        int minute = timePicker.getCurrentMinute();

        // Minutes already on a multiple of five are left alone. Otherwise minute/5 is rounded to
        // the nearest whole number and multiplied back, e.g. 12 gives 2.4, so 10; 13 gives 2.6, so
        // 15. The quotient never ends in .5, so there are no ties.
        if (roundMinutes && (minute % MINUTE_ROUND_INTERVAL) != 0) {

            // Round minute to nearest MINUTE_ROUND_INTERVAL (eg. to nearest five minute).

            minute = Math.round(minute / (float) MINUTE_ROUND_INTERVAL) * MINUTE_ROUND_INTERVAL;

            // Only minutes 58 and 59 round to 60; the hour then carries over, and 23:58 wraps to
            // 00:00 because LocalTime has no date to advance.
            if (minute == DateUtilities.MINUTES_PER_HOUR) {

                hour++;

                if (hour == DateUtilities.HOURS_PER_DAY)
                    hour = 0;

                minute = 0;
            }
        }

        // The new LocalTime has zero seconds; hour is 0–23 and minute 0–59 at this point, which
        // the constructor requires.
        timePickerListener.pickedTime(this, new LocalTime(hour, minute));
    }
}
