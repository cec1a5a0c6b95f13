/*
 * A parcelable step that runs with a request and its response, and declares whether unsuccessful
 * responses should reach it.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcelable;

public interface IRequestPostProcessor extends Parcelable {

    boolean shouldProcessUnsuccessfulResponse();

    void process(Context context, IRequest request, IRequestResponse response) throws Exception;

}
