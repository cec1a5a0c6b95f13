/*
 * Supplies one disabled separator row for a day report. When the report has expected time, it
 * shows a status indicator for the scheduled time and the formatted reported time. Without
 * expected time, the indicator is hidden and the total-time text moves to the right edge, where it
 * shows total reported hours or stays invisible if nothing is reported. setReport swaps in a new
 * report and notifies so the row is bound again.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.StatusIndicatingView;
import se.prinerex.android.prinerex.view.ViewHelper;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class DayReportSeparatorListAdapter extends AbstractSingleItemListAdapter
{
    private final Lucalization lucalization;
    private Report report;

    public DayReportSeparatorListAdapter(Context context, Lucalization lucalization, Report report)
    {
        super(context);

        this.lucalization = lucalization;

        // Null is rejected here while setReport ignores it, so report is never null after
        // construction.
        if (report == null) throw new IllegalArgumentException("report cannot be null!");
        this.report = report;
    }

    public void setReport(Report report)
    {
        if (report == null) return;
        // The no-expected-time branch of bindView rewrites the total-time view's layout rules and
        // the other branch never restores them, so a change in hasExpectedTime invalidates the
        // view before it is bound again.
        if (this.report.hasExpectedTime() != report.hasExpectedTime())
        {
            invalidateView();
        }
        this.report = report;
        notifyDataSetChanged();
    }

    public Report getReport()
    {
        return report;
    }

    @Override
    protected void bindView(View view)
    {
        final TextView totalTimeTextView = (TextView) view.findViewById(
                R.id.day_report_section_separator_total_time_text_view);
        final StatusIndicatingView statusIndicatingView = (StatusIndicatingView) view.findViewById(
                R.id.day_report_section_separator_time_reporting_status_indicating_view);
        if (report.hasExpectedTime())
        {
            final IScheduledTime reportedTime = report.getScheduledTime();

            ViewUtilities.setVisibility(statusIndicatingView, View.VISIBLE);
            ViewUtilities.setVisibility(totalTimeTextView, View.VISIBLE);

            statusIndicatingView.setState(ViewHelper.getStatusIndicatingViewState(reportedTime));

            totalTimeTextView.setText(MiscellaneousFormatter.getFormattedReportedTimeString(lucalization, reportedTime));
        }
        else
        {
            ViewUtilities.setVisibility(statusIndicatingView, View.GONE);

            final RelativeLayout.LayoutParams statusIndicatingLayoutParams =
                    (RelativeLayout.LayoutParams) statusIndicatingView.getLayoutParams();
            final RelativeLayout.LayoutParams totalTimeLayoutParams =
                    (RelativeLayout.LayoutParams) totalTimeTextView.getLayoutParams();
            // A rule value of 0 removes ALIGN_LEFT; the text is then pinned to the parent's right
            // edge with the indicator's right margin, taking the place the hidden indicator would
            // have had.
            totalTimeLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
            totalTimeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            totalTimeLayoutParams.rightMargin = statusIndicatingLayoutParams.rightMargin;
            totalTimeTextView.setLayoutParams(totalTimeLayoutParams);

            if (report.hasReportedTime())
            {
                ViewUtilities.setVisibility(totalTimeTextView, View.VISIBLE);
                totalTimeTextView.setText(MiscellaneousFormatter.getFormattedElapsedHoursString(lucalization,
                        report.getTotalReportedTime()));
            }
            else
            {
                // INVISIBLE rather than GONE keeps the text view's space in the layout.
                ViewUtilities.setVisibility(totalTimeTextView, View.INVISIBLE);
            }
        }
    }

    /**
     * The separator is never selectable or clickable, so both this check and isEnabled report
     * disabled.
     */
    @Override
    public boolean areAllItemsEnabled()
    {
        return false;
    }

    @Override
    protected int getLayoutID()
    {
        return R.layout.adapter_day_report_section_separator_item;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return false;
    }
}
