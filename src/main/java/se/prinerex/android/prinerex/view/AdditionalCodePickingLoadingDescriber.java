package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

/** A loading describer for additional codes.
  * 
  */
public class AdditionalCodePickingLoadingDescriber
	implements
		ILoadingDescriber
{
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Members //\\\////////////////////////////////////////////////////////////
	private final boolean useCustomStrings;
	///////////////////////////////////////////////////////////////\\\ Members ////
	
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Constructors //\\\////////////////////////////////////////////////////////
	public AdditionalCodePickingLoadingDescriber(final boolean useCustomStrings)
	{
		this.useCustomStrings = useCustomStrings;
	}

	public AdditionalCodePickingLoadingDescriber()
	{
		// The default describer uses the standard string set.
		this(false);
	}	
	//////////////////////////////////////////\\\ Constructors ////////////////////	

	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ LoadingDescriber implementation //\\\////////////////////////////////////
	@Override
	/** {@inheritDoc} */
	public CharSequence describeState(final Context context,
									  final Lucalization lucalization,
									  final LoadingState loadingState)
	{
		// The flag is fixed at construction and picks between two separate string sets. Both sets
		// return null for unlisted states.
		if(useCustomStrings)
		{
			return describeCustomState(context,lucalization,loadingState);
		}
		switch(loadingState)
		{			
			case LOADING:
				return lucalization.s(508);
			case ERROR:
				return lucalization.s(510);
			case NETWORK_ERROR:
				return lucalization.s(509);
		}
		return null;
	}
	//////////////////////////////////////////\\\ LoadingDescriber implementation ////	

	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Describing //\\\//////////////////////////////////////////////////////////
	private CharSequence describeCustomState(final Context context,
										   	 final Lucalization lucalization,
										   	 final LoadingState loadingState)
	{
		// Same state mapping as describeState, but with the custom string set.
		switch(loadingState)
		{			
			case LOADING:
				return lucalization.s(102);
			case ERROR:
				return lucalization.s(104);
			case NETWORK_ERROR:
				return lucalization.s(103);
		}
		return null;
	}
	///////////////////////////////////////////////////\\\ Describing ////////////
}
