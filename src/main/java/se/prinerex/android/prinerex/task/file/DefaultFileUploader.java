/*
 * Uploads queued file collections one at a time, and within each one file at a time, as a state
 * machine driven by bus events. For each file it fetches upload credentials, hands the file to
 * FileUploadingService, waits for a matching FileUploadedEvent, then runs the file's pending
 * post-upload request. After the last file it runs the collection's request and posts
 * FileCollectionUploadedEvent. The executing* fields record which enqueued request a
 * RequestCompletedEvent answers. The pending uploads directory is cleared only when nothing is
 * queued and no failed collection remains.
 */
package se.prinerex.android.prinerex.task.file;

import android.content.Context;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;

import se.prinerex.android.prinerex.remote.FileUploadingCredentials;
import se.prinerex.android.prinerex.remote.IPostFileCollectionUploadRequest;
import se.prinerex.android.prinerex.remote.IPostFileUploadRequest;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.remote.request.response.FileUploadingCredentialsResponse;

public class DefaultFileUploader implements IFileUploader {

    private final Context context;

    private final IRequestFactory requestFactory;

    private final IRequestEnqueuer requestEnqueuer;

    private final Bus bus;

    /**
     * FIFO queue of waiting collections; a collection leaves it when it becomes current.
     */
    private final Queue<AmbiguousFileCollection> pendingCollections;

    /**
     * Null means idle; only then does uploadFiles start work.
     */
    private AmbiguousFileCollection currentCollection;

    private AmbiguousFile currentFile;

    /**
     * Collections whose latest attempt failed; each is removed when a later attempt completes.
     */
    private final Queue<AmbiguousFileCollection> failedCollections = new LinkedList<AmbiguousFileCollection>();

    private IRequest executingFileUploadingCredentialsRequest;

    private IRequest executingPostCollectionUploadRequest;

    private IRequest executingPostUploadRequest;

    @Inject public DefaultFileUploader(Context context, IRequestFactory requestFactory,
            IRequestEnqueuer requestEnqueuer, Bus bus) {
        this.context = context;
        this.requestFactory = requestFactory;
        this.requestEnqueuer = requestEnqueuer;
        this.bus = bus;

        pendingCollections = new LinkedList<AmbiguousFileCollection>();
    }

    @Override public void uploadFile(AmbiguousFile file) {
        uploadFiles(new AmbiguousFileCollection(file));
    }

    @Override public void uploadFiles(AmbiguousFileCollection collection) {
        // The duplicate check uses collection equality and covers only queued collections, not the
        // one currently uploading.
        if (pendingCollections.contains(collection)) return;
        pendingCollections.add(collection);

        // Start upload …
        if (currentCollection == null) uploadNextCollection();
    }

    private void uploadNextCollection() {
        // poll returns null on an empty queue, which leaves the uploader idle.
        currentCollection = pendingCollections.poll();

        if (currentCollection == null) return; // No pending uploads.

        uploadNextFile();
    }

    private void uploadNextFile() {
        // A collection whose files are all done goes straight to its own request or to completion.
        if (currentCollection.areAllFilesUploaded()) {
            currentFile = null;

            if (currentCollection.hasPendingPostUploadRequest()) {
                executePostCollectionUploadRequest();
            } else {
                finishedUploadingCollection();
            }
        } else {
            currentFile = currentCollection.getNextLocalFile();

            // An already uploaded file is returned only because its follow-up request is pending,
            // so only that request is sent; any other file still needs the upload itself.
            if (currentFile.isUploaded() && currentFile.hasPendingPostUploadRequest()) {
                executePostUploadRequest();
            } else {
                fetchFileUploadingCredentials();
            }
        }
    }

    private void fetchFileUploadingCredentials() {
        // Stored so onRequestCompletedEvent can recognise this response.
        IRequest request = executingFileUploadingCredentialsRequest = requestFactory.createFileUploadingCredentialsRequest();
        requestEnqueuer.enqueueRequest(request);
    }

    private void startUploadingFile(FileUploadingCredentials credentials) {
        // Hands the file and credentials to FileUploadingService; this class then waits for a file
        // event matching currentFile.
        FileUploadingService.enqueueWork(context, currentFile, credentials);
    }

