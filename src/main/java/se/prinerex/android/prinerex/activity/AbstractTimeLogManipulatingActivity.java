/*
 * Base activity for editing one time log through a TimeLogInputFragment and sending the edit as a
 * remote request. onCreate builds the fragment's starting data from intent extras. The save menu
 * item runs tryManipulatingLog, which binds and validates the fragment's data, optionally asks for
 * confirmation, then shows the loading layout and executes a subclass-built request on the shared
 * RequestExecution. The response is handled either from the bus event or on resume. It shows an
 * error dialog, or shows a toast and finishes with the returned scheduled time. Subclasses supply
 * the request, loading text and success message, and may override isLocked and
 * shouldConfirmReporting.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.time.TimeLogData;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.data.time.TimeLogTimeHelper;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.fragment.TimeLogInputFragment;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.remote.request.response.AbstractTimeLogResponse;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.util.ErrorUtilities;
import se.prinerex.android.prinerex.util.ReportingUtilities;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ValidationErrorHelper;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public abstract class AbstractTimeLogManipulatingActivity extends AbstractActivity
{
    public static final String JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "jobOrderDescriptor";
    /**
     * Used both as an incoming extra and as the result extra key in finished, so callers read the
     * updated scheduled time under the same key they sent.
     */
    public static final String CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY = "contextualScheduledTime";
    public static final String CONTEXTUAL_TIME_LOG_TIME_EXTRA_KEY = "contextualTimeLogTime";

    /**
     * These four fields are package-private so the generated members injector can assign them
     * directly.
     */
    @Inject IRemoteContext remoteContext;
    @Inject IRequestFactory requestFactory;
    @Inject RequestExecution requestExecution;
    @Inject IAuxiliaryDataHandler auxiliaryDataHandler;

    /**
     * Passed to TimeLogTimeHelper.createTimeLogTime for the initial time and later to
     * ReportingUtilities.confirmReporting.
     */
    private IScheduledTime contextualScheduledTime;

    protected JobOrder jobOrder;

    /**
     * isLoading() on this layout is the guard that stops a second save tap while a request is in
     * flight, and it is handed to the error dialog on failure.
     */
    protected LoadingLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_log_manipulating);

        loadingLayout = findViewById(R.id.time_log_manipulating_loading_layout);
        loadingLayout.setLucalization(l);

        // The fragment is added only on first creation, so a recreated activity keeps the existing
        // fragment and its edits. contextualScheduledTime is read from the intent on every creation.
        contextualScheduledTime = (IScheduledTime) getIntent().getParcelableExtra(CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY);

        if (hasAddedInitialFragment(R.id.time_log_manipulating_input_fragment_container) == false) {

            Intent receivingIntent = getIntent();

            JobOrderDescriptor jobOrderDescriptor = receivingIntent.getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);

            // The descriptor extra is mandatory; starting this activity without it fails at once
            // rather than showing an empty form.
            if (jobOrderDescriptor == null) {
                throw new IllegalArgumentException("Found no job order descriptor for the JOB_ORDER_DESCRIPTOR_EXTRA_KEY ("
                        + JOB_ORDER_DESCRIPTOR_EXTRA_KEY + ")");
            }

            // The starting time is built from the optional time-log-time extra, the scheduled
            // time, the descriptor and the remote context; the time-log-time extra may be absent.
            TimeLogTime logTime = TimeLogTimeHelper.createTimeLogTime(
                    (TimeLogTime) receivingIntent.getParcelableExtra(CONTEXTUAL_TIME_LOG_TIME_EXTRA_KEY),
                    contextualScheduledTime,
                    jobOrderDescriptor,
                    remoteContext);

            TimeLogData data = new TimeLogData(jobOrderDescriptor, logTime);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // isLocked() is passed so the fragment is created with the same locked state that also
            // suppresses the save menu item.
            Fragment inputFragment = TimeLogInputFragment.newInstance(data, true, true, isLocked());
            transaction.add(R.id.time_log_manipulating_input_fragment_container, inputFragment);

            // commitNow adds the fragment synchronously, so getInputFragment can find it as soon
            // as onCreate returns, for example when a subclass calls set(log).
            transaction.commitNow();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // When locked no save item is inflated, so the user cannot reach tryManipulatingLog from
        // the menu; tryManipulatingLog still checks the lock itself.
        if (isLocked()) {
            return super.onCreateOptionsMenu(menu);
        }

        getMenuInflater().inflate(R.menu.options_menu_save, menu);

        MenuItem saveItem = menu.findItem(R.id.options_menu_save);
        saveItem.setTitle(l.s(L.action_save));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();

        if (itemId == R.id.options_menu_save) {

            tryManipulatingLog();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Handles a response already stored in requestExecution, so a result that arrived while
        // the activity was in the background still finishes it.
        if (requestExecution.hasResponse()) {
            processResponse();
        }
    }

    /**
     * Loads the given log into the input fragment. It does nothing if the fragment is not in the
     * container.
     */
    protected void set(TimeLog log)
    {
        TimeLogInputFragment inputFragment = getInputFragment();

        if (inputFragment == null) {
            return;
        }

        inputFragment.set(log);
    }

    /**
     * The guards are checked in order: a running request, a locked state, then missing auxiliary
     * data. Each of them returns silently with no message to the user.
     */
    private void tryManipulatingLog()
    {
        if (loadingLayout.isLoading()) {
            return;
        }

        if (isLocked()) {
            return;
        }

        if (auxiliaryDataHandler.hasData() == false) {
            return;
        }

        // Binding must come before validate so the validation sees the values currently typed into
        // the fragment's views.
        bindData();

        if (validate() == false) {
            return;
        }

        Focuser.removeSoftwareKeyboard(getCurrentFocus());

        if (shouldConfirmReporting()) {

            // Under confirmation, manipulateTimeLog runs only from the runnable, so the request is
            // sent only if the dialog invokes it.
            ReportingUtilities.confirmReporting(this, l, contextualScheduledTime, getData(), new Runnable()
            {
                @Override
                public void run()
                {
                    AbstractTimeLogManipulatingActivity.this.manipulateTimeLog();
                }
            });
        }
        else {
            manipulateTimeLog();
        }
    }

    private void bindData()
    {
        TimeLogInputFragment inputFragment = getInputFragment();

        if (inputFragment == null) {
            return;
        }

        inputFragment.bindData();
    }

    /**
     * Returns false with no toast when the fragment is absent. Only a real validation code
     * produces the error toast.
     */
    private boolean validate()
    {
        TimeLogData data = getData();

        if (data == null) {
            return false;
        }

        // Any result other than VALIDATION_VALID is an error code that ValidationErrorHelper maps to a string
        // index for the toast.
        int validationResult = data.getTime().validate();

        // VALIDATION_VALID means the time passed validation
        if (validationResult == TimeLogTime.VALIDATION_VALID) {
            return true;
        }

        notifyValidationError(validationResult);

        return false;
    }

    private void notifyValidationError(int validationResult)
    {
        Toast toast = ToastFactory.createToast(this, l.s(ValidationErrorHelper.getTimeLogTimeErrorStringIndex(validationResult)));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    private void manipulateTimeLog()
    {
        // The loading state is set before the request so a repeated save tap is stopped by the
        // isLoading check in tryManipulatingLog.
        loadingLayout.setLoadingDescriber(getLoadingDescriber());
        loadingLayout.load(true);

        executeRequest();
    }

    private void executeRequest()
    {
        TimeLogData data = getData();

        if (data == null) {
            return;
        }

        // The subclass decides which request to build, for example create or update, from the
        // bound and validated data.
        IRequest request = createManipulationRequest(requestFactory, data);

        requestExecution.execute(request);
    }

    private TimeLogData getData()
    {
        TimeLogInputFragment inputFragment = getInputFragment();

        if (inputFragment == null) {
            return null;
        }

        return inputFragment.getLogData();
    }

    private TimeLogInputFragment getInputFragment()
    {
        return getFragment(R.id.time_log_manipulating_input_fragment_container, TimeLogInputFragment.class);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent event)
    {
        // The bus is shared, so responses belonging to other RequestExecution instances are
        // ignored here.
        if (event.wasSentBy(requestExecution) == false) {
            return;
        }

        processResponse();
    }

    private void processResponse()
    {
        IRequestResponse response = requestExecution.retrieveResponse();

        // A null response means there is nothing to process, which makes a call from both onResume
        // and the event harmless.
        if (response == null) {
            return;
        }

        if (response.isSuccessful() == false) {

            // On failure the activity stays open with the entered data, so the user can save
            // again.
            ErrorUtilities.showErrorDialog(this, l, response, loadingLayout);
        }
        else {

            // This cast requires every successful response to the subclass's request to be an
            // AbstractTimeLogResponse; any other type throws ClassCastException.
            AbstractTimeLogResponse timeLogResponse = (AbstractTimeLogResponse) response;

            IScheduledTime scheduledTime = timeLogResponse.getScheduledTime();

            notifyManipulation();

            finished(scheduledTime);
        }
    }

    private void notifyManipulation()
    {
        int messageStringIndex = getManipulationMessageStringIndex();

        ToastFactory.createToast(this, l.s(messageStringIndex)).show();
    }

    /**
     * Returns RESULT_OK with the server's scheduled time and closes the activity. Subclasses may
     * override it to return something else.
     */
    protected void finished(IScheduledTime scheduledTime)
    {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY, scheduledTime);

        setResult(RESULT_OK, resultIntent);

        finish();
    }

    /**
     * By default the log is editable; subclasses return true to hide saving and make the fragment
     * read-only.
     */
    protected boolean isLocked()
    {
        return false;
    }

    /**
     * By default no confirmation dialog is shown before sending.
     */
    protected boolean shouldConfirmReporting()
    {
        return false;
    }

    protected abstract ILoadingDescriber getLoadingDescriber();

    protected abstract int getManipulationMessageStringIndex();

    /**
     * Called for every save attempt with the fragment's current data, which is never null here.
     */
    protected abstract IRequest createManipulationRequest(IRequestFactory requestFactory, TimeLogData data);
}
