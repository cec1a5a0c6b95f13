package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.util.AttributeSet;

import se.prinerex.android.prinerex.view.font.CustomTypefacedAutoCompleteTextView;

/** An auto-complete subclass providing address last usage functionality.
  */
public class AddressAutoCompleteTextView
	extends
		CustomTypefacedAutoCompleteTextView
{
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Members //\\\////////////////////////////////////////////////////////////
	private boolean forceShowing;
	/////////////////////////////////////////////////////////////\\\ Members ////
	
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Constructors //\\\////////////////////////////////////////////////////////
	public AddressAutoCompleteTextView(final Context context,
									   final AttributeSet attributeSet,
									   final int defStyleAttr)
	{
		super(context,attributeSet,defStyleAttr);
	}

	public AddressAutoCompleteTextView(final Context context,
									   final AttributeSet attributeSet)
	{
		super(context,attributeSet);
	}
	
	public AddressAutoCompleteTextView(final Context context)
	{
		super(context);
	}
	//////////////////////////////////////////\\\ Constructors ////////////////////	
	
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Accessors //\\\///////////////////////////////////////////////////////////
	/** Sets whether this instance is force-showing.
	  * <p>
	  * Force-showing makes sure that the internal filter passes when queried.
	  * 
	  * @param forceShowing whether this instance is force-showing.
	  */
	public void setForceShowing(final boolean forceShowing)
	{
		// Store the flag first, because re-applying the text below makes the view filter again,
		// and enoughToFilter reads this flag.
		this.forceShowing = forceShowing;
		if(forceShowing)
		{
			// Re-setting the current text causes a text change, so the filter runs again even when
			// the field is empty. Turning the flag off does not re-filter.
			setText(getText());
		}
	}
	
	/** Returns true if this instance is force-showing.
	  * <p>
	  * Force-showing makes sure that the internal filter passes when queried.
	  */
	public boolean isForceShowing()
	{
		return forceShowing;
	}
	//////////////////////////////////////////////////////////\\\ Accessors ////
	

	////////////////////////////////////////////////////////////////////////////////
	//\\\ Filtering //\\\///////////////////////////////////////////////////////////
	@Override
	/** {@inheritDoc}
	  * <p>
	  * Subclass override that incorporates the force-showing functionality.
	  */
	public boolean enoughToFilter()
	{
		// While force-showing, filtering runs even on empty or short input, which lets stored
		// addresses appear in an empty field.
		if(forceShowing)
		{
			return true;
		}
		return super.enoughToFilter();
	}
	///////////////////////////////////////////////////////\\\ Filtering ////////////
}
