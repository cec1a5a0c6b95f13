package se.prinerex.android.prinerex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.expense.ExpenseOrigin;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.summarization.FullReport;
import se.prinerex.android.prinerex.data.time.IScheduledAssignment;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.fragment.FullDayReportFragment;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.remote.organization.IOrganization;
import se.prinerex.android.prinerex.view.DialogFactory;

/**
 * An Activity displaying a far more intense report for a given day.
 * Creates an initial {@link se.prinerex.android.prinerex.fragment.FullDayReportFragment}.
 *
 */
public class DayReportsActivity extends AbstractActivity
		implements FullDayReportFragment.IFullDayReportListener {

	/**
	 * Callers must put a serializable DateTime under this key; onCreate throws if it is missing.
	 */
	public static final String DAY_DATE_TIME_EXTRA_KEY = "day";

	/**
	 * These two request codes tell the two pickers apart in onActivityResult, so they must differ
	 * from each other.
	 */
	private static final int JOB_ORDER_PICKING_REQUEST_CODE = 1001;
	private static final int EXPENSE_ORIGIN_PICKING_REQUEST_CODE = 1002;

	// Report types, also passed on as the initial entry type of the multi-reporter
	private static final int REPORT_TYPE_TIME_LOG = 1;
	private static final int REPORT_TYPE_MILEAGE_REIMBURSEMENT = 2;
	private static final int REPORT_TYPE_EXPENSE = 3;
	private static final int REPORT_TYPE_OTHER_OUTLAY = 4;
	/**
	 * The values have gaps and only serve as switch keys and list entries. The order in the picker
	 * comes from getAvailableReportTypes, not from these numbers.
	 */
	private static final int REPORT_TYPE_ABSENCE = 10;
	private static final int REPORT_TYPE_OUTLAY = 11;

	/**
	 * This is filled by DayReportsActivity_MembersInjector during the inject call in onCreate.
	 * Every report flow below dereferences it.
	 */
	@Inject IRemoteContext remoteContext;

	/**
	 * This is set once in onCreate and is never null afterwards, because onCreate throws
	 * otherwise. The creators read it through day.toDate().
	 */
	private DateTime day;

	/**
	 * Null means no JobOrder pick is expected, and pickedJobOrder ignores results while it is
	 * null. It is set just before presentJobOrderPicker. It is cleared only by a new-report press
	 * or an aborted pick.
	 */
	private Integer pendingReportType; // Holder for a report type awaiting a picked JobOrder


	////////////////////////////////////////////////////////////
	// Life cycle
	////////////////////////////////////////////////////////////


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inject prerequisites
		InjectorHolder.getInstance().getInjector().inject(this);

		// Setup the content
		setContentView(R.layout.activity_day_reports);

		// Extract the day from the Intent
		day = (DateTime) getIntent().getSerializableExtra(DAY_DATE_TIME_EXTRA_KEY);
		// Fail fast here, because every reporter below needs the day.
		if (day == null) {
			throw new IllegalArgumentException("Found no DateTime for the "
				+ "DAY_DATE_TIME_EXTRA_KEY (" + DAY_DATE_TIME_EXTRA_KEY + ")");
		}

		// We present or ActionBar title based on the date of day (absolute)
		setupActionBar(l.d(L.shortDate_dateFormat, day.toDate()));

		// Add the initial fragment, showing a report for the extracted day
		addInitialFragment(R.id.day_reports_fragment_container,
			FullDayReportFragment.newInstance(day));
	}


	////////////////////////////////////////////////////////////
	// FullDayReportFragment.IFullDayReportListener
	////////////////////////////////////////////////////////////


	@Override
	public void selectDataEntry(FullDayReportFragment fragment, IDatable dataEntry) {
		// An IDatable could be anything that is a "discrete reported data entry", e.g. a
		// Time Log, Absence or an Expense. Hence, we must handle all of those cases and open
		// the appropriate activity for each entry type.
		Navigation.edit(this, dataEntry);
	}

	/**
	 * Clearing first stops a pick result left over from an earlier, abandoned flow from starting a
	 * reporter of the old type.
	 */
	@Override
	public void newReportButtonPressed(FullDayReportFragment fragment) {
		// Start by clearing any previously pending type
		pendingReportType = null;
		// Then create a dialog to pick desired report type
		presentReportTypePicker();
	}


	////////////////////////////////////////////////////////////
	// Report type picking
	////////////////////////////////////////////////////////////


	/**
	 * Create and show a dialog for choosing a report type.
	 */
	private void presentReportTypePicker() {
		// Get available report types
		final List<Integer> types = getAvailableReportTypes();
		// Create dialog with localized types and handler to pickedType on selection
		DialogFactory.createSelectionDialog(this, l, L.reportingTypeSelection_title,
			getTypeSelectionTitles(types), new DialogInterface.OnClickListener() {
			// Here which is a position in the same types list used to build the titles, so title i
			// maps to types.get(i).
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Validate input
				if (which < 0 || which > types.size()) {
					return;
				}
				pickedType(types.get(which));
			}
		}).show();
	}

	/**
	 * Update and return a list of available report types (within the current context), based on
	 * this Organization's configured Awareness.
	 *
	 * @return List of available report types (within the current context).
	 */
	private List<Integer> getAvailableReportTypes() {
		// A capacity of 6 matches the six report types that can be offered.
		List<Integer> result = new ArrayList<Integer>(6);

		IOrganization organization = remoteContext.getOrganization();
		IAwareness globalAwareness = organization.getGlobalAwareness();
		IAwareness jobOrderAwareness = organization.getJobOrderAwareness();

		// We are aware of mileage reimbursements if either the global aware or the JobOrder
		// context is aware of them
		final boolean awareOfMileage = globalAwareness.isAwareOfMileages()
			|| jobOrderAwareness.isAwareOfMileages();

		// Same deal here: we are aware of outlays if either the global aware or the JobOrder
		// context is aware of them
		final boolean awareOfOutlay = globalAwareness.isAwareOfOutlays()
			|| jobOrderAwareness.isAwareOfOutlays();

		// Same deal here as well: we are aware of other outlays if either the global aware or the
		// JobOrder context is aware of them
		final boolean awareOfOtherOutlay = globalAwareness.isAwareOfOtherOutlays()
			|| jobOrderAwareness.isAwareOfOtherOutlays();

		// Same deal here as well: we are aware of (work) expense reimbursements if either the
		// global aware or the JobOrder context is aware of them
		final boolean awareOfExpense = globalAwareness.isAwareOfExpenses()
			|| jobOrderAwareness.isAwareOfExpenses();

		// Always available
		result.add(REPORT_TYPE_TIME_LOG);
		// Always available
		result.add(REPORT_TYPE_ABSENCE);

		// The order of the adds sets the dialog order, regardless of the constant values. For
		// example, with only mileage and expense aware the list is [1, 10, 2, 3], shown as time
		// log, absence, mileage, expense.
		if (awareOfMileage) result.add(REPORT_TYPE_MILEAGE_REIMBURSEMENT);
		if (awareOfOutlay) result.add(REPORT_TYPE_OUTLAY);
		if (awareOfOtherOutlay) result.add(REPORT_TYPE_OTHER_OUTLAY);
		if (awareOfExpense) result.add(REPORT_TYPE_EXPENSE);

		return result;
	}

	/**
	 * Return a sequence of localized titles for the given list of report types.
	 * @param reportTypes List of report types.
	 * @return Sequence of localized titles for the given list of report types.
	 */
	private CharSequence[] getTypeSelectionTitles(List<Integer> reportTypes) {
		CharSequence[] result = new CharSequence[reportTypes.size()];
		for (int i = 0; i < reportTypes.size(); i++) {
			result[i] = getTitle(reportTypes.get(i));
		}
		return result;
	}

	/**
	 * Return a localized title for the given reportType.
	 * @param reportType A specified REPORT_TYPE_X.
	 * @return Localized title for the given reportType, or null if none found.
	 */
	private CharSequence getTitle(int reportType) {
		// This returns null for an unknown type. Every type that getAvailableReportTypes can add
		// has a case here.
		switch(reportType) {
			case REPORT_TYPE_TIME_LOG: return l.s(L.reportingType_timeLog);
			case REPORT_TYPE_ABSENCE: return l.s(L.reportingType_absence);
			case REPORT_TYPE_MILEAGE_REIMBURSEMENT: return l.s(L.reportingType_mileageReimbursement);
			case REPORT_TYPE_OUTLAY: return l.s(L.reportingType_outlay);
			case REPORT_TYPE_OTHER_OUTLAY: return l.s(L.reportingType_otherOutlay);
			case REPORT_TYPE_EXPENSE: return l.s(L.reportingType_expense);
			default: return null;
		}
	}

	/**
	 * Start reporting of given report type.
	 * @param reportType A specified REPORT_TYPE_X.
	 */
	private void pickedType(int reportType) {
		// Delegate
		switch(reportType) {
			// Any other value does nothing, so no reporter is started.
			case REPORT_TYPE_TIME_LOG: reportTimeLog(); break;
			case REPORT_TYPE_ABSENCE: reportAbsence(); break;
			case REPORT_TYPE_MILEAGE_REIMBURSEMENT: reportMileageReimbursement(); break;
			case REPORT_TYPE_OUTLAY: reportOutlay(); break;
			case REPORT_TYPE_OTHER_OUTLAY: reportOtherOutlay(); break;
			case REPORT_TYPE_EXPENSE: reportExpense(); break;
			default: break; // no-op
		}
	}

	/**
	 * Start a Time Log reporting for this day.
	 */
	private void reportTimeLog() {
		// Get the current report if any
		FullReport report = getReport();
		// Do we have a report with scheduled time?
		if (report != null) {
			// The JobOrder picker is skipped only when the day has scheduled time, nothing is
			// reported against it yet, and a next assignment exists. In every other case the code
			// falls through to the picker.
			IScheduledTime scheduledTime = report.getScheduledTime();
			if (scheduledTime != null && !scheduledTime.hasReportedTime()) {
				// Then try get the next scheduled assignment
				IScheduledAssignment assignment = scheduledTime.getNextScheduledAssignment(null);
				if (assignment != null) {
					// Yes, then present report creation for that
					presentTimeLogReporter(assignment.getJobOrderDescriptor());
					return;
				}
			}
		}
		pendingReportType = REPORT_TYPE_TIME_LOG;
		presentJobOrderPicker();
	}

	/**
	 * Start an Absence reporting for this day.
	 */
	private void reportAbsence() {
		// Look at global awareness
		IOrganization organization = remoteContext.getOrganization();
		IAwareness globalAwareness = organization.getGlobalAwareness();
		// With global absence awareness the absence is created without a JobOrder (null).
		// Otherwise a JobOrder must be picked first.
		if (globalAwareness.isAwareOfAbsences()) {
			// Yes, aware of absences, then we may simply present report creation
			presentAbsenceReporter(null);
		} else {
			// Not aware of absences, then we have to bring up the JobOrder picker
			pendingReportType = REPORT_TYPE_ABSENCE;
			presentJobOrderPicker();
		}
	}

	/**
	 * Start a Mileage Reimbursement reporting for this day.
	 */
	private void reportMileageReimbursement() {
		// Look at awareness
		IOrganization organization = remoteContext.getOrganization();
		// The picker is required when multi reporting covers mileages, or when the global context
		// lacks them. For example, with multi reporting on and covering mileages, the picker is
		// shown even if the global context is aware. The direct global (null) path is taken only
		// when multi reporting does not cover mileages and the global context does.
		IAwareness multiReportingAwareness = organization.getMultiReportingAwareness();
		IAwareness globalAwareness = organization.getGlobalAwareness();
		// Are we aware of multi reporting...
		if ((multiReportingAwareness.isAwareOfMultiReporting() &&
		// ... and of mileages?
			multiReportingAwareness.isAwareOfMileages())
			// Or are we not aware of mileages in the global context?
			|| !globalAwareness.isAwareOfMileages()) {
			// Yes, then we have to bring up the JobOrder picker...
			// ... but first save report type
			pendingReportType = REPORT_TYPE_MILEAGE_REIMBURSEMENT;
			presentJobOrderPicker();
		} else {
			// No, we are only aware of mileages in the global context, then we can simply
			// present report creation (which will be global)
			presentMileageReimbursementReporter(null);
		}
	}

	/**
	 * Start an Outlay reporting for this day.
	 */
	private void reportOutlay() {
		// Look at awareness
		IOrganization organization = remoteContext.getOrganization();
		IAwareness globalAwareness = organization.getGlobalAwareness();
		// Unlike mileage and other outlay, there is no multi-reporting check here. Global
		// awareness alone decides between the direct path and the picker.
		if (globalAwareness.isAwareOfOutlays()) {
			// Yes, aware of outlays, then we may simply present report creation
			presentOutlayReporter(null);
		} else {
			// Not aware of outlays, then we have to bring up the JobOrder picker
			// Save what to report for later
			pendingReportType = REPORT_TYPE_OUTLAY;
			// Then request report context
			presentJobOrderPicker();
		}
	}

	/**
	 * Start an Other Outlay reporting for this day.
	 */
	private void reportOtherOutlay() {
		// Look at awareness
		IOrganization organization = remoteContext.getOrganization();
		// This is the same rule as reportMileageReimbursement, applied to other outlays.
		IAwareness multiReportingAwareness = organization.getMultiReportingAwareness();
		IAwareness globalAwareness = organization.getGlobalAwareness();
		// Are we aware of multi reporting...
		if ((multiReportingAwareness.isAwareOfMultiReporting() &&
			// ... and of other outlays?
			multiReportingAwareness.isAwareOfOtherOutlays())
			// Or are we not aware of other outlays in the global context?
			|| !globalAwareness.isAwareOfOtherOutlays()) {
			// Yes, then we have to bring up the JobOrder picker...
			// ... but first save report type
			pendingReportType = REPORT_TYPE_OTHER_OUTLAY;
			presentJobOrderPicker();
		} else {
			// No, we are only aware of other outlays in the global context, then we can
			// simply present report creation (which will be global)
			presentOtherOutlayReporter(null);
		}
	}

	/**
	 * Start an Expense reporting for this day.
	 */
	private void reportExpense() {
		// Present first the JobOrder (which is depending on the multi-awareness)
		pendingReportType = REPORT_TYPE_EXPENSE;
		// Expenses always go through the JobOrder picker, whatever the awareness.
		presentJobOrderPicker();
	}

	/**
	 * Ask for a JobOrder context. Will call pickedJobOrder when done.
	 */
	private void presentJobOrderPicker() {
		// The result comes back in onActivityResult under JOB_ORDER_PICKING_REQUEST_CODE. It
		// reaches pickedJobOrder only when the result is RESULT_OK.
		startActivityForResult(new Intent(this, JobOrderPickingActivity.class),
			JOB_ORDER_PICKING_REQUEST_CODE);
	}

	/**
	 * Handle complete JobOrder context.
	 * @param pickedJobOrderDescriptor Picked JobOrderDescriptor, or null if aborted.
	 */
	private void pickedJobOrder(JobOrderDescriptor pickedJobOrderDescriptor) {
		// Are we expecting a report type?
		if (pendingReportType == null) {
			// No, ignore
			return;
		}
		// Was a JobOrderDescriptor picked?
		if (pickedJobOrderDescriptor == null) {
			// No, then clear the pending report type and abort
			pendingReportType = null;
			return;
		}
		// Then handle the type of report
		switch(pendingReportType) {
			// pendingReportType keeps its value after dispatch. Only newReportButtonPressed or a
			// null pick clears it.
			case REPORT_TYPE_TIME_LOG:
				presentTimeLogReporter(pickedJobOrderDescriptor);
				break;
			case REPORT_TYPE_ABSENCE: // Absences are optionally relative a JobOrder
				presentAbsenceReporter(pickedJobOrderDescriptor);
				break;
			case REPORT_TYPE_MILEAGE_REIMBURSEMENT: // Mileages are optionally relative a JobOrder
				presentMileageReimbursementReporter(pickedJobOrderDescriptor);
				break;
			case REPORT_TYPE_OUTLAY:
				presentOutlayReporter(pickedJobOrderDescriptor);
				break;
			case REPORT_TYPE_OTHER_OUTLAY:
				presentOtherOutlayReporter(pickedJobOrderDescriptor);
				break;
			case REPORT_TYPE_EXPENSE:
				presentExpenseReporter(pickedJobOrderDescriptor);
			break;
			default: break; // no-op
		}
	}


	////////////////////////////////////////////////////////////
	// Type specific reporting
	////////////////////////////////////////////////////////////


	/**
	 * Reports a time log for the extracted day.
	 * @param jobOrderDescriptor JobOrderDescriptor of the reporter, or null for global.
	 */
	private void presentTimeLogReporter(JobOrderDescriptor jobOrderDescriptor) {
		// Are we aware of mutli-reporting Time Logs
		IOrganization organization = remoteContext.getOrganization();
		// The multi reporter is used only when multi reporting and logs are both enabled.
		// Otherwise the plain creator is used.
		IAwareness multiReportingAwareness = organization.getMultiReportingAwareness();
		if (multiReportingAwareness.isAwareOfMultiReporting() &&
			multiReportingAwareness.isAwareOfLogs()) {
			// Yes, then dispatch to the multi-reporting
			presentMultiReporter(jobOrderDescriptor, REPORT_TYPE_TIME_LOG);
		} else { // No
			// Present normal log creator
			presentTimeLogCreator(jobOrderDescriptor);
		}
	}

	/**
	 * Present time log creator.
	 * @param jobOrderDescriptor JobOrderDescriptor of the time log creator, or null for global.
	 */
	private void presentTimeLogCreator(JobOrderDescriptor jobOrderDescriptor) {
		// Prepare creator
		final Intent intent = new Intent(this, TimeLogCreatingActivity.class);
		// Set JobOrderDescriptor
		intent.putExtra("jobOrderDescriptor", jobOrderDescriptor);
		// Get a potential scheduled time context
		FullReport report = getReport();
		// Scheduled time is attached only when the fragment's report has it. getReport returns
		// null when there is no fragment or no report.
		if (report != null && report.hasScheduledTime()) {
			intent.putExtra("contextualScheduledTime",
				report.getScheduledTime());
		}
		startActivity(intent);
	}

	/**
	 * Report an absence for the extracted day.
	 * @param jobOrderDescriptor JobOrderDescriptor of the reporter, or null for global.
	 */
	private void presentAbsenceReporter(JobOrderDescriptor jobOrderDescriptor) {
		// Prepare creator
		Intent intent = new Intent(this, AbsenceCreatingActivity.class);
		// Set JobOrderDescriptor
		if (jobOrderDescriptor != null) {
			// Absence, mileage, outlay and other-outlay creators get the descriptor under
			// "contextualJobOrderDescriptor", and only when it is non-null. The time log creator,
			// expense creator and multi reporter use "jobOrderDescriptor" and put it even when
			// null. Each key must match what the target activity reads.
			intent.putExtra("contextualJobOrderDescriptor",
				jobOrderDescriptor);
		}
		// Get a potential scheduled time context
		FullReport report = getReport();
		if (report != null && report.hasScheduledTime()) {
			intent.putExtra("contextualScheduledTime",
				report.getScheduledTime());
		}
		startActivity(intent);
	}

	/**
	 * Report a mileage reimbursement for the extracted day.
	 * @param jobOrderDescriptor JobOrderDescriptor of the reporter, or null for global.
	 */
	private void presentMileageReimbursementReporter(JobOrderDescriptor jobOrderDescriptor) {
		// Are we aware of mutli-reporting Mileages
		IOrganization organization = remoteContext.getOrganization();
		// This mirrors the check in reportMileageReimbursement, so a descriptor picked on that
		// path always lands in the multi reporter.
		IAwareness multiReportingAwareness = organization.getMultiReportingAwareness();
		if (multiReportingAwareness.isAwareOfMultiReporting() &&
			multiReportingAwareness.isAwareOfMileages()) {
			// Yes, then dispatch to the multi-reporting
			presentMultiReporter(jobOrderDescriptor, REPORT_TYPE_MILEAGE_REIMBURSEMENT);
		} else {
			// Dispatch to plain creation
			presentMileageReimbursementCreator(jobOrderDescriptor);
		}
	}

	/**
	 * Present mileage reimbursement creator.
	 * @param jobOrderDescriptor JobOrderDescriptor of the mileage reimbursement creator, or null
	 *                           for global.
	 */
	private void presentMileageReimbursementCreator(JobOrderDescriptor jobOrderDescriptor) {
		// Prepare creator
		Intent intent = new Intent(this, MileageReimbursementCreatingActivity.class);
		// Set JobOrderDescriptor
		if (jobOrderDescriptor != null) {
			// The date passed on is day.toDate(), a java.util.Date, which travels as a
			// Serializable extra.
			intent.putExtra("contextualJobOrderDescriptor",
				jobOrderDescriptor);
		}
		// Set date
		intent.putExtra("contextualDate",
			day.toDate());
		startActivity(intent);
	}

	/**
	 * Report a outlay for the extracted day.
	 * @param jobOrderDescriptor JobOrderDescriptor of the reporter, or null for global.
	 */
	private void presentOutlayReporter(JobOrderDescriptor jobOrderDescriptor) {
		// Prepare creator
		Intent intent = new Intent(this, OutlayCreatingActivity.class);
		// Set JobOrderDescriptor
		if (jobOrderDescriptor != null) {
			intent.putExtra("contextualJobOrderDescriptor",
				jobOrderDescriptor);
		}
		// Set date
		intent.putExtra("contextualDate", day.toDate());
		startActivity(intent);
	}

	/**
	 * Report a other outlay for the extracted day.
	 * @param jobOrderDescriptor JobOrderDescriptor of the reporter, or null for global.
	 */
	private void presentOtherOutlayReporter(JobOrderDescriptor jobOrderDescriptor) {
		// Are we aware of mutli-reporting Other Outlays
		IOrganization organization = remoteContext.getOrganization();
		IAwareness multiReportingAwareness = organization.getMultiReportingAwareness();
		if (multiReportingAwareness.isAwareOfMultiReporting() &&
			multiReportingAwareness.isAwareOfOtherOutlays()) {
			// Yes, then dispatch to the multi-reporting
			presentMultiReporter(jobOrderDescriptor, REPORT_TYPE_OTHER_OUTLAY);
		} else { // No
			// Dispatch to plain creation
			presentOtherOutlayCreator(jobOrderDescriptor);
		}
	}

	/**
	 * Present a other outlay creator.
	 * @param jobOrderDescriptor JobOrderDescriptor of the outlay creator, or null for global.
	 */
	private void presentOtherOutlayCreator(JobOrderDescriptor jobOrderDescriptor) {
		// Prepare creator
		Intent intent = new Intent(this, OtherOutlayCreatingActivity.class);
		// Set JobOrderDescriptor
		if (jobOrderDescriptor != null) {
			intent.putExtra("contextualJobOrderDescriptor",
				jobOrderDescriptor);
		}
		// Set date
		intent.putExtra("contextualDate", day.toDate());
		startActivity(intent);
	}

	/**
	 * Report an expense for the extracted day.
	 * @param jobOrderDescriptor JobOrderDescriptor of the reporter, or null for global.
	 */
	private void presentExpenseReporter(JobOrderDescriptor jobOrderDescriptor) {
		// Are we aware of mutli-reporting Expenses
		IOrganization organization = remoteContext.getOrganization();
		IAwareness multiReportingAwareness = organization.getMultiReportingAwareness();
		// With multi reporting of expenses, an origin must be picked before the multi reporter
		// opens. That result is handled in pickedExpenseOrigin.
		if (multiReportingAwareness.isAwareOfMultiReporting() &&
			multiReportingAwareness.isAwareOfExpenses()) {
			// Yes, then will present a origin picker first
			presentExpenseOriginPicker(jobOrderDescriptor);
		} else {
			// Dispatch to the normal expense creator
			presentExpenseCreator(jobOrderDescriptor);
		}
	}

	/**
	 * Present expense creator.
	 * @param jobOrderDescriptor JobOrderDescriptor of the expense creator, or null for global.
	 */
	private void presentExpenseCreator(JobOrderDescriptor jobOrderDescriptor) {
		// Dispatch to the normal expense creator
		// Prepare creator
		Intent intent = new Intent(this, JobOrderArticlesActivity.class);
		// Set JobOrderDescriptor
		intent.putExtra("jobOrderDescriptor",
			jobOrderDescriptor);
		// Set date
		intent.putExtra("contextualDate", day.toDate());
		startActivity(intent);
	}

	/**
	 * Present an expense origin picker for the given expense jobOrderDescriptor.
	 * @param jobOrderDescriptor JobOrderDescriptor with the expense origin context.
	 */
	private void presentExpenseOriginPicker(JobOrderDescriptor jobOrderDescriptor) {
		// Present the JobOrderArticlesActivity in expense origin picking mode
		Intent intent = new Intent(this, JobOrderArticlesActivity.class);
		// This is the same activity as presentExpenseCreator. The mode extra puts it into origin
		// picking, and its result comes back under EXPENSE_ORIGIN_PICKING_REQUEST_CODE.
		intent.putExtra("mode",
			JobOrderArticlesActivity.MODE_EXPENSE_ORIGIN_PICKING);
		// Set JobOrderDescriptor
		intent.putExtra("jobOrderDescriptor",
			jobOrderDescriptor);
		// Start
		startActivityForResult(intent, EXPENSE_ORIGIN_PICKING_REQUEST_CODE);
	}

	/**
	 * Handle picked expense origin.
	 * @param expenseOrigin Picked ExpenseOrigin.
	 */
	private void pickedExpenseOrigin(ExpenseOrigin expenseOrigin) {
		// The multi reporter gets the descriptor carried by the picked origin, not the one handed
		// to the origin picker.
		JobOrderDescriptor jobOrderDescriptor = expenseOrigin.getJobOrderDescriptor();
		// Present the multi-reporter with the origin as initial expense entry
		presentMultiReporter(jobOrderDescriptor, REPORT_TYPE_EXPENSE, expenseOrigin);
	}

	/**
	 * Start a multi-reporter for the given jobOrderDescriptor.
	 * It will be inhabited with an initial entry of given entryType.
	 * If given, the entryObject is passed to the multi-reporter.
	 * @param jobOrderDescriptor JobOrderDescriptor of the multi-reporter, or null for global.
	 * @param entryType Type of initial entry as defined by TYPE_X.
	 * @param entryObject Parcelable object, or null. Will be added to initial entry.
	 */
	private void presentMultiReporter(JobOrderDescriptor jobOrderDescriptor,
		int entryType, Parcelable entryObject) {
		// Extras here are the descriptor (may be null), the day's date, scheduled time when the
		// report has it, the initial entry type, and optionally an initial entry object.
		Intent intent = new Intent(this, MultiReportingActivity.class);
		// Put the given JobOrderDescriptor (if any)
		intent.putExtra("jobOrderDescriptor", jobOrderDescriptor);
		// Set date
		intent.putExtra("contextualDate", day.toDate());
		FullReport report = getReport();
		if (report != null && report.hasScheduledTime()) {
			intent.putExtra("contextualScheduledTime",
				report.getScheduledTime());
		}
		// entryType is one of the REPORT_TYPE_ values, reused as the multi reporter's initial
		// entry type.
		intent.putExtra("initialEntryType", entryType);
		if (entryObject != null) {
			intent.putExtra("initialEntryObject", entryObject);
		}
		startActivity(intent);
	}

	/**
	 * Start a multi-reporter for the given jobOrderDescriptor.
	 * It will be inhabited with an initial entry of given entryType.
	 * @param jobOrderDescriptor JobOrderDescriptor of the multi-reporter, or null for global.
	 * @param entryType Type of initial entry as defined by TYPE_X.
	 */
	private void presentMultiReporter(JobOrderDescriptor jobOrderDescriptor, int entryType) {
		// Default to null value for entry object
		presentMultiReporter(jobOrderDescriptor, entryType, null);
	}


	////////////////////////////////////////////////////////////
	// Helpers
	////////////////////////////////////////////////////////////


	/**
	 * Return the current FullReport.
	 * @return FullReport, or null if none.
	 */
	private FullReport getReport() {
		// This is null when no FullDayReportFragment sits in the container. Callers check for null
		// before using the report.
		FullDayReportFragment fragment = getFullDayReportFragment();
		return fragment == null ? null : fragment.getReport();
	}

	/**
	 * Return the current FullDayReportFragment.
	 * @return FullDayReportFragment, or null if none.
	 */
	private FullDayReportFragment getFullDayReportFragment() {
		return getFragment(R.id.day_reports_fragment_container, FullDayReportFragment.class);
	}


	////////////////////////////////////////////////////////////
	// Convenience override
	////////////////////////////////////////////////////////////


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Non-OK results such as a cancel are dropped here, so pendingReportType stays set until
		// the next new-report press clears it.
		super.onActivityResult(requestCode, resultCode, intent);
		// Did we get an OK result
		if (resultCode != RESULT_OK) {
			// No, abort
			return;
		}
		// Analyze request
		switch(requestCode) {
			// pickedJobOrder also accepts a null descriptor and treats it as an aborted pick.
			case JOB_ORDER_PICKING_REQUEST_CODE:
				JobOrderDescriptor jobOrderDescriptor = intent.getParcelableExtra(
					"pickedJobOrderDescriptor");
				pickedJobOrder(jobOrderDescriptor);
				break;
			// Request codes other than these two are ignored, because there is no default branch.
			case EXPENSE_ORIGIN_PICKING_REQUEST_CODE:
				ExpenseOrigin expenseOrigin = intent.getParcelableExtra(
					"expenseOrigin");
				pickedExpenseOrigin(expenseOrigin);
				break;
		}
	}
}
