/*
 * Wraps another adapter and, while shouldReplaceContent is true, shows one substitute row in place
 * of all its rows. When replacement is off, every call is forwarded to the wrapped adapter
 * unchanged. The substitute view is inflated from viewLayoutID, passed to the optional view
 * decorator, cached and reused. Under the default DYNAMIC binding, bindView runs on first display
 * and again after each notify call clears the bound flag.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import se.prinerex.android.prinerex.view.IViewDecorator;

public abstract class AbstractViewReplacingListAdapterDecorator extends AbstractListAdapterDecorator {

    private View _view;
    /**
     * Set during field initialization, before any subclass constructor body runs, so an override
     * of getBindType must not read subclass fields.
     */
    private final ListItemBindType bindType = getBindType();
    private IViewDecorator viewDecorator;
    private int viewLayoutID;
    private boolean bound;

    protected AbstractViewReplacingListAdapterDecorator(BaseAdapter baseAdapter, Context context) {
        super(baseAdapter, context);
    }

    protected ListItemBindType getBindType() { return ListItemBindType.DYNAMIC; }

    public void setViewLayoutID(int viewLayoutID) {
        this.viewLayoutID = viewLayoutID;
    }

    public int getViewLayoutID() {
        return viewLayoutID;
    }

    public void setViewDecorator(IViewDecorator viewDecorator) {
        this.viewDecorator = viewDecorator;
    }

    public IViewDecorator getViewDecorator() {
        return viewDecorator;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        reset();
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
        reset();
    }

    private void reset() {
        bound = false;
    }

    @Override
    public int getCount() {
        // While replacing, the count is 1 whatever the wrapped count is, including when the
        // wrapped adapter is empty.
        return shouldReplaceContent() ? 1 : listAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        // The substitute row reports getSubstituteItem, null by default, instead of any wrapped
        // item.
        return isReplacedViewPosition(position) ? getSubstituteItem() : listAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return isReplacedViewPosition(position) ? -1 : listAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return isReplacedViewPosition(position) ? -1 : listAdapter.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isReplacedViewPosition(position)) {
            View view = getView(parent);
            if (bindType == ListItemBindType.DYNAMIC && !bound) {
                bindView(view);
                bound = true;
            }
            return view;
        }

        return listAdapter.getView(position, convertView, parent);
    }

    private View getView(ViewGroup parent) {
        if (_view == null) {
            _view = createView(parent);
        }
        return _view;
    }

    protected View createView(ViewGroup parent) {
        if (viewLayoutID <= 0) {
            // The layout id defaults to 0, so setViewLayoutID must be called before the substitute
            // row is first displayed.
            throw new IllegalArgumentException("viewLayoutID cannot be <= 0!");
        }
        View view = layoutInflater.inflate(viewLayoutID, parent, false);
        if (viewDecorator != null) {
            // The decorator is applied once, at creation; setting a decorator after the view is
            // cached does not affect that view.
            viewDecorator.decorate(view);
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // The substitute row is disabled only when shouldBlockInteraction is true; otherwise its
        // answer comes from the wrapped adapter's position 0.
        return isReplacedViewPosition(position) && shouldBlockInteraction() ?
               false :
               listAdapter.isEnabled(position);
    }

    private boolean isReplacedViewPosition(int position) {
        // Only position 0 can be the substitute row, matching the count of 1 while replacing.
        return shouldReplaceContent() && position == 0;
    }

    protected abstract boolean shouldReplaceContent();

    protected Object getSubstituteItem() { return null; }

    protected boolean shouldBlockInteraction() { return true; }

    @Override
    public boolean areAllItemsEnabled() { return false; }

    protected void bindView(View view) { }

}
