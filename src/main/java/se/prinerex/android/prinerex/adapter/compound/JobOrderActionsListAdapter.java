/*
 * Builds the action rows for one job order. A complete-or-reopen row is always present, followed
 * by an optional project-status row and an optional addition-request row. buildTypes fills a fixed
 * three-slot array with action types and sets count to the number of leading slots in use. getType
 * maps a position to its slot, and getLayoutID, bindView and isEnabled all branch on that type.
 * setJobOrder rebuilds the slots, resets views when the row count changes, and notifies.
 */
package se.prinerex.android.prinerex.adapter.compound;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AbstractStaticListAdapter;
import se.prinerex.android.prinerex.adapter.ListItemBindType;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.view.JobOrderStatusView;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class JobOrderActionsListAdapter extends AbstractStaticListAdapter
{
	/**
	 * These values are both the public action-type ids and the contents of the _types slots.
	 */
	public static final int JOB_ORDER_ACTION_TYPE_ADDITION_REQUEST = 0;
	public static final int JOB_ORDER_ACTION_TYPE_PROJECT_STATUS   = 1;
	public static final int JOB_ORDER_ACTION_TYPE_COMPLETE_OR_REOPEN   = 2;

	private JobOrder jobOrder;
	/**
	 * Fixed at construction, so whether rows can change status or request additions does not
	 * follow later job orders.
	 */
	private final boolean enableStatusChanging;
	private final boolean enableJobOrderAdditionRequests;
	private final Lucalization lucalization;

	/**
	 * Number of valid leading slots in _types; slots past it may still hold values from an earlier
	 * build.
	 */
	private int count;
	/**
	 * Created once with slot 0 set to complete-or-reopen; buildTypes only ever writes slots 1 and
	 * 2.
	 */
	private int[] _types;

	public JobOrderActionsListAdapter(Context context, Lucalization lucalization, JobOrder jobOrder, boolean enableStatusChanging, boolean enableJobOrderAdditionRequests)
	{
		super(context);

		this.lucalization = lucalization;
		this.jobOrder = jobOrder;
		this.enableStatusChanging = enableStatusChanging;
		this.enableJobOrderAdditionRequests = enableJobOrderAdditionRequests;
		buildTypes();
	}

	public void setJobOrder(JobOrder jobOrder)
	{
		this.jobOrder = jobOrder;
		int previousCount = count;
		buildTypes();
		// Views are reset only when the number of rows changed; same-count updates just rebind.
		if (previousCount != count) {
			resetViews();
		}
		notifyDataSetChanged();
	}

	/**
	 * Pre-increment puts the first optional row at slot 1. Example: status changing enabled and
	 * additions disabled gives [2, 1, …] with count 2; both enabled gives [2, 1, 0] with count 3;
	 * neither gives count 1.
	 */
	private void buildTypes()
	{
		int[] types = getTypes();

		// Index 0 always holds the complete/reopen action
		int index = 0;

		// The status row also appears when changing is disabled but the order already has a
		// status; isEnabled then makes it non-clickable.
		if (enableStatusChanging || jobOrder.hasProjectStatus()) {
			types[++index] = JOB_ORDER_ACTION_TYPE_PROJECT_STATUS;
		}

		if (enableJobOrderAdditionRequests) {
			types[++index] = JOB_ORDER_ACTION_TYPE_ADDITION_REQUEST;
		}

		count = ++index;
	}

	public JobOrder getJobOrder()
	{
		return jobOrder;
	}

	@Override
	protected ListItemBindType getBindType()
	{
		return ListItemBindType.DYNAMIC;
	}

	@Override
	protected int getStaticCount()
	{
		// Always 3, the array length, while getCount reports only the rows actually built.
		return getTypes().length;
	}

	@Override
	public int getCount()
	{
		return count;
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		return false;
	}

	@Override
	public boolean isEnabled(int position)
	{
		// Only the status row depends on the changing flag; complete/reopen and addition-request
		// rows are always clickable.
		return (getType(position) == JOB_ORDER_ACTION_TYPE_PROJECT_STATUS) ? enableStatusChanging : true;
	}

	@Override
	protected int getLayoutID(int position)
	{
		final int type = getType(position);
		return (type == JOB_ORDER_ACTION_TYPE_PROJECT_STATUS) ? R.layout.adapter_project_status_item : R.layout.adapter_simple_item;
	}

	@Override
	protected void bindView(View convertView, int position)
	{
		final int type = getType(position);

		if (type == JOB_ORDER_ACTION_TYPE_PROJECT_STATUS) {
			JobOrderStatusView projectColorView = convertView.findViewById(R.id.project_status_item_status_view);
			TextView projectStatusTextView = convertView.findViewById(R.id.project_status_item_text_view);
			// With a status, the row shows its color and name; without one, the color view is
			// hidden and the row shows a localized change-status prompt instead.
			if (jobOrder.hasProjectStatus()) {
				ViewUtilities.setVisibility(projectColorView, View.VISIBLE);
				projectColorView.setStatusColor(jobOrder.getStatusColor());
				projectStatusTextView.setText(jobOrder.getProjectStatusName());
			}
			else {
				ViewUtilities.setVisibility(projectColorView, View.GONE);
				projectStatusTextView.setText(lucalization.s(L.jobOrder_manage_changeStatus));
			}
		}
		else {
			TextView textView = convertView.findViewById(R.id.list_item_text_view);

			if (type == JobOrderActionsListAdapter.JOB_ORDER_ACTION_TYPE_ADDITION_REQUEST) {
				textView.setText(lucalization.s(L.jobOrder_manage_createAdditionRequest));
			}
			else {
				// The same slot reads complete while the order is ongoing and reopen otherwise.
				if (jobOrder.isOnGoing()) {
					textView.setText(lucalization.s(L.jobOrder_manage_complete));
				}
				else {
					textView.setText(lucalization.s(L.jobOrder_manage_reopen));
				}
			}
		}
	}

	public int getType(int position)
	{
		// Positions 3 and above give -1, which matches no action type; callers such as the
		// coordinator rely on this to get null.
		return (position >= 3) ? -1 : getTypes()[position];
	}

	private int[] getTypes()
	{
		if (_types == null) {
			_types = new int[3];
			_types[0] = JOB_ORDER_ACTION_TYPE_COMPLETE_OR_REOPEN;
		}

		return _types;
	}
}
