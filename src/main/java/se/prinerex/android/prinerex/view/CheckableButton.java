/*
 * Adds a checked flag to a typefaced button and exposes it as the R.attr.checked drawable state,
 * so state-list drawables and colors can style the checked case. setChecked stores the flag and
 * asks for the drawable state to be rebuilt. onCreateDrawableState then appends the attribute
 * while the flag is set.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.util.AttributeSet;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.view.font.CustomTypefacedButton;

/** A checkable button.
  * 
  */
public class CheckableButton extends CustomTypefacedButton
{
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Members //\\\/////////////////////////////////////////////////////////////
	private static final int[] STATE_CHECKED = new int[] {R.attr.checked};
	private boolean checked;
	///////////////////////////////////////////////////////////////\\\ Members ////
	
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Constructors //\\\////////////////////////////////////////////////////////
	public CheckableButton(final Context context,
						   final AttributeSet attributeSet,
						   final int defStyleAttr)
	{
		super(context,attributeSet,defStyleAttr);
	}

	public CheckableButton(final Context context,
						   final AttributeSet attributeSet)
	{
		super(context,attributeSet);
	}
	
	public CheckableButton(final Context context)
	{
		super(context);
	}
	//////////////////////////////////////////\\\ Constructors ////////////////////	
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Checking //\\\////////////////////////////////////////////////////////////
	public void setChecked(final boolean checked)
	{
		this.checked = checked;
		// Without this, the drawable state, and so the look, keeps the old value until something
		// else refreshes it.
		refreshDrawableState();
	}
	
	public boolean isChecked()
	{
		return checked;
	}
	///////////////////////////////////////////////////////\\\ Checking ////////////
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Actions //\\\/////////////////////////////////////////////////////////////
	@Override
	/** {@inheritDoc}
	  * <p>
	  * Subclass override that takes into account the 'checked' property.
	  */
	protected int[] onCreateDrawableState(final int extraSpace)
	{
		 // Asks the superclass for one extra slot, which mergeDrawableStates fills with the single
		 // checked attribute; without it the merge would have no room.
		 final int[] drawableState = super.onCreateDrawableState(extraSpace+1);
		 if(checked)
		 {
		   // When unchecked, the reserved slot stays unused and the attribute is simply absent.
		   mergeDrawableStates(drawableState,STATE_CHECKED);
		 }
		 return drawableState;
	}
	//////////////////////////////////////////////////////////\\\ Actions ////////////
}
