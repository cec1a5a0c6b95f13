/*
 * A parcelable remote request that runs against an IRequestTarget and returns a typed response, or
 * throws.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcelable;

public interface IRequest<T extends IRequestResponse> extends Parcelable {

    IRequest getOutgoingRequest();

    T createEmptyResponse();

    T execute(IRequestTarget target) throws Exception;

}
