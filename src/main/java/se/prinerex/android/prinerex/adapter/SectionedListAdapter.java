/*
 * Merges several section adapters into one list and puts a separator row before each section that
 * is not empty; the separator view for the n-th shown section comes from separatorAdapter at
 * position n. Every position-based call first resolves the flat position to a separator or to a
 * section and a local position, using two cached arrays: the non-empty sections and the separator
 * positions. notifyDataSetChanged and notifyDataSetInvalidated clear both caches before notifying.
 * When automaticInvalidation is on, changes reported by any section adapter are passed through as
 * notifications of this adapter.
 */
package se.prinerex.android.prinerex.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.LinkedList;
import java.util.List;

public class SectionedListAdapter extends BaseAdapter
{
	private ListAdapter[] sectionAdapters;
	private ListAdapter separatorAdapter;
	/**
	 * Off by default, in which case section changes are ignored here and the owner must call
	 * notifyDataSetChanged so the caches are recomputed.
	 */
	private boolean automaticInvalidation;
	/**
	 * When true, all sections are taken to use the first section's view-type range instead of each
	 * getting its own.
	 */
	private boolean sharedViewTypes;
	
	private final DataSetObserver internalObserver = new InternalDataSetObserver();
	
	/**
	 * Lazily built caches; null means they must be recomputed, and invalidate resets both.
	 */
	private int[] _separatorPositions;
	private ListAdapter[] _activeSectionAdapters;
	
	public SectionedListAdapter(ListAdapter[] sectionAdapters, ListAdapter separatorAdapter)
	{
		init(sectionAdapters, separatorAdapter);
	}
	
	private void init(ListAdapter[] sectionAdapters, ListAdapter separatorAdapter)
	{
		if (sectionAdapters == null)
		{
			throw new IllegalArgumentException("sectionAdapters cannot be null!");
		}
		
		if (separatorAdapter == null)
		{
			throw new IllegalArgumentException("separatorAdapter cannot be null!");
		}
		
		this.sectionAdapters = sectionAdapters;
		this.separatorAdapter = separatorAdapter;
		
		// Separator views are fetched by section order, so the separator adapter needs at least
		// one entry per section.
		if (separatorAdapter.getCount() < sectionAdapters.length)
		{
			throw new IllegalStateException("The separator adapter should have a count >= to the number of sections!");
		}
		
		for (ListAdapter sectionAdapter : sectionAdapters)
		{
			sectionAdapter.registerDataSetObserver(internalObserver);
		}
	}
	
	public void set(ListAdapter[] sectionAdapters, ListAdapter separatorAdapter)
	{
		// The old sections are unregistered before init registers the new ones, so replaced
		// adapters no longer trigger notifications here.
		ListAdapter[] lastSectionAdapters = this.sectionAdapters;
		
		for (ListAdapter sectionAdapter : lastSectionAdapters)
		{
			sectionAdapter.unregisterDataSetObserver(internalObserver);
		}
		
		init(sectionAdapters, separatorAdapter);
		
		notifyDataSetChanged();
	}
	
	public ListAdapter[] getSectionAdapters()
	{
		return sectionAdapters;
	}
	
	public ListAdapter getSeparatorAdapter()
	{
		return separatorAdapter;
	}
	
	public void setAutomaticInvalidation(boolean automaticInvalidation)
	{
		this.automaticInvalidation = automaticInvalidation;
	}
	
	public boolean hasAutomaticInvalidation()
	{
		return automaticInvalidation;
	}
	
	public void setSharedViewTypes(boolean sharedViewTypes)
	{
		this.sharedViewTypes = sharedViewTypes;
	}
	
	public boolean hasSharedViewTypes()
	{
		return sharedViewTypes;
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		return false;
	}

	@Override
	public int getCount()
	{
		ListAdapter[] activeSectionAdapters = getActiveSectionAdapters();
		
		int count = 0;
		
		for (ListAdapter sectionAdapter : activeSectionAdapters)
		{
			int sectionAdapterCount = sectionAdapter.getCount();
			count += sectionAdapterCount;
		}
		
		// When every section is empty the list is empty, so no separator is shown alone.
		if (count == 0)
		{
			return 0;
		}
		
		// One separator per non-empty section. Example: sections with 3, 0 and 2 items give two
		// active sections and 5 + 2 = 7 rows.
		count += getSeparatorPositions().length;
		
		return count;
	}

