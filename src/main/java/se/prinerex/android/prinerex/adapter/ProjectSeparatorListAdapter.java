/*
 * Turns each string into a section separator row titled with that string. There is one layout for
 * every row, and the cache entry holds only the string itself.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.prinerex.R;

public class ProjectSeparatorListAdapter
        extends AbstractListAdapter<String, ProjectSeparatorListAdapter.ValueCache, ProjectSeparatorListAdapter.ViewHolder> {
    public ProjectSeparatorListAdapter(final Context context, final List<String> values) {
        super(context, values);
    }

    @Override
    protected ProjectSeparatorListAdapter.ValueCache[] createCache(final int size) {
        return new ProjectSeparatorListAdapter.ValueCache[size];
    }

    @Override
    protected ProjectSeparatorListAdapter.ValueCache createCacheEntry(final String value, final int position) {
        final ProjectSeparatorListAdapter.ValueCache valueCache = new ProjectSeparatorListAdapter.ValueCache();
        // The string is stored as it is, with no formatting.
        valueCache.name = value;
        return valueCache;
    }

    @Override
    protected ProjectSeparatorListAdapter.ViewHolder createViewHolder(final View view,
                                                                      final ProjectSeparatorListAdapter.ValueCache valueCache) {
        final ProjectSeparatorListAdapter.ViewHolder vh = new ProjectSeparatorListAdapter.ViewHolder();
        vh.nameTextView = (TextView) view.findViewById(R.id.section_separator_title_text_view);
        return vh;
    }

    @Override
    protected void bind(final ValueCache valueCache, final ViewHolder viewHolder) {
        viewHolder.nameTextView.setText(valueCache.name);
    }

    @Override
    protected int getLayoutID(final ProjectSeparatorListAdapter.ValueCache valueCache) {
        // Every row uses this one separator layout, whose title view id is the same one used by
        // the profile separators.
        return R.layout.adapter_section_separator_item;
    }

    protected static class ValueCache {
        private String name;
    }

    protected static class ViewHolder {
        private TextView nameTextView;
    }
}
