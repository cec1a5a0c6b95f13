package se.prinerex.android.prinerex.remote;

import android.os.Parcel;

import com.squareup.moshi.Moshi;

import okhttp3.Response;

import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;

/**
 * The number of paginated objects elements retrieved in a response is, depending on the backend, dictated by a key in
 * {@link Response#header(String)} and may differ from the number of elements that happens to be in the list - think end
 * of pagination etc. If this number however equals the actual number element of objects retrieved the responses
 * also have a function for determining if the end of pagination has been reached meaning there aren't any more elements
 * to receive regardless of the expected amount.
 * @see #getPageObjectCount()
 * @see #getPageSize()
 * @see #isFullPage()
 */
public abstract class AbstractPaginationResponse extends AbstractRequestResponse {

    private int page;

    private static final String PAGE_SIZE_KEY = "Per-Page";

    private int pageSize;

    /**
     * Read order (page, then pageSize) must match writeToParcel.
     */
    protected AbstractPaginationResponse(final Parcel in) {
        super(in);
        page = in.readInt();
        pageSize = in.readInt();
    }

    protected AbstractPaginationResponse() {
    }

    @Override
    protected void processResponse(final Response response, final Moshi moshi, final IRemoteAdapter remoteAdapter) throws Exception {
        super.processResponse(response, moshi, remoteAdapter);
        // Without a Per-Page header pageSize keeps its previous value, 0 on a fresh response.
        String perPageString = response.header(PAGE_SIZE_KEY);
        if(perPageString == null) {
            return;
        }
        // A non-numeric header makes parseInt throw, and that exception leaves processResponse.
        pageSize = Integer.parseInt(perPageString);
    }

    /**
     * Set by the pagination request after parsing, not taken from the HTTP response.
     */
    protected void setPage(final int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    /**
     * Indicates the number of items on each page, (How big the page size is). NOTE that this does not correspond to
     * the amount of items on the page.
     *
     * @return the number of items on each page, if no value has been set then the value returned will be 0.
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * @return If the page is full, that is {@link #getPageObjectCount()} equals page size.
     */
    public boolean isFullPage() {
        // For example, pageSize 20 with 20 objects is full, and 19 objects is not. With no header
        // and the base count of 0, both values are 0 and the page counts as full.
        return getPageObjectCount() == pageSize;
    }

    /**
     * Base count is 0; subclasses that hold page objects override this.
     */
    protected int getPageObjectCount() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(page);
        dest.writeInt(pageSize);
    }

    @Override
    public String toString() {
        return super.toString() + " - Pagination response" + (isSuccessful() ? "; page: " + page + ", pageSize: " + pageSize + ", fullPage: " + isFullPage() : "");
    }

}
