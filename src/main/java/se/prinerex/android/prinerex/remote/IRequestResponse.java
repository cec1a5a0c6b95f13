/*
 * Parcelable result of a request. Status code, error code, message and tag are injected and read
 * back, and getTransaction supplies data to persist locally.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;

public interface IRequestResponse extends Parcelable {

    int OK_STATUS_CODE = 200;
    int NOT_FOUND_STATUS_CODE = 404;
    int INVALID_CREDENTIALS_STATUS_CODE = 422;
    int AUTHENTICATION_ERROR_STATUS_CODE = 401;
    int OUTDATED_APPLICATION_STATUS_CODE = 426;
    /**
     * Same value as INVALID_CREDENTIALS_STATUS_CODE, so a 422 status alone does not tell the two
     * cases apart.
     */
    int INVALID_INPUT_FORMAT_CODE = 422;

    /**
     * Both error codes are negative, so neither can equal an HTTP status.
     */
    int UNKNOWN_ERROR_ERROR_CODE = Integer.MIN_VALUE;
    int NETWORK_ERROR_ERROR_CODE = -1;

    void injectStatusCode(int statusCode);
    void injectError(int errorCode) ;
    void injectErrorMessage(String errorMessage) ;
    void injectTag(Parcelable tag) ;

    int getStatusCode();
    int getErrorCode();
    String getErrorMessage();
    Object getTag();
    IRequestResponse getOutgoingResponse();

    IDataPersistingTransaction getTransaction();

    boolean isSuccessful();
    boolean containsData();
    boolean isDataResponse();

    boolean hasErrorMessage();

}
