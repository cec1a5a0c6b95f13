package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * Shows the wrapped adapter's rows, or none at all while it is hidden.
 */
public class HideableListAdapterDecorator extends AbstractListAdapterDecorator {

    private boolean hidden;

    public HideableListAdapterDecorator(BaseAdapter listAdapter, Context context) {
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
    public int getCount() {
        return hidden ? 0 : listAdapter.getCount();
    }

}
