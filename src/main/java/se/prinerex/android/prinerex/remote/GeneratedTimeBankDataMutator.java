/*
 * Holds a changeable copy of one time bank entry's four fields. Each setter returns this mutator
 * so calls can be chained. mutate() turns the current values into a new GeneratedTimeBankData
 * without touching the source object.
 */
package se.prinerex.android.prinerex.remote;

public final class GeneratedTimeBankDataMutator
implements
	ITimeBankDataMutator
{
	GeneratedTimeBankDataMutator ( final GeneratedTimeBankData data )
	{
		id = data.id;
		name = data.name;
		quantity = data.quantity;
		unit = data.unit;
	}
	
	@Override
	public final long getId ()
	{
		return id;
	}
	
	@Override
	public final ITimeBankDataMutator setId ( final long id )
	{
		this.id = id;
		return this;
	}
	
	@Override
	public final String getName ()
	{
		return name;
	}
	
	@Override
	public final ITimeBankDataMutator setName ( final String name )
	{
		this.name = name;
		return this;
	}
	
	@Override
	public final double getQuantity ()
	{
		return quantity;
	}
	
	@Override
	public final ITimeBankDataMutator setQuantity ( final double quantity )
	{
		this.quantity = quantity;
		return this;
	}
	
	@Override
	public final String getUnit ()
	{
		return unit;
	}
	
	@Override
	public final ITimeBankDataMutator setUnit ( final String unit )
	{
		this.unit = unit;
		return this;
	}
	
	GeneratedTimeBankData mutate ()
	{
		// Each call builds a new instance, so later setter calls do not affect objects that were
		// already built.
		return new GeneratedTimeBankData (id,name,quantity,unit);
	}
	
	private long id;
	private String name;
	private double quantity;
	private String unit;
}
