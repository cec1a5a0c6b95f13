/*
 * Shows the job orders available for assignment in a filterable list and lets the user assign one
 * through a context menu. Two injected RequestExecution instances carry the list fetch and the
 * assignment. Their responses arrive either through the Otto event handler or, on resume, by
 * checking hasResponse, and both paths end in a process method that calls retrieveResponse. The
 * first successful fetch builds the adapter chain and stores a copy of the list in
 * _availableJobOrders; later fetches only replace the base adapter's objects. The list copy is
 * guarded by the activity's monitor because the Filter reads it on its worker thread.
 */
package se.prinerex.android.prinerex.activity;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.FilterableListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.SimpleJobOrderListAdapter;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.remote.request.response.AvailableJobOrdersResponse;
import se.prinerex.android.prinerex.view.FilterSearchView;
import se.prinerex.android.prinerex.view.IViewDecorator;
import se.prinerex.android.prinerex.view.JobOrderAssigningLoadingDescriber;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class JobOrderAssignmentActivity extends AbstractActivity {

	private static final int ASSIGN_JOB_ORDER_REQUEST_CODE = 1;
	
	/**
	 * Two separate executions let onRequestExecutionReceivedResponseEvent tell an assignment
	 * response from a list response by asking which one sent the event.
	 */
	@Inject RequestExecution assigningRequestExecution;
	@Inject RequestExecution requestExecution;
	@Inject IRequestFactory requestFactory;
	
	private FilterSearchView filterSearchView;
	private LoadingLayout loadingLayout;
	private SwipeRefreshLayout swipeRefreshLayout;
	private ListView listView;
	
	/**
	 * The order being assigned. It is set before the request is sent, read again by each retry,
	 * and cleared only after a successful response.
	 */
	private JobOrder assigningJobOrder;
	private FilterableListAdapterDecorator rootAdapter;
	private SimpleJobOrderListAdapter listAdapter;
	/**
	 * Stays null until the first successful fetch, which is how onResume decides whether to load.
	 * Every access is synchronized on this, because performFiltering reads it off the main thread.
	 */
	private List<JobOrder> _availableJobOrders;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must precede the first use of l, which happens two lines below.
		InjectorHolder.getInstance().getInjector().inject(this);
		setContentView(R.layout.activity_job_order_assignment);
		
		loadingLayout = (LoadingLayout) findViewById(R.id.job_order_assignment_loading_layout);
		loadingLayout.setLucalization(l);
		
		filterSearchView = (FilterSearchView) findViewById(R.id.job_order_assignment_filter_search_view);
		filterSearchView.setQueryHint(l.s(L.jobOrderAssignment_filter_placeholder));
		
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.job_order_assignment_swipe_refresh_layout);
		listView = (ListView) findViewById(R.id.job_order_assignment_list_view);
		
		setupActionBar(L.jobOrderAssignment_title);
		
		setupFilterSearchView();

		swipeRefreshLayout.setColorSchemeResources(R.color.accent);
		swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			public void onRefresh() {
				refresh();
			}
		});
		
		registerForContextMenu(listView);
		// A plain tap opens the same context menu as a long press, so the assign action is
		// reachable either way.
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> view, View v, int position, long id) {
				openContextMenu(v);
			}
		});
	}
	
	private void setupFilterSearchView() {
		Resources resources = getResources();
		ViewCompat.setElevation(filterSearchView, resources.getDimensionPixelSize(R.dimen.default_elevation));
	}
	
	protected void onResume() {
		super.onResume();
		boolean availableJobOrdersEmpty;
		// Read under the same monitor as every write to the list.
		synchronized (this) {
			availableJobOrdersEmpty = _availableJobOrders == null;
		}
		
		// Until a fetch has succeeded, the list is loaded. After that, resuming only consumes
		// responses the executions already hold; the list is not fetched again.
		if (availableJobOrdersEmpty) {
			processAvailableJobOrders();
		} else {
			if (requestExecution.hasResponse()) {
				processAvailableJobOrdersResponse();
			}
			if (assigningRequestExecution.hasResponse()) {
				processJobOrderAssigningResponse();
			}
		}
	}
	
	/**
	 * If the fetch already finished while the activity was away, its held response is consumed
	 * directly; only otherwise is the loading state shown and a new request sent.
	 */
	private void processAvailableJobOrders() {
		if (requestExecution.hasResponse()) {
			processAvailableJobOrdersResponse();
		} else {
			loadingLayout.load();
			fetchAvailableJobOrders();
		}
	}
	
	private void refresh() {
		// setAvailableJobOrders later puts the full, unfiltered list into listAdapter, so any
		// query is cleared to keep the search field consistent with what is shown.
		if (filterSearchView.isFiltering()) {
			filterSearchView.setQuery(null, false);
		}
		
		fetchAvailableJobOrders();
	}
	
	private void fetchAvailableJobOrders() {
		// A running fetch is not duplicated by pull-to-refresh or retry; its response still
		// arrives through the event handler.
		if (requestExecution.isExecuting()) {
			return;
		}
		
		IRequest request = requestFactory.createAvailableJobOrdersRequest();
		requestExecution.execute(request);
	}
	
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		
		// No menu is built when the touched row does not resolve to a job order.
		JobOrder jobOrder = getJobOrder(menuInfo);
		if (jobOrder == null) {
			return;
		}
		
		// Item ID 1 is the assign action handled in onContextItemSelected; Menu.NONE is left to super.
		// Orders 1 and 2 put assign first. Below JELLY_BEAN_MR2 the titles are passed as plain Strings.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			menu.add(Menu.NONE, 1, 1, l.s(L.jobOrderAssignment_assign));
			menu.add(Menu.NONE, Menu.NONE, 2, l.s(L.jobOrderAssignment_cancel));
		} else {
			menu.add(Menu.NONE, 1, 1, l.s(L.jobOrderAssignment_assign).toString());
			menu.add(Menu.NONE, Menu.NONE, 2, l.s(L.jobOrderAssignment_cancel).toString());
		}
	}
	
	/**
	 * Only item ID 1 (assign) is handled here; the cancel item and any unresolved row go to super.
	 */
	public boolean onContextItemSelected(MenuItem item) {
		int itemID = item.getItemId();
		switch (itemID) {
		case 1:
			JobOrder jobOrder = getJobOrder(item.getMenuInfo());
			if (jobOrder == null) {
				return super.onContextItemSelected(item);
			}

			assignJobOrder(jobOrder);
			return true;
		}
		
		return super.onContextItemSelected(item);
	}
	
	private JobOrder getJobOrder(ContextMenuInfo menuInfo) {
		// Returns null for menu info not produced by an adapter view, or for a position at or past
		// getCount.
		if (!(menuInfo instanceof AdapterContextMenuInfo)) {
			return null;
		}

		AdapterContextMenuInfo adapterContextMenuInfo = (AdapterContextMenuInfo) menuInfo;
		if (adapterContextMenuInfo.position >= listView.getCount()) {
			return null;
		}

		// The item comes from the list view, so it reflects the decorated and filtered adapter,
		// and the cast assumes that row holds a JobOrder.
		return (JobOrder) listView.getItemAtPosition(adapterContextMenuInfo.position);
	}
	
	private void assignJobOrder(JobOrder jobOrder) {
		// Stored first so executeJobOrderAssignment and any later retry can read the same order.
		assigningJobOrder = jobOrder;
		
		filterSearchView.clearFocus();
		loadingLayout.setLoadingDescriber(new JobOrderAssigningLoadingDescriber());
		// The request is sent from the callback handed to load rather than directly here.
		loadingLayout.load(true, new Runnable() {
			@Override
			public void run() {
				executeJobOrderAssignment();
			}
		});
	}
	
	private void executeJobOrderAssignment() {
		// Reads the field instead of taking a parameter, so the retry handler resends the same
		// order. Nothing is sent once a successful assignment has cleared the field.
		JobOrder jobOrder = assigningJobOrder;
		if (jobOrder == null) {
			return;
		}
		
		IRequest request = requestFactory.createJobOrderAssigningRequest(jobOrder);
		assigningRequestExecution.execute(request);
	}
	
	@Subscribe
	public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent event) {
		// Routes by sender. Both process methods return early on a null response.
		if (event.wasSentBy(requestExecution)) {
			processAvailableJobOrdersResponse();
		} else if (event.wasSentBy(assigningRequestExecution)) {
			processJobOrderAssigningResponse();
		}
	}
	
	/**
	 * A failed response puts the loading layout into an error state whose retry fetches again. A
	 * successful one is handed to setAvailableJobOrders. Either way the pull-to-refresh indicator
	 * is stopped.
	 */
	private void processAvailableJobOrdersResponse() {
		IRequestResponse response = requestExecution.retrieveResponse();
		if (response == null) {
			return;
		}
		
		if (!response.isSuccessful()) {
			ILoadingRetryHandler loadingRetryHandler = new ILoadingRetryHandler() {
				public void retry() {
					fetchAvailableJobOrders();
				}
			};
			
			// Error code -1 signals a network error
			if (response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
				loadingLayout.encounteredNetworkError(loadingRetryHandler);
			} else {
				loadingLayout.encounteredError(loadingRetryHandler);
			}
		
		} else {
			// The cast assumes a successful response from requestExecution is an
			// AvailableJobOrdersResponse.
			AvailableJobOrdersResponse successfulResponse = (AvailableJobOrdersResponse) response;
			setAvailableJobOrders(successfulResponse.getJobOrders());
		}
		
		// Reached on failure as well as success, so a failed refresh does not leave the spinner
		// running.
		if (swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}
	
	private void setAvailableJobOrders(List<JobOrder> list) {
		synchronized (this) {
			// A separate copy, so removing an assigned order later changes only this list and not
			// the caller's.
			_availableJobOrders = new ArrayList<JobOrder>(list);
		}
		
		if (rootAdapter == null) {
			// The chain is SimpleJobOrderListAdapter, then an empty-message decorator tied to not
			// filtering, then a standalone empty-message decorator tied to filtering, then the
			// filterable decorator. The two content sources return opposite values of isFiltering.
			listAdapter = new SimpleJobOrderListAdapter(this, l, list, R.layout.adapter_action_subtitle_item);
			NoContentIndicatingListAdapterDecorator decorator = new NoContentIndicatingListAdapterDecorator(listAdapter, this);
			decorator.setViewLayoutID(R.layout.adapter_no_content_indicating_item);
			decorator.setViewDecorator(new IViewDecorator() {
				public void decorate(View view) {
					TextView textView = ((TextView) view.findViewById(R.id.no_content_indicating_text_view));
					textView.setText(l.s(L.jobOrderAssignment_none));
				}
			});
			decorator.setListView(listView);
			decorator.setContentSource(new NoContentIndicatingListAdapterDecorator.IContentSource() {
				@Override
				public boolean hasInitializedContent(NoContentIndicatingListAdapterDecorator decorator) {
					return !filterSearchView.isFiltering();
				}
			});
			
			NoContentIndicatingListAdapterDecorator standaloneDecorator = new NoContentIndicatingListAdapterDecorator(decorator, this);
			standaloneDecorator.setViewLayoutID(R.layout.adapter_no_content_indicating_standalone_item);
			standaloneDecorator.setViewDecorator(new IViewDecorator() {
				public void decorate(View view) {
					TextView textView = ((TextView) view.findViewById(R.id.no_content_indicating_text_view));
					textView.setText(l.s(L.jobOrderAssignment_filter_none));
				}
			});
			standaloneDecorator.setListView(listView);
			standaloneDecorator.setContentSource(new NoContentIndicatingListAdapterDecorator.IContentSource() {
				@Override
				public boolean hasInitializedContent(NoContentIndicatingListAdapterDecorator decorator) {
					return filterSearchView.isFiltering();
				}
			});
			
			// Outermost adapter. Its Filter comes from createFilter and works on
			// _availableJobOrders.
			rootAdapter = new FilterableListAdapterDecorator(standaloneDecorator, this, createFilter());
			listView.setAdapter(rootAdapter);
			listView.setTextFilterEnabled(true);
			
			filterSearchView.filter(rootAdapter);
			
			// The first successful list ends the initial loading state. This also covers a first
			// fetch that failed and then succeeded on retry, since rootAdapter is still null then.
			if (loadingLayout.isLoading()) {
				loadingLayout.finishedLoading();
			}
		} else {
			// Later fetches keep the adapter chain and only swap the objects shown.
			listAdapter.setObjects(list);
		}
	}
	
	private Filter createFilter() {
		// performFiltering runs on the Filter's worker thread and filters a snapshot copied under
		// the lock, or an empty list before any fetch. publishResults runs on the main thread and
		// hands the result to listAdapter.
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence cs) {
				FilterResults results = new FilterResults();
				List<JobOrder> jobOrders;
				
				synchronized (JobOrderAssignmentActivity.this) {
					jobOrders = _availableJobOrders != null ? new ArrayList<JobOrder>(_availableJobOrders) 
							: Collections.<JobOrder>emptyList();
				}
				
				List<JobOrder> filtered = DataHelper.filterJobOrders(jobOrders, cs);
				results.count = filtered.size();
				results.values = filtered;
				
				return results;
			}
			
			@Override
			protected void publishResults(CharSequence cs, FilterResults filterResults) {
				@SuppressWarnings("unchecked")
				List<JobOrder> results = (List<JobOrder>) filterResults.values;
				applyFilteredJobOrders(results);
			}
		};
	}
	
	private void applyFilteredJobOrders(List<JobOrder> list) {
		// Filtered results go into the same base adapter as the full list, so listAdapter holds
		// whichever subset was applied last.
		listAdapter.setObjects(list);
	}
	
	/**
	 * On failure, assigningJobOrder stays set so the retry handler resends the same order. On
	 * success, the order is cleared, removed from the stored list and the adapter, and a toast is
	 * shown once loading finishes.
	 */
	private void processJobOrderAssigningResponse() {
		IRequestResponse response = assigningRequestExecution.retrieveResponse();
		if (response == null) {
			return;
		}
		
		if (!response.isSuccessful()) {
			ILoadingRetryHandler retryHandler = new ILoadingRetryHandler() {				
				public void retry() {
					executeJobOrderAssignment();
				}
			};
			
			// Error code -1 signals a network error
			if (response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
				loadingLayout.encounteredNetworkError(retryHandler);
			} else {
				loadingLayout.encounteredError(retryHandler);
			}
			return;
		}

		final JobOrder jobOrder = assigningJobOrder;
		// Cleared so a later resume or retry does not send the assignment again.
		assigningJobOrder = null;

		synchronized (this) {
			if (_availableJobOrders != null) {
				// Removed from the stored list too, so a later filter run, which reads that list,
				// does not bring the order back.
				_availableJobOrders.remove(jobOrder);
			}
		}

		listAdapter.removeObject(jobOrder);
		// The toast is only shown from the finishedLoading callback, so no toast appears if the
		// layout is not in its loading state.
		if (loadingLayout.isLoading()) {
			loadingLayout.finishedLoading(new Runnable() {
				public void run() {
					notifyJobOrderAssignment(jobOrder);
				}
			});
		}
	}
	
	private void notifyJobOrderAssignment(JobOrder jobOrder) {
		if (jobOrder == null) {
			return;
		}
		
		ToastFactory
			.createToast(this, l.f(L.jobOrderAssignment_assigning_completed_format, jobOrder.getName()))
			.show();
	}

}
