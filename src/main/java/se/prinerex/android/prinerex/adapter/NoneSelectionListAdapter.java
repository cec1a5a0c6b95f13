package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.R;

/**
 * Three static rows: a margin at positions 0 and 2, and the selectable 'None' entry at position 1.
 */
public class NoneSelectionListAdapter extends AbstractStaticListAdapter {

    /** The active Lucalization instance */
    private final Lucalization lucalization;

    /**
     * The string ID to use when constructing the 'None' selection's string
     * representation
     */
    private final int stringIndex;

    /**
     * Constructs a new {@link NoneSelectionListAdapter} with the given arguments
     *
     * @param context the context to use
     * @param lucalization the active lucalization instance
     * @param stringIndex the string ID
     */
    public NoneSelectionListAdapter(Context context, Lucalization lucalization, int stringIndex) {
        super(context);

        this.lucalization = lucalization;
        this.stringIndex = stringIndex;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only the 'None' row can be selected. The margins cannot.
        return position == 1;
    }

    @Override
    protected int getLayoutID(int position) {
        switch (position) {
        // The default branch covers both margin rows, positions 0 and 2.
        default:
            return R.layout.adapter_margin_item;
        case 1:
            return R.layout.adapter_simple_item;
        }
    }

    @Override
    protected void bindView(View view, int position) {
        switch (position) {
        default:
            break;

        // Margin rows need no binding. Only position 1 gets its text.
        case 1:
            ((TextView) view.findViewById(R.id.list_item_text_view)).setText(this.lucalization.s(this.stringIndex));
        }

    }

    @Override
    protected int getStaticCount() {
        // This must stay in step with the positions handled in getLayoutID, bindView and
        // isEnabled.
        return 3;
    }
}
