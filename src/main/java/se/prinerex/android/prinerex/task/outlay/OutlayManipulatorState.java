/*
 * Lists the states of an outlay manipulator and sorts them into idle, in-flight and error states.
 */
package se.prinerex.android.prinerex.task.outlay;

/**
 * The possible state of an {@link IOutlayManipulator}.
 *
 */
public enum OutlayManipulatorState {

    NONE,
    UPLOADING_FILES,
    MANIPULATING_OUTLAY,
    SUCCESSFULLY_MANIPULATED_OUTLAY,
    MISSING_ORGANIZATION_ID,
    FAILED_TO_UPLOAD_FILES,
    FAILED_TO_MANIPULATE_OUTLAY_NO_CONNECTION,
    FAILED_TO_MANIPULATE_OUTLAY,
    FAILED_TO_MANIPULATE_OUTLAY_UNKNOWN_ERROR;

    /**
     * @return {@code true} if this state is an error state
     */
    public boolean isErrorState() {
        // The five failure states return true; NONE, success and the two in-flight states return
        // false, as does default. DefaultOutlayManipulator combines this check with NONE and
        // success to decide when to register on the bus.
        switch (this) {
            case MISSING_ORGANIZATION_ID:
            case FAILED_TO_UPLOAD_FILES:
            case FAILED_TO_MANIPULATE_OUTLAY_NO_CONNECTION:
            case FAILED_TO_MANIPULATE_OUTLAY:
            case FAILED_TO_MANIPULATE_OUTLAY_UNKNOWN_ERROR:
                return true;

            case SUCCESSFULLY_MANIPULATED_OUTLAY:
            case NONE:
            case UPLOADING_FILES:
            case MANIPULATING_OUTLAY:
            default:
                return false;
        }
    }

}
