/*
 * Runs a screen that edits a mileage reimbursement in an input fragment and sends it as a remote
 * request. Subclasses supply the request, the loading description, result extraction and
 * confirmation text. onCreate seeds the fragment with the intent's date and, when the organization
 * is aware of mileages, the intent's job order descriptor. Saving requires auxiliary data, then
 * binds, validates, hides the keyboard and shows loading. The request is sent only when the data
 * has an organization ID. Responses arrive by bus event or in onResume, and processResponse either
 * shows an error dialog or returns the result and finishes.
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

import java.util.Date;

import javax.inject.Inject;

import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.mileage.MileageReimbursementData;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.fragment.MileageReimbursementInputFragment;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.util.ErrorUtilities;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ValidationErrorHelper;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public abstract class AbstractMileageReimbursementManipulatingActivity extends AbstractActivity {
  /**
   * Key under which finishedManipulation puts the resulting reimbursement on the result intent.
   */
  public static final String MANIPULATED_MILEAGE_REIMBURSEMENT_EXTRA_KEY = "manipulatedMileageReimbursement";
  /**
   * Optional date extra; when missing, null is passed to setDate.
   */
  public static final String CONTEXTUAL_DATE_EXTRA_KEY = "contextualDate";
  /**
   * Read only when the organization is aware of mileages.
   */
  public static final String CONTEXTUAL_JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "contextualJobOrderDescriptor";

  /**
   * Its loading state blocks repeated saves, and it shows an error when the organization ID is
   * missing.
   */
  protected LoadingLayout loadingLayout;

  /**
   * Used in onCreate to read the organization's job order awareness, so an organization must be
   * available there.
   */
  @Inject
  IRemoteContext remoteContext;
  @Inject
  IRequestFactory requestFactory;
  @Inject
  RequestExecution requestExecution;
  /**
   * Checked on every save; while it has no data, saving is ignored without any message.
   */
  @Inject
  IAuxiliaryDataHandler auxiliaryDataHandler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_mileage_reimbursement_manipulating);

    loadingLayout = findViewById(R.id.mileage_reimbursement_manipulating_loading_layout);
    loadingLayout.setLucalization(l);

    // The fragment is built and the intent read only when the container has no fragment yet.
    if (!hasAddedInitialFragment(R.id.mileage_reimbursement_manipulating_input_fragment_container)) {
      MileageReimbursementData mileageReimbursementData = new MileageReimbursementData();
      Intent intent = getIntent();
      mileageReimbursementData.setDate((Date) intent.getSerializableExtra(CONTEXTUAL_DATE_EXTRA_KEY));
      // This one flag decides both whether a job order descriptor is read from the intent and the
      // matching fragment flag.
      boolean awareOfMileages = remoteContext.getOrganization().getJobOrderAwareness().isAwareOfMileages();
      if (awareOfMileages) {
        // The hasExtra check yields null when the extra is absent, so an aware organization still
        // gets setJobOrderDescriptor(null).
        JobOrderDescriptor jobOrderDescriptor = intent.hasExtra(CONTEXTUAL_JOB_ORDER_DESCRIPTOR_EXTRA_KEY) ?
            (JobOrderDescriptor) intent.getParcelableExtra(CONTEXTUAL_JOB_ORDER_DESCRIPTOR_EXTRA_KEY) : null;
        mileageReimbursementData.setJobOrderDescriptor(jobOrderDescriptor);
      }

      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      // The true flag is fixed; the others come from the mileage awareness and the overridable
      // hooks.
      Fragment fragment = MileageReimbursementInputFragment.newInstance(
          mileageReimbursementData, true, awareOfMileages, manageFocus(), isLocked());
      fragmentTransaction.add(R.id.mileage_reimbursement_manipulating_input_fragment_container, fragment);
      // Synchronous commit so getInputFragment finds the fragment right away.
      fragmentTransaction.commitNow();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Locked screens get no save item.
    if (isLocked()) {
      return super.onCreateOptionsMenu(menu);
    }

    getMenuInflater().inflate(R.menu.options_menu_save, menu);
    menu.findItem(R.id.options_menu_save).setTitle(l.s(L.action_save));
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.options_menu_save) {
      tryMileageReimbursementManipulation();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Collects a response that requestExecution already holds; later ones come through the bus
    // subscriber.
    if (requestExecution.hasResponse()) {
      processResponse();
    }
  }

  /**
   * manageFocus and isLocked both default to false; subclasses override them.
   */
  protected boolean manageFocus() {
    return false;
  }

  protected boolean isLocked() {
    return false;
  }

  /**
   * Shows the given reimbursement in the input fragment; does nothing if no fragment is attached.
   */
  protected void set(MileageReimbursement mileageReimbursement) {
    MileageReimbursementInputFragment fragment = getInputFragment();
    if (fragment == null) {
      return;
    }

    fragment.set(mileageReimbursement);
  }

  /**
   * Guards run in order: pending load or lock, then auxiliary data. Binding must come before
   * validation, and the keyboard is hidden only once the data is valid.
   */
  protected void tryMileageReimbursementManipulation() {
    if (loadingLayout.isLoading() || isLocked()) {
      return;
    }

    if (!auxiliaryDataHandler.hasData()) {
      return;
    }

    bindData();

    if (!validate()) {
      return;
    }

    Focuser.removeSoftwareKeyboard(getCurrentFocus());

    manipulateMileageReimbursement();
  }

  private void bindData() {
    MileageReimbursementInputFragment fragment = getInputFragment();
    if (fragment == null) {
      return;
    }

    fragment.bindData();
  }

  /**
   * A missing fragment or missing data fails validation silently; other invalid results show a
   * long toast.
   */
  private boolean validate() {
    MileageReimbursementData mileageReimbursementData = getData();
    if (mileageReimbursementData == null) {
      return false;
    }

    MileageReimbursementData.ValidationResult validationResult = mileageReimbursementData.validate();
    if (validationResult == MileageReimbursementData.ValidationResult.VALID) {
      return true;
    }

    notifyValidationError(validationResult);

    return false;
  }

  private void notifyValidationError(MileageReimbursementData.ValidationResult validationResult) {
    // Maps the validation result to a localized string index, then resolves it through l.
    int errorStringIndex = ValidationErrorHelper.getMileageReimbursementDataErrorStringIndex(validationResult);
    Toast toast = ToastFactory.createToast(this, l.s(errorStringIndex));
    toast.setDuration(Toast.LENGTH_LONG);
    toast.show();
  }

  protected abstract ILoadingDescriber getLoadingDescriber();

  /**
   * Loading is shown before the organization check. Missing organization ID data ends in
   * encounteredError(null) on the loading layout, and no request is sent.
   */
  private void manipulateMileageReimbursement() {
    MileageReimbursementData mileageReimbursementData = getData();
    if (mileageReimbursementData == null) {
      return;
    }

    loadingLayout.setLoadingDescriber(getLoadingDescriber());
    loadingLayout.load(true);

    if (!mileageReimbursementData.hasOrganizationID()) {
      loadingLayout.encounteredError(null);
      return;
    }

    executeRequest();
  }

  private void executeRequest() {
    MileageReimbursementData mileageReimbursementData = getData();
    if (mileageReimbursementData == null) {
      return;
    }

    // The subclass builds the request from the data bound from the fragment.
    IRequest<?> request = createManipulationRequest(requestFactory, mileageReimbursementData);
    requestExecution.execute(request);
  }

  protected abstract IRequest<?> createManipulationRequest(
      IRequestFactory requestFactory, MileageReimbursementData mileageReimbursementData);

  private MileageReimbursementData getData() {
    MileageReimbursementInputFragment fragment = getInputFragment();
    if (fragment == null) {
      return null;
    }

    return fragment.getMileageReimbursementData();
  }

  /**
   * Looks the fragment up by container id and expected type.
   */
  private MileageReimbursementInputFragment getInputFragment() {
    return getFragment(
        R.id.mileage_reimbursement_manipulating_input_fragment_container, MileageReimbursementInputFragment.class);
  }

  @Subscribe
  public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent requestExecutionReceivedResponseEvent) {
    // Only responses from this activity's own RequestExecution are handled.
    if (!requestExecutionReceivedResponseEvent.wasSentBy(requestExecution)) {
      return;
    }

    processResponse();
  }

  /**
   * A null response means nothing is pending. A failed response opens the error dialog with the
   * loading layout, and a successful one completes the edit.
   */
  private void processResponse() {
    IRequestResponse response = requestExecution.retrieveResponse();
    if (response == null) {
      return;
    }

    if (!response.isSuccessful()) {
      ErrorUtilities.showErrorDialog(this, l, response, loadingLayout);
      return;
    }

    finishedManipulation(extractManipulatedMileageReimbursement(response));
  }

  protected abstract MileageReimbursement extractManipulatedMileageReimbursement(IRequestResponse response);

  /**
   * Shows the toast, returns the reimbursement under MANIPULATED_MILEAGE_REIMBURSEMENT_EXTRA_KEY
   * with RESULT_OK, then finishes.
   */
  private void finishedManipulation(MileageReimbursement mileageReimbursement) {
    notifyManipulation();

    Intent intent = new Intent();
    intent.putExtra(MANIPULATED_MILEAGE_REIMBURSEMENT_EXTRA_KEY, mileageReimbursement);
    setResult(RESULT_OK, intent);
    finish();
  }

  private void notifyManipulation() {
    Toast toast = ToastFactory.createToast(this, l.s(getManipulationMessageStringIndex()));
    toast.show();
  }

  protected abstract int getManipulationMessageStringIndex();
}
