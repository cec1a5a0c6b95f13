/*
 * Shows documentation still in progress, one row per item, with its name and a localized "answered
 * of total" progress text. Both texts are prepared in createCacheEntry, and bind only copies them
 * into the two text views of a single simple detail layout.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.Documentation;

public class PendingDocumentationListAdapter
        extends AbstractListAdapter<Documentation, PendingDocumentationListAdapter.ValueCache, PendingDocumentationListAdapter.ViewHolder> {
    private final Lucalization lucalization;

    public PendingDocumentationListAdapter(final Context context, final Lucalization inLucalization, final List<Documentation> values) {
        super(context, values);
        this.lucalization = inLucalization;
    }

    @Override
    protected PendingDocumentationListAdapter.ValueCache[] createCache(final int size) {
        return new PendingDocumentationListAdapter.ValueCache[size];
    }

    @Override
    protected PendingDocumentationListAdapter.ValueCache createCacheEntry(final Documentation value, final int position) {
        final PendingDocumentationListAdapter.ValueCache valueCache = new PendingDocumentationListAdapter.ValueCache();
        valueCache.name = value.getName();
        // Both counts become strings before formatting; for example, 3 answered of 10 fills the
        // format's two arguments with "3" and "10".
        valueCache.progress = lucalization.f(L.documentation_templates_questions_progress_format,
                String.valueOf(value.getAnsweredQuestionCount()), String.valueOf(value.getQuestionCount()));
        return valueCache;
    }

    @Override
    protected PendingDocumentationListAdapter.ViewHolder createViewHolder(final View view,
                                                                          final PendingDocumentationListAdapter.ValueCache valueCache) {
        final PendingDocumentationListAdapter.ViewHolder vh = new PendingDocumentationListAdapter.ViewHolder();
        vh.nameTextView = (TextView) view.findViewById(R.id.list_item_text_view);
        vh.progressTextView = (TextView) view.findViewById(R.id.list_item_detail_text_view);
        return vh;
    }

    @Override
    protected void bind(final PendingDocumentationListAdapter.ValueCache valueCache,
                        final PendingDocumentationListAdapter.ViewHolder viewHolder) {
        viewHolder.nameTextView.setText(valueCache.name);
        viewHolder.progressTextView.setText(valueCache.progress);
    }

    @Override
    protected int getLayoutID(final PendingDocumentationListAdapter.ValueCache valueCache) {
        // One layout for every row, so no view-type override is needed.
        return R.layout.adapter_simple_detail_item;
    }

    /**
     * Holds the text prepared once per entry, so bind only copies it into the views.
     */
    protected static class ValueCache {
        private String name;
        private CharSequence progress;
    }

    protected static class ViewHolder {
        private TextView nameTextView;
        private TextView progressTextView;
    }
}
