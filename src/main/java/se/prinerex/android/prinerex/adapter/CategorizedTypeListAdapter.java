/*
 * Shows any ICategorizedType as one text row using the item's name. The layout resource is chosen
 * per adapter instance, defaulting to the simple item layout. Every layout passed in must contain
 * list_item_text_view, because createViewHolder looks it up by that ID for each row.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.general.ICategorizedType;

public class CategorizedTypeListAdapter<T extends ICategorizedType> extends AbstractListAdapter<T, CategorizedTypeListAdapter.ValueCache, CategorizedTypeListAdapter.ViewHolder>
{
    /**
     * This is fixed at construction and used for all rows, so one adapter instance never mixes
     * layouts.
     */
    private final int layoutID;

    public CategorizedTypeListAdapter(Context context, List<T> items)
    {
        this(context, items, R.layout.adapter_simple_item);
    }

    public CategorizedTypeListAdapter(Context context, List<T> items, int layoutID)
    {
        super(context, items);
        this.layoutID = layoutID;
    }

    @Override
    protected ValueCache[] createCache(int size)
    {
        return new ValueCache[size];
    }

    @Override
    protected ValueCache createCacheEntry(T item, int index)
    {
        // The name is cached as the title; the index is not used.
        ValueCache vc = new ValueCache();
        vc.title = item.getName();
        return vc;
    }

    @Override
    protected int getLayoutID(ValueCache cacheEntry)
    {
        return layoutID;
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache cacheEntry)
    {
        ViewHolder vh = new ViewHolder();
        vh.titleTextView = view.findViewById(R.id.list_item_text_view);
        return vh;
    }

    @Override
    protected void bind(ValueCache cacheEntry, ViewHolder viewHolder)
    {
        viewHolder.titleTextView.setText(cacheEntry.title);
    }

    protected static class ValueCache
    {
        private String title;
    }

    protected static class ViewHolder
    {
        private TextView titleTextView;
    }
}
