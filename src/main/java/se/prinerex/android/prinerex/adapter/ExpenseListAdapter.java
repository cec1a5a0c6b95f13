/*
 * Shows expenses with an article name, a formatted amount and an optional comment. Each cache
 * entry records two flags: whether the expense is attested (locked) and whether it has no comment.
 * Together these pick one of four view types and a matching layout. createViewHolder and bind both
 * check the commentless flag to decide whether a comment view exists. Because the view type
 * already encodes that flag, a reused holder always has the views its row needs.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;

public class ExpenseListAdapter
    extends AbstractListAdapter<Expense, ExpenseListAdapter.ValueCache, ExpenseListAdapter.ViewHolder>
{

    private final NumberFormat decimalFormat;
    private final Lucalization lucalization;

    public ExpenseListAdapter ( final Context context,
                                final Lucalization lucalization,
                                final List<Expense> objects ) {

        super( context, objects );

        this.lucalization = lucalization;
        // The number format is built once from the selected locale and then shared by every amount
        // this adapter formats.
        decimalFormat = MiscellaneousFormatter.getDecimalFormat( lucalization.getSelectedLocale() );
    }

    @Override
    public int getItemViewType ( final int position ) {
        final ValueCache cache = getCacheEntry( position );

        // The cache has already chosen the view type, so this method and getLayoutID cannot
        // disagree.
        return cache.viewType;
    }

    @Override
    protected ValueCache[] createCache ( int count ) {
        return new ValueCache[count];
    }

    @Override
    protected ValueCache createCacheEntry ( final Expense item, final int position ) {

        final ValueCache cache = new ValueCache();

        cache.articleName = item.getArticleName();
        cache.amount = MiscellaneousFormatter.getAmount( lucalization, item, decimalFormat );
        cache.comment = item.getComment();
        // A comment counts as absent when StringUtilities.hasContent rejects it. The row then gets
        // a layout with no sub-detail line.
        cache.commentless = !StringUtilities.hasContent( cache.comment );
        cache.locked = item.isAttested();

        // The four layouts and types are: unlocked without comment 1, unlocked with comment 0,
        // locked without comment 3, locked with comment 2. Each type has exactly one layout.
        if ( !cache.locked ) {

            if ( cache.commentless ) {
                cache.viewType = 1;
                cache.layoutID = R.layout.adapter_simple_detail_item_dynamic;
            } else {
                cache.viewType = 0;
                cache.layoutID = R.layout.adapter_simple_sub_detail_item_dynamic;
            }

        } else {

            if ( cache.commentless ) {
                cache.viewType = 3;
                cache.layoutID = R.layout.adapter_locked_detail_item_dynamic;
            } else {
                cache.viewType = 2;
                cache.layoutID = R.layout.adapter_locked_sub_detail_item_dynamic;
            }

        }

        return cache;
    }

    @Override
    protected int getLayoutID ( final ValueCache cache ) {
        return cache.layoutID;
    }

    @Override
    protected ViewHolder createViewHolder ( final View view, final ValueCache cache ) {

        final ViewHolder holder = new ViewHolder();

        holder.articleNameTextView = (TextView) view.findViewById( R.id.list_item_text_view );
        holder.amountTextView = (TextView) view.findViewById( R.id.list_item_detail_text_view );

        // Commentless layouts are not searched for the sub-detail view, so commentTextView stays
        // null in those holders.
        if ( !cache.commentless ) {
            holder.commentTextView = (TextView) view
                .findViewById( R.id.list_item_sub_detail_text_view );
        }

        return holder;
    }

    @Override
    protected void bind ( final ValueCache cache, final ViewHolder holder ) {

        holder.articleNameTextView.setText( cache.articleName );
        holder.amountTextView.setText( cache.amount );

        // This check must match the one in createViewHolder. Otherwise setText would be called on
        // a null commentTextView.
        if ( !cache.commentless ) {
            holder.commentTextView.setText( cache.comment );
        }

    }

    @Override
    public int getViewTypeCount () {
        // This must cover view types 0 to 3 as assigned in createCacheEntry.
        return 4;
    }


    protected static class ValueCache
    {
        protected String articleName;
        /**
         * The amount is a CharSequence because MiscellaneousFormatter.getAmount returns one, so it
         * may carry styling.
         */
        protected CharSequence amount;
        protected String comment;
        protected boolean commentless;
        protected int viewType;
        protected int layoutID;
        /**
         * This is true when the expense is attested. It is only used to pick the view type and
         * layout.
         */
        protected boolean locked;
    }


    protected static class ViewHolder
    {

        private TextView articleNameTextView;
        private TextView amountTextView;
        private TextView commentTextView;
    }

}
