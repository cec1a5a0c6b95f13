/*
 * Maps a loading state to the localized text shown while documentation templates load, with a
 * separate message for a missing connection and for other errors.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class DocumentationTemplateLoadingDescriber implements ILoadingDescriber
{
	@Override
	public CharSequence describeState(final Context context,
		final Lucalization lucalization, final LoadingState state)
	{
		// A null state throws NullPointerException at this switch.
		switch (state)
		{
			case LOADING:
				return lucalization.s(L.documentation_templates_loading_message);
			case NETWORK_ERROR:
				return lucalization.s(L.documentation_templates_loading_error_noConnection);
			case ERROR:
				return lucalization.s(L.documentation_templates_loading_error_unknown);
			default:
				// States other than these three yield null, which callers must handle.
				return null;
		}
	}
}