	@Override
	public Object getItem(int position)
	{
		if (isSeparatorPosition(position))
		{
			return null;
		}
		
		int sectionIndex = getSectionIndex(position);
		int localPosition = getSectionLocalPosition(sectionIndex, position);
		
		ListAdapter sectionAdapter = getActiveSectionAdapter(sectionIndex);
		
		Object item = sectionAdapter.getItem(localPosition);
		return item;
	}
	
	@Override
	public long getItemId(int position)
	{
		if (isSeparatorPosition(position))
		{
			return -1;
		}
		
		int sectionIndex = getSectionIndex(position);
		int localPosition = getSectionLocalPosition(sectionIndex, position);
		
		ListAdapter sectionAdapter = getActiveSectionAdapter(sectionIndex);
		
		long itemId = sectionAdapter.getItemId(localPosition);
		return itemId;
	}

	/**
	 * Separator types take the range starting at 0, and section types follow. The range is built
	 * from all sections, not only non-empty ones, so a section that becomes empty does not shift
	 * the other sections' types.
	 */
	@Override
	public int getViewTypeCount()
	{
		int viewTypeCount;
		
		if (sharedViewTypes)
		{
			if (sectionAdapters.length > 0)
			{
				viewTypeCount = sectionAdapters[0].getViewTypeCount();
			}
			else
			{
				viewTypeCount = 0;
			}
		}
		else
		{
			viewTypeCount = 0;
			
			for (ListAdapter sectionAdapter : sectionAdapters)
			{
				viewTypeCount += sectionAdapter.getViewTypeCount();
			}
		}
		
		return viewTypeCount + separatorAdapter.getViewTypeCount();
	}
	
	@Override
	public int getItemViewType(int position)
	{
		if (isSeparatorPosition(position))
		{
			int separatorLocalPosition = getSeparatorLocalPosition(position);
			return separatorAdapter.getItemViewType(separatorLocalPosition);
		}
		
		int sectionIndex = getSectionIndex(position);
		int localPosition = getSectionLocalPosition(sectionIndex, position);
		
		ListAdapter sectionAdapter = getActiveSectionAdapter(sectionIndex);
		
		int itemViewType = sectionAdapter.getItemViewType(localPosition);
		
		// -1 is Android's ignore-item-view-type value, passed through unshifted so it keeps that
		// meaning.
		if (itemViewType == -1)
		{
			return -1;
		}
		
		// Example without shared types: a separator adapter with 1 type, a first section with 2
		// and a second with 3 gives the second section's local type 1 the value 1 + 1 + 2 = 4.
		itemViewType += separatorAdapter.getViewTypeCount();
		
		if (!sharedViewTypes)
		{
			// Matching is by identity over all sections, the same order getViewTypeCount sums, so
			// the offsets agree with the declared count.
			for (ListAdapter currentSectionAdapter : sectionAdapters)
			{
				if (currentSectionAdapter == sectionAdapter)
				{
					break;
				}
				
				itemViewType += currentSectionAdapter.getViewTypeCount();
			}
		}
		
		return itemViewType;
	}

	@Override
	public boolean isEnabled(int position)
	{
		if (isSeparatorPosition(position))
		{
			return false;
		}
		
		int sectionIndex = getSectionIndex(position);
		int localPosition = getSectionLocalPosition(sectionIndex, position);
		
		ListAdapter sectionAdapter = getActiveSectionAdapter(sectionIndex);
		
		return sectionAdapter.isEnabled(localPosition);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (isSeparatorPosition(position))
		{
			int separatorLocalPosition = getSeparatorLocalPosition(position);
			
			View sectionView = separatorAdapter.getView(separatorLocalPosition,
					convertView, parent);
			
			return sectionView;
		}
		
		int sectionIndex = getSectionIndex(position);
		int localPosition = getSectionLocalPosition(sectionIndex, position);
		
		ListAdapter sectionAdapter = getActiveSectionAdapter(sectionIndex);
		
		View sectionView = sectionAdapter.getView(localPosition, convertView, parent);
		return sectionView;
	}
	
