/*
 * Turns the loading state of additional codes into a message, choosing between two sets of
 * lucalization keys by a flag fixed at construction. describeState maps LOADING, ERROR and
 * NETWORK_ERROR to the plain keys itself. Otherwise it hands the whole choice to
 * describeCustomState, which maps the same three states to the keys ending in _custom.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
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
		// Final, so a given describer always answers from the same key set.
		this.useCustomStrings = useCustomStrings;
	}

	public AdditionalCodePickingLoadingDescriber()
	{
		// The no-argument form uses the plain keys.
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
		// With the flag set, the plain switch below is never reached.
		if(useCustomStrings)
		{
			return describeCustomState(context,lucalization,loadingState);
		}
		// Switching on a null state throws NullPointerException in either mode.
		switch(loadingState)
		{			
			case LOADING:
				return lucalization.s(L.additionalCodes_loading_message);
			case ERROR:
				return lucalization.s(L.additionalCodes_loading_error_unknown);
			case NETWORK_ERROR:
				return lucalization.s(L.additionalCodes_loading_error_noConnection);
		}
		// States other than the three listed yield null, in both key sets.
		return null;
	}
	//////////////////////////////////////////\\\ LoadingDescriber implementation ////	

	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Describing //\\\//////////////////////////////////////////////////////////
	private CharSequence describeCustomState(final Context context,
										   	 final Lucalization lucalization,
										   	 final LoadingState loadingState)
	{
		// Mirrors the plain switch case for case, so a state added to one must also be added here
		// to be described in both modes.
		switch(loadingState)
		{			
			case LOADING:
				return lucalization.s(L.additionalCodes_loading_message_custom);
			case ERROR:
				return lucalization.s(L.additionalCodes_loading_error_unknown_custom);
			case NETWORK_ERROR:
				return lucalization.s(L.additionalCodes_loading_error_noConnection_custom);
		}
		return null;
	}
	///////////////////////////////////////////////////\\\ Describing ////////////
}
