/*
 * A stepper widget that keeps an integer count, shows it in a text view and changes it with
 * decrement and increment buttons. Button clicks and setUnits go through changeUnits, which clamps
 * the value, tells the listener only when it differs from the last reported value, and calls the
 * base class update(); performUpdate then refreshes the texts and button states. init looks up the
 * child views once and wires the buttons according to the locked flag, and setLocked reruns it
 * once isSetup() is true.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.util.Utilities;

/**
 * A view for stepping units.
 * <p>
 * NOTE: This class extends {@link AbstractIncludeView}.
 * </p>
 * 
 * @see AbstractIncludeView
 */
public class UnitSteppingView extends AbstractIncludeView {
	/**
	 * A maxUnits of this value removes the upper limit in both canIncrement and validateUnits.
	 */
	public static final int NO_MAX_UNITS_INDICATOR = -1;

	private IUnitStepListener listener;
	private TextView unitsTextView;
	private ImageButton decrementingImageButton;
	private ImageButton incrementingImageButton;
	private int units;
	/**
	 * Last value sent to the listener, used so that repeated equal values do not notify again.
	 */
	private int lastReportedUnits;
	private int maxUnits;
	private int unitStepSize;
	private CharSequence unitText;
	private TextView unitTextView;
	private boolean locked;
	/**
	 * Set on construction and on each changeUnits call, and cleared at the end of performUpdate.
	 */
	private boolean editing;
	
	public UnitSteppingView(Context context) {
		super(context);
		setDefaultValues();
	}

	public UnitSteppingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDefaultValues();
	}

	public UnitSteppingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setDefaultValues();
	}

	private void setDefaultValues() {
		maxUnits = NO_MAX_UNITS_INDICATOR;
		unitStepSize = 1;
		editing = true;
	}

	@Override
	protected void init() {
		if (unitsTextView == null) {
			unitsTextView = (TextView) findViewById(R.id.unit_stepping_units_text_view);
		}

		if (unitTextView == null) {
			unitTextView = (TextView) findViewById(R.id.unit_stepping_unit_text_view);
		}

		if (decrementingImageButton == null) {
			decrementingImageButton = (ImageButton) findViewById(R.id.unit_stepping_decrementing_image_button);
		}

		if (incrementingImageButton == null) {
			incrementingImageButton = (ImageButton) findViewById(R.id.unit_stepping_incrementing_image_button);
		}

		// When unlocked, both buttons are re-enabled and given click listeners; updateButtons may
		// still disable one at a limit.
		if (locked) {
			decrementingImageButton.setEnabled(false);
			incrementingImageButton.setEnabled(false);
		} else {
			if (!decrementingImageButton.isEnabled()) {
				decrementingImageButton.setEnabled(true);
			}
			
			if (!incrementingImageButton.isEnabled()) {
				incrementingImageButton.setEnabled(true);
			}

			decrementingImageButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					decrement();
				}
			});
			
			incrementingImageButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					increment();
				}
			});
		}
	}
	
	public void setListener(IUnitStepListener listener) {
		this.listener = listener;
	}

	public IUnitStepListener getListener() {
		return listener;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
		// The child views are looked up in init, so it is rerun only after the base class reports
		// setup.
		if (isSetup()) {
			init();
		}
	}
	
	public boolean isLocked() {
		return locked;
	}

	public void setUnitText(CharSequence unitText) {
		this.unitText = unitText;
		update();
	}

	public CharSequence getUnitText() {
		return unitText;
	}

	/**
	 * The current units are not clamped again here; a new limit applies from the next change.
	 */
	public void setMaxUnits(int maxUnits) {
		this.maxUnits = maxUnits;
	}

	public int getMaxUnits() {
		return maxUnits;
	}
	
	public void setUnitStepSize(int unitStepSize) {
		this.unitStepSize = unitStepSize;
	}
	
	public int getUnitStepSize() {
		return unitStepSize;
	}

	public void setUnits(int units) {
		// Marking the value as reported first keeps the listener quiet for it; with maxUnits 5,
		// setUnits(8) clamps to 5 and the listener receives 5.
		this.lastReportedUnits = units;
		changeUnits(units);
	}
	
	protected void updateUnits(int units) {
		updateUnits(units, maxUnits, true);
	}
	
	protected void updateUnits(int units, boolean respectUnitLimit) {
		updateUnits(units, maxUnits, respectUnitLimit);
	}
	
	/**
	 * If clamping changes the value, a full update runs; otherwise the value is stored as given,
	 * even out of range when respectMaxUnit is false, and only the buttons are refreshed.
	 */
	protected void updateUnits(int units, int maxUnits, boolean respectMaxUnit) {
		if (respectMaxUnit) {
			int validatedUnits = validateUnits(units, maxUnits);
			if (validatedUnits != units) {
				this.units = validatedUnits;
				unitsChanged();
				update();
				return;
			}
		}
		
		this.units = units;
		unitsChanged();
		updateButtons();
	}

	public int getUnits() {
		return units;
	}

	public void decrement() {
        // The result is clamped, so with units 1 and step 2 the value becomes 0, not -1.
        changeUnits(units - unitStepSize);
	}

	public void increment() {
        changeUnits(units + unitStepSize);
	}
	
	protected boolean isEditing() {
		return editing;
	}

	private void changeUnits(int units) {
        editing = true;
		this.units = validateUnits(units);
		unitsChanged();
        update();
	}
	
	private void unitsChanged() {
		if (listener != null && lastReportedUnits != units) {
			lastReportedUnits = units;
			listener.unitsChanged(this, units);
		}
	}
	
	protected int validateUnits(int units) {
		return validateUnits(units, maxUnits);
	}
	
	@Override
	protected void performUpdate() {
        updateUnitsText(units);

		// The unit label is rewritten only when it differs from the shown text.
		if (!Utilities.safeEquals(unitText, unitTextView.getText())) {
			unitTextView.setText(unitText);
		}
		
		updateButtons();
        editing = false;
	}

	protected void updateUnitsText(int units) {
		unitsTextView.setText(String.valueOf(units));
	}

	private void updateButtons() {
		decrementingImageButton.setEnabled(!locked && canDecrement());
		incrementingImageButton.setEnabled(!locked && canIncrement());
	}
	
	protected boolean canDecrement() {
		return units > 0;
	}
	
	protected boolean canIncrement() {
		// With maxUnits 10 and units 10 this returns false, so the increment button is disabled.
		return maxUnits == NO_MAX_UNITS_INDICATOR || units < maxUnits;
	}
	
	protected int validateUnits(int units, int maxUnits) {
		// Negative input becomes 0 and input above a set limit becomes the limit.
		if (units < 0) {
            return 0;
		} else if (maxUnits != NO_MAX_UNITS_INDICATOR && units > maxUnits) {
            return maxUnits;
		} else {
            return units;
        }
	}
}
