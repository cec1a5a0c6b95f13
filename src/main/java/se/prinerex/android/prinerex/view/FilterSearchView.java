/*
 * A SearchView that, once filter is given a Filterable, passes each change of query text to a
 * FilterableHandler, which runs the Filterable's filter again. Submitting is left to SearchView's
 * default handling.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Filterable;

import androidx.appcompat.widget.SearchView;

import se.prinerex.android.prinerex.view.font.CustomTypefacedSearchView;

public class FilterSearchView extends CustomTypefacedSearchView
{
	private FilterableHandler filterableHandler;
	
	public FilterSearchView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public FilterSearchView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public FilterSearchView(Context context)
	{
		super(context);
	}
	
	public boolean isFiltering()
	{
		return filterableHandler != null && filterableHandler.isFiltering();
	}
	
	public void filter(final Filterable filterable)
	{
		// TODO: Avoid duplicate code with FilterEditText
		
		filterableHandler = new FilterableHandler(filterable);
		
		// This replaces any query listener set earlier on the view.
		setOnQueryTextListener(new SearchView.OnQueryTextListener()
		{
			// Returning false lets SearchView carry out its default submit action.
			@Override
			public boolean onQueryTextSubmit(String query)
			{
				// Not used.
				
				return false;
			}
			
			@Override
			public boolean onQueryTextChange(String newText)
			{
				filterableHandler.update(newText);
				// Returning true marks the change as handled by this listener.
				return true;
			}
		});
	}
}
