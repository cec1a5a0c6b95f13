/*
 * Builds a fixed list of three rows: a margin row, a selectable action caption, then another
 * margin row. getStaticCount fixes the count at 3. getLayoutID and bindView treat position 1 as
 * the action row, and isEnabled makes it the only selectable one.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.prinerex.R;

public class SingleActionListAdapter extends AbstractStaticListAdapter {
    private final int actionTitleID;

    public SingleActionListAdapter(Context context, int actionTitleID) {
        super(context);
        this.actionTitleID = actionTitleID;
    }

    @Override
    protected void bindView(View view, int position) {
        // Positions 0 and 2 are margin rows with nothing to fill in.
        if(position != 1) {
            return;
        }

        TextView captionTextView = view.findViewById(R.id.list_item_text_view);
        // actionTitleID is a string resource id, so the setText(int) overload resolves it to text.
        captionTextView.setText(actionTitleID);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    protected int getLayoutID(int position) {
        return position == 1 ? R.layout.adapter_action_item : R.layout.adapter_margin_item;
    }

    @Override
    protected int getStaticCount() {
        return 3;
    }

    @Override
    public boolean isEnabled(int position) {
        return position == 1;
    }
}
