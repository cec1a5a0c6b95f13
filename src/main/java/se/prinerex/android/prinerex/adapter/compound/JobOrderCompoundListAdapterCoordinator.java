/*
 * Assembles the job order detail screen into one sectioned list. setup creates one child adapter
 * per section and wraps several of them in loading decorators. It then passes them, together with
 * a separator adapter, to a SectionedListAdapter. getRootAdapter builds all of this lazily;
 * setJobOrder before that only stores the order, and afterwards pushes the order into each child
 * and notifies the root. getItem maps a flat list position back to a sub-item kind using fixed
 * offsets for the rows around each section, so it must change together with the section order in
 * setup.
 */
package se.prinerex.android.prinerex.adapter.compound;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AsynchronousContentListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.SectionedListAdapter;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.Worker;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.view.IViewDecorator;

public class JobOrderCompoundListAdapterCoordinator
{
	private final Context context;
	private final Lucalization lucalization;
	private final IAwareness awareness;

	private JobOrder jobOrder;
	/**
	 * Null until setup runs; doubles as the "already set up" flag for setJobOrder and
	 * getRootAdapter.
	 */
	private SectionedListAdapter rootAdapter;

	private JobOrderDescriptionListAdapter descriptionListAdapter;
	private JobOrderReportingListAdapter reportingListAdapter;
	private JobOrderMomentsListAdapter momentsListAdapter;
	private JobOrderAddressListAdapter addressListAdapter;
	private JobOrderCustomerListAdapter customerListAdapter;
	private JobOrderFilesListAdapter filesListAdapter;
	private JobOrderDocumentationsListAdapter documentationsListAdapter;
	private JobOrderTeamListAdapter teamListAdapter;
	private JobOrderReportedListAdapter reportedListAdapter;
	private JobOrderActionsListAdapter actionsListAdapter;

	public JobOrderCompoundListAdapterCoordinator(Context context, Lucalization lucalization, JobOrder jobOrder, IAwareness awareness)
	{
		this.context = context;
		this.lucalization = lucalization;
		this.jobOrder = jobOrder;
		this.awareness = awareness;
	}

	public void setJobOrder(JobOrder jobOrder)
	{
		this.jobOrder = jobOrder;

		// Before setup no child adapters exist; setup will read the stored order when
		// getRootAdapter is first called.
		if (rootAdapter == null) return;

		update();
	}

	public JobOrder getJobOrder()
	{
		return jobOrder;
	}

	public ListAdapter getRootAdapter()
	{
		if (rootAdapter == null)
			setup();

		return rootAdapter;
	}

