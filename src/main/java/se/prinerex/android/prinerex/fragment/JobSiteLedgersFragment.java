/*
 * Shows the job-site ledgers from an injected data provider and lets the user check in to or out
 * of a site through a context menu backed by an injected status changer. fetchLedgers hands a
 * retrieval transaction to the provider, and the matching data-available bus event feeds
 * setLedgers. setLedgers builds the adapter chain on its first call and afterwards only swaps the
 * objects in it. Provider and status-changer states are applied again in onResume and then
 * followed through subscribed events, which drive the loading layout, the swipe-refresh spinner,
 * error dialogs and toasts. The list and adapters are kept in fields across view recreation, so a
 * new view rebinds the existing adapter.
 */
package se.prinerex.android.prinerex.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.JobSiteLedgerListAdapter;
import se.prinerex.android.prinerex.adapter.JobSiteLedgersSeparatorListAdapter;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.SectionedListAdapter;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.data.transaction.JobSiteLedgerRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.foundation.ITitledFragment;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.ProviderDataAvailableEvent;
import se.prinerex.android.prinerex.provider.ProviderFailedRefreshEvent;
import se.prinerex.android.prinerex.provider.ProviderRefreshedEvent;
import se.prinerex.android.prinerex.provider.ProviderState;
import se.prinerex.android.prinerex.provider.ProviderStateChangedEvent;
import se.prinerex.android.prinerex.task.ledger.IJobSiteStatusChanger;
import se.prinerex.android.prinerex.task.ledger.JobSiteStatusChangerState;
import se.prinerex.android.prinerex.task.ledger.JobSiteStatusChangerStateChangedEvent;
import se.prinerex.android.prinerex.util.ErrorUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.IViewDecorator;
import se.prinerex.android.prinerex.view.JobSiteStatusChangingLoadingDescriber;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class JobSiteLedgersFragment extends AbstractFragment implements ITitledFragment {

    private static final int CHANGE_STATUS_REQUEST_CODE = 1;

    @Inject IDataProvider<JobSiteLedger> provider;
    @Inject IJobSiteStatusChanger statusChanger;

    private LoadingLayout loadingLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;

    private JobSiteLedgerListAdapter ledgersListAdapter;
    private SectionedListAdapter listAdapter;
    private NoContentIndicatingListAdapterDecorator rootAdapter;

    /**
     * The transaction of the fetch in flight. Data events for any other transaction are ignored,
     * and the field is cleared once its data arrives.
     */
    private IDataRetrievingTransaction<JobSiteLedger> executingTransaction;
    /**
     * Last list received. It is null before the first data arrives and after the provider reports
     * EMPTY, and onResume fetches whenever it is null.
     */
    private List<JobSiteLedger> ledgers;

    public static JobSiteLedgersFragment newInstance() {
        return new JobSiteLedgersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before any view or resume code reads provider, statusChanger or
        // the inherited Lucalization field l.
        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    public CharSequence getTitle(Context context, Lucalization l) {
        return l.s(L.jobSiteLedgers_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_job_site_ledgers, container, false);

        loadingLayout = (LoadingLayout) root.findViewById(R.id.job_site_ledgers_loading_layout);
        // Passes the inherited, injected Lucalization on to the loading layout.
        loadingLayout.setLucalization(l);
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.job_site_ledgers_swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.accent);
        listView = (ListView) root.findViewById(R.id.job_site_ledgers_list_view);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only asks the provider to prepare. Its outcome comes back later as a
                // ProviderRefreshedEvent, which triggers a new fetch, or as a
                // ProviderFailedRefreshEvent, which stops the spinner.
                provider.prepare();
            }
        });

        registerForContextMenu(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A plain tap opens the same context menu as a long press, so check-in and
                // check-out are reachable with a single tap.
                getActivity().openContextMenu(view);
            }
        });


        // When the view is recreated after data has loaded, the adapter from setLedgers already
        // exists and must be attached to the new ListView, because setLedgers binds only when it
        // first builds the adapter.
        if (rootAdapter != null) {
            bindAdapter();
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerForContextMenu call in onCreateView.
        unregisterForContextMenu(listView);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Both current states are applied now instead of waiting for the next event, so the screen
        // reflects any load or status change already under way.
        processState(provider.getState());
        processState(statusChanger.getState());

        if (ledgers == null) {
            fetchLedgers();
        }
    }

    private void fetchLedgers() {
        // Each fetch gets a new transaction. Replacing the field means a late data event for an
        // earlier fetch fails the isEventForTransaction check and is dropped.
        executingTransaction = new JobSiteLedgerRetrievingTransaction();
        provider.provide(executingTransaction);
    }

    @Override
    public void onReturn() {
        super.onReturn();
        // Stops a spinner that is still showing even though the provider has stopped preparing.
        if (swipeRefreshLayout.isRefreshing() && !provider.isPreparing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Subscribe
    public void onProviderStateChangedEvent(ProviderStateChangedEvent event) {
        // The bus delivers events from every provider, so only events from this fragment's own
        // provider are handled. The other subscribers follow the same pattern.
        if (!event.wasSentBy(provider)) {
            return;
        }
        processState(event.getState());
    }

    /**
     * INITIALIZING shows the loading state. The two failure states become a retryable error only
     * while the layout is still loading, so a failure after content is shown leaves the list
     * alone. EMPTY passes null to setLedgers, which then builds or updates the adapters with no
     * list. Any other state is ignored.
     */
    private void processState(ProviderState state) {
        switch (state) {
            case INITIALIZING:
                loadingLayout.load();
                break;
            case FAILED_INITIALIZATION_NO_CONNECTION:
                if (loadingLayout.isLoading()) {
                    loadingLayout.encounteredNetworkError(createRetryHandler());
                }
                break;
            case FAILED_INITIALIZATION_UNKNOWN_ERROR:
                if (loadingLayout.isLoading()) {
                    loadingLayout.encounteredError(createRetryHandler());
                }
                break;
            case EMPTY:
                setLedgers(null);
                break;
        }
    }

    private ILoadingRetryHandler createRetryHandler() {
        return new ILoadingRetryHandler() {
            @Override
            public void retry() {
                // Retrying starts a fresh transaction rather than reusing the failed one.
                fetchLedgers();
            }
        };
    }

    @Subscribe
    public void onProviderDataAvailableEvent(ProviderDataAvailableEvent<JobSiteLedger> event) {
        if (!event.wasSentBy(provider)) {
            return;
        }
        if (!event.isEventForTransaction(executingTransaction)) {
            return;
        }
        // Cleared before setLedgers so that any further event for the same transaction is ignored.
        executingTransaction = null;
        setLedgers(event.getObjects());
    }

    @Subscribe
    public void onProviderRefreshedDataEvent(ProviderRefreshedEvent event) {
        if (!event.wasSentBy(provider)) {
            return;
        }
        // After a refresh the data is requested again, and the result reaches the update branch of
        // setLedgers, which replaces the rows in place.
        fetchLedgers();
    }

    /**
     * On the first call it builds the chain JobSiteLedgerListAdapter, then a SectionedListAdapter
     * with a separator adapter, then a NoContentIndicatingListAdapterDecorator; it binds that
     * chain and ends the initial loading state. On later calls it stops the refresh spinner and
     * swaps the objects in the existing ledger adapter.
     */
    private void setLedgers(List<JobSiteLedger> ledgers) {
        this.ledgers = ledgers;
        if (rootAdapter == null) {
            FragmentActivity activity = getActivity();
            ledgersListAdapter = new JobSiteLedgerListAdapter(activity, ledgers);
            JobSiteLedgersSeparatorListAdapter separatorListAdapter = new JobSiteLedgersSeparatorListAdapter(activity, l);
            listAdapter = new SectionedListAdapter(new ListAdapter[]{
                    ledgersListAdapter
            }, separatorListAdapter);
            rootAdapter = new NoContentIndicatingListAdapterDecorator(listAdapter, activity);
            rootAdapter.setViewLayoutID(R.layout.adapter_no_content_indicating_item);
            // Fills the placeholder row that the decorator shows, using the localized "none" text.
            rootAdapter.setViewDecorator(new IViewDecorator() {
                @Override
                public void decorate(View view) {
                    TextView textView = (TextView) view.findViewById(R.id.no_content_indicating_text_view);
                    textView.setText(l.s(L.jobSiteLedgers_none));
                }
            });
            bindAdapter();
            // finishedLoading is only called when the layout is in its loading state, so a list
            // that arrives without a load having started leaves the layout unchanged.
            if (loadingLayout.isLoading()) {
                loadingLayout.finishedLoading();
            }
        } else {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            ledgersListAdapter.setObjects(this.ledgers);
            // Notifies the sectioned adapter that wraps the ledger adapter, not the ledger adapter
            // itself.
            listAdapter.notifyDataSetChanged();
        }
    }

    private void bindAdapter() {
        // The decorator is given the list view before it is set as the ListView's adapter.
        rootAdapter.setListView(listView);
        listView.setAdapter(rootAdapter);
    }

    @Subscribe
    public void onProviderFailedRefreshEvent(ProviderFailedRefreshEvent event) {
        if (!event.wasSentBy(provider)) {
            return;
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        int checkInOutStringID;
        JobSiteLedger ledger = getLedger(menuInfo);
        // No menu items are added when the menu info is not adapter-based and no ledger can be
        // found.
        if (ledger == null) {
            return;
        }
        // A ledger marked present offers check-out; otherwise it offers check-in.
        if (ledger.isPresent()) {
            checkInOutStringID = L.jobSiteLedger_action_checkOut;
        } else {
            checkInOutStringID = L.jobSiteLedger_action_checkIn;
        }


        // From API 18 the localized CharSequence is passed as it is; on older versions it is
        // turned into a plain String first. Item ID 1 is check-in or check-out and ID 0 is cancel,
        // in menu order 1 and 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            menu.add(0, 1, 1, l.s(checkInOutStringID));
            menu.add(0, 0, 2, l.s(L.dialog_cancel));
        } else {
            menu.add(0, 1, 1, l.s(checkInOutStringID).toString());
            menu.add(0, 0, 2, l.s(L.dialog_cancel).toString());
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only item 1 triggers an action. Cancel (ID 0) and any other item fall through to super.
        switch (item.getItemId()) {
            case 1:
                JobSiteLedger ledger = getLedger(item.getMenuInfo());
                if (ledger == null) {
                    return super.onContextItemSelected(item);
                }
                changeStatus(ledger);
                return true;
        }
        return super.onContextItemSelected(item);
    }

    private JobSiteLedger getLedger(ContextMenu.ContextMenuInfo menuInfo) {
        if (!(menuInfo instanceof AdapterView.AdapterContextMenuInfo)) {
            return null;
        }
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // The item is looked up through the ListView, so the position is resolved against the
        // whole sectioned adapter chain rather than against the inner ledger adapter.
        return (JobSiteLedger) listView.getItemAtPosition(info.position);
    }

    private void changeStatus(JobSiteLedger ledger) {
        // The outcome is reported asynchronously through JobSiteStatusChangerStateChangedEvent.
        statusChanger.changeStatus(ledger);
    }

    @Subscribe
    public void onJobSiteStatusChangerStateChangedEvent(JobSiteStatusChangerStateChangedEvent event) {
        if (!event.wasSentBy(statusChanger)) return;
        processState(event.getState());
    }

    /**
     * Check-in and check-out states show the loading state. Success states update the row and show
     * a toast. Failure states show an error dialog. Every branch that handles a result ends with
     * statusChanger.reset().
     */
    private void processState(JobSiteStatusChangerState state) {
        switch (state) {
            case CHECKING_IN:
                changingStatus(true);
                break;
            case CHECKING_OUT:
                changingStatus(false);
                break;
            case SUCCESSFULLY_CHECKED_IN:
                successfullyChangedStatus(true);
                break;
            case SUCCESSFULLY_CHECKED_OUT:
                successfullyChangedStatus(false);
                break;
            case FAILED_STATUS_CHANGING_NO_CONNECTION:
                processError(LoadingState.NETWORK_ERROR);
                break;
            case FAILED_STATUS_CHANGING_UNKNOWN_ERROR:
                processError(LoadingState.ERROR);
                break;
            case FAILED_STATUS_CHANGING:
                // A failure with a message shows that message as it is. A blank or missing message
                // falls back to the generic ERROR description.
                String message = statusChanger.getErrorMessage();
                if (!StringUtilities.hasContent(message)) {
                    processError(LoadingState.ERROR);
                    break;
                }
                ErrorUtilities.showErrorDialog(getContext(), l, message, loadingLayout);
                statusChanger.reset();
                break;
        }
    }

    private void processError(LoadingState state) {
        Context context = getContext();
        // Without a context, as when the fragment is detached, nothing is shown and the changer is
        // not reset.
        if (context == null) {
            return;
        }

        // The error text comes from the layout's current describer, which changingStatus replaces
        // with a status-changing describer when a change starts.
        ILoadingDescriber loadingDescriber = loadingLayout.getLoadingDescriber();
        ErrorUtilities.showErrorDialog(context, l, loadingDescriber.describeState(context, l, state), loadingLayout);
        statusChanger.reset();
    }


    private void changingStatus(boolean isCheckingIn) {
        // The describer is swapped first, so the loading text matches the direction of the change
        // before load(true) is called.
        loadingLayout.setLoadingDescriber(new JobSiteStatusChangingLoadingDescriber(isCheckingIn));
        loadingLayout.load(true);
    }


    private void successfullyChangedStatus(boolean checkingIn) {
        JobSiteLedger ledger = statusChanger.getStatusChangedJobSiteLedger();
        // The adapters are null when a status change finishes before the first list has loaded. In
        // that case the row update is skipped, but loading still ends and the toast still appears.
        if (ledgersListAdapter != null) {
            ledgersListAdapter.updateObject(ledger);
            listAdapter.notifyDataSetChanged();
        }
        loadingLayout.finishedLoading();

        notifyStatusChange(checkingIn);
        statusChanger.reset();
    }

    private void notifyStatusChange(boolean checkingIn) {
        Context context = getActivity();
        int messageId;
        // For example, checkingIn true selects the check-in completed text, and false selects the
        // check-out completed text.
        if (checkingIn) {
            messageId = L.jobSiteLedger_checkingIn_completed;
        } else {
            messageId = L.jobSiteLedger_checkingOut_completed;
        }

        ToastFactory.createToast(context, l.s(messageId)).show();
    }
}
