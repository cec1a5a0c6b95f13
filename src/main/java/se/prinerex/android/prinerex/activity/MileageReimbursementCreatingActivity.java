/*
 * Screen for creating a mileage reimbursement, built on
 * AbstractMileageReimbursementManipulatingActivity. It injects itself early enough to wrap the
 * base context with the Lucalization's override context, then hides the locked-description text
 * and the delete button and sets the creating title. Its overridden hooks supply the loading
 * describer, build the creating request from MileageReimbursementData, read the created
 * reimbursement from the response and give the completion message index.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.mileage.MileageReimbursementData;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.remote.request.response.MileageReimbursementCreatingResponse;
import se.prinerex.android.prinerex.view.MileageReimbursementCreatingLoadingDescriber;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;

public class MileageReimbursementCreatingActivity extends AbstractMileageReimbursementManipulatingActivity
    {
    @Override
    protected void attachBaseContext(Context baseContext)
        {
            // attachBaseContext runs before onCreate, so l has to be injected here. The null check
            // prevents a second injection in onCreate.
            if(l == null) InjectorHolder.getInstance().getInjector().inject(this);

        Context overriddenContext;
        overriddenContext = l.getOverrideContext(baseContext);

        super.attachBaseContext(overriddenContext);
        }

    @Override
    protected void onCreate(Bundle savedInstanceState)
        {
            // Guarded the same way, so injection happens at most once when attachBaseContext has
            // already done it.
            if(l == null) InjectorHolder.getInstance().getInjector().inject(this);

        super.onCreate(savedInstanceState);

        // These views are looked up after super.onCreate, which must have set the shared layout;
        // both are hidden on this creating screen.
        TextView lockedDescriptionTextView = findViewById(R.id.mileage_reimbursement_manipulating_locked_description_text_view);
        ViewUtilities.setVisibility(lockedDescriptionTextView, View.GONE);

        Button deleteButton = findViewById(R.id.mileage_reimbursement_manipulating_delete_button);
        ViewUtilities.setVisibility(deleteButton, View.GONE);

        int titleStringIndex = L.mileageReimbursement_creating_title;
        setupActionBar(titleStringIndex);
        }

    @Override
    protected ILoadingDescriber getLoadingDescriber()
        {
        return new MileageReimbursementCreatingLoadingDescriber();
        }

    @Override
    protected IRequest<?> createManipulationRequest(IRequestFactory requestFactory, MileageReimbursementData data)
        {
        return requestFactory.createMileageReimbursementCreatingRequest(data);
        }

    @Override
    protected MileageReimbursement extractManipulatedMileageReimbursement(IRequestResponse response)
        {
        MileageReimbursementCreatingResponse reimbursementCreatingResponse;
        // The cast expects the response of the creating request built in
        // createManipulationRequest; any other response type throws ClassCastException.
        reimbursementCreatingResponse = (MileageReimbursementCreatingResponse)response;

        return reimbursementCreatingResponse.getMileageReimbursement();
        }

    @Override
    @Subscribe
    public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent event)
        {
        // Only delegates. The method is re-declared with @Subscribe because Otto looks for
        // subscriber methods on the registered object's own class, not on its superclasses.
        super.onRequestExecutionReceivedResponseEvent(event);
        }

    @Override
    protected int getManipulationMessageStringIndex()
        {
        return L.mileageReimbursement_reporting_completed;
        }

    @Override
    protected boolean manageFocus()
        {
        return true;
        }
    }
