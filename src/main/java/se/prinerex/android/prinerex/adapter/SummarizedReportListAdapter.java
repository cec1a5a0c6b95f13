/*
 * Lists summarized reports, one row per period, each with a date title and either a full report
 * section or an empty placeholder. The constructor picks the title date format from the scope.
 * createCacheEntry formats the title and runs a SummarizedReportFormat over the report. The
 * format's empty flag then decides the view type, the layout, whether createViewHolder builds a
 * SummarizedReportViewHolder, and whether bind fills it. The two number formats are created on
 * first use and passed to every entry's format.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.SummarizedReportFormat;
import se.prinerex.android.prinerex.view.SummarizedReportViewHolder;
import se.prinerex.android.prinerex.view.TimeReportingStateDrawables;
import se.prinerex.android.prinerex.view.ViewHelper;

public class SummarizedReportListAdapter extends AbstractListAdapter<SummarizedReport, SummarizedReportListAdapter.ValueCache, SummarizedReportListAdapter.ViewHolder> {
    protected static class ValueCache {
        private String title;
        private SummarizedReportFormat format;
    }

    protected static class ViewHolder {
        private TextView titleTextView;
        private SummarizedReportViewHolder reportViewHolder;
    }

    private final Lucalization lucalization;
    /**
     * Taken once at construction and used for both number formats.
     */
    private final Locale locale;
    private final TimeReportingStateDrawables timeReportingStateDrawables;
    private final int titleDateFormatIndex;

    private NumberFormat _mileageReimbursementDecimalFormat;
    private NumberFormat _quantityFormat;

    public SummarizedReportListAdapter(Context context, Lucalization lucalization, TimeReportingStateDrawables timeReportingStateDrawables, List<SummarizedReport> reports, int scope) {
        super(context, reports);
        this.lucalization = lucalization;
        locale = lucalization.getSelectedLocale();
        this.timeReportingStateDrawables = timeReportingStateDrawables;

        // SCOPE_MONTH titles use monthAndYear_dateFormat and SCOPE_WEEK_DAILY titles use
        // shortDate_dateFormat; every other scope falls to week_format.
        switch(scope) {
            case Report.SCOPE_MONTH:
                titleDateFormatIndex = L.monthAndYear_dateFormat;
                break;
            case Report.SCOPE_WEEK_DAILY:
                titleDateFormatIndex = L.shortDate_dateFormat;
                break;
            default:
                titleDateFormatIndex = L.week_format;
        }
    }

    @Override
    public int getItemViewType(int position) {
        ValueCache entry = getCacheEntry(position);
        // Type 1 for empty reports and 0 otherwise, matching the two layouts in getLayoutID, so a
        // recycled view always has the layout its entry needs.
        return entry.format.empty ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected ValueCache[] createCache(int length) {
        return new ValueCache[length];
    }

    @Override
    protected ValueCache createCacheEntry(SummarizedReport report, int position) {
        ValueCache entry = new ValueCache();
        entry.title = lucalization.d(titleDateFormatIndex, report.getDate());

        SummarizedReportFormat format = new SummarizedReportFormat(lucalization, timeReportingStateDrawables, getMileageReimbursementDecimalFormat(), getQuantityFormat());
        // Processing happens while the cache entry is built, so format.empty and the display
        // values are ready before any view is created.
        format.process(report, true);
        entry.format = format;

        return entry;
    }

    private NumberFormat getMileageReimbursementDecimalFormat() {
        // Built on first use, then reused by every later entry.
        if(_mileageReimbursementDecimalFormat == null) {
            _mileageReimbursementDecimalFormat = MiscellaneousFormatter.getMileageReimbursementDecimalFormat(locale);
        }

        return _mileageReimbursementDecimalFormat;
    }

    private NumberFormat getQuantityFormat() {
        if(_quantityFormat == null) {
            _quantityFormat = MiscellaneousFormatter.getDecimalFormat(locale);
        }

        return _quantityFormat;
    }

    @Override
    protected int getLayoutID(ValueCache valueCache) {
        return valueCache.format.empty ? R.layout.adapter_empty_summarized_report_item : R.layout.adapter_summarized_report_item;
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache entry) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.titleTextView = view.findViewById(R.id.summarized_report_item_title_text_view);

        // The empty layout only shows the title; reportViewHolder stays null, and bind relies on
        // the same flag to return before touching it.
        if(entry.format.empty) {
            return viewHolder;
        }

        SummarizedReportViewHolder reportViewHolder = new SummarizedReportViewHolder();
        reportViewHolder.findViews(view, true);
        reportViewHolder.addMargin(context);
        viewHolder.reportViewHolder = reportViewHolder;

        return viewHolder;
    }

    @Override
    protected void bind(ValueCache entry, ViewHolder viewHolder) {
        viewHolder.titleTextView.setText(entry.title);

        if(entry.format.empty) {
            return;
        }

        // Copies the processed format into the report views.
        ViewHelper.showSummarizedReport(entry.format, viewHolder.reportViewHolder);
    }
}
