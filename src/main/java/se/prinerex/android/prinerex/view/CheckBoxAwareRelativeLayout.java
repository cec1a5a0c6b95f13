/*
 * Makes a click anywhere on this relative layout toggle the first CheckBox found among its views.
 * The click listener is set in every constructor, and the checkbox is looked up in
 * onFinishInflate. Until then, or when the layout holds no CheckBox, clicks have no effect.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

/** A checkbox-aware relative layout.
  *
  */
public class CheckBoxAwareRelativeLayout
	extends
		RelativeLayout
{
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Members //\\\/////////////////////////////////////////////////////////////
	private CheckBox checkBox;
	//////////////////////////////////////////////////////////////\\\ Members ////
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Constructors //\\\////////////////////////////////////////////////////////
	public CheckBoxAwareRelativeLayout(final Context context,
									   final AttributeSet attributes,
									   final int defStyle)
	{
		super(context,attributes,defStyle);
		// init runs from each constructor, so code-built and inflated instances both react to
		// clicks.
		init();
	}
	
	public CheckBoxAwareRelativeLayout(final Context context,
									   final AttributeSet attributes)
	{
		super(context,attributes);
		init();
	}
	
	
	public CheckBoxAwareRelativeLayout(final Context context)
	{
		super(context);
		init();
	}
	//////////////////////////////////////////\\\ Constructors ////////////////////
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Layout //\\\//////////////////////////////////////////////////////////////
	private void init()
	{
		setOnClickListener(new View.OnClickListener()
		{
			public void onClick(final View view)
			{
				toggleCheckBox();
			}
		});
	}
	
	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// Done after super.onFinishInflate, once the children are in place. Only one lookup
		// happens, so a CheckBox added later stays unknown.
		checkBox = ViewUtilities.findFirstView(this,CheckBox.class);
	}
	///////////////////////////////////////////////\\\ Layout ////////////////////
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Checkbox handling //\\\///////////////////////////////////////////////////
	private void toggleCheckBox()
	{
		// Without inflation or without a CheckBox inside, the field stays null and the click is
		// dropped.
		if(checkBox == null)
		{
			return;
		}
		// Inverts the box's checked state, which also notifies its own change listener.
		checkBox.toggle();
	}
	///////////////////////////////////////////////\\\ Checkbox handling /////////
}
