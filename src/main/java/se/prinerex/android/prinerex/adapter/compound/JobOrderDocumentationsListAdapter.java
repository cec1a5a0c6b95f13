/*
 * Shows one row with a fixed, localized documentations label that never reads the job order. The
 * job order only decides emptiness: the row is reported empty until the order is set up, and
 * setJobOrder notifies the list so this is checked again.
 */
package se.prinerex.android.prinerex.adapter.compound;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AbstractSingleItemListAdapter;
import se.prinerex.android.prinerex.data.model.JobOrder;

public class JobOrderDocumentationsListAdapter extends AbstractSingleItemListAdapter {

	private final Lucalization lucalization;

	private JobOrder jobOrder;

	public JobOrderDocumentationsListAdapter(Context context, Lucalization lucalization, JobOrder jobOrder) {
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
	protected int getLayoutID() {
		return R.layout.adapter_simple_item;
	}

	@Override
	protected void bindView(View view) {
		((TextView) view.findViewById(R.id.list_item_text_view)).setText(lucalization.s(L.jobOrder_documentations));
	}

}
