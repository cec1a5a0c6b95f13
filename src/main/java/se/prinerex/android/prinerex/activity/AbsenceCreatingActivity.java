/*
 * A screen for reporting a new absence, built on the shared absence-manipulating activity. It
 * hides the locked-state text and the delete button, always allows the date type to be edited and
 * asks for confirmation before reporting. The entered AbsenceData becomes a creating request from
 * the request factory. The response handler only forwards to the parent, and the completion
 * message is the absence-reporting-completed string.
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
import se.prinerex.android.prinerex.data.absence.AbsenceData;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.view.AbsenceCreatingLoadingDescriber;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;

public class AbsenceCreatingActivity extends AbstractAbsenceManipulatingActivity {

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so l may not be injected yet; injecting here
        // lets the locale override context wrap the base context.
        if (l == null) {
            InjectorHolder.getInstance().getInjector().inject(this);
        }
        super.attachBaseContext(l.getOverrideContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The null check avoids injecting a second time when attachBaseContext already did it.
        if (l == null) {
            InjectorHolder.getInstance().getInjector().inject(this);
        }
        super.onCreate(savedInstanceState);

        // A new absence has no locked state and nothing to delete, so both of these views are
        // hidden.
        ViewUtilities.setVisibility((TextView)findViewById(R.id.absence_manipulating_locked_description_text_view), View.GONE);
        ViewUtilities.setVisibility((Button)findViewById(R.id.absence_manipulating_delete_button), View.GONE);

        setupActionBar(L.absence_creating_title);
    }

    @Override
    protected boolean allowDateTypeEditing() {
        return true;
    }

    @Override
    protected ILoadingDescriber getLoadingDescriber() {
        return new AbsenceCreatingLoadingDescriber();
    }

    @Override
    protected boolean shouldConfirmReporting() {
        return true;
    }

    @Override
    protected IRequest<?> createManipulationRequest(IRequestFactory requestFactory,
                                                    AbsenceData absenceData) {
        return requestFactory.createAbsenceCreatingRequest(absenceData);
    }

    @Subscribe
    @Override
    public void onRequestExecutionReceivedResponseEvent(
            RequestExecutionReceivedResponseEvent event) {
        super.onRequestExecutionReceivedResponseEvent(event);
    }

    @Override
    protected int getManipulationMessageStringIndex() {
        return L.absence_reporting_completed;
    }
}
