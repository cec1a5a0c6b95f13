/*
 * Builds list rows for the two absence date types, single day and multiple days. Each type is
 * mapped once per position to a localized title, and that title is bound into one text view. The
 * base adapter drives the flow: it asks createCacheEntry for the title the first time a position
 * is shown, inflates the layout given to the constructor, and calls bind on every getView.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.absence.AbsenceData;

public class AbsenceDateTypeListAdapter extends AbstractListAdapter<Integer, AbsenceDateTypeListAdapter.ValueCache, AbsenceDateTypeListAdapter.ViewHolder> {

    private final Lucalization lucalization;
    private final int layoutID;

    /**
     * Uses the simple item layout; the three-argument constructor lets subclasses supply another
     * layout with the same text view id.
     */
    public AbsenceDateTypeListAdapter(Context context, Lucalization lucalization) {
        this(context, lucalization, R.layout.adapter_simple_item);
    }

    public AbsenceDateTypeListAdapter(Context context, Lucalization lucalization, int layoutID) {
        // The row list is fixed to these two constants in this order, so position 0 is single day
        // and position 1 is multiple days.
        super(context, Arrays.asList(
                AbsenceData.DATE_TYPE_SINGLE_DAY,
                AbsenceData.DATE_TYPE_MULTIPLE_DAYS
        ));
        this.lucalization = lucalization;
        this.layoutID = layoutID;
    }

    @Override
    protected ValueCache[] createCache(int size) { return new ValueCache[size]; }

    @Override
    protected ValueCache createCacheEntry(Integer absenceDateType, int position) {
        // A value matching neither case leaves title null, and that null is what bind later hands
        // to the text view.
        ValueCache valueCache = new ValueCache();
        // Absence date types 1 and 2 map to localized string keys 271 and 272
        switch (absenceDateType) {
            case AbsenceData.DATE_TYPE_SINGLE_DAY:
                valueCache.title = lucalization.s(L.absence_date_single);
                break;
            case AbsenceData.DATE_TYPE_MULTIPLE_DAYS:
                valueCache.title = lucalization.s(L.absence_date_multiple);
                break;
        }
        return valueCache;
    }

    @Override
    protected int getLayoutID(ValueCache valueCache) { return layoutID; }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache valueCache) {
        ViewHolder holder = new ViewHolder();
        // The chosen layout must contain list_item_text_view, or the holder's field stays null and
        // bind fails.
        holder.titleTextView = (TextView) view.findViewById(R.id.list_item_text_view);
        return holder;
    }

    @Override
    protected void bind(ValueCache valueCache, ViewHolder holder) {
        // Runs for recycled views too, so a reused row always shows the title of its current
        // position.
        holder.titleTextView.setText(valueCache.title);
    }

    protected static class ViewHolder {
        private TextView titleTextView;
    }

    protected static class ValueCache {
        private CharSequence title;
    }

}
