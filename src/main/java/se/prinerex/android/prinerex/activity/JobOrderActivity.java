/*
 * Shows one job order as a list of actionable rows and routes each tapped row to a screen, dialog
 * or action mode for that order. The order arrives as an intent extra and is kept current by the
 * injected refresher: a local refresh runs on create and on return, and refreshing runs between
 * onResume and onPause. Each refreshed copy equal to the current order replaces it and is pushed
 * into the list adapter coordinator. Completing or reopening goes through a question dialog and
 * then a request run by RequestExecution. Its response is handled from an Otto event, or in
 * onResume when one is already held. An optional contextual scheduled time supplies the date given
 * to reporting screens and is updated from their results.
 */
package se.prinerex.android.prinerex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.squareup.otto.Subscribe;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.compound.JobOrderCompoundListAdapterCoordinator;
import se.prinerex.android.prinerex.adapter.compound.JobOrderSubItem;
import se.prinerex.android.prinerex.data.expense.ExpenseOrigin;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.Moment;
import se.prinerex.android.prinerex.data.model.Worker;
import se.prinerex.android.prinerex.data.multi.MultiReportEntry;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.menu.LocationActionMode;
import se.prinerex.android.prinerex.provider.ISubDataProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.remote.organization.IOrganization;
import se.prinerex.android.prinerex.remote.request.response.JobOrderAssigningResponse;
import se.prinerex.android.prinerex.remote.request.response.JobOrderCompletingResponse;
import se.prinerex.android.prinerex.task.refresh.DataRefreshFailedEvent;
import se.prinerex.android.prinerex.task.refresh.DataRefreshedEvent;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;
import se.prinerex.android.prinerex.util.IQuestionCallback;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.ToastFactory;

public class JobOrderActivity extends AbstractActivity {

    /**
     * Extra key for the JobOrder parcelable; onCreate throws if this extra is absent.
     */
    public static final String JOB_ORDER_EXTRA_KEY = "jobOrder";
    /**
     * Optional extra holding an IScheduledTime; when it is absent, getContextualDate returns null
     * and reporting screens get a null date.
     */
    public static final String CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY = "contextualScheduledTime";

    /**
     * Request codes told apart in onActivityResult. Codes 101 to 103 can only replace
     * contextualScheduledTime, while 104 opens the multi reporter with the picked expense origin.
     */
    private static final int TIME_REPORTING_REQUEST_CODE = 101;
    private static final int ABSENCE_REPORTING_REQUEST_CODE = 102;
    private static final int MULTI_REPORTING_REQUEST_CODE = 103;
    private static final int EXPENSE_ORIGIN_PICKING_REQUEST_CODE = 104;

    /**
     * Source of refreshed job orders; refresh events are matched with wasSentBy so this activity
     * handles only its own refresher's events.
     */
    @Inject
    IDataRefresher<JobOrder> refresher;

    @Inject
    IRemoteContext remoteContext;
    @Inject
    IRequestFactory requestFactory;
    /**
     * Runs the complete and reopen requests and holds their response until processResponse
     * retrieves it.
     */
    @Inject
    RequestExecution requestExecution;

    /**
     * Documentation templates for this order; set up on a refresh that reports available
     * templates, and torn down in onDestroy.
     */
    @Inject
    ISubDataProvider<DocumentationTemplate> templatesProvider;

    private ListView listView;

    /**
     * Created once in processListView; later job order changes are pushed into it instead of
     * building new adapters.
     */
    private JobOrderCompoundListAdapterCoordinator listAdapterCoordinator;

    /**
     * Current job order; replaced by each matching refresh and by the order returned from a
     * successful reopen.
     */
    private JobOrder jobOrder;

