/*
 * Lists documentation items as title-and-detail rows showing each item's name and its date as
 * short date and time. Both strings are computed when the cache entry is created, and bind only
 * copies them into the two text views found when the holder is made.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.Documentation;

public class DocumentationListAdapter extends AbstractListAdapter<Documentation, DocumentationListAdapter.ValueCache, DocumentationListAdapter.ViewHolder>
{
    private final Lucalization lucalization;
    /**
     * Created on first use by getDateFormat and then reused for every entry.
     */
    private DateFormat _dateFormat;

    public DocumentationListAdapter(Context context, Lucalization lucalization, List<Documentation> values)
    {
        super(context, values);
        this.lucalization = lucalization;
    }

    @Override
    protected ValueCache[] createCache(int size)
    {
        return new ValueCache[size];
    }

    @Override
    protected ValueCache createCacheEntry(Documentation documentation, int position)
    {
        final ValueCache cache = new ValueCache();

        cache.name = documentation.getName();
        cache.dateString = getDateFormat().format(documentation.getDate());

        return cache;
    }

    /**
     * Built lazily with the locale selected at first use; because the format is kept, a later
     * change of selected locale is not picked up by this adapter instance.
     */
    private DateFormat getDateFormat()
    {
        if (_dateFormat == null)
        {
            _dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, lucalization
                    .getSelectedLocale());
        }
        return _dateFormat;
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache valueCache)
    {
        final ViewHolder holder = new ViewHolder();

        // Both views are looked up once per holder; the name goes to the main text view and the
        // date to the detail view.
        holder.nameTextView = (TextView) view.findViewById(R.id.list_item_text_view);
        holder.dateTextView = (TextView) view.findViewById(R.id.list_item_detail_text_view);

        return holder;
    }

    @Override
    protected void bind(ValueCache valueCache, ViewHolder viewHolder)
    {
        viewHolder.nameTextView.setText(valueCache.name);
        viewHolder.dateTextView.setText(valueCache.dateString);
    }

    @Override
    protected int getLayoutID(ValueCache valueCache)
    {
        return R.layout.adapter_simple_subtitle_item;
    }

    protected static class ViewHolder
    {
        private TextView nameTextView;
        private TextView dateTextView;
    }

    protected static class ValueCache
    {
        private String name;
        private String dateString;
    }
}
