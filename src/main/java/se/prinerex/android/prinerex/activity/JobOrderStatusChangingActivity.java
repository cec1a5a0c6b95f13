/*
 * Lets the user pick a new status for one job order and sends it to the server. onCreate reads the
 * job order descriptor and the allowNone flag from the intent, and onResume starts a
 * ProjectStatusRetrievingTransaction whose DataRetrievedEvent fills the list. Tapping a row opens
 * a confirmation question; on yes, changeStatus stores the chosen ID in selectedStatusID and
 * performStatusChangingRequest hands a request to requestExecution. The answer arrives through
 * RequestExecutionReceivedResponseEvent, or through onResume if it is already waiting. Both paths
 * end in processStatusChangingResponse, which either shows an error with a retry or finishes with
 * RESULT_OK.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.NoProjectStatusFooterListAdapter;
import se.prinerex.android.prinerex.adapter.ProjectStatusListAdapter;
import se.prinerex.android.prinerex.data.DataRetrievedEvent;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.ProjectStatus;
import se.prinerex.android.prinerex.data.transaction.ProjectStatusRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.util.IQuestionCallback;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class JobOrderStatusChangingActivity extends AbstractActivity
    {
    @Inject
    IDataTransactionEnqueuer transactionEnqueuer;

    @Inject
    IRequestFactory requestFactory;

    @Inject
    RequestExecution requestExecution;

    /**
     * Required: onCreate throws IllegalArgumentException when the intent has no JobOrderDescriptor
     * under this key.
     */
    public static final String JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "jobOrderDescriptor";

    /**
     * Optional and false by default; when true, setupListView wraps the status adapter in
     * NoProjectStatusFooterListAdapter.
     */
    public static final String ALLOW_NONE_EXTRA_KEY = "allowNone";

    private JobOrderDescriptor jobOrderDescriptor;

    /**
     * Null until the first retrieval finishes; onResume uses this to choose between fetching the
     * statuses and checking for a pending status response.
     */
    private List<ProjectStatus> statuses;

    private boolean allowNone;

    /**
     * The transaction whose result is awaited; onDataRetrievedEvent drops events for any other
     * transaction and clears this field once the awaited result arrives.
     */
    private IDataRetrievingTransaction<ProjectStatus> executingTransaction;

    private ListView listView;

    private LoadingLayout loadingLayout;

    /**
     * ID sent in the status request. It is kept in a field so that the retry handler re-sends the
     * same choice; it is null when the picked row carried no status.
     */
    private Long selectedStatusID;

    @Override
    protected void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);

        // Injection has to come before setLucalization below, which is given the injected field l.
        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_job_order_status_changing);

        loadingLayout = findViewById(R.id.job_order_status_changing_loading_layout);
        loadingLayout.setLucalization(l);

        listView = findViewById(R.id.job_order_status_changing_list_view);

        Intent intent = getIntent();

        jobOrderDescriptor = intent.getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
        if(jobOrderDescriptor == null)
            {
            throw new IllegalArgumentException(
                "Found no job order descriptor for the JOB_ORDER_DESCRIPTOR_EXTRA_KEY (jobOrderDescriptor)");
            }

        allowNone = intent.getBooleanExtra(ALLOW_NONE_EXTRA_KEY, false);

        setupActionBar(L.jobOrderStatusChanging_title);
        }

    @Override
    protected void onResume()
        {
        super.onResume();

        // Each fetch replaces executingTransaction. If an earlier fetch is still running when the
        // activity resumes again, only the newer transaction's event is accepted.
        if(statuses == null)
            {
            fetchStatuses();
            }
        else if(requestExecution.hasResponse())
            {
            // A response already held by requestExecution, for example one that completed before
            // this resume, is processed here so that it isn't left unhandled.
            processStatusChangingResponse();
            }
        }

    private void fetchStatuses()
        {
        ProjectStatusRetrievingTransaction transaction;
        transaction = new ProjectStatusRetrievingTransaction();

        executingTransaction = transaction;

        transactionEnqueuer.enqueueRetrievingTransaction(transaction);
        }

    @Subscribe
    public void onDataRetrievedEvent(DataRetrievedEvent<ProjectStatus> event)
        {
        if(!event.isEventForTransaction(executingTransaction))
            {
            return;
            }

        executingTransaction = null;

        List<ProjectStatus> statuses = event.getDataSet().getObjects();

        setStatuses(statuses);
        }

    private void setStatuses(List<ProjectStatus> statuses)
        {
        this.statuses = statuses;

        // Called for each accepted retrieval; it rebuilds the adapter and the click listener every
        // time.
        setupListView();
        }

    private void setupListView()
        {
        ProjectStatusListAdapter statusListAdapter;
        statusListAdapter = new ProjectStatusListAdapter(this, statuses);

        ListAdapter listAdapter = statusListAdapter;

        // With allowNone, the list is shown through NoProjectStatusFooterListAdapter, which wraps
        // statusListAdapter instead of replacing it.
        if(allowNone)
            {
            ListAdapter footerAdapter;
            footerAdapter = new NoProjectStatusFooterListAdapter(statusListAdapter, this, l);

            listAdapter = footerAdapter;
            }

        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener(new OnItemClickListener()
            {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int positionNumber, long id)
                {
                Object object;
                object = adapterView.getItemAtPosition(positionNumber);

                // A null item passes the cast, and changeStatus turns a null status into a null
                // selectedStatusID.
                ProjectStatus status = (ProjectStatus)object;

                pickedStatus(status);
                }
            });
        }

    private void pickedStatus(final ProjectStatus status)
        {
        IQuestionCallback callback;
        callback = new IQuestionCallback()
            {
            @Override
            public void answeredQuestion(boolean wantsToContinue)
                {
                // Declining sends no request and leaves the list as it is.
                if(wantsToContinue)
                    {
                    changeStatus(status);
                    }
                }
            };

        int messageStringIndex = L.jobOrderStatus_change_title;
        int dangerousActionStringIndex = L.jobOrderStatus_change_message;

        DialogFactory.createQuestionDialog(this, l, messageStringIndex, dangerousActionStringIndex, callback).show();
        }

    private void changeStatus(ProjectStatus status)
        {
        // The loading state is shown before the request goes out. It is only replaced by an error
        // view with a retry, or ended by finish on success.
        loadingLayout.load(true);

        if(status != null)
            {
            selectedStatusID = status.getID();
            }
        else
            {
            selectedStatusID = null;
            }

        performStatusChangingRequest();
        }

    private void performStatusChangingRequest()
        {
        IRequest<?> request;
        // The job order ID and selectedStatusID are read anew on each call, so every retry sends
        // the currently stored choice.
        request = requestFactory.createJobOrderStatusChangingRequest(jobOrderDescriptor.getJobOrderID(), selectedStatusID);

        requestExecution.execute(request);
        }

    @Subscribe
    public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent event)
        {
        // Responses announced by any other RequestExecution are ignored.
        if(!event.wasSentBy(requestExecution))
            {
            return;
            }

        processStatusChangingResponse();
        }

    private void processStatusChangingResponse()
        {
        IRequestResponse response;
        response = requestExecution.retrieveResponse();
        // With no response to process, it returns without touching the loading layout.
        if(response == null)
            {
            return;
            }

        boolean successful = response.isSuccessful();
        if(!successful)
            {
            // -1 marks a network error
            if(response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE)
                {
                // Both error branches get a retry handler that re-sends the same status request.
                loadingLayout.encounteredNetworkError(createRetryHandler());
                }
            else
                {
                loadingLayout.encounteredError(createRetryHandler());
                }

            return;
            }

        // On success, the toast, RESULT_OK and finish follow in that order. The caller learns of
        // the change only through the result code, since no data intent is attached.
        notifyStatusChange();

        setResult(RESULT_OK);

        finish();
        }

    private void notifyStatusChange()
        {
        CharSequence message;
        message = l.s(L.jobOrderStatus_changing_completed);

        ToastFactory.createToast(this, message).show();
        }

    private ILoadingRetryHandler createRetryHandler()
        {
        return new ILoadingRetryHandler()
            {
            @Override
            public void retry()
                {
                performStatusChangingRequest();
                }
            };
        }
    }
