/*
 * Kinds of row a schedule actions list can show.
 */
package se.prinerex.android.prinerex.adapter;

public enum ScheduleActionItem
{
	ABSENCE,
	MILEAGE_REIMBURSEMENT,
	OUTLAY_AND_OTHER_OUTLAY,
	OUTLAY,
	OTHER_OUTLAY,
	JOB_ORDER_ASSIGNMENT
}
