/*
 * Lists the actions available on a schedule, based on what the organization awareness reports. It
 * can show a job-order assignment button, absence, mileage and outlay rows, and blank margin rows.
 * setActiveActionItems(IAwareness) turns the awareness flags into an array in which null slots
 * become margin rows. getLayoutID, bindView and isEnabled all switch on the item at a position.
 * Detail rows show totals from the schedule's summarized report, so a new schedule calls for a
 * rebind, and the button row passes clicks to the registered listener.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.task.schedule.Schedule;
import se.prinerex.android.prinerex.util.ArrayUtilities;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class ScheduleActionsListAdapter extends AbstractStaticListAdapter
{
	private final Lucalization lucalization;
	
	/**
	 * Can contain null entries, which are shown as margin rows and are disabled.
	 */
	private ScheduleActionItem[] actionItems;
	private Schedule schedule;
	
	private IScheduleActionListener listener;
	
	public interface IScheduleActionListener
	{
		public void selectedScheduleAction(ScheduleActionsListAdapter adapter, ScheduleActionItem actionItem);
	}
	
	public ScheduleActionsListAdapter(Context context, Lucalization lucalization,
			Schedule schedule, IAwareness awareness)
	{
		super(context);
		
		this.lucalization = lucalization;
		this.schedule = schedule;
		
		setActiveActionItems(awareness);
	}
	
	public void setListener(IScheduleActionListener listener)
	{
		this.listener = listener;
	}
	
	public IScheduleActionListener getListener()
	{
		return listener;
	}
	
	@Override
	protected int getStaticCount()
	{
		return 5;
	}

	/**
	 * Example: absences and mileages known, no outlays, job-order assignment known gives a count
	 * of 2 + 2 = 4 and the array [JOB_ORDER_ASSIGNMENT, ABSENCE, MILEAGE_REIMBURSEMENT, null].
	 * Without job-order assignment it becomes [null, ABSENCE, MILEAGE_REIMBURSEMENT, null]. With
	 * job-order assignment only, it is [JOB_ORDER_ASSIGNMENT, null]. With nothing known, the array
	 * is empty.
	 */
	public void setActiveActionItems(IAwareness awareness)
	{
		boolean awareOfAbsences = awareness.isAwareOfAbsences();
		boolean awareOfMileages = awareness.isAwareOfMileages();
		boolean awareOfOutlays = awareness.isAwareOfOutlays();
		boolean awareOfOtherOutlays = awareness.isAwareOfOtherOutlays();
		boolean awareOfJobOrderAssignment = awareness.isAwareOfJobOrderAssignment();
		
		int itemCount = 0;
		
		if (awareOfAbsences)
		{
			itemCount++;
		}
		
		if (awareOfMileages)
		{
			itemCount++;
		}
		
		if (awareOfOutlays || awareOfOtherOutlays)
		{
			itemCount++;
		}
		
		// The two extra slots are the leading button-or-margin slot at index 0 and a trailing slot
		// that is never filled and so stays a null margin row.
		if (itemCount > 0)
		{
			itemCount += 2;
		}
		
		if (itemCount == 0 && awareOfJobOrderAssignment)
		{
			itemCount = 2;
		}
		
		ScheduleActionItem[] actionItems = new ScheduleActionItem[itemCount];
		
		if (itemCount == 0)
		{
			setActiveActionItems(actionItems);
			return;
		}
		
		int index = 0;
		
		if (awareOfJobOrderAssignment)
		{
			actionItems[index] = ScheduleActionItem.JOB_ORDER_ASSIGNMENT;
		}

		// Index 0 is reserved even when job-order assignment is unknown, leaving a null margin row
		// at the top.
		index++;
		
		if (awareOfAbsences)
		{
			actionItems[index] = ScheduleActionItem.ABSENCE;
			index++;
		}
		
		if (awareOfMileages)
		{
			actionItems[index] = ScheduleActionItem.MILEAGE_REIMBURSEMENT;
			index++;
		}
		
		if (awareOfOutlays || awareOfOtherOutlays)
		{
			// Both outlay kinds share one slot, and the enum value chosen here decides the title
			// set in bindView.
			if (awareOfOutlays && awareOfOtherOutlays)
			{
				actionItems[index] = ScheduleActionItem.OUTLAY_AND_OTHER_OUTLAY;
			}
			else if (awareOfOutlays)
			{
				actionItems[index] = ScheduleActionItem.OUTLAY;
			}
			else
			{
				actionItems[index] = ScheduleActionItem.OTHER_OUTLAY;
			}
		}
		
		setActiveActionItems(actionItems);
	}
	
	/**
	 * Notifies only when a previous array existed and the contents differ. The call from the
	 * constructor, made while actionItems is still null, only stores the array.
	 */
	public void setActiveActionItems(ScheduleActionItem[] actionItems)
	{
		ScheduleActionItem[] oldActionItems = this.actionItems;
		
		boolean notifyDataSetChanged = (
				(oldActionItems != null) && (!Arrays.equals(oldActionItems, actionItems))
			);
		
		this.actionItems = actionItems;
		
		if (notifyDataSetChanged)
		{
			resetViews();
			notifyDataSetChanged();
		}
	}
	
	public ScheduleActionItem[] getActionItems()
	{
		return actionItems;
	}
	
	public void setSchedule(Schedule schedule)
	{
		this.schedule = schedule;
		
		// Always notifies, because the detail texts of bound rows come from the schedule's
		// summarized report.
		notifyDataSetChanged();
	}
	
	public Schedule getSchedule()
	{
		return schedule;
	}
	
	@Override
	protected ListItemBindType getBindType()
	{
		return ListItemBindType.DYNAMIC;
	}

	@Override
	public int getCount()
	{
		return ArrayUtilities.nullSafeCount(actionItems);
	}

	@Override
	protected int getLayoutID(int position)
	{
		ScheduleActionItem scheduleActionItem = getActionItem(position);
		
		// Null slots get the margin layout, the job-order slot gets the button layout and every
		// other item gets the detail layout, matching the branches in bindView.
		if (scheduleActionItem == null)
		{
			return R.layout.adapter_margin_item;
		}
		
		if (scheduleActionItem == ScheduleActionItem.JOB_ORDER_ASSIGNMENT)
		{
			return R.layout.adapter_dampened_text_button_item;
		}
		
		return R.layout.adapter_action_detail_item;
	}

	@Override
	protected void bindView(View view, int position)
	{
		ScheduleActionItem scheduleActionItem = getActionItem(position);
		
		if (scheduleActionItem == null)
		{
			return;
		}
		
		// The job-order row is disabled in isEnabled, so its action comes only through this
		// button's click listener, which does nothing while no listener is set.
		if (scheduleActionItem == ScheduleActionItem.JOB_ORDER_ASSIGNMENT)
		{
			TextView buttonView = (TextView) view.findViewById(R.id.list_item_text_button_text_view);
			buttonView.setText(lucalization.s(L.jobOrders_assign));
			buttonView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if (listener == null)
					{
						return;
					}
					
					listener.selectedScheduleAction(ScheduleActionsListAdapter.this,
							ScheduleActionItem.JOB_ORDER_ASSIGNMENT);
				}
			});
			return;
		}
		
		TextView titleView = (TextView) view.findViewById(R.id.list_item_text_view);
		TextView detailView = (TextView) view.findViewById(R.id.list_item_detail_text_view);
		
		// Every detail row dereferences schedule and its report here, so a schedule must be set
		// whenever such rows are present.
		SummarizedReport summarizedReport = schedule.getSummarizedReport();
		
		switch (scheduleActionItem)
		{
			case OUTLAY_AND_OTHER_OUTLAY:
			case OUTLAY:
			case OTHER_OUTLAY:
				// The inner switch only picks the title, and all three outlay variants then share
				// the same detail logic.
				switch (scheduleActionItem)
				{
					case OUTLAY_AND_OTHER_OUTLAY:
						titleView.setText(lucalization.s(L.action_outlaysAndOtherOutlays));
						break;
						
					case OUTLAY:
						titleView.setText(lucalization.s(L.action_outlays));
						break;
						
					case OTHER_OUTLAY:
						titleView.setText(lucalization.s(L.action_otherOutlays));
						break;
				}
				
				if (summarizedReport.hasReportedOutlaysOfAnyVariant())
				{
					ViewUtilities.setVisibility(detailView, View.VISIBLE);
					
					detailView.setText(MiscellaneousFormatter.formatOutlaysMetadata(lucalization, summarizedReport));
				}
				else
				{
					// INVISIBLE hides the detail text but keeps its space, so rows with and
					// without totals line up.
					ViewUtilities.setVisibility(detailView, View.INVISIBLE);
				}
				
				break;
				
			case ABSENCE:
				titleView.setText(lucalization.s(L.action_absences));
				
				if (summarizedReport.hasReportedAbsences())
				{
					ViewUtilities.setVisibility(detailView, View.VISIBLE);
					
					detailView.setText(MiscellaneousFormatter.getFormattedElapsedHoursString(lucalization,
							summarizedReport.getReportedAbsenceTime()));
				}
				else
				{
					ViewUtilities.setVisibility(detailView, View.INVISIBLE);
				}
				
				break;
				
			case MILEAGE_REIMBURSEMENT:
				titleView.setText(lucalization.s(L.action_mileageReimbursements));
				
				if (summarizedReport.hasReportedMileageReimbursements())
				{
					ViewUtilities.setVisibility(detailView, View.VISIBLE);
					
					detailView.setText(MiscellaneousFormatter.getDrivingDistanceString(lucalization,
							summarizedReport.getTotalDrivingDistance()));
				}
				else
				{
					ViewUtilities.setVisibility(detailView, View.INVISIBLE);
				}
				
				break;
		}
	}
	
	@Override
	public boolean areAllItemsEnabled()
	{
		return false;
	}

	/**
	 * Margin rows and the button row are not selectable, which is why areAllItemsEnabled returns
	 * false.
	 */
	@Override
	public boolean isEnabled(int position)
	{
		ScheduleActionItem scheduleActionItem = getActionItem(position);
		
		if (scheduleActionItem == null)
		{
			return false;
		}
		
		return (scheduleActionItem != ScheduleActionItem.JOB_ORDER_ASSIGNMENT);
	}

	@Override
	public Object getItem(int position)
	{
		return getActionItem(position);
	}
	
	/**
	 * getItem returns this value too, so a margin slot yields null.
	 */
	public ScheduleActionItem getActionItem(int position)
	{
		return ArrayUtilities.safeSubscript(actionItems, position);
	}
}
