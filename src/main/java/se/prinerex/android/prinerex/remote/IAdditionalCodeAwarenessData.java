/*
 * Read view of two persisted flags, for expenses and logs, which are changed through
 * IAdditionalCodeAwarenessDataMutator.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.persistence.IPersistentData;

public interface IAdditionalCodeAwarenessData
extends
	IPersistentData<IAdditionalCodeAwarenessDataMutator>
{
	boolean isAwareOfExpenses ();
	boolean isAwareOfLogs ();
}
