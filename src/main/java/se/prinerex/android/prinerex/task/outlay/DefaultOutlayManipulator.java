/*
 * Runs one create-or-edit of an outlay at a time as a small state machine driven by an Otto bus.
 * createOutlay and editOutlay fill in a missing organization ID from the remote context and
 * register on the bus. They then either hand images that are not yet uploaded to the file uploader
 * or go straight to enqueuing a create or edit request. Upload and request-completion events from
 * the bus move it on to the request step or to a final success or error state, and it unregisters
 * when a run ends. After construction, each state change goes through enterState, which posts an
 * OutlayManipulatorStateChangedEvent; callers then read getManipulatedOutlay or getErrorMessage.
 */
package se.prinerex.android.prinerex.task.outlay;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.outlay.OutlayData;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.remote.request.response.AbstractOutlayResponse;
import se.prinerex.android.prinerex.task.file.AmbiguousFileCollection;
import se.prinerex.android.prinerex.task.file.FileCollectionUploadFailedEvent;
import se.prinerex.android.prinerex.task.file.FileCollectionUploadedEvent;
import se.prinerex.android.prinerex.task.file.IFileUploader;

public class DefaultOutlayManipulator implements IOutlayManipulator {

    private final IRequestFactory requestFactory;
    private final IRequestEnqueuer requestEnqueuer;
    private final IFileUploader fileUploader;
    private final IRemoteContext remoteContext;
    private final Bus bus;

    /**
     * Starts as NONE and changes only through enterState, so each real change is announced on the
     * bus.
     */
    private OutlayManipulatorState state;

    /**
     * data and outlay are held only while files upload, so the request step can resume with them;
     * both are cleared once the upload ends, either way.
     */
    private OutlayData data;
    private Outlay outlay;
    private AmbiguousFileCollection uploadingFileCollection;
    /**
     * Used to pick this manipulator's own RequestCompletedEvent out of all completions on the bus;
     * cleared on completion.
     */
    private IRequest executingRequest;

    /**
     * Set only on success and never cleared, so it keeps the last successful result through later
     * failed runs.
     */
    private Outlay manipulatedOutlay;
    /**
     * Server-supplied message that is kept only in FAILED_TO_MANIPULATE_OUTLAY; enterState drops
     * it on any other state.
     */
    private String errorMessage;

    @Inject
    public DefaultOutlayManipulator(IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer, IFileUploader fileUploader,
                                    IRemoteContext remoteContext, Bus bus) {
        this.requestFactory = requestFactory;
        this.requestEnqueuer = requestEnqueuer;
        this.fileUploader = fileUploader;
        this.remoteContext = remoteContext;
        this.bus = bus;

        this.state = OutlayManipulatorState.NONE;
    }

    @Override
    public OutlayManipulatorState getState() {
        return this.state;
    }

    @Override
    public boolean isManipulatingOutlay() {
        // UPLOADING_FILES and MANIPULATING_OUTLAY are the only in-flight states; the default
        // branch makes any other value count as idle.
        switch (this.state) {
            case UPLOADING_FILES:
            case MANIPULATING_OUTLAY:
                return true;

            case NONE:
            case SUCCESSFULLY_MANIPULATED_OUTLAY:
            case MISSING_ORGANIZATION_ID:
            case FAILED_TO_UPLOAD_FILES:
            case FAILED_TO_MANIPULATE_OUTLAY_NO_CONNECTION:
            case FAILED_TO_MANIPULATE_OUTLAY:
            case FAILED_TO_MANIPULATE_OUTLAY_UNKNOWN_ERROR:
            default:
                return false;
        }
    }

    @Override
    public void createOutlay(OutlayData data) {
        // Ignored while a run is in flight, so a second call neither restarts nor queues anything.
        if (isManipulatingOutlay()) {
            return;
        }

        // A missing organization ID is filled in from the remote context by writing into the
        // caller's data object; if the context has none either, the run stops before registering
        // on the bus.
        if (!data.hasOrganizationID()) {
            data.setOrganizationID(this.remoteContext.getOrganizationID());

            if (!data.hasOrganizationID()) {
                enterState(OutlayManipulatorState.MISSING_ORGANIZATION_ID);
                return;
            }
        }

        // Every finished state has unregistered from the bus
        if (this.state == OutlayManipulatorState.NONE || this.state == OutlayManipulatorState.SUCCESSFULLY_MANIPULATED_OUTLAY
                || this.state.isErrorState()) {
            // Registration happens before any upload or request starts, so the completion events
            // that drive the next steps reach this object.
            this.bus.register(this);
        }

        if (data.hasImages()) {
            AmbiguousFileCollection collection = new AmbiguousFileCollection(data.getImages());

            // Only a collection with at least one file not yet uploaded triggers the upload step;
            // otherwise the request is enqueued directly.
            if (!collection.areAllFilesUploaded()) {
                uploadFiles(data, null, collection);
                return;
            }
        }

        executeRequest(data, null);
    }

