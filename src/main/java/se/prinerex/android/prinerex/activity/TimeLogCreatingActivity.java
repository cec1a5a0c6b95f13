/*
 * Configures the shared time-log manipulation screen for creating a new log by overriding hooks of
 * AbstractTimeLogManipulatingActivity. It hides the locked description and the delete button and
 * sets the creating title. It also supplies a creating loading describer, a create request built
 * from the entered TimeLogData, the completion message and a yes to confirmation before reporting.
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
import se.prinerex.android.prinerex.data.time.TimeLogData;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.view.TimeLogCreatingLoadingDescriber;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;

public class TimeLogCreatingActivity extends AbstractTimeLogManipulatingActivity {

    @Override
    protected void attachBaseContext(Context context) {
        // attachBaseContext runs before onCreate and already needs l to wrap the context, so
        // injection happens here. The same guarded call in onCreate then finds l set and does not
        // inject a second time.
        if (l == null) InjectorHolder.getInstance().getInjector().inject(this);
        // The activity's base context becomes the one returned by l rather than the one the system
        // passed in.
        super.attachBaseContext(l.getOverrideContext(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (l == null) InjectorHolder.getInstance().getInjector().inject(this);

        // This class never sets a content view itself, so super.onCreate must run before the
        // findViewById calls below can find anything.
        super.onCreate(savedInstanceState);

        TextView lockedDescriptionTextView = (TextView) findViewById(R.id.time_log_manipulating_locked_description_text_view);
        // A log that is still being created can be neither locked nor deleted, so both the lock
        // explanation and the delete button are hidden.
        ViewUtilities.setVisibility(lockedDescriptionTextView, View.GONE);

        Button deleteButton = (Button) findViewById(R.id.time_log_manipulating_delete_button);
        ViewUtilities.setVisibility(deleteButton, View.GONE);

        setupActionBar(L.timeLog_creating_title);
    }

    @Override
    protected ILoadingDescriber getLoadingDescriber() {
        return new TimeLogCreatingLoadingDescriber();
    }

    @Override
    protected IRequest createManipulationRequest(IRequestFactory requestFactory, TimeLogData timeLogData) {
        return requestFactory.createTimeLogCreatingRequest(timeLogData);
    }

    @SuppressWarnings("unused")
    @Subscribe
    @Override
    public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent event) {
        super.onRequestExecutionReceivedResponseEvent(event);
    }

    // Lucalization string index
    @Override
    protected int getManipulationMessageStringIndex() {
        // Creation reuses the "reporting completed" text as its success message.
        return L.timeLog_reporting_completed;
    }

    @Override
    protected boolean shouldConfirmReporting() {
        // New logs always answer yes to the base class's question of whether reporting needs
        // confirmation.
        return true;
    }

}
