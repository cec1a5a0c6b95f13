/*
 * Edits a list of time bank entries by keeping one GeneratedTimeBankDataMutator per entry, in list
 * order. mutate() builds a new array from whatever mutators remain after add, remove and clear.
 * The array passed in is kept as given and returned unchanged by getImmutableArray.
 */
package se.prinerex.android.prinerex.remote;

import java.util.ArrayList;

public final class GeneratedTimeBankDataArrayMutator
implements
	ITimeBankDataArrayMutator
{
	GeneratedTimeBankDataArrayMutator ( final GeneratedTimeBankData[] data )
	{
		if ( data != null )
		{
			this.data = data;
			mutators = new ArrayList<GeneratedTimeBankDataMutator> (data.length);
			
			for ( int i = 0; i < data.length; i++ )
			{
				mutators.add (data [i].mutable ());
			}
		}
		else
		{
			// A null input counts as empty, so getCount starts at 0 and getImmutableArray returns
			// an empty array instead of null.
			this.data = new GeneratedTimeBankData [0];
			mutators = new ArrayList<GeneratedTimeBankDataMutator> ();
		}
	}
	
	@Override
	public final GeneratedTimeBankData[] getImmutableArray ()
	{
		return data;
	}
	
	@Override
	public int getCount ()
	{
		return mutators.size ();
	}
	
	@Override
	public GeneratedTimeBankDataMutator add ()
	{
		// A new entry starts with id 0, a null name, quantity 0 and a null unit until the returned
		// mutator sets them.
		final GeneratedTimeBankDataMutator mutator = new GeneratedTimeBankDataMutator (new GeneratedTimeBankData (0,null,0,null));
		mutators.add (mutator);
		
		return mutator;
	}
	
	@Override
	public GeneratedTimeBankDataMutator get ( int index )
	{
		return mutators.get (index);
	}
	
	@Override
	public void remove ( int index )
	{
		mutators.remove (index);
	}
	
	@Override
	public void clear ()
	{
		mutators.clear ();
	}

	GeneratedTimeBankData[] mutate ()
	{
		final int _count = mutators.size ();
		final GeneratedTimeBankData[] newData = new GeneratedTimeBankData [_count];
		
		for ( int i = 0; i < _count; i++ )
		{
			// Each mutator builds a new instance from its current fields, so the result never
			// shares objects with the original array.
			newData [i] = mutators.get (i).mutate ();
		}
		
		return newData;
	}
	
	private final GeneratedTimeBankData[] data;
	private final ArrayList<GeneratedTimeBankDataMutator> mutators;
}
