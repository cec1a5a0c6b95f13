/*
 * Gives organization settings as plain accessors. Time banks and the awareness groups are nested
 * specification types rather than data objects.
 */
package se.prinerex.android.prinerex.remote;

public interface IOrganizationDataSpecification
{
	long id ();
	String name ();
	String currencyCode ();
	boolean endingCompetences ();
	int timeType ();
	ITimeBankDataSpecification[] timeBanks ();
	int contentHashCode ();
	String startOfDayTimeString ();
	String additionalCodeTitle ();
	IGlobalAwarenessDataSpecification globalAwareness ();
	IJobOrderAwarenessDataSpecification jobOrderAwareness ();
	IAdditionalCodeAwarenessDataSpecification additionalCodeAwareness ();
	boolean files ();
}
