/*
 * Spinner adapter over the same two absence date types. The closed spinner renders rows from this
 * adapter with the spinner item layout. The open drop-down list is delegated to a second, separate
 * list adapter built with the drop-down layout.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.R;

public class AbsenceDateTypeSpinnerAdapter extends AbsenceDateTypeListAdapter {

    private final AbsenceDateTypeListAdapter dropDownAdapter;

    public AbsenceDateTypeSpinnerAdapter(Context context, Lucalization lucalization) {
        super(context, lucalization, R.layout.spinner_adapter_list_item);
        dropDownAdapter = new AbsenceDateTypeListAdapter(
                context,
                lucalization,
                R.layout.spinner_adapter_list_item_drop_down
        );
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // The drop-down adapter keeps its own title cache, so titles are computed separately for
        // drop-down rows.
        return dropDownAdapter.getView(position, view, parent);
    }

}
