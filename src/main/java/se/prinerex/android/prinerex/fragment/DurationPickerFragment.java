/*
 * Dialog for picking a duration as hours 0 to 23 and minutes 0 to 59, starting from an initial
 * duration in milliseconds passed in the arguments. newInstance stores the duration and a listener
 * descriptor. onCreate injects the localization and reads the duration back, and onCreateDialog
 * splits it across two number pickers under localized titles. OK passes the picked hours and
 * minutes, converted back to milliseconds, to an IDurationPickerListener, while Cancel does
 * nothing.
 */
package se.prinerex.android.prinerex.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.foundation.FragmentListenerDescriptor;

public class DurationPickerFragment extends AppCompatDialogFragment {

	private static final String INITIAL_DURATION_KEY = "initialDuration";
	private long initialDuration;
	/**
	 * Filled in by the injector in onCreate, and used to localize the picker titles and button
	 * labels.
	 */
	@Inject Lucalization l;

	private NumberPicker hoursNumberPicker;
	private NumberPicker minutesNumberPicker;

	public static DurationPickerFragment newInstance(FragmentListenerDescriptor listenerDescriptor) {
		// A zero initial duration makes both pickers start at 0.
		return newInstance(0, listenerDescriptor);
	}

	public static DurationPickerFragment newInstance(long initialDuration, FragmentListenerDescriptor listenerDescriptor) {
		DurationPickerFragment fragment = new DurationPickerFragment();
		Bundle args = new Bundle();
		args.putLong(INITIAL_DURATION_KEY, initialDuration);
		args.putParcelable("listenerDescriptor", listenerDescriptor);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		InjectorHolder.getInstance().getInjector().inject(this);
		Bundle args = AbstractFragment.getArguments(this);
		// Defaults to zero when the key is missing.
		initialDuration = args.getLong(INITIAL_DURATION_KEY, 0);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = getActivity();

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.layout_duration_picker, null);

		TextView hoursTitleTextView = (TextView) layout.findViewById(R.id.duration_picker_hours_title_text_view);
		hoursTitleTextView.setText(l.s(L.duration_hours));

		TextView minutesTitleTextView = (TextView) layout.findViewById(R.id.duration_picker_minutes_title_text_view);
		minutesTitleTextView.setText(l.s(L.duration_minutes));

		hoursNumberPicker = (NumberPicker) layout.findViewById(R.id.duration_picker_hours_number_picker);
		hoursNumberPicker.setMinValue(0);
		hoursNumberPicker.setMaxValue(23);
		minutesNumberPicker = (NumberPicker) layout.findViewById(R.id.duration_picker_minutes_number_picker);
		minutesNumberPicker.setMinValue(0);
		minutesNumberPicker.setMaxValue(59);

		// Splits the milliseconds into whole hours and whole leftover minutes, dropping any
		// seconds; for example, 5,400,000 ms gives 1 hour and 1,800,000 ms remaining, which is 30
		// minutes.
		long hours = TimeUnit.MILLISECONDS.toHours(initialDuration);
		long remaining = initialDuration - TimeUnit.HOURS.toMillis(hours);
		long minutes = TimeUnit.MILLISECONDS.toMinutes(remaining);
		hoursNumberPicker.setValue((int) hours);
		minutesNumberPicker.setValue((int) minutes);

		return new AlertDialog.Builder(context)
				.setPositiveButton(l.s(L.dialog_ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						selectedDuration();
					}
				})
				.setNegativeButton(l.s(L.dialog_cancel),  new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Do nothing by default
					}
				})
				.setView(layout)
				.create();
	}

	private void selectedDuration() {
		// The pickers are only assigned in onCreateDialog; before that the click is ignored.
		if(hoursNumberPicker == null || minutesNumberPicker == null) {
			return;
		}

		IDurationPickerListener listener = AbstractFragment.getListener(this, IDurationPickerListener.class);
		// With no listener the picked duration is discarded.
		if(listener == null) {
			return;
		}

		int hours = hoursNumberPicker.getValue();
		int minutes = minutesNumberPicker.getValue();
		// For example, 2 hours and 15 minutes give 7,200,000 + 900,000 = 8,100,000 ms.
		long duration = TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes);

		listener.pickedDuration(this, duration);
	}

	public interface IDurationPickerListener {
		void pickedDuration(DurationPickerFragment durationPickerFragment, long duration);
	}

}
