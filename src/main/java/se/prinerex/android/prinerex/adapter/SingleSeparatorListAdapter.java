/*
 * Shows a single section separator row whose title comes from a string resource. getLayoutID names
 * the separator layout and bindView writes the title into it. isEnabled and areAllItemsEnabled
 * both return false, so the row cannot be selected.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.prinerex.R;

public class SingleSeparatorListAdapter extends AbstractSingleItemListAdapter {
    private final int separatorTitleID;

    public SingleSeparatorListAdapter(Context context, int separatorTitleID) {
        super(context);
        this.separatorTitleID = separatorTitleID;
    }

    @Override
    protected ListItemBindType getBindType() {
        return ListItemBindType.STATIC;
    }

    @Override
    protected void bindView(View view) {
        TextView titleTextView = view.findViewById(R.id.section_separator_title_text_view);
        // separatorTitleID is a string resource id, resolved by the setText(int) overload.
        titleTextView.setText(separatorTitleID);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.adapter_section_separator_item;
    }

    @Override
    public boolean isEnabled(int i) {
        return false;
    }
}
