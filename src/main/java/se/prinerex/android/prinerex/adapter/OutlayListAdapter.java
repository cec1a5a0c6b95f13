/*
 * Shows outlays as list rows with a type title, a formatted quantity and unit, and an optional
 * description line. createCacheEntry does all the text work once per value: it builds the title
 * from the outlay variant and type name and formats the quantity with a locale-based decimal
 * format. It also picks one of four view types and layouts from two facts, attested or not and
 * with or without a description. createViewHolder and bind then only look up views and copy the
 * prepared text, skipping the description view for rows that have none.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.outlay.IOutlay;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;

public class OutlayListAdapter extends AbstractListAdapter<IOutlay, OutlayListAdapter.ValueCache, OutlayListAdapter.ViewHolder> {
    /**
     * Localized outlay label, looked up on the first default-variant entry and reused for every
     * later row.
     */
    private CharSequence typeOutlay;
    private final Lucalization lucalization;
    private final NumberFormat quantityFormat;

    public OutlayListAdapter(final Context context, final Lucalization inLucalization, final List<IOutlay> values) {
        super(context, values);
        this.lucalization = inLucalization;
        // The quantity format follows the locale selected at construction; a locale change made
        // afterwards does not reach this adapter.
        this.quantityFormat = MiscellaneousFormatter.getDecimalFormat(lucalization.getSelectedLocale());
    }

    @Override
    public int getItemViewType(final int position) {
        final ValueCache cacheEntry = getCacheEntry(position);
        return cacheEntry.viewType;
    }

    @Override
    protected OutlayListAdapter.ValueCache[] createCache(final int size) {
        return new OutlayListAdapter.ValueCache[size];
    }

    @Override
    protected OutlayListAdapter.ValueCache createCacheEntry(final IOutlay value, final int position) {
        final OutlayListAdapter.ValueCache valueCache = new OutlayListAdapter.ValueCache();
        final int outlayVariant = value.getOutlayVariant();
        switch (outlayVariant) {
            case IOutlay.OUTLAY_VARIANT_DEFAULT:
                if (typeOutlay == null) {
                    typeOutlay = lucalization.s(L.list_outlay);
                }
                final String outlayTypeName = value.getOutlayTypeName();
                // Example: a type name "Fuel" that differs from the label gets the formatted
                // combination of the name and the label. An empty name, or one equal to the label,
                // shows the label alone so the word is not doubled.
                if (StringUtilities.hasContent(outlayTypeName) && !outlayTypeName.contentEquals(typeOutlay)) {
                    valueCache.type = lucalization.f(L.list_outlay_format, outlayTypeName, typeOutlay);
                } else {
                    valueCache.type = typeOutlay;
                }
                break;
            case IOutlay.OUTLAY_VARIANT_OTHER:
                // Other-variant rows show the raw type name. A variant that matches neither case
                // leaves type null.
                valueCache.type = value.getOutlayTypeName();
                break;
        }
        valueCache.quantityAndUnit = MiscellaneousFormatter.getQuantityAndUnit(lucalization, value, quantityFormat);
        final String description = value.getDescription();
        valueCache.description = description;
        valueCache.descriptionless = !StringUtilities.hasContent(description);
        valueCache.locked = value.isAttested();
        // Attested outlays get the locked layouts. For example, an attested outlay with an empty
        // description is type 3 with the locked detail layout, an attested one with a description
        // is 2, an unattested one without a description is 1, and an unattested one with a
        // description is 0.
        if (valueCache.locked) {
            if (valueCache.descriptionless) {
                valueCache.viewType = 3;
                valueCache.layoutID = R.layout.adapter_locked_detail_item_dynamic;
            } else {
                valueCache.viewType = 2;
                valueCache.layoutID = R.layout.adapter_locked_sub_detail_item_dynamic;
            }
        } else if (valueCache.descriptionless) {
            valueCache.viewType = 1;
            valueCache.layoutID = R.layout.adapter_simple_detail_item_dynamic;
        } else {
            valueCache.viewType = 0;
            valueCache.layoutID = R.layout.adapter_simple_sub_detail_item_dynamic;
        }
        return valueCache;
    }

    @Override
    protected int getLayoutID(final ValueCache valueCache) {
        return valueCache.layoutID;
    }

    @Override
    protected OutlayListAdapter.ViewHolder createViewHolder(final View view, final OutlayListAdapter.ValueCache valueCache) {
        final OutlayListAdapter.ViewHolder vh = new OutlayListAdapter.ViewHolder();
        vh.typeTextView = (TextView) view.findViewById(R.id.list_item_text_view);
        vh.quantityAndUnitTextView = (TextView) view.findViewById(R.id.list_item_detail_text_view);
        // The description view is only looked up for layouts that have a sub-detail line; bind
        // makes the same check, so descriptionTextView stays null for the other rows.
        if (!valueCache.descriptionless) {
            vh.descriptionTextView = (TextView) view.findViewById(R.id.list_item_sub_detail_text_view);
        }
        return vh;
    }

    @Override
    protected void bind(final OutlayListAdapter.ValueCache valueCache, final OutlayListAdapter.ViewHolder viewHolder) {
        viewHolder.typeTextView.setText(valueCache.type);
        viewHolder.quantityAndUnitTextView.setText(valueCache.quantityAndUnit);
        if (!valueCache.descriptionless) {
            viewHolder.descriptionTextView.setText(valueCache.description);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Four types, matching the viewType values 0 to 3 that createCacheEntry sets.
        return 4;
    }

    protected static class ValueCache {
        protected String description;
        protected boolean descriptionless;
        protected int layoutID;
        protected boolean locked;
        protected CharSequence quantityAndUnit;
        protected CharSequence type;
        protected int viewType;
    }

    protected static class ViewHolder {
        private TextView descriptionTextView;
        private TextView quantityAndUnitTextView;
        private TextView typeTextView;
    }
}
