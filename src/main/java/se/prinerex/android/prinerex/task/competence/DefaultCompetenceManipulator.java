/*
 * Creates or edits a competence through the remote request layer as one guarded operation driven
 * by Otto bus events. createCompetence and editCompetence share manipulate, which first uploads
 * any images not yet uploaded and parks the arguments in fields until the upload event arrives;
 * executeRequest then enqueues a create or edit request. The manipulator registers on the bus when
 * work begins and unregisters when an upload fails or a request completes. Every state change
 * after construction goes through enterState, which posts a
 * CompetenceManipulatorStateChangedEvent.
 */
package se.prinerex.android.prinerex.task.competence;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.competence.CompetenceData;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.remote.request.response.AbstractCompetenceResponse;
import se.prinerex.android.prinerex.task.file.AmbiguousFileCollection;
import se.prinerex.android.prinerex.task.file.FileCollectionUploadFailedEvent;
import se.prinerex.android.prinerex.task.file.FileCollectionUploadedEvent;
import se.prinerex.android.prinerex.task.file.IFileUploader;

public class DefaultCompetenceManipulator implements ICompetenceManipulator {
    private final IRequestFactory requestFactory;
    private final IRequestEnqueuer requestEnqueuer;
    private final IFileUploader fileUploader;
    private final Bus bus;
    private int state;
    private String errorMessage;
    /**
     * Set only while an upload runs; upload events for any other collection are ignored by
     * comparing against it.
     */
    private AmbiguousFileCollection uploadingFileCollection;
    private IRequest executingRequest;
    /**
     * Data and competence are kept only between starting an upload and its outcome, so
     * executeRequest can run later with the same arguments.
     */
    private CompetenceData data;
    private Competence competence;
    private Competence manipulatedCompetence;

