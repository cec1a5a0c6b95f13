package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

/**
 * Texts for deleting an expense; other states get null.
 */
public class ExpenseDeletingLoadingDescriber implements ILoadingDescriber
{
	@Override
	public CharSequence describeState(final Context context,
		final Lucalization lucalization, final LoadingState state)
	{
		switch (state)
		{
			case LOADING:
				return lucalization.s(539);
			case NETWORK_ERROR:
				return lucalization.s(557);
			case ERROR:
				return lucalization.s(551);
			default:
				return null;
		}
	}
}
