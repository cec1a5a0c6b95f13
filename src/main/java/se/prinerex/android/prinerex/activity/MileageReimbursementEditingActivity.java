/*
 * Edits one existing mileage reimbursement passed in through the launching intent, and adds a way
 * to delete it. The parent activity runs the edit: this class supplies the edit request, how to
 * read the edited entry back from the response, the loading describer and the completion string.
 * Attested entries are locked, which means the delete button is hidden, a locked description is
 * shown and the title changes. Deletion asks for confirmation, then shows the loading layout and
 * sends a request through its own RequestExecution. The response is picked up either from a bus
 * event or in onResume. On success the deleted entry is returned with RESULT_OK and the activity
 * finishes; on failure the loading layout offers a retry.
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
import se.prinerex.android.prinerex.data.mileage.MileageReimbursementData;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.remote.request.response.MileageReimbursementEditingResponse;
import se.prinerex.android.prinerex.util.IQuestionCallback;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.MileageReimbursementDeletingLoadingDescriber;
import se.prinerex.android.prinerex.view.MileageReimbursementEditingLoadingDescriber;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;

public class MileageReimbursementEditingActivity extends AbstractMileageReimbursementManipulatingActivity {

    /**
     * Extra key read in onCreate to get the entry being edited; Navigation uses the same constant
     * when it launches this screen.
     */
    public static final String MILEAGE_REIMBURSEMENT_EXTRA_KEY = "mileageReimbursement";
    /**
     * Key under which finishedDeletion puts the deleted entry into the result intent.
     */
    public static final String DELETED_MILEAGE_REIMBURSEMENT_EXTRA_KEY = "deletedMileageReimbursement";

    private TextView lockedDescriptionTextView;
    private Button deleteButton;

    /**
     * Assigned in onCreate before super.onCreate runs, and read afterwards by isLocked, both
     * request builders and the result intent.
     */
    private MileageReimbursement mileageReimbursement;

    /**
     * Kept apart from the parent's edit execution, so the event handler can tell deletion
     * responses from edit responses with wasSentBy.
     */
    @Inject
    RequestExecution deletionRequestExecution;

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate in the activity lifecycle, so injection has to
        // happen here for l to exist; the null check in onCreate then skips a second injection.
        if (l == null) {
            InjectorHolder.getInstance().getInjector().inject(this);
        }
        // The base context is wrapped with the override context that l supplies, before the parent
        // attaches it.
        super.attachBaseContext(l.getOverrideContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (l == null) {
            InjectorHolder.getInstance().getInjector().inject(this);
        }

        // A missing extra throws at once, so every later method can use mileageReimbursement
        // without checking for null.
        Intent intent = getIntent();
        mileageReimbursement = intent.getParcelableExtra(MILEAGE_REIMBURSEMENT_EXTRA_KEY);
        if (mileageReimbursement == null) {
            throw new IllegalArgumentException("Found no mileage reimbursement for the " +
                    "MILEAGE_REIMBURSEMENT_EXTRA_KEY (" +
                    MILEAGE_REIMBURSEMENT_EXTRA_KEY + ")");
        }
        // These are written into the activity's own intent before super.onCreate, so any
        // getIntent() read made during super.onCreate already sees the entry's job order
        // descriptor and date.
        intent.putExtra("contextualJobOrderDescriptor",
                mileageReimbursement.getJobOrderDescriptor());
        intent.putExtra("contextualDate", mileageReimbursement.getDate());

        super.onCreate(savedInstanceState);
        // Views are looked up only after super.onCreate has run.
        lockedDescriptionTextView = (TextView) findViewById(
                R.id.mileage_reimbursement_manipulating_locked_description_text_view);
        setupLockedDescriptionTextView();
        deleteButton = (Button) findViewById(R.id.mileage_reimbursement_manipulating_delete_button);
        setupDeleteButton();

        if (isLocked()) {
            setupActionBar(L.mileageReimbursement_locked_title);
        } else {
            setupActionBar(L.mileageReimbursement_editing_title);
        }

        set(mileageReimbursement);
    }

    @Override
    protected boolean isLocked() {
        // An entry is locked exactly when it is attested; editable and deletable entries are the
        // unattested ones.
        return mileageReimbursement.isAttested();
    }

    private void setupLockedDescriptionTextView() {
        // Editable entries hide the notice; attested ones show the attested message.
        if (!isLocked()) {
            ViewUtilities.setVisibility(lockedDescriptionTextView, View.GONE);
        } else {
            lockedDescriptionTextView.setText(l.s(L.mileageReimbursement_attested));
            ViewUtilities.setVisibility(lockedDescriptionTextView, View.VISIBLE);
        }
    }

    private void setupDeleteButton() {
        // The click listener is attached only in the unlocked branch, so a locked entry has no way
        // to trigger deletion.
        if (isLocked()) {
            ViewUtilities.setVisibility(deleteButton, View.GONE);
        } else {
            deleteButton.setText(l.s(L.mileageReimbursement_delete));
            ViewUtilities.setVisibility(deleteButton, View.VISIBLE);

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presentMileageReimbursementDeletionDialog();
                }
            });
        }
    }

    private void presentMileageReimbursementDeletionDialog() {
        DialogFactory.createQuestionDialog(this, l,
                L.mileageReimbursement_delete_title,
                L.mileageReimbursement_delete_message,
                new IQuestionCallback() {
                    @Override
                    public void answeredQuestion(boolean isYes) {
                        // Only a yes answer starts deletion; a no closes the dialog and does
                        // nothing else.
                        if (isYes) {
                            deleteMileageReimbursement();
                        }
                    }
                }).show();
    }

    private void deleteMileageReimbursement() {
        // The deleting describer replaces the editing one before load(true), so the loading UI
        // describes deletion rather than saving.
        loadingLayout.setLoadingDescriber(new MileageReimbursementDeletingLoadingDescriber());
        loadingLayout.load(true);

        executeDeletionRequest();
    }

    private void executeDeletionRequest() {
        // A fresh request is built from the current entry on every call, which lets the retry
        // handler call this method again.
        IRequest request = requestFactory.createMileageReimbursementDeletingRequest(mileageReimbursement);
        deletionRequestExecution.execute(request);
    }

    @Override
    protected ILoadingDescriber getLoadingDescriber() {
        return new MileageReimbursementEditingLoadingDescriber();
    }

    @Override
    protected IRequest<?> createManipulationRequest(IRequestFactory requestFactory,
                                                    MileageReimbursementData data) {
        // The request carries both the form data and the original entry it replaces.
        return requestFactory.createMileageReimbursementEditingRequest(data, mileageReimbursement);
    }

    @Override
    protected MileageReimbursement extractManipulatedMileageReimbursement(
            IRequestResponse response) {
        // The cast assumes the response came from the editing request built above; any other
        // response type would throw ClassCastException.
        return ((MileageReimbursementEditingResponse) response).getMileageReimbursement();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This handles a deletion response that is already stored when the activity resumes, for
        // example one that no event handler processed.
        if (deletionRequestExecution.hasResponse()) {
            processDeletionResponse();
        }
    }

    @Subscribe
    @Override
    public void onRequestExecutionReceivedResponseEvent(
            RequestExecutionReceivedResponseEvent event) {
        // The parent handles its own edit execution first; this override only adds the deletion
        // case.
        super.onRequestExecutionReceivedResponseEvent(event);

        if (!event.wasSentBy(deletionRequestExecution)) {
            return;
        }

        processDeletionResponse();
    }

    private void processDeletionResponse() {
        IRequestResponse response = deletionRequestExecution.retrieveResponse();

        // A null response means there is nothing to process, so the UI is left as it is.
        if (response == null) {
            return;
        }

        // Both error kinds get the same retry handler; they differ only in which error state the
        // loading layout shows.
        if (!response.isSuccessful()) {
            // -1 signals a network error
            if (response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
                loadingLayout.encounteredNetworkError(createDeletionRetryHandler());
            } else {
                loadingLayout.encounteredError(createDeletionRetryHandler());
            }
        } else {
            finishedDeletion();
        }
    }

    private ILoadingRetryHandler createDeletionRetryHandler() {
        // A retry re-sends the request directly, without asking for confirmation again or
        // resetting the describer.
        return new ILoadingRetryHandler() {
            @Override
            public void retry() {
                executeDeletionRequest();
            }
        };
    }

    private void finishedDeletion() {
        // Order: the toast is shown, then the result is set, then the activity finishes, so the
        // caller receives RESULT_OK with the deleted entry.
        notifyDeletion();

        Intent returnIntent = new Intent();
        returnIntent.putExtra(DELETED_MILEAGE_REIMBURSEMENT_EXTRA_KEY, mileageReimbursement);
        setResult(RESULT_OK, returnIntent);

        finish();
    }

    private void notifyDeletion() {
        ToastFactory.createToast(this, l.s(L.mileageReimbursement_deleting_completed)).show();
    }

    @Override
    protected int getManipulationMessageStringIndex() {
        // This string marks edit completion only; deletion shows its own message in
        // notifyDeletion.
        return L.mileageReimbursement_editing_completed;
    }

}
