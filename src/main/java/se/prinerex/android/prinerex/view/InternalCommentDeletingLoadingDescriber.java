/*
 * Maps a loading state to the localized error text shown when deleting an internal comment fails,
 * with a separate message for a missing connection and for other errors.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class InternalCommentDeletingLoadingDescriber implements ILoadingDescriber
{
	@Override
	public CharSequence describeState(final Context context,
		final Lucalization lucalization, final LoadingState state)
	{
		// A null state throws NullPointerException at this switch.
		switch (state)
		{
			case NETWORK_ERROR:
				return lucalization.s(L.internalComment_deleting_error_noConnection);
			case ERROR:
				return lucalization.s(L.internalComment_deleting_error_unknown);
			default:
				// LOADING and every other state fall through to here and get null.
				return null;
		}
	}
}
