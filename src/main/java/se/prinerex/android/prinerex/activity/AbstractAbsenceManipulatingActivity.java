/*
 * Provides a base screen for creating or editing an absence and sending it to the server. onCreate
 * builds a TimeLogTime from the intent's contextual time-log time and scheduled time, wraps it in
 * the shared AbsenceData, and hosts up to three input fragments. Fragment callbacks, date-picker
 * results and the spinner all write into absenceData. On save, the time and comment are pulled
 * back from the views, validated and optionally confirmed, then sent as a subclass-built request
 * through RequestExecution. The response arrives by event or is picked up in onResume, and is
 * returned to the caller as the activity result.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Subscribe;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AbsenceDateTypeSpinnerAdapter;
import se.prinerex.android.prinerex.data.absence.AbsenceData;
import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.PayType;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.data.time.TimeLogTimeHelper;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.foundation.FragmentListenerDescriptor;
import se.prinerex.android.prinerex.foundation.LazyFragmentTransaction;
import se.prinerex.android.prinerex.fragment.CategorizedTypeInputFragment;
import se.prinerex.android.prinerex.fragment.DatePickerFragment;
import se.prinerex.android.prinerex.fragment.FragmentFactory;
import se.prinerex.android.prinerex.fragment.GeneralInputFragment;
import se.prinerex.android.prinerex.fragment.ITimeLogTimeInputFragment;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.remote.request.response.AbstractAbsenceResponse;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ErrorUtilities;
import se.prinerex.android.prinerex.util.ReportingUtilities;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

/**
 * Subclasses supply the loading describer, the request and the success message, and may switch on
 * date-type editing, reporting confirmation or locking by overriding the three boolean hooks at
 * the bottom.
 */
