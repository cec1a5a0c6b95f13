/*
 * Contract for the child view that LoadingLayout drives: text sources, state changes and a retry
 * handler.
 */
package se.prinerex.android.prinerex.view.loading;

import se.prinerex.android.lucalization.Lucalization;

public interface ILoadingView {

    void setLucalization(Lucalization lucalization);

    void setLoadingDescriber(ILoadingDescriber loadingDescriber);

    void stateChanged(LoadingState state);

    void setRetryHandler(ILoadingRetryHandler retryHandler);

}
