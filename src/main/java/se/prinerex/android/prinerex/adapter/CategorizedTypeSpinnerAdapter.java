/*
 * Gives a spinner two renderings of the same items. This adapter draws the closed spinner with the
 * spinner item layout, and an inner CategorizedTypeListAdapter draws the open drop-down rows with
 * the drop-down layout.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.general.ICategorizedType;

public class CategorizedTypeSpinnerAdapter<T extends ICategorizedType> extends CategorizedTypeListAdapter<T>
{
    private final CategorizedTypeListAdapter<T> dropDownAdapter;

    public CategorizedTypeSpinnerAdapter(Context context, List<T> items)
    {
        super(context, items, R.layout.spinner_adapter_list_item);
        dropDownAdapter = new CategorizedTypeListAdapter<>(context,
                items,
                R.layout.spinner_adapter_list_item_drop_down);
    }

    @Override
    public void setObjects(List<T> objects)
    {
        super.setObjects(objects);
        // The inner adapter must be updated too; otherwise the drop-down would list the old items
        // while the spinner shows the new ones.
        dropDownAdapter.setObjects(objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        return dropDownAdapter.getView(position, convertView, parent);
    }
}