	@Override
	public void notifyDataSetChanged()
	{
		invalidate();
		
		super.notifyDataSetChanged();
	}
	
	@Override
	public void notifyDataSetInvalidated()
	{
		invalidate();
		
		super.notifyDataSetInvalidated();
	}
	
	private void invalidate()
	{
		_separatorPositions = null;
		_activeSectionAdapters = null;
	}
	
	private boolean isSeparatorPosition(int position)
	{
		int[] separatorPositions = getSeparatorPositions();
		
		// Linear scan over one entry per non-empty section; every position-based call begins here
		// or in getSectionIndex.
		for (int separatorPosition : separatorPositions)
		{
			if (position == separatorPosition)
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns the last section whose separator lies at or before the position. With separators at
	 * [0, 4], position 2 gives 0 and position 5 falls out of the loop to give 1. Callers check for
	 * separators first.
	 */
	private int getSectionIndex(int position)
	{
		int[] separatorPositions = getSeparatorPositions();
		
		for (int i = 1; i < separatorPositions.length; i++)
		{
			if (position < separatorPositions[i])
			{
				return i - 1;
			}
		}
		
		return separatorPositions.length - 1;
	}
	
	private int getSectionLocalPosition(int sectionIndex, int position)
	{
		int[] separatorPositions = getSeparatorPositions();
		
		int sectionOffset = separatorPositions[sectionIndex];
		// The minus one skips the section's separator row: position 5 with a separator at 4 gives
		// local position 0.
		int localPosition = (position - sectionOffset) - 1;
		
		return localPosition;
	}
	
	private int getSeparatorLocalPosition(int position)
	{
		int[] separatorPositions = getSeparatorPositions();
		
		for (int i = 0; i < separatorPositions.length; i++)
		{
			if (position == separatorPositions[i])
			{
				return i;
			}
		}
		
		throw new IllegalArgumentException("position is not a separator position!");
	}
	
	private int[] getSeparatorPositions()
	{
		if (_separatorPositions == null)
		{
			ListAdapter[] activeSectionAdapters = getActiveSectionAdapters();
			
			_separatorPositions = new int[activeSectionAdapters.length];
			
			if (activeSectionAdapters.length > 0)
			{
				_separatorPositions[0] = 0;
			}
			
			for (int i = 1; i < activeSectionAdapters.length; i++)
			{
				// Each separator sits one row past the end of the previous section: with counts 3
				// and 2, separators are at 0 and 0 + 3 + 1 = 4.
				_separatorPositions[i] = _separatorPositions[i - 1] + activeSectionAdapters[i - 1].getCount() + 1;
			}
		}
		
		return _separatorPositions;
	}
	
	private ListAdapter[] getActiveSectionAdapters()
	{
		if (_activeSectionAdapters == null)
		{
			List<ListAdapter> activeSectionAdapters = new LinkedList<ListAdapter>();
			
			for (ListAdapter sectionAdapter : sectionAdapters)
			{
				// Emptiness is checked only when the cache is rebuilt, so a section that gains or
				// loses items changes the layout only after a notify clears the cache.
				if (!sectionAdapter.isEmpty())
				{
					activeSectionAdapters.add(sectionAdapter);
				}
			}
			
			_activeSectionAdapters = activeSectionAdapters.toArray(new ListAdapter[activeSectionAdapters.size()]);
		}
		
		return _activeSectionAdapters;
	}
	
	private ListAdapter getActiveSectionAdapter(int index)
	{
		ListAdapter[] activeSectionAdapters = getActiveSectionAdapters();
		return activeSectionAdapters[index];
	}

	private class InternalDataSetObserver extends DataSetObserver
	{
		@Override
		public void onChanged()
		{
			super.onChanged();
			
			// Passing the change on through this adapter's own notify also clears the cached
			// positions.
			if (automaticInvalidation)
			{
				notifyDataSetChanged();
			}
		}
		
		@Override
		public void onInvalidated()
		{
			super.onInvalidated();
			
			if (automaticInvalidation)
			{
				notifyDataSetInvalidated();
			}
		}
	}
}
