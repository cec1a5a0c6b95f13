/*
 * Lists job orders from an injected data provider in a filterable ListView and returns the one the
 * user taps as the activity result. onResume asks the provider for job orders through a
 * transaction, and only the ProviderDataAvailableEvent for that transaction is accepted.
 * setJobOrders copies the list into _jobOrders and, on the first delivery only, builds a chain of
 * adapter decorators around the list adapter. The filter reads _jobOrders under the activity's
 * lock and pushes its matches back into the same list adapter. When the caller allows it, a "none"
 * row sits above the job orders and is hidden while filtering.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.CompoundListAdapter;
import se.prinerex.android.prinerex.adapter.FilterableListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.HideableListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.NoneSelectionListAdapter;
import se.prinerex.android.prinerex.adapter.SimpleJobOrderListAdapter;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.transaction.JobOrderRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.ProviderDataAvailableEvent;
import se.prinerex.android.prinerex.provider.ProviderState;
import se.prinerex.android.prinerex.provider.ProviderStateChangedEvent;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.view.FilterSearchView;
import se.prinerex.android.prinerex.view.IViewDecorator;

/**
 * Activity that lets the user pick a job order and passes its descriptor
 * forward with the result.
 *
 */
public class JobOrderPickingActivity extends AbstractActivity {

    /**
     * ALLOW_NONE_EXTRA_KEY is read from the starting intent, defaulting to false;
     * PICKED_JOB_ORDER_DESCRIPTOR_EXTRA_KEY is written into the result intent.
     */
    public static final String ALLOW_NONE_EXTRA_KEY                  = "allowNone";
    public static final String PICKED_JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "pickedJobOrderDescriptor";

    @Inject
    IDataProvider<JobOrder> provider;

    @Inject
    IDataTransactionEnqueuer transactionEnqueuer;

    @Inject
    IRemoteContext remoteContext;

    @Inject
    IConfiguration configuration;

    private FilterSearchView filterSearchView;

    private ListView listView;

    private SimpleJobOrderListAdapter listAdapter;
    private HideableListAdapterDecorator noneListAdapter;
    private FilterableListAdapterDecorator rootAdapter;

    /**
     * The transaction last handed to the provider. Data events for any other transaction are
     * ignored, and the field is cleared once its data arrives.
     */
    private IDataRetrievingTransaction<JobOrder> executingTransaction;

    private boolean allowNone;

    /**
     * Unfiltered job orders, null until the first delivery or EMPTY state. Guarded by
     * synchronized(this) because performFiltering reads it off the UI thread.
     */
    private List<JobOrder> _jobOrders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().getInjector().inject(this);
        setContentView(R.layout.activity_job_order_picking);

        filterSearchView = (FilterSearchView) findViewById(R.id.job_order_picking_filter_search_view);
        filterSearchView.setQueryHint(l.s(L.jobOrderPicking_filter_placeholder));

        listView = (ListView) findViewById(R.id.job_order_picking_list_view);

        Intent data = getIntent();
        allowNone = data.getBooleanExtra(ALLOW_NONE_EXTRA_KEY, false);

