/*
 * Lets the user build one multi-report for a single day and job order out of several entries (time
 * logs, mileage reimbursements, other outlays and expenses), then send it as one request. onCreate
 * takes the MultiReport from the saved state or the intent. It adds a GeneralInputFragment for the
 * day and job order, plus one input fragment per entry, each inside a collapsible
 * MultiReportingEntryView. Each view's inner frame gets the entry's ID as its view ID, so the
 * entry ID, fragment ID and container view ID are the same number and are used for all lookups.
 * Fragment input is copied back into the MultiReport by bindData before collapsing, validating,
 * saving and some new time-log entries. Saving validates, asks for confirmation and runs the
 * request through the injected RequestExecution. The response arrives through an event-bus
 * subscriber or on resume, and either marks per-entry errors or finishes with RESULT_OK.
 */
package se.prinerex.android.prinerex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.expense.ExpenseData;
import se.prinerex.android.prinerex.data.expense.ExpenseOrigin;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.mileage.MileageReimbursementData;
import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.data.multi.MultiReportAwareScheduledTime;
import se.prinerex.android.prinerex.data.multi.MultiReportEntry;
import se.prinerex.android.prinerex.data.time.IScheduledAssignment;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.time.TimeLogData;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.data.time.TimeLogTimeHelper;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.foundation.LazyFragmentTransaction;
import se.prinerex.android.prinerex.fragment.ExpenseInputFragment;
import se.prinerex.android.prinerex.fragment.GeneralInputFragment;
import se.prinerex.android.prinerex.fragment.IInputFragment;
import se.prinerex.android.prinerex.fragment.MileageReimbursementInputFragment;
import se.prinerex.android.prinerex.fragment.OtherOutlayInputFragment;
import se.prinerex.android.prinerex.fragment.TimeLogInputFragment;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.remote.organization.IOrganization;
import se.prinerex.android.prinerex.remote.request.response.MultiReportingResponse;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ErrorUtilities;
import se.prinerex.android.prinerex.util.ReportingUtilities;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.MultiReportingEntryView;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ValidationErrorHelper;
import se.prinerex.android.prinerex.view.ViewHelper;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;
import se.prinerex.android.prinerex.view.loading.LoadingState;

/**
 * Implements the general-input, entry-view and per-type input listener interfaces, so every
 * fragment and entry view reports its day, job order, input and collapse changes back to this
 * activity, which keeps the MultiReport in step.
 */
