package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.lang.ref.WeakReference;

import se.prinerex.android.prinerex.view.ViewUtilities;

/**
 * A descendant of {@link AbstractViewReplacingListAdapterDecorator} that
 * displays a configurable deactivated information field whenever there is no
 * content to display. This field is referred to as the 'no content indicator',
 * which only is shown when the decorated source is empty. This whole
 * functionality is dependent on a {@link ListView}, which means that this can
 * only be used for list adapters.
 * <p>
 * The constructor of this decorator form takes the following parameters:
 * <p>
 * <ul>
 * <li>The source {@link BaseAdapter}</li>
 * <li>The active {@link Context}</li>
 * </ul>
 * <p>
 *
 * @see AbstractViewReplacingListAdapterDecorator
 */
public class NoContentIndicatingListAdapterDecorator extends AbstractViewReplacingListAdapterDecorator {

    /**
     * A listener used to determine whether the decorator may display the 'no
     * content indicator'.
     */
    private IContentSource contentSource;
    
    /** A reference to the list view displaying this adapter */
    private WeakReference<ListView> listView;
    
    /**
     * If the 'no content indicator' shall be resized should the list view
     * change size.
     */
    private boolean dynamicResize;
    
    /** A reference to the currently active 'no content indicator' */
    private WeakReference<View> currentView;
    /**
     * The list bottom seen at the last resize. Layout passes that leave it unchanged are skipped.
     */
    private int lastBottom;
    /** The layout listener resizing the current indicator; added to the list at most once. */
    private View.OnLayoutChangeListener layoutListener;

    /**
     * Constructs a new {@link NoContentIndicatingListAdapterDecorator} using
     * the given source {@link BaseAdapter}.
     *
     * @param source the source adapter
     * @param context the context to use
     */
    public NoContentIndicatingListAdapterDecorator(BaseAdapter source, Context context) {
        super(source, context);
    }

    /**
     * Defines a content source.
     *
     * @param contentSource the new contentSource
     * @see #getContentSource()
     */
    public void setContentSource(IContentSource contentSource) {
        this.contentSource = contentSource;
    }

    /**
     * Returns the decorator's content source.
     *
     * @return the content source
     * @see #setContentSource(IContentSource)
     */
    public IContentSource getContentSource() {
        return contentSource;
    }

    /**
     * Defines a list view for this list.
     *
     * @param listView the new listView
     * @see #getListView()
     */
    public void setListView(ListView listView) {
        // The enabled state from the previous list is carried over to the new one, since
        // dataChanged only updates it when the data changes.
        final ListView previousListView = getListView();
        if (previousListView != null)
            listView.setEnabled(previousListView.isEnabled());
        // Weak references avoid keeping the list view, and the indicator view below, alive beyond
        // their own lifetime.
        this.listView = new WeakReference<>(listView);
    }

    /**
     * Returns this list adapter's view.
     *
     * @return the list's view
     * @see #setListView(ListView)
     */
    public ListView getListView() {
        return listView != null ? listView.get() : null;
    }

    /**
     * Defines whether or not the active 'no content indicator' shall be
     * resized should the list view change size.
     *
     * @param dynamicResize whether dynamic resizing should be enabled
     * @see #isDynamicallyResizing()
     */
    public void setDynamicResize(boolean dynamicResize) {
        this.dynamicResize = dynamicResize;
    }

    /**
     * Returns whether or not the active 'no content indicator' shall be
     * resized should the list view change size.
     *
     * @return whether or not the 'no content indicator' resizes
     * @see #setDynamicResize(boolean)
     */
    public boolean isDynamicallyResizing() {
        return dynamicResize;
    }

    /**
     * Intercepts the list adapter's data changed notification and performs some
     * extra operations.
     *
     * @see AbstractViewReplacingListAdapterDecorator#dataChanged()
     */
    @Override
    protected void dataChanged() {
        super.dataChanged();

        // Check the list adapter's content and react accordingly
        final ListView listView = getListView();
        if (listView == null)
            return;
        // The list is disabled while the source is empty, so the indicator row cannot be clicked
        // or selected.
        listView.setEnabled(!listAdapter.isEmpty());
    }

    @Override
    protected View createView(ViewGroup parent) {
        final View view = super.createView(parent);

        // Create a "full height spaced" view
        final ListView list = getListView();

        if (list != null) {
            // The indicator is given the list's internal height so it fills the visible list area,
            // not just one row.
            view.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewUtilities.getInternalHeight(list)));
            if (dynamicResize) {
                // Only the latest indicator is tracked. Earlier ones are no longer resized.
                currentView = new WeakReference<>(view);
                // The current bottom is recorded so that the first layout pass without a size
                // change is ignored.
                lastBottom = list.getBottom();
                if (layoutListener == null)
                    layoutListener = new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Break if the bottom position of the ListView has not changed
                        if (lastBottom == bottom)
                            return;

                        // Update bottom position
                        lastBottom = bottom;

                        // Break if there is no view to update
                        if (currentView == null)
                            return;

                        // Break if the view has been GC:d
                        final View currentView = NoContentIndicatingListAdapterDecorator.this.currentView.get();
                        if (currentView == null)
                            return;

                        // Finally, update the view
                        currentView.setLayoutParams(new AbsListView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewUtilities.getInternalHeight(v)));
                    }
                };
                list.removeOnLayoutChangeListener(layoutListener);
                list.addOnLayoutChangeListener(layoutListener);
            }
        }

        return view;
    }

    /**
     * Determines whether or not the source {@link BaseAdapter} shall be
     * replaced with the given 'no content indicator'.
     *
     * @return true in case the source adapter shall be replaced
     * @see AbstractViewReplacingListAdapterDecorator#shouldReplaceContent()
     */
    @Override
    protected boolean shouldReplaceContent() {
        // Until the content source reports initialized data, an empty list shows no indicator.
        // This avoids a brief "no content" message while loading. Without a content source,
        // emptiness alone decides.
        if (contentSource != null && !contentSource.hasInitializedContent(this))
            return false;
        return listAdapter.isEmpty();
    }

    /**
     * A listener that listens for list content.
     * <p>
     * It is essectially a utility for avoiding temporary 'no content was found'
     * messages when the data connected to the list adapter has not yet been
     * initialized.
     */
    public interface IContentSource {

        /**
         * Determines whether or not the data connected to the list adapter has
         * been initialized
         *
         * @param listAdapter the list adapter
         * @return whether or not data connected to the list adapter has been
         *         initialized
         */
        public boolean hasInitializedContent(NoContentIndicatingListAdapterDecorator listAdapter);

    }

}
