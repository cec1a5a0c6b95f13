/*
 * Maps a loading state to the localized loading or error text for the notices list, fetched
 * through the given localization object.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class NoticesLoadingDescriber implements ILoadingDescriber {

    @Override
    public CharSequence describeState(Context context, Lucalization lucalization, LoadingState state) {
        // Loading, unknown error and missing connection each have a text; every other state
        // returns null.
        switch (state) {
            case LOADING:
                return lucalization.s(L.notices_loading_message);
            case ERROR:
                return lucalization.s(L.notices_loading_error_unknown);
            case NETWORK_ERROR:
                return lucalization.s(L.notices_loading_error_noConnection);
        }
        return null;
    }
}