        setupActionBar(L.jobOrderPicking_title);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes through the root adapter, so positions are resolved by the
                // decorators. A null item reaches pickedJobOrder, which then returns a result with
                // no descriptor.
                final JobOrder pickedJobOrder = (JobOrder) parent.getItemAtPosition(position);
                pickedJobOrder(pickedJobOrder);
            }
        });

        setupFilterSearchView();
    }

    private void setupFilterSearchView() {
        Resources res = getResources();
        int elevation = res.getDimensionPixelSize(R.dimen.default_elevation);
        ViewCompat.setElevation(filterSearchView, elevation);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Needed since we might have missed the first state-change occurring
        // after creation (if creation == first start).
        processState(provider.getState());

        // The flag is read under the lock, but the fetch runs outside it. An EMPTY provider state
        // stores an empty list rather than null, so after that a later onResume does not fetch
        // again.
        boolean fetchJobOrders;
        synchronized(this) {
            fetchJobOrders = _jobOrders == null;
        }
        if (fetchJobOrders) {
            // If we have no job orders retrieved yet we start fetching them.
            fetchJobOrders();
        }
    }

    @Subscribe
    public void onProviderStateChangedEvent(ProviderStateChangedEvent event) {
        if (!event.wasSentBy(provider)) {
            return;
        }
        processState(event.getState());
    }

    /**
     * Only EMPTY is acted on: it installs an empty list so the no-content row can show. Every
     * other state is ignored here.
     */
    private void processState(ProviderState newState) {
        switch (newState) {
            case EMPTY:
                setJobOrders(null);
                break;
        }
    }

    private void fetchJobOrders() {
        // The configured sort type is fixed into the transaction when it is created, so a later
        // change to it applies only to the next fetch.
        IDataRetrievingTransaction<JobOrder> retrieveJobOrders = new JobOrderRetrievingTransaction(configuration.getJobOrderSortType());
        executingTransaction = retrieveJobOrders;
        provider.provide(retrieveJobOrders);
    }

    @Subscribe
    public void onProviderDataAvailableEvent(ProviderDataAvailableEvent<JobOrder> event) {
        if (!event.wasSentBy(provider)) {
            return;
        }
        if (!event.isEventForTransaction(executingTransaction)) {
            return;
        }

        // Cleared before the list is built, so a repeated event for this transaction is no longer
        // matched against it.
        executingTransaction = null;
        setJobOrders(event.getObjects());
    }

    /**
     * A null list is treated as empty. _jobOrders gets its own copy, while the list adapter
     * receives the argument itself.
     */
    private void setJobOrders(List<JobOrder> jobOrders) {
        if (jobOrders == null) {
            jobOrders = Collections.emptyList();
        }

        synchronized (this) {
            _jobOrders = new ArrayList<>(jobOrders);
        }

        // rootAdapter doubles as the "already built" flag. Later deliveries only replace the list
        // adapter's objects and leave the decorator chain in place.
        if (rootAdapter == null) {
            // First time the job orders are being fetched. Initialize the
            // list view and all its reliant components.
            listAdapter = new SimpleJobOrderListAdapter(this, l, jobOrders);

            BaseAdapter childMostAdapter = listAdapter;
            // The none row is placed first in the CompoundListAdapter, so it shows above the job
            // orders.
            if (allowNone) {
                final NoneSelectionListAdapter baseAdapter = new NoneSelectionListAdapter(this, l, L.jobOrderPicking_pickNone);
                noneListAdapter = new HideableListAdapterDecorator(baseAdapter, this);
                final CompoundListAdapter compoundListAdapter = new CompoundListAdapter(new ListAdapter[] {noneListAdapter, listAdapter});
                compoundListAdapter.setAutomaticInvalidation(true);

                childMostAdapter = compoundListAdapter;
            }

            // No job orders available.
            final NoContentIndicatingListAdapterDecorator noContentListAdapter = new NoContentIndicatingListAdapterDecorator(childMostAdapter, this);
            // Its content source answers true only while the search view is not filtering. The
            // second decorator below answers the opposite, so at any moment exactly one of the two
            // reports initialized content.
            noContentListAdapter.setViewLayoutID(R.layout.adapter_no_content_indicating_item);
            noContentListAdapter.setViewDecorator(new IViewDecorator() {
                @Override
                public void decorate(View view) {
                    final TextView textView = (TextView) view.findViewById(R.id.no_content_indicating_text_view);
                    textView.setText(l.s(L.jobOrderPicking_none));
                }
            });
            noContentListAdapter.setListView(listView);
            noContentListAdapter.setContentSource(new NoContentIndicatingListAdapterDecorator.IContentSource() {
                @Override
                public boolean hasInitializedContent(NoContentIndicatingListAdapterDecorator adapter) {
                    return !filterSearchView.isFiltering();
                }
            });

            // No job orders match the current filter. (We feel no need to
            //  acknowledge a "no job orders available" status if we at
            //  the moment are filtering!)
            final NoContentIndicatingListAdapterDecorator noContentMatchingFilterAdapter = new NoContentIndicatingListAdapterDecorator(noContentListAdapter, this);
            // This decorator wraps noContentListAdapter, which wraps the compound or plain
            // adapter; rootAdapter wraps this one and is the outermost layer.
            noContentMatchingFilterAdapter.setViewLayoutID(R.layout.adapter_no_content_matching_filter_indicating_item);
            noContentMatchingFilterAdapter.setViewDecorator(new IViewDecorator() {
                @Override
                public void decorate(View view) {
                    final TextView textView = (TextView) view.findViewById(R.id.no_content_indicating_text_view);
                    textView.setText(l.s(L.jobOrderPicking_filter_none));
                }
            });
            noContentMatchingFilterAdapter.setListView(listView);
            noContentMatchingFilterAdapter.setContentSource(new NoContentIndicatingListAdapterDecorator.IContentSource() {
                @Override
                public boolean hasInitializedContent(NoContentIndicatingListAdapterDecorator adapter) {
                    return filterSearchView.isFiltering();
                }
            });

            // The filter works from _jobOrders, not from what the adapter currently holds, so
            // narrowing and widening a query both start from the full list.
            rootAdapter = new FilterableListAdapterDecorator(noContentMatchingFilterAdapter, this, createFilter());
            listView.setAdapter(rootAdapter);
            listView.setTextFilterEnabled(true);

            // Connects the search view's query to rootAdapter, which runs the filter created
            // above.
            filterSearchView.filter(rootAdapter);
        }
        else {
            // Set the job orders to the list adapter.
            listAdapter.setObjects(jobOrders);
        }
    }

    private Filter createFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Android runs performFiltering on a worker thread. The copy is taken under the
                // same lock that setJobOrders uses, and before any delivery the result is an empty
                // list with count 0.
                FilterResults filterResults = new FilterResults();

                List<JobOrder> jobOrders;
                synchronized (JobOrderPickingActivity.this) {
                    if (_jobOrders != null) {
                        jobOrders = new ArrayList<>(_jobOrders);
                    }
                    else {
                        jobOrders = Collections.emptyList();
                    }
                }

                jobOrders = DataHelper.filterJobOrders(jobOrders, constraint);
                filterResults.count = jobOrders.size();
                filterResults.values = jobOrders;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores a List<JobOrder> in
                // values.
                List<JobOrder> jobOrders = (List<JobOrder>) results.values;
                JobOrderPickingActivity.this.applyFilteredJobOrders(jobOrders);
            }
        };
    }

    /**
     * Runs on the UI thread after filtering. It writes into the same listAdapter that setJobOrders
     * fills, so a later delivery shows the full list again until the filter runs once more.
     */
    private void applyFilteredJobOrders(List<JobOrder> jobOrders) {
        // Make sure to hide the none-list-adapter if needed.
        if (noneListAdapter != null) {
            // The none row is hidden whenever a filter is active, so it never appears among search
            // matches.
            noneListAdapter.setHidden(filterSearchView.isFiltering());
        }

        // Set the filtered job orders!
        listAdapter.setObjects(jobOrders);
    }

    private void pickedJobOrder(JobOrder jobOrder) {
        Intent result = new Intent();
        if (jobOrder != null) {
            result.putExtra(PICKED_JOB_ORDER_DESCRIPTOR_EXTRA_KEY, jobOrder.getDescriptor());
        }

        // RESULT_OK is sent even for a null job order, so the caller tells "none" apart from a
        // pick only by the missing descriptor extra.
        setResult(RESULT_OK, result);
        finish();
    }
}