	/**
	 * Needs setup to have run, since it reads the child adapters. Returns null for positions that
	 * carry no action, such as rows between sections.
	 */
	public JobOrderSubItem getItem(int position)
	{
		switch (position)
		{
			case 1:
				return new JobOrderSubItem(JobOrderSubItem.Type.DESCRIPTION);
			case 2:
				return new JobOrderSubItem(JobOrderSubItem.Type.INTERNAL_COMMENTS);
			case 3:
				return null;
		}

		// Position 0 and negative positions fall here and map to nothing.
		if (position < 4)
		{
			return null;
		}

		// Reporting rows start at flat position 4; end is one past the last reporting row.
		int start = 4;
		int end = start + reportingListAdapter.getCount();

		if (position < end)
		{
			// Converts the flat position into an index within the reporting adapter; unknown item
			// types map to null.
			JobOrderSubItem.Type type = getReportingSubItemType(reportingListAdapter.getItemType(position - start));
			if (type == null)
			{
				return null;
			}

			return new JobOrderSubItem(type);
		}

		// Past the reporting rows, the odd offsets 1, 3, 5 and 7 are the single rows of moments,
		// address, customer and files. Example: with 5 reporting rows end is 9, so position 10
		// gives MOMENTS and position 12 gives ADDRESS. Offset 9 is documentations only when that
		// adapter exists; otherwise it falls through.
		switch (position - end)
		{
			case 1:
				return new JobOrderSubItem(JobOrderSubItem.Type.MOMENTS);
			case 3:
				return new JobOrderSubItem(JobOrderSubItem.Type.ADDRESS);
			case 5:
				return new JobOrderSubItem(JobOrderSubItem.Type.CUSTOMER);
			case 7:
				return new JobOrderSubItem(JobOrderSubItem.Type.FILES);
			case 9:
				if (documentationsListAdapter != null) {
					return new JobOrderSubItem(JobOrderSubItem.Type.DOCUMENTATIONS);
				}
		}

		// Skips the fixed block: 11 rows with documentations and 9 without. Continuing the example
		// without documentations, end becomes 18 and positions 9 to 17 that matched nothing above
		// return null.
		end += documentationsListAdapter != null ? 11 : 9;

		if (position < end) {
			return null;
		}

		// Team and reports rows are only laid out for orders that are set up.
		if (jobOrder.isSetup())
		{
			start = end;
			// The team takes at least one row, so an empty team still occupies a position.
			end += Math.max(teamListAdapter.getCount(), 1);

			if (position < end)
			{
				// position becomes the index within the team list and is stored in the sub-item; a
				// null member maps to the plain TEAM item.
				position -= start;
				Worker teamMember = teamListAdapter.getTeamMember(position);
				if (teamMember == null)
				{
					return new JobOrderSubItem(JobOrderSubItem.Type.TEAM);
				}

				return new JobOrderSubItem(JobOrderSubItem.Type.TEAM_MEMBER, position, teamMember);
			}

			// The reports row sits one past the team rows. When there are no reports, end is
			// decremented, so actions start at end+2 instead of end+3.
			if (!reportedListAdapter.isEmpty())
			{
				if (position == end + 1)
				{
					return new JobOrderSubItem(JobOrderSubItem.Type.REPORTS);
				}
			}
			else  {
				end--;
			}

			end += 3;
		}
		else {
			// Without setup, actions begin 4 rows past the fixed block.
			end += 4;
		}

		// position - end indexes the actions adapter; indexes of 3 or more give -1 there and end
		// in null.
		switch (actionsListAdapter.getType(position - end)) {
			case JobOrderActionsListAdapter.JOB_ORDER_ACTION_TYPE_COMPLETE_OR_REOPEN: return new JobOrderSubItem(JobOrderSubItem.Type.COMPLETE_OR_REOPEN);
			case JobOrderActionsListAdapter.JOB_ORDER_ACTION_TYPE_ADDITION_REQUEST:   return new JobOrderSubItem(JobOrderSubItem.Type.CREATE_ADDITION_REQUEST);
			case JobOrderActionsListAdapter.JOB_ORDER_ACTION_TYPE_PROJECT_STATUS:     return new JobOrderSubItem(JobOrderSubItem.Type.CHANGE_PROJECT_STATUS);
		}

		return null;
	}

	/**
	 * Translates a reporting row type into the sub-item that creates that entry; any other value
	 * gives null.
	 */
	private static JobOrderSubItem.Type getReportingSubItemType(int itemType)
	{
		switch (itemType)
		{
			case JobOrderReportingListAdapter.ITEM_TYPE_TIME_LOG:
				return JobOrderSubItem.Type.CREATE_TIME_LOG;
			case JobOrderReportingListAdapter.ITEM_TYPE_ABSENCE:
				return JobOrderSubItem.Type.CREATE_ABSENCE;
			case JobOrderReportingListAdapter.ITEM_TYPE_EXPENSE:
				return JobOrderSubItem.Type.CREATE_EXPENSE;
			case JobOrderReportingListAdapter.ITEM_TYPE_MILEAGE_REIMBURSEMENT:
				return JobOrderSubItem.Type.CREATE_MILEAGE_REIMBURSEMENT;
			case JobOrderReportingListAdapter.ITEM_TYPE_OUTLAY:
				return JobOrderSubItem.Type.CREATE_OUTLAY;
			case JobOrderReportingListAdapter.ITEM_TYPE_OTHER_OUTLAY:
				return JobOrderSubItem.Type.CREATE_OTHER_OUTLAY;
			case JobOrderReportingListAdapter.ITEM_TYPE_IMAGE:
				return JobOrderSubItem.Type.ADD_IMAGE;
			case JobOrderReportingListAdapter.ITEM_TYPE_DOCUMENTATION_TEMPLATE:
				return JobOrderSubItem.Type.DOCUMENTATION_TEMPLATES;
		}

		return null;
	}

