package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

/**
 * Texts for template loading; any state other than these three gets null.
 */
public class DocumentationTemplateLoadingDescriber implements ILoadingDescriber
{
	@Override
	public CharSequence describeState(final Context context,
		final Lucalization lucalization, final LoadingState state)
	{
		switch (state)
		{
			case LOADING:
				return lucalization.s(600);
			case NETWORK_ERROR:
				return lucalization.s(603);
			case ERROR:
				return lucalization.s(604);
			default:
				return null;
		}
	}
}
