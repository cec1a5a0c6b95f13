/*
 * Wraps another BaseAdapter and, while a loading state other than FINISHED_LOADING is set,
 * replaces its content with a loading row that shows either a progress indicator or an error
 * message. setLoadingState stores the state and notifies observers, and the replacement hooks and
 * bindView all read that state. The error text comes from an optional ILoadingDescriber.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class LoadingViewListAdapterDecorator extends AbstractViewReplacingListAdapterDecorator
{
    /**
     * Optional; without it, the error text view is left as it was.
     */
    private ILoadingDescriber loadingDescriber;
    private LoadingState loadingState;
    private final Lucalization lucalization;

    public LoadingViewListAdapterDecorator(BaseAdapter baseAdapter, Context context, Lucalization lucalization)
    {
        super(baseAdapter, context);

        this.lucalization = lucalization;
        this.setViewLayoutID(R.layout.adapter_loading_view_item);
    }

    public void setLoadingDescriber(ILoadingDescriber loadingDescriber)
    {
        this.loadingDescriber = loadingDescriber;
    }

    public ILoadingDescriber getLoadingDescriber()
    {
        return ( this.loadingDescriber );
    }

    public void setLoadingState(LoadingState loadingState)
    {
        // Setting the same state again does nothing, so the list gets no redundant
        // notifyDataSetChanged.
        if ( this.loadingState == loadingState )
            return;

        this.loadingState = loadingState;
        // Notifying makes the list query the decorator again, so the replacement row appears or
        // disappears.
        this.notifyDataSetChanged();
    }

    public LoadingState getLoadingState()
    {
        return ( this.loadingState );
    }

    @Override
    protected boolean shouldReplaceContent()
    {
        // The content is replaced for any loading state except FINISHED_LOADING.

        if ( this.loadingState == null )
            return ( false );

        return ( this.loadingState != LoadingState.FINISHED_LOADING );
    }

    @Override
    protected boolean shouldBlockInteraction()
    {
        // Only LOADING blocks interaction; ERROR and NETWORK_ERROR replace the content without
        // blocking it.
        return ( this.loadingState == LoadingState.LOADING );
    }

    @Override
    protected Object getSubstituteItem()
    {
        // The state itself serves as the item of the replacement row.
        return ( this.loadingState );
    }

    @Override
    protected void bindView(View view)
    {
        if ( this.loadingState == null )
            return;

        View progressIndicatingView = view.findViewById(R.id.loading_view_item_progress_indicating_view);
        View errorTextViewWrappingLayout = view.findViewById(R.id.loading_view_item_error_text_view_wrapping_layout);
        TextView errorTextView = (TextView) view.findViewById(R.id.loading_view_item_error_text_view);

        // LOADING shows the progress view and hides the error block, while ERROR and NETWORK_ERROR
        // do the reverse and fill in the describer's text. The hidden view is made INVISIBLE, so
        // both views keep their space, and any other state leaves the views unchanged.
        switch ( this.loadingState )
        {
            case LOADING:
                ViewUtilities.setVisibility(progressIndicatingView, View.VISIBLE);
                ViewUtilities.setVisibility(errorTextViewWrappingLayout, View.INVISIBLE);
                break;
            case ERROR:
            case NETWORK_ERROR:
                ViewUtilities.setVisibility(progressIndicatingView, View.INVISIBLE);
                ViewUtilities.setVisibility(errorTextViewWrappingLayout, View.VISIBLE);

                if ( loadingDescriber != null )
                    errorTextView.setText(loadingDescriber.describeState(context, lucalization, this.loadingState));

                break;
        }
    }
}
