/*
 * A screen for viewing, editing or deleting an existing absence passed in through the intent.
 * onCreate reads the absence and stores a contextual time-log time on the intent before the
 * parent's onCreate runs. It then sets up the locked description, the delete button and the title
 * from the absence's locked state, and fills the form. Deletion uses its own RequestExecution,
 * separate from the edit request. A confirmed dialog shows loading and runs the deletion request,
 * and its response is handled from a bus event or in onResume. A successful deletion returns the
 * absence and the response's scheduled time with RESULT_OK, then finishes.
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
import se.prinerex.android.prinerex.data.absence.AbsenceData;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.time.TimeLogTimeHelper;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.remote.request.response.AbsenceDeletingResponse;
import se.prinerex.android.prinerex.util.IQuestionCallback;
import se.prinerex.android.prinerex.view.AbsenceDeletingLoadingDescriber;
import se.prinerex.android.prinerex.view.AbsenceEditingLoadingDescriber;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;

public class AbsenceEditingActivity extends AbstractAbsenceManipulatingActivity {

    /**
     * Intent extra that must hold the Absence when this activity starts; onCreate throws without
     * it.
     */
    public static final String ABSENCE_EXTRA_KEY = "absence";
    /**
     * Result extra under which the deleted absence is returned to the caller.
     */
    public static final String DELETED_ABSENCE_EXTRA_KEY = "deletedAbsence";

    private Absence absence;
    private TextView lockedDescriptionTextView;
    private Button deleteButton;
    /**
     * Kept apart from the parent's request execution so that wasSentBy can tell deletion responses
     * from editing responses.
     */
    @Inject
    RequestExecution deletionRequestExecution;

    @Override
    protected void attachBaseContext(Context base) {
        if (l == null) {
            InjectorHolder.getInstance().getInjector().inject(this);
        }
        super.attachBaseContext(l.getOverrideContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (l == null) {
            InjectorHolder.getInstance().getInjector().inject(this);
        }
        Intent intent = getIntent();
        absence = intent.getParcelableExtra(ABSENCE_EXTRA_KEY);
        // Fails fast, because isLocked and both requests dereference absence.
        if (absence == null) {
            throw new IllegalArgumentException("Found no absence for the ABSENCE_EXTRA_KEY " +
                                               "(" + ABSENCE_EXTRA_KEY + ")");
        }
        // Put on the intent before super.onCreate so it is already there during the parent's
        // setup; remoteContext must already be injected, which the check above ensures.
        intent.putExtra("contextualTimeLogTime",
                TimeLogTimeHelper.createTimeLogTime(absence, remoteContext));

        super.onCreate(savedInstanceState);

        lockedDescriptionTextView =
                (TextView)findViewById(R.id.absence_manipulating_locked_description_text_view);
        setupLockedDescriptionTextView();
        deleteButton = (Button)findViewById(R.id.absence_manipulating_delete_button);
        setupDeleteButton();

        // The locked state picks the title here, just as it picks the description and delete
        // button above.
        if (isLocked()) {
            setupActionBar(L.absence_locked_title);
        } else {
            setupActionBar(L.absence_editing_title);
        }
        set(absence);
    }

    /**
     * Reads the absence's own flag, so this must not be called before onCreate has set absence.
     */
    @Override
    protected boolean isLocked() {
        return absence.isLocked();
    }

    /**
     * Shown only for locked absences, with the attested text.
     */
    private void setupLockedDescriptionTextView() {
        if (!isLocked()) {
            ViewUtilities.setVisibility(lockedDescriptionTextView, View.GONE);
            return;
        }
        lockedDescriptionTextView.setText(l.s(L.absence_attested));
        ViewUtilities.setVisibility(lockedDescriptionTextView, View.VISIBLE);
    }

    /**
     * A locked absence cannot be deleted, so its button is hidden and never gets a click listener.
     */
    private void setupDeleteButton() {
        if (isLocked()) {
            ViewUtilities.setVisibility(deleteButton, View.GONE);
            return;
        }
        deleteButton.setText(l.s(L.absence_delete));
        ViewUtilities.setVisibility(deleteButton, View.VISIBLE);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentAbsenceDeletionDialog();
            }
        });
    }

    /**
     * Deletion goes ahead only on a yes answer; a no answer does nothing.
     */
    private void presentAbsenceDeletionDialog() {
        DialogFactory.createQuestionDialog(this, l,
                L.absence_delete_title,
                L.absence_delete_message,
                new IQuestionCallback() {
                    @Override
                    public void answeredQuestion(boolean yes) {
                        if (yes) {
                            deleteAbsence();
                        }
                    }
                }).show();
    }

    /**
     * Swaps in the deleting describer before loading, so the loading layout describes deletion
     * rather than editing.
     */
    private void deleteAbsence() {
        loadingLayout.setLoadingDescriber(new AbsenceDeletingLoadingDescriber());
        loadingLayout.load(true);

        executeDeletionRequest();
    }

    /**
     * The retry handler calls this too, so a retry builds a fresh request from the same absence
     * and runs it on the same execution.
     */
    private void executeDeletionRequest() {
        IRequest deletionRequest =
                requestFactory.createAbsenceDeletingRequest(absence);
        deletionRequestExecution.execute(deletionRequest);
    }

    @Override
    protected ILoadingDescriber getLoadingDescriber() {
        return new AbsenceEditingLoadingDescriber();
    }

    @Override
    protected IRequest<?> createManipulationRequest(IRequestFactory requestFactory,
                                                    AbsenceData absenceData) {
        return requestFactory.createAbsenceEditingRequest(absenceData, absence);
    }

    /**
     * Handles a deletion response the execution already holds, so the result is not lost if its
     * event was not received here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (deletionRequestExecution.hasResponse()) {
            processDeletionResponse();
        }
    }

    @Subscribe
    @Override
    public void onRequestExecutionReceivedResponseEvent(
            RequestExecutionReceivedResponseEvent event) {
        // The parent handles its own edit response first; only events from the deletion execution
        // go any further.
        super.onRequestExecutionReceivedResponseEvent(event);
        if (!event.wasSentBy(deletionRequestExecution)) {
            return;
        }
        processDeletionResponse();
    }

    private void processDeletionResponse() {
        // A null response means nothing is pending, and the method returns without changes.
        IRequestResponse response = deletionRequestExecution.retrieveResponse();
        if (response == null) {
            return;
        }
        if (!response.isSuccessful()) {
            // -1 marks a network error
            if (response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
                // Both error paths use the same deletion retry handler and differ only in how the
                // loading layout shows the failure.
                loadingLayout.encounteredNetworkError(createDeletionRetryHandler());
            } else {
                loadingLayout.encounteredError(createDeletionRetryHandler());
            }
            return;
        }
        // The cast relies on a successful response from the deletion execution being an
        // AbsenceDeletingResponse.
        AbsenceDeletingResponse deletionResponse = (AbsenceDeletingResponse)response;
        IScheduledTime contextualScheduledTime = deletionResponse.getScheduledTime();
        notifyDeletion();

        // The caller gets back both the deleted absence and the scheduled time from the response.
        Intent result = new Intent();
        result.putExtra(DELETED_ABSENCE_EXTRA_KEY, absence);
        result.putExtra("contextualScheduledTime", contextualScheduledTime);
        setResult(RESULT_OK, result);

        finish();
    }

    private ILoadingRetryHandler createDeletionRetryHandler() {
        return new ILoadingRetryHandler() {
            @Override
            public void retry() {
                executeDeletionRequest();
            }
        };
    }

    private void notifyDeletion() {
        ToastFactory.createToast(this, l.s(L.absence_deleting_completed)).show();
    }

    @Override
    protected int getManipulationMessageStringIndex() {
        return L.absence_editing_completed;
    }
}
