package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;

import se.prinerex.android.prinerex.R;

/**
 * A non-interactive spacer row. Its layout is chosen once, at construction, by the small flag.
 */
public class MarginListAdapter extends AbstractSingleItemListAdapter {

    /** Denotes if this is a small margin rather than a large one */
    private final boolean small;

    public MarginListAdapter(Context context) {
        // Defaults to the large margin.
        this(context, false);
    }

    public MarginListAdapter(Context context, boolean small) {
        super(context);
        this.small = small;
    }

    @Override
    protected ListItemBindType getBindType() {
        return ListItemBindType.STATIC;
    }

    @Override
    protected void bindView(View view) {
        // No need to bind anything because the view is just a margin
    }

    @Override
    protected int getLayoutID() {
        return small ? R.layout.adapter_small_margin_item : R.layout.adapter_margin_item;
    }

    /**
     * The spacer is disabled so it cannot be clicked or selected.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
