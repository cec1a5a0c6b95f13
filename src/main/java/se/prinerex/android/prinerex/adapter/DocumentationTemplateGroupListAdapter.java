/*
 * Shows documentation template groups as rows, each with a name and a template count, by filling
 * in the hooks that AbstractListAdapter declares. createCacheEntry turns a group into a ValueCache
 * of strings ready for display. createViewHolder looks up the row's two text views once per
 * inflated view, and bind copies the cached strings into them.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateGroup;

public class DocumentationTemplateGroupListAdapter
    extends AbstractListAdapter<DocumentationTemplateGroup, DocumentationTemplateGroupListAdapter.ValueCache, DocumentationTemplateGroupListAdapter.ViewHolder>
{

    public DocumentationTemplateGroupListAdapter (
        final Context context,
        final List<DocumentationTemplateGroup> objects ) {

        super( context, objects );
    }

    @Override
    protected ValueCache[] createCache ( int count ) {
        return new ValueCache[count];
    }

    @Override
    protected ValueCache createCacheEntry (
        final DocumentationTemplateGroup item, final int position ) {

        final ValueCache cache = new ValueCache();

        cache.name = item.getName();
        // The count is turned into a String once, when the cache entry is built, so bind only has
        // to set text.
        cache.templateCount = String.valueOf( item.getTemplateCount() );

        return cache;
    }

    @Override
    protected ViewHolder createViewHolder ( final View view, final ValueCache cache ) {
        final ViewHolder holder = new ViewHolder();

        // Both IDs have to exist in adapter_title_and_quantity_item, the layout that getLayoutID
        // returns.
        holder.nameTextView = (TextView) view.findViewById( R.id.list_item_text_view );
        holder.templateCountTextView = (TextView) view
            .findViewById( R.id.list_item_quantity_text_view );

        return holder;
    }

    @Override
    protected void bind ( final ValueCache cache, final ViewHolder holder ) {
        // The holder keeps no state of its own, so a reused holder simply gets the new cache's
        // strings.
        holder.nameTextView.setText( cache.name );
        holder.templateCountTextView.setText( cache.templateCount );
    }

    @Override
    protected int getLayoutID ( final ValueCache cache ) {
        // The layout is the same for every row, whatever the cache holds.
        return R.layout.adapter_title_and_quantity_item;
    }

    protected static class ValueCache
    {

        /**
         * Both fields hold finished display text, so no formatting happens while binding.
         */
        private String name;
        private String templateCount;
    }


    protected static class ViewHolder
    {

        private TextView nameTextView;
        private TextView templateCountTextView;
    }

}
