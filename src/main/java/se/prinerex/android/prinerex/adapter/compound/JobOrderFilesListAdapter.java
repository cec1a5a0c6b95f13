/*
 * Shows one row with the job order's file count as a localized plural label. The row counts as
 * empty until the order is set up. It is enabled and drawn in primary text colour only when the
 * order has files; otherwise it uses the placeholder colour and cannot be picked. setJobOrder
 * notifies the list so the label, colour and enabled state follow the new order.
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

public class JobOrderFilesListAdapter extends AbstractSingleItemListAdapter {

	private final Lucalization lucalization;

	private JobOrder jobOrder;

	public JobOrderFilesListAdapter(Context context, Lucalization lucalization, JobOrder jobOrder) {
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
	public boolean isEmpty() {
		return !jobOrder.isSetup();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// The position is ignored because there is only one row.
		return jobOrder.hasFiles();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.adapter_simple_item;
	}

	@Override
	protected void bindView(View view) {
		TextView textView = (TextView) view.findViewById(R.id.list_item_text_view);
		textView.setText(lucalization.p(L.jobOrder_files_plural, jobOrder.getFileCount()));
		// The colour and isEnabled both depend on hasFiles, so a disabled row always looks like a
		// placeholder.
		textView.setTextColor(ContextCompat.getColor(context, jobOrder.hasFiles() ?
				R.color.primary_text : R.color.primary_placeholder_text));
	}

}
