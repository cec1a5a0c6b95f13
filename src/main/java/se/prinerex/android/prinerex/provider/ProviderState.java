/*
 * States a data provider can report. isRepresentingAnError returns true only for the two
 * failed-initialization states and false for every other state, including EMPTY.
 */
package se.prinerex.android.prinerex.provider;

public enum ProviderState {

    NONE,
    INITIALIZING,
    FETCHING_DATA,
    FETCHING_DATA_PENDING_REFRESH,
    FAILED_INITIALIZATION_NO_CONNECTION,
    FAILED_INITIALIZATION_UNKNOWN_ERROR,
    EMPTY;

    public boolean isRepresentingAnError() {
        switch (this) {
            case FAILED_INITIALIZATION_NO_CONNECTION:
            case FAILED_INITIALIZATION_UNKNOWN_ERROR:
                return true;
            default:
                return false;
        }
    }

}
