/*
 * An EditText that, once filter is given a Filterable, runs that Filterable's filter again with
 * the full text after every edit, through a FilterableHandler. isFiltering is false until filter
 * is called, and after that it is true only while the last text had content as judged by
 * StringUtilities.hasContent.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Filterable;

import se.prinerex.android.prinerex.view.font.CustomTypefacedEditText;

public class FilterEditText extends CustomTypefacedEditText
{
	private FilterableHandler filterableHandler;
	
	public FilterEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public FilterEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public FilterEditText(Context context)
	{
		super(context);
	}
	
	public boolean isFiltering()
	{
		return filterableHandler != null && filterableHandler.isFiltering();
	}
	
	public void filter(final Filterable filterable)
	{
		// A new handler replaces any earlier one, and the watcher reads the field, so it always
		// updates the current handler.
		filterableHandler = new FilterableHandler(filterable);
		
		addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
				int count)
			{
				// Not used.
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
				int after)
			{
				// Not used.
			}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				// A null Editable only clears the filtering flag and does not rerun the filter, so
				// the last filtered results stay in place.
				if (s == null)
				{
					filterableHandler.stopFiltering();
					return;
				}
				
				final String filterText = s.toString();
				filterableHandler.update(filterText);
			}
		});
	}
}
