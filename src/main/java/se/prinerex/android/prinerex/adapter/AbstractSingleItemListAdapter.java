/*
 * Presents exactly one row, or none while hidden, backed by a single view that is inflated once
 * and returned for every call. With the default DYNAMIC binding, bindView runs on first display
 * and again after each notifyDataSetChanged or notifyDataSetInvalidated clears the bound flag.
 * STATIC binding runs it only when the view is created. invalidateView discards the view so the
 * next getView inflates a fresh one.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class AbstractSingleItemListAdapter extends BaseAdapter {

    private View _view;
    private final ListItemBindType bindType;
    protected final Context context;
    private boolean hidden;
    private boolean bound;
    private final LayoutInflater layoutInflater;

    protected AbstractSingleItemListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getBindType runs inside the constructor, before subclass fields are set, so overrides
        // must not depend on them.
        this.bindType = getBindType();
    }

    protected ListItemBindType getBindType() { return ListItemBindType.DYNAMIC; }

    /**
     * Changing the flag notifies no one; the list sees the new count only after a notify call.
     */
    public void setHidden(boolean hidden) { this.hidden = hidden; }

    public boolean isHidden() { return hidden; }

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

    private void reset() { this.bound = false; }

    @Override
    public final int getCount() {
        return hidden ? 0 : 1;
    }

    @Override
    public Object getItem(int position) { return null; }

    @Override
    public long getItemId(int position) { return -1; }

    /**
     * View type -1 is the ignore type, so the list never recycles this view into other rows.
     */
    @Override
    public int getItemViewType(int position) { return -1; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored; the same cached instance is always returned.
        View view = getView(parent);
        if (bindType == ListItemBindType.DYNAMIC && !bound) {
            bindView(view);
            bound = true;
        }
        return view;
    }

    private View getView(ViewGroup parent) {
        if (_view == null) {
            _view = createView(parent);
        }
        return _view;
    }

    protected View createView(ViewGroup parent) {
        View view = layoutInflater.inflate(getLayoutID(), parent, false);
        if (bindType == ListItemBindType.STATIC) {
            bindView(view);
        }
        return view;
    }

    protected abstract int getLayoutID();

    protected abstract void bindView(View view);

    protected void invalidateView() {
        reset();
        _view = null;
    }

}
