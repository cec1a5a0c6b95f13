/*
 * Lets the user view and change a day and a job order, each section shown only when its editing
 * flag is set. Flags come from the arguments; day and job order come from saved state first and
 * the arguments otherwise. The date is picked through a DatePickerFragment dialog and the job
 * order through JobOrderPickingActivity. Both land in setDay or setJobOrder, which notify an
 * IGeneralInputListener and rebind the text. On resume, a job order given only as a pointer is
 * looked up through the transaction enqueuer, and the bus result either fills in its details or
 * marks it archived.
 */
package se.prinerex.android.prinerex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.activity.JobOrderPickingActivity;
import se.prinerex.android.prinerex.data.DataRetrievedEvent;
import se.prinerex.android.prinerex.data.DataSet;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.transaction.IDBasedJobOrderRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.foundation.FragmentListenerDescriptor;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;

public class GeneralInputFragment
extends AbstractFragment
implements DatePickerFragment.IDatePickerListener {

	@Inject
	IDataTransactionEnqueuer transactionEnqueuer;
	/**
	 * Pending job order lookup; bus results for other transactions are ignored.
	 */
	private IDataRetrievingTransaction executingTransaction;
	
	private DateTime day;
	private JobOrderDescriptor jobOrderDescriptor;

	private boolean allowDayEditing;
	private boolean allowJobOrderEditing;
	private boolean allowNullJobOrder;
	/**
	 * When true, the sections are shown but not clickable, so no picker can be opened.
	 */
	private boolean locked;
	
	private TextView dayTextView;
	private TextView jobOrderTextView;
	
	public static final String DAY_KEY = "day";
	public static final String JOB_ORDER_DESCRIPTOR_KEY = "jobOrderDescriptor";
	public static final String ALLOW_DAY_EDITING_KEY = "allowDayEditing";
	public static final String ALLOW_JOB_ORDER_EDITING_KEY = "allowJobOrderEditing";
	public static final String ALLOW_NULL_JOB_ORDER_KEY = "allowNullJobOrder";
	public static final String LOCKED_KEY = "locked";
	
	/**
	 * Request code that onActivityResult uses to recognise the job order picker's result.
	 */
	private static final int JOB_ORDER_PICKING_REQUEST_CODE = 20101;

	public static GeneralInputFragment newInstance(DateTime day, JobOrderDescriptor jobOrderDescriptor, boolean allowDayEditing, boolean allowJobOrderEditing, boolean allowNullJobOrder, boolean locked) {
		GeneralInputFragment instance = new GeneralInputFragment();

		Bundle arguments = new Bundle();
		arguments.putSerializable(DAY_KEY, day);
		arguments.putParcelable(JOB_ORDER_DESCRIPTOR_KEY, jobOrderDescriptor);
		arguments.putBoolean(ALLOW_DAY_EDITING_KEY, allowDayEditing);
		arguments.putBoolean(ALLOW_JOB_ORDER_EDITING_KEY, allowJobOrderEditing);
		arguments.putBoolean(ALLOW_NULL_JOB_ORDER_KEY, allowNullJobOrder);
		arguments.putBoolean(LOCKED_KEY, locked);
		instance.setArguments(arguments);

		return instance;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		InjectorHolder
			.getInstance()
			.getInjector()
			.inject(this);
		
		// Saved values win over the arguments, so a day or job order picked before recreation
		// survives; the flags always come from the arguments.
		if(savedInstanceState != null) {
			day = (DateTime)savedInstanceState.getSerializable(DAY_KEY);
			jobOrderDescriptor = (JobOrderDescriptor)savedInstanceState.getParcelable(JOB_ORDER_DESCRIPTOR_KEY);
		}
		
		Bundle arguments = getArguments(this);

		if(day == null)
			day = (DateTime)arguments.getSerializable(DAY_KEY);

		if(jobOrderDescriptor == null)
			jobOrderDescriptor = (JobOrderDescriptor)arguments.getParcelable(JOB_ORDER_DESCRIPTOR_KEY);

		allowDayEditing = arguments.getBoolean(ALLOW_DAY_EDITING_KEY, false);
		allowJobOrderEditing = arguments.getBoolean(ALLOW_JOB_ORDER_EDITING_KEY, false);
		allowNullJobOrder = arguments.getBoolean(ALLOW_NULL_JOB_ORDER_KEY, false);
		locked = arguments.getBoolean(LOCKED_KEY, false);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With neither section editable there is no view at all, and the view-binding methods
		// become no-ops because their text views stay null.
		if(!allowDayEditing && !allowJobOrderEditing)
			return null;

		View view = inflater.inflate(R.layout.fragment_general_input, container, false);

		if(allowDayEditing)
			setupDayView(view);
		else
			hideDayView(view);

		if(allowJobOrderEditing)
			setupJobOrderView(view);
		else
			hideJobOrderView(view);
				
		// The title names whichever sections are visible, for example "day and job order" only
		// when both editing flags are true.
		TextView titleView = (TextView)view.findViewById(R.id.general_input_day_and_job_order_section_title_text_view);
		if(allowDayEditing && allowJobOrderEditing)
			titleView.setText(l.s(L.dayAndJobOrder_section));
		else if(allowDayEditing)
			titleView.setText(l.s(L.day_section));
		else
			titleView.setText(l.s(L.jobOrder_section));

		// The separator only makes sense between two visible sections.
		if(!allowDayEditing || !allowJobOrderEditing)
			view.findViewById(R.id.general_input_day_and_job_order_separator_view).setVisibility(View.GONE);

		return view;
	}

	private void setupDayView(View view) {
		View dayView = view.findViewById(R.id.general_input_day_view);
		dayTextView = (TextView)view.findViewById(R.id.general_input_day_text_view);

		// A locked section keeps no click listener, so presentDatePicker can't be reached from the
		// view.
		if(locked)
			dayView.setClickable(false);
		else {
			dayView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					presentDatePicker();
				}
			});
		}

		bindDay();
	}

	private void hideDayView(View view) {
		view.findViewById(R.id.general_input_day_view).setVisibility(View.GONE);
	}

	/**
	 * Ignored when day editing is off; otherwise the listener is told before the text is updated.
	 */
	public void setDay(DateTime day) {
		if(!allowDayEditing)
			return;

		this.day = day;
		
		IGeneralInputListener listener = getListener(IGeneralInputListener.class);
		if (listener != null) {
			listener.changedDay(this, day);
		}

		bindDay();
	}

	private void bindDay() {
		bindDay(day);
	}
	
	private void bindDay(DateTime day) {
		// dayTextView is null before the view exists or when the day section is hidden, so binding
		// is skipped then; day must be non-null here.
		if(dayTextView != null && allowDayEditing)
			dayTextView.setText(MiscellaneousFormatter.getDayAwareDateString(l, day.toDate()));
	}
	
	private void presentDatePicker() {
		if(!allowDayEditing)
			return;

		// The descriptor lets the picker find this fragment again, and its result comes back
		// through pickedDate.
		DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(day, new FragmentListenerDescriptor(this));

		showDialogFragment(datePickerFragment);
	}

	public void pickedDate(DatePickerFragment fragment, DateTime date) {
		setDay(date);
	}

	private void setupJobOrderView(View view) {
		View jobOrderView = view.findViewById(R.id.general_input_job_order_view);
		TextView jobOrderHintTextView = (TextView)jobOrderView.findViewById(R.id.list_item_text_view);
		TextView jobOrderNameTextView = (TextView)view.findViewById(R.id.general_input_job_order_text_view);
		
		// With both sections, the row shows a title and a separate name field; with the job order
		// alone, the row's own text view carries the placeholder and the name, and the second
		// field is hidden.
		if(allowDayEditing) {
			jobOrderHintTextView.setText(l.s(L.jobOrder_title));
			jobOrderNameTextView.setHint(l.s(L.jobOrder_placeholder));
			this.jobOrderTextView = jobOrderNameTextView;
		} else {
			jobOrderHintTextView.setHint(l.s(L.jobOrder_placeholder));
			jobOrderNameTextView.setVisibility(View.GONE);
			this.jobOrderTextView = jobOrderHintTextView;
		}

		if(locked)
			jobOrderView.setClickable(false);
		else {
			jobOrderView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					presentJobOrderPicker();
				}
			});
		}

		bindJobOrder();
	}

	private void hideJobOrderView(View view) {
		view.findViewById(R.id.general_input_job_order_view).setVisibility(View.GONE);
	}

	private void presentJobOrderPicker() {
		if(!allowJobOrderEditing)
			return;

		Intent intent = new Intent(getContext(), JobOrderPickingActivity.class);
		// Passes allowNullJobOrder so the picker can offer an empty choice.
		intent.putExtra("allowNone", allowNullJobOrder);

		startActivityForResult(intent, JOB_ORDER_PICKING_REQUEST_CODE);
	}

	public void setJobOrder(JobOrderDescriptor jobOrderDescriptor) {
		if(!allowJobOrderEditing)
			return;

		this.jobOrderDescriptor = jobOrderDescriptor;
		
		IGeneralInputListener listener = getListener(IGeneralInputListener.class);
		if (listener != null) {
			listener.changedJobOrder(this, jobOrderDescriptor);
		}

		bindJobOrder(jobOrderDescriptor);
	}

	private void bindJobOrder() {
		bindJobOrder(jobOrderDescriptor);
	}

	private void bindJobOrder(JobOrderDescriptor jobOrderDescriptor) {
		// The job order text is shown only when the descriptor is full; any other descriptor, null
		// included, clears the text so the hint shows.
		if(jobOrderTextView != null && allowJobOrderEditing) {
			
			if(JobOrderDescriptor.isFullDescriptor(jobOrderDescriptor))
				jobOrderTextView.setText(l.f(L.descriptiveID_name_format, jobOrderDescriptor.getDescriptiveID(), jobOrderDescriptor.getName()));
			else
				jobOrderTextView.setText(null);
		}
	}

	/**
	 * Used when the lookup finds no single job order or a null one.
	 */
	private void bindArchivedJobOrder() {
		if(jobOrderTextView != null && allowJobOrderEditing)
			jobOrderTextView.setText(l.s(L.jobOrder_archived));
	}

	/**
	 * Unlike the setters, this ignores the editing flags and does not notify the listener; binding
	 * still checks them.
	 */
	public void update(DateTime day, JobOrderDescriptor jobOrderDescriptor) {
		this.day = day;
		this.jobOrderDescriptor = jobOrderDescriptor;

		bindDay(day);
		bindJobOrder(jobOrderDescriptor);
	}
	
	public void onResume() {
		super.onResume();
		
		// A pointer descriptor only carries an ID, so the name must be fetched before it can be
		// shown.
		if(allowJobOrderEditing && JobOrderDescriptor.isPointerDescriptor(jobOrderDescriptor))
			fetchJobOrder();
	}
	
	private void fetchJobOrder() {
		IDBasedJobOrderRetrievingTransaction transaction = new IDBasedJobOrderRetrievingTransaction(jobOrderDescriptor.getJobOrderID());
		executingTransaction = transaction;
		transactionEnqueuer.enqueueRetrievingTransaction(transaction);
	}
	
	private void fetchedJobOrder(JobOrder jobOrder) {
		// The descriptor may have been cleared while the lookup ran; then there is nothing to
		// update.
		if(jobOrderDescriptor == null)
			return;
		
		if(jobOrder == null) {
			bindArchivedJobOrder();
			return;
		}

		// The existing descriptor is filled in place, so it is also what onSaveInstanceState
		// saves.
		jobOrderDescriptor.update(jobOrder);
		
		bindJobOrder(jobOrderDescriptor);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Saves only the editable values; the flags are read again from the arguments.
		outState.putSerializable(DAY_KEY, day);
		outState.putParcelable(JOB_ORDER_DESCRIPTOR_KEY, jobOrderDescriptor);
	}
	
	@Subscribe
	public void onDataRetrievedEvent(DataRetrievedEvent<JobOrder> event) {
		// The bus is shared, so only the pending lookup's result is handled.
		if(!event.isEventForTransaction(executingTransaction))
			return;
		
		executingTransaction = null;
		
		DataSet<JobOrder> dataSet = event.getDataSet();
		// Zero or several matches are treated like an archived job order.
		if(dataSet.containsSingleObject() == false) {
			bindArchivedJobOrder();
			return;
		}
		
		fetchedJobOrder(dataSet.getObject());
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled picker leaves the current job order unchanged.
		if(resultCode != Activity.RESULT_OK)
			return;

		switch(requestCode) {

		case JOB_ORDER_PICKING_REQUEST_CODE:
			
			// setJobOrder accepts a null descriptor here, which clears the text.
			JobOrderDescriptor pickedJobOrderDescriptor = (JobOrderDescriptor)data.getParcelableExtra("pickedJobOrderDescriptor");
			setJobOrder(pickedJobOrderDescriptor);
			
			break;

		}
	}

	/**
	 * Implemented by the host to learn of user changes to the day or job order.
	 */
	public interface IGeneralInputListener {
		public void changedDay(GeneralInputFragment fragment, DateTime day);
		public void changedJobOrder(GeneralInputFragment fragment, JobOrderDescriptor jobOrderDescriptor);
	}

}
