/*
 * Shows the daily full reports for the one job order whose descriptor arrives as an intent extra.
 * Each resume enqueues a retrieval transaction, and the result comes back through an Otto
 * DataTransactedEvent that is accepted only if it matches executingTransaction. Four per-type
 * adapters are created once and reused each time a new full-report adapter is built from fresh
 * results. A substitutable decorator swaps that adapter in without replacing the list view's
 * adapter. Tapping a row opens the tapped item for editing through Navigation.edit.
 */
package se.prinerex.android.prinerex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AdapterFactory;
import se.prinerex.android.prinerex.adapter.DatableListAdapter;
import se.prinerex.android.prinerex.adapter.ExpenseListAdapter;
import se.prinerex.android.prinerex.adapter.MileageReimbursementListAdapter;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.OutlayListAdapter;
import se.prinerex.android.prinerex.adapter.RudimentaryTimeLogListAdapter;
import se.prinerex.android.prinerex.adapter.SubstitutableListAdapterDecorator;
import se.prinerex.android.prinerex.data.DataTransactedEvent;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.summarization.FullReport;
import se.prinerex.android.prinerex.data.transaction.JobOrderDailyFullReportRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.view.IViewDecorator;

/**
 * This activity can display daily aggregations -- so-called full reports -- of
 * all reported data that a user has on a certain job order.
 */
public class JobOrderDailyFullReportsActivity extends AbstractActivity {
	
	/**
	 * Intent extra key under which the caller must place a JobOrderDescriptor; onCreate throws if
	 * it is absent.
	 */
	public static final String JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "jobOrderDescriptor";
	
	@Inject IDataTransactionEnqueuer transactionEnqueuer;
	@Inject IRemoteContext remoteContext;

	/**
	 * Non-null while a fetch is outstanding. It blocks duplicate fetches and identifies the
	 * matching event. It is cleared on pause, on a matching event, or on failure.
	 */
	private IDataTransaction<List<FullReport>> executingTransaction;

	private JobOrderDescriptor jobOrderDescriptor;
	private ListView listView;
	private List<FullReport> reports;
	
	private RudimentaryTimeLogListAdapter logListAdapter;
	private OutlayListAdapter outlayListAdapter;
	private MileageReimbursementListAdapter mileageReimbursementListAdapter;
	private ExpenseListAdapter expenseListAdapter;
	private SubstitutableListAdapterDecorator reportsListAdapter;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InjectorHolder.getInstance().getInjector().inject(this);
		setContentView(R.layout.activity_job_order_reported_data);
		
		listView = (ListView) findViewById(R.id.job_order_reported_data_list_view);
		jobOrderDescriptor = getIntent().getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
		
		// Fails at creation rather than later, when the descriptor's job order ID is first needed.
		if (jobOrderDescriptor == null) {
			throw new IllegalArgumentException("Found no job order descriptor " +
					"for the JOB_ORDER_DESCRIPTOR_EXTRA_KEY (jobOrderDescriptor)");
		}

		setupActionBar(L.jobOrder_reported_title);
		
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cast assumes each clickable row holds an IDatable.
				IDatable datable = (IDatable) parent.getItemAtPosition(position);
				edit(datable);
			}
		});
	}
	
	private void setReports(List<FullReport> reports) {
		// Equal results skip the rebuild, so a resume that returns the same reports leaves the
		// list untouched. On the first call this.reports is null, so the rebuild always runs.
		if (this.reports != null && this.reports.equals(reports)) {
			return;
		}
		
		this.reports = reports;
		// The four per-type adapters are created on the first call only and passed into every
		// later full-report adapter.
		if (logListAdapter == null) {
			logListAdapter = new RudimentaryTimeLogListAdapter(this, l, null, false);
		}
		if (outlayListAdapter == null) {
			outlayListAdapter = DatableListAdapter.createOutlayListAdapter(this, l);
		}
		if (mileageReimbursementListAdapter == null) {
			mileageReimbursementListAdapter = DatableListAdapter.createMileageReimbursementListAdapter(this, l);
		}
		if (expenseListAdapter == null) {
			expenseListAdapter = DatableListAdapter.createExpenseListAdapter(this, l);
		}
		// A new full-report adapter is built on every call that gets past the equality check.
		BaseAdapter adapter = AdapterFactory.createFullReportsListAdapter(this, l, 
				reports, 6, logListAdapter, outlayListAdapter, 
				mileageReimbursementListAdapter, expenseListAdapter);
		
		// The first call wraps the adapter in the substitutable and no-content decorators and sets
		// them on the list view. Later calls only swap the inner adapter inside the substitutable
		// decorator.
		if (reportsListAdapter == null) {
			reportsListAdapter = new SubstitutableListAdapterDecorator(adapter);
			NoContentIndicatingListAdapterDecorator decorator = new NoContentIndicatingListAdapterDecorator(reportsListAdapter, this);
			decorator.setViewLayoutID(R.layout.adapter_no_content_indicating_item);
			decorator.setViewDecorator(new IViewDecorator() {
				public void decorate(View view) {
					TextView textView = ((TextView) view.findViewById(R.id.no_content_indicating_text_view));
					textView.setText(l.s(L.jobOrder_reported_none));
				}
			});
			decorator.setListView(listView);
			listView.setAdapter(decorator);
		} else {
			reportsListAdapter.setListAdapter(adapter);
		}
	}

	private void edit(IDatable datable) {
		Navigation.edit(this, datable);
	}
	
	protected void onResume() {
		super.onResume();
		// Reports are refetched on every resume, so changes made after leaving, such as through
		// the editor opened by edit, are picked up.
		fetchReports();
	}
	
	private void fetchReports() {
		// An outstanding fetch is not duplicated.
		if (executingTransaction != null) {
			return;
		}
		
		// The flags come from the organization's job order awareness. The third argument is true
		// when either mileages or other outlays are known to the organization.
		IAwareness jobOrderAwareness = remoteContext.getOrganization().getJobOrderAwareness();
		JobOrderDailyFullReportRetrievingTransaction transaction = new JobOrderDailyFullReportRetrievingTransaction(jobOrderDescriptor.getJobOrderID(), 
				jobOrderAwareness.isAwareOfAbsences(), jobOrderAwareness.isAwareOfOutlays(), 
				jobOrderAwareness.isAwareOfMileages() || jobOrderAwareness.isAwareOfOtherOutlays(),
				jobOrderAwareness.isAwareOfExpenses());
		
		// Set before enqueueing, so an event delivered for this transaction can match it.
		executingTransaction = transaction;
		transactionEnqueuer.enqueueTransaction(transaction);
	}
	
	protected void onPause() {
		super.onPause();
		// Clearing here lets the next onResume start a fresh fetch even if the previous one never
		// reported back.
		this.executingTransaction = null;
	}
	
	@Subscribe
	public void onDataTransactedEvent(DataTransactedEvent<List<FullReport>> event) {
		// Events for other transactions, or any event arriving after onPause cleared the field,
		// are ignored.
		if (!event.isEventForTransaction(executingTransaction)) {
			return;
		}
		
		this.executingTransaction = null;
		// On failure the previously shown reports stay as they are.
		if (!event.isSuccessful()) {
			return;
		}
		
		setReports(event.getResult());
	}
}
