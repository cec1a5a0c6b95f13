package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.MomentListAdapter;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.Moment;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.task.moment.IMomentManipulator;
import se.prinerex.android.prinerex.task.moment.MomentManipulatorState;
import se.prinerex.android.prinerex.task.moment.MomentManipulatorStateChangedEvent;
import se.prinerex.android.prinerex.task.refresh.DataRefreshedEvent;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;
import se.prinerex.android.prinerex.util.ErrorUtilities;
import se.prinerex.android.prinerex.util.IQuestionCallback;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

/**
 * Shows the moments of one type for a single job order, lets the user edit their state and
 * comment, and commits the edits through the moment manipulator. The launching intent must carry a
 * descriptor and a non-zero moment type, or onCreate throws.
 */
public class JobOrderMomentsActivity extends AbstractActivity {

    private LoadingLayout loadingLayout;

    private ListView listView;
    private MomentListAdapter listAdapter;

    private JobOrderDescriptor jobOrderDescriptor;
    /**
     * Null until the refresher delivers the first job order matching the descriptor. listAdapter
     * is created on that same delivery, so both stay null until then.
     */
    private JobOrder jobOrder;

    private int momentType;

    @Inject
    IDataRefresher<JobOrder> refresher;

    @Inject
    IMomentManipulator momentManipulator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().getInjector().inject(this);
        setContentView(R.layout.activity_job_order_moments);

        loadingLayout = (LoadingLayout) findViewById(R.id.job_order_moments_loading_layout);
        loadingLayout.setLucalization(l);

        listView = (ListView) findViewById(R.id.job_order_moments_list_view);

        Intent data = getIntent();

        // Get the descriptor for the job order.
        jobOrderDescriptor = data.getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
        if (jobOrderDescriptor == null) {
            throw new IllegalArgumentException("Found no job order descriptor for the JOB_ORDER_DESCRIPTOR_EXTRA_KEY (jobOrderDescriptor)");
        }

        // Get the moment type to list/change.
        momentType = data.getIntExtra(MOMENT_TYPE_EXTRA_KEY, Moment.MOMENT_TYPE_UNKNOWN);
        // getIntExtra returns the default MOMENT_TYPE_UNKNOWN when the extra is missing. So it means "not given" and
        // can never be a usable moment type here.
        if (momentType == Moment.MOMENT_TYPE_UNKNOWN) {
            throw new IllegalArgumentException("Found no moment type for the MOMENT_TYPE_EXTRA_KEY (momentType)");
        }

        setupActionBar(L.moments_title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu_save, menu);

