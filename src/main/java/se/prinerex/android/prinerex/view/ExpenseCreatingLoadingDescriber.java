package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

/**
 * Texts for creating an expense; other states get null.
 */
public class ExpenseCreatingLoadingDescriber implements ILoadingDescriber
{
	@Override
	public CharSequence describeState(final Context context,
		final Lucalization lucalization, final LoadingState state)
	{
		switch (state)
		{
			case LOADING:
				return lucalization.s(237);
			case NETWORK_ERROR:
				return lucalization.s(238);
			case ERROR:
				return lucalization.s(239);
			default:
				return null;
		}
	}
}
