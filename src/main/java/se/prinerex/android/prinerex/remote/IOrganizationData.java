/*
 * Read view of persisted organization settings. Time banks come back as an ITimeBankData array,
 * and the global, job order and additional code awareness groups come back as nested read views,
 * each changed through its own mutator.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.persistence.IPersistentData;

public interface IOrganizationData 
extends 
	IPersistentData<IOrganizationDataMutator>
{
	long getId ();
	String getName ();
	int getContentHashCode (); 
	String getCurrencyCode ();
	boolean hasEndingCompetences ();
	int getTimeType ();
	String getStartOfDayTimeString ();
	ITimeBankData[] getTimeBanks ();
	String getAdditionalCodeTitle ();
	IGlobalAwarenessData getGlobalAwareness ();
	IJobOrderAwarenessData getJobOrderAwareness ();
	IAdditionalCodeAwarenessData getAdditionalCodeAwareness ();
	boolean hasFiles ();
}
