/*
 * Shows each DocumentationGroup as a section separator row whose title is the group's name in
 * upper case. The title is computed once per cache entry, and binding only puts it on the text
 * view found when the holder was created.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.documentation.DocumentationGroup;

public class DocumentationGroupSeparatorListAdapter extends AbstractListAdapter<DocumentationGroup, DocumentationGroupSeparatorListAdapter.ValueCache, DocumentationGroupSeparatorListAdapter.ViewHolder>
{
    public DocumentationGroupSeparatorListAdapter(Context context, List<DocumentationGroup> values)
    {
        super(context, values);
    }

    @Override
    protected ValueCache[] createCache(int size)
    {
        return new ValueCache[size];
    }

    @Override
    protected ValueCache createCacheEntry(DocumentationGroup documentationGroup, int position)
    {
        final ValueCache cache = new ValueCache();

        // toUpperCase without arguments uses the default locale; a null name would throw here.
        cache.title = documentationGroup.getName().toUpperCase();

        return cache;
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache valueCache)
    {
        final ViewHolder holder = new ViewHolder();

        // The title view is looked up once per holder, so bind only sets text.
        holder.titleTextView = (TextView) view.findViewById(R.id.section_separator_title_text_view);

        return holder;
    }

    @Override
    protected void bind(ValueCache valueCache, ViewHolder viewHolder)
    {
        viewHolder.titleTextView.setText(valueCache.title);
    }

    @Override
    protected int getLayoutID(ValueCache valueCache)
    {
        return R.layout.adapter_section_separator_item;
    }

    protected static class ViewHolder
    {
        private TextView titleTextView;
    }

    protected static class ValueCache
    {
        private String title;
    }
}