	private void setup()
	{
		descriptionListAdapter    = new JobOrderDescriptionListAdapter(context, lucalization, jobOrder);
		reportingListAdapter      = new JobOrderReportingListAdapter(context, lucalization, jobOrder, awareness);
		momentsListAdapter        = new JobOrderMomentsListAdapter(context, lucalization, jobOrder);
		addressListAdapter        = new JobOrderAddressListAdapter(context, lucalization, jobOrder);
		customerListAdapter       = new JobOrderCustomerListAdapter(context, lucalization, jobOrder);

		// Loading decorators are enabled on the customer, files, documentations, team and reported
		// adapters; the description, reporting, moments, address and actions adapters are added
		// unwrapped.
		AsynchronousContentListAdapterDecorator customerAsyncAdapter = createAsyncDecorator(customerListAdapter, true);

		filesListAdapter          = new JobOrderFilesListAdapter(context, lucalization, jobOrder);

		AsynchronousContentListAdapterDecorator filesListAsyncAdapter = createAsyncDecorator(filesListAdapter, true);

		// Read once here. The section list and the separator adapter are fixed to this value,
		// and getItem follows the same layout by checking whether the documentations adapter exists.
		final boolean hasAvailableDocumentationTemplates = jobOrder.hasAvailableDocumentationTemplates();

		AsynchronousContentListAdapterDecorator documentationsListAsyncAdapter = null;

		if (hasAvailableDocumentationTemplates)
		{
			documentationsListAdapter = new JobOrderDocumentationsListAdapter(context, lucalization, jobOrder);
			documentationsListAsyncAdapter = createAsyncDecorator(documentationsListAdapter, true);
		}

		teamListAdapter           = new JobOrderTeamListAdapter(context, lucalization, jobOrder);

		AsynchronousContentListAdapterDecorator teamListAsyncAdapter = createAsyncDecorator(teamListAdapter, true);

		reportedListAdapter       = new JobOrderReportedListAdapter(context, lucalization, jobOrder);

		AsynchronousContentListAdapterDecorator reportedListAsyncAdapter = createAsyncDecorator(reportedListAdapter, true);

		// The awareness flags are read once here and stay fixed in the actions adapter for its
		// lifetime.
		actionsListAdapter        = new JobOrderActionsListAdapter(context, lucalization, jobOrder, awareness.isAwareOfStatusChanges(), awareness.isAwareOfAdditionRequests());

		// The separator adapter gets the same documentations flag so its separators line up with
		// the adapters array below.
		JobOrderSeparatorListAdapter separatorAdapter = new JobOrderSeparatorListAdapter(context, lucalization, hasAvailableDocumentationTemplates);

		ListAdapter[] adapters;

		// The two arrays differ only by the documentations entry; their order is what getItem's
		// offsets assume.
		if (hasAvailableDocumentationTemplates) {
			adapters = new ListAdapter[] {
				descriptionListAdapter,
				reportingListAdapter,
				momentsListAdapter,
				addressListAdapter,
				customerAsyncAdapter,
				filesListAsyncAdapter,
				documentationsListAsyncAdapter,
				teamListAsyncAdapter,
				reportedListAsyncAdapter,
				actionsListAdapter,
			};
		}
		else {
			adapters = new ListAdapter[] {
				descriptionListAdapter,
				reportingListAdapter,
				momentsListAdapter,
				addressListAdapter,
				customerAsyncAdapter,
				filesListAsyncAdapter,
				teamListAsyncAdapter,
				reportedListAsyncAdapter,
				actionsListAdapter,
			};
		}

		rootAdapter = new SectionedListAdapter(adapters, separatorAdapter);
	}

	/**
	 * Wraps an adapter with the asynchronous-content layout, whose text view shows the localized
	 * loading message. Every call here passes enabled as true.
	 */
	private AsynchronousContentListAdapterDecorator createAsyncDecorator(BaseAdapter listAdapter, boolean enabled)
	{
		AsynchronousContentListAdapterDecorator listAdapterDecorator = new AsynchronousContentListAdapterDecorator(listAdapter, context, enabled);
		listAdapterDecorator.setViewLayoutID(R.layout.adapter_asynchronous_content_item);
		listAdapterDecorator.setViewDecorator(new IViewDecorator()
		{
			@Override
			public void decorate(View rootView)
			{
				TextView textView = rootView.findViewById(R.id.list_item_text_view);
				textView.setText(lucalization.s(L.loading_message));
			}
		});
		return listAdapterDecorator;
	}

	/**
	 * Whether documentations exist was fixed in setup, so a later order neither adds nor removes
	 * that section.
	 */
	private void update()
	{
		descriptionListAdapter.setJobOrder(jobOrder);
		reportingListAdapter.setJobOrder(jobOrder);
		momentsListAdapter.setJobOrder(jobOrder);
		addressListAdapter.setJobOrder(jobOrder);
		customerListAdapter.setJobOrder(jobOrder);
		filesListAdapter.setJobOrder(jobOrder);

		if (documentationsListAdapter != null) {
			documentationsListAdapter.setJobOrder(jobOrder);
		}

		teamListAdapter.setJobOrder(jobOrder);
		reportedListAdapter.setJobOrder(jobOrder);
		actionsListAdapter.setJobOrder(jobOrder);

		// The root is notified last, after every child already holds the new order.
		rootAdapter.notifyDataSetChanged();
	}
}
