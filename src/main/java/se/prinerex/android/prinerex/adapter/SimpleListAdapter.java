/*
 * Shows a plain list of strings in adapter_simple_item, one per row. createCacheEntry wraps each
 * string in a ValueCache, createViewHolder finds the row's single text view, and bind sets the
 * string on it.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.prinerex.R;

public class SimpleListAdapter extends AbstractListAdapter<String, SimpleListAdapter.ValueCache, SimpleListAdapter.ViewHolder> {
    protected static class ValueCache {
        private String value;
    }

    protected static class ViewHolder {
        private TextView textView;
    }

    public SimpleListAdapter(Context context, List<String> objects) {
        super(context, objects);
    }

    @Override
    protected ValueCache[] createCache(int length) {
        return new ValueCache[length];
    }

    @Override
    protected ValueCache createCacheEntry(String object, int position) {
        ValueCache entry = new ValueCache();
        // The string is stored as given, so a null element reaches setText as null.
        entry.value = object;
        return entry;
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache entry) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.textView = view.findViewById(R.id.list_item_text_view);
        return viewHolder;
    }

    @Override
    protected void bind(ValueCache entry, ViewHolder viewHolder) {
        viewHolder.textView.setText(entry.value);
    }

    @Override
    protected int getLayoutID(ValueCache valueCache) {
        // All rows share one layout, so the cached value has no effect on the choice.
        return R.layout.adapter_simple_item;
    }
}
