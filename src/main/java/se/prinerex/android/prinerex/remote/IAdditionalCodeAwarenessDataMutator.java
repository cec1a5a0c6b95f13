/*
 * Each setter returns the mutator itself, so both flags can be set in one chained expression.
 */
package se.prinerex.android.prinerex.remote;

public interface IAdditionalCodeAwarenessDataMutator
{
	boolean isAwareOfExpenses ();
	IAdditionalCodeAwarenessDataMutator setAwareOfExpenses ( boolean awareOfExpenses );

	boolean isAwareOfLogs ();
	IAdditionalCodeAwarenessDataMutator setAwareOfLogs ( boolean awareOfLogs );
}
