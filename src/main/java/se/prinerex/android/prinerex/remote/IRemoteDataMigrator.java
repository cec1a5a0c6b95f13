/*
 * Changes remote data through its mutator and reports a boolean result. Completion has its own
 * call.
 */
package se.prinerex.android.prinerex.remote;

public interface IRemoteDataMigrator
{
	boolean migrate ( final IRemoteDataMutator data );
	void migrationCompleted ();
}
