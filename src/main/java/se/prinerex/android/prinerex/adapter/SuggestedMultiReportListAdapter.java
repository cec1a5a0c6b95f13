/*
 * Shows at most one suggested multi report as three rows: a margin row, a selectable title row,
 * and another margin row. With no report set, getCount returns 0 and the list is empty. getTitle
 * builds the styled title lazily and caches it in _title, with _titleMultiReport recording which
 * report it was built from. setSuggestedMultiReport clears that cache only when the job order or
 * derived date changes, then asks the list to rebind. getItem hands out the report for the title
 * row only.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.util.Utilities;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;

public class SuggestedMultiReportListAdapter extends AbstractStaticListAdapter {
    private final Lucalization lucalization;
    /**
     * Null means there is no suggestion; getCount then yields no rows, so bindView and getTitle
     * are not reached for the title row.
     */
    private MultiReport suggestedMultiReport;
    /**
     * Cached, coloured title; null forces getTitle to rebuild it on the next bind.
     */
    private CharSequence _title;
    private MultiReport _titleMultiReport; //Used for title caching (if it is not null, then for the last created title)
    /**
     * Found in the first title row that is bound, then reused so later binds skip findViewById.
     */
    private TextView titleTextView;

    public SuggestedMultiReportListAdapter(Context context, Lucalization lucalization, MultiReport suggestedMultiReport) {
        super(context);
        this.lucalization = lucalization;
        this.suggestedMultiReport = suggestedMultiReport;
    }

    public void setSuggestedMultiReport(MultiReport suggestedMultiReport) {
        // A report with the same job order and derived date keeps the existing title text.
        if(shouldInvalidateTitle(suggestedMultiReport)) {
            _title = null;
        }

        this.suggestedMultiReport = suggestedMultiReport;
        // Triggers a rebind, so bindView calls getTitle again, against the new report.
        notifyDataSetChanged();
    }

    public MultiReport getSuggestedMultiReport() {
        return suggestedMultiReport;
    }

    @Override
    protected ListItemBindType getBindType() {
        return ListItemBindType.DYNAMIC;
    }

    @Override
    public int getCount() {
        // Without a report the list has no rows at all; otherwise it defers to the base count.
        return suggestedMultiReport != null ? super.getCount() : 0;
    }

    @Override
    protected void bindView(View view, int position) {
        if(position != 1) {
            //We're only interested in the title item for this list
            return;
        }

        if(titleTextView == null) {
            titleTextView = view.findViewById(R.id.suggested_multi_report_item_title_text_view);
        }

        titleTextView.setText(getTitle());
    }

    private CharSequence getTitle() {
        // Rebuilds only after construction or after setSuggestedMultiReport cleared the cache.
        if(_title == null) {
            CharSequence dateString = MiscellaneousFormatter.getDayAwareDateString(lucalization, suggestedMultiReport.getDerivedDate());
            String jobOrderName = suggestedMultiReport.getJobOrderDescriptor().getName();

            CharSequence title;
            boolean multipleJobOrders = suggestedMultiReport.isContainingMultipleJobOrders();

            // The multiple job orders template takes only the entry count and date; the single job
            // order template also takes the job order name.
            if(multipleJobOrders) {
                title = lucalization.pf(L.suggestedMultiReport_multipleJobOrders_plural_format, suggestedMultiReport.getEntryCount(), dateString);
            } else {
                title = lucalization.pf(L.suggestedMultiReport_singleJobOrder_plural_format, suggestedMultiReport.getEntryCount(), dateString, jobOrderName);
            }

            // Reuses the result if it is already spannable, otherwise wraps it, so colour spans
            // can be attached.
            SpannableString titleSpanned = title instanceof SpannableString
                    ? (SpannableString)title
                    : new SpannableString(title);

            int textColor = ContextCompat.getColor(context, R.color.primary_text);

            // The date is found by searching the finished title, and only its first occurrence is
            // coloured. For example, in "3 reports Today" the date "Today" starts at 10 and ends
            // at 15.
            int dateStart = TextUtils.indexOf(titleSpanned, dateString);
            int dateEnd = dateStart + dateString.length();

            titleSpanned.setSpan(new ForegroundColorSpan(textColor), dateStart, dateEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Only the single job order template contains the name, so it is coloured only in that
            // case.
            if(!multipleJobOrders) {
                int jobOrderNameStart = TextUtils.indexOf(titleSpanned, jobOrderName);
                int jobOrderNameEnd = jobOrderNameStart + jobOrderName.length();

                titleSpanned.setSpan(new ForegroundColorSpan(textColor), jobOrderNameStart, jobOrderNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            _title = titleSpanned;
            // Records the source report so shouldInvalidateTitle can compare later reports against
            // it.
            _titleMultiReport = suggestedMultiReport;
        }

        return _title;
    }

    //Checks whether the given suggestedMultiReport is for a different job order than the cached title multi report
    //or has a different derived date; if so, the cached title needs to be invalidated
    private boolean shouldInvalidateTitle(MultiReport suggestedMultiReport) {
        // Because a null report leaves the cache untouched, a later report with the same job order
        // and date reuses the old title.
        if(_titleMultiReport == null || suggestedMultiReport == null) {
            //Title is not cached or there is no new suggestedMultiReport, nothing to do
            return false;
        } else if(!_titleMultiReport.isForJobOrder(suggestedMultiReport.getJobOrderDescriptor())) {
            //JobOrder does not match, the cached title shows the wrong job order
            return true;
        }

        return !Utilities.safeEquals(_titleMultiReport.getDerivedDate(), suggestedMultiReport.getDerivedDate());
    }

    @Override
    public Object getItem(int position) {
        // Only the title row carries data; the margin rows at 0 and 2 return null.
        return position == 1 ? suggestedMultiReport : null;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    protected int getLayoutID(int position) {
        // Position 1 is the title row; positions 0 and 2 use the margin layout.
        return position == 1 ? R.layout.adapter_suggested_multi_report_item : R.layout.adapter_margin_item;
    }

    @Override
    protected int getStaticCount() {
        return 3;
    }

    @Override
    public boolean isEnabled(int position) {
        return position == 1;
    }
}