public abstract class AbstractAbsenceManipulatingActivity extends AbstractActivity
		implements GeneralInputFragment.IGeneralInputListener,
		DatePickerFragment.IDatePickerListener, CategorizedTypeInputFragment.ICategorizedTypeInputListener {

	/**
	 * Intent extra keys. CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY is read from the starting intent and
	 * also written into the result intent, together with MANIPULATED_ABSENCE_EXTRA_KEY.
	 */
	public static final String MANIPULATED_ABSENCE_EXTRA_KEY = "manipulatedAbsence";
	public static final String CONTEXTUAL_JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "contextualJobOrderDescriptor";
	public static final String CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY = "contextualScheduledTime";
	public static final String CONTEXTUAL_TIME_LOG_TIME_EXTRA_KEY = "contextualTimeLogTime";

	/**
	 * Values held in currentDatePickingType, which records which field the open date picker will
	 * fill; 0 means no picker is pending.
	 */
	private static final int DATE_PICKING_TYPE_SINGLE_DAY = 1;
	private static final int DATE_PICKING_TYPE_START_DATE = 2;
	private static final int DATE_PICKING_TYPE_END_DATE = 3;

	/**
	 * Injected collaborators: remoteContext supplies the organization and the defaults for the new
	 * time, requestFactory is handed to the subclass, and requestExecution holds the pending
	 * response across pauses.
	 */
	@Inject
	IRemoteContext remoteContext;
	@Inject
	IRequestFactory requestFactory;
	@Inject
	RequestExecution requestExecution;

	protected LoadingLayout loadingLayout;
	private Spinner dateTypeSpinner;
	private View singleDayView;
	private TextView singleDayTextView;
	private TextView dateTitleTextView;
	private EditText commentEditText;
	/**
	 * Shared model that every input path writes into and that the manipulation request is built
	 * from.
	 */
	protected AbsenceData absenceData;
	private int currentDatePickingType;

	private View startDateView;
	private TextView startDateTextView;
	private View multipleDaysSeparatorView;
	private View endDateView;
	private TextView endDateTextView;

	/**
	 * Kept for the reporting confirmation, which runs long after onCreate has read the extras.
	 */
	private IScheduledTime contextualScheduledTime;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_absence_manipulating);

		loadingLayout = (LoadingLayout) findViewById(R.id.absence_manipulating_loading_layout);
		loadingLayout.setLucalization(l);

		dateTitleTextView = (TextView) findViewById(R.id.absence_manipulating_date_section_title_text_view);
		dateTitleTextView.setText(l.s(L.absence_date_section));

		dateTypeSpinner = (Spinner) findViewById(R.id.absence_manipulating_date_type_spinner);
		singleDayTextView = (TextView) findViewById(R.id.absence_manipulating_single_day_text_view);
		startDateTextView = (TextView) findViewById(R.id.absence_manipulating_start_date_text_view);
		endDateTextView = (TextView) findViewById(R.id.absence_manipulating_end_date_text_view);

		final TextView commentTitleTextView = (TextView) findViewById(R.id.absence_manipulating_comment_section_title_text_view);
		commentTitleTextView.setText(l.s(L.absence_comment_section));

		commentEditText = (EditText) findViewById(R.id.absence_manipulating_comment_edit_text);
		commentEditText.setHint(l.s(L.absence_comment_placeholder));
		// Read once here and passed to every fragment below, so all inputs agree on the locked
		// state.
		final boolean locked = isLocked();
		if (locked)
			commentEditText.setEnabled(false);

		final Intent intent = getIntent();
		contextualScheduledTime = intent.getParcelableExtra(CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY);
		final TimeLogTime contextualTimeLogTime = intent.getParcelableExtra(CONTEXTUAL_TIME_LOG_TIME_EXTRA_KEY);

		// The time combines the contextual time-log time and scheduled time; its target is set to
		// absence before AbsenceData wraps it.
		final TimeLogTime timeLogTime = TimeLogTimeHelper
				.createTimeLogTime(contextualTimeLogTime, contextualScheduledTime, null, remoteContext);
		timeLogTime.setTarget(TimeLogTime.TARGET_ABSENCE);
		absenceData = new AbsenceData(timeLogTime);

		final boolean allowDateTypeEditing = allowDateTypeEditing();
		if (allowDateTypeEditing)
			setupDateTypeView();
		else
			hideDateTypeView();

		final FragmentManager fragmentManager = getSupportFragmentManager();
		final LazyFragmentTransaction fragmentTransaction = new LazyFragmentTransaction(fragmentManager);
		// Zero fragments means a fresh start; after recreation the fragment manager already holds
		// the restored fragments, and adding them again would duplicate them.
		final int fragmentCount = CollectionUtilities.nullSafeSize(fragmentManager.getFragments());

		final IAwareness awareness = remoteContext.getOrganization().getJobOrderAwareness();
		final boolean showJobOrderDescriptor = awareness.isAwareOfAbsences();
		// The general input is shown when date-type editing is off or job orders are relevant. For
		// example, allow=true and aware=false hides it, and its container is set to GONE after the
		// commit.
		final boolean showGeneralInputFragment = !allowDateTypeEditing || showJobOrderDescriptor;

		// A job order descriptor from the extras is applied only when the organization tracks job
		// orders on absences.
		if (showJobOrderDescriptor && intent.hasExtra(CONTEXTUAL_JOB_ORDER_DESCRIPTOR_EXTRA_KEY)) {
			final JobOrderDescriptor jobOrderDescriptor = intent.getParcelableExtra(CONTEXTUAL_JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
			absenceData.setJobOrderDescriptor(jobOrderDescriptor);
		}

		if (fragmentCount == 0) {
			if (showGeneralInputFragment) {
				fragmentTransaction.add(R.id.absence_manipulating_general_input_fragment_container,
						GeneralInputFragment
								.newInstance(absenceData.getDay(), absenceData.getJobOrderDescriptor(), !allowDateTypeEditing, showJobOrderDescriptor, false,
								             locked));
			}
			fragmentTransaction.add(R.id.absence_manipulating_time_log_time_input_fragment_container,
			                        FragmentFactory.createTimeLogInputFragment(timeLogTime, locked).asFragment());
			// The type picker is limited to PayType.ABSENCE_CATEGORY; typeChanged stores the
			// choice.
			fragmentTransaction.add(R.id.absence_manipulating_categorized_type_input_fragment_container, CategorizedTypeInputFragment
					.newExclusivelyPickerInstance(PayType.ABSENCE_CATEGORY, -1L,
							false, L.absence_type_section, L.absence_type_placeholder, locked));
		}
		// Committed synchronously so later getFragment lookups, such as those made by subclasses
		// calling set or bindTime, can find the fragments.
		fragmentTransaction.commitNow();

		if (!showGeneralInputFragment) {
			findViewById(R.id.absence_manipulating_general_input_fragment_container).setVisibility(View.GONE);
		}
	}

	/**
	 * Keeps absenceData and the time input fragment on the same day; the fragment may be missing,
	 * so the update is skipped then.
	 */
	@Override
	public void changedDay(final GeneralInputFragment fragment, final DateTime newDay) {
		absenceData.setDay(newDay);
		final ITimeLogTimeInputFragment timeLogTimeInputFragment = getTimeInputFragment();
		if (timeLogTimeInputFragment != null)
			timeLogTimeInputFragment.updateDay(newDay);
	}

	@Override
	public void changedJobOrder(final GeneralInputFragment fragment, final JobOrderDescriptor newJobOrderDescriptor) {
		absenceData.setJobOrderDescriptor(newJobOrderDescriptor);
	}

	/**
	 * Spinner selections flow through dateTypeChanged into setDateType, which ignores a selection
	 * equal to the current date type.
	 */
	private void setupDateTypeView() {
		setupSingleDayView();
		setupMultipleDaysView();
		dateTypeSpinner.setAdapter(new AbsenceDateTypeSpinnerAdapter(this, l));
		dateTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onNothingSelected(final AdapterView<?> parent) {
			}

			@Override
			public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
				dateTypeChanged();
			}
		});
	}

	/**
	 * Used when date-type editing is off; the day then comes only from the general input fragment.
	 */
	private void hideDateTypeView() {
		findViewById(R.id.absence_manipulating_date_layout).setVisibility(View.GONE);
		dateTitleTextView.setVisibility(View.GONE);
	}

	private void setupSingleDayView() {
		singleDayView = findViewById(R.id.absence_manipulating_single_day_view);
		singleDayView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				presentSingleDayPicker();
			}
		});
		bindSingleDay();
	}

	/**
	 * Writes into the time's day, unlike changedDay, which sets the day on absenceData itself.
	 */
	protected void setSingleDay(final DateTime day) {
		absenceData.getTime().setDay(day);
		bindSingleDay();
	}

	protected void bindSingleDay() {
		bindSingleDay(absenceData.getTime().getDay());
	}

	/**
	 * Returns without effect when the single-day text view was not found.
	 */
	protected void bindSingleDay(final DateTime dateTime) {
		if (singleDayTextView == null)
			return;
		final CharSequence dateText = MiscellaneousFormatter.getDayAwareDateString(l, dateTime.toDate());
		singleDayTextView.setText(dateText);
	}

	/**
	 * The picking type is recorded before the dialog opens so that pickedDate knows to fill the
	 * single day.
	 */
	private void presentSingleDayPicker() {
		currentDatePickingType = DATE_PICKING_TYPE_SINGLE_DAY;
		final DatePickerFragment datePickerFragment = DatePickerFragment
				.newInstance(absenceData.getTime().getDay(), new FragmentListenerDescriptor(this));
		showDialogFragment(datePickerFragment);
	}

	/**
	 * Labels the start and end rows, wires each to its picker, and shows the current values.
	 */
	private void setupMultipleDaysView() {
		startDateView = findViewById(R.id.absence_manipulating_start_date_view);
		startDateView.<TextView>findViewById(R.id.list_item_text_view).setText(l.s(L.absence_fromDate));
		startDateView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				presentStartDatePicker();
			}
		});

		multipleDaysSeparatorView = findViewById(R.id.absence_manipulating_multiple_days_separator_view);

		endDateView = findViewById(R.id.absence_manipulating_end_date_view);
		endDateView.<TextView>findViewById(R.id.list_item_text_view).setText(l.s(L.absence_toDate));
		endDateView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				presentEndDatePicker();
			}
		});

		bindStartDate();
		bindEndDate();
	}

	protected void setStartDate(final Date startDate) {
		absenceData.setStartDate(startDate);
		bindStartDate();
	}

	protected void bindStartDate() {
		bindStartDate(absenceData.getStartDate());
	}

	protected void bindStartDate(final Date startDate) {
		if (startDateTextView == null)
			return;
		final CharSequence dateText = MiscellaneousFormatter.getDayAwareDateString(l, startDate);
		startDateTextView.setText(dateText);
	}

	private void presentStartDatePicker() {
		currentDatePickingType = DATE_PICKING_TYPE_START_DATE;
		final DatePickerFragment datePickerFragment = DatePickerFragment
				.newInstance(absenceData.getStartDate(), new FragmentListenerDescriptor(this));
		showDialogFragment(datePickerFragment);
	}

	protected void setEndDate(final Date endDate) {
		absenceData.setEndDate(endDate);
		bindEndDate();
	}

	protected void bindEndDate() {
		bindEndDate(absenceData.getEndDate());
	}

	/**
	 * Both branches set a color, so an end date that is cleared after being set goes back to
	 * placeholder styling.
	 */
	protected void bindEndDate(final Date endDate) {
		if (endDateTextView == null)
			return;
		if (endDate == null) {
			endDateTextView.setText(l.s(L.absence_date_placeholder));
			endDateTextView.setTextColor(ContextCompat.getColor(this, R.color.primary_placeholder_text));
		} else {
			final CharSequence dateText = MiscellaneousFormatter.getDayAwareDateString(l, endDate);
			endDateTextView.setText(dateText);
			endDateTextView.setTextColor(ContextCompat.getColor(this, R.color.primary_text_dampened));
		}
	}

	/**
	 * The picker opens at the existing end date or, if none is set, at the start date, so choosing
	 * a range starts near its beginning.
	 */
	private void presentEndDatePicker() {
		currentDatePickingType = DATE_PICKING_TYPE_END_DATE;
		final Date date = (absenceData.hasEndDate() ? absenceData.getEndDate() : absenceData.getStartDate());
		final DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(date, new FragmentListenerDescriptor(this));
		showDialogFragment(datePickerFragment);
	}

	/**
	 * Routes the picked date by the recorded picking type, then resets the type to 0 so a later
	 * callback with no pending picker changes nothing.
	 */
	@Override
	public void pickedDate(final DatePickerFragment datePickerFragment, final DateTime pickedDateTime) {
		switch (currentDatePickingType) {
		case DATE_PICKING_TYPE_SINGLE_DAY:
			setSingleDay(pickedDateTime);
			break;
		case DATE_PICKING_TYPE_START_DATE:
			setStartDate(pickedDateTime.toDate());
			break;
		case DATE_PICKING_TYPE_END_DATE:
			setEndDate(pickedDateTime.toDate());
			break;
		}
		currentDatePickingType = 0;
	}

	/**
	 * Spinner items are expected to be Integer date types; any other selection is ignored.
	 */
	private void dateTypeChanged() {
		if (dateTypeSpinner == null)
			return;
		final Object selectedDateType = dateTypeSpinner.getSelectedItem();
		if (selectedDateType == null || !(selectedDateType instanceof Integer))
			return;
		setDateType((Integer) selectedDateType);
	}

	/**
	 * absenceData is updated before the fragment check, so without a time input fragment the data
	 * changes while the views stay as they were.
	 */
	protected void setDateType(final int dateType) {
		if (absenceData.getDateType() == dateType)
			return;
		absenceData.setDateType(dateType);

		final FragmentManager fragmentManager = getSupportFragmentManager();
		final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		final ITimeLogTimeInputFragment timeLogTimeInputFragment = getTimeInputFragment();
		if (timeLogTimeInputFragment == null)
			return;
		final Fragment fragment = timeLogTimeInputFragment.asFragment();
		// Only the two DATE_TYPE_* values change the views; the time input fragment is attached for a single
		// day and detached for multiple days. Other values update the data only.
		switch (dateType) {
		case AbsenceData.DATE_TYPE_SINGLE_DAY: // single day
			ViewUtilities.setVisibility(startDateView, View.GONE);
			ViewUtilities.setVisibility(multipleDaysSeparatorView, View.GONE);
			ViewUtilities.setVisibility(endDateView, View.GONE);

			ViewUtilities.setVisibility(singleDayView, View.VISIBLE);

			fragmentTransaction.attach(fragment);

			fragmentTransaction.commitNow();
			break;
		case AbsenceData.DATE_TYPE_MULTIPLE_DAYS: // multiple days
			ViewUtilities.setVisibility(singleDayView, View.GONE);

			ViewUtilities.setVisibility(startDateView, View.VISIBLE);
			ViewUtilities.setVisibility(multipleDaysSeparatorView, View.VISIBLE);
			ViewUtilities.setVisibility(endDateView, View.VISIBLE);

			fragmentTransaction.detach(fragment);

			fragmentTransaction.commitNow();
			break;
		}
	}

	/**
	 * Only PayType values are stored; any other ICategorizedType leaves the previous type in
	 * place.
	 */
	@Override
	public void typeChanged(final CategorizedTypeInputFragment fragment, final ICategorizedType newType) {
		if (newType instanceof PayType) {
			final PayType payType = (PayType) newType;
			absenceData.setType(payType);
		}
	}

	/**
	 * A locked screen gets no save item, leaving no menu path to tryAbsenceManipulation.
	 */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		if (isLocked())
			return super.onCreateOptionsMenu(menu);
		final MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.options_menu_save, menu);
		menu.findItem(R.id.options_menu_save).setTitle(l.s(L.action_save));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == R.id.options_menu_save) {
			tryAbsenceManipulation();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Handles a response that requestExecution already holds when the activity resumes, such as
	 * one that completed while it was in the background.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (requestExecution.hasResponse())
			processResponse();
	}

	/**
	 * Loads an existing absence into the data and then into the type, comment and general input
	 * views. The time is not bound here; subclasses call bindTime for that.
	 */
	protected void set(final Absence absence) {
		absenceData.set(absence, null);
		bindType(absence.getPayTypeName());
		bindComment(absence.getComment());

		final GeneralInputFragment generalInputFragment = getGeneralInputFragment();
		if (generalInputFragment != null)
			generalInputFragment.update(absenceData.getDay(), absenceData.getJobOrderDescriptor());
	}

	private GeneralInputFragment getGeneralInputFragment() {
		return getFragment(R.id.absence_manipulating_general_input_fragment_container, GeneralInputFragment.class);
	}

	/**
	 * Pushes a time into the fragment; the private no-argument bindTime does the reverse and pulls
	 * the fragment's time into absenceData.
	 */
	protected void bindTime(final TimeLogTime timeLogTime) {
		final ITimeLogTimeInputFragment timeLogTimeInputFragment = getTimeInputFragment();
		if (timeLogTimeInputFragment == null)
			return;
		timeLogTimeInputFragment.setTimeLogTime(timeLogTime);
	}

	protected void bindType(final String payTypeName) {
		final CategorizedTypeInputFragment categorizedTypeInputFragment = getTypeInputFragment();
		if (categorizedTypeInputFragment == null)
			return;
		categorizedTypeInputFragment.bindType(payTypeName);
	}

	private CategorizedTypeInputFragment getTypeInputFragment() {
		return getFragment(R.id.absence_manipulating_categorized_type_input_fragment_container, CategorizedTypeInputFragment.class);
	}

	/**
	 * Pushes text into the view; the private bindComment overload pulls the view's text into
	 * absenceData.
	 */
	protected void bindComment(final String comment) {
		commentEditText.setText(comment);
	}

	/**
	 * The order matters: skip while a request is loading or the screen is locked, copy the view
	 * values into absenceData, validate, hide the keyboard, and only then send. Confirmation is
	 * asked only for single-day absences when the subclass enables it; a date range goes straight
	 * to manipulateAbsence.
	 */
	protected void tryAbsenceManipulation() {
		if (loadingLayout.isLoading())
			return;
		if (isLocked())
			return;
		bindData();
		if (!validate())
			return;

		Focuser.removeSoftwareKeyboard(getCurrentFocus());
		if (shouldConfirmReporting() && absenceData.getDateType() == AbsenceData.DATE_TYPE_SINGLE_DAY) {
			ReportingUtilities.confirmReporting(this, l, contextualScheduledTime, absenceData, new Runnable() {

				@Override
				public void run() {
					manipulateAbsence();
				}
			});
		} else
			manipulateAbsence();
	}

	/**
	 * Only the time and comment are pulled here; day, job order, type and dates already reach
	 * absenceData through callbacks.
	 */
	private void bindData() {
		bindTime();
		bindComment();
	}

	private void bindTime() {
		final ITimeLogTimeInputFragment timeLogTimeInputFragment = getTimeInputFragment();
		if (timeLogTimeInputFragment == null)
			return;
		final TimeLogTime time = timeLogTimeInputFragment.getTimeLogTime();
		absenceData.setTime(time);
	}

	private void bindComment() {
		final String comment = ViewUtilities.extractString(commentEditText);
		absenceData.setComment(comment);
	}

	private ITimeLogTimeInputFragment getTimeInputFragment() {
		return getFragment(R.id.absence_manipulating_time_log_time_input_fragment_container, ITimeLogTimeInputFragment.class);
	}

	/**
	 * A non-VALID result is shown as a long toast and stops the save.
	 */
	private boolean validate() {
		final AbsenceData.ValidationResult validationResult = absenceData.validate();
		if (validationResult == AbsenceData.ValidationResult.VALID)
			return true;
		notifyValidationError(validationResult);
		return false;
	}

	/**
	 * -1 means no specific message. For example, MISSING_DURATION on a detailed time whose own
	 * validation reports start after end shows the end-before-start message; a time code with no
	 * mapping falls back to the general noTime message.
	 */
	private void notifyValidationError(final AbsenceData.ValidationResult validationResult) {
		int errorStringIndex = -1;
		final TimeLogTime timeLogTime = absenceData.getTime();
		// For a missing duration on a time of type TIME_TYPE_DETAILED, the time's own validation code gives a more
		// specific message when it maps to one.
		if (validationResult == AbsenceData.ValidationResult.MISSING_DURATION &&
				timeLogTime.getType() == TimeLogTime.TIME_TYPE_DETAILED)
			errorStringIndex = getTimeLogTimeErrorStringIndex(timeLogTime.validate());

		errorStringIndex = (errorStringIndex == -1 ? getErrorStringIndex(validationResult) : errorStringIndex);
		final Toast errorToast = ToastFactory.createToast(this, l.s(errorStringIndex));
		errorToast.setDuration(Toast.LENGTH_LONG);
		errorToast.show();
	}

	/**
	 * MISSING_START_DATE shares the end-before-start message. VALID is never passed in because
	 * validate returns before reaching here, and any other value throws.
	 */
	private int getErrorStringIndex(final AbsenceData.ValidationResult result) {
		switch (result) {
		case MISSING_TYPE:
			return L.absence_validation_noType;
		case MISSING_DURATION:
			return L.absence_validation_noTime;
		case MISSING_BOTH_TYPE_AND_DURATION:
			return L.absence_validation_noTypeOrTime;
		case MISSING_END_DATE:
			return L.absence_validation_noEndDate;
		case MISSING_START_DATE:
		case END_DATE_NOT_AFTER_START_DATE:
			return L.absence_validation_endDateBeforeStartDate;
		default:
			throw new IllegalArgumentException("Unknown validation result: " + result);
		}
	}

	/**
	 * The loading state is shown before the request starts; its isLoading check is what makes
	 * tryAbsenceManipulation ignore repeated saves.
	 */
	private void manipulateAbsence() {
		loadingLayout.setLoadingDescriber(getLoadingDescriber());
		loadingLayout.load(true);
		executeRequest();
	}

	private void executeRequest() {
		final IRequest<?> request = createManipulationRequest(requestFactory, absenceData);
		requestExecution.execute(request);
	}

	/**
	 * Events from other RequestExecution instances are ignored.
	 */
	@Subscribe
	public void onRequestExecutionReceivedResponseEvent(final RequestExecutionReceivedResponseEvent receivedResponseEvent) {
		if (!receivedResponseEvent.wasSentBy(requestExecution))
			return;
		processResponse();
	}

	/**
	 * The retrieved response is consumed here; null means there is nothing to handle. A failure
	 * shows an error dialog and leaves the screen open. On success the response must be an
	 * AbstractAbsenceResponse, so subclass requests have to produce one. The scheduled time sent
	 * back is the one from the response, not the field.
	 */
	private void processResponse() {
		final IRequestResponse requestResponse = requestExecution.retrieveResponse();
		if (requestResponse == null)
			return;
		if (!requestResponse.isSuccessful()) {
			ErrorUtilities.showErrorDialog(this, l, requestResponse, loadingLayout);
			return;
		}

		final AbstractAbsenceResponse manipulationAbsenceResponse = (AbstractAbsenceResponse) requestResponse;
		final Absence manipulatedAbsence = manipulationAbsenceResponse.getAbsence();
		final IScheduledTime contextualScheduledTime = manipulationAbsenceResponse.getScheduledTime();

		notifyManipulation();
		finished(manipulatedAbsence, contextualScheduledTime);
	}

	private void notifyManipulation() {
		final int manipulationMessageStringIndex = getManipulationMessageStringIndex();
		ToastFactory.createToast(this, l.s(manipulationMessageStringIndex)).show();
	}

	/**
	 * Returns RESULT_OK with the absence and the response's scheduled time, then closes;
	 * subclasses may override this to change the result.
	 */
	protected void finished(final Absence manipulatedAbsence, final IScheduledTime contextualScheduledTime) {
		final Intent data = new Intent();
		data.putExtra(MANIPULATED_ABSENCE_EXTRA_KEY, manipulatedAbsence);
		data.putExtra(CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY, contextualScheduledTime);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Subclass hooks for the loading text, the request built from the collected data, and the
	 * success toast message index.
	 */
	protected abstract ILoadingDescriber getLoadingDescriber();

	protected abstract IRequest<?> createManipulationRequest(IRequestFactory requestFactory, AbsenceData absenceData);

	protected abstract int getManipulationMessageStringIndex();

	/**
	 * Maps the time's VALIDATION_INVALID_* codes to message indexes; any other code returns -1 so
	 * the caller falls back.
	 */
	private int getTimeLogTimeErrorStringIndex(final int validationCode) {
		int errorStringIndex;
		switch (validationCode) {
		case TimeLogTime.VALIDATION_INVALID_DURATION:
			errorStringIndex = L.absence_validation_noTime;
			break;
		case TimeLogTime.VALIDATION_INVALID_MISSING_END_TIME:
			errorStringIndex = L.absence_validation_noEndDate;
			break;
		case TimeLogTime.VALIDATION_INVALID_START_TIME_EQUALS_END_TIME:
			errorStringIndex = L.absence_validation_identicalTimes;
			break;
		case TimeLogTime.VALIDATION_INVALID_START_TIME_AFTER_END_TIME:
			errorStringIndex = L.absence_validation_endDateBeforeStartDate;
			break;
		case TimeLogTime.VALIDATION_INVALID_FULL_BREAK_DURATION:
			errorStringIndex = L.absence_validation_onlyBreak;
			break;
		default:
			errorStringIndex = -1;
			break;
		}
		return errorStringIndex;
	}

	/**
	 * By default date-type editing is off, saving needs no confirmation and the screen is not
	 * locked.
	 */
	protected boolean allowDateTypeEditing() {
		return false;
	}

	protected boolean shouldConfirmReporting() {
		return false;
	}

	protected boolean isLocked() {
		return false;
	}
}
