/*
 * Adds one static, non-selectable row with a localized summary report button, and its click
 * listener is supplied by the caller.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;

public class NewReportButtonListAdapter extends AbstractSingleItemListAdapter {

    private final Lucalization lucalization;
    private final View.OnClickListener newReportButtonListener;

    public NewReportButtonListAdapter(Context context, Lucalization lucalization, View.OnClickListener newReportButtonListener) {
        super(context);

        this.lucalization = lucalization;
        this.newReportButtonListener = newReportButtonListener;
    }

    @Override
    protected ListItemBindType getBindType() {
        // The constant STATIC is passed to the base single-item adapter as this row's bind type.
        return ListItemBindType.STATIC;
    }

    @Override
    protected void bindView(View view) {
        TextView newReportButtonTextView = (TextView) view.findViewById(R.id.new_report_button_item_text_button);
        // The text is set and the caller's listener attached on the button itself, so clicks reach
        // it even though the row reports itself disabled.
        newReportButtonTextView.setText(lucalization.s(L.summary_report));
        newReportButtonTextView.setOnClickListener(newReportButtonListener);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.adapter_new_report_button_item;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Together with isEnabled, this keeps the list from treating the row as a selectable item.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
