/*
 * Creates a new other outlay on top of AbstractOtherOutlayManipulatingActivity. The base class
 * drives the screen, and this class supplies the creation request, the way to read the created
 * mileage reimbursement back from its response, the loading describer, the completion message and
 * focus handling. Injection happens in whichever of attachBaseContext or onCreate runs first,
 * guarded by a null l. attachBaseContext needs l already set to wrap the base context. onCreate
 * hides the locked description and the delete button, which are not used when creating.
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
import se.prinerex.android.prinerex.view.OtherOutlayCreatingLoadingDescriber;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;

public class OtherOutlayCreatingActivity extends AbstractOtherOutlayManipulatingActivity
{
	@Override
	protected void attachBaseContext(final Context pBase)
	{
		// Only inject if not injected previously.
		if (this.l == null)
		{
			InjectorHolder.getInstance().getInjector().inject(this);
		}

		// The base context is replaced by the one l derives from it, which is why injection must
		// happen before this call.
		super.attachBaseContext(this.l.getOverrideContext(pBase));
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState)
	{
		// Only inject if not injected previously.
		if (this.l == null)
		{
			// Reached only if attachBaseContext did not inject; otherwise the null check skips a
			// second injection.
			InjectorHolder.getInstance().getInjector().inject(this);
		}

		super.onCreate(pSavedInstanceState);

		// Hide the locked description and the delete button
		ViewUtilities.setVisibility((TextView) this.findViewById(R.id.other_outlay_manipulating_locked_description_text_view), View.GONE);
		ViewUtilities.setVisibility((Button) this.findViewById(R.id.other_outlay_manipulating_delete_button), View.GONE);

		this.setupActionBar(L.otherOutlay_creating_title);
	}

	@Override
	protected ILoadingDescriber getLoadingDescriber()
	{
		return new OtherOutlayCreatingLoadingDescriber();
	}

	@Override
	protected IRequest<?> createManipulationRequest(final IRequestFactory pRequestFactory, final MileageReimbursementData pData)
	{
		// The creation request is built from the form data through the injected factory passed in
		// by the base class.
		return pRequestFactory.createMileageReimbursementCreatingRequest(pData);
	}

	@Override
	protected MileageReimbursement extractManipulatedOtherOutlay(final IRequestResponse pResponse)
	{
		// The cast assumes the executed request was the creating request built above, whose
		// response is a MileageReimbursementCreatingResponse.
		return ((MileageReimbursementCreatingResponse) pResponse).getMileageReimbursement();
	}

	@Override
	@Subscribe
	public void onRequestExecutionReceivedResponseEvent(final RequestExecutionReceivedResponseEvent pEvent)
	{
		// Overridden only to carry @Subscribe on this class; it delegates unchanged to the base
		// handler.
		super.onRequestExecutionReceivedResponseEvent(pEvent);
	}

	@Override
	protected int getManipulationMessageStringIndex()
	{
		return L.otherOutlay_reporting_completed;
	}

	@Override
	protected boolean manageFocus()
	{
		// Returning true tells the base class that this screen manages focus.
		return true;
	}
}