    private void executePostUploadRequest() {
        IRequest request = currentFile.getPostUploadRequest();

        // Passes the upload URL into the request when it accepts one; other request types are sent
        // unchanged.
        if (request instanceof IPostFileUploadRequest) {
            ((IPostFileUploadRequest) request).setURL(currentFile.getURL());
        }

        executingPostUploadRequest = request;
        requestEnqueuer.enqueueRequest(request);
    }

    private void executePostCollectionUploadRequest() {
        IRequest request = currentCollection.getPostUploadRequest();

        // Passes the URLs of all uploaded files in the collection into the request when it accepts
        // them.
        if (request instanceof IPostFileCollectionUploadRequest) {
            ((IPostFileCollectionUploadRequest) request).setURLs(currentCollection.getURLs());
        }

        executingPostCollectionUploadRequest = request;
        requestEnqueuer.enqueueRequest(request);
    }

    private void finishedUploadingCollection() {
        bus.post(new FileCollectionUploadedEvent(currentCollection));

        // A collection that failed before and has now completed is no longer counted as failed.
        failedCollections.remove(currentCollection);

        // Temporary files stay while anything might still need them, including failed collections
        // that may be queued again.
        if (pendingCollections.isEmpty() && failedCollections.isEmpty()) {
            AmbiguousFile.clearRootDirectory(context);
        }

        uploadNextCollection();
    }

    private void failedCollectionUploading() {
        bus.post(new FileCollectionUploadFailedEvent(currentCollection));

        // Every failure is kept until that collection later completes.
        if (!failedCollections.contains(currentCollection)) failedCollections.add(currentCollection);

        // The uploader moves on after a failure; nothing here queues the failed collection again.
        uploadNextCollection();
    }

    @Subscribe public void onRequestCompletedEvent(RequestCompletedEvent event) {
        // Each branch clears its stored request before acting, marking it as no longer
        // outstanding.
        if (event.isEventForRequest(executingFileUploadingCredentialsRequest)) {
            executingFileUploadingCredentialsRequest = null;

            if (!event.getResponse().isSuccessful()) {
                // Reported as a file failure; onFileUploadFailedEvent, when this object receives
                // it, then fails the whole collection.
                bus.post(new FileUploadFailedEvent(currentFile));
                return;
            }

            // The cast relies on the credentials request answering with a
            // FileUploadingCredentialsResponse.
            startUploadingFile(((FileUploadingCredentialsResponse) event.getResponse()).getCredentials());
        } else if (event.isEventForRequest(executingPostUploadRequest)) {
            executingPostUploadRequest = null;

            IRequestResponse response = event.getResponse();

            if (!response.isSuccessful()) {
                bus.post(new FileUploadFailedEvent(currentFile));
                return;
            }

            // Storing the response ends the file's pending state, so uploadNextFile moves past it.
            currentFile.setPostUploadResponse(response);
            uploadNextFile();
        } else if (event.isEventForRequest(executingPostCollectionUploadRequest)) {
            executingPostCollectionUploadRequest = null;

            IRequestResponse response = event.getResponse();

            if (!response.isSuccessful()) {
                failedCollectionUploading();
                return;
            }

            // Storing the response ends the collection's pending request before completion is
            // announced.
            currentCollection.setPostUploadResponse(response);
            finishedUploadingCollection();
        }
    }

    @Subscribe public void onFileUploadedEvent(FileUploadedEvent event) {
        // Ignores events for other files; the match uses AmbiguousFile equality.
        if (!event.isEventForFile(currentFile)) return;

        // After setURL the file counts as uploaded, so getNextLocalFile returns it again only
        // while its follow-up request is pending.
        currentFile.setURL(event.getURL());

        if (currentFile.hasPendingPostUploadRequest()) {
            executePostUploadRequest();
        } else {
            uploadNextFile();
        }
    }


    @Subscribe public void onFileUploadFailedEvent(FileUploadFailedEvent event) {
        // A failure of the current file fails the whole collection, and the uploader moves to the
        // next collection without trying the remaining files.
        if (!event.isEventForFile(currentFile)) return;

        failedCollectionUploading();
    }
}
