/*
 * Opens an existing TimeLog, passed as a parcelable extra, in the shared manipulation screen for
 * editing, or read-only when the log is locked, and adds deletion. onCreate reads the log and
 * writes the job order and time into the intent before the base onCreate runs. It then configures
 * the lock text, the delete button and the title from isLocked. Deletion uses its own
 * RequestExecution: a confirm dialog leads to deleteLog, which shows loading and executes the
 * request. The response is handled either from the bus event or, if already stored, in onResume.
 * Failure offers a retry; success shows a toast and finishes with the returned scheduled time.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.time.TimeLogData;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.data.time.TimeLogTimeHelper;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.remote.request.response.TimeLogDeletingResponse;
import se.prinerex.android.prinerex.util.IQuestionCallback;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.TimeLogDeletingLoadingDescriber;
import se.prinerex.android.prinerex.view.TimeLogEditingLoadingDescriber;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;

public class TimeLogEditingActivity extends AbstractTimeLogManipulatingActivity {

    /**
     * Callers must put a TimeLog parcelable under this key, otherwise onCreate throws before the
     * screen is built.
     */
    public static final String TIME_LOG_EXTRA_KEY = "timeLog";
    private TextView lockedDescriptionTextView;
    private Button deleteButton;

    /**
     * This execution is kept apart from the base class's request execution so that wasSentBy can
     * tell deletion responses from edit responses.
     */
    @Inject
    RequestExecution deletionRequestExecution;

    /**
     * Set once in onCreate; isLocked, the lock text and both request builders read it, so they
     * rely on onCreate having run.
     */
    private TimeLog log;

    @Override
    protected void attachBaseContext(Context context) {
        if (l == null) InjectorHolder.getInstance().getInjector().inject(this);
        super.attachBaseContext(l.getOverrideContext(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (l == null) InjectorHolder.getInstance().getInjector().inject(this);

        Intent intent = getIntent();
        log = intent.getParcelableExtra(TIME_LOG_EXTRA_KEY);
        // A missing log fails fast before super.onCreate, so no partially built screen appears.
        if (log == null) {
            throw new IllegalArgumentException("Found no time log for the TIME_LOG_EXTRA_KEY (" + TIME_LOG_EXTRA_KEY + ")");
        }

        // Hand the log's job order and time to the base activity before it is created
        TimeLogTime contextualTimeLogTime = TimeLogTimeHelper.createTimeLogTime(log, remoteContext);
        intent.putExtra("jobOrderDescriptor", log.getJobOrderDescriptor());
        intent.putExtra("contextualTimeLogTime", contextualTimeLogTime);

        super.onCreate(savedInstanceState);

        // The views exist only after super.onCreate, so they are looked up here and configured
        // from the log's lock state.
        lockedDescriptionTextView = (TextView) findViewById(R.id.time_log_manipulating_locked_description_text_view);
        setupLockedDescriptionTextView();

        deleteButton = (Button) findViewById(R.id.time_log_manipulating_delete_button);
        setupDeleteButton();

        // A locked log gets its own title, since the screen then only displays the log and cannot
        // be edited.
        if (isLocked()) {
            setupActionBar(L.timeLog_editing_locked_title);
        } else {
            setupActionBar(L.timeLog_editing_title);
        }

        set(log);
    }

    @Override
    protected boolean isLocked()  {
        // Delegates to the log, so the base class's lock handling follows the server-provided
        // flag.
        return log.isLocked();
    }

    private void setupLockedDescriptionTextView() {
        // An unlocked log needs no explanation, so the text view is hidden and no text is set.
        if (!isLocked()) {
            ViewUtilities.setVisibility(lockedDescriptionTextView, View.GONE);
            return;
        }
        // Attestation is checked first; any other locked log is described as belonging to an
        // archived job order.
        if (log.isAttested()) {
            lockedDescriptionTextView.setText(l.s(L.timeLog_attested));
        } else {
            lockedDescriptionTextView.setText(l.s(L.timeLog_archivedJobOrder));
        }
        ViewUtilities.setVisibility(lockedDescriptionTextView, View.VISIBLE);
    }

    private void setupDeleteButton() {
        // Locked logs get no delete button and no click listener, so deletion cannot start for
        // them.
        if (isLocked()) {
            ViewUtilities.setVisibility(deleteButton, View.GONE);
            return;
        }
        deleteButton.setText(l.s(L.timeLog_delete));
        ViewUtilities.setVisibility(deleteButton, View.VISIBLE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentLogDeletionDialog();
            }
        });
    }

    private void presentLogDeletionDialog() {
        int titleStringIndex = L.timeLog_delete_title;
        int messageStringIndex = L.timeLog_delete_message;
        // Only a yes answer deletes; no, or dismissing the dialog, leaves the log untouched.
        IQuestionCallback questionCallback = new IQuestionCallback() {
            @Override
            public void answeredQuestion(boolean answer) {
                if (answer) {
                    deleteLog();
                }
            }
        };
        DialogFactory.createQuestionDialog(this, l, titleStringIndex, messageStringIndex, questionCallback).show();
    }

    private void deleteLog() {
        // The describer is swapped from the editing one to the deleting one so the loading screen
        // describes the deletion.
        loadingLayout.setLoadingDescriber(new TimeLogDeletingLoadingDescriber());
        loadingLayout.load(true);
        executeDeletionRequest();
    }

    private void executeDeletionRequest() {
        IRequest request = requestFactory.createTimeLogDeletingRequest(log);
        // Runs asynchronously; the result comes back through
        // onRequestExecutionReceivedResponseEvent or is picked up in onResume.
        deletionRequestExecution.execute(request);
    }

    @Override
    protected ILoadingDescriber getLoadingDescriber() {
        return new TimeLogEditingLoadingDescriber();
    }

    @Override
    protected IRequest createManipulationRequest(IRequestFactory requestFactory, TimeLogData timeLogData) {
        return requestFactory.createTimeLogEditingRequest(timeLogData, log);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handles a response that is already stored on the execution, such as one that arrived
        // while the activity was in the background and no event was handled.
        if (deletionRequestExecution.hasResponse()) {
            processDeletionResponse();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    @Override
    public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent event) {
        // The base class handles its own edit response first; only events from the deletion
        // execution go on to the deletion handling.
        super.onRequestExecutionReceivedResponseEvent(event);
        if (!event.wasSentBy(deletionRequestExecution)) return;
        processDeletionResponse();
    }

    private void processDeletionResponse() {
        IRequestResponse requestResponse = deletionRequestExecution.retrieveResponse();
        // A null response means nothing is waiting, for example when the event and onResume both
        // try to handle it, so the method does nothing.
        if (requestResponse == null) return;

        if (!requestResponse.isSuccessful()) {
            // Network failures and other failures show different error states, but both offer a
            // retry that resends the same deletion request.
            if (requestResponse.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
                loadingLayout.encounteredNetworkError(createDeletionRetryHandler());
            } else {
                loadingLayout.encounteredError(createDeletionRetryHandler());
            }
            return;
        }

        // A successful response from the deletion execution is assumed to be a
        // TimeLogDeletingResponse; any other type would throw ClassCastException here.
        TimeLogDeletingResponse deletingResponse = (TimeLogDeletingResponse) requestResponse;
        IScheduledTime scheduledTime = deletingResponse.getScheduledTime();

        notifyDeletion();
        // The toast is shown before finished, and the scheduled time returned by the server is
        // handed to the base class.
        finished(scheduledTime);
    }

    private ILoadingRetryHandler createDeletionRetryHandler() {
        return new ILoadingRetryHandler() {
            @Override
            public void retry() {
                // A retry only re-executes the request; the loading layout stays in its current
                // error or loading state until a new response arrives.
                executeDeletionRequest();
            }
        };
    }

    private void notifyDeletion() {
        ToastFactory.createToast(this, l.s(L.timeLog_deleting_completed)).show();
    }

    // Lucalization string index
    @Override
    protected int getManipulationMessageStringIndex() {
        // Message shown by the base class after a successful edit.
        return L.timeLog_editing_completed;
    }

}
