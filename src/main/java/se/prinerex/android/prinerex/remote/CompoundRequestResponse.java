/*
 * Combines several request responses into one parcelable result that reports as a single response.
 * Success needs every child and the base state to succeed. Status and error codes come from the
 * failed children, and the outdated-application and authentication status codes win over any other
 * status. The data flags are true when any child reports them. writeToParcel writes the child
 * array after the base state, and the parcel constructor reads them back in that same order, so
 * the two must stay in step.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import se.prinerex.android.prinerex.util.ArrayUtilities;

public class CompoundRequestResponse extends AbstractRequestResponse {
    public static final Parcelable.Creator<CompoundRequestResponse> CREATOR = new Parcelable.Creator<CompoundRequestResponse>() {
        public CompoundRequestResponse createFromParcel(Parcel source) {
            return new CompoundRequestResponse(source);
        }

        public CompoundRequestResponse[] newArray(int size) {
            return new CompoundRequestResponse[size];
        }
    };
    /**
     * Holds the child responses in the order supplied or read from the parcel. The no-argument
     * constructor leaves this empty, so every loop below then simply finds nothing.
     */
    private final IRequestResponse[] responses;

    public CompoundRequestResponse(Parcel source) {
        super(source);
        // super has already read the base state, so the child array comes next. System.arraycopy
        // copies into the typed array and throws ArrayStoreException if any element does not
        // implement IRequestResponse.
        final Parcelable[] parcelables = source.readParcelableArray(CompoundRequest.class.getClassLoader());
        final IRequestResponse[] requestResponses = new IRequestResponse[parcelables.length];
        System.arraycopy(parcelables, 0, requestResponses, 0, parcelables.length);
        responses = requestResponses;
    }

    public CompoundRequestResponse(IRequestResponse[] responses) {
        // Arrays for which ArrayUtilities.hasContent is false are rejected. The accepted array is
        // stored as given, not copied.
        if (!ArrayUtilities.hasContent(responses)) {
            throw new IllegalArgumentException("responses has to have content!");
        }
        this.responses = responses;
    }

    public CompoundRequestResponse() {
        responses = new IRequestResponse[0];
    }

    public IRequestResponse[] getResponses() {
        return responses;
    }

    @Override
    public boolean isSuccessful() {
        // With no children, the result is just the base response's own success.
        if (responses.length == 0) {
            return super.isSuccessful();
        }
        for (IRequestResponse response : responses) {
            if (!response.isSuccessful()) {
                return false;
            }
        }
        // Every child succeeded, but the base state must succeed as well.
        return super.isSuccessful();
    }

    @Override
    public int getStatusCode() {
        if (responses.length == 0) {
            return super.getStatusCode();
        }
        // Starts from the base code, so a non-zero base code is kept unless a failed child reports
        // the outdated-application or authentication code. Otherwise the first non-zero code among
        // failed children wins, and successful children are ignored. Example: base 0 and failed
        // children with 500 then 503 give 500; a later failed child with
        // AUTHENTICATION_ERROR_STATUS_CODE is returned at once instead.
        int actualStatusCode = super.getStatusCode();
        for (IRequestResponse response : responses) {
            if (!response.isSuccessful()) {
                final int statusCode = response.getStatusCode();
                // 426 and 401 take precedence over any other status code
                if (statusCode == OUTDATED_APPLICATION_STATUS_CODE) {
                    return OUTDATED_APPLICATION_STATUS_CODE;
                } else if (statusCode == AUTHENTICATION_ERROR_STATUS_CODE) {
                    return AUTHENTICATION_ERROR_STATUS_CODE;
                } else if (statusCode != 0 && actualStatusCode == 0) {
                    actualStatusCode = statusCode;
                }
            }
        }
        return actualStatusCode;
    }

    @Override
    public int getErrorCode() {
        if (responses.length == 0) {
            return super.getErrorCode();
        }
        // Uses the same first-wins rule as the status code, with UNKNOWN_ERROR_ERROR_CODE counting
        // as unset. The first other code from a failed child replaces it only while the code is
        // still unset.
        int actualErrorCode = super.getErrorCode();
        for (IRequestResponse response : responses) {
            if (!response.isSuccessful()) {
                final int errorCode = response.getErrorCode();
                if (errorCode != UNKNOWN_ERROR_ERROR_CODE && actualErrorCode == UNKNOWN_ERROR_ERROR_CODE) {
                    actualErrorCode = errorCode;
                }
            }
        }
        return actualErrorCode;
    }

    @Override
    public boolean isDataResponse() {
        // True if any child is a data response. The base response is not consulted, so an empty
        // compound reports false; containsData below works the same way.
        for (IRequestResponse response : responses) {
            if (response.isDataResponse()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsData() {
        for (IRequestResponse response : responses) {
            if (response.containsData()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base state to match the read order in the parcel constructor.
        dest.writeParcelableArray(responses, flags);
    }

    @Override
    public String toString() {
        return super.toString() + " - Compound response; responses: " + Arrays.toString(responses);
    }
}
