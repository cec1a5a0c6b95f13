/*
 * Renders the separator rows that head groups of summarized reports, each with a title, an
 * optional total time text and an optional status indicator. createCacheEntry picks the title
 * format from the scope. It fills either both the indicator state and the scheduled reported time,
 * or only an elapsed-hours total, depending on hasExpectedTime. getItemViewType turns the set of
 * filled fields into a view type. Android's list recycling reuses a view only for entries of the
 * same type, so createViewHolder can fix visibility and layout once per view and bind only sets
 * values.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.summarization.SummarizedReportCollection;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.StatusIndicatingView;
import se.prinerex.android.prinerex.view.ViewHelper;

public class SummarizedReportCollectionSeparatorListAdapter extends AbstractListAdapter<SummarizedReportCollection, SummarizedReportCollectionSeparatorListAdapter.ValueCache, SummarizedReportCollectionSeparatorListAdapter.ViewHolder> {
    protected static class ValueCache {
        private CharSequence title;
        private CharSequence totalTime;
        /**
         * An Integer, so that null can mean that no indicator is shown.
         */
        private Integer timeReportingState;
    }

    protected static class ViewHolder {
        private TextView titleTextView;
        private TextView totalTimeTextView;
        private StatusIndicatingView timeReportingStatusIndicatingView;
    }

    private final Lucalization lucalization;
    private final int scope;

    public SummarizedReportCollectionSeparatorListAdapter(Context context, Lucalization lucalization, List<SummarizedReportCollection> collections, int scope) {
        super(context, collections);
        this.lucalization = lucalization;
        this.scope = scope;
    }

    @Override
    public int getItemViewType(int position) {
        ValueCache entry = getCacheEntry(position);

        if(entry.timeReportingState != null) {
            // Type 2 has an indicator and total text, type 1 an indicator only, and type 0 no
            // indicator whether or not a total is set.
            return entry.totalTime != null ? 2 : 1;
        }

        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, here 0 to 2.
        return 3;
    }

    @Override
    protected ValueCache[] createCache(int length) {
        return new ValueCache[length];
    }

    @Override
    protected ValueCache createCacheEntry(SummarizedReportCollection collection, int position) {
        ValueCache entry = new ValueCache();

        // SCOPE_MONTH_DAILY wraps the formatted date in an extra format. Other scopes format the date
        // directly.
        if(scope != Report.SCOPE_MONTH_DAILY) {
            entry.title = lucalization.d(L.shortDate_dateFormat, collection.getDate());
        } else {
            entry.title = lucalization.f(L.week_format, lucalization.d(L.weekAndYear_dateFormat, collection.getDate()));
        }

        // With expected time, the state and reported time both come from the same scheduled time;
        // otherwise only the total reported time is formatted and timeReportingState stays null.
        if(collection.hasExpectedTime()) {
            IScheduledTime scheduledTime = collection.getScheduledTime();
            entry.timeReportingState = ViewHelper.getStatusIndicatingViewState(scheduledTime);
            entry.totalTime = MiscellaneousFormatter.getFormattedReportedTimeString(lucalization, scheduledTime);
        } else {
            entry.totalTime = MiscellaneousFormatter.getFormattedElapsedHoursString(lucalization, collection.getTotalReportedTime());
        }

        return entry;
    }

    @Override
    protected int getLayoutID(ValueCache valueCache) {
        return R.layout.adapter_summarized_report_collection_section_separator_item;
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache entry) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.titleTextView = view.findViewById(R.id.summarized_report_collection_section_separator_title_text_view);
        viewHolder.totalTimeTextView = view.findViewById(R.id.summarized_report_collection_section_separator_total_time_text_view);
        viewHolder.timeReportingStatusIndicatingView = view.findViewById(R.id.summarized_report_collection_section_separator_time_reporting_status_indicating_view);

        // INVISIBLE, unlike GONE, keeps the view's space in the layout.
        if(entry.totalTime == null) {
            viewHolder.totalTimeTextView.setVisibility(View.INVISIBLE);
        }

        //If we're going to show a total time as text but not an indicator view, adjust spacing correctly
        if(entry.timeReportingState == null) {
            // The indicator is hidden but still takes up space in the layout.
            viewHolder.timeReportingStatusIndicatingView.setVisibility(View.INVISIBLE);

            if(entry.totalTime != null) {
                // The casts require these views' parent in the row layout to be a RelativeLayout.
                RelativeLayout.LayoutParams indicatorViewLayoutParams = (RelativeLayout.LayoutParams)viewHolder.timeReportingStatusIndicatingView.getLayoutParams();
                RelativeLayout.LayoutParams totalTimeLayoutParams = (RelativeLayout.LayoutParams)viewHolder.totalTimeTextView.getLayoutParams();

                //Clear the left alignment and align to the parent's right edge with the indicator's margin
                totalTimeLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
                totalTimeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Copies the indicator's right margin, so the text ends where the indicator would
                // have.
                totalTimeLayoutParams.rightMargin = indicatorViewLayoutParams.rightMargin;

                // Setting the params back applies the changed rules on the next layout pass.
                viewHolder.totalTimeTextView.setLayoutParams(totalTimeLayoutParams);
            }
        }

        return viewHolder;
    }

    @Override
    protected void bind(ValueCache entry, ViewHolder viewHolder) {
        viewHolder.titleTextView.setText(entry.title);

        // A null total is skipped here; createViewHolder has already made that view invisible.
        if(entry.totalTime != null) {
            viewHolder.totalTimeTextView.setText(entry.totalTime);
        }

        if(entry.timeReportingState != null) {
            viewHolder.timeReportingStatusIndicatingView.setState(entry.timeReportingState);
        }
    }
}
