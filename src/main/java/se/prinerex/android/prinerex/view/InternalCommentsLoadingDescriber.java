/*
 * Turns the loading state of the internal comments list into localized text. Nothing is shown
 * while loading, and a general failure and a missing connection each get their own message.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class InternalCommentsLoadingDescriber implements ILoadingDescriber
{
	@Override
	public CharSequence describeState(final Context context, final Lucalization lucalization, final LoadingState loadingState)
	{
		switch (loadingState)
		{
			// LOADING returns null, and so does any state outside the three cases. A null state
			// throws NullPointerException at the enum switch.
			case LOADING:
				return null;
			case ERROR:
				return lucalization.s(L.internalComments_loading_error_unknown);
			case NETWORK_ERROR:
				return lucalization.s(L.internalComments_loading_error_noConnection);
		}

		return null;
	}
}
