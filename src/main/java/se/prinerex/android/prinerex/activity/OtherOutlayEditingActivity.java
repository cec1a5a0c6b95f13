/*
 * Edits or deletes an existing other outlay (a MileageReimbursement passed in the intent), reusing
 * the form of AbstractOtherOutlayManipulatingActivity. onCreate reads the outlay and copies its
 * job order and date back into the intent before the superclass sets up. It then hides or shows
 * the locked description and the delete button, picks the title, and fills the form. An attested
 * outlay counts as locked, so its delete button is hidden and an explanation is shown. Deletion
 * goes from the button to a confirmation dialog, then a loading state, then a request on its own
 * RequestExecution; its response is handled from the bus event or on resume, and ends with a
 * toast, a result intent and finish.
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
import se.prinerex.android.prinerex.view.OtherOutlayDeletingLoadingDescriber;
import se.prinerex.android.prinerex.view.OtherOutlayEditingLoadingDescriber;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;

public class OtherOutlayEditingActivity extends AbstractOtherOutlayManipulatingActivity {

  public static final String OTHER_OUTLAY_EXTRA_KEY = "otherOutlay";

  public static final String DELETED_OTHER_OUTLAY_EXTRA_KEY = "deletedOtherOutlay";

  @Inject
  RequestExecution deletionRequestExecution;

  private MileageReimbursement otherOutlay;

  private TextView lockedDescriptionTextView;
  private Button deleteButton;

  /**
   * attachBaseContext runs before onCreate, so injection usually happens here. The null check on l
   * keeps it to once per instance, and the wrapped context from l.getOverrideContext replaces
   * base.
   */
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
    
    Intent intent = getIntent();
    
    otherOutlay = intent.getParcelableExtra(OTHER_OUTLAY_EXTRA_KEY);
    // Fail fast, since isLocked, the view setup and set all dereference otherOutlay.
    if (otherOutlay == null) {
      throw new IllegalArgumentException("Found no other outlay " +
          "(MileageReimbursement) for the OTHER_OUTLAY_EXTRA_KEY (" +
          OTHER_OUTLAY_EXTRA_KEY + ")");
    }

    // Provide the contextual job order and date to the superclass
    intent.putExtra("contextualJobOrderDescriptor", otherOutlay.getJobOrderDescriptor());
    // These extras go into the activity's own intent, so they must be written before
    // super.onCreate below runs its setup.
    intent.putExtra("contextualDate", otherOutlay.getDate());

    super.onCreate(savedInstanceState);

    lockedDescriptionTextView = (TextView) findViewById(R.id.other_outlay_manipulating_locked_description_text_view);
    setupLockedDescriptionTextView();
    
    deleteButton = (Button) findViewById(R.id.other_outlay_manipulating_delete_button);
    setupDeleteButton();

    // Action bar title string index depends on whether the outlay is locked
    if (isLocked()) {
      setupActionBar(L.otherOutlay_locked_title);
    } else {
      setupActionBar(L.otherOutlay_editing_title);
    }
    
    set(otherOutlay);
  }

  /**
   * Attestation is the only lock condition. It decides the description visibility, the delete
   * button visibility and the title.
   */
  @Override
  protected boolean isLocked() {
    return otherOutlay.isAttested();
  }

  private void setupLockedDescriptionTextView() {
    if (!isLocked()) {
      ViewUtilities.setVisibility(lockedDescriptionTextView, View.GONE);
      
      return;
    }
    
    lockedDescriptionTextView.setText(l.s(L.otherOutlay_attested));
    ViewUtilities.setVisibility(lockedDescriptionTextView, View.VISIBLE);
  }

  private void setupDeleteButton() {
    if (isLocked()) {
      ViewUtilities.setVisibility(deleteButton, View.GONE);
      
      return;
    }

    deleteButton.setText(l.s(L.otherOutlay_delete));
    ViewUtilities.setVisibility(deleteButton, View.VISIBLE);

    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        presentOtherOutlayDeletionDialog();
      }
    });
  }

  private void presentOtherOutlayDeletionDialog() {
    DialogFactory.createQuestionDialog(this, l,
        L.otherOutlay_delete_title,
        L.otherOutlay_delete_message,
        new IQuestionCallback() {
          @Override
          public void answeredQuestion(boolean result) {
            if (result) {
              deleteOtherOutlay();
            }
          }
        }).show();
  }

  private void deleteOtherOutlay() {
    // The describer is swapped to the deletion one before loading starts, because
    // getLoadingDescriber supplies the editing describer.
    loadingLayout.setLoadingDescriber(new OtherOutlayDeletingLoadingDescriber());
    loadingLayout.load(true);

    executeDeletionRequest();
  }

  private void executeDeletionRequest() {
    IRequest request = requestFactory.createMileageReimbursementDeletingRequest(otherOutlay);
    // A RequestExecution separate from the superclass's edit execution, so wasSentBy can tell
    // deletion responses apart from edit responses.
    deletionRequestExecution.execute(request);
  }

  @Override protected ILoadingDescriber getLoadingDescriber() {
    return new OtherOutlayEditingLoadingDescriber();
  }

  @Override protected IRequest<?> createManipulationRequest(IRequestFactory factory, MileageReimbursementData otherOutlayData) {
    return factory.createMileageReimbursementEditingRequest(otherOutlayData, otherOutlay);
  }

  @Override protected int getManipulationMessageStringIndex() {
    return L.otherOutlay_editing_completed;
  }

  @Override protected MileageReimbursement extractManipulatedOtherOutlay(IRequestResponse response) {
    return ((MileageReimbursementEditingResponse)response).getMileageReimbursement();
  }

  @Override protected void onResume() {
    super.onResume();

    // Picks up a deletion response the execution already holds, so a deletion that finished before
    // this resume is still completed.
    if (deletionRequestExecution.hasResponse()) {
      processDeletionResponse();
    }
  }

  @Subscribe
  @Override public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent event) {
    super.onRequestExecutionReceivedResponseEvent(event);
    
    if (!event.wasSentBy(deletionRequestExecution)) {
      return;
    }

    processDeletionResponse();
  }

  private void processDeletionResponse() {
    IRequestResponse response = deletionRequestExecution.retrieveResponse();
    // A null response means there is nothing to process, and the loading state is left as it is.
    if (response == null) {
      return;
    }

    if (!response.isSuccessful()) {
      // -1 signals a network error
      if (response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
        // Both error paths get the same retry handler; only the error display differs.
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
        // Retry calls executeDeletionRequest directly, so a new request is built without showing
        // the confirmation dialog again or swapping the describer.
        executeDeletionRequest();
      }
    };
  }

  private void finishedDeletion() {
    notifyDeletion();

    Intent intent = new Intent();
    // The caller receives the deleted outlay with RESULT_OK, so it can tell which entry was
    // removed.
    intent.putExtra(DELETED_OTHER_OUTLAY_EXTRA_KEY, otherOutlay);
    setResult(RESULT_OK, intent);

    finish();
  }

  private void notifyDeletion() {
    ToastFactory.createToast(this, l.s(L.otherOutlay_deleting_completed)).show();
  }

}
