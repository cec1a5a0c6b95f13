/*
 * Presents several ListAdapters as one list by joining their items in array order. Each global
 * position maps to a child adapter and a position inside that child through two parallel index
 * arrays. These arrays are built lazily and dropped whenever a notify method runs or the summed
 * item count no longer matches their length. Each child's view types are shifted past those of all
 * earlier children so that they never collide. One observer is registered on every child, and it
 * passes child changes on to this adapter's own observers only while automatic invalidation is
 * enabled.
 */
package se.prinerex.android.prinerex.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public class CompoundListAdapter extends BaseAdapter
{
    /**
     * A single shared instance, so the same object can be unregistered from the old children in
     * set.
     */
    private final DataSetObserver internalObserver = new InternalDataSetObserver();
    /**
     * Indexed by global position and filled by buildIndices together with _adapterLocalIndices;
     * null means the arrays are not built yet or were invalidated.
     */
    private int[] _adapterIndices;
    private int[] _adapterLocalIndices;
    private ListAdapter[] adapters;
    /**
     * False until set, so by default child notifications do not reach this adapter's observers;
     * getCount still drops the index arrays when the total size changes.
     */
    private boolean automaticInvalidation;

    public CompoundListAdapter(ListAdapter[] adapters)
    {
        init(adapters);
    }

    private void init(ListAdapter[] adapters)
    {
        // Checked before anything is registered; each element is dereferenced below, so the array
        // must hold no null adapters.
        if (adapters == null) throw new IllegalArgumentException("adapters cannot be null!");
        this.adapters = adapters;
        for (ListAdapter adapter : adapters)
        {
            adapter.registerDataSetObserver(internalObserver);
        }
    }

    public void set(ListAdapter[] adapters)
    {
        // Detaches from the current children first so the replaced adapters stop driving this one,
        // then registers on the new ones and notifies, which also clears the index arrays.
        for (ListAdapter adapter : this.adapters)
        {
            adapter.unregisterDataSetObserver(internalObserver);
        }
        init(adapters);
        notifyDataSetChanged();
    }

    public ListAdapter[] getAdapters()
    {
        return adapters;
    }

    public void setAutomaticInvalidation(boolean automaticInvalidation)
    {
        this.automaticInvalidation = automaticInvalidation;
    }

    public boolean hasAutomaticInvalidation()
    {
        return automaticInvalidation;
    }

    @Override
    public int getCount()
    {
        int count = 0;

        for (ListAdapter adapter : adapters)
        {
            count += adapter.getCount();
        }

        // Drop the cached indices if the total item count has changed
        int[] adapterIndices = _adapterIndices;
        if (adapterIndices != null && count != adapterIndices.length)
        {
            invalidate();
        }
        return count;
    }

    @Override
    public Object getItem(int position)
    {
        // Routes the global position through both index arrays; a position at or beyond getCount
        // indexes past the arrays and throws.
        return (adapters[getAdapterIndices()[position]]).getItem(getAdapterLocalIndices()[position]);
    }

    @Override
    public long getItemId(int position)
    {
        return (adapters[getAdapterIndices()[position]]).getItemId(getAdapterLocalIndices()[position]);
    }

    @Override
    public int getViewTypeCount()
    {
        int viewTypeCount = 0;
        for (ListAdapter adapter : adapters)
        {
            viewTypeCount += adapter.getViewTypeCount();
        }
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position)
    {
        // The result is the child's own type plus the view type counts of all earlier children;
        // with children having 2 and 3 types, local type 1 of the second child becomes 2 + 1 = 3.
        int adapterIndex = getAdapterIndices()[position];
        int subAdapterViewType = (adapters[adapterIndex]).getItemViewType(getAdapterLocalIndices()[position]);
        // The ignore marker is returned unshifted, since adding an offset would turn it into an
        // ordinary type number.
        if (subAdapterViewType == AdapterView.ITEM_VIEW_TYPE_IGNORE) return AdapterView.ITEM_VIEW_TYPE_IGNORE;

        int viewType = 0;
        for (int i = 0; i < adapterIndex; i++)
        {
            viewType += adapters[i].getViewTypeCount();
        }
        return viewType + subAdapterViewType;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        for (ListAdapter adapter : adapters)
        {
            if (!adapter.areAllItemsEnabled()) return false;
        }
        return true;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return (adapters[getAdapterIndices()[position]]).isEnabled(getAdapterLocalIndices()[position]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return (adapters[getAdapterIndices()[position]]).getView(getAdapterLocalIndices()[position],
                                                                 convertView, parent);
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
        _adapterIndices = null;
        _adapterLocalIndices = null;
    }

    private int[] getAdapterIndices()
    {
        if (_adapterIndices == null) buildIndices();
        return _adapterIndices;
    }

    private int[] getAdapterLocalIndices()
    {
        if (_adapterLocalIndices == null) buildIndices();
        return _adapterLocalIndices;
    }

    /**
     * Walks the children in order and records, for each global position, the child and the local
     * position; for child counts 2 and 3 this gives children [0,0,1,1,1] and local positions
     * [0,1,0,1,2].
     */
    private void buildIndices()
    {
        int count = getCount();

        final int[] adapterIndices = new int[count];
        final int[] adapterLocalIndices = new int[count];

        int itemCount = 0;

        for (int i = 0; i < adapters.length; i++)
        {
            final int subCount = adapters[i].getCount();
            for (int j = 0; j < subCount; j++)
            {
                final int index = itemCount + j;
                adapterIndices[index] = i;
                adapterLocalIndices[index] = j;
            }
            itemCount += subCount;
        }

        _adapterIndices = adapterIndices;
        _adapterLocalIndices = adapterLocalIndices;
    }

    /**
     * Relays a child's change or invalidation through this adapter's own notify methods, which
     * also clear the index arrays, and does nothing while automatic invalidation is off.
     */
    private class InternalDataSetObserver extends DataSetObserver
    {
        @Override
        public void onChanged()
        {
            super.onChanged();
            if (automaticInvalidation) notifyDataSetChanged();
        }

        @Override
        public void onInvalidated()
        {
            super.onInvalidated();
            if (automaticInvalidation) notifyDataSetInvalidated();
        }
    }
}