public class MultiReportingActivity extends AbstractActivity
		implements GeneralInputFragment.IGeneralInputListener,
					MultiReportingEntryView.IDescriptionProvider,
					MultiReportingEntryView.IMultiReportingEntryListener,
					TimeLogInputFragment.ITimeLogInputListener,
					MileageReimbursementInputFragment.IMileageReimbursementInputListener,
					ExpenseInputFragment.IExpenseInputListener,
					OtherOutlayInputFragment.IOtherOutlayInputListener {

	/** The MultiReport extra key. */
	public static final String MULTI_REPORT_EXTRA_KEY = "multiReport";

	/** The JobOrderDescriptor extra key. */
	public static final String JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "jobOrderDescriptor";

	/** The date extra key. */
	public static final String CONTEXTUAL_DATE_EXTRA_KEY = "contextualDate";

	/** The scheduled time extra key. */
	public static final String CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY = "contextualScheduledTime";

	/** The suggested multi-report extra key. */
	public static final String SUGGESTED_MULTI_REPORT_EXTRA_KEY = "suggestedMultiReport";

	/** The initial entry type extra key. */
	public static final String INITIAL_ENTRY_TYPE_EXTRA_KEY = "initialEntryType";

	/** The initial entry object extra key. */
	public static final String INITIAL_ENTRY_OBJECT_EXTRA_KEY = "initialEntryObject";

	/** The instance state saved knowledge on whether the suggested multi-report was applied. */
	private static final String APPLIED_SUGGESTED_MULTI_REPORT_KEY = "appliedSuggestedMultiReport";

	/** The request code for picking the origin of an expense. */
	private static final int EXPENSE_ORIGIN_PICKING_REQUEST_CODE = 20002;

	/**
	 * The report being edited. It is restored from the saved state on recreation and replaced as a
	 * whole by applySuggestedMultiReport.
	 */
	private MultiReport multiReport;
	/**
	 * Read from the intent on every onCreate, including recreation, and passed unchanged to the
	 * reporting confirmation.
	 */
	private IScheduledTime contextualScheduledTime;
	/**
	 * Null when the intent carries no scheduled time. Otherwise it wraps the contextual time
	 * together with the multiReport held at onCreate, and createEntry uses it to plan new time
	 * logs.
	 */
	private IScheduledTime scheduledTime;
	/**
	 * Re-read from the intent on every onCreate rather than saved; only whether it was applied is
	 * kept in the saved state.
	 */
	private MultiReport suggestedMultiReport;
	private boolean appliedSuggestedMultiReport;

	/**
	 * Its loading state shows that a request is in flight, and tryReporting refuses to start
	 * another while it is loading.
	 */
	private LoadingLayout loadingLayout;

	private ScrollView scrollView;
	private LinearLayout entriesContainerLayout;
	private TextView newEntryTextButton;
	private TextView separatorTextView;
	private TextView applySuggestedMultiReportButton;
	/** The entry count of the multi-report for which the new-entry text button title was last set. */
	private int lastNewEntryTextButtonEntryCount;

	/**
	 * Lazy caches built on first use from the organization's multi-reporting awareness and then
	 * kept for the life of this activity instance. The titles array follows the types list index
	 * for index.
	 */
	private List<Integer> _availableEntryTypes;
	private CharSequence[] _entryTypeSelectionTitles;

	// Injected dependencies
	@Inject IRequestFactory requestFactory;
	/**
	 * Holds the multi-reporting request and its response; onResume and the event subscriber both
	 * read the response from it.
	 */
	@Inject RequestExecution requestExecution;
	@Inject IAuxiliaryDataHandler auxiliaryDataHandler;
	@Inject IRemoteContext remoteContext;


	/**
	 * Injection may run here, before onCreate, because the base context is wrapped with
	 * l.getOverrideContext(newBase). onCreate repeats the same null check.
	 */
	@Override
	protected void attachBaseContext(final Context newBase) {
		if (l == null) {
			InjectorHolder.getInstance().getInjector().inject(this);
		}
		super.attachBaseContext(l.getOverrideContext(newBase));
	}

	/**
	 * The order matters: the views are found first, then the report is resolved, an optional
	 * initial entry is added, the buttons are set up, and finally the fragments and container
	 * views are created or re-linked in one committed transaction.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (l == null) {
			InjectorHolder.getInstance().getInjector().inject(this);
		}

		setContentView(R.layout.activity_multi_reporting);

		loadingLayout = (LoadingLayout) findViewById(R.id.multi_reporting_loading_layout);
		loadingLayout.setLucalization(l);

		scrollView = (ScrollView) findViewById(R.id.multi_reporting_scroll_view);
		entriesContainerLayout = (LinearLayout) findViewById(R.id.multi_reporting_entries_container_layout);
		newEntryTextButton = (TextView) findViewById(R.id.multi_reporting_add_entry_text_button);
		separatorTextView = (TextView) findViewById(R.id.multi_reporting_text_separator_text_view);
		separatorTextView.setText(l.s(L.multiReporting_separator));
		applySuggestedMultiReportButton = (TextView) findViewById(R.id.multi_reporting_apply_suggested_multi_report_text_button);

		setupActionBar(L.multiReporting_title);

		final Intent intent = getIntent();
		// On a fresh launch, a MultiReport passed in the intent wins. Otherwise a new one is built
		// from the job order descriptor and date extras. On recreation the report and the
		// applied-suggestion flag come from the bundle, and the flag defaults to false.
		if (savedInstanceState == null) {
			MultiReport mr = intent.getParcelableExtra(MULTI_REPORT_EXTRA_KEY);
			if (mr == null) {
				final JobOrderDescriptor jobOrderDescriptor = intent.getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
				final Date date = (Date) intent.getSerializableExtra(CONTEXTUAL_DATE_EXTRA_KEY);
				mr = new MultiReport(jobOrderDescriptor, date);
			}
			multiReport = mr;
		}
		else {
			multiReport = savedInstanceState.getParcelable(MULTI_REPORT_EXTRA_KEY);
			appliedSuggestedMultiReport = savedInstanceState.getBoolean(APPLIED_SUGGESTED_MULTI_REPORT_KEY, false);
		}

		// The wrapper is built over the multiReport just resolved, so it must come after the
		// branch above.
		contextualScheduledTime = intent.getParcelableExtra(CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY);
		if (contextualScheduledTime != null) {
			scheduledTime = new MultiReportAwareScheduledTime(contextualScheduledTime, multiReport);
		}
		suggestedMultiReport = intent.getParcelableExtra(SUGGESTED_MULTI_REPORT_EXTRA_KEY);

		// An initial entry is added only when there is no suggestion, the report is empty and an
		// entry type was passed. A restored report that still holds entries therefore gets no
		// duplicate. An entry type that createEntry does not know yields null, and nothing is
		// added.
		if ((suggestedMultiReport == null) && multiReport.isEmpty() && intent.hasExtra(INITIAL_ENTRY_TYPE_EXTRA_KEY)) {
			final int initialEntryType = intent.getIntExtra(INITIAL_ENTRY_TYPE_EXTRA_KEY, -1);
			final Object initialObject = intent.hasExtra(INITIAL_ENTRY_OBJECT_EXTRA_KEY) ? intent.getParcelableExtra(INITIAL_ENTRY_OBJECT_EXTRA_KEY) : null;
			final MultiReportEntry initialEntry = createEntry(initialEntryType, initialObject);
			if (initialEntry != null) {
				multiReport.addEntry(initialEntry);
			}
		}

		// Both setups read multiReport and suggestedMultiReport, so they must run after these are
		// resolved.
		setupAddEntryTextButton();
		setupApplySuggestedMultiReportButton();

		final FragmentManager fragmentManager = getSupportFragmentManager();
		final LazyFragmentTransaction fragmentTransaction = new LazyFragmentTransaction(fragmentManager);

		// On a fresh launch this list is empty. After a configuration change it holds the
		// fragments the manager restored, including detached ones whose entries were collapsed.
		final List<Fragment> existingFragments = fragmentManager.getFragments();

		final int existingFragmentCount = (existingFragments != null ? existingFragments.size() : 0);

		// The general input fragment is added only on a fresh launch. On recreation it is restored
		// into its own container by the fragment manager.
		if (existingFragmentCount == 0) {
			final IAwareness multiReportingAwareness = remoteContext.getOrganization().getMultiReportingAwareness();
			fragmentTransaction.add(R.id.multi_reporting_general_input_container_layout, GeneralInputFragment.newInstance(multiReport.getDay(),
					multiReport.getJobOrderDescriptor(),
					true,
					!multiReportingAwareness.isAwareOfMultiJobOrderReporting(),
					false,
					false));
		}

		// There are existing fragments.
		// This happens upon orientation (configuration) change.
		for (int i = 0; i < existingFragmentCount; i++) {
			// A restored entry fragment needs its container view again, because the inflated entry
			// views are not restored. The container is rebuilt with the fragment's ID, which is
			// the entry ID, and starts collapsed. The general input fragment is skipped because
			// its container comes from the activity layout.
			final Fragment fragment = existingFragments.get(i);
			if (fragment.getId() != R.id.multi_reporting_general_input_container_layout) {
				addEntryFragmentContainerView(fragment.getId(), getType(fragment), true);
			}
		}

		// Entries are collapsed only when there are several: with one entry its fragment is shown
		// expanded, with three all start collapsed. On recreation only entries without a restored
		// fragment get a new one, so no entry is hosted twice.
		final int entryCount = multiReport.getEntryCount();
		if (entryCount > 0) {
			final boolean multipleEntries = (entryCount > 1);
			for (final MultiReportEntry entry : multiReport.getEntries()) {
				// In case this is a re-created activity (orientation change), only add fragments that
				// actually do not yet exist!
				if ((existingFragmentCount == 0) || shouldAddEntryFragment(existingFragments, entry)) {
					addEntryFragment(entry, fragmentTransaction, multipleEntries);
				}
			}
		}

		// Commits the general fragment and the new entry fragments together, synchronously, before
		// onCreate returns.
		fragmentTransaction.commitNow();
	}

	/**
	 * Maps an entry fragment to its MultiReportEntry.ENTRY_TYPE_* entry type.
	 * Any other fragment gives 0.
	 */
	private int getType(final Fragment fragment) {
		if (fragment instanceof TimeLogInputFragment) {
			return MultiReportEntry.ENTRY_TYPE_TIME_LOG;
		}
		else if (fragment instanceof MileageReimbursementInputFragment) {
			return MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT;
		}
		else if (fragment instanceof ExpenseInputFragment) {
			return MultiReportEntry.ENTRY_TYPE_EXPENSE;
		}
		else if (fragment instanceof OtherOutlayInputFragment) {
			return MultiReportEntry.ENTRY_TYPE_OTHER_OUTLAY;
		}
		// A result of 0 matches none of getTitle's cases, so such a container gets a null title.
		return 0;
	}

	/**
	 * Returns whether the fragment for the given MultiReportEntry is to be added.
	 * The fragment is to be added for the given entry if and only if no such fragment exists yet.
	 * @param fragments the existing fragments to check against
	 * @param entry the MultiReportEntry to check for
	 * @return {@code true} if and only if no fragment exists that has the entry's ID as fragment ID
	 */
	private boolean shouldAddEntryFragment(final List<Fragment> fragments, final MultiReportEntry entry) {
		// This works because addEntryFragmentContainerView gives the fragment container the entry
		// ID as its view ID, and a fragment's getId is the ID of the container it was added to.
		final int entryLanguageIndependentReportID = entry.getID();
		for (final Fragment fragment : fragments) {
			if (fragment.getId() == entryLanguageIndependentReportID) {
				return false;
			}
		}
		return true;
	}


	// -------------------------
	// Add-entry text button

	private void setupAddEntryTextButton() {
		// The entry count is never negative, so -1 forces the first call to
		// updateAddEntryTextButtonTitle to set the text.
		lastNewEntryTextButtonEntryCount = -1;
		updateAddEntryTextButtonTitle();

		newEntryTextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				presentNewEntryTypePicker();
			}
		});
	}

	private void updateAddEntryTextButtonTitle() {
		final int entryCount = multiReport.getEntryCount();
		// Skipped when the count has not changed, so repeated calls after edits do not reset the
		// text.
		if (entryCount == lastNewEntryTextButtonEntryCount) {
			return;
		}
		// The label depends only on whether the report is empty. For example, 0 entries gives the
		// add-entry text, and 1 or 5 entries give the add-additional-entry text.
		if (entryCount == 0) {
			newEntryTextButton.setText(l.s(L.multiReporting_addEntry));
		}
		else {
			newEntryTextButton.setText(l.s(L.multiReporting_addAdditionalEntry));
		}
		lastNewEntryTextButtonEntryCount = entryCount;
	}


	// -------------------------
	// Apply suggested multi-report button

	private void setupApplySuggestedMultiReportButton() {
		// Shown only for a derived suggestion that has not been applied yet. After recreation the
		// saved flag keeps an applied suggestion hidden. The title formats the suggestion's entry
		// count with its derived date, for example 3 entries with that day's date string.
		if ((suggestedMultiReport != null) && suggestedMultiReport.isDerived() && !appliedSuggestedMultiReport) {
			ViewUtilities.setVisibility(separatorTextView, View.VISIBLE);
			ViewUtilities.setVisibility(applySuggestedMultiReportButton, View.VISIBLE);
			final CharSequence dayAwareDateString = MiscellaneousFormatter.getDayAwareDateString(l, suggestedMultiReport.getDerivedDate());
			final CharSequence title = l.pf(L.multiReporting_applySuggestion_plural_format, suggestedMultiReport.getEntryCount(), dayAwareDateString);
			applySuggestedMultiReportButton.setText(title);

			applySuggestedMultiReportButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					applySuggestedMultiReport();
				}
			});
		}
		else {
			hideApplySuggestedMultiReportButton();
		}
	}

	/**
	 * Replaces the current report with the suggested one and adds one collapsed fragment and
	 * container per suggested entry, all in a single transaction.
	 */
	private void applySuggestedMultiReport() {
		// Stops a second tap from adding the suggested entries twice.
		if (appliedSuggestedMultiReport) {
			return;
		}
		appliedSuggestedMultiReport = true;
		hideApplySuggestedMultiReportButton();

		multiReport = suggestedMultiReport;
		// Updates the button for the new report's entry count, since multiReport has just been
		// swapped.
		updateAddEntryTextButtonTitle();

		final LazyFragmentTransaction fragmentTransaction = new LazyFragmentTransaction(getSupportFragmentManager());

		for (final MultiReportEntry entry : multiReport.getEntries()) {
			addEntryFragment(entry, fragmentTransaction, true);
		}

		fragmentTransaction.commitNow();
	}

	/**
	 * The separator and the button are hidden together, as they are shown together.
	 */
	private void hideApplySuggestedMultiReportButton() {
		ViewUtilities.setVisibility(separatorTextView, View.GONE);
		ViewUtilities.setVisibility(applySuggestedMultiReportButton, View.GONE);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		final MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.options_menu_save, menu);

		// The title is set in code through l rather than taken from the menu resource.
		menu.findItem(R.id.options_menu_save).setTitle(l.s(L.action_save));

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The save item is the only item handled here; all other items go to the superclass.
		if (item.getItemId() == R.id.options_menu_save) {
			tryReporting();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Handles a response that requestExecution already holds when the activity resumes, so it is
	 * handled even if no event reached the subscriber. The subscriber covers responses that arrive
	 * later.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (requestExecution.hasResponse()) {
			processResponse();
		}

		auxiliaryDataHandler.prepare();
	}

	/**
	 * Stores the new day on the report, then forwards it to every attached fragment that also
	 * implements the listener, so entry fragments can react to the day change. Detached fragments,
	 * which belong to collapsed entries, are skipped.
	 */
	@Override
	public void changedDay(final GeneralInputFragment sender, final DateTime day) {
		multiReport.setDay(day);

		// Notify other GeneralInputFragments about the event.
		final List<Fragment> fragments = getSupportFragmentManager().getFragments();
		if (!CollectionUtilities.hasContent(fragments)) {
			return;
		}

		for (final Fragment fragment : fragments) {
			if ((fragment != null) && !fragment.isDetached() && (fragment instanceof GeneralInputFragment.IGeneralInputListener)) {
				((GeneralInputFragment.IGeneralInputListener) fragment).changedDay(sender, day);
			}
		}
	}

	/**
	 * Only the report's own job order changes. Entries that already exist keep the descriptor they
	 * were created with.
	 */
	@Override
	public void changedJobOrder(final GeneralInputFragment sender, final JobOrderDescriptor jobOrderDescriptor) {
		multiReport.setJobOrderDescriptor(jobOrderDescriptor);
	}

	/**
	 * The picker's titles and the types list come from the same caches, so the selected index
	 * which maps directly to the entry type it shows.
	 */
	private void presentNewEntryTypePicker() {
		final List<Integer> types = getAvailableEntryTypes();

		final Dialog picker = DialogFactory.createSelectionDialog(this, l, L.multiReporting_typeSelection_title,
				getTypeSelectionTitles(),
				new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface sender, final int which) {
				if ((which >= 0) && (which <= types.size())) {
					pickedType(types.get(which));
				}
			}
		});
		picker.show();
	}

	/**
	 * Built once per activity instance, because the types list it follows is cached too.
	 */
	private CharSequence[] getTypeSelectionTitles() {
		if (_entryTypeSelectionTitles == null) {
			final List<Integer> types = getAvailableEntryTypes();
			_entryTypeSelectionTitles = new CharSequence[types.size()];
			for (int i = 0; i < types.size(); i++) {
				_entryTypeSelectionTitles[i] = getTitle(types.get(i));
			}
		}

		return _entryTypeSelectionTitles;
	}

	/**
	 * The order here is the order shown in the picker: time log first, then mileage, other outlay
	 * and expense, each present only if the organization's multi-reporting awareness allows it.
	 */
	private List<Integer> getAvailableEntryTypes() {
		if (_availableEntryTypes == null) {
			final List<Integer> types = new ArrayList<Integer>(4);
			// Time-logs are always a thing.
			types.add(MultiReportEntry.ENTRY_TYPE_TIME_LOG);
			final IAwareness multiReportingAwareness = remoteContext.getOrganization().getMultiReportingAwareness();
			if (multiReportingAwareness.isAwareOfMileages()) {
				types.add(MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT);
			}
			if (multiReportingAwareness.isAwareOfOtherOutlays()) {
				types.add(MultiReportEntry.ENTRY_TYPE_OTHER_OUTLAY);
			}
			if (multiReportingAwareness.isAwareOfExpenses()) {
				types.add(MultiReportEntry.ENTRY_TYPE_EXPENSE);
			}
			_availableEntryTypes = types;
		}

		return _availableEntryTypes;
	}

	/**
	 * An expense returns early, because its entry is only created once an origin comes back
	 * through onActivityResult. Time logs may bind first, and all other types go straight to
	 * addNewEntry.
	 */
	private void pickedType(final int type) {
		switch (type) {
			case MultiReportEntry.ENTRY_TYPE_EXPENSE:
				// After choosing a new expense entry type,
				// the user is supposed to pick the origin of the expense.
				presentExpenseOriginPicker();
				return;

			case MultiReportEntry.ENTRY_TYPE_TIME_LOG:
				// Bind the current input first, as a new time-log entry may build on the last one.
				final IOrganization organization = remoteContext.getOrganization();
				// Binds the current input first, because createEntry reads the end time of the
				// last time-log entry. Without this, a still-unbound edit to that end time would
				// be ignored. It is skipped when there is no time-log entry yet or the
				// organization's time type is TIME_TYPE_DETAILED.
				if (multiReport.hasEntriesOfType(MultiReportEntry.ENTRY_TYPE_TIME_LOG) && (organization.getTimeType() != TimeLogTime.TIME_TYPE_DETAILED)) {
					bindData();
				}
				break;
		}

		addNewEntry(type);
	}

	/**
	 * Opens the articles activity in origin-picking mode for the current job order. The picked
	 * origin comes back under the request code to onActivityResult.
	 */
	private void presentExpenseOriginPicker() {
		final Intent intent = new Intent(this, JobOrderArticlesActivity.class);
		intent.putExtra("mode", JobOrderArticlesActivity.MODE_EXPENSE_ORIGIN_PICKING);
		intent.putExtra("jobOrderDescriptor", multiReport.getJobOrderDescriptor());
		startActivityForResult(intent, EXPENSE_ORIGIN_PICKING_REQUEST_CODE);
	}

	private void addNewEntry(final int type) {
		addNewEntry(type, null);
	}

	/**
	 * Existing entries are collapsed first, so that only the new entry is expanded. The entry is
	 * added to the report before its fragment, because callbacks look the entry up by its ID. A
	 * null ft makes addEntryFragment commit on its own, with a fade.
	 */
	private void addNewEntry(final int type, final Object initialObject) {
		final MultiReportEntry entry = createEntry(type, initialObject);
		if (entry == null) {
			return;
		}

		collapseEntryViews();

		multiReport.addEntry(entry);

		final Fragment f = createFragment(entry);
		addEntryFragment(entry.getID(), type, f, true, false, null);
		updateAddEntryTextButtonTitle();

		// Once the user adds an entry of their own, the suggestion is no longer offered. The flag
		// stays false, so a recreation shows it again.
		if ((suggestedMultiReport != null) && !appliedSuggestedMultiReport) {
			hideApplySuggestedMultiReportButton();
		}

		// Smoothly scroll to the bottom (new entry!) of the ScrollView once the new entry is laid out.
		scrollView.post(new Runnable() {
			public void run() {
				final int childCount = scrollView.getChildCount();
				if (childCount > 0) {
					final View containerLayout = scrollView.getChildAt(childCount - 1);
					scrollView.smoothScrollTo(0, containerLayout.getBottom() + scrollView.getPaddingBottom());
				}
			}
		});
	}

	/**
	 * Builds an unattached entry for the type, dated with the report's date. It returns null for
	 * any type it does not handle, which callers treat as "add nothing".
	 */
	private MultiReportEntry createEntry(final int type, final Object initialObject) {
		final IAwareness jobOrderAwareness = remoteContext.getOrganization().getJobOrderAwareness();
		MultiReportEntry entry;
		// Starts as the report's job order. For a time log it may be replaced by the job order of
		// a scheduled assignment.
		JobOrderDescriptor jobOrderDescriptor = multiReport.getJobOrderDescriptor();

		switch (type) {
			case MultiReportEntry.ENTRY_TYPE_EXPENSE:
				// ENTRY_TYPE_EXPENSE expects an ExpenseOrigin as initialObject. A different object fails the
				// cast, and null is passed on to ExpenseData.
				final ExpenseOrigin expenseOrigin = (ExpenseOrigin) initialObject;
				final ExpenseData data = new ExpenseData(expenseOrigin);
				data.setDate(multiReport.getDate());
				entry = new MultiReportEntry(data);
				break;

			case MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT:
				// Mileage and other outlay (ENTRY_TYPE_OTHER_OUTLAY) both use MileageReimbursementData. The job
				// order is attached only when the organization's job order awareness covers that
				// type.
				final MileageReimbursementData mileageReimbursementData = new MileageReimbursementData();
				mileageReimbursementData.setDate(multiReport.getDate());
				if (jobOrderAwareness.isAwareOfMileages()) {
					mileageReimbursementData.setJobOrderDescriptor(jobOrderDescriptor);
				}
				entry = MultiReportEntry.createMileageReimbursementEntry(mileageReimbursementData);
				break;

			case MultiReportEntry.ENTRY_TYPE_OTHER_OUTLAY:
				final MileageReimbursementData otherOutlayData = new MileageReimbursementData();
				otherOutlayData.setDate(multiReport.getDate());
				if (jobOrderAwareness.isAwareOfOtherOutlays()) {
					otherOutlayData.setJobOrderDescriptor(jobOrderDescriptor);
				}
				entry = MultiReportEntry.createOtherOutlayEntry(otherOutlayData);
				break;

			// When planning is enabled, a time log already exists and a scheduled time is known,
			// the end time of the last time-log entry is passed to getNextScheduledAssignment. A
			// returned assignment supplies both the job order and the time.
			case MultiReportEntry.ENTRY_TYPE_TIME_LOG:
				TimeLogData timeLogData = null;
				// Continue with the next scheduled assignment after the last time-log entry, if any.
				if (jobOrderAwareness.isAwareOfPlanning() && multiReport.hasEntriesOfType(MultiReportEntry.ENTRY_TYPE_TIME_LOG) && (scheduledTime != null)) {
					final MultiReportEntry lastTimeLogEntry = multiReport.getLastEntryOfType(MultiReportEntry.ENTRY_TYPE_TIME_LOG);
					final TimeLogTime lastDateTime = lastTimeLogEntry.getTimeLogData().getTime();

					final IScheduledAssignment assignment = scheduledTime.getNextScheduledAssignment(lastDateTime.getEndTime());
					if (assignment != null) {
						jobOrderDescriptor = assignment.getJobOrderDescriptor();
						TimeLogTime time = new TimeLogTime(multiReport.getDate());
						time = TimeLogTimeHelper.createTimeLogTime(time, scheduledTime, jobOrderDescriptor, assignment, remoteContext);
						timeLogData = new TimeLogData(jobOrderDescriptor, time);
					}
				}
				// Fallback when no assignment applies or planning is off: the time is built from
				// the scheduled time, which may be null, and the report's job order.
				if (timeLogData == null) {
					TimeLogTime time = new TimeLogTime(multiReport.getDate());
					time = TimeLogTimeHelper.createTimeLogTime(time, scheduledTime, jobOrderDescriptor, remoteContext);
					timeLogData = new TimeLogData(jobOrderDescriptor, time);
				}
				entry = new MultiReportEntry(timeLogData);
				break;

			default:
				return null;
		}

		return entry;
	}

	/**
	 * The container view is inflated first, because the transaction adds the fragment to the view
	 * ID entryReportID, which must already be in the hierarchy. When the caller passes a
	 * transaction, the caller commits it; otherwise a local one is committed at once.
	 */
	private void addEntryFragment(final int entryReportID, final int entryType, final Fragment fragment, final boolean highlightTransition, final boolean hasReferenceData, final LazyFragmentTransaction ft) {
		addEntryFragmentContainerView(entryReportID, entryType, hasReferenceData);

		final boolean commitLocally = (ft == null);
		final LazyFragmentTransaction fragmentTransaction;
		if (commitLocally) {
			fragmentTransaction = new LazyFragmentTransaction(getSupportFragmentManager());
		}
		else {
			fragmentTransaction = ft;
		}

		fragmentTransaction.add(entryReportID, fragment);

		if (highlightTransition) {
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		}

		if (commitLocally) {
			fragmentTransaction.commitNow();
		}
	}

	/**
	 * Used when several entries are added together. There is no fade, the caller's transaction is
	 * reused, and hasReferenceText decides whether the container starts collapsed.
	 */
	private void addEntryFragment(final MultiReportEntry entry, final LazyFragmentTransaction ft, final boolean hasReferenceText) {
		final Fragment f = createFragment(entry);
		addEntryFragment(entry.getID(), entry.getType(), f, false, hasReferenceText, ft);
	}

	/**
	 * Reference data is shown only if the organization is aware of multi-job-order reporting.
	 * Mileage and other outlay also need job-order awareness of their own type, which matches the
	 * conditions under which createEntry attaches a job order.
	 */
	private Fragment createFragment(final MultiReportEntry entry) {
		final IOrganization organization = remoteContext.getOrganization();
		final boolean hasReferenceData = organization.getMultiReportingAwareness().isAwareOfMultiJobOrderReporting();

		switch (entry.getType()) {
			case MultiReportEntry.ENTRY_TYPE_TIME_LOG:
				return TimeLogInputFragment.newInstance(entry.getTimeLogData(),
														false,
														hasReferenceData,
														false);

			case MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT:
				final IAwareness jobOrderAwareness = organization.getJobOrderAwareness();
				return MileageReimbursementInputFragment.newInstance(entry.getMileageReimbursementData(),
																	false,
																	hasReferenceData && jobOrderAwareness.isAwareOfMileages(),
																	false,
																	false);

			case MultiReportEntry.ENTRY_TYPE_OTHER_OUTLAY:
				final IAwareness jobOrderAwareness2 = organization.getJobOrderAwareness();
				return OtherOutlayInputFragment.newInstance(entry.getMileageReimbursementData(),
																	false,
																	hasReferenceData && jobOrderAwareness2.isAwareOfOtherOutlays(),
																	false,
																	false);

			case MultiReportEntry.ENTRY_TYPE_EXPENSE:
				return ExpenseInputFragment.newInstance(entry.getExpenseData(), false, true, true, false, false);

			default:
				return null;
		}
	}

	/**
	 * Inflates an entry view without attaching it, then appends it to the end of the list. The tag
	 * holds the entry ID that the collapse and description callbacks read back. The inner frame
	 * takes the entry ID as its view ID, which links the fragment, findViewById and getEntryView.
	 */
	private void addEntryFragmentContainerView(final int entryReportID, final int entryType, final boolean hasReferenceText) {
		final MultiReportingEntryView container = (MultiReportingEntryView) getLayoutInflater().inflate(R.layout.layout_multi_reporting_entry, entriesContainerLayout, false);
		container.setTag(entryReportID);
		container.setDescriptionProvider(this);
		container.setListener(this);
		container.setCollapsed(hasReferenceText, false);

		final TextView titleTextView = (TextView) container.findViewById(R.id.multi_reporting_entry_title_text_view);
		titleTextView.setText(getTitle(entryType));

		final View deleteButton = container.findViewById(R.id.multi_reporting_entry_delete_button);
		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// The delete action captures the entry ID for this container, so each button
				// removes only its own entry.
				showEntryDeletionDialog(entryReportID, entryType);
			}
		});

		final FrameLayout fragmentContainer = (FrameLayout) container.findViewById(R.id.multi_reporting_entry_fragment_container);
		fragmentContainer.setId(entryReportID);

		entriesContainerLayout.addView(container);
	}

	/**
	 * Returns null for any type not listed, for example the 0 that getType gives for a fragment it
	 * does not know.
	 */
	private CharSequence getTitle(final int entryType) {
		switch (entryType) {
			case MultiReportEntry.ENTRY_TYPE_TIME_LOG:
				return l.s(L.multiReportingType_timeLog);

			case MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT:
				return l.s(L.multiReportingType_mileageReimbursement);

			case MultiReportEntry.ENTRY_TYPE_OTHER_OUTLAY:
				return l.s(L.multiReportingType_otherOutlay);

			case MultiReportEntry.ENTRY_TYPE_EXPENSE:
				return l.s(L.multiReportingType_expense);
		}

		return null;
	}

	/**
	 * Collapses only the entries whose view exists and is expanded; entries without a view are
	 * skipped.
	 */
	private void collapseEntryViews() {
		for (final MultiReportEntry entry : multiReport.getEntries()) {
			final MultiReportingEntryView entryView = getEntryView(entry.getID());
			if ((entryView == null) || entryView.isCollapsed()) {
				continue;
			}
			entryView.setCollapsed(true, false);
		}
	}

	/**
	 * The tag must be the Integer entry ID set in addEntryFragmentContainerView. A missing tag, or
	 * an entry that has already been removed, gives no description.
	 */
	@Override
	public CharSequence provideCollapsedDescription(final MultiReportingEntryView sender) {
		final Object senderTag = sender.getTag();
		if ((senderTag == null) || !(senderTag instanceof Integer)) {
			return null;
		}

		final int entryReportID = ((Integer) senderTag);
		final MultiReportEntry entry = multiReport.getEntry(entryReportID);

		if (entry == null) {
			return null;
		}

		return ViewHelper.getCollapsedDescription(this, l, entry, null, true);
	}

	/**
	 * Copies the fragment's current input into its entry while the fragment is still attached, so
	 * the collapsed description and later validation see the latest values after collapsed
	 * detaches it.
	 */
	@Override
	public void collapsing(final MultiReportingEntryView sender) {
		final Object senderTag = sender.getTag();
		if ((senderTag == null) || !(senderTag instanceof Integer)) {
			return;
		}

		final int entryReportID = ((Integer) senderTag);
		final Fragment fragment = getSupportFragmentManager().findFragmentById(entryReportID);

		bindData(fragment);
	}

	/**
	 * Detaching drops the fragment's view but keeps the instance in the manager. Expanding can
	 * reattach it, and bindData and changedDay skip it in the meantime.
	 */
	@Override
	public void collapsed(final MultiReportingEntryView sender) {
		final Object senderTag = sender.getTag();
		if ((senderTag == null) || !(senderTag instanceof Integer)) {
			return;
		}

		final int entryReportID = ((Integer) senderTag);
		final FragmentManager fragmentManager = getSupportFragmentManager();
		final Fragment fragment = fragmentManager.findFragmentById(entryReportID);

		if ((fragment != null) && !fragment.isDetached()) {
			final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.detach(fragment);
			fragmentTransaction.commitNow();
		}
	}

	/**
	 * Reattaches the fragment detached on collapse, so its view is rebuilt inside the container
	 * before expansion.
	 */
	@Override
	public void expanding(final MultiReportingEntryView sender) {
		final Object senderTag = sender.getTag();
		if ((senderTag == null) || !(senderTag instanceof Integer)) {
			return;
		}

		final int entryReportID = ((Integer) senderTag);
		final FragmentManager fragmentManager = getSupportFragmentManager();
		final Fragment fragment = fragmentManager.findFragmentById(entryReportID);

		if ((fragment != null) && fragment.isDetached()) {
			final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.attach(fragment);
			fragmentTransaction.commitNow();
		}
	}

	@Override
	public void expanded(final MultiReportingEntryView sender) {
		// Nothing to do.
	}

	private void showEntryDeletionDialog(final int entryReportID, final int entryType) {
		// Don't ask for deletion confirmation - just do it!
		removeEntry(entryReportID);
	}

	/**
	 * The entry leaves the report first, then its fragment is removed while its container is still
	 * in the hierarchy, and then the view itself is removed. For example, removing the only entry
	 * switches the button back to the add-entry text.
	 */
	private void removeEntry(final int entryReportID) {
		multiReport.removeEntry(entryReportID);
		removeEntryFragment(entryReportID);
		removeEntryView(entryReportID);
		updateAddEntryTextButtonTitle();
	}

	/**
	 * Does nothing when no fragment is hosted under that ID.
	 */
	private void removeEntryFragment(final int entryReportID) {
		final FragmentManager fragmentManager = getSupportFragmentManager();
		final Fragment fragment = fragmentManager.findFragmentById(entryReportID);
		if (fragment == null) {
			return;
		}

		final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.remove(fragment);
		fragmentTransaction.commitNow();
	}

	private void removeEntryView(final int entryReportID) {
		final MultiReportingEntryView view = getEntryView(entryReportID);
		if (view == null) {
			return;
		}

		entriesContainerLayout.removeView(view);
	}

	/**
	 * Both overloads are null-safe and end in the ID-based lookup below.
	 */
	private MultiReportingEntryView getEntryView(final Fragment fragment) {
		return (fragment == null ? null : getEntryView(fragment.getId()));
	}

	private MultiReportingEntryView getEntryView(final MultiReportEntry entry) {
		return (entry == null ? null : getEntryView(entry.getID()));
	}

	private MultiReportingEntryView getEntryView(final int entryReportID) {
		// The entry view is the third ancestor of the fragment container carrying the report ID.
		final View viewWithReportIDAsId = findViewById(entryReportID);
		// Each step returns null if the chain breaks or the expected ancestor is not a
		// MultiReportingEntryView, so callers treat such an entry as having no view.
		if (viewWithReportIDAsId == null) {
			return null;
		}
		final ViewParent frameContainerParent = viewWithReportIDAsId.getParent();
		if (frameContainerParent == null) {
			return null;
		}
		final ViewParent multiReportingEntryViewParent = frameContainerParent.getParent();
		if (multiReportingEntryViewParent == null) {
			return null;
		}
		final ViewParent rootViewParent = multiReportingEntryViewParent.getParent();

		if ((rootViewParent == null) || !(rootViewParent instanceof MultiReportingEntryView)) {
			return null;
		}

		return ((MultiReportingEntryView) rootViewParent);
	}

	/**
	 * Does nothing while a request is loading or while auxiliaryDataHandler has no data. Otherwise
	 * it binds all fragment input into the report, validates it, hides the keyboard and sends the
	 * report only after the user confirms.
	 */
	private void tryReporting() {
		if (loadingLayout.isLoading()) {
			return;
		}

		if (!auxiliaryDataHandler.hasData()) {
			return;
		}

		bindData();

		if (!validate()) {
			return;
		}

		Focuser.removeSoftwareKeyboard(getCurrentFocus());
		ReportingUtilities.confirmReporting(this,
				l,
				contextualScheduledTime, multiReport, new Runnable() {

			@Override
			public void run() {
				performReport();
			}
		});
	}

	/**
	 * Goes over every fragment, including the general input fragment. Fragments whose ID is not an
	 * entry ID are then ignored by the per-fragment overload.
	 */
	private void bindData() {
		final List<Fragment> fragments = getSupportFragmentManager().getFragments();
		if (!CollectionUtilities.hasContent(fragments)) {
			return;
		}

		for (final Fragment fragment : fragments) {
			bindData(fragment);
		}
	}

	/**
	 * Detached fragments are skipped, because their input was already bound when their entry
	 * collapsed. For each type the fragment first writes its views into its data, and then the
	 * entry takes that data. Other outlays store their data through the mileage setter.
	 */
	private void bindData(final Fragment fragment) {
		if ((fragment == null) || fragment.isDetached()) {
			return;
		}

		final MultiReportEntry entry = multiReport.getEntry(fragment.getId());
		if (entry == null) {
			return;
		}

		if (fragment instanceof TimeLogInputFragment) {
			final TimeLogInputFragment timeLogFragment = (TimeLogInputFragment) fragment;
			timeLogFragment.bindData();
			entry.setTimeLogData(timeLogFragment.getLogData());
		}
		else if (fragment instanceof MileageReimbursementInputFragment) {
			final MileageReimbursementInputFragment mileageReimbursementFragment = (MileageReimbursementInputFragment) fragment;
			mileageReimbursementFragment.bindData();
			entry.setMileageReimbursementData(mileageReimbursementFragment.getMileageReimbursementData());
		}
		else if (fragment instanceof ExpenseInputFragment) {
			final ExpenseInputFragment expenseFragment = (ExpenseInputFragment) fragment;
			expenseFragment.bindData();
			entry.setExpenseData(expenseFragment.getExpenseData());
		}
		else if (fragment instanceof OtherOutlayInputFragment) {
			final OtherOutlayInputFragment otherOutlayFragment = (OtherOutlayInputFragment) fragment;
			otherOutlayFragment.bindData();
			entry.setMileageReimbursementData(otherOutlayFragment.getOtherOutlayData());
		}
	}

	/**
	 * Validates all entries again.
	 * Note that the entries are always validated even in case one entry has already returned
	 * an error, so that all errors are counted.
	 * @return <code>true</code> if no error has been encountered
	 */
	private boolean validate() {
		boolean validationPassed;
		int errorCount = 0;
		CharSequence singleError = null;
		// An empty report gets its own long toast and no further toast. Otherwise every entry is
		// validated and counted. For example, 3 entries with 2 invalid show the plural toast for
		// 2, and exactly 1 invalid shows that entry's own message.
		final boolean emptyReportNotice = multiReport.isEmpty();
		if (emptyReportNotice) {
			validationPassed = false;
			final Toast toast = ToastFactory.createToast(this, l.s(L.multiReporting_validation_noEntries));
			toast.setDuration(Toast.LENGTH_LONG);
			toast.show();
		}
		else {
			for (final MultiReportEntry entry : multiReport.getEntries()) {
				final CharSequence possibleError = validate(entry);
				if (possibleError != null) {
					errorCount++;
					singleError = possibleError;
					// Don't break, so that all errors are counted.
				}
			}
			validationPassed = (errorCount == 0);
		}

		if (!validationPassed && !emptyReportNotice) {
			if (errorCount == 1) {
				ToastFactory.createToast(this, singleError).show();
			}
			else {
				ToastFactory.createToast(this, l.p(L.multiReporting_validation_validationErrors_plural, errorCount)).show();
			}
		}

		return validationPassed;
	}

	/**
	 * Returns the validation error for the given multi-report entry,
	 * or null if there is no error.
	 * @return error message string of the single entry
	 */
	private CharSequence validate(final MultiReportEntry entry) {
		// The error is cleared before checking. An entry that turns out valid, or has no view,
		// ends with no stored error, and inputChanged then stops validating it live.
		final Object previousValidationError = entry.getValidationError();
		entry.setValidationError(null);

		final MultiReportingEntryView entryView = getEntryView(entry);
		// An entry without a view is reported as having no error, so it does not raise the error
		// count.
		if (entryView == null) {
			return null;
		}

		switch (entry.getType()) {
			case MultiReportEntry.ENTRY_TYPE_TIME_LOG:
				final TimeLogData timeLogData = entry.getTimeLogData();
				final TimeLogTime time = timeLogData.getTime();
				final int timeValidationResult = time.validate();
				// A time validation result of VALIDATION_VALID means the time passed.
				if (timeValidationResult == TimeLogTime.VALIDATION_VALID) {
					entryView.setErrorMessage(null);
					break;
				}

				// The message is rebuilt only when the result differs from the stored previous
				// error. When it is the same, the message already on the view is kept and
				// returned.
				if (previousValidationError != Integer.valueOf(timeValidationResult)) {
					entryView.setErrorMessage(l.s(ValidationErrorHelper.getTimeLogTimeErrorStringIndex(timeValidationResult)));
				}
				entry.setValidationError(timeValidationResult);
				return entryView.getErrorMessage();

			case MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT:
				final MileageReimbursementData mileageReimbursementData = entry.getMileageReimbursementData();
				final MileageReimbursementData.ValidationResult mileageReimbursementValidationResult = mileageReimbursementData.validate();
				if (mileageReimbursementValidationResult == MileageReimbursementData.ValidationResult.VALID) {
					entryView.setErrorMessage(null);
					break;
				}
				if (previousValidationError != mileageReimbursementValidationResult) {
					entryView.setErrorMessage(l.s(ValidationErrorHelper.getMileageReimbursementDataErrorStringIndex(mileageReimbursementValidationResult)));
				}
				entry.setValidationError(mileageReimbursementValidationResult);
				return entryView.getErrorMessage();

			case MultiReportEntry.ENTRY_TYPE_OTHER_OUTLAY:
				final MileageReimbursementData otherOutlayData = entry.getMileageReimbursementData();
				final MileageReimbursementData.ValidationResult otherOutlayValidationResult = otherOutlayData.validateOtherOutlay();
				if (otherOutlayValidationResult == MileageReimbursementData.ValidationResult.VALID) {
					entryView.setErrorMessage(null);
					break;
				}
				if (previousValidationError != otherOutlayValidationResult) {
					entryView.setErrorMessage(l.s(ValidationErrorHelper.getOtherOutlayDataErrorStringIndex(otherOutlayValidationResult)));
				}
				entry.setValidationError(otherOutlayValidationResult);
				return entryView.getErrorMessage();

			case MultiReportEntry.ENTRY_TYPE_EXPENSE:
				final ExpenseData expenseData = entry.getExpenseData();
				final ExpenseData.ValidationResult expenseValidationResult = expenseData.validate();
				if (expenseValidationResult == ExpenseData.ValidationResult.VALID) {
					entryView.setErrorMessage(null);
					break;
				}
				if (previousValidationError != expenseValidationResult) {
					entryView.setErrorMessage(l.s(ValidationErrorHelper.getExpenseDataErrorStringIndex(expenseValidationResult)));
				}
				entry.setValidationError(expenseValidationResult);
				return entryView.getErrorMessage();

			default:
				return null;
		}

		// Reached only through the valid branches, which have already cleared the view's message.
		return null;
	}

	/**
	 * Showing the loading state first makes tryReporting ignore further saves until a response is
	 * handled.
	 */
	private void performReport() {
		loadingLayout.load(true);
		executeRequest();
	}

	private void executeRequest() {
		// The request is built from multiReport as it stands now, after tryReporting has bound and
		// validated it.
		final IRequest request = requestFactory.createMultiReportingRequest(multiReport);

		requestExecution.execute(request);
	}

	/**
	 * Each typed callback passes the fragment's ID, which is the ID of its entry.
	 */
	@Override
	public void inputChanged(final TimeLogInputFragment sender) {
		inputChanged(sender, sender.getId());
	}

	@Override
	public void inputChanged(final MileageReimbursementInputFragment sender) {
		inputChanged(sender, sender.getId());
	}

	@Override
	public void inputChanged(final ExpenseInputFragment sender) {
		inputChanged(sender, sender.getId());
	}

	@Override
	public void inputChanged(final OtherOutlayInputFragment sender) {
		inputChanged(sender, sender.getId());
	}

	/**
	 * If the entry has a local validation error, the input is bound and validated again on each
	 * change, so the message updates or clears while the user types. If the error came from the
	 * server, it is cleared on the first edit without validating.
	 */
	private void inputChanged(final IInputFragment sender, final int entryReportID) {
		final MultiReportEntry entry = multiReport.getEntry(entryReportID);
		if (entry == null) {
			return;
		}

		if (entry.hasValidationError()) {
			sender.bindData();
			validate(entry);
		}
		else if (entry.hasRemoteErrorMessage()) {
			entry.setRemoteErrorMessage(null);

			final MultiReportingEntryView entryView = getEntryView(entry);
			if (entryView != null) {
				entryView.setErrorMessage(null);
			}
		}
	}

	/**
	 * Events from other RequestExecution instances are ignored.
	 */
	@Subscribe
	public void onRequestExecutionReceivedResponseEvent(final RequestExecutionReceivedResponseEvent event) {
		if (!event.wasSentBy(requestExecution)) {
			return;
		}

		processResponse();
	}

	private void processResponse() {
		final IRequestResponse requestResponse = requestExecution.retrieveResponse();
		if (requestResponse == null) {
			return;
		}

		// The response is cast before its success is checked, so every response held here must be
		// a MultiReportingResponse.
		final MultiReportingResponse response = (MultiReportingResponse) requestResponse;
		if (!requestResponse.isSuccessful()) {
			CharSequence message = null;
			// A network error gets the loading layout's network-error text and no per-entry
			// errors.
			if (requestResponse.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
				message = loadingLayout.getLoadingDescriber().describeState(this, l, LoadingState.NETWORK_ERROR);
			}
			else {
				final int errorCount = response.getErrorCount();
				// With exactly one error, the message is the first one found in entry order. With
				// more, for example 3, it is the plural count text. Either way the errors are then
				// written to the entry views.
				if (errorCount > 0) {
					// If there is only one error, show this message in the error dialog.
					if (errorCount == 1) {
						for (final MultiReportEntry entry : multiReport.getEntries()) {
							final String errorMessage = response.getErrorMessage(entry.getID());
							if (errorMessage != null) {
								message = errorMessage;
								break;
							}
						}
					}
					// If there is more than one error, just display how many errors there are.
					else {
						message = l.p(L.multiReporting_error_errors_plural, errorCount);
					}

					applyErrors(response);
				}
			}

			// Falls back to the generic error text when neither branch produced a message, such as
			// when the error count is 0 or no entry carried the single message.
			if (message == null) {
				message = loadingLayout.getLoadingDescriber().describeState(this, l, LoadingState.ERROR);
			}
			ErrorUtilities.showErrorDialog(this, l, message, loadingLayout);
		}
		else {
			// On success the user sees a confirmation toast, and the activity closes with the
			// response's scheduled time.
			notifyReported();
			finished(response.getScheduledTime());
		}
	}

	/**
	 * Applies, if present, the errors contained in the given response to the corresponding view.
	 * @param response the response to apply the errors from
	 */
	private void applyErrors(final MultiReportingResponse response) {
		// Writes the response's message to every entry that has a view, including null for entries
		// without errors, which clears remote errors left from an earlier attempt.
		for (final MultiReportEntry entry : multiReport.getEntries()) {
			final MultiReportingEntryView entryView = getEntryView(entry);
			if (entryView == null) {
				continue;
			}

			final String errorMessage = response.getErrorMessage(entry.getID());
			entry.setRemoteErrorMessage(errorMessage);
			entryView.setErrorMessage(errorMessage);
		}
	}

	private void notifyReported() {
		final Toast toast = ToastFactory.createToast(this, getReportedMessage());
		toast.show();
	}

	private CharSequence getReportedMessage() {
		final int entryCount = multiReport.getEntryCount();

		// A report with one entry gets a message specific to its type. Any other count, for
		// example 2, uses the plural text with that count.
		if (entryCount == 1) {
			final MultiReportEntry onlyEntry = CollectionUtilities.getOnlyObject(multiReport.getEntries());
			if (onlyEntry != null) {
				switch (onlyEntry.getType()) {
					case MultiReportEntry.ENTRY_TYPE_TIME_LOG:
						return l.s(L.timeLog_reporting_completed);
					case MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT:
						return l.s(L.mileageReimbursement_reporting_completed);
					case MultiReportEntry.ENTRY_TYPE_EXPENSE:
						return l.s(L.expense_reporting_completed);
					case MultiReportEntry.ENTRY_TYPE_OTHER_OUTLAY:
						return l.s(L.otherOutlay_reporting_completed);
				}
			}
		}

		return l.p(L.multiReporting_reporting_completed_plural, entryCount);
	}

	private void finished(final IScheduledTime scheduledTime) {
		final Intent intent = new Intent();
		// The scheduled time goes back under the same key the activity reads its contextual
		// scheduled time from.
		intent.putExtra(CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY, scheduledTime);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		// Only the report and the applied flag are saved. The suggestion and the scheduled time
		// are read from the intent again, and the entry fragments are restored by the fragment
		// manager.
		outState.putParcelable(MULTI_REPORT_EXTRA_KEY, multiReport);
		outState.putBoolean(APPLIED_SUGGESTED_MULTI_REPORT_KEY, appliedSuggestedMultiReport);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled origin picker adds no entry.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
			case EXPENSE_ORIGIN_PICKING_REQUEST_CODE:
				// The picked origin becomes the initial object of a new expense entry, which
				// createEntry casts to ExpenseOrigin.
				final ExpenseOrigin expenseOrigin = data.getParcelableExtra("expenseOrigin");
				addNewEntry(MultiReportEntry.ENTRY_TYPE_EXPENSE, expenseOrigin);
				break;
		}
	}
}
