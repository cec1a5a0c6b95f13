/*
 * Turns the loading state of an absence report into a message. LOADING, ERROR and NETWORK_ERROR
 * each return the text that the given lucalization resolves for an absence_reporting key, and the
 * context is not read.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

/** A loading describer for absence creations.
  * 
  */
public class AbsenceCreatingLoadingDescriber
	implements
		ILoadingDescriber
{
	////////////////////////////////////////////////////////////////////////////////
	//\\\ LoadingDescriber implementation //\\\////////////////////////////////////
	@Override
	/** {@inheritDoc} */
	public CharSequence describeState(final Context context,
									  final Lucalization lucalization,
									  final LoadingState loadingState)
	{
		// Switching on a null loadingState throws NullPointerException, so callers must always
		// pass a state.
		switch(loadingState)
		{			
			case LOADING:
				return lucalization.s(L.absence_reporting_message);
			case ERROR:
				return lucalization.s(L.absence_reporting_error_unknown);
			case NETWORK_ERROR:
				return lucalization.s(L.absence_reporting_error_noConnection);
		}
		// Any state other than the three above falls through to null.
		return null;
	}
	//////////////////////////////////////////\\\ LoadingDescriber implementation ////	
}
