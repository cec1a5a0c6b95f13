/*
 * Phases of a load, each reported to an ILoadingView through stateChanged.
 */
package se.prinerex.android.prinerex.view.loading;

public enum LoadingState {

    LOADING,
    FINISHED_LOADING,
    ERROR,
    NETWORK_ERROR

}
