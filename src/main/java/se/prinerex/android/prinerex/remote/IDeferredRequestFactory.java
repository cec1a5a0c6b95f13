/*
 * A Parcelable factory that builds a request once its target is supplied.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcelable;

public interface IDeferredRequestFactory 
extends
	Parcelable
{
	IRequest createRequest ( final IRequestTarget target );
}
