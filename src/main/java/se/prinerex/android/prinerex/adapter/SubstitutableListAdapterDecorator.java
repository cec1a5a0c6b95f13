package se.prinerex.android.prinerex.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Hands every adapter call on to a wrapped adapter that can be swapped, so the adapters layered
 * above it and the list view keep their adapter objects when the content is rebuilt.
 */
public class SubstitutableListAdapterDecorator extends BaseAdapter {

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    private BaseAdapter listAdapter;

    public SubstitutableListAdapterDecorator(BaseAdapter listAdapter) {
        this.listAdapter = listAdapter;
        listAdapter.registerDataSetObserver(observer);
    }

    /**
     * The old adapter is unregistered first, so its later changes no longer reach this adapter.
     */
    public void setListAdapter(BaseAdapter listAdapter) {
        this.listAdapter.unregisterDataSetObserver(observer);
        this.listAdapter = listAdapter;
        listAdapter.registerDataSetObserver(observer);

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
