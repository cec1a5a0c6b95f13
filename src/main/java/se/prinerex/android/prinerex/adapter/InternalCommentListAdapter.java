/*
 * Shows internal comments as list rows with the sender, a relative sent time and the comment text,
 * and lets the user act on their own comments through an action button. createCacheEntry turns
 * each InternalComment into a ValueCache. createViewHolder sets a row up once, depending on
 * whether the comment is owned, and bind copies a cache entry into the holder and records it
 * there. The button's click handler reads the holder's current entry, so it passes IActionListener
 * whichever comment was last bound to that row. Owned comments and comments from others have
 * separate view types because their rows are laid out differently when created.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.lang.ref.WeakReference;
import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;

public class InternalCommentListAdapter extends AbstractListAdapter<InternalComment, InternalCommentListAdapter.ValueCache, InternalCommentListAdapter.ViewHolder>
{
    /**
     * Receives action button presses; while it is null, clicks on the button are ignored.
     */
    private IActionListener listener;

    public InternalCommentListAdapter(Context context, Lucalization lucalization, List<InternalComment> internalComments)
    {
        super(context, internalComments);
        this.lucalization = lucalization;
    }

    private final Lucalization lucalization;

    public void setListener(IActionListener listener)
    {
        this.listener = listener;
    }

    public IActionListener getListener()
    {
        return this.listener;
    }

    @Override
    public int getViewTypeCount()
    {
        // Type 0 is for comments from others and type 1 for owned ones, as set in
        // createCacheEntry.
        return 2;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return false;
    }

    @Override
    public boolean isEnabled(int i)
    {
        // No row is ever enabled, so the list does not treat rows as selectable; only the action
        // button on owned rows reacts to clicks.
        return false;
    }

    @Override
    public int getItemViewType(int i)
    {
        return ( this.getCacheEntry(i).viewType );
    }

    @Override
    protected ValueCache[] createCache(int length)
    {
        return ( new ValueCache[length] );
    }

    @Override
    protected ValueCache createCacheEntry(InternalComment internalComment, int position)
    {
        ValueCache valueCache = new ValueCache();

        // The spanned form is preferred, and the plain comment is only read when there is no
        // spanned one; bind chooses between them in the same way.
        valueCache.spannableComment = internalComment.getSpannedComment();

        if ( valueCache.spannableComment == null )
            valueCache.comment = internalComment.getComment();

        valueCache.sender = internalComment.getSender();
        // The relative time is computed here, not in bind, so it reflects the moment this entry
        // was built.
        valueCache.sentDate = MiscellaneousFormatter.getRelativeTimeString(this.lucalization, internalComment.getSentDate());

        // owned decides the view type and also whether createViewHolder wires up the action button
        // or hides it.
        if ( internalComment.isOwned() )
        {
            valueCache.owned = true;
            valueCache.viewType = 1;
        }
        else valueCache.viewType = 0;

        // Kept so that the action button's click handler can hand the comment itself to the
        // listener.
        valueCache.internalComment = internalComment;

        return ( valueCache );
    }

    @Override
    protected int getLayoutID(ValueCache valueCache)
    {
        return ( R.layout.adapter_internal_comment );
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache valueCache)
    {
        ViewHolder holder = new ViewHolder();
        holder.commentTextView = (TextView) view.findViewById(R.id.internal_comment_item_comment_text_view);
        // LinkMovementMethod makes links inside the spanned comment text respond to taps.
        holder.commentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.senderTextView = (TextView) view.findViewById(R.id.internal_comment_item_sender_text_view);
        holder.sentDateTextView = (TextView) view.findViewById(R.id.internal_comment_item_sent_date_text_view);
        holder.actionButton = (ImageButton) view.findViewById(R.id.internal_comment_item_action_button);

        if ( valueCache.owned )
        {
            // The click handler reaches the holder only through this weak reference and then reads
            // holder.valueCache, which each bind replaces, so a reused row reports its current
            // comment rather than the one it was created for.
            final WeakReference<ViewHolder> viewHolderReference = new WeakReference<>(holder);

            holder.actionButton.setOnClickListener
            (
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        ViewHolder viewHolder = viewHolderReference.get();

                        // Returns when the holder has been collected or has not been bound yet,
                        // since there is then no comment to report.
                        if ( viewHolder == null || viewHolder.valueCache == null )
                            return;

                        InternalComment internalComment = viewHolder.valueCache.internalComment;

                        if ( internalComment == null )
                            return;

                        if ( InternalCommentListAdapter.this.listener != null )
                            InternalCommentListAdapter.this.listener.actionButtonPressed(InternalCommentListAdapter.this, viewHolder.actionButton, internalComment);
                    }
                }
            );
        }
        else
        {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            holder.actionButton.setVisibility(View.GONE);

            // Comments from others have no action button; the comment card is aligned with the parent's right edge
            // instead.

            CardView commentCardView = (CardView) view.findViewById(R.id.internal_comment_item_comment_card_view);
            RelativeLayout.LayoutParams commentCardLayoutParameters = (RelativeLayout.LayoutParams) commentCardView.getLayoutParams();

            // Passing 0 as the anchor clears the ALIGN_LEFT rule, so the card is no longer tied to
            // another view once it is aligned to the parent's right.
            commentCardLayoutParameters.addRule(RelativeLayout.ALIGN_LEFT, 0);
            commentCardLayoutParameters.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            // Copies the left margin to the right, so the card keeps the same gap to the edge it
            // now aligns with.
            commentCardLayoutParameters.rightMargin = commentCardLayoutParameters.leftMargin;

            commentCardView.setLayoutParams(commentCardLayoutParameters);
        }

        return ( holder );
    }

    @Override
    protected void bind(ValueCache valueCache, ViewHolder holder)
    {
        if ( valueCache.spannableComment != null )
            holder.commentTextView.setText(valueCache.spannableComment);
        else holder.commentTextView.setText(valueCache.comment);

        holder.senderTextView.setText(valueCache.sender);
        holder.sentDateTextView.setText(valueCache.sentDate);

        // Storing the entry in the holder is what lets the click handler find the comment for this
        // row.
        holder.valueCache = valueCache;
    }

    protected static class ValueCache
    {
        private String comment;
        private SpannableString spannableComment;
        private String sender;
        private CharSequence sentDate;
        private boolean owned;
        private int viewType;
        /**
         * The source object; only the action button's click handler reads it back.
         */
        private InternalComment internalComment;
    }

    protected static class ViewHolder
    {
        private TextView commentTextView;
        private TextView senderTextView;
        private TextView sentDateTextView;
        private ImageButton actionButton;
        private ValueCache valueCache;
    }

    /**
     * Called only from owned rows, with the adapter, the pressed button and the comment currently
     * bound to that row.
     */
    public interface IActionListener
    {
        void actionButtonPressed(InternalCommentListAdapter listAdapter, ImageButton imageButton, InternalComment internalComment);
    }
}
