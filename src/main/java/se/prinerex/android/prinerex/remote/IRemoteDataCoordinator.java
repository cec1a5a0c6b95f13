/*
 * Coordinates access to IRemoteData. getData reads it, and mutate runs an IMutableScope over an
 * IRemoteDataMutator and returns an IRemoteData. Listeners typed on IRemoteData can be registered
 * and removed, and flush, batch updates and reset are separate calls.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.lucalization.ILucalizationDataAccessor;
import se.prinerex.android.persistence.IChangeListener;
import se.prinerex.android.persistence.IMutableScope;

public interface IRemoteDataCoordinator 
extends 
	ILucalizationDataAccessor
{
	void setup ();
	IRemoteData getData ();
	IRemoteData mutate ( final IMutableScope<IRemoteDataMutator> mutableOperation );
	void flush ();
	void beginBatchUpdate ();
	void commitBatchUpdate();
	void registerChangeListener ( final IChangeListener<IRemoteData> changeListener );
	void removeChangeListener ( final IChangeListener<IRemoteData> changeListener );
	void reset ();
}
