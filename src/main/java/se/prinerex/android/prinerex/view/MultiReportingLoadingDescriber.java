package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

/**
 * Maps loading, error and network error states to localized texts. Any other state yields null,
 * which callers must handle.
 */
public class MultiReportingLoadingDescriber implements ILoadingDescriber {

    @Override
    public CharSequence describeState(Context context, Lucalization lucalization, LoadingState state) {
        switch (state) {
            case LOADING:
                return lucalization.s(161);
            case ERROR:
                return lucalization.s(165);
            case NETWORK_ERROR:
                return lucalization.s(164);
        }
        return null;
    }
}
