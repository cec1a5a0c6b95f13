/*
 * Gives the expenses and logs flags as plain accessors without an is prefix.
 */
package se.prinerex.android.prinerex.remote;

public interface IAdditionalCodeAwarenessDataSpecification
{
	boolean awareOfExpenses ();
	boolean awareOfLogs ();
}
