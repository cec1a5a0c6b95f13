package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

/**
 * Texts for documentation loading; any state other than these three gets null, so no text is shown
 * for it.
 */
public class DocumentationLoadingDescriber implements ILoadingDescriber
{
	@Override
	public CharSequence describeState(final Context context,
		final Lucalization lucalization, final LoadingState state)
	{
		switch (state)
		{
			case LOADING:
				return lucalization.s(520);
			case NETWORK_ERROR:
				return lucalization.s(521);
			case ERROR:
				return lucalization.s(522);
			default:
				return null;
		}
	}
}
