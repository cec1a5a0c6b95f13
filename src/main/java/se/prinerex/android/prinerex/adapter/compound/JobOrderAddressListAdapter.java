/*
 * Shows a single row holding a job order's address, or a localized placeholder in placeholder
 * color when the order has no location. The row is clickable only when a location exists.
 * setJobOrder replaces the order and notifies so the row is bound again.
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

public class JobOrderAddressListAdapter extends AbstractSingleItemListAdapter
{
	private final Lucalization lucalization;
	private JobOrder jobOrder;

	public JobOrderAddressListAdapter(Context context, Lucalization lucalization, JobOrder jobOrder)
	{
		super(context);

		this.lucalization = lucalization;
		this.jobOrder = jobOrder;
	}

	public void setJobOrder(JobOrder jobOrder)
	{
		this.jobOrder = jobOrder;
		notifyDataSetChanged();
	}

	public JobOrder getJobOrder()
	{
		return jobOrder;
	}

	@Override
	public boolean isEnabled(int position)
	{
		// Uses the same hasLocation test as bindView, so the placeholder row cannot be tapped.
		return jobOrder.hasLocation();
	}

	@Override
	protected int getLayoutID()
	{
		return R.layout.adapter_simple_item;
	}

	@Override
	protected void bindView(View convertView)
	{
		final TextView textView = convertView.findViewById(R.id.list_item_text_view);

		if (jobOrder.hasLocation())
		{
			textView.setText(jobOrder.getAddress());
			// The color is set in both branches so it always matches the current state rather than
			// whatever the view last showed.
			textView.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
		}
		else
		{
			textView.setText(lucalization.s(L.address_none));
			textView.setTextColor(ContextCompat.getColor(context, R.color.primary_placeholder_text));
		}
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		// False tells the list that rows can be disabled, so isEnabled is consulted per row.
		return false;
	}
}
