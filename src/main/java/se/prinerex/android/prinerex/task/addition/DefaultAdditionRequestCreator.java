/*
 * Drives one addition request at a time: it uploads any images first if needed, then sends the
 * remote create request, tracking progress in a state field and posting each change on the Otto
 * bus. It registers on the bus for the run, so it can hear the upload outcome and the request
 * completion. It matches each event against the file collection or request it started, so events
 * for other work are ignored. A failed upload or a completed request unregisters it. A server
 * error message is kept until getErrorMessage reads it once.
 */
package se.prinerex.android.prinerex.task.addition;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.addition.JobOrderAdditionData;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.task.file.AmbiguousFileCollection;
import se.prinerex.android.prinerex.task.file.FileCollectionUploadFailedEvent;
import se.prinerex.android.prinerex.task.file.FileCollectionUploadedEvent;
import se.prinerex.android.prinerex.task.file.IFileUploader;

public class DefaultAdditionRequestCreator implements IAdditionRequestCreator {

	private final IRequestFactory requestFactory;
	private final IRequestEnqueuer requestEnqueuer;
	private final IFileUploader fileUploader;
	private final Bus bus;

	private AdditionRequestCreatorState state;
	/**
	 * Set only for FAILED_TO_CREATE_ADDITION_REQUEST; cleared by any other state change and by the
	 * first getErrorMessage call.
	 */
	private String errorMessage;
	/**
	 * Held only while files upload, so the request can be built once the upload-success event
	 * arrives.
	 */
	private JobOrderAdditionData data;

	private AmbiguousFileCollection uploadingFileCollection;
	private IRequest executingRequest;

	@Inject
	public DefaultAdditionRequestCreator(IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer,
			IFileUploader fileUploader, Bus bus) {
		this.requestFactory = requestFactory;
		this.requestEnqueuer = requestEnqueuer;
		this.fileUploader = fileUploader;
		this.bus = bus;
		this.state = AdditionRequestCreatorState.NONE;
	}

	public AdditionRequestCreatorState getState() {
		return state;
	}

	public boolean isCreatingAdditionRequest() {
		switch (state) {
		case UPLOADING_FILES:
		case CREATING_ADDITION_REQUEST:
			return true;
		default:
			return false;
		}
	}

	public void createAdditionRequest(JobOrderAdditionData data) {
		// A call made while uploading or creating is ignored, not queued.
		if (isCreatingAdditionRequest())
			return;

		// After the guard above, every remaining state matches this test, so each new run
		// registers once and the completion or failure handlers unregister.
		if (state == AdditionRequestCreatorState.NONE || state.isErrorState()
				|| state == AdditionRequestCreatorState.SUCCESSFULLY_CREATED_ADDITION_REQUEST)
			bus.register(this);

		if (data.hasImages()) {
			AmbiguousFileCollection ambiguousFileCollection = new AmbiguousFileCollection(data.getImages());
			// If every image is already uploaded, the upload step is skipped and the request is
			// sent at once.
			if (ambiguousFileCollection.areAllFilesUploaded())
				executeRequest(data);

			else
				uploadFiles(data, ambiguousFileCollection);

		} else
			executeRequest(data);
	}

	private void uploadFiles(JobOrderAdditionData data, AmbiguousFileCollection ambiguousFileCollection) {
		this.data = data;
		this.enterState(AdditionRequestCreatorState.UPLOADING_FILES);

		this.uploadingFileCollection = ambiguousFileCollection;
		this.fileUploader.uploadFiles(ambiguousFileCollection);
	}

	private void executeRequest(JobOrderAdditionData data) {
		enterState(AdditionRequestCreatorState.CREATING_ADDITION_REQUEST);

		this.executingRequest = requestFactory.createJobOrderAdditionRequestCreatingRequest(data);
		requestEnqueuer.enqueueRequest(executingRequest);
	}

	private void enterState(AdditionRequestCreatorState state) {
		// Re-entering the current state posts nothing; for example, a run with no images that
		// starts after a success goes from SUCCESSFULLY_CREATED_ADDITION_REQUEST to
		// CREATING_ADDITION_REQUEST and posts one event.
		if (this.state == state)
			return;

		this.state = state;

		// onRequestCompletedEvent assigns errorMessage before it calls enterState with
		// FAILED_TO_CREATE_ADDITION_REQUEST, so this check keeps that message alive.
		if (state != AdditionRequestCreatorState.FAILED_TO_CREATE_ADDITION_REQUEST)
			this.errorMessage = null;

		bus.post(new AdditionRequestCreatorStateChangedEvent(this, state));
	}

	public String getErrorMessage() {
		// The message can be read once: it is returned and then cleared, so a second call yields
		// null.
		String errorMessage = this.errorMessage;
		this.errorMessage = null;
		return errorMessage;
	}

	@Subscribe
	public void onFileCollectionUploadedEvent(FileCollectionUploadedEvent event) {
		if (!event.isEventForFileCollection(uploadingFileCollection))
			return;

		uploadingFileCollection = null;
		// data is passed on before it is cleared, because executeRequest builds the request from
		// it right away.
		executeRequest(data);
		data = null;
	}

	@Subscribe
	public void onFileCollectionUploadFailedEvent(FileCollectionUploadFailedEvent event) {
		if (!event.isEventForFileCollection(uploadingFileCollection))
			return;

		uploadingFileCollection = null;
		data = null;
		// A failed upload ends the run here, so no create request is sent.
		bus.unregister(this);
		enterState(AdditionRequestCreatorState.FAILED_TO_UPLOAD_FILES);
	}

	@Subscribe
	public void onRequestCompletedEvent(RequestCompletedEvent event) {
		if (!event.isEventForRequest(executingRequest))
			return;

		executingRequest = null;
		bus.unregister(this);

		IRequestResponse response = event.getResponse();
		if (response.isSuccessful())
			enterState(AdditionRequestCreatorState.SUCCESSFULLY_CREATED_ADDITION_REQUEST);
		else {
			AdditionRequestCreatorState newState;
			// A server message takes priority over the error code; without one,
			// NETWORK_ERROR_ERROR_CODE maps to the no-connection state and any other code maps to
			// the unknown-error state.
			if (response.hasErrorMessage()) {
				newState = AdditionRequestCreatorState.FAILED_TO_CREATE_ADDITION_REQUEST;
				errorMessage = response.getErrorMessage();
			} else
				// error code -1 means no connection
				newState = response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE ? AdditionRequestCreatorState.FAILED_TO_CREATE_ADDITION_REQUEST_NO_CONNECTION
						: AdditionRequestCreatorState.FAILED_TO_CREATE_ADDITION_REQUEST_UNKNOWN_ERROR;

			enterState(newState);
		}
	}

}
