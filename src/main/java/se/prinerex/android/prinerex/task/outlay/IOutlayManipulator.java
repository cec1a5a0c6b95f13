package se.prinerex.android.prinerex.task.outlay;

import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.outlay.OutlayData;

/**
 * Interface for an object that handles the task of creating or editing outlays.
 *
 */
public interface IOutlayManipulator {

    /**
     * @return The state of manipulation
     */
    OutlayManipulatorState getState();

    /**
     * @return Whether an outlay is being manipulated (will not take new manipulation requests until done)
     */
    boolean isManipulatingOutlay();

    /**
     * Starts an operation to create a new outlay.
     *
     * @param data Information about the new outlay
     */
    void createOutlay(OutlayData data);

    /**
     * Starts an operation to edit an existing outlay.
     *
     * @param outlay The outlay to edit
     * @param data The new outlay data
     */
    void editOutlay(Outlay outlay, OutlayData data);

    /**
     * @return The newly created or modified outlay, after it has been successfully manipulated
     */
    Outlay getManipulatedOutlay();

    /**
     * @return Current error message, or {@code null} if none (resets the message)
     */
    String getErrorMessage();

}
