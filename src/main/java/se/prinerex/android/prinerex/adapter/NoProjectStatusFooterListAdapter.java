/*
 * Appends a footer row to a wrapped adapter, showing the localized text for having no job order
 * status.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;

public class NoProjectStatusFooterListAdapter extends AbstractFooterAppendingListAdapterDecorator {

    private final Lucalization lucalization;

    public NoProjectStatusFooterListAdapter(BaseAdapter listAdapter, Context context, Lucalization lucalization) {
        super(listAdapter, context);

        this.lucalization = lucalization;
    }

    @Override
    protected boolean isFooterEnabled() {
        // The footer always reports itself enabled, so it can be selected like the rows above it.
        return true;
    }

    @Override
    protected void bindFooterView(View footerView) {
        ((TextView) footerView.findViewById(R.id.list_item_text_view)).setText(lucalization.s(L.jobOrderStatus_none));
    }

    @Override
    protected int getLayoutID() {
        // This reuses the plain single-text layout, whose list_item_text_view receives the status
        // text in bindFooterView.
        return R.layout.adapter_simple_item;
    }
}
