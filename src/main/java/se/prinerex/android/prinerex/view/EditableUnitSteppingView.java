/*
 * A UnitSteppingView whose unit count is shown in a NumericalEditText, so the user can type a
 * value as well as step it. init wires up the field: when locked it is disabled, and otherwise
 * typed amounts pass through validateUnits with the editable maximum and are applied with
 * updateUnits. updateUnitsText writes units into the field, and a formatting locale given before
 * or after init reaches it.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

import se.prinerex.android.prinerex.R;

public class EditableUnitSteppingView extends UnitSteppingView
{
	/**
	 * editableMaxUnits counts only once definedEditableMaxUnits is set; until then
	 * getEditableMaxUnits falls back to getMaxUnits.
	 */
	private int editableMaxUnits;
	private boolean definedEditableMaxUnits;
	
	private NumericalEditText unitsEditText;
	
	private Locale formattingLocale;
	
	public EditableUnitSteppingView(Context context, AttributeSet attrs,
		int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public EditableUnitSteppingView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public EditableUnitSteppingView(Context context)
	{
		super(context);
	}
	
	@Override
	protected void init()
	{
		super.init();
		
		// The null check means repeated init calls look up the field and apply the stored locale
		// only the first time.
		if (unitsEditText == null)
		{
			unitsEditText = (NumericalEditText) findViewById(R.id.unit_stepping_units_text_view);
			
			if (formattingLocale != null)
				unitsEditText.setFormattingLocale(formattingLocale);
		}
			
		if (isLocked())
			unitsEditText.setEnabled(false);
		else
		{
			if (!unitsEditText.isEnabled())
				unitsEditText.setEnabled(true);
		
			unitsEditText.setFilter(new NumericalEditText.IAmountFilter()
			{
				@Override
				public double filterAmount(NumericalEditText editText,
					double amount)
				{
					// Typed amounts are truncated to int before validation, e.g. 3.7 becomes 3.
					return validateUnits((int) amount, getEditableMaxUnits());
				}
			});
			unitsEditText.setListener(new NumericalEditText.IAmountListener()
			{
				@Override
				public void changedAmount(NumericalEditText editText,
					double amount)
				{
					if (isEditing())
						return;
					
					updateUnits((int) amount, false);
				}
			});
		}
	}
	
	public NumericalEditText getUnitsEditText()
	{
		return unitsEditText;
	}
	
	public void setEditableMaxUnits(final int maxUnits)
	{
		editableMaxUnits = maxUnits;
		definedEditableMaxUnits = true;
	}
	
	public int getEditableMaxUnits()
	{
		return definedEditableMaxUnits ? editableMaxUnits : getMaxUnits();
	}
	
	public void setFormattingLocale(final Locale locale)
	{
		formattingLocale = locale;
		
		if (unitsEditText != null)
			unitsEditText.setFormattingLocale(formattingLocale);
	}
	
	public Locale getFormattingLocale()
	{
		return formattingLocale;
	}

	@Override
	protected void updateUnitsText(int units)
	{
		unitsEditText.setAmount(units);
	}
}
