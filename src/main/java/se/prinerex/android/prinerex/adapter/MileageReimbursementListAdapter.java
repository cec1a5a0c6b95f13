/*
 * Shows mileage reimbursements in a list by turning each one into a cached set of display values
 * and choosing one of four row layouts. The layout depends on whether the reimbursement is
 * attested and whether it has a description. getItemViewType reads the type stored in the cache,
 * so Android's list only recycles a row into another entry with the same layout. Because of that,
 * createViewHolder and bind can look up and set the description view only when the layout contains
 * it.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;

public class MileageReimbursementListAdapter extends
        AbstractListAdapter<MileageReimbursement, MileageReimbursementListAdapter.ValueCache, MileageReimbursementListAdapter.ViewHolder> {

    private final Lucalization lucalization;
    /**
     * Built once from the locale selected at construction and reused for every row's driving
     * distance string.
     */
    private final NumberFormat decimalFormat;

    public MileageReimbursementListAdapter(Context context, Lucalization lucalization, List<MileageReimbursement> mileageReimbursements) {
        super(context, mileageReimbursements);

        this.lucalization = lucalization;
        this.decimalFormat = MiscellaneousFormatter.getMileageReimbursementDecimalFormat(lucalization.getSelectedLocale());
    }

    @Override
    public int getViewTypeCount() {
        // Must stay above the highest viewType set in createCacheEntry, which uses the four codes
        // 0 to 3, because Android's list recycler keeps one pool per type.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        ValueCache valueCache = getCacheEntry(position);
        // The type is read from the cache entry, so the layout choice is made once per entry
        // rather than on every call.
        return valueCache.viewType;
    }

    @Override
    protected ValueCache[] createCache(int capacity) {
        return new ValueCache[capacity];
    }

    @Override
    protected ValueCache createCacheEntry(MileageReimbursement mileageReimbursement, int position) {
        ValueCache etc = new ValueCache();
        etc.type = mileageReimbursement.getOutlayTypeName();
        etc.drivingDistance = MiscellaneousFormatter.getDrivingDistanceString(lucalization, decimalFormat, mileageReimbursement.getDrivingDistance());
        etc.description = mileageReimbursement.getDescription();
        // A description counts as missing when StringUtilities.hasContent rejects it, and this
        // flag decides both the layout and whether the description view is used.
        etc.descriptionless = !StringUtilities.hasContent(etc.description);
        etc.locked = mileageReimbursement.isAttested();

        // Attested entries get a locked layout, and within each branch a description selects the
        // sub-detail layout. For example, an attested reimbursement with an empty description gets
        // viewType 3 and the locked detail layout, while an unattested one with a description gets
        // viewType 0.
        if (etc.locked) {
            if (etc.descriptionless) {
                etc.viewType = 3;
                etc.layoutID = R.layout.adapter_locked_detail_item_dynamic;
            } else {
                etc.viewType = 2;
                etc.layoutID = R.layout.adapter_locked_sub_detail_item_dynamic;
            }
        } else {
            if (etc.descriptionless) {
                etc.viewType = 1;
                etc.layoutID = R.layout.adapter_simple_detail_item_dynamic;
            } else {
                etc.viewType = 0;
                etc.layoutID = R.layout.adapter_simple_sub_detail_item_dynamic;
            }
        }
        return etc;
    }

    @Override
    protected int getLayoutID(ValueCache etc) {
        return etc.layoutID;
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache etc) {
        ViewHolder vh = new ViewHolder();
        vh.typeTextView = (TextView) view.findViewById(R.id.list_item_text_view);
        vh.drivingDistanceTextView = (TextView) view.findViewById(R.id.list_item_detail_text_view);
        // Layouts for descriptionless entries are not searched for the sub-detail view, so
        // descriptionTextView stays null for them. The separate view types keep such holders away
        // from entries that have a description.
        if (!etc.descriptionless)
            vh.descriptionTextView = (TextView) view.findViewById(R.id.list_item_sub_detail_text_view);

        return vh;
    }

    @Override
    protected void bind(ValueCache etc, ViewHolder vh) {
        vh.typeTextView.setText(etc.type);
        vh.drivingDistanceTextView.setText(etc.drivingDistance);
        // This check mirrors the lookup in createViewHolder and skips the description view that is
        // null for descriptionless rows.
        if (!etc.descriptionless)
            vh.descriptionTextView.setText(etc.description);
    }

    protected static class ViewHolder {

        /** The TextView that shows the type of the mileage reimbursement */
        private TextView typeTextView;

        /** The TextView that shows distance travelled */
        private TextView drivingDistanceTextView;

        /** The TextView that shows an optional extra description */
        private TextView descriptionTextView;

    }

    protected static class ValueCache {

        /** The viewType of the current entry */
        protected int viewType;

        /** The layoutID of the current entry */
        protected int layoutID;

        /** The type of the mileage reimbursement */
        protected String type;

        /** The driving distance of the mileage reimbursement */
        protected CharSequence drivingDistance;

        /** The optional extra description of the mileage reimbursement */
        protected String description;

        /** Whether the mileage reimbursement is locked or not */
        protected boolean locked;

        /** Whether the mileage reimbursement has no description */
        protected boolean descriptionless;

    }

}
