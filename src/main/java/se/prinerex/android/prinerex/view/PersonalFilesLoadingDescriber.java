/*
 * Maps a loading state to localized text from the personalFiles_loading keys: the message while
 * LOADING, the unknown-error text for ERROR and the no-connection text for NETWORK_ERROR, with
 * null for every other state; the context parameter is not used.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class PersonalFilesLoadingDescriber implements ILoadingDescriber {

	@Override
	public CharSequence describeState(final Context context, final Lucalization lucalization, final LoadingState state) {

		switch (state) {
			case LOADING:
				return lucalization.s(L.personalFiles_loading_message);
			case ERROR:
				return lucalization.s(L.personalFiles_loading_error_unknown);
			case NETWORK_ERROR:
				return lucalization.s(L.personalFiles_loading_error_noConnection);
			default:
				return null;
		}
	}
}
