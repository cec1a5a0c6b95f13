/*
 * Shows each AdditionalCode as one text row. The base adapter builds a cache entry per item
 * holding only its name, inflates the simple item layout, and binds that name into the row's
 * single TextView.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.general.AdditionalCode;

public class AdditionalCodeListAdapter
         extends AbstractListAdapter<AdditionalCode, AdditionalCodeListAdapter.ValueCache, AdditionalCodeListAdapter.ViewHolder>
{
    public AdditionalCodeListAdapter(Context context, List<AdditionalCode> items)
    {
        super(context, items);
    }

    @Override
    protected ValueCache[] createCache(int size)
    {
        return new ValueCache[size];
    }

    @Override
    protected ValueCache createCacheEntry(AdditionalCode item, int index)
    {
        ValueCache vc = new ValueCache();
        vc.name = item.getName();
        return vc;
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache cacheEntry)
    {
        ViewHolder vh = new ViewHolder();
        vh.nameTextView = view.findViewById(R.id.list_item_text_view);
        return vh;
    }

    @Override
    protected void bind(ValueCache cacheEntry, ViewHolder viewHolder)
    {
        viewHolder.nameTextView.setText(cacheEntry.name);
    }

    @Override
    protected int getLayoutID(ValueCache cacheEntry)
    {
        return R.layout.adapter_simple_item;
    }

    protected static class ValueCache
    {
        private String name;
    }

    protected static class ViewHolder
    {
        private TextView nameTextView;
    }
}
