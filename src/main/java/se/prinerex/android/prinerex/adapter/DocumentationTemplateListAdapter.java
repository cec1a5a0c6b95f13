/*
 * Lists documentation templates with a name, a question count and a completion status indicator,
 * using the AbstractListAdapter cache, holder and bind hooks. Each template's completion state is
 * copied into its ValueCache, and getItemViewType reads that cached state to sort rows into three
 * view types. The status indicator is set when the holder is created, not in bind. Android only
 * gives back a recycled row of the same view type, so rows that are complete or pending each keep
 * their own holders.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.view.StatusIndicatingView;
import se.prinerex.android.prinerex.view.ViewHelper;

public class DocumentationTemplateListAdapter
    extends AbstractListAdapter<DocumentationTemplate, DocumentationTemplateListAdapter.ValueCache, DocumentationTemplateListAdapter.ViewHolder>
{

    public DocumentationTemplateListAdapter (
        final Context context,
        final List<DocumentationTemplate> objects ) {

        super( context, objects );
    }

    @Override
    public int getItemViewType ( final int position ) {
        // The view type comes from the cached entry, not from the template itself, so it agrees
        // with what createViewHolder saw.
        final ValueCache cache = getCacheEntry( position );

        // Complete maps to 2 and pending to 1. Every other state value falls into type 0, so
        // different unknown states share holders.
        if ( cache.completionState == DocumentationTemplate.COMPLETION_STATE_COMPLETE ) {
            return 2;
        } else if ( cache.completionState == DocumentationTemplate.COMPLETION_STATE_PENDING ) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount () {
        // This has to stay above the largest value getItemViewType returns, which is 2, or the
        // list would be handed view types it does not allow for.
        return 3;
    }

    @Override
    protected ValueCache[] createCache ( int count ) {
        return new ValueCache[count];
    }

    @Override
    protected ValueCache createCacheEntry (
        final DocumentationTemplate item, final int position ) {

        final ValueCache cache = new ValueCache();

        cache.name = item.getName();
        cache.questionCount = String.valueOf( item.getQuestionCount() );
        // The raw state is kept here because getItemViewType and createViewHolder both read it
        // later.
        cache.completionState = item.getCompletionState();

        return cache;
    }

    @Override
    protected ViewHolder createViewHolder ( final View view, final ValueCache cache ) {
        final ViewHolder holder = new ViewHolder();

        holder.nameTextView = (TextView) view.findViewById( R.id.list_item_text_view );
        holder.questionCountTextView = (TextView) view
            .findViewById( R.id.list_item_quantity_text_view );
        holder.completedIndicatingView = (StatusIndicatingView) view
            .findViewById( R.id.list_item_status_indicating_view );

        // This runs once per holder. bind never updates the indicator, so any change to the
        // indicator has to keep it in step with the view types.
        holder.completedIndicatingView
            .setState( ViewHelper.getStatusIndicatingViewState( cache.completionState ) );

        return holder;
    }

    @Override
    protected void bind ( final ValueCache cache, final ViewHolder holder ) {
        // Only the two texts change between rows that share a view type.
        holder.nameTextView.setText( cache.name );
        holder.questionCountTextView.setText( cache.questionCount );
    }

    @Override
    protected int getLayoutID ( final ValueCache cache ) {
        return R.layout.adapter_documentation_template_item;
    }

    protected static class ValueCache
    {

        private String name;
        private String questionCount;
        /**
         * This is an int state constant, compared against the DocumentationTemplate
         * COMPLETION_STATE values.
         */
        private int completionState;
    }


    protected static class ViewHolder
    {

        private TextView nameTextView;
        private TextView questionCountTextView;
        private StatusIndicatingView completedIndicatingView;
    }

}
