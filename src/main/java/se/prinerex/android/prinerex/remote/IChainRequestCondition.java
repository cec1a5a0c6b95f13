/*
 * A Parcelable, so it can be written to a Parcel. For a given request, it decides whether chained
 * requests are post-processed first, and it builds those chained requests with the supplied
 * factory.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcelable;

public interface IChainRequestCondition 
extends 
	Parcelable
{
	boolean shouldPostProcessChainedRequestsBeforeRequest ( final IRequest request );
	IRequest[] createChainRequests ( final IRequest request, final IRequestFactory requestFactory );
}