    @Inject
    public DefaultCompetenceManipulator(IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer, IFileUploader fileUploader, Bus bus) {
        this.requestFactory = requestFactory;
        this.requestEnqueuer = requestEnqueuer;
        this.fileUploader = fileUploader;
        this.bus = bus;
        this.state = STATE_NONE;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public boolean isManipulatingCompetence() {
        return state == STATE_UPLOADING_FILES || state == STATE_MANIPULATING_COMPETENCE;
    }

    @Override
    public void createCompetence(CompetenceData data) {
        manipulate(data, null);
    }

    @Override
    public void editCompetence(Competence competence, CompetenceData data) {
        manipulate(data, competence);
    }

    private void manipulate(CompetenceData data, Competence competence) {
        // It is not allowed to manipulate more than one competence at the same time
        if (isManipulatingCompetence()) {
            return;
        }

        // Subscribe to the required bus events if we are not already waiting for any events
        if (state == STATE_NONE || state == STATE_SUCCESSFULLY_MANIPULATED_COMPETENCE || isErrorState(state)) {
            bus.register(this);
        }

        if (data.hasImages()) {
            AmbiguousFileCollection fileCollection = new AmbiguousFileCollection(data.getImages());

            // If all images have been uploaded we can execute the request
            // immediately, else we have to upload the images first
            if (!fileCollection.areAllFilesUploaded()) {
                uploadFiles(data, competence, fileCollection);
                return;
            }
        }

        executeRequest(data, competence);
    }

    private void uploadFiles(CompetenceData data, Competence competence, AmbiguousFileCollection fileCollection) {
        // Save the competence and data and wait for the upload to finish before
        // executing the request
        this.data = data;
        this.competence = competence;
        enterState(STATE_UPLOADING_FILES);
        uploadingFileCollection = fileCollection;
        fileUploader.uploadFiles(fileCollection);
    }

    private void executeRequest(CompetenceData data, Competence competence) {
        // The state is entered before the request is enqueued, so isManipulatingCompetence already
        // rejects a second operation while it is queued.
        enterState(STATE_MANIPULATING_COMPETENCE);
        IRequest request;
        // A non-null competence selects an edit request; createCompetence passes null and gets a
        // create request.
        if (competence != null) {
            request = requestFactory.createCompetenceEditingRequest(data, competence);
        } else {
            request = requestFactory.createCompetenceCreatingRequest(data);
        }
        executingRequest = request;
        requestEnqueuer.enqueueRequest(request);
    }

    private void enterState(int state) {
        // Repeating the current state posts no event.
        if (this.state == state) {
            return;
        }
        this.state = state;
        // The message survives only into STATE_FAILED_TO_MANIPULATE_COMPETENCE, so the message set
        // just before that state is kept while any other change discards a stale one.
        if (state != STATE_FAILED_TO_MANIPULATE_COMPETENCE) {
            errorMessage = null;
        }
        bus.post(new CompetenceManipulatorStateChangedEvent(this, state));
    }

    @Override
    public Competence getManipulatedCompetence() {
        return manipulatedCompetence;
    }

    @Override
    public String getErrorMessage() {
        // Read-once: a second call returns null until a new failure sets a message.
        String message = errorMessage;
        errorMessage = null;
        return message;
    }

    @Subscribe
    public void onFileCollectionUploadedEvent(FileCollectionUploadedEvent event) {
        // Make sure that it is the right file collection that
        // is being handled and not another one
        if (!event.isEventForFileCollection(uploadingFileCollection)) {
            return;
        }

        uploadingFileCollection = null;
        // The state moves from uploading to manipulating inside executeRequest; the saved
        // arguments are cleared only after they have been used.
        executeRequest(data, competence);
        data = null;
        competence = null;
    }

    @Subscribe
    public void onFileCollectionUploadFailedEvent(FileCollectionUploadFailedEvent event) {
        // Make sure that it is the right file collection that
        // is being handled and not another one
        if (!event.isEventForFileCollection(uploadingFileCollection)) {
            return;
        }

        uploadingFileCollection = null;
        data = null;
        competence = null;
        // Unregistering before the state event means a listener that starts a new operation from
        // that event registers again instead of being removed afterwards.
        bus.unregister(this);
        enterState(STATE_FAILED_TO_UPLOAD_FILES);
    }

    @Subscribe
    public void onRequestCompletedEvent(RequestCompletedEvent event) {
        // Make sure that it is the right request that
        // is being handled and not another one
        if (!event.isEventForRequest(executingRequest)) {
            return;
        }

        executingRequest = null;
        // Unregisters for both outcomes before any state event, for the same reason as on upload
        // failure.
        bus.unregister(this);
        IRequestResponse response = event.getResponse();
        if (!response.isSuccessful()) {
            int state;
            // A server message gives STATE_FAILED_TO_MANIPULATE_COMPETENCE with the message saved;
            // otherwise error code -1 gives state 5 and any other code gives state 7.
            if (response.hasErrorMessage()) {
                errorMessage = response.getErrorMessage();
                state = STATE_FAILED_TO_MANIPULATE_COMPETENCE;
            } else if (response.getErrorCode() == -1) {
                state = STATE_FAILED_TO_MANIPULATE_COMPETENCE_NO_CONNECTION;
            } else {
                state = STATE_FAILED_TO_MANIPULATE_COMPETENCE_UNKNOWN_ERROR;
            }
            enterState(state);
            return;
        }
        // Relies on a successful response from either request type being an
        // AbstractCompetenceResponse that carries the resulting competence.
        manipulatedCompetence = ((AbstractCompetenceResponse) response).getCompetence();
        enterState(STATE_SUCCESSFULLY_MANIPULATED_COMPETENCE);
    }

    @Override
    public boolean isErrorState(int state) {
        // STATE_NONE, the two in-progress states and the success state are not errors.
        return state == STATE_FAILED_TO_UPLOAD_FILES
                || state == STATE_FAILED_TO_MANIPULATE_COMPETENCE_NO_CONNECTION
                || state == STATE_FAILED_TO_MANIPULATE_COMPETENCE
                || state == STATE_FAILED_TO_MANIPULATE_COMPETENCE_UNKNOWN_ERROR;
    }
}
