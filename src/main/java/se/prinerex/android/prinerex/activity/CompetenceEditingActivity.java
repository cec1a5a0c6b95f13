/*
 * Shows an existing competence for editing, or read-only once it is accepted, and lets an
 * unaccepted one be deleted. The Competence parcelable from the intent drives the lock state, the
 * files view and the title, and saving goes through editCompetence on the base class's
 * manipulator. Deletion asks for confirmation, shows the loading layout and sends a request
 * through an injected RequestExecution. Its response is handled by the bus event, or by onResume
 * when one is already waiting. A successful deletion returns the competence under
 * DELETED_COMPETENCE_EXTRA_KEY, and any successful response that lists this competence with images
 * refreshes the images shown.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.remote.request.response.CompetencesResponse;
import se.prinerex.android.prinerex.task.competence.CompetenceManipulatorStateChangedEvent;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;
import se.prinerex.android.prinerex.util.IQuestionCallback;
import se.prinerex.android.prinerex.view.CompetenceDeletingLoadingDescriber;
import se.prinerex.android.prinerex.view.CompetenceEditingLoadingDescriber;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;

public class CompetenceEditingActivity extends AbstractCompetenceManipulatingActivity {

    public static final String COMPETENCE_EXTRA_KEY = "competence";
    public static final String DELETED_COMPETENCE_EXTRA_KEY = "deletedCompetence";

    @Inject
    IRequestFactory requestFactory;
    /**
     * Keeps the deletion response until it is retrieved, so onResume can pick up one that is
     * already waiting.
     */
    @Inject
    RequestExecution deletionRequestExecution;

    private Competence competence;

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so injection happens here to give
        // l.getOverrideContext a value; onCreate injects only if this did not.
        if(l == null) {
            // This is necessary because attachBaseContext needs L.
            // noinspection ConstantConditions
            InjectorHolder.getInstance().getInjector().inject(this);
        }
        super.attachBaseContext(l.getOverrideContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(l == null) {
            // noinspection ConstantConditions
            InjectorHolder.getInstance().getInjector().inject(this);
        }

        competence = getIntent().getParcelableExtra(COMPETENCE_EXTRA_KEY);

        // Without a competence the screen cannot work, so a missing extra fails at once, before
        // the base class is set up.
        if(competence == null) {
            throw new IllegalArgumentException(
                    "Found no competence for the COMPETENCE_EXTRA_KEY (" + COMPETENCE_EXTRA_KEY + ")");
        }

        super.onCreate(savedInstanceState);

        setupFilesView();
        setupDeleteButton();
        if(isLocked()) {
            setupActionBar(L.competence_title);
        }
        else {
            setupActionBar(L.competence_editing_title);
        }

        // On recreation savedInstanceState is non-null and set(competence) is skipped, so the
        // intent's values do not replace state saved earlier.
        if(savedInstanceState == null) {
            set(competence);
        }
    }

    @Override
    protected boolean isLocked() {
        // An accepted competence is locked, which means a read-only title and no delete button.
        return competence.isAccepted();
    }

    @Override
    protected boolean isImageless() {
        return !competence.hasImages();
    }

    private void setupFilesView() {
        View filesView = findViewById(R.id.competence_manipulating_files_view);

        if(!competence.hasFiles()) {
            ViewUtilities.setVisibility(filesView, View.GONE);
            return;
        }

        ViewUtilities.setVisibility(filesView, View.VISIBLE);

        TextView filesTextView = (TextView) findViewById(R.id.competence_manipulating_files_text_view);
        filesTextView.setText(l.s(L.competence_files));

        filesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentFiles();
            }
        });
    }

    private void setupDeleteButton() {
        Button deleteButton = (Button) findViewById(R.id.competence_manipulating_delete_button);

        // Locked competences cannot be deleted, so the button is hidden and gets no listener.
        if(isLocked()) {
            ViewUtilities.setVisibility(deleteButton, View.GONE);
            return;
        }

        deleteButton.setText(l.s(L.competence_delete));
        ViewUtilities.setVisibility(deleteButton, View.VISIBLE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentCompetenceDeletionDialog();
            }
        });
    }

    private void presentCompetenceDeletionDialog() {
        DialogFactory.createQuestionDialog(this,
                l, L.competence_delete_title, L.competence_delete_message, new IQuestionCallback() {
                    @Override
                    public void answeredQuestion(boolean shouldDelete) {
                        if(shouldDelete) {
                            deleteCompetence();
                        }
                    }
                }).show();
    }

    private void deleteCompetence() {
        // The deleting describer replaces the one from getLoadingDescriber, so the loading layout
        // describes deletion rather than saving.
        loadingLayout.setLoadingDescriber(new CompetenceDeletingLoadingDescriber());
        loadingLayout.load(true);
        executeDeletionRequest();
    }

    private void executeDeletionRequest() {
        IRequest request = requestFactory.createCompetenceDeletingRequest(competence);
        deletionRequestExecution.execute(request);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A response the execution already holds when the screen resumes is processed here instead
        // of waiting for an event.
        if(deletionRequestExecution.hasResponse()) {
            processDeletionResponse();
        }
    }

    @Override
    protected ILoadingDescriber getLoadingDescriber() {
        return new CompetenceEditingLoadingDescriber();
    }

    @Override
    protected void performCompetenceManipulation() {
        competenceManipulator.editCompetence(competence, competenceData);
    }

    private void presentFiles() {
        Intent intent = new Intent(this, FilesActivity.class);
        List<File> files = competence.getFiles();
        // The files go to FilesActivity as a Parcelable array under the "files" key.
        intent.putExtra("files", (Parcelable[]) files.toArray(new File[files.size()]));
        startActivity(intent);
    }

    @Subscribe
    @Override
    public void onCompetenceManipulatorStateChangedEvent(CompetenceManipulatorStateChangedEvent event) {
        super.onCompetenceManipulatorStateChangedEvent(event);
    }

    @Subscribe
    public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent event) {
        // Ignores responses from any other RequestExecution.
        if(!event.wasSentBy(deletionRequestExecution)) {
            return;
        }

        processDeletionResponse();
    }

    private void processDeletionResponse() {
        IRequestResponse response = deletionRequestExecution.retrieveResponse();
        // A null response is ignored, so this method can be reached from both onResume and the
        // event handler.
        if(response == null) {
            return;
        }

        if(!response.isSuccessful()) {
            // Error code -1 signals a network error
            if(response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
                // Both error paths get a retry handler that sends the same deletion request again
                // through the same execution.
                loadingLayout.encounteredNetworkError(createDeletionRetryHandler());
            }
            else {
                loadingLayout.encounteredError(createDeletionRetryHandler());
            }
            return;
        }

        finishedDeletion();
    }

    private ILoadingRetryHandler createDeletionRetryHandler() {
        return new ILoadingRetryHandler() {
            @Override
            public void retry() {
                executeDeletionRequest();
            }
        };
    }

    private void finishedDeletion() {
        notifyDeletion();

        Intent intent = new Intent();
        // The deleted competence goes back to the caller under DELETED_COMPETENCE_EXTRA_KEY with
        // RESULT_OK.
        intent.putExtra(DELETED_COMPETENCE_EXTRA_KEY, competence);
        setResult(RESULT_OK, intent);

        finish();
    }

    private void notifyDeletion() {
        ToastFactory.createToast(this, l.s(L.competence_deleting_completed)).show();
    }

    @Subscribe
    public void onRequestCompletedEvent(RequestCompletedEvent event) {
        // Reacts to any successful request that carries competences. The entry with this
        // competence's ID replaces the local copy only when it has images, and those images are
        // then shown. Failed responses, other response types, a missing ID or an empty image list
        // leave the screen unchanged.
        if(!event.getResponse().isSuccessful()) {
            return;
        }

        CompetencesResponse response = event.getResponseOfType(CompetencesResponse.class);
        if(response == null) {
            return;
        }

        Competence completedCompetence = DataHelper.findByID(response.getCompetences(), competence.getID());
        if(completedCompetence == null) {
            return;
        }

        List<File> images = completedCompetence.getImages();
        if(images.isEmpty()) {
            return;
        }

        competence = completedCompetence;
        updateImages(AmbiguousFile.fromFiles(images));
    }

    @Override
    protected int getManipulationMessageStringIndex() {
        return L.competence_editing_completed;
    }
}