    /**
     * Set by executeRequest and cleared by dismissProgressDialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Scheduled time giving context to reporting screens; replaced whenever one of them returns a
     * non-null time with RESULT_OK.
     */
    private IScheduledTime contextualScheduledTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because processListView below reads remoteContext and the
        // last step of onCreate uses the refresher.
        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_job_order);

        listView = (ListView) findViewById(R.id.job_order_list_view);

        Intent intent = getIntent();
        jobOrder = intent.getParcelableExtra(JOB_ORDER_EXTRA_KEY);
        // Every other method dereferences jobOrder, so a missing extra fails here at once.
        if (jobOrder == null) {
            throw new IllegalArgumentException("Found no job order for the JOB_ORDER_EXTRA_KEY (" +
                    JOB_ORDER_EXTRA_KEY + ")");
        }
        contextualScheduledTime = intent.getParcelableExtra(CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY);

        setupActionBar(jobOrder.getDescriptiveID());

        // Builds the list from the intent's copy so rows appear before any refresh result arrives.
        processJobOrder();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // pressedItem returns early on a null item.
                JobOrderSubItem item = listAdapterCoordinator.getItem(position);
                pressedItem(item);
            }

        });

        // Asks the refresher for a local refresh; any result comes back through
        // onDataRefreshedEvent.
        refresher.localRefresh(jobOrder);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with stopRefreshing in onPause, so refreshing runs only between resume and pause.
        refresher.startRefreshing(jobOrder);

        // Processes a response that requestExecution already holds, in addition to the path
        // through onRequestExecutionReceivedResponseEvent.
        if (requestExecution.hasResponse()) {
            processResponse();
        }
    }

    @Override
    public void onReturn() {
        super.onReturn();

        // Re-reads the job order locally each time onReturn runs.
        refresher.localRefresh(jobOrder);
    }

    @Subscribe
    public void onDataRefreshedEvent(DataRefreshedEvent<JobOrder> event) {
        // Ignores events from any other refresher posting to the same bus.
        if (!event.wasSentBy(refresher)) {
            return;
        }
        JobOrder refreshedJobOrder = event.getObject();
        // JobOrder.equals filters out refreshes of other orders; an equal but updated copy
        // replaces the current one.
        if (!jobOrder.equals(refreshedJobOrder)) {
            return;
        }
        setJobOrder(refreshedJobOrder);

        // The provider is set up only if it is not set up yet and the refreshed order reports
        // templates; it is then set up with the order ID and refreshed.
        if (!templatesProvider.isSetup() && refreshedJobOrder.hasAvailableDocumentationTemplates()) {
            templatesProvider.setup(refreshedJobOrder.getID());
            templatesProvider.refresh(false);
        }
    }

    @Subscribe
    public void onDataRefreshFailedEvent(DataRefreshFailedEvent<JobOrder> event) {
        // Same sender and job order filter as onDataRefreshedEvent.
        if (!event.wasSentBy(refresher)) {
            return;
        }
        JobOrder refreshedJobOrder = event.getObject();
        if (!refreshedJobOrder.equals(jobOrder)) {
            return;
        }
    }

    /**
     * Replaces the current order and feeds it into the list rows.
     */
    private void setJobOrder(JobOrder jobOrder) {
        this.jobOrder = jobOrder;

        processJobOrder();
    }

    private void processJobOrder() {
        processListView();
    }

    private void processListView() {
        // The first call, from onCreate, creates the coordinator with the organization's job order
        // awareness and installs its root adapter. Later calls only hand over the new job order.
        if (listAdapterCoordinator == null) {
            IOrganization organization = remoteContext.getOrganization();
            listAdapterCoordinator = new JobOrderCompoundListAdapterCoordinator(this, l,
                    jobOrder, organization.getJobOrderAwareness());
            listView.setAdapter(listAdapterCoordinator.getRootAdapter());
        } else {
            listAdapterCoordinator.setJobOrder(jobOrder);
        }
    }

    /**
     * Dispatches on the sub item type; any type not listed falls to default and does nothing.
     */
    private void pressedItem(JobOrderSubItem item) {
        if (item == null) {
            return;
        }
        switch (item.getType()) {
            case DESCRIPTION:
                presentDescription();
                break;
            case INTERNAL_COMMENTS:
                presentInternalComments();
                break;
            case CREATE_TIME_LOG:
                presentTimeLogReporter();
                break;
            case CREATE_ABSENCE:
                presentAbsenceCreator();
                break;
            case CREATE_EXPENSE:
                presentExpenseReporter();
                break;
            case CREATE_MILEAGE_REIMBURSEMENT:
                presentMileageReimbursementReporter();
                break;
            case CREATE_OUTLAY:
                presentOutlayCreator();
                break;
            case CREATE_OTHER_OUTLAY:
                presentOtherOutlayReporter();
                break;
            case DOCUMENTATION_TEMPLATES:
                presentDocumentationTemplates();
                break;
            case ADD_IMAGE:
                presentImageAdder();
                break;
            case MOMENTS:
                presentMoments();
                break;
            case ADDRESS:
                presentAddressActions();
                break;
            case CUSTOMER:
                presentCustomer();
                break;
            case FILES:
                presentFiles();
                break;
            case DOCUMENTATIONS:
                presentDocumentations();
                break;
            case TEAM_MEMBER:
                // TEAM_MEMBER rows carry their Worker as the item object.
                Worker worker = (Worker) item.getObject();
                presentTeamMember(worker);
                break;
            case TEAM:
                presentTeam();
                break;
            case REPORTS:
                presentReports();
                break;
            case CREATE_ADDITION_REQUEST:
                presentAdditionRequestCreator();
                break;
            case CHANGE_PROJECT_STATUS:
                presentStatusChanger();
                break;
            case COMPLETE_OR_REOPEN:
                completeOrReopen();
                break;
            default:
                break;
        }
    }

    private void presentDescription() {
        Intent intent = new Intent(this, JobOrderDescriptionActivity.class);
        // Passes the whole job order under the same key string as JOB_ORDER_EXTRA_KEY; most other
        // targets get only its descriptor.
        intent.putExtra("jobOrder", jobOrder);
        startActivity(intent);
    }

    private void presentInternalComments() {
        Intent intent = new Intent(this, JobOrderInternalCommentsActivity.class);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        startActivity(intent);
    }

    /**
     * The multi reporter opens only when the organization's awareness allows both multi reporting
     * and logs; otherwise the single time log screen opens.
     */
    private void presentTimeLogReporter() {
        IOrganization organization = remoteContext.getOrganization();
        IAwareness awareness = organization.getMultiReportingAwareness();
        if (awareness.isAwareOfMultiReporting() && awareness.isAwareOfLogs()) {
            presentMultiReporter(MultiReportEntry.ENTRY_TYPE_TIME_LOG);
        } else {
            presentTimeLogCreator();
        }
    }

    private void presentTimeLogCreator() {
        Intent intent = new Intent(this, TimeLogCreatingActivity.class);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        intent.putExtra("contextualScheduledTime",
                contextualScheduledTime);
        // Started for result so a scheduled time returned by that screen can replace
        // contextualScheduledTime.
        startActivityForResult(intent, TIME_REPORTING_REQUEST_CODE);
    }

    private void presentAbsenceCreator() {
        Intent intent = new Intent(this, AbsenceCreatingActivity.class);
        intent.putExtra("contextualScheduledTime",
                contextualScheduledTime);
        intent.putExtra("contextualJobOrderDescriptor",
                jobOrder.getDescriptor());
        startActivityForResult(intent, ABSENCE_REPORTING_REQUEST_CODE);
    }

    /**
     * With multi reporting of expenses, the user first picks an expense origin, and
     * onActivityResult then opens the multi reporter. Otherwise the articles screen opens
     * directly.
     */
    private void presentExpenseReporter() {
        IOrganization organization = remoteContext.getOrganization();
        IAwareness awareness = organization.getMultiReportingAwareness();
        if (awareness.isAwareOfMultiReporting() && awareness.isAwareOfExpenses()) {
            presentExpenseOriginPicker();
        } else {
            presentExpenseCreator();
        }
    }

    private void presentExpenseCreator() {
        Intent intent = new Intent(this, JobOrderArticlesActivity.class);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        // Null when there is no contextual scheduled time or it has no date time.
        intent.putExtra("contextualDate", getContextualDate());
        startActivity(intent);
    }

    private void presentExpenseOriginPicker() {
        Intent intent = new Intent(this, JobOrderArticlesActivity.class);
        // Same articles activity as presentExpenseCreator, but in origin picking mode and started
        // for result.
        intent.putExtra("mode", JobOrderArticlesActivity.MODE_EXPENSE_ORIGIN_PICKING);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        startActivityForResult(intent, EXPENSE_ORIGIN_PICKING_REQUEST_CODE);
    }

    private void presentMileageReimbursementReporter() {
        IOrganization organization = remoteContext.getOrganization();
        IAwareness awareness = organization.getMultiReportingAwareness();
        // Same choice as for time logs: multi reporter only when multi reporting and mileages are
        // both allowed.
        if (awareness.isAwareOfMultiReporting() && awareness.isAwareOfMileages()) {
            presentMultiReporter(MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT);
        } else {
            presentMileageReimbursementCreator();
        }
    }

    private void presentMileageReimbursementCreator() {
        Intent intent = new Intent(this, MileageReimbursementCreatingActivity.class);
        intent.putExtra("contextualDate", getContextualDate());
        intent.putExtra("contextualJobOrderDescriptor",
                jobOrder.getDescriptor());
        startActivity(intent);
    }

    private void presentOutlayCreator() {
        Intent intent = new Intent(this, OutlayCreatingActivity.class);
        intent.putExtra("contextualDate", getContextualDate());
        intent.putExtra("contextualJobOrderDescriptor",
                jobOrder.getDescriptor());
        startActivity(intent);
    }

    private void presentOtherOutlayReporter() {
        IOrganization organization = remoteContext.getOrganization();
        IAwareness awareness = organization.getMultiReportingAwareness();
        // Same choice again, here gated on multi reporting and other outlays.
        if (awareness.isAwareOfMultiReporting() && awareness.isAwareOfOtherOutlays()) {
            presentMultiReporter(MultiReportEntry.ENTRY_TYPE_OTHER_OUTLAY);
        } else {
            presentOtherOutlayCreator();
        }
    }

    private void presentOtherOutlayCreator() {
        Intent intent = new Intent(this, OtherOutlayCreatingActivity.class);
        intent.putExtra("contextualDate", getContextualDate());
        intent.putExtra("contextualJobOrderDescriptor",
                jobOrder.getDescriptor());
        startActivity(intent);
    }

    private void presentMultiReporter(int initialEntryType) {
        // Time log, mileage and other outlay entries start without an initial object.
        presentMultiReporter(initialEntryType, null);
    }

    /**
     * Fixed entry type ENTRY_TYPE_EXPENSE goes together with an expense origin as the initial object.
     */
    private void presentMultiReporter(ExpenseOrigin origin) {
        presentMultiReporter(MultiReportEntry.ENTRY_TYPE_EXPENSE, origin);
    }

    /**
     * All multi reporting paths end here; started for result so a returned scheduled time can
     * update contextualScheduledTime.
     */
    private void presentMultiReporter(int initialEntryType, Parcelable initialObject) {
        Intent intent = new Intent(this, MultiReportingActivity.class);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        intent.putExtra("contextualDate", getContextualDate());
        intent.putExtra("contextualScheduledTime",
                contextualScheduledTime);
        intent.putExtra("initialEntryType", initialEntryType);
        intent.putExtra("initialEntryObject", initialObject);
        startActivityForResult(intent, MULTI_REPORTING_REQUEST_CODE);
    }

    /**
     * Returns the contextual date based on the contextualScheduledTime.
     * Returns null if the contextual scheduled time is not set.
     *
     * @return Returns the contextual date based on the contextualScheduledTime.
     * Returns null if the contextual scheduled time is not set.
     */
    private Date getContextualDate() {
        if (contextualScheduledTime == null) {
            return null;
        }
        // A scheduled time whose DateTime is null also yields null, so callers then put a null
        // date extra.
        DateTime dateTime = contextualScheduledTime.getDateTime();
        if (dateTime == null) {
            return null;
        }
        return dateTime.toDate();
    }

    private void presentMoments() {
        // Moment type MOMENT_TYPE_TASK is the default for the list row.
        presentMoments(Moment.MOMENT_TYPE_TASK);
    }

    private void presentMoments(int momentType) {
        Intent intent = new Intent(this, JobOrderMomentsActivity.class);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        intent.putExtra("momentType", momentType );
        startActivity(intent);
    }

    private void presentAddressActions() {
        // Tapping the address row does nothing when the order has no location.
        if (!jobOrder.hasLocation()) {
            return;
        }
        LocationActionMode actionMode = new LocationActionMode(this, l,
                jobOrder.getLocation());
        startSupportActionMode(actionMode);
    }

    private void presentCustomer() {
        if (!jobOrder.hasAvailableContactPerson()) {
            return;
        }
        Intent intent = new Intent(this, CustomerActivity.class);
        // When a contact person is available, the loaded contact is sent if present; otherwise
        // only the order ID is sent.
        if (jobOrder.hasContactPerson()) {
            intent.putExtra("contactPerson",
                    jobOrder.getContactPerson());
        } else {
            intent.putExtra("contactPersonJobOrderID",
                    jobOrder.getID());
        }
        startActivity(intent);
    }

    private void presentFiles() {
        // Tapping the files row does nothing when the order has no files.
        if (!jobOrder.hasFiles()) {
            return;
        }
        Intent intent = new Intent(this, JobOrderFilesActivity.class);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        startActivity(intent);
    }

    private void presentDocumentationTemplates() {
        Intent intent = new Intent(this, JobOrderDocumentationTemplatesActivity.class);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        startActivity(intent);
    }

    private void presentDocumentations() {
        Intent intent = new Intent(this, JobOrderDocumentationsActivity.class);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        startActivity(intent);
    }

    private void presentTeamMember(Worker worker) {
        Intent intent = new Intent(this, WorkerActivity.class);
        intent.putExtra("worker", worker);
        startActivity(intent);
    }

    private void presentTeam() {
        Intent intent = new Intent(this, JobOrderTeamActivity.class);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        startActivity(intent);
    }

    private void presentReports() {
        Intent intent = new Intent(this, JobOrderDailyFullReportsActivity.class);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        startActivity(intent);
    }

    private void presentAdditionRequestCreator() {
        Intent intent = new Intent(this, JobOrderAdditionRequestCreatingActivity.class);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        startActivity(intent);
    }

    private void presentStatusChanger() {
        Intent intent = new Intent(this, JobOrderStatusChangingActivity.class);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        // allowNone is true exactly when the order already has a project status.
        intent.putExtra("allowNone",
                jobOrder.hasProjectStatus());
        startActivity(intent);
    }

    private void presentImageAdder() {
        Intent intent = new Intent(this, JobOrderImageAddingActivity.class);
        intent.putExtra("jobOrderDescriptor",
                jobOrder.getDescriptor());
        startActivity(intent);
    }

    private void completeOrReopen() {
        // An ongoing order is offered completion; any other order is offered reopening.
        if (jobOrder.isOnGoing()) {
            presentCompletionDialog();
        } else {
            presentReopenDialog();
        }
    }

    private void presentCompletionDialog() {
        DialogFactory.createQuestionDialog(this, l, L.completeJobOrder_title, L.completeJobOrder_message, new IQuestionCallback() {

            @Override
            public void answeredQuestion(boolean yes) {
                // Only a yes answer sends the request; no leaves the order as it is.
                if (yes) {
                    complete();
                }
            }

        }).show();
    }

    private void presentReopenDialog() {
        DialogFactory.createQuestionDialog(this, l, L.reopenJobOrder_title, L.reopenJobOrder_message, new IQuestionCallback() {

            @Override
            public void answeredQuestion(boolean yes) {
                if (yes) {
                    reopen();
                }
            }

        }).show();
    }

    private void complete() {
        IRequest request = requestFactory.createJobOrderCompletingRequest(jobOrder);
        executeRequest(request, L.completeJobOrder_progress);
    }

    private void reopen() {
        // Reopening is sent as an assigning request for the order.
        IRequest request = requestFactory.createJobOrderAssigningRequest(jobOrder);
        executeRequest(request, L.reopenJobOrder_progress);
    }

    private void executeRequest(IRequest request, int labelID) {
        // Indeterminate progress dialog kept in progressDialog until processResponse or onDestroy
        // dismisses it.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setIndeterminate(true);
        dialog.setMessage(l.s(labelID));
        dialog.show();
        progressDialog = dialog;
        requestExecution.execute(request);
    }

    @Subscribe
    public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent event) {
        // Ignores responses from any other RequestExecution.
        if (!event.wasSentBy(requestExecution)) {
            return;
        }
        processResponse();
    }

    private void processResponse() {
        IRequestResponse response = requestExecution.retrieveResponse();
        // With no response, the progress dialog keeps showing and nothing else happens.
        if (response == null) {
            return;
        }
        dismissProgressDialog();
        // The response type selects the flow, completing or assigning; any other type only
        // dismisses the dialog.
        if (response instanceof JobOrderCompletingResponse) {
            if (response.isSuccessful()) {
                JobOrderCompletingResponse compResponse = (JobOrderCompletingResponse) response;
                completed(compResponse);
            } else {
                failedToComplete();
            }
        } else if (response instanceof JobOrderAssigningResponse) {
            if (response.isSuccessful()) {
                JobOrderAssigningResponse assignResponse = (JobOrderAssigningResponse) response;
                reopened(assignResponse);
            } else {
                failedToReopen();
            }
        }
    }

    private void dismissProgressDialog() {
        // Works when no dialog exists; clearing the field turns later calls into no-ops.
        if (progressDialog == null) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    private void failedToComplete() {
        DialogFactory.createDialog(this, l, L.completeJobOrder_error_title, L.completeJobOrder_error_unknown).show();
    }

    private void completed(JobOrderCompletingResponse response) {
        ToastFactory.createToast(this, l.s(L.completeJobOrder_completed)).show();
        // A completed order closes this screen with RESULT_OK for the caller.
        setResult(RESULT_OK);
        finish();
    }

    private void failedToReopen() {
        DialogFactory.createDialog(this, l, L.reopenJobOrder_error_title, L.reopenJobOrder_error_unknown).show();
    }

    private void reopened(JobOrderAssigningResponse response) {
        ToastFactory.createToast(this, l.s(L.reopenJobOrder_reopened)).show();
        // Reopening keeps the screen open: the returned order replaces the current one and a
        // refresh of it follows.
        setJobOrder(response.getJobOrder());
        refresher.refresh(jobOrder);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the refreshing started in onResume.
        refresher.stopRefreshing(jobOrder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case TIME_REPORTING_REQUEST_CODE:
                IScheduledTime time = data.getParcelableExtra(
                        "contextualScheduledTime");
                // Only a non-null returned time replaces the contextual one; absence and multi
                // reporting follow the same rule.
                if (time != null) {
                    contextualScheduledTime = time;
                }
                break;
            case ABSENCE_REPORTING_REQUEST_CODE:
                // Reuses the variable declared in the first case, because all switch cases share
                // one scope.
                time = data.getParcelableExtra(
                        "contextualScheduledTime");
                if (time != null) {
                    contextualScheduledTime = time;
                }
                break;
            case MULTI_REPORTING_REQUEST_CODE:
                time = data.getParcelableExtra(
                        "contextualScheduledTime");
                if (time != null) {
                    contextualScheduledTime = time;
                }
                break;
            case EXPENSE_ORIGIN_PICKING_REQUEST_CODE:
                // getParcelableExtra yields null if the extra is missing, and the multi reporter
                // then starts with ENTRY_TYPE_EXPENSE and a null origin.
                ExpenseOrigin origin = data.getParcelableExtra("expenseOrigin");
                presentMultiReporter(origin);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Tears down the provider only if onDataRefreshedEvent set it up.
        if (templatesProvider.isSetup()) {
            templatesProvider.teardown();
        }

        // Closes a progress dialog that is still showing for a request with no processed response.
        dismissProgressDialog();
    }
}
