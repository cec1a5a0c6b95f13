/*
 * Edits or deletes an existing outlay passed in the intent, using the shared outlay form of
 * AbstractOutlayManipulatingActivity. The outlay and a refreshed flag are saved in the instance
 * state, so after recreation the activity restores both and does not fill the form from the intent
 * again. Until a remote refresh arrives, each resume asks the refresher to set up for the outlay,
 * and matching DataRefreshedEvents replace the outlay and its images. Attested outlays are locked,
 * with no delete button. Deletion goes from a confirmation dialog to a request on a separate
 * execution, then a toast, a result intent and finish.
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
import se.prinerex.android.prinerex.data.DataRetrievedEvent;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.task.outlay.OutlayManipulatorStateChangedEvent;
import se.prinerex.android.prinerex.task.refresh.DataRefreshedEvent;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;
import se.prinerex.android.prinerex.util.IQuestionCallback;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.OutlayDeletingLoadingDescriber;
import se.prinerex.android.prinerex.view.OutlayEditingLoadingDescriber;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;

public class OutlayEditingActivity extends AbstractOutlayManipulatingActivity {

  public static final String OUTLAY_EXTRA_KEY = "outlay";

  public static final String DELETED_OUTLAY_EXTRA_KEY = "deletedOutlay";

  /**
   * Saved-state key for the flag recording whether a remote refresh has already arrived.
   */
  private static final String REFRESHED_BUNDLE_KEY = "refreshed";

  @Inject
  IRequestFactory requestFactory;

  @Inject
  RequestExecution deletionRequestExecution;

  @Inject
  IDataRefresher<Outlay> refresher;

  private Outlay outlay;

  /**
   * Set only by a remote refresh, and it stops further ensureSetup calls in onResume.
   */
  private boolean refreshed;

  private TextView lockedDescriptionTextView;
  private Button deleteButton;

  @Override protected void attachBaseContext(Context base) {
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
    
    // set(outlay) is called only when the outlay comes from the intent. On recreation the field is
    // taken from the saved bundle and set is not called again.
    boolean setOutlay = false;
    
    if (savedInstanceState != null) {
      // This can be a refreshed outlay saved in onSaveInstanceState rather than the one originally
      // passed in the intent.
      outlay = savedInstanceState.getParcelable(OUTLAY_EXTRA_KEY);
      refreshed = savedInstanceState.getBoolean(REFRESHED_BUNDLE_KEY);
    } else {
      outlay = getIntent().getParcelableExtra(OUTLAY_EXTRA_KEY);
      if (outlay == null) {
        throw new IllegalArgumentException("Found no outlay for the OUTLAY_EXTRA_KEY (" +
            OUTLAY_EXTRA_KEY + ")");
      }
      
      setOutlay = true;
    }
    
    super.onCreate(savedInstanceState);
    
    lockedDescriptionTextView = (TextView) findViewById(R.id.outlay_manipulating_locked_description_text_view);
    setupLockedDescriptionTextView();
    
    deleteButton = (Button) findViewById(R.id.outlay_manipulating_delete_button);
    setupDeleteButton();
    
    // Action bar title string index depends on whether the outlay is locked
    if (isLocked()) {
      setupActionBar(L.outlay_locked_title);
    } else {
      setupActionBar(L.outlay_editing_title);
    }
    
    // set runs after super.onCreate, once the superclass has built the form it fills.
    if (setOutlay) {
      set(outlay);
    }
  }

  @Override
  protected boolean isLocked() {
    // Attestation is the only lock condition, and it drives the description, the delete button and
    // the title.
    return outlay.isAttested();
  }

  private void setupLockedDescriptionTextView() {
    if (!isLocked()) {
      ViewUtilities.setVisibility(lockedDescriptionTextView, View.GONE);
      
      return;
    }
    
    lockedDescriptionTextView.setText(l.s(L.outlay_attested));
    ViewUtilities.setVisibility(lockedDescriptionTextView, View.VISIBLE);
  }

  private void setupDeleteButton() {
    if (isLocked()) {
      ViewUtilities.setVisibility(deleteButton, View.GONE);
      
      return;
    }

    deleteButton.setText(l.s(L.outlay_delete));
    ViewUtilities.setVisibility(deleteButton, View.VISIBLE);

    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        presentOutlayDeletionDialog();
      }
    });
  }

  private void presentOutlayDeletionDialog() {
    DialogFactory.createQuestionDialog(this, l,
        L.outlay_delete_title,
        L.outlay_delete_message,
        new IQuestionCallback() {
          @Override
          public void answeredQuestion(boolean result) {
            if (result) {
              deleteOutlay();
            }
          }
        }).show();
  }

  private void deleteOutlay() {
    // The describer is swapped before loading starts, because getLoadingDescriber returns the
    // editing describer.
    loadingLayout.setLoadingDescriber(new OutlayDeletingLoadingDescriber());
    loadingLayout.load(true);

    executeDeletionRequest();
  }

  private void executeDeletionRequest() {
    IRequest request = requestFactory.createOutlayDeletingRequest(outlay);
    deletionRequestExecution.execute(request);
  }

  @Override protected void onResume() {
    super.onResume();

    // Handles a deletion response the execution already holds before the refresh logic runs. If
    // that response is successful, finish is requested here.
    if (deletionRequestExecution.hasResponse()) {
      processDeletionResponse();
    }

    if (refreshed) {
      return;
    }

    // This repeats on every resume while refreshed is false, so a local-only refresh leads to
    // another request on the next resume.
    refresher.ensureSetup(outlay, true);
  }

  @Override protected ILoadingDescriber getLoadingDescriber() {
    return new OutlayEditingLoadingDescriber();
  }

  @Override protected int getManipulationMessageStringIndex() {
    return L.outlay_editing_completed;
  }

  @Override protected void performOutlayManipulation() {
    outlayManipulator.editOutlay(outlay, outlayData);
  }

  @Subscribe
  @Override public void onOutlayManipulatorStateChangedEvent(OutlayManipulatorStateChangedEvent event) {
    super.onOutlayManipulatorStateChangedEvent(event);
  }

  @Subscribe
  public void onDataRefreshedEvent(DataRefreshedEvent<Outlay> event) {
    // Events from other refreshers are ignored.
    if (!event.wasSentBy(refresher)) {
      return;
    }

    Outlay refreshedOutlay = event.getObject();
    // Compared with Outlay.equals, so refreshes of other outlays do not replace this one.
    if (!outlay.equals(refreshedOutlay)) {
      return;
    }

    // Only a remote refresh sets the flag. A local refresh still updates the outlay but leaves
    // later resumes asking again.
    if (event.isRemoteRefresh()) {
      refreshed = true;
    }

    setOutlay(refreshedOutlay);
  }

  /**
   * Updates only the field and the images. The form fields are not reset through set, so the
   * user's unsaved edits stay.
   */
  private void setOutlay(Outlay outlay) {
    this.outlay = outlay;
    setImages(outlay);
  }

  @Subscribe
  @Override public void onDataRetrievedEvent(DataRetrievedEvent<JobOrder> event) {
    super.onDataRetrievedEvent(event);
  }

  @Subscribe
  public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent event) {
    // Unlike the other outlay activity, no superclass handler is called here. Only deletion events
    // are handled.
    if (!event.wasSentBy(deletionRequestExecution)) {
      return;
    }

    processDeletionResponse();
  }

  private void processDeletionResponse() {
    IRequestResponse response = deletionRequestExecution.retrieveResponse();
    // A null response means there is nothing to process, and the loading state stays as it is.
    if (response == null) {
      return;
    }

    if (!response.isSuccessful()) {
      // -1 signals a network error
      if (response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
        loadingLayout.encounteredNetworkError(createDeletionRetryHandler());
      } else {
        loadingLayout.encounteredError(createDeletionRetryHandler());
      }
      return;
    }

    finishedDeletion();
  }

  private ILoadingRetryHandler createDeletionRetryHandler() {
    return new ILoadingRetryHandler() {
      @Override public void retry() {
        // Builds a new deletion request from the current outlay, skipping the confirmation dialog.
        executeDeletionRequest();
      }
    };
  }

  private void finishedDeletion() {
    notifyDeletion();

    Intent intent = new Intent();
    // The caller receives the deleted outlay with RESULT_OK, so it can remove that entry.
    intent.putExtra(DELETED_OUTLAY_EXTRA_KEY, outlay);
    setResult(RESULT_OK, intent);

    finish();
  }

  private void notifyDeletion() {
    ToastFactory.createToast(this, l.s(L.outlay_deleting_completed)).show();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Saving both values lets onCreate skip the intent on recreation and keep the refreshed state.
    outState.putParcelable(OUTLAY_EXTRA_KEY, outlay);
    outState.putBoolean(REFRESHED_BUNDLE_KEY, refreshed);
  }
  
}
