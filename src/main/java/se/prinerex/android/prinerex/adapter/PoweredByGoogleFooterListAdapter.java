package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import se.prinerex.android.prinerex.R;

/**
 * Appends the "powered by Google" attribution row below address suggestions. The row is left out
 * while hidden, e.g. when the rows are the user's own last addresses.
 */
public class PoweredByGoogleFooterListAdapter extends AbstractFooterAppendingListAdapterDecorator {

    private boolean hidden;

    public PoweredByGoogleFooterListAdapter(BaseAdapter listAdapter, Context context) {
        super(listAdapter, context);
    }

    public void setHidden(boolean hidden) {
        if (this.hidden == hidden) {
            return;
        }

        this.hidden = hidden;
        notifyDataSetChanged();
    }

    @Override
    protected boolean shouldShowFooter() {
        return !hidden;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.adapter_powered_by_google_footer_item;
    }

}