    @Override
    public void editOutlay(Outlay outlay, OutlayData data) {
        // Same flow as createOutlay, except that the non-null outlay makes executeRequest build an
        // edit request instead of a create request.
        if (isManipulatingOutlay()) {
            return;
        }

        if (!data.hasOrganizationID()) {
            data.setOrganizationID(this.remoteContext.getOrganizationID());

            if (!data.hasOrganizationID()) {
                enterState(OutlayManipulatorState.MISSING_ORGANIZATION_ID);
                return;
            }
        }

        // Every finished state has unregistered from the bus
        if (this.state == OutlayManipulatorState.NONE || this.state == OutlayManipulatorState.SUCCESSFULLY_MANIPULATED_OUTLAY
                || this.state.isErrorState()) {
            this.bus.register(this);
        }

        if (data.hasImages()) {
            AmbiguousFileCollection collection = new AmbiguousFileCollection(data.getImages());

            if (!collection.areAllFilesUploaded()) {
                uploadFiles(data, outlay, collection);
                return;
            }
        }

        executeRequest(data, outlay);
    }

    /**
     * Stores data and outlay for onFileCollectionUploadedEvent, which resumes the run with
     * executeRequest.
     */
    private void uploadFiles(OutlayData data, Outlay outlay, AmbiguousFileCollection fileCollection) {
        this.data = data;
        this.outlay = outlay;

        enterState(OutlayManipulatorState.UPLOADING_FILES);
        // The collection is recorded before the upload starts, so upload events can be matched
        // against it.
        this.uploadingFileCollection = fileCollection;
        this.fileUploader.uploadFiles(fileCollection);
    }

    private void executeRequest(OutlayData data, Outlay outlay) {
        enterState(OutlayManipulatorState.MANIPULATING_OUTLAY);

        IRequest request;

        // A null outlay selects the create request; this is the only point where creating and
        // editing differ.
        if (outlay != null) {
            request = this.requestFactory.createOutlayEditingRequest(data, outlay);
        }
        else {
            request = this.requestFactory.createOutlayCreatingRequest(data);
        }

        this.executingRequest = request;

        this.requestEnqueuer.enqueueRequest(request);
    }

    private void enterState(OutlayManipulatorState state) {
        // Re-entering the current state changes nothing and posts no event; for example, two calls
        // in a row that both end in MISSING_ORGANIZATION_ID post a single event.
        if (this.state == state) {
            return;
        }

        this.state = state;

        // Example: a failed request with a message stores errorMessage and then enters
        // FAILED_TO_MANIPULATE_OUTLAY, so the message survives; entering MANIPULATING_OUTLAY on
        // the next run clears it.
        if (state != OutlayManipulatorState.FAILED_TO_MANIPULATE_OUTLAY) {
            this.errorMessage = null;
        }

        this.bus.post(new OutlayManipulatorStateChangedEvent(this, state));
    }

    @Override
    public Outlay getManipulatedOutlay() {
        return this.manipulatedOutlay;
    }

    @Override
    public String getErrorMessage() {
        // Read-and-clear: a second call returns null until a new failure stores another message.
        String message = this.errorMessage;
        this.errorMessage = null;

        return message;
    }

    @Subscribe
    public void onFileCollectionUploadedEvent(FileCollectionUploadedEvent event) {
        // Skips upload events for collections that other components started on the same bus.
        if (!event.isEventForFileCollection(this.uploadingFileCollection)) {
            return;
        }

        this.uploadingFileCollection = null;

        // Stays registered here, because the request's completion event still has to arrive.
        executeRequest(this.data, this.outlay);

        this.data = null;
        this.outlay = null;
    }

    @Subscribe
    public void onFileCollectionUploadFailedEvent(FileCollectionUploadFailedEvent event) {
        if (!event.isEventForFileCollection(this.uploadingFileCollection)) {
            return;
        }

        this.uploadingFileCollection = null;
        this.data = null;
        this.outlay = null;

        // Unregisters before changing state, so a listener that reacts to the error by starting a
        // new run re-registers the manipulator and does not have that registration undone
        // afterwards.
        this.bus.unregister(this);

        enterState(OutlayManipulatorState.FAILED_TO_UPLOAD_FILES);
    }

    @Subscribe
    public void onRequestCompletedEvent(RequestCompletedEvent event) {
        // Ignores completions of requests enqueued by anyone else.
        if (!event.isEventForRequest(this.executingRequest)) {
            return;
        }

        this.executingRequest = null;

        // As in the upload-failure handler, unregistering comes before enterState for the same
        // reason.
        this.bus.unregister(this);

        final IRequestResponse response = event.getResponse();

        if (!response.isSuccessful()) {
            OutlayManipulatorState state;

            if (response.hasErrorMessage()) {
                this.errorMessage = response.getErrorMessage();
                state = OutlayManipulatorState.FAILED_TO_MANIPULATE_OUTLAY;
            }
            else {
                // Without a message, an error code of -1 selects the no-connection state and any
                // other code selects the unknown-error state.
                state = response.getErrorCode() == -1 ? OutlayManipulatorState.FAILED_TO_MANIPULATE_OUTLAY_NO_CONNECTION : OutlayManipulatorState.FAILED_TO_MANIPULATE_OUTLAY_UNKNOWN_ERROR;
            }

            enterState(state);
            return;
        }

        // A successful response is cast to AbstractOutlayResponse, so both request types must
        // produce that response type, or the cast throws ClassCastException.
        this.manipulatedOutlay = ((AbstractOutlayResponse) response).getOutlay();

        enterState(OutlayManipulatorState.SUCCESSFULLY_MANIPULATED_OUTLAY);
    }

}
