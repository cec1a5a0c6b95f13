/*
 * Represents a file that may exist locally as a URI or path string, remotely as a URL once
 * uploaded, or both. It also carries an optional processor, a post-upload request with its
 * response, and the data-model File it came from. An uploader reads isUploaded and
 * hasPendingPostUploadRequest to decide whether the file still needs a transfer or only its
 * follow-up request. Instances are Parcelable so they can cross process or component boundaries.
 * Static helpers manage a shared pending uploads directory for temporary files and convert between
 * model files, URLs and IDs.
 */
package se.prinerex.android.prinerex.task.file;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class AmbiguousFile implements Parcelable {

    /**
     * Android uses this creator to rebuild instances through the Parcel constructor.
     */
    public static final Creator<AmbiguousFile> CREATOR = new Creator<AmbiguousFile>() {

        @Override public AmbiguousFile createFromParcel(Parcel source) {
            return new AmbiguousFile(source);
        }

        @Override public AmbiguousFile[] newArray(int size) {
            return new AmbiguousFile[size];
        }
    };

    /**
     * Process-wide cache of the pending uploads directory, created lazily by the synchronized
     * getRootDirectory.
     */
    private static java.io.File _rootDirectory;

    /**
     * Null when the file exists only remotely, as the File-source constructor sets it.
     */
    private final String localURI;

    private IFileProcessor processor;

    /**
     * A non-null value is what makes isUploaded true.
     */
    private String url;

    private IRequest postUploadRequest;

    private IRequestResponse postUploadResponse;

    private File fileSource;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later value.
     */
    public AmbiguousFile(Parcel source) {
        this.localURI = ParcelUtilities.readNullSafeString(source);
        this.processor = (IFileProcessor) ParcelUtilities.readNullSafeParcelable(source, AmbiguousFile.class);
        this.url = ParcelUtilities.readNullSafeString(source);
        this.postUploadRequest = (IRequest) ParcelUtilities.readNullSafeParcelable(source, AmbiguousFile.class);
        this.postUploadResponse = (IRequestResponse) ParcelUtilities.readNullSafeParcelable(source, AmbiguousFile.class);
        this.fileSource = (File) ParcelUtilities.readNullSafeParcelable(source, AmbiguousFile.class);
    }

    /**
     * @param file - The represented file.
     */
    public AmbiguousFile(Uri file) {
        this(file.toString());
    }

    /**
     * @param file - The represented file.
     */
    public AmbiguousFile(java.io.File file) {
        this(file.getPath());
    }

    /**
     * @param fileURI - A represented file's local URI.
     */
    public AmbiguousFile(String fileURI) {
        this.localURI = fileURI;
    }

    /**
     * @param fileSource - The representing file source.
     */
    public AmbiguousFile(File fileSource) {
        // Starts with no local copy, and counts as uploaded whenever the source has a non-null
        // URL, since url is taken from it.
        this.localURI = null;
        this.url = fileSource.getURL();
        this.fileSource = fileSource;
    }

    public boolean hasLocalRepresentation() {
        return localURI != null;
    }

    public String getLocalURI() {
        return localURI;
    }

    public boolean hasProcessor() {
        return processor != null;
    }

    public void setProcessor(IFileProcessor processor) {
        this.processor = processor;
    }

    public IFileProcessor getProcessor() {
        return processor;
    }

    public boolean isUploaded() {
        // Any URL counts, whether set after an upload or taken from a file source.
        return url != null;
    }

    /**
     * Sets the file's URL.
     *
     * @param url The file's URL. Can be null.
     */
    public void setURL(String url) {
        this.url = url;
    }

    public String getURL() {
        return url;
    }

    /**
     * Returns the file's representing URI. This is the URL if existent otherwise the local URI.
     */
    public String getAppropriateURI() {
        // Example: with localURI "a" and url null this returns "a"; after setURL("b") it returns
        // "b". It returns null if neither is set.
        return isUploaded() ? url : localURI;
    }

    public boolean hasPendingPostUploadRequest() {
        // Storing any response ends the pending state; setting the response back to null makes it
        // pending again.
        return hasPostUploadRequest() && !hasPostUploadResponse();
    }


    public boolean hasPostUploadRequest() {
        return postUploadRequest != null;
    }

    /**
     * Sets the optional {@link IRequest} to be executed once the file has been uploaded.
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


    public boolean hasFileSource() {
        return fileSource != null;
    }

    public void setFileSource(File fileSource) {
        this.fileSource = fileSource;
    }

    public File getFileSource() {
        return fileSource;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor; fileSource is written last.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        ParcelUtilities.writeNullSafeString(dest, localURI);
        ParcelUtilities.writeNullSafeParcelable(dest, processor, flags);
        ParcelUtilities.writeNullSafeString(dest, url);
        ParcelUtilities.writeNullSafeParcelable(dest, postUploadRequest, flags);
        ParcelUtilities.writeNullSafeParcelable(dest, postUploadResponse, flags);
        ParcelUtilities.writeNullSafeParcelable(dest, fileSource, flags);
    }

    @Override public String toString() {
        // 64 is only the builder's starting capacity; it grows as needed.
        StringBuilder builder = new StringBuilder(64);

        builder.append("Ambiguous file; localURI: ").append(localURI)
                .append(", processor: ").append(processor);

        if (isUploaded()) {
            builder.append(", url: ").append(url);
        } else {
            // Without a URL, a marker text is printed instead of null; fileSource is never
            // included.
            builder.append(", - NOT UPLOADED - ");
        }

        builder.append(", postUploadRequest: ").append(postUploadRequest)
                .append(", postUploadResponse: ").append(postUploadResponse);

        return builder.toString();
    }

    /**
     * Compares localURI, processor, url, post-upload request and response, but not fileSource, so
     * two files that differ only in source are equal. Because most of these fields are mutable,
     * equality and hash change after setURL or setPostUploadResponse. That matters while an
     * instance sits in a list checked with contains or in a hashed collection.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AmbiguousFile that = (AmbiguousFile) o;

        if (localURI != null ? !localURI.equals(that.localURI) : that.localURI != null)
            return false;
        if (processor != null ? !processor.equals(that.processor) : that.processor != null)
            return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (postUploadRequest != null ? !postUploadRequest.equals(that.postUploadRequest) : that.postUploadRequest != null)
            return false;
        return !(postUploadResponse != null ? !postUploadResponse.equals(that.postUploadResponse) : that.postUploadResponse != null);

    }

    @Override public int hashCode() {
        // Uses the same fields as equals, folded with the usual multiply-by-31. Example: with only
        // localURI set, the result is localURI.hashCode() times 31^4 = 923521, wrapping on int
        // overflow.
        int result = localURI != null ? localURI.hashCode() : 0;
        result = 31 * result + (processor != null ? processor.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (postUploadRequest != null ? postUploadRequest.hashCode() : 0);
        result = 31 * result + (postUploadResponse != null ? postUploadResponse.hashCode() : 0);
        return result;
    }


    /**
     * Builds the directory path from the first caller's context and returns that cached File on
     * every later call, whatever context is passed; synchronized so concurrent first calls build
     * it once.
     */
    public static synchronized java.io.File getRootDirectory(Context context) {
        if (_rootDirectory == null) {
            // Assigns and tests in one expression: mkdir runs only when the directory does not
            // exist yet.
            if (!(_rootDirectory = new java.io.File(context.getExternalFilesDir(null), "pending_uploads")).exists()) {
                _rootDirectory.mkdir();
            }
        }

        return _rootDirectory;
    }

    /**
     * Clears pending uploads files from the disk.
     * <p>
     * <em>Note:</em> This method clears the files representation located in {@link
     * #getRootDirectory(Context)}.
     * <p>
     * <em>Note:</em> This method is synchronous.
     */
    public static void clearRootDirectory(Context context) {
        // All work sits in a try whose exceptions are ignored, so callers get no signal when
        // deletion fails.
        try {
            java.io.File rootDirectory = getRootDirectory(context);

            // Nothing to delete when the path is not a directory.
            if (!rootDirectory.isDirectory()) return;

            // Only direct children are deleted; File.delete removes a directory only when it is
            // empty, so nested non-empty directories stay.
            for (java.io.File toDelete: rootDirectory.listFiles()) {
                toDelete.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Generates a temporary JPEG file in the pending uploads directory.
     *
     * @return Returns the generated temporary file. Never returns <code>null</code>.
     */
    public static java.io.File generateTempJPEGFile(Context context) throws IOException {
        // A UUID prefix meets createTempFile's three-character minimum; the empty file is created
        // on disk before returning.
        return java.io.File.createTempFile(UUID.randomUUID().toString(), ".jpg", getRootDirectory(context));
    }

    /**
     * Generates a temporary file in the pending uploads directory.
     *
     * @return Returns the generated temporary file. Never returns <code>null</code>.
     */
    public static java.io.File generateTempFile(Context context, String suffix) throws IOException {
        // A null suffix makes createTempFile use ".tmp".
        return java.io.File.createTempFile(UUID.randomUUID().toString(), suffix, getRootDirectory(context));
    }


    /**
     * Collects URLs in list order. Files without a URL are always skipped; with
     * locallyRepresentedOnly, files lacking a local URI are skipped as well. Example: for [local
     * with URL, URL only, local only] it gives two URLs when false and one when true.
     */
    public static List<String> extractURLS(List<AmbiguousFile> files, boolean locallyRepresentedOnly) {
        List<String> URLs = new ArrayList<String>(files.size());

        for (AmbiguousFile file: files) {
            if (!file.isUploaded() || (locallyRepresentedOnly && !file.hasLocalRepresentation())) continue;

            URLs.add(file.getURL());
        }

        return URLs;
    }

    public static List<Integer> extractIDs(List<AmbiguousFile> files) {
        // Sized for the case where every file has a source.
        List<Integer> IDs = new ArrayList<Integer>(files.size());

        for (AmbiguousFile file: files) {
            if (!file.hasFileSource()) continue;

            // Uses the model file's local ID; files without a source are skipped, so the result
            // can be shorter than the input.
            IDs.add(file.getFileSource().getLocalID());
        }

        return IDs;
    }

    public static List<AmbiguousFile> fromFiles(List<File> source) {
        // Each model File becomes a remote-only AmbiguousFile through the File-source constructor,
        // keeping source order.
        List<AmbiguousFile> ambiguousFiles = new LinkedList<>();

        for (File file: source) {
            ambiguousFiles.add(new AmbiguousFile(file));
        }

        return ambiguousFiles;
    }
}
