/*
 * Shows one row whose layout is one of several variants, chosen by the subclass through
 * getActiveVariant. The chosen variant is cached until the next notifyDataSetChanged or
 * notifyDataSetInvalidated. Under DYNAMIC binding those calls also clear the per-variant bound
 * flags. Each variant's view is inflated once, passed to processCreatedView, and stored at its
 * variant index, so switching back reuses the earlier view.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class AbstractSingleItemVariantListAdapter extends BaseAdapter {

    protected final Context context;
    private final LayoutInflater layoutInflater;
    private Integer _variant;
    private final ListItemBindType bindType;
    private final View[] views;
    private final int variantCount;
    private boolean[] boundViews;

    protected AbstractSingleItemVariantListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getVariantCount and getBindType run in the constructor before subclass fields are set;
        // variants must lie in 0 to variantCount-1 because they index views and boundViews.
        this.variantCount = getVariantCount();
        this.views = new View[variantCount];
        this.bindType = getBindType();
        if (bindType == ListItemBindType.DYNAMIC) {
            // Allocated only for DYNAMIC binding, and every use of it is guarded by that same
            // check.
            boundViews = new boolean[variantCount];
        }
    }

    protected ListItemBindType getBindType() { return ListItemBindType.STATIC; }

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
        // Clearing the cached variant makes the next getView or isEnabled ask getActiveVariant
        // again; views of other variants are kept.
        _variant = null;
        if (bindType != ListItemBindType.DYNAMIC) {
            return;
        }
        for (int i = 0; i < variantCount; i++) {
            boundViews[i] = false;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int variant = getVariant();
        View view = getView(parent, variant);
        // Example: DYNAMIC with variant 1; the first getView binds views[1] and sets
        // boundViews[1], and later calls skip binding until a notify resets the flags.
        if (bindType == ListItemBindType.DYNAMIC && !boundViews[variant]) {
            bindView(view, variant);
            boundViews[variant] = true;
        }
        return view;
    }

    private View getView(ViewGroup parent, int variant) {
        View view = views[variant];
        if (view == null) {
            view = createView(parent, variant);
            views[variant] = view;
        }
        return view;
    }

    protected View createView(ViewGroup parent, int variant) {
        View view = layoutInflater.inflate(getLayoutID(variant), parent, false);
        processCreatedView(view, variant);
        if (bindType == ListItemBindType.STATIC) {
            bindView(view, variant);
        }
        return view;
    }

    protected void processCreatedView(View view, int variant) { }

    @Override
    public final int getCount() { return 1; }

    @Override
    public boolean isEnabled(int position) {
        // The enabled state follows the current variant; the position is ignored.
        return isVariantEnabled(getVariant());
    }

    protected boolean isVariantEnabled(int variant) { return true; }

    @Override
    public Object getItem(int position) { return null; }

    @Override
    public long getItemId(int position) { return -1; }

    @Override
    public int getItemViewType(int position) { return -1; }

    protected abstract void bindView(View view, int variant);

    private int getVariant() {
        if (_variant == null) {
            _variant = getActiveVariant();
        }
        return _variant;
    }

    protected abstract int getActiveVariant();

    protected abstract int getVariantCount();

    protected abstract int getLayoutID(int variant);

}
