/*
 * Changes organization settings. Each scalar field has a getter and a setter that returns this
 * mutator for chaining. Time banks and the three awareness groups have no setters here and are
 * edited through the nested mutators their getters return.
 */
package se.prinerex.android.prinerex.remote;

public interface IOrganizationDataMutator
{
	long getId ();
	IOrganizationDataMutator setId ( long id );
	
	String getName ();
	IOrganizationDataMutator setName ( String name );

	int getContentHashCode ();
	IOrganizationDataMutator setContentHashCode ( int hashCode );
	
	String getCurrencyCode ();
	IOrganizationDataMutator setCurrencyCode ( String currencyCode );
	
	boolean hasEndingCompetences ();
	IOrganizationDataMutator setEndingCompetences ( boolean endingCompetences );
	
	int getTimeType ();
	IOrganizationDataMutator setTimeType ( int timeType );
	
	String getStartOfDayTimeString ();
	IOrganizationDataMutator setStartOfDayTimeString ( String startOfDayTimeString );
	
	/**
	 * Time banks are edited through an array mutator such as GeneratedTimeBankDataArrayMutator,
	 * which adds, gets, removes and clears entries by index. The caller passes the create flag
	 * through to the implementation.
	 */
	ITimeBankDataArrayMutator getTimeBanksMutator ( boolean create );
	
	String getAdditionalCodeTitle ();
	IOrganizationDataMutator setAdditionalCodeTitle ( String additionalCodeTitle );
	
	/**
	 * None of the three awareness groups has a setter in this interface. Their flags change
	 * through these nested mutators.
	 */
	IGlobalAwarenessDataMutator getGlobalAwarenessMutator ();
	IJobOrderAwarenessDataMutator getJobOrderAwarenessMutator ();
	IAdditionalCodeAwarenessDataMutator getAdditionalCodeAwarenessMutator ();
	
	boolean hasFiles ();
	IOrganizationDataMutator setFiles ( boolean hasFiles );
}
