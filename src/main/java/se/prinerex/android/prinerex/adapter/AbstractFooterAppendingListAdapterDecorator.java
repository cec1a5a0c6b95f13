/*
 * Wraps another adapter and appends one footer row after its rows, forwarding every other position
 * to the wrapped adapter. The footer view is inflated once and reused for each footer request.
 * With STATIC binding it is bound at creation; with DYNAMIC binding it is bound on first display
 * and again after dataChanged clears the bound flag. Subclasses supply the layout and use the
 * should hooks to decide whether the footer shows and whether it shows over an empty list.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class AbstractFooterAppendingListAdapterDecorator extends AbstractListAdapterDecorator {

    private View _footerView;
    /**
     * Set during field initialization, before any subclass constructor body runs, so an override
     * of getBindType must not read subclass fields.
     */
    private final ListItemBindType bindType = getBindType();
    private boolean bound;

    protected AbstractFooterAppendingListAdapterDecorator(BaseAdapter listAdapter, Context context) {
        super(listAdapter, context);
    }

    protected ListItemBindType getBindType() { return ListItemBindType.STATIC; }

    @Override
    protected void dataChanged() {
        super.dataChanged();
        // Only the bound flag is cleared; the cached footer view is kept, and a DYNAMIC footer is
        // rebound into it on its next display.
        reset();
    }

    private void reset() {
        bound = false;
    }

    @Override
    public int getCount() {
        // With no wrapped rows, the footer appears only if it is shown-when-empty and shown, as
        // isFooterPosition requires. Otherwise the count is 0.
        if (listAdapter.isEmpty()) {
            return shouldShowFooterWhenEmpty() && shouldShowFooter() ? 1 : 0;
        }

        int count = listAdapter.getCount();
        if (!shouldShowFooter()) {
            return count;
        }

        // Example: 5 wrapped rows with the footer shown gives 6, and the footer sits at position
        // 5.
        return count + 1;
    }

    @Override
    public Object getItem(int position) {
        return isFooterPosition(position) ? null : listAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return isFooterPosition(position) ? -1 : listAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // View type -1 is the ignore type, so the list never recycles the single cached footer
        // view into other rows.
        return isFooterPosition(position) ? -1 : listAdapter.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isFooterPosition(position)) {
            View view = getFooterView(parent);
            if (bindType == ListItemBindType.DYNAMIC && !bound) {
                bindFooterView(view);
                bound = true;
            }
            return view;
        }

        return listAdapter.getView(position, convertView, parent);
    }

    private View getFooterView(ViewGroup parent) {
        if (_footerView == null) {
            _footerView = createFooterView(parent);
        }
        return _footerView;
    }

    protected View createFooterView(ViewGroup parent) {
        View view = layoutInflater.inflate(getLayoutID(), parent, false);
        if (bindType == ListItemBindType.STATIC) {
            bindFooterView(view);
        }
        return view;
    }

    protected abstract int getLayoutID();

    @Override
    public boolean isEnabled(int position) {
        return isFooterPosition(position) ? isFooterEnabled() : listAdapter.isEnabled(position);
    }

    public boolean isFooterPosition(int position) {
        // The footer index is the wrapped count, the slot just past the last wrapped row; with an
        // empty wrapped adapter that is position 0.
        return position == listAdapter.getCount() && shouldShowFooter();
    }

    @Override
    public boolean areAllItemsEnabled() { return false; }

    protected void bindFooterView(View view) { }

    protected boolean shouldShowFooter() { return true; }

    protected boolean shouldShowFooterWhenEmpty() { return false; }

    protected boolean isFooterEnabled() { return false; }

}
