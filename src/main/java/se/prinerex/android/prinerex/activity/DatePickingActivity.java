/*
 * Shows a loading placeholder, fetches a scheduled period through the injected schedule provider,
 * then replaces the placeholder with a date-picking fragment and returns the chosen date to the
 * caller. While no picker is shown, each resume mirrors the provider's current state on the
 * loading layout and starts a new retrieval, with flags taken from the remote context's data
 * awareness. Bus events are accepted only from this provider and, for results, only for the latest
 * transaction. The initializedDatePicker flag stops all further fetching and event handling once a
 * picker fragment has replaced the placeholder.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.squareup.otto.Subscribe;

import java.util.Date;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.summarization.ScheduledPeriod;
import se.prinerex.android.prinerex.data.transaction.ScheduledPeriodRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.fragment.ScheduledPeriodDatePickingFragment;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.ProviderState;
import se.prinerex.android.prinerex.provider.ProviderStateChangedEvent;
import se.prinerex.android.prinerex.provider.ProviderTransactedEvent;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.organization.DataAwareness;
import se.prinerex.android.prinerex.task.schedule.Schedule;
import se.prinerex.android.prinerex.view.ViewFragment;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class DatePickingActivity extends AbstractActivity implements
        ScheduledPeriodDatePickingFragment.IDatePickListener {

    /**
     * Key of the java.util.Date put in the RESULT_OK intent; callers read the picked date under
     * this key in onActivityResult.
     */
    public static final String PICKED_DATE_EXTRA_KEY = "date";

    @Inject
    IRemoteContext remoteContext;

    @Inject
    IDataProvider<Schedule> provider;

    /**
     * Latest transaction started by fetchScheduledPeriod; a retry replaces it, so transacted
     * events for earlier transactions no longer match and are dropped.
     */
    private IDataTransaction<ScheduledPeriod> executingTransaction;

    /**
     * Becomes true when a picker fragment is shown and is not set back in this class, so later
     * resumes neither refetch nor replace the picker.
     */
    private boolean initializedDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onResume, which reads provider and remoteContext.
        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_job_order_date_picking);

        setupActionBar(L.datePicking_title);

        // Show a loading layout until the scheduled period is available
        addInitialFragment(
                R.id.job_order_date_picking_fragment_container,
                ViewFragment
                        .newInstance(R.layout.fragment_job_order_date_picking_loading_layout));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The state check runs first: if the provider is already EMPTY, an empty picker is shown
        // and the flag is set, yet a fetch still starts, and its result is then ignored by
        // onProviderTransactedEvent.
        if (!this.initializedDatePicker) {
            this.processProviderState(this.provider.getState());
            this.fetchScheduledPeriod();
        }
    }

    private void fetchScheduledPeriod() {
        DataAwareness dataAwareness = this.remoteContext.getDataAwareness();
        // The three flags are passed in the order outlays, mileage reimbursements, expenses.
        ScheduledPeriodRetrievingTransaction transaction = new ScheduledPeriodRetrievingTransaction(
            dataAwareness.isAwareOfOutlays(),
            dataAwareness.isAwareOfMileageReimbursements(),
            dataAwareness.isAwareOfExpenses());
        // Stored before provide() so a result delivered for this transaction is recognised as the
        // one being awaited.
        this.executingTransaction = transaction;
        this.provider.provide(transaction);
    }

    @Subscribe
    public void onProviderStateChangedEvent(ProviderStateChangedEvent event) {
        // The bus also carries events from other providers; those are ignored.
        if (!event.wasSentBy(this.provider)) {
            return;
        }

        if (this.initializedDatePicker) {
            return;
        }

        this.processProviderState(event.getState());
    }

    private void processProviderState(ProviderState state) {
        LoadingLayout loadingLayout = this.getLoadingLayout();

        // With no ViewFragment view in the container there is no loading layout to update, and the
        // state is ignored.
        if (loadingLayout == null) {
            return;
        }

        switch (state) {
        case INITIALIZING:
            loadingLayout.load();
            break;
        case FAILED_INITIALIZATION_NO_CONNECTION:
            // An error is shown only while the layout is loading, so a failure state does not
            // replace what is shown in any other layout state.
            if (loadingLayout.isLoading()) {
                loadingLayout
                        .encounteredNetworkError(this.createRetryHandler());
            }
            break;
        case FAILED_INITIALIZATION_UNKNOWN_ERROR:
            if (loadingLayout.isLoading()) {
                loadingLayout.encounteredError(this.createRetryHandler());
            }
            break;
        // An empty provider still yields a picker, created without a scheduled period.
        case EMPTY:
            this.presentEmptyDatePicker();
            break;
        // All other states leave the loading layout as it is.
        default:
            break;
        }
    }

    private LoadingLayout getLoadingLayout() {
        ViewFragment fragment = this.getFragment(
                R.id.job_order_date_picking_fragment_container,
                ViewFragment.class);
        if (fragment == null) {
            return null;
        }
        View view = fragment.getView();
        if (view == null) {
            return null;
        }

        // The cast assumes the placeholder layout contains a LoadingLayout with this id;
        // localisation is set on every lookup.
        LoadingLayout layout = (LoadingLayout) view
                .findViewById(R.id.job_order_date_picking_loading_layout);
        layout.setLucalization(this.l);

        return layout;
    }

    /**
     * Retrying reruns the whole fetch, which replaces executingTransaction with a new one.
     */
    private ILoadingRetryHandler createRetryHandler() {
        return new ILoadingRetryHandler() {
            @Override
            public void retry() {
                DatePickingActivity.this.fetchScheduledPeriod();
            }
        };
    }

    @Subscribe
    public void onProviderTransactedEvent(ProviderTransactedEvent event) {
        if (!event.wasSentBy(this.provider)) {
            return;
        }

        // Drops results of superseded transactions, such as one started before a retry.
        if (!event.isEventForTransaction(this.executingTransaction)) {
            return;
        }

        if (this.initializedDatePicker) {
            return;
        }

        this.executingTransaction = null;

        // The cast relies on this transaction type producing a ScheduledPeriod result.
        this.presentDatePicker((ScheduledPeriod) event.getResult());
    }

    private void presentDatePicker(ScheduledPeriod scheduledPeriod) {
        this.presentDatePicker(ScheduledPeriodDatePickingFragment
                .newInstance(scheduledPeriod));
    }

    private void presentEmptyDatePicker() {
        this.presentDatePicker(ScheduledPeriodDatePickingFragment
                .newInstance());
    }

    private void presentDatePicker(
            ScheduledPeriodDatePickingFragment datePickingFragment) {
        // Set before the fragment swap so any event arriving afterwards is ignored by both
        // handlers.
        this.initializedDatePicker = true;

        this.changeFragment(R.id.job_order_date_picking_fragment_container,
                datePickingFragment);
    }

    @Override
    public void pickedDate(ScheduledPeriodDatePickingFragment fragment,
            Date pickedDate) {
        this.pickedDate(pickedDate);
    }

    /**
     * Date is Serializable, so it is stored as a serializable extra; finishing right away hands
     * the result to the caller.
     */
    private void pickedDate(Date pickedDate) {
        Intent pickedDateResultIntent = new Intent();
        pickedDateResultIntent.putExtra(PICKED_DATE_EXTRA_KEY, pickedDate);
        this.setResult(RESULT_OK, pickedDateResultIntent);

        this.finish();
    }

}
