/*
 * Wraps a list adapter and loads more items as the user nears the end of the list. As the scroll
 * listener, onScroll measures how many rows lie below the visible window and, when that number
 * falls to the threshold, sets the paginating flag and tells the listener. While paginating,
 * shouldShowFooter makes the base decorator append a footer built from the given layout, and
 * bindFooterView hands that footer to the listener. The paginating flag also blocks further
 * triggers until the caller clears it.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public class PaginationListAdapterDecorator
        extends AbstractFooterAppendingListAdapterDecorator
        implements AbsListView.OnScrollListener {
    /**
     * By default, loading starts when 25 or fewer rows remain below the visible window.
     */
    private static final int DEFAULT_PAGINATION_THRESHOLD = 25;
    private final int paginationItemLayoutID;
    private IPaginationListener listener;
    private boolean paginatable;
    private boolean paginating;
    private int paginationThreshold;

    public PaginationListAdapterDecorator(final BaseAdapter listAdapter, final Context context,
                                          final int paginationItemLayoutID) {
        super(listAdapter, context);
        this.paginationItemLayoutID = paginationItemLayoutID;
        setPaginationThreshold(DEFAULT_PAGINATION_THRESHOLD);
        setPaginatable(true);
    }

    public void setListener(final IPaginationListener listener) {
        this.listener = listener;
    }

    public IPaginationListener getListener() {
        return listener;
    }

    public void setPaginationThreshold(final int paginationThreshold) {
        this.paginationThreshold = paginationThreshold;
    }

    public int getPaginationThreshold() {
        return paginationThreshold;
    }

    /**
     * Notifies at once so that the footer, which is shown only while paginating, appears or
     * disappears.
     */
    public void setPaginating(final boolean paginating) {
        this.paginating = paginating;
        notifyDataSetChanged();
    }

    public boolean isPaginating() {
        return paginating;
    }

    public void setPaginatable(final boolean paginatable) {
        this.paginatable = paginatable;
    }

    public boolean isPaginatable() {
        return paginatable;
    }

    @Override
    protected int getLayoutID() {
        return paginationItemLayoutID;
    }

    @Override
    public void onScroll(final AbsListView view,
                         final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // Once triggered, pagination stays locked until setPaginating(false) is called, so
        // continued scrolling cannot fire the listener a second time.
        if (paginatable && !paginating) {
            if (totalItemCount == 0) {
                return;
            }
            // An empty wrapped adapter never starts loading, even when the view reports items.
            if (listAdapter.isEmpty()) {
                return;
            }
            // Example: with 100 items, the first visible at 60 and 15 visible, 25 are missing,
            // which meets the default threshold of 25 and starts pagination. The local paginating
            // hides the field here.
            final int missingItemCount = (totalItemCount - (firstVisibleItem + visibleItemCount));
            final boolean paginating = (missingItemCount <= paginationThreshold);
            if (paginating) {
                setPaginating(true);
                if (listener != null) {
                    listener.paginating(this);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView listView, final int scrollState) {
        // do nothing
    }

    @Override
    protected boolean shouldShowFooter() {
        return paginating;
    }

    @Override
    protected void bindFooterView(final View footerView) {
        // The listener gets the footer view each time it is bound.
        if (listener != null) {
            listener.paginationViewCreated(this, footerView);
        }
    }

    public interface IPaginationListener {
        void paginating(PaginationListAdapterDecorator listAdapterDecorator);

        void paginationViewCreated(PaginationListAdapterDecorator listAdapterDecorator, View footerView);
    }
}
