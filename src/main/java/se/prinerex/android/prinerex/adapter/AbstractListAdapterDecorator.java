package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Base of the list adapter decorators. It hands every adapter call on to the wrapped adapter, and
 * passes the wrapped adapter's change notifications on through dataChanged.
 */
public abstract class AbstractListAdapterDecorator extends BaseAdapter {

    protected final BaseAdapter listAdapter;
    protected final Context context;
    protected final LayoutInflater layoutInflater;

    protected AbstractListAdapterDecorator(BaseAdapter listAdapter, Context context) {
        this.listAdapter = listAdapter;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);

        listAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                dataChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    /**
     * Called when the wrapped adapter's data changed. Subclasses that override it call super, which
     * notifies this adapter's own observers.
     */
    protected void dataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return listAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return listAdapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return listAdapter.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return listAdapter.getView(position, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return listAdapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return listAdapter.getViewTypeCount();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return listAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return listAdapter.isEnabled(position);
    }

}
