/*
 * Shows the full report for one day as a list and keeps it current. onCreate injects the
 * dependencies and reads the required day from the arguments. Each onResume, and each refresh
 * event from the injected provider, builds a DayFullReportRetrievingTransaction from the remote
 * context's awareness flags and hands it to the provider. The matching ProviderTransactedEvent
 * feeds setReport, which builds a compound adapter the first time and afterwards only updates its
 * children. Row taps and the new-report button are forwarded to the host through
 * IFullDayReportListener.
 */
package se.prinerex.android.prinerex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.CompoundListAdapter;
import se.prinerex.android.prinerex.adapter.DatableListAdapter;
import se.prinerex.android.prinerex.adapter.DayReportSeparatorListAdapter;
import se.prinerex.android.prinerex.adapter.NewReportButtonListAdapter;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.summarization.FullReport;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.transaction.DayFullReportRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.ProviderRefreshedEvent;
import se.prinerex.android.prinerex.provider.ProviderTransactedEvent;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.organization.DataAwareness;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.view.IViewDecorator;

public class FullDayReportFragment extends AbstractFragment {

	/**
	 * Compound adapter shown by listView; stays null until the first non-null report arrives, and
	 * once set, separatorListAdapter and reportedDataListAdapter are set too.
	 */
	private BaseAdapter listAdapter;
	private DayReportSeparatorListAdapter separatorListAdapter;
	private DatableListAdapter reportedDataListAdapter;
	
	@Inject
	IDataProvider<Report> provider;

	@Inject
	IRemoteContext remoteContext;
	
	/**
	 * Last transaction handed to the provider; results for any other transaction are ignored, so
	 * an older answer arriving after a newer fetch cannot overwrite it. Cleared when its result
	 * arrives.
	 */
	private IDataTransaction executingTransaction;
	
	private DateTime day;
	private FullReport report;
	
	private ListView listView;
	
	public static final String DAY_TIME_KEY = "day";

	/**
	 * The day must be non-null, since onCreate throws IllegalArgumentException when the argument
	 * is missing.
	 */
	public static FullDayReportFragment newInstance(DateTime day) {
		FullDayReportFragment instance = new FullDayReportFragment();

		Bundle arguments = new Bundle();
		arguments.putSerializable(DAY_TIME_KEY, day);
		instance.setArguments(arguments);

		return instance;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection has to happen before onResume, because fetchReports reads provider and
		// remoteContext.
		InjectorHolder
			.getInstance()
			.getInjector()
			.inject(this);

		Bundle arguments = getArguments(this);
		
		day = (DateTime)arguments.getSerializable(DAY_TIME_KEY);
		if(day == null)
			throw new IllegalArgumentException("Found no DateTime for the DAY_TIME_KEY (" + DAY_TIME_KEY + ")");
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_full_day_report, container, false);

		listView = (ListView)view.findViewById(R.id.full_day_report_list_view);

		// When the view is rebuilt after a report was already set, the existing adapter is
		// reattached here; on a first creation setReport does the binding instead.
		if(listAdapter != null)
			bindListAdapter();

