/*
 * Lists the reporting actions open for a job order, one row per action. updateReportingItems
 * builds an array of item-type codes. The time log always comes first. Absence, expense, mileage
 * reimbursement, outlay, other outlay and image follow in that order, each only when the awareness
 * object reports it. The documentation template comes last, only when the order has templates.
 * getCount is the array length. getItemType maps a row back to its code, and bindView turns that
 * code into a localized title. The array is rebuilt in the constructor and on each setJobOrder.
 */
package se.prinerex.android.prinerex.adapter.compound;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AbstractStaticListAdapter;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.remote.organization.IAwareness;

public class JobOrderReportingListAdapter extends AbstractStaticListAdapter {

	/**
	 * The codes start at 1 and are public because getItemType returns them to callers.
	 */
	public static final int ITEM_TYPE_TIME_LOG = 1;
	public static final int ITEM_TYPE_ABSENCE = 2;
	public static final int ITEM_TYPE_EXPENSE = 3;
	public static final int ITEM_TYPE_MILEAGE_REIMBURSEMENT = 4;
	public static final int ITEM_TYPE_OUTLAY = 5;
	public static final int ITEM_TYPE_OTHER_OUTLAY = 6;
	public static final int ITEM_TYPE_IMAGE = 7;
	public static final int ITEM_TYPE_DOCUMENTATION_TEMPLATE = 8;

	/**
	 * Equal to the number of codes above; getStaticCount returns it while getCount returns only
	 * the rows in use.
	 */
	private static final int ITEM_TYPE_COUNT = 8;

	private final Lucalization lucalization;
	private final IAwareness awareness;

	private JobOrder jobOrder;
	private int[] reportingItems;

	public JobOrderReportingListAdapter(Context context, Lucalization lucalization, JobOrder jobOrder, IAwareness awareness) {
		super(context);

		this.lucalization = lucalization;
		this.jobOrder = jobOrder;
		this.awareness = awareness;

		// Rows are computed from the awareness flags and the current job order.
		updateReportingItems();
	}

	public void setJobOrder(JobOrder jobOrder) {
		this.jobOrder = jobOrder;
		updateReportingItems();
	}

	public JobOrder getJobOrder() {
		return jobOrder;
	}

	/**
	 * Two passes: the first counts the enabled rows so the array has exactly that size, and the
	 * second fills it in fixed order. For example, with absences and images enabled and no
	 * templates, the count is 3 and the array is {1, 2, 7}.
	 */
	private void updateReportingItems() {
		// The flags are read once into locals so that both passes see the same values.
		boolean isAwareOfAbsences = awareness.isAwareOfAbsences();
		boolean isAwareOfExpenses = awareness.isAwareOfExpenses();
		boolean isAwareOfMileages = awareness.isAwareOfMileages();
		boolean isAwareOfOutlays = awareness.isAwareOfOutlays();
		boolean isAwareOfOtherOutlays = awareness.isAwareOfOtherOutlays();
		boolean isAwareOfImageUploading = awareness.isAwareOfImageUploading();
		boolean hasAvailableDocumentationTemplates = jobOrder.hasAvailableDocumentationTemplates();

		int itemTypeCount = 1; //Time log is always available

		if (isAwareOfAbsences) itemTypeCount++;
		if (isAwareOfExpenses) itemTypeCount++;
		if (isAwareOfMileages) itemTypeCount++;
		if (isAwareOfOutlays) itemTypeCount++;
		if (isAwareOfOtherOutlays) itemTypeCount++;
		if (isAwareOfImageUploading) itemTypeCount++;
		if (hasAvailableDocumentationTemplates) itemTypeCount++;

		int[] reportingItems = new int[itemTypeCount];

		int i = 0;
		reportingItems[i++] = ITEM_TYPE_TIME_LOG;

		if (isAwareOfAbsences) reportingItems[i++] = ITEM_TYPE_ABSENCE;
		if (isAwareOfExpenses) reportingItems[i++] = ITEM_TYPE_EXPENSE;
		if (isAwareOfMileages) reportingItems[i++] = ITEM_TYPE_MILEAGE_REIMBURSEMENT;
		if (isAwareOfOutlays) reportingItems[i++] = ITEM_TYPE_OUTLAY;
		if (isAwareOfOtherOutlays) reportingItems[i++] = ITEM_TYPE_OTHER_OUTLAY;
		if (isAwareOfImageUploading) reportingItems[i++] = ITEM_TYPE_IMAGE;
		// This is the final slot, so there is no increment. The checks in both passes must stay in
		// the same order and number, or a write overflows the array or leaves a trailing 0 that
		// getTitleIndex rejects.
		if (hasAvailableDocumentationTemplates) reportingItems[i] = ITEM_TYPE_DOCUMENTATION_TEMPLATE;

		this.reportingItems = reportingItems;
	}

	@Override
	public int getCount() {
		return reportingItems.length;
	}

	@Override
	protected int getLayoutID(int position) {
		return R.layout.adapter_action_item;
	}

	@Override
	protected int getStaticCount() {
		return ITEM_TYPE_COUNT;
	}

	@Override
	protected void bindView(View view, int position) {
		TextView titleTextView = (TextView) view.findViewById(R.id.list_item_text_view);
		int titleIndex = getTitleIndex(getItemType(position));
		titleTextView.setText(lucalization.s(titleIndex));
	}

	/**
	 * The position must be below getCount; otherwise the array access throws.
	 */
	public int getItemType(int position) {
		return reportingItems[position];
	}

	private static int getTitleIndex(int itemType) {
		switch (itemType) {
			case ITEM_TYPE_TIME_LOG: return L.jobOrder_reporting_timeLog;
			case ITEM_TYPE_ABSENCE: return L.jobOrder_reporting_absence;
			case ITEM_TYPE_EXPENSE: return L.jobOrder_reporting_expense;
			case ITEM_TYPE_MILEAGE_REIMBURSEMENT: return L.jobOrder_reporting_mileageReimbursement;
			case ITEM_TYPE_OUTLAY: return L.jobOrder_reporting_outlay;
			case ITEM_TYPE_OTHER_OUTLAY: return L.jobOrder_reporting_otherOutlay;
			case ITEM_TYPE_IMAGE: return L.jobOrder_reporting_images;
			case ITEM_TYPE_DOCUMENTATION_TEMPLATE: return L.jobOrder_reporting_documentation;
			// Any code outside 1 to 8 ends here with an IllegalArgumentException.
			default: throw new IllegalArgumentException("Unknown itemType: " + itemType);
		}
	}

}
