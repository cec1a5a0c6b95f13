/*
 * Describes the loading of job order articles with localized text. The LoadingState chooses
 * between a progress message, an unknown-error message and a no-connection message.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class JobOrderArticlesLoadingDescriber implements ILoadingDescriber
{
	@Override
	public CharSequence describeState(final Context context, final Lucalization lucalization, final LoadingState loadingState)
	{
		switch (loadingState)
		{
			case LOADING:
				return lucalization.s(L.articles_loading_message);
			case ERROR:
				return lucalization.s(L.articles_loading_error_unknown);
			case NETWORK_ERROR:
				return lucalization.s(L.articles_loading_error_noConnection);
		}

		// Reached only for states the switch does not list, and then no description is given.
		return null;
	}
}
