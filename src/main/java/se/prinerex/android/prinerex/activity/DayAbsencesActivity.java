/*
 * Lists the absences of one day and lets the user report a new absence or open an existing one.
 * The starting intent must carry an IScheduledTime; each resume enqueues a retrieval for that
 * time's date-time, and the matching bus event fills the list. The first result builds the
 * adapter, its no-content decorator and the click handling; later results only swap the adapter's
 * objects. The contextual scheduled time is replaced from each result and from each successful
 * child-activity result, so the next fetch and the next creator use it.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.RudimentaryTimeLogListAdapter;
import se.prinerex.android.prinerex.data.DataTransactedEvent;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.absence.DayAbsences;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.time.IRudimentaryTimeLog;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.transaction.DayAbsencesRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.view.IViewDecorator;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class DayAbsencesActivity extends AbstractActivity {

    /**
     * onActivityResult treats both request codes alike; they are only passed to
     * startActivityForResult.
     */
    private static final int ABSENCE_CREATING_REQUEST_CODE = 6001;
    private static final int ABSENCE_EDITING_REQUEST_CODE = 6002;

    /**
     * Same key for the IScheduledTime read from the launch intent, passed to the creator and read
     * back from child results.
     */
    public static final String CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY =
            "contextualScheduledTime";

    @Inject
    IDataTransactionEnqueuer transactionEnqueuer;

    /**
     * Required at start; later replaced by the time in each new result and by a time returned from
     * a child activity.
     */
    private IScheduledTime contextualScheduledTime;

    private ListView listView;
    private View actionItem;
    private TextView actionItemTitleTextView;
    private TextView separatorTitleTextView;

    private RudimentaryTimeLogListAdapter listAdapter;

    /**
     * Last result shown; an equal result is skipped to avoid rebuilding the list.
     */
    private DayAbsences dayAbsences;

    private IDataTransaction<DayAbsences> executingTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_action_list_view);

        this.actionItem = this
                .findViewById(R.id.action_list_view_action_item);
        this.actionItemTitleTextView = (TextView) this
                .findViewById(R.id.action_list_view_action_item_title_text_view);
        this.separatorTitleTextView = (TextView) this
                .findViewById(R.id.action_list_view_separator_title_text_view);
        // Hidden until a result shows a non-empty list.
        ViewUtilities.setVisibility(this.separatorTitleTextView, View.GONE);
        this.listView = (ListView) this
                .findViewById(R.id.action_list_view_list_view);

        this.contextualScheduledTime = (IScheduledTime) this.getIntent()
                .getParcelableExtra(CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY);
        // Starting without the scheduled time is a caller error and fails at once rather than
        // later at fetch time.
        if (this.contextualScheduledTime == null) {
            throw new IllegalArgumentException("Found no IScheduledTime for the "
                    + "CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY "
                    + "(" + CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY + ")");
        }

        this.setupActionBar(L.absences_title);

        this.setupActionItem();
    }

    private void setupActionItem() {
        this.actionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DayAbsencesActivity.this.presentAbsenceCreator();
            }
        });
        this.actionItemTitleTextView.setText(
                this.l.s(L.absences_report));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetching on every resume reloads the list after a child activity returns;
        // onActivityResult runs before onResume, so a returned scheduled time is already used for
        // this fetch.
        this.fetchAbsences();
    }

    private void fetchAbsences() {
        DayAbsencesRetrievingTransaction transaction = new DayAbsencesRetrievingTransaction(
                this.contextualScheduledTime.getDateTime());
        this.executingTransaction = transaction;

        this.transactionEnqueuer.enqueueTransaction(
                transaction);
    }

    @Subscribe
    public void onDataTransactedEvent(DataTransactedEvent<DayAbsences> event) {
        // Otto dispatches on the event class, not its type argument, so this check is what limits
        // handling to this activity's latest transaction.
        if (!event.isEventForTransaction(this.executingTransaction)) {
            return;
        }

        this.executingTransaction = null;

        this.setDayAbsences(event.getResult());
    }

    private void setDayAbsences(DayAbsences dayAbsences) {
        // A null result keeps whatever the list already shows.
        if (dayAbsences == null) {
            return;
        }

        if (this.dayAbsences != null
                && this.dayAbsences.equals(dayAbsences)) {
            return;
        }

        this.dayAbsences = dayAbsences;

        // Adopts the scheduled time from the result, so later fetches and the creator use the time
        // the data belongs to.
        this.contextualScheduledTime = dayAbsences.getScheduledTime();

        List<IRudimentaryTimeLog> absences = dayAbsences.getAbsences();

        // First non-null, new result: set the section title and wire the adapter, decorator and
        // click listener once.
        if (this.listAdapter == null) {
            this.separatorTitleTextView.setText(
                    this.l.s(L.absences_section));

            this.listAdapter = new RudimentaryTimeLogListAdapter(this, this.l, absences, true);

            NoContentIndicatingListAdapterDecorator listAdapterDecorator =
                    new NoContentIndicatingListAdapterDecorator(this.listAdapter,
                            this);
            listAdapterDecorator.setViewLayoutID(
                    R.layout.adapter_no_content_indicating_standalone_item);
            listAdapterDecorator.setViewDecorator(new IViewDecorator() {
                @Override
                public void decorate(View view) {
                    TextView textView = (TextView) view
                            .findViewById(R.id.no_content_indicating_text_view);
                    textView.setText(
                            DayAbsencesActivity.this.l.s(
                                    L.absences_none));
                }
            });
            listAdapterDecorator.setListView(this.listView);

            this.listView.setAdapter(listAdapterDecorator);
            this.updateSeparatorVisibility();

            this.listView.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView,
                                View view,
                                int i,
                                long l) {
                            // The cast assumes every list item is an Absence, though the list
                            // holds IRudimentaryTimeLog values.
                            DayAbsencesActivity.this.presentAbsence(
                                    (Absence) adapterView
                                            .getItemAtPosition(i));
                        }
                    });

            // Returns here because the new adapter already holds these absences.
            return;
        }

        // Later results reuse the existing adapter and only replace its items.
        this.listAdapter.setObjects(dayAbsences.getAbsences());
        this.updateSeparatorVisibility();
    }

    /**
     * Hides the section title when there are no absences, leaving the decorator's no-content item
     * on its own.
     */
    private void updateSeparatorVisibility() {
        ViewUtilities.setVisibility(
                this.separatorTitleTextView,
                this.listAdapter.isEmpty() ?
                        View.GONE : View.VISIBLE);
    }

    /**
     * The creator gets the current contextual time, which may since have been replaced by a
     * result.
     */
    private void presentAbsenceCreator() {
        Intent absenceEditingIntent =
                new Intent(this, AbsenceCreatingActivity.class);
        absenceEditingIntent.putExtra(
                CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY,
                this.contextualScheduledTime);
        this.startActivityForResult(absenceEditingIntent,
                ABSENCE_CREATING_REQUEST_CODE);
    }

    private void presentAbsence(Absence absence) {
        Intent absenceEditingIntent =
                new Intent(this, AbsenceEditingActivity.class);
        // The editor receives the tapped absence under the "absence" key.
        absenceEditingIntent.putExtra("absence",
                absence);
        this.startActivityForResult(absenceEditingIntent,
                ABSENCE_EDITING_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled child changes nothing; the refetch in onResume still runs.
        if (resultCode != RESULT_OK) {
            return;
        }

        // A child may return a scheduled time; if it returns none the current one is kept.
        IScheduledTime scheduledTime = (IScheduledTime) data.getParcelableExtra(
                CONTEXTUAL_SCHEDULED_TIME_EXTRA_KEY);
        if (scheduledTime != null) {
            this.contextualScheduledTime = scheduledTime;
        }
    }

}
