/*
 * Shows job orders as list rows, each with the order's name above a detail line. createCache and
 * createCacheEntry build one ValueCache per JobOrder holding the finished display text.
 * createViewHolder finds the two text views in the row layout that getLayoutID names. bind copies
 * the cached text into them. All formatting happens while the entry is built, so bind only sets
 * text.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.JobOrder;

public class SimpleJobOrderListAdapter extends AbstractListAdapter<JobOrder, SimpleJobOrderListAdapter.ValueCache, SimpleJobOrderListAdapter.ViewHolder> {
    /**
     * Holds the text already computed for one row, so binding never has to query or format the
     * JobOrder.
     */
    protected static class ValueCache {
        private String name;
        /**
         * A CharSequence rather than a String, because it holds either the formatted result or the
         * raw descriptive ID.
         */
        private CharSequence descriptiveIDAndProject;
    }

    protected static class ViewHolder {
        private TextView nameTextView;
        private TextView descriptiveIDAndProjectTextView;
    }

    private final Lucalization lucalization;
    private final int layoutID;

    public SimpleJobOrderListAdapter(Context context, Lucalization lucalization, List<JobOrder> jobOrders) {
        // Uses the subtitle layout by default; any layout passed to the other constructor must
        // also contain list_item_text_view and list_item_detail_text_view, since createViewHolder
        // looks both up.
        this(context, lucalization, jobOrders, R.layout.adapter_simple_subtitle_item);
    }

    public SimpleJobOrderListAdapter(Context context, Lucalization lucalization, List<JobOrder> jobOrders, int layoutID) {
        super(context, jobOrders);
        this.lucalization = lucalization;
        this.layoutID = layoutID;
    }

    @Override
    protected ValueCache[] createCache(int length) {
        return new ValueCache[length];
    }

    @Override
    protected ValueCache createCacheEntry(JobOrder jobOrder, int position) {
        ValueCache entry = new ValueCache();
        entry.name = jobOrder.getName();

        String projectName = jobOrder.getProjectName();

        // With a project name, the detail line joins the descriptive ID and the project through
        // descriptiveID_name_format; without one it is just the descriptive ID.
        if(projectName != null) {
            entry.descriptiveIDAndProject = lucalization.f(L.descriptiveID_name_format, jobOrder.getDescriptiveID(), projectName);
        } else {
            entry.descriptiveIDAndProject = jobOrder.getDescriptiveID();
        }

        return entry;
    }

    @Override
    protected int getLayoutID(ValueCache valueCache) {
        // Every row uses the layout chosen at construction, so the entry argument is not
        // consulted.
        return layoutID;
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache entry) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.nameTextView = view.findViewById(R.id.list_item_text_view);
        viewHolder.descriptiveIDAndProjectTextView = view.findViewById(R.id.list_item_detail_text_view);
        return viewHolder;
    }

    @Override
    protected void bind(ValueCache entry, ViewHolder viewHolder) {
        viewHolder.nameTextView.setText(entry.name);
        viewHolder.descriptiveIDAndProjectTextView.setText(entry.descriptiveIDAndProject);
    }
}