        MenuItem menuItem = menu.findItem(R.id.options_menu_save);
        menuItem.setTitle(l.s(L.action_save));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == R.id.options_menu_save) {
            commitMomentChanges();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // We then start the data refresher: this will retrieve the job order
        // and start refreshing it regularly until we stop it onPause().
        refresher.retrieveAndStartRefreshing(jobOrderDescriptor.getJobOrderID(), jobOrder);

        // Needed since we might have missed the first state-change occurring
        // after creation (if creation == first start).
        processMomentManipulatorState(momentManipulator.getState());
    }

    @Subscribe
    public void onDataRefreshedEvent(DataRefreshedEvent<JobOrder> event) {
        // The bus is shared, so only events from this activity's own refresher are handled. Of
        // those, only ones about this job order.
        if (!event.wasSentBy(refresher)) {
            return;
        }

        final JobOrder refreshedJobOrder = event.getObject();
        if (!jobOrderDescriptor.isDescribing(refreshedJobOrder)) {
            return;
        }

        // First delivery: the manipulator gets the job order and moment type before the list is
        // built. That way edits made through the list reach a manipulator that is already set up.
        if (jobOrder == null) {
            jobOrder = refreshedJobOrder;

            // The fetched job order was the first one, so hand it to the
            // moment manipulator as well.
            momentManipulator.setJobOrder(refreshedJobOrder);

            // The view hasn't been set up yet either.
            momentManipulator.setMomentType(momentType);
            setupListView();
        }
        else {
            if (momentManipulator.isCommittingChanges()) {
                // Don't overwrite anything while changes are being committed.
                return;
            }

            // Overwrite the stored job order with the one fetched from the
            // server, but only if they differ in moments. If the fetched
            // moments are identical to the saved ones we keep the old
            // reference.
            if (DataHelper.deepEquals(jobOrder.getMoments(momentType), refreshedJobOrder.getMoments(momentType))) {
                return;
            }

            // The field, the adapter and the manipulator are all pointed at the same refreshed
            // instance, so they never hold different job orders.
            jobOrder = refreshedJobOrder;
            listAdapter.setObjects(refreshedJobOrder.getMoments(momentType));

            // After having set the refreshed job order to the list adapter
            // we set the same job order to the moment manipulator.
            momentManipulator.setJobOrder(refreshedJobOrder);
        }
    }

    private void setupListView() {
        // Requires jobOrder to be non-null, so this is only called from the first refresh
        // delivery.
        listAdapter = new MomentListAdapter(this, l, jobOrder.getMoments(momentType));
        listView.setAdapter(listAdapter);

        listAdapter.setListener(new MomentListAdapter.IMomentChangeListener() {
            @Override
            public void stateChanged(MomentListAdapter adapter, Moment moment, int newState) {
                // Edits only go to the manipulator here. They are committed separately, from the
                // save menu item.
                changeMomentState(moment, newState);;
            }

            @Override
            public void commentChanged(MomentListAdapter adapter, Moment moment, String newComment) {
                changeMomentComment(moment, newComment);
            }
        });
    }

    private void changeMomentState(Moment moment, int newState) {
        momentManipulator.changeMomentState(moment, newState);
    }

    private void changeMomentComment(Moment moment, String newComment) {
        momentManipulator.changeMomentComment(moment, newComment);
    }

    private void commitMomentChanges() {
        // With nothing to commit, the user gets a toast and no commit is started.
        if (!momentManipulator.hasUncommittedChanges()) {
            notifyNoUncommittedChanges();
            return;
        }

        // First off we close the software keyboard in case it would've been
        // visible.
        Focuser.removeSoftwareKeyboard(getCurrentFocus());

        if (loadingLayout.isLoading() && momentManipulator.getState().isErrorState()) {
            // Return to normal if we've already encountered an error when
            // trying to commit the changes.
            loadingLayout.restart();
        }

        // Start the process.
        momentManipulator.commitChanges();
    }

    private void notifyNoUncommittedChanges() {
        ToastFactory.createToast(this, l.s(L.moments_noChanges)).show();
    }

    @Subscribe
    public void onMomentManipulatorStateChangedEvent(MomentManipulatorStateChangedEvent event) {
        if (!event.wasSentBy(momentManipulator)) {
            return;
        }

        processMomentManipulatorState(event.getState());
    }

    /**
     * Called both from bus events and from onResume with the current state. A state can therefore
     * be processed twice, which is why the loading-layout calls are guarded. States not listed are
     * ignored.
     */
    private void processMomentManipulatorState(MomentManipulatorState newState) {
        switch (newState) {
            case COMMITTING_CHANGES:
                if (!loadingLayout.isLoading()) {
                    loadingLayout.load(true);
                }
                break;

            case SUCCESSFULLY_COMMITTED_CHANGES:
                if (loadingLayout.isLoading()) {
                    loadingLayout.finishedLoading();
                }

                successfullyCommittedChanges();
                break;

            case FAILED_TO_COMMIT_CHANGES_NO_CONNECTION:
                ErrorUtilities.showErrorDialog(this, l, l.s(L.moments_committing_error_noConnection), loadingLayout);
                break;

            case FAILED_TO_COMMIT_CHANGES:
                // A message with no content falls through to the generic unknown-error text.
                final String errorMsg = momentManipulator.getErrorMessage();
                if (StringUtilities.hasContent(errorMsg)) {
                    ErrorUtilities.showErrorDialog(this, l, errorMsg, loadingLayout);
                    break;
                }
                // Purposeful fall-through.
            case FAILED_TO_COMMIT_CHANGES_UNKNOWN_ERROR:
                ErrorUtilities.showErrorDialog(this, l, l.s(L.moments_committing_error_unknown), loadingLayout);
                break;
        }
    }

    private void successfullyCommittedChanges() {
        // Reset the moment manipulator and locally refresh the stored job
        // order.
        momentManipulator.reset();
        // Runs after reset, with the job order the manipulator was committing.
        refresher.localRefresh(jobOrder);

        notifySuccessfulCommit();
    }

    private void notifySuccessfulCommit() {
        ToastFactory.createToast(this, l.s(L.moments_commited)).show();
    }

    @Override
    public void onBackPressed() {
        // With uncommitted changes, the user is asked first. Only a positive answer leaves the
        // screen; otherwise the edits stay in place.
        if (!momentManipulator.hasUncommittedChanges()) {
            super.onBackPressed();
            return;
        }

        DialogFactory.createQuestionDialog(this, l, L.moments_uncommitedChanges_title, L.moments_uncommitedChanges_message, L.moments_uncommitedChanges_discard, L.moments_uncommitedChanges_keep, new IQuestionCallback() {
            @Override
            public void answeredQuestion(boolean isPositive) {
                if (isPositive) {
                    JobOrderMomentsActivity.super.onBackPressed();
                }
            }
        }).show();
    }

    @Override
    protected void onPause() {
        // Pairs with retrieveAndStartRefreshing in onResume, so refreshing only runs while the
        // activity is resumed.
        super.onPause();

        // Stop any refreshing of the job order.
        refresher.stopRefreshing(jobOrderDescriptor.getJobOrderID());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Reset the moment manipulator so that no state is left over when
        // the activity is created again.
        momentManipulator.reset();
    }

    /**
     * Intent extra keys. The descriptor is read as a Parcelable and the moment type as an int.
     */
    public static final String JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "jobOrderDescriptor";
    public static final String MOMENT_TYPE_EXTRA_KEY          = "momentType";
}
