/*
 * Lists documentation template entries with the template's name, its question count and a status
 * indicator for the entry's completion state. The indicator state is applied only when a view
 * holder is created, never in bind. getItemViewType therefore gives each state its own view type,
 * so a recycled row is reused only for entries with the same state. Name and question count are
 * copied into cache entries as strings and set on every bind.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateGroupEntry;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.view.StatusIndicatingView;
import se.prinerex.android.prinerex.view.ViewHelper;

public class DocumentationTemplateGroupEntryListAdapter
    extends AbstractListAdapter<DocumentationTemplateGroupEntry, DocumentationTemplateGroupEntryListAdapter.ValueCache,
        DocumentationTemplateGroupEntryListAdapter.ViewHolder>
{
    public DocumentationTemplateGroupEntryListAdapter(Context context, List<DocumentationTemplateGroupEntry> values)
    {
        super(context, values);
    }

    @Override
    public int getViewTypeCount()
    {
        // Must match the three values getItemViewType can return, 0 to 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Complete maps to 2 and pending to 1, and every other completion state, whatever its
        // value, shares type 0.
        final ValueCache cacheEntry = getCacheEntry(position);

        // One view type per completion state, since the state is only applied when the view holder is created
        if (cacheEntry.completionState == DocumentationTemplate.COMPLETION_STATE_COMPLETE)
            return 2;
        else if (cacheEntry.completionState == DocumentationTemplate.COMPLETION_STATE_PENDING)
            return 1;
        else
            return 0;
    }

    @Override
    protected ValueCache[] createCache(int n)
    {
        return new ValueCache[n];
    }

    @Override
    protected ValueCache createCacheEntry(DocumentationTemplateGroupEntry entry, int position)
    {
        final ValueCache cache = new ValueCache();

        final DocumentationTemplate template = entry.getTemplate();
        cache.name = template.getName();
        // Converted to text once here so bind can set it directly; a count of 12 becomes "12".
        cache.questionCount = String.valueOf(template.getQuestionCount());
        cache.completionState = entry.getCompletionState();

        return cache;
    }

    @Override
    protected DocumentationTemplateGroupEntryListAdapter.ViewHolder createViewHolder(
        View view, DocumentationTemplateGroupEntryListAdapter.ValueCache valueCache)
    {
        final ViewHolder holder = new ViewHolder();

        holder.nameTextView = (TextView) view.findViewById(R.id.list_item_text_view);
        holder.questionCountTextView = (TextView) view.findViewById(R.id.list_item_quantity_text_view);
        holder.completedIndicatingView = (StatusIndicatingView) view.findViewById(R.id.list_item_status_indicating_view);

        // Set once per holder from the entry it was created for; bind never touches the indicator.
        holder.completedIndicatingView.setState(ViewHelper.getStatusIndicatingViewState(valueCache.completionState));

        return holder;
    }

    @Override
    protected void bind(ValueCache valueCache, ViewHolder viewHolder)
    {
        viewHolder.nameTextView.setText(valueCache.name);
        viewHolder.questionCountTextView.setText(valueCache.questionCount);
    }

    @Override
    protected int getLayoutID(ValueCache valueCache)
    {
        return R.layout.adapter_documentation_template_item;
    }

    protected static class ViewHolder
    {
        private TextView nameTextView;
        private TextView questionCountTextView;
        private StatusIndicatingView completedIndicatingView;
    }

    protected static class ValueCache
    {
        private String name;
        private String questionCount;
        private int completionState;
    }
}
