package se.prinerex.android.prinerex.task.file;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestResponse;

/**
 * Groups AmbiguousFiles that are uploaded as one unit, with an optional request to run after all
 * of them are uploaded and the response it received. getNextLocalFile lets an uploader work
 * through the files one by one. areAllFilesUploaded and hasPendingPostUploadRequest tell it when
 * only the collection's own follow-up request remains.
 */
public class AmbiguousFileCollection {

    /**
     * Holds the caller's list itself, so outside changes to that list change the collection.
     */
    private final List<AmbiguousFile> files;

    private IRequest postUploadRequest;

    private IRequestResponse postUploadResponse;

    public AmbiguousFileCollection(AmbiguousFile file) {
        // singletonList is immutable, so a single-file collection cannot grow later.
        this(Collections.singletonList(file));
    }

    /**
     * @param files The collection's files.
     */
    public AmbiguousFileCollection(List<AmbiguousFile> files) {
        // Only null is rejected; an empty list is accepted and counts as all uploaded.
        if (files == null) throw new IllegalArgumentException("files cannot be null!");

        this.files = files;
    }

    public boolean isFullyUploaded() {
        // Fully uploaded means every file is done, including its own post-upload request, and the
        // collection's request, if any, has a response.
        return areAllFilesUploaded() && !hasPendingPostUploadRequest();
    }

    public boolean areAllFilesUploaded() {
        // Done when no file still needs work.
        return getNextLocalFile() == null;
    }

    public AmbiguousFile getNextLocalFile() {
        for (AmbiguousFile file: files) {
            // A file is skipped only when it is uploaded and has no unanswered follow-up request.
            // Example: for [A uploaded; B uploaded with an unanswered request; C not uploaded]
            // this returns B, not C.
            if (file.isUploaded() && !file.hasPendingPostUploadRequest()) continue;

            return file;
        }

        return null;
    }

    public boolean containsMultipleFiles() {
        return files.size() > 1;
    }

    public List<AmbiguousFile> getFiles() {
        return files;
    }

    public List<String> getURLs() {
        // Returns URLs in file order, leaving out files not yet uploaded.
        ArrayList<String> URLs = new ArrayList<String>(files.size());

        for (AmbiguousFile file: files) {
            if (!file.isUploaded()) continue;

            URLs.add(file.getURL());
        }

        return URLs;
    }


    public void setProcessor(IFileProcessor processor) {
        // The same processor instance is assigned to every file.
        for (AmbiguousFile file: files) {
            file.setProcessor(processor);
        }
    }


    public boolean hasPendingPostUploadRequest() {
        return hasPostUploadRequest() && !hasPostUploadResponse();
    }


    public boolean hasPostUploadRequest() {
        return postUploadRequest != null;
    }

    /**
     * Sets the optional {@link IRequest} to be executed once all of the collection's files have been uploaded.
     */
    public void setPostUploadRequest(IRequest request) {
        postUploadRequest = request;
    }

    public IRequest getPostUploadRequest() {
        return postUploadRequest;
    }


    public boolean hasPostUploadResponse() {
        return postUploadResponse != null;
    }

    /**
     * Sets the request's received response.
     *
     * @param response   The request's response. Can be null.
     */
    public void setPostUploadResponse(IRequestResponse response) {
        postUploadResponse = response;
    }

    public IRequestResponse getPostUploadResponse() {
        return postUploadResponse;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AmbiguousFileCollection that = (AmbiguousFileCollection) o;

        // Lists compare element by element with AmbiguousFile.equals, so file order matters.
        if (!files.equals(that.files)) return false;
        if (postUploadRequest != null ? !postUploadRequest.equals(that.postUploadRequest) : that.postUploadRequest != null)
            return false;
        return !(postUploadResponse != null ? !postUploadResponse.equals(that.postUploadResponse) : that.postUploadResponse != null);

    }

    @Override public int hashCode() {
        int result = files.hashCode();
        result = 31 * result + (postUploadRequest != null ? postUploadRequest.hashCode() : 0);
        result = 31 * result + (postUploadResponse != null ? postUploadResponse.hashCode() : 0);
        return result;
    }
}
