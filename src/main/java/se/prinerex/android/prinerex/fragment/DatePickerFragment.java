/*
 * Shows a date picker dialog that starts at a given date and reports the chosen day back as a Joda
 * DateTime. newInstance stores the initial date and a listener descriptor in the arguments.
 * onCreate reads the date back, onCreateDialog builds the platform dialog from it, and
 * selectedDate forwards the result to whatever listener AbstractFragment resolves.
 */
package se.prinerex.android.prinerex.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.foundation.FragmentListenerDescriptor;

public class DatePickerFragment extends AppCompatDialogFragment {

    private static final String INITIAL_DATE_KEY = "initialDate";

    public interface IDatePickerListener {
        public void pickedDate(final DatePickerFragment fragment, final DateTime date);
    }

    /**
     * A null Date falls back to the current moment, then delegates to the DateTime overload.
     */
    public static DatePickerFragment newInstance(Date date, FragmentListenerDescriptor listenerDescriptor) {
        if (date == null) date = new Date();
        return newInstance(new DateTime(date), listenerDescriptor);
    }

    public static DatePickerFragment newInstance(DateTime dateTime, FragmentListenerDescriptor listenerDescriptor) {
        if (dateTime == null) dateTime = DateTime.now();
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        // DateTime is stored as a Serializable, so onCreate must cast it back from
        // getSerializable.
        args.putSerializable(INITIAL_DATE_KEY, dateTime);
        args.putParcelable("listenerDescriptor", listenerDescriptor);
        fragment.setArguments(args);
        return fragment;
    }

    private DateTime initialDate;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = AbstractFragment.getArguments(this);
        initialDate = (DateTime) args.getSerializable(INITIAL_DATE_KEY);
        // Falls back to the current time if the argument is missing, so onCreateDialog never sees
        // a null date.
        if (initialDate == null) initialDate = new DateTime();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        return new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                selectedDate(year, monthOfYear, dayOfMonth);
            }
        }, initialDate.getYear(), initialDate.getMonthOfYear() - 1/*Joda months are 1-indexed, the dialog's are 0-indexed*/, initialDate.getDayOfMonth());
    }

    private void selectedDate(int year, int month, int day) {
        IDatePickerListener listener = AbstractFragment.getListener(this, IDatePickerListener.class);
        if (listener == null) return;
        // Example: day 15 of the third month comes in as month 2 and becomes a DateTime at month
        // 3, hour 0, minute 0. If no listener is resolved, the pick is dropped.
        listener.pickedDate(this, new DateTime(year, month + 1, day, 0, 0));
    }

}
