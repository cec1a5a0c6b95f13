/*
 * Adds a page number to a secure request: it is sent as a query parameter, copied into the
 * response after execution, parceled after the parent's fields, and included in equals and
 * hashCode.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;

import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * Paging is done using query parameters.
 */
public abstract class AbstractPaginationRequest<T extends AbstractPaginationResponse> extends AbstractSecureRequest<T> {

    public static final int DEFAULT_PAGE = 1;

    private static final String PAGE_PARAMETER_KEY = "page";

    private final int page;

    protected AbstractPaginationRequest(final Parcel in) {
        super(in);
        // Read after the parent's fields, matching the order in which writeToParcel writes them.
        page = in.readInt();
    }

    protected AbstractPaginationRequest(final String sessionToken, final String email, final int page) {
        super(sessionToken, email);
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder builder, final IRequestTarget target) {
        super.processURLBuilder(builder, target);
        // Appended after the parent's URL changes; for page 3 the URL gains page=3 as a query
        // parameter.
        builder.addQueryParameter(PAGE_PARAMETER_KEY, String.valueOf(page));
    }

    @Override
    protected void processResponse(final T response, final Response httpResponse) {
        super.processResponse(response, httpResponse);
        // Stamps the request's page onto the response so code holding only the response knows
        // which page it holds.
        response.setPage(page);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(page);
    }

    @Override
    public String toString() {
        return super.toString() + " - Pagination request; page: " + page;
    }

    @Override
    public boolean equals(final Object o) {
        if(this == o) {
            return true;
        }
        if(o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        AbstractPaginationRequest that = (AbstractPaginationRequest)o;

        return page == that.page;
    }

    @Override
    public int hashCode() {
        // Mixes page into the parent hash, matching equals: with a parent hash of 10 and page 2
        // the result is 31*10+2 = 312.
        return 31 * super.hashCode() + page;
    }
}
