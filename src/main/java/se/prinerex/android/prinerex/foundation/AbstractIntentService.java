/*
 * Runs queued work on a background thread and reports each outcome on the event bus. onHandleWork
 * passes the Intent to the subclass's handleIntent and hands the returned object to done, which
 * posts it unless it is null or the Intent carries a true silent extra.
 */
package se.prinerex.android.prinerex.foundation;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.squareup.otto.Bus;

import javax.inject.Inject;

public abstract class AbstractIntentService extends JobIntentService {
    private static final String SILENT_KEY=
            AbstractIntentService.class.getName()+".silent";

    @Inject
    Bus bus;

    protected AbstractIntentService() {}

    @Override
    protected void onHandleWork(Intent intent) {
        Object result=this.handleIntent(intent);
        this.done(intent, result);
    }

    private void done(Intent intent, Object result) {
        if (result == null)
            // No point in that.
            return;
        if (this.isSilent(intent))
            return;
        this.bus.post(result);
    }

    private boolean isSilent(Intent intent) {
        return intent.getBooleanExtra(SILENT_KEY, false);
    }

    protected abstract Object handleIntent(Intent intent);
}
