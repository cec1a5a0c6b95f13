/*
 * Shows one row summing up a job order's moments. When the order contains moments, the row shows
 * the moments title in primary colour with a progress detail of completed against total moments,
 * and it is enabled. Otherwise it shows a "none" label in placeholder colour with the detail
 * hidden, and it is disabled. setJobOrder notifies the list so both the text and the enabled state
 * are recomputed.
 */
package se.prinerex.android.prinerex.adapter.compound;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AbstractSingleItemListAdapter;
import se.prinerex.android.prinerex.data.model.JobOrder;

public class JobOrderMomentsListAdapter extends AbstractSingleItemListAdapter {

	private final Lucalization lucalization;

	private JobOrder jobOrder;

	public JobOrderMomentsListAdapter(Context context, Lucalization lucalization, JobOrder jobOrder) {
		super(context);

		this.lucalization = lucalization;
		this.jobOrder = jobOrder;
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
	public boolean isEnabled(int position) {
		return jobOrder.containsMoments();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.adapter_simple_detail_item;
	}

	@Override
	protected void bindView(View view) {
		TextView textView = (TextView) view.findViewById(R.id.list_item_text_view);
		TextView detailTextView = (TextView) view.findViewById(R.id.list_item_detail_text_view);

		if (jobOrder.containsMoments()) {
			textView.setText(lucalization.s(L.jobOrder_moments));
			textView.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
			// The counts are turned into strings and passed completed first and total second; for
			// example, 2 completed of 5 passes "2" then "5" to the format.
			detailTextView.setText(lucalization.f(L.jobOrder_moments_progress_format, String.valueOf(jobOrder.getCompletedMomentCount()), String.valueOf(jobOrder.getMomentCount())));
			detailTextView.setVisibility(View.VISIBLE);
		} else {
			textView.setText(lucalization.s(L.jobOrder_moments_none));
			textView.setTextColor(ContextCompat.getColor(context, R.color.primary_placeholder_text));
			// Only the visibility changes, so the old progress text stays in the view; INVISIBLE
			// keeps its space so the title does not shift.
			detailTextView.setVisibility(View.INVISIBLE);
		}
	}

}