		return view;
	}
	
	public void onResume() {
		super.onResume();
		
		// Refetching on every resume means returning to the fragment shows the provider's current
		// data.
		fetchReports();
	}
	
	private void fetchReports() {
		DataAwareness dataAwareness = remoteContext.getDataAwareness();
		IAwareness jobOrderAwareness = remoteContext.getOrganization().getJobOrderAwareness();
		
		// Argument order matters: planning awareness comes from the organization's job order
		// awareness, while outlays, mileage reimbursements and expenses come from the data
		// awareness.
		DayFullReportRetrievingTransaction transaction = new DayFullReportRetrievingTransaction(
				day,
				jobOrderAwareness.isAwareOfPlanning(),
				dataAwareness.isAwareOfOutlays(),
				dataAwareness.isAwareOfMileageReimbursements(),
				dataAwareness.isAwareOfExpenses()
				);
		
		executingTransaction = transaction;
		provider.provide(transaction);
	}

	@Subscribe
	public void onProviderRefreshedDataEvent(ProviderRefreshedEvent event) {
		// The bus is shared, so refresh events from other providers are skipped.
		if(!event.wasSentBy(provider))
			return;

		fetchReports();
	}

	@Subscribe
	public void onProviderTransactedEvent(ProviderTransactedEvent event) {
		if(!event.wasSentBy(provider))
			return;

		// Only the result of the most recent fetch is accepted; a result for an earlier
		// transaction is dropped.
		if(!event.isEventForTransaction(executingTransaction))
			return;
		
		executingTransaction = null;

		setReport((FullReport)event.getResult());
	}

	private void setReport(FullReport report) {
		// A null result leaves the currently shown report in place.
		if(report == null)
			return;

		// An equal report changes nothing, so the adapters are not notified again.
		if(this.report != null)
			if(this.report.equals(report) == true)
				return;
		
		this.report = report;

		// The first report builds the adapter chain; later reports take the else branch and reuse
		// it.
		if(listAdapter == null) {
			Context context = getContext();
			
			separatorListAdapter = new DayReportSeparatorListAdapter(context, l, report);
			reportedDataListAdapter = new DatableListAdapter(context, l, report.getData());
			
			NoContentIndicatingListAdapterDecorator noContentIndicatingReportedDataListAdapter = new NoContentIndicatingListAdapterDecorator(reportedDataListAdapter, context);
			noContentIndicatingReportedDataListAdapter.setViewLayoutID(R.layout.adapter_no_content_indicating_list_item_mimic_item);
			noContentIndicatingReportedDataListAdapter.setViewDecorator(new IViewDecorator() {
				public void decorate(View view) {
					TextView noContentTextView = (TextView)view.findViewById(R.id.no_content_indicating_text_view);
					noContentTextView.setText(l.s(L.summary_day_none));
				}
			});
			// Content counts as initialized once a report is stored; this.report is assigned above
			// before this decorator is built, so this is already true on the first build.
			noContentIndicatingReportedDataListAdapter.setContentSource(new NoContentIndicatingListAdapterDecorator.IContentSource() {
				public boolean hasInitializedContent(NoContentIndicatingListAdapterDecorator decorator) {
					return FullDayReportFragment.this.report != null;
				}
			});

			NewReportButtonListAdapter newReportButtonListAdapter = new NewReportButtonListAdapter(context, l, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					newReportButtonPressed();
				}
			});
			
			// Child order is list order: the day separator, then the reported entries (or the
			// no-content row), then the new-report button.
			listAdapter = new CompoundListAdapter(new ListAdapter[] {
					separatorListAdapter,
					noContentIndicatingReportedDataListAdapter,
					newReportButtonListAdapter});
			
			bindListAdapter();
		} else {
			// Both children receive the new data before the compound adapter is notified, so the
			// list redraws from consistent sources.
			separatorListAdapter.setReport(report);
			reportedDataListAdapter.setObjects(report.getData());
			
			listAdapter.notifyDataSetChanged();
		}
	}
	
	private void bindListAdapter() {
		listView.setAdapter(listAdapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Every row, including the separator and button rows, passes through this cast;
				// selectedDataEntry drops a null item.
				IDatable dataEntry = (IDatable)parent.getItemAtPosition(position);
				
				selectedDataEntry(dataEntry);
			}
		});
	}
	
	private void selectedDataEntry(IDatable dataEntry) {
		if(dataEntry == null)
			return;

		// Without a host listener the tap is ignored.
		IFullDayReportListener listener = getListener(IFullDayReportListener.class);
		if(listener == null)
			return;
		
		listener.selectDataEntry(this, dataEntry);
	}
	
	private void newReportButtonPressed() {
		IFullDayReportListener listener = getListener(IFullDayReportListener.class);
		if(listener == null)
			return;
		
		listener.newReportButtonPressed(this);
	}
	
	public FullReport getReport() {
		return this.report;
	}
	
	/**
	 * Implemented by the host to react to entry selection and to the new-report button.
	 */
	public interface IFullDayReportListener {
		public void selectDataEntry(FullDayReportFragment fragment, IDatable dataEntry);
		public void newReportButtonPressed(FullDayReportFragment fragment);
	}

}
