/*
 * A Parcelable strategy that derives one Parcelable tag from a group of requests, their responses
 * and the completed response.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcelable;

public interface ICompoundRequestTagProvider 
extends 
	Parcelable
{
	Parcelable provideTag ( final IRequest[] requests, final IRequestResponse[] responses, final IRequestResponse completedResponse );
}
