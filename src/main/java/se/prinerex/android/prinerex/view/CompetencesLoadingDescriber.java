/*
 * Turns the loading state of the competences list into a message. LOADING, ERROR and NETWORK_ERROR
 * each yield the text that the given lucalization resolves for a competences_loading key, and the
 * context is not used.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

/** A loading describer for competencies.
  * 
  */
public class CompetencesLoadingDescriber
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
		// A null loadingState makes this switch throw NullPointerException, so a state must always
		// be passed.
		switch(loadingState)
		{			
			case LOADING:
				return lucalization.s(L.competences_loading_message);
			case ERROR:
				return lucalization.s(L.competences_loading_error_unknown);
			case NETWORK_ERROR:
				return lucalization.s(L.competences_loading_error_noConnection);
		}
		// Any state besides the three handled above returns null.
		return null;
	}
	//////////////////////////////////////////\\\ LoadingDescriber implementation ////	
}
