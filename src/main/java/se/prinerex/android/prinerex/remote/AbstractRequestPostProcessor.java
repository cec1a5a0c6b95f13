/*
 * Default post-processor that skips unsuccessful responses and writes nothing to a Parcel;
 * subclasses with state must override writeToParcel and read that state back in their Parcel
 * constructor.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;

public abstract class AbstractRequestPostProcessor implements IRequestPostProcessor {

    protected AbstractRequestPostProcessor(final Parcel in) {
    }

    protected AbstractRequestPostProcessor() {
    }

    @Override
    public boolean shouldProcessUnsuccessfulResponse() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }

}
