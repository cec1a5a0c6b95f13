/*
 * Shows job orders as list rows with a name, a type badge, the scheduled time, the descriptive ID
 * with the project name, an optional status colour and an optional summarized day report.
 * createCacheEntry precomputes all text and flags from a JobOrder. createViewHolder fixes the
 * row's structure once: it dims completed orders, hides or keeps the status view, and either keeps
 * the report panel or widens the primary data. bind then fills in the text. These structural
 * choices stay with a view, so getItemViewType encodes the three flags that drive them, and a view
 * is only reused for a row of the same shape.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.joda.time.DateTime;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.view.JobOrderStatusView;
import se.prinerex.android.prinerex.view.SummarizedReportViewHolder;
import se.prinerex.android.prinerex.view.ViewHelper;

public class JobOrderListAdapter extends AbstractListAdapter<JobOrder, JobOrderListAdapter.ValueCache, JobOrderListAdapter.ViewHolder>
{
    public JobOrderListAdapter(Context context, Lucalization lucalization, List<JobOrder> jobOrders)
    {
        super(context, jobOrders);
        this.lucalization = lucalization;
    }

    private final Lucalization lucalization;

    private DateTime contextualDate;

    public void setContextualDate(DateTime contextualDate)
    {
        this.contextualDate = contextualDate;
    }

    public DateTime getContextualDate()
    {
        return ( this.contextualDate );
    }

    @Override
    public int getViewTypeCount()
    {
        // getItemViewType returns values from 0 to 7, hence eight types.
        return ( 8 );
    }

    @Override
    public int getItemViewType(int i)
    {
        // The type starts at 4 with a status colour, else 0. It adds 2 with a summarized report,
        // and 1 if the job order is completed. For example, status colour, report and
        // completed give 4 + 2 + 1 = 7, while status colour alone gives 4. Completion counts
        // with or without a report.
        ValueCache cacheEntry = this.getCacheEntry(i);
        int itemViewType = 0;

        if ( cacheEntry.showStatusColor )
            itemViewType = 4;

        if ( cacheEntry.summarizedReport != null )
        {
            itemViewType += 2;
        }

        if ( cacheEntry.completed )
            itemViewType++;

        return ( itemViewType );
    }

    @Override
    protected long getObjectID(JobOrder object)
    {
        // Each row's identity is the job order's own ID rather than its position.
        return ( object.getID() );
    }

    @Override
    protected ValueCache[] createCache(int length)
    {
        return ( new ValueCache[length] );
    }

    @Override
    protected ValueCache createCacheEntry(JobOrder jobOrder, int position)
    {
        ValueCache valueCache = new ValueCache();

        // The status colour is only read when the job order has a project status; otherwise
        // showStatusColor stays false and the status view is hidden when the row is created.
        if ( jobOrder.hasProjectStatus() )
        {
            valueCache.showStatusColor = true;
            valueCache.statusColor = jobOrder.getStatusColor();
        }

        valueCache.name = jobOrder.getName();

        // Types 1, 2 and 4 map to a string index and a background. Any other type sets
        // unknownType; bind then clears the type text and its background.
        switch ( jobOrder.getType() )
        {
            case JobOrder.JOB_ORDER_TYPE_NORMAL:
                valueCache.typeStringIndex = L.jobOrders_type_normal_abbreviated;
                valueCache.typeBackgroundID = R.drawable.job_order_item_normal_type_background;
                break;
            case JobOrder.JOB_ORDER_TYPE_ADDITION:
            case JobOrder.JOB_ORDER_TYPE_DEVIATION:
                valueCache.typeStringIndex = L.jobOrders_type_additional_abbreviated;
                valueCache.typeBackgroundID = R.drawable.job_order_item_additional_type_background;
                break;
            default: valueCache.unknownType = true; break;
        }

        // With both times set, the text is timeSpan_format filled with the start and end; with
        // only a start, it is the start alone; with no start, it stays null, and setText(null) in
        // bind leaves the time empty.
        String scheduledStartTime = jobOrder.getScheduledStartTime();

        if ( scheduledStartTime != null )
        {
            String scheduledEndTime = jobOrder.getScheduledEndTime();

            if ( scheduledEndTime != null )
                valueCache.time = this.lucalization.f(L.timeSpan_format, scheduledStartTime, scheduledEndTime);
            else valueCache.time = scheduledStartTime;
        }

        String projectName = jobOrder.getProjectName();

        // With a project name, the descriptive ID and the name are combined through
        // descriptiveID_name_format; without one, only the descriptive ID is shown.
        if ( projectName != null )
            valueCache.descriptiveIDAndProject = this.lucalization.f(L.descriptiveID_name_format, jobOrder.getDescriptiveID(), projectName);
        else valueCache.descriptiveIDAndProject = jobOrder.getDescriptiveID();

        // A non-null report adds 2 to the view type and makes createViewHolder keep the report
        // panel.
        valueCache.summarizedReport = jobOrder.getSummarizedDayReport();

        // Adds 1 to the view type and causes the row to be dimmed when it is created.
        valueCache.completed = jobOrder.isCompleted();

        return ( valueCache );
    }

    @Override
    protected int getLayoutID(ValueCache valueCache)
    {
        return ( R.layout.adapter_job_order_item );
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache valueCache)
    {
        // The alpha is set on the view itself and nothing here resets it, which is why completion
        // is part of the view type.
        if ( valueCache.completed )
        {
            // Completed job orders are shown in a grey toned way by using alpha.

            view.setAlpha(0.3f);
        }

        ViewHolder holder = new ViewHolder();
        JobOrderStatusView statusView = (JobOrderStatusView) view.findViewById(R.id.job_order_item_status_view);

        // Without a status colour, holder.statusView stays null; bind only touches it when
        // showStatusColor is true, and the view type stops such holders from being reused for
        // coloured rows. INVISIBLE keeps the status view's space, so the other fields do not
        // shift.
        if ( valueCache.showStatusColor )
            holder.statusView = statusView;
        else statusView.setVisibility(View.INVISIBLE);

        holder.nameTextView = (TextView) view.findViewById(R.id.job_order_item_name_text_view);
        holder.typeTextView = (TextView) view.findViewById(R.id.job_order_item_type_text_view);
        holder.timeTextView = (TextView) view.findViewById(R.id.job_order_item_time_text_view);
        holder.descriptiveIDAndProjectTextView = (TextView) view.findViewById(R.id.job_order_item_descriptive_id_and_project_text_view);

        if ( valueCache.summarizedReport != null )
        {
            // If this is a job order with summarized report, maintain the look by including the summarized report view
            // holder, otherwise, make the job order attributes hop into the space left by the hidden summarized report
            // panel.

            SummarizedReportViewHolder summarizedReportViewHolder = new SummarizedReportViewHolder();
            summarizedReportViewHolder.findViews(view, false);

            holder.summarizedReportViewHolder = summarizedReportViewHolder;
        }
        else
        {
            // Hide the layout intended for summarized reports.

            View summarizedReportWrappingLayout = view.findViewById(R.id.job_order_item_summarized_report_layout);
            summarizedReportWrappingLayout.setVisibility(View.GONE);

            // Align the main data wrapping layout with the parent's right edge instead of with the layout intended
            // for the summarized report.

            View primaryDataWrappingLayout = view.findViewById(R.id.job_order_item_primary_data_wrapping_layout);
            RelativeLayout.LayoutParams primaryDataWrappingLayoutParameters = (RelativeLayout.LayoutParams) primaryDataWrappingLayout.getLayoutParams();

            // Passing 0 clears the ALIGN_LEFT rule before ALIGN_PARENT_RIGHT is added, so the
            // primary data no longer depends on where the hidden report panel sits.
            primaryDataWrappingLayoutParameters.addRule(RelativeLayout.ALIGN_LEFT, 0);
            primaryDataWrappingLayoutParameters.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            primaryDataWrappingLayout.setLayoutParams(primaryDataWrappingLayoutParameters);
        }

        return ( holder );
    }

    @Override
    protected void bind(ValueCache valueCache, ViewHolder holder)
    {
        // holder.statusView is only set for rows with a status colour, so this check has to match
        // the one in createViewHolder.
        if ( valueCache.showStatusColor )
            holder.statusView.setStatusColor(valueCache.statusColor);

        holder.nameTextView.setText(valueCache.name);

        // unknownType is not part of the view type, so a reused row may switch between a known and
        // an unknown type; the else branch clears both the text and the background (resource 0
        // means none), so no badge is left over from another order.
        if ( !valueCache.unknownType )
        {
            holder.typeTextView.setText(this.lucalization.s(valueCache.typeStringIndex));
            holder.typeTextView.setBackgroundResource(valueCache.typeBackgroundID);
        }
        else
        {
            holder.typeTextView.setText(null);
            holder.typeTextView.setBackgroundResource(0);
        }

        holder.timeTextView.setText(valueCache.time);
        holder.descriptiveIDAndProjectTextView.setText(valueCache.descriptiveIDAndProject);

        if ( valueCache.summarizedReport != null )
            ViewHelper.showSummarizedReport(this.lucalization, null, valueCache.summarizedReport, holder.summarizedReportViewHolder);
    }

    /**
     * Everything bind needs, derived once per job order so that bind does no lookups on the
     * JobOrder.
     */
    protected static class ValueCache
    {
        private boolean showStatusColor;
        /**
         * Only meaningful when showStatusColor is true.
         */
        private int statusColor;
        private String name;
        /**
         * An L string index that bind resolves through lucalization; it is not used when
         * unknownType is set.
         */
        private int typeStringIndex;
        private int typeBackgroundID;
        private boolean unknownType;
        private CharSequence time;
        private CharSequence descriptiveIDAndProject;
        private SummarizedReport summarizedReport;
        private boolean completed;
    }

    protected static class ViewHolder
    {
        private JobOrderStatusView statusView;
        private TextView nameTextView;
        private TextView typeTextView;
        private TextView timeTextView;
        private TextView descriptiveIDAndProjectTextView;

        private SummarizedReportViewHolder summarizedReportViewHolder;
    }
}
