/*
 * Shows time bank balances as rows of a name and a formatted quantity, and no row can be selected.
 * createCacheEntry chooses the quantity text from the bank's unit string. The hour unit is
 * converted to milliseconds and shown as elapsed hours. The day unit goes through the days_plural
 * template, and any other unit is shown as a number followed by the unit. bind sets the two cached
 * texts.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.remote.organization.ITimeBank;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;

public class TimeBankListAdapter extends AbstractListAdapter<ITimeBank, TimeBankListAdapter.ValueCache, TimeBankListAdapter.ViewHolder> {
    protected static class ValueCache {
        private String name;
        private CharSequence time;
    }

    protected static class ViewHolder {
        private TextView nameTextView;
        private TextView timeTextView;
    }

    /**
     * Compared exactly and case-sensitively with getUnit; any other value, including null, takes
     * the generic branch.
     */
    private static final String HOURS_UNIT_TO_SUBSTITUTE = "Tim";
    private static final String DAYS_UNIT_TO_SUBSTITUTE = "Dag";

    private final Lucalization lucalization;

    public TimeBankListAdapter(Context context, Lucalization lucalization, List<ITimeBank> timeBanks) {
        super(context, timeBanks);
        this.lucalization = lucalization;
    }

    @Override
    protected ValueCache[] createCache(int length) {
        return new ValueCache[length];
    }

    @Override
    protected ValueCache createCacheEntry(ITimeBank timeBank, int position) {
        ValueCache entry = new ValueCache();

        entry.name = timeBank.getName();

        String unit = timeBank.getUnit();

        if(HOURS_UNIT_TO_SUBSTITUTE.equals(unit)) {
            // For example, a quantity of 1.5 becomes 1.5 × 3,600,000 = 5,400,000 ms; the cast
            // drops any fraction of a millisecond.
            entry.time = MiscellaneousFormatter.getFormattedElapsedHoursString(lucalization, (long)(timeBank.getQuantity() * TimeUnit.HOURS.toMillis(1)));
        } else if(DAYS_UNIT_TO_SUBSTITUTE.equals(unit)) {
            double days = timeBank.getQuantity();
            NumberFormat numberFormat = NumberFormat.getNumberInstance(lucalization.getSelectedLocale());

            // The count is truncated to an int, while the shown number keeps its decimals: 2.5
            // days passes count 2 with the text "2.5", or "2,5" in locales that use a decimal
            // comma.
            entry.time = lucalization.pf(L.days_plural, (int)days, numberFormat.format(days));
        } else {
            NumberFormat numberFormat = NumberFormat.getNumberInstance(lucalization.getSelectedLocale());
            // The unit string is passed through unchanged after the number, which is formatted for
            // the selected locale.
            entry.time = lucalization.f(L.quantifiableUnit_format, numberFormat.format(timeBank.getQuantity()), unit);
        }

        return entry;
    }

    @Override
    protected int getLayoutID(ValueCache valueCache) {
        return R.layout.adapter_simple_detail_item;
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache entry) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.nameTextView = view.findViewById(R.id.list_item_text_view);
        viewHolder.timeTextView = view.findViewById(R.id.list_item_detail_text_view);
        return viewHolder;
    }

    @Override
    protected void bind(ValueCache entry, ViewHolder viewHolder) {
        viewHolder.nameTextView.setText(entry.name);
        viewHolder.timeTextView.setText(entry.time);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is display-only, matching areAllItemsEnabled returning false.
        return false;
    }
}
