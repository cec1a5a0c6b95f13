/*
 * Shows one row in one of two variants, picked from the job order: a summarized-report row when
 * the order has a summarized report, and a placeholder row saying nothing is reported otherwise.
 * The report row's view holder is built once in processCreatedView and filled again in each
 * bindView. The placeholder text is set only when its view is created. Only the report variant is
 * enabled, and the adapter counts as empty until the order is set up.
 */
package se.prinerex.android.prinerex.adapter.compound;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AbstractSingleItemVariantListAdapter;
import se.prinerex.android.prinerex.adapter.ListItemBindType;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.view.SummarizedReportViewHolder;
import se.prinerex.android.prinerex.view.ViewHelper;

public class JobOrderReportedListAdapter extends AbstractSingleItemVariantListAdapter {

	private static final int VARIANT_REPORT_SUMMARY = 0;
	private static final int VARIANT_EMPTY_REPORT_SUMMARY = 1;

	private final Lucalization lucalization;

	private JobOrder jobOrder;
	/**
	 * bindView writes into this holder rather than into the view it is given, so
	 * processCreatedView must have built it for the report variant before that variant is bound.
	 */
	private SummarizedReportViewHolder summarizedReportViewHolder;

	public JobOrderReportedListAdapter(Context context, Lucalization lucalization, JobOrder jobOrder) {
		super(context);

		this.lucalization = lucalization;
		this.jobOrder = jobOrder;
	}

	@Override
	protected ListItemBindType getBindType() {
		return ListItemBindType.DYNAMIC;
	}

	public void setJobOrder(JobOrder jobOrder) {
		this.jobOrder = jobOrder;
		notifyDataSetChanged();
	}

	public JobOrder getJobOrder() {
		return jobOrder;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return !jobOrder.isSetup();
	}

	@Override
	protected int getLayoutID(int variant) {
		return variant == VARIANT_REPORT_SUMMARY ? R.layout.adapter_titleless_summarized_report_item : R.layout.adapter_no_reported_job_order_data_indicating_item;
	}

	@Override
	protected int getVariantCount() {
		return 2;
	}

	@Override
	protected boolean isVariantEnabled(int variant) {
		return variant == VARIANT_REPORT_SUMMARY;
	}

	@Override
	protected int getActiveVariant() {
		// For example, an order without a summarized report gives variant 1, so the no-data layout
		// is used and the row is disabled.
		return jobOrder.hasSummarizedReport() ? VARIANT_REPORT_SUMMARY : VARIANT_EMPTY_REPORT_SUMMARY;
	}

	@Override
	protected void processCreatedView(View view, int variant) {
		if (variant == VARIANT_REPORT_SUMMARY) {
			summarizedReportViewHolder = new SummarizedReportViewHolder();
			summarizedReportViewHolder.findViews(view, false);
			summarizedReportViewHolder.addMargin(context);
		} else if (variant == VARIANT_EMPTY_REPORT_SUMMARY) {
			TextView emptyReportSummaryTextView = (TextView) view.findViewById(R.id.job_order_no_reported_data_indicating_text_view);
			emptyReportSummaryTextView.setText(lucalization.s(L.jobOrder_reported_none));
		}
	}

	@Override
	protected void bindView(View view, int variant) {
		switch (variant) {
			case VARIANT_REPORT_SUMMARY:
				SummarizedReport summarizedReport = jobOrder.getSummarizedReport();

				// If the report is null even though variant 0 was chosen, the holder is left
				// showing whatever it showed before.
				if (summarizedReport == null)
					return;

				ViewHelper.showSummarizedReport(lucalization, null, summarizedReport, summarizedReportViewHolder);
				break;
		}
	}

}
