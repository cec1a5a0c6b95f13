/*
 * Serves a fixed number of rows, each with its own view inflated once per position and cached in
 * an array, while recycled views are ignored. The row count comes from getStaticCount at
 * construction. STATIC binding binds each view when it is created. DYNAMIC binding binds on first
 * display and again after a notify call resets the per-position flags. resetViews and resetView
 * drop cached views so the next getView inflates them anew.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class AbstractStaticListAdapter extends BaseAdapter {

    protected final Context context;
    private final ListItemBindType bindType;
    private final int count;
    private final View[] views;
    private final LayoutInflater layoutInflater;
    private boolean[] boundViews;

    protected AbstractStaticListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Read once in the constructor; both arrays are sized to it, so positions must stay in 0
        // to count-1.
        this.count = getStaticCount();
        this.views = new View[count];
        this.bindType = getBindType();
        if (bindType == ListItemBindType.DYNAMIC) {
            boundViews = new boolean[count];
        }
    }

    protected ListItemBindType getBindType() {
        return ListItemBindType.STATIC;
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
        if (bindType != ListItemBindType.DYNAMIC) {
            return;
        }
        // Only the bound flags are cleared; cached views are kept, so DYNAMIC rows are rebound
        // into the same view instances.
        for (int i = 0; i < count; i++) {
            boundViews[i] = false;
        }
    }

    protected void resetViews() {
        for (int i = 0; i < views.length; i++) {
            views[i] = null;
        }
    }

    protected void resetView(int position) {
        // The bound flag is left as is, so under DYNAMIC binding the fresh view is bound again
        // only after the next notify resets the flags.
        views[position] = null;
    }
    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) { return null; }

    @Override
    public long getItemId(int position) { return -1; }

    /**
     * View type -1 is the ignore type, so each cached row view stays tied to its position and is
     * never recycled.
     */
    @Override
    public int getItemViewType(int position) { return -1; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getView(parent, position);
        if (bindType == ListItemBindType.DYNAMIC && !boundViews[position]) {
            bindView(view, position);
            boundViews[position] = true;
        }
        return view;
    }

    private View getView(ViewGroup parent, int position) {
        View view = views[position];
        if (view == null) {
            view = createView(parent, position);
            views[position] = view;
        }
        return view;
    }

    protected View createView(ViewGroup parent, int position) {
        View view = layoutInflater.inflate(getLayoutID(position), parent, false);
        // setupView runs before any binding, so one-time setup is in place when bindView first
        // sees the view.
        setupView(view, position);
        if (bindType == ListItemBindType.STATIC) {
            bindView(view, position);
        }
        return view;
    }

    protected void setupView(View view, int position) { }

    protected abstract int getLayoutID(int position);

    protected abstract void bindView(View view, int position);

    protected abstract int getStaticCount();

}
