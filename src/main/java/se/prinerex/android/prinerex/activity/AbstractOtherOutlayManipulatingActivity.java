/*
 * Base screen for creating or editing an "other outlay". onCreate builds a
 * MileageReimbursementData from the intent extras and hosts it in an OtherOutlayInputFragment. The
 * save menu item runs tryOtherOutlayManipulation, which binds the fragment input, validates it and
 * sends a subclass-built request through the injected RequestExecution. The response is handled
 * either from the Otto bus event or in onResume. processResponse then shows an error dialog, or
 * returns the subclass-extracted MileageReimbursement as the RESULT_OK extra and finishes.
 * Subclasses supply the request, the loading describer, the success message and the response
 * extraction, and may override isLocked and manageFocus.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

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
import se.prinerex.android.prinerex.fragment.OtherOutlayInputFragment;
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

public abstract class AbstractOtherOutlayManipulatingActivity extends AbstractActivity {

    @Inject RequestExecution requestExecution;
    @Inject IRequestFactory requestFactory;
    @Inject IRemoteContext remoteContext;
    @Inject IAuxiliaryDataHandler auxiliaryDataHandler;

    /**
     * Read in onCreate: the date is a Serializable extra, while the job order descriptor is a
     * Parcelable extra that is only read when the organization is aware of job orders for other
     * outlays.
     */
    public static final String CONTEXTUAL_DATE_EXTRA_KEY = "contextualDate";
    public static final String CONTEXTUAL_JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "contextualJobOrderDescriptor";

    /**
     * Key of the result extra that finishedManipulation fills with the MileageReimbursement taken
     * from a successful response.
     */
    public static final String MANIPULATED_OTHER_OUTLAY_EXTRA_KEY = "manipulatedOtherOutlay";

    /**
     * Shows progress and errors during a request; its loading state also makes
     * tryOtherOutlayManipulation ignore repeated save taps.
     */
    protected LoadingLayout loadingLayout;

    protected abstract ILoadingDescriber getLoadingDescriber();
    /**
     * Receives the data already bound from the fragment; the returned request is executed
     * asynchronously and its result comes back through processResponse.
     */
    protected abstract IRequest<?> createManipulationRequest(IRequestFactory requestFactory, MileageReimbursementData data);
    protected abstract int getManipulationMessageStringIndex();
    protected abstract MileageReimbursement extractManipulatedOtherOutlay(IRequestResponse response);

    /**
     * When true, no save item is offered, save attempts return early, and the flag is passed to
     * the fragment.
     */
    protected boolean isLocked() {
        return false;
    }

    /**
     * Only forwarded to the fragment at creation.
     */
    protected boolean manageFocus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_other_outlay_manipulating);

        loadingLayout = (LoadingLayout) findViewById(R.id.other_outlay_manipulating_loading_layout);
        loadingLayout.setLucalization(l);

        // The fragment is built only when the container has not received its initial fragment yet,
        // so input already held by an existing fragment is not replaced.
        if (!this.hasAddedInitialFragment(R.id.other_outlay_manipulating_input_fragment_container)) {
            MileageReimbursementData data = new MileageReimbursementData();

            Intent intent = getIntent();
            // If the extra is absent, the cast of null leaves the date null.
            data.setDate((Date)intent.getSerializableExtra(CONTEXTUAL_DATE_EXTRA_KEY));

            boolean isAwareOfJobOrders = this.remoteContext.getOrganization().getJobOrderAwareness().isAwareOfOtherOutlays();
            if (isAwareOfJobOrders) {
                // Without the extra the descriptor stays null, even when the organization tracks
                // job orders.
                JobOrderDescriptor jobOrderDescriptor = intent.hasExtra(CONTEXTUAL_JOB_ORDER_DESCRIPTOR_EXTRA_KEY)
                        ? (JobOrderDescriptor) intent.getParcelableExtra(CONTEXTUAL_JOB_ORDER_DESCRIPTOR_EXTRA_KEY) : null;
                data.setJobOrderDescriptor(jobOrderDescriptor);
            }

            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            {
                ft.add(R.id.other_outlay_manipulating_input_fragment_container, OtherOutlayInputFragment.newInstance(
                        data, true, isAwareOfJobOrders, manageFocus(), isLocked()));
            }
            // commitNow makes the fragment available immediately, so later getInputFragment
            // lookups find it.
            ft.commitNow();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Locked screens fall back to the default menu and get no save item.
        if (isLocked()) return super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.options_menu_save, menu);
        menu.findItem(R.id.options_menu_save).setTitle(l.s(L.action_save));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.options_menu_save) {
            this.tryOtherOutlayManipulation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handles a response the RequestExecution already holds when the activity resumes.
        if (this.requestExecution.hasResponse()) {
            processResponse();
        }
    }

    protected void set(MileageReimbursement reimbursement) {
        OtherOutlayInputFragment fragment = this.getInputFragment();
        if (fragment == null) return;
        fragment.set(reimbursement);
    }

    /**
     * The guards stop a second request while one is loading, any save on a locked screen, and
     * saving before auxiliary data is available; each of these returns silently.
     */
    protected void tryOtherOutlayManipulation() {
        if (loadingLayout.isLoading()) return;
        if (this.isLocked()) return;
        if (!this.auxiliaryDataHandler.hasData()) return;
        // Must run before validate, because validate reads the data object that bindData fills
        // from the fragment's views.
        this.bindData();
        if (!this.validate()) return;
        Focuser.removeSoftwareKeyboard(getCurrentFocus());
        this.manipulateOtherOutlay();
    }

    private void bindData() {
        OtherOutlayInputFragment fragment = this.getInputFragment();
        if (fragment == null) return;
        fragment.bindData();
    }

    /**
     * A missing fragment (null data) counts as invalid without a message; any result other than
     * VALID shows a long toast.
     */
    private boolean validate() {
        MileageReimbursementData data = this.getData();
        if (data == null) return false;
        MileageReimbursementData.ValidationResult validationResult = data.validateOtherOutlay();
        if (validationResult == MileageReimbursementData.ValidationResult.VALID) return true;
        this.notifyValidationError(validationResult);
        return false;
    }

    private void notifyValidationError(MileageReimbursementData.ValidationResult validationResult) {
        CharSequence message = l.s(ValidationErrorHelper.getOtherOutlayDataErrorStringIndex(validationResult));
        Toast toast = ToastFactory.createToast(this, message);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    private void manipulateOtherOutlay() {
        MileageReimbursementData data = this.getData();
        if (data == null) return;
        // Loading starts before the organization check so that a missing ID can be reported
        // through the same layout.
        loadingLayout.setLoadingDescriber(this.getLoadingDescriber());
        loadingLayout.load(true);
        if (!data.hasOrganizationID()) {
            // Without an organization ID no request is sent; the layout shows an error with a null
            // argument.
            loadingLayout.encounteredError(null);
            return;
        }
        this.executeRequest();
    }

    private void executeRequest() {
        MileageReimbursementData data = this.getData();
        if (data == null) return;
        IRequest<?> request = this.createManipulationRequest(this.requestFactory, data);
        this.requestExecution.execute(request);
    }

    private MileageReimbursementData getData() {
        OtherOutlayInputFragment fragment = this.getInputFragment();
        if (fragment == null) return null;
        return fragment.getOtherOutlayData();
    }

    private OtherOutlayInputFragment getInputFragment() {
        return this.getFragment(
                R.id.other_outlay_manipulating_input_fragment_container, OtherOutlayInputFragment.class);
    }

    @Subscribe
    public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent event) {
        // Several screens may share the bus, so events from other RequestExecution instances are
        // ignored.
        if (!event.wasSentBy(this.requestExecution)) return;
        this.processResponse();
    }

    private void processResponse() {
        IRequestResponse response = this.requestExecution.retrieveResponse();
        // A null response means there is nothing to process, for example when the response has
        // already been retrieved.
        if (response == null) return;
        if (!response.isSuccessful()) {
            // The loading layout is passed along so the error dialog can work with the loading
            // state.
            ErrorUtilities.showErrorDialog(this, l, response, loadingLayout);
            return;
        }
        MileageReimbursement otherOutlay = this.extractManipulatedOtherOutlay(response);
        this.finishedManipulation(otherOutlay);
    }

    /**
     * Shows the toast first, then sets the result extra and closes the screen; the caller reads
     * the extra under MANIPULATED_OTHER_OUTLAY_EXTRA_KEY.
     */
    private void finishedManipulation(MileageReimbursement manipulatedMileageReimbursement) {
        this.notifyManipulation();
        Intent intent = new Intent();
        intent.putExtra(MANIPULATED_OTHER_OUTLAY_EXTRA_KEY, manipulatedMileageReimbursement);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void notifyManipulation() {
        CharSequence message = l.s(this.getManipulationMessageStringIndex());
        ToastFactory.createToast(this, message).show();
    }

}
