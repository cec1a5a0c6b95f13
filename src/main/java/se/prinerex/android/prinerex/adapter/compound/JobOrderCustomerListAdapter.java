/*
 * Shows a single row holding the customer name of a job order, or a localized placeholder in
 * placeholder color when no contact person is available. The row is clickable only when a contact
 * person exists. The adapter reports itself empty whenever the order is not set up. setJobOrder
 * replaces the order and notifies so the row is bound again.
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

public class JobOrderCustomerListAdapter extends AbstractSingleItemListAdapter
{
	private final Lucalization lucalization;
	private JobOrder jobOrder;

	public JobOrderCustomerListAdapter(Context context, Lucalization lucalization, JobOrder jobOrder)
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
	public boolean isEmpty()
	{
		// Emptiness follows isSetup, not the contact person: an order that is set up but has no
		// contact reports non-empty and binds the placeholder.
		return !jobOrder.isSetup();
	}

	@Override
	public boolean isEnabled(int position)
	{
		// Uses the same contact-person test as bindView, so the placeholder row cannot be tapped.
		return jobOrder.hasAvailableContactPerson();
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

		if (jobOrder.hasAvailableContactPerson())
		{
			textView.setText(jobOrder.getCustomerName());
			// The color is set in both branches so it always matches the current state rather than
			// whatever the view last showed.
			textView.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
		}
		else
		{
			textView.setText(lucalization.s(L.customer_none));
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
