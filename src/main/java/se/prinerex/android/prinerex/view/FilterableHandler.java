/*
 * Runs a Filterable's filter with the given text and keeps that text so the same filter can be
 * applied again later. update(String) filters at once, while update() reapplies the last text
 * through a posted Handler message, and only while filtering is on.
 */
package se.prinerex.android.prinerex.view;

import android.os.Handler;
import android.widget.Filterable;

import se.prinerex.android.prinerex.util.StringUtilities;

public class FilterableHandler
{
	private Handler _handler;
	private String lastFilterText;
	private final Filterable filterable;
	private boolean filtering;
	
	public FilterableHandler(final Filterable filterable)
	{
		if (filterable == null)
			throw new IllegalArgumentException("filterable cannot be null!");
		
		this.filterable = filterable;
	}
	
	public boolean isFiltering()
	{
		return filtering;
	}
	
	public void update(final String filterText)
	{
		filterable.getFilter().filter(filterText);
		// Only text with content turns filtering on, so empty or null text stops later
		// reapplication by update().
		filtering = StringUtilities.hasContent(filterText);
		lastFilterText = filterText;
	}
	
	public void update()
	{
		if (!filtering)
			return;
		
		// The rerun is posted, and applyLastFilter checks the flag again because stopFiltering may
		// have been called in the meantime.
		getHandler().post(new Runnable()
		{
			@Override
			public void run()
			{
				applyLastFilter();
			}
		});
	}
	
	private Handler getHandler()
	{
		// Created lazily, so it is bound to the Looper of the thread that first calls update().
		if (_handler == null)
			_handler = new Handler();
		return _handler;
	}
	
	private void applyLastFilter()
	{
		if (!filtering)
			return;
		
		filterable.getFilter().filter(lastFilterText);
	}
	
	public void stopFiltering()
	{
		filtering = false;
	}
}
