/*
 * Lists the mileage reimbursements of one day and lets the user report a new one or open an
 * existing one by tapping it. The day comes from the starting intent; each resume enqueues a
 * retrieving transaction for it, and the DataRetrievedEvent for that transaction supplies the
 * list. The first result builds the adapter with a no-content decorator and click handling; later
 * results replace the adapter's objects only when they differ from those shown. onActivityResult
 * is not overridden, so child results are not read and the list refreshes only through the fetch
 * in the next onResume.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.MileageReimbursementListAdapter;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.DataRetrievedEvent;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.transaction.DayMileageReimbursementRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.view.IViewDecorator;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class DayMileageReimbursementsActivity extends AbstractActivity {

    /**
     * The day is read with getSerializableExtra and cast to a Joda DateTime, so callers must put a
     * DateTime under this key.
     */
    public static final String DAY_DATE_TIME_EXTRA_KEY = "day";

    /**
     * Request codes are only passed to startActivityForResult; no result handling here tells them
     * apart.
     */
    private static final int MILEAGE_REIMBURSEMENT_CREATING_REQUEST_CODE =
            1001;
    private static final int MILEAGE_REIMBURSEMENT_EDITING_REQUEST_CODE =
            1002;

    @Inject
    IDataTransactionEnqueuer transactionEnqueuer;

    private DateTime day;

    private ListView listView;
    private View actionItem;
    private TextView actionItemTitleTextView;
    private TextView separatorTitleTextView;

    private MileageReimbursementListAdapter listAdapter;

    /**
     * Latest retrieving transaction; events for any other transaction are ignored and it is
     * cleared once its result arrives.
     */
    private IDataRetrievingTransaction<MileageReimbursement> executingTransaction;

    /**
     * Last list shown, null before the first result; used to skip results equal to it.
     */
    private List<MileageReimbursement> mileageReimbursements;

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

        this.day = (DateTime) this.getIntent()
                .getSerializableExtra(DAY_DATE_TIME_EXTRA_KEY);
        // Starting without a day is a caller error and fails at once.
        if (this.day == null) {
            throw new IllegalArgumentException("Found no DateTime for "
                    + "DAY_DATE_TIME_EXTRA_KEY (" + DAY_DATE_TIME_EXTRA_KEY
                    + ")");
        }

        this.setupActionBar(L.mileageReimbursements_title);

        this.setupActionItem();
    }

    private void setupActionItem() {
        this.actionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DayMileageReimbursementsActivity.this
                        .presentMileageReimbursementCreator();
            }
        });
        this.actionItemTitleTextView.setText(
                this.l.s(L.mileageReimbursements_report));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetching on every resume reloads the list after returning from a creator or editor.
        fetchMileageReimbursements();
    }

    private void fetchMileageReimbursements() {
        DayMileageReimbursementRetrievingTransaction transaction = new DayMileageReimbursementRetrievingTransaction(
                this.day);
        this.executingTransaction = transaction;

        this.transactionEnqueuer.enqueueRetrievingTransaction(
                transaction);
    }

    @Subscribe
    public void onDataRetrievedEvent(
            DataRetrievedEvent<MileageReimbursement> event) {
        // Otto dispatches on the event class, not its type argument, so this check is what limits
        // handling to this activity's latest transaction.
        if (!event.isEventForTransaction(this.executingTransaction)) {
            return;
        }

        this.executingTransaction = null;

        // Only the objects of the retrieved data set are used.
        setMileageReimbursements(event.getDataSet().getObjects());
    }

    private void setMileageReimbursements(
            List<MileageReimbursement> mileageReimbursements) {
        // A null list is treated as empty, so a first null result still builds the adapter and
        // shows the no-content item.
        if (mileageReimbursements == null) {
            mileageReimbursements = Collections.emptyList();
        }

        // When DataHelper.deepEquals reports the new list equal to the shown one, nothing is
        // redrawn.
        if (this.mileageReimbursements != null
                && DataHelper.deepEquals(this.mileageReimbursements,
                        mileageReimbursements)) {
            return;
        }

        this.mileageReimbursements = mileageReimbursements;

        // First result: set the section title and wire the adapter, decorator and click listener
        // once.
        if (this.listAdapter == null) {
            this.separatorTitleTextView.setText(
                    this.l.s(L.mileageReimbursements_section));

            this.listAdapter = new MileageReimbursementListAdapter(this, this.l,
                    mileageReimbursements);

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
                            DayMileageReimbursementsActivity.this.l.s(
                                    L.mileageReimbursements_none));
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
                            // The cast assumes every list item is a MileageReimbursement.
                            DayMileageReimbursementsActivity.this.presentMileageReimbursement(
                                    (MileageReimbursement) adapterView
                                            .getItemAtPosition(i));
                        }
                    });

            // Returns here because the new adapter already holds these reimbursements.
            return;
        }

        // Later results reuse the existing adapter and only replace its items.
        this.listAdapter.setObjects(mileageReimbursements);
        this.updateSeparatorVisibility();
    }

    /**
     * Hides the section title when the list is empty, leaving the decorator's no-content item on
     * its own.
     */
    private void updateSeparatorVisibility() {
        ViewUtilities.setVisibility(
                this.separatorTitleTextView,
                this.listAdapter.isEmpty() ?
                        View.GONE :
                        View.VISIBLE);
    }

    private void presentMileageReimbursementCreator() {
        Intent mileageReimbursementEditingIntent = new Intent(this,
                MileageReimbursementCreatingActivity.class);
        // The creator receives the day as a java.util.Date under "contextualDate", not as a
        // DateTime.
        mileageReimbursementEditingIntent.putExtra(
                "contextualDate",
                this.day.toDate());
        this.startActivityForResult(mileageReimbursementEditingIntent,
                MILEAGE_REIMBURSEMENT_CREATING_REQUEST_CODE);
    }

    private void presentMileageReimbursement(MileageReimbursement mileageReimbursement) {
        Intent mileageReimbursementEditingIntent = new Intent(this,
                MileageReimbursementEditingActivity.class);
        // The editor receives the tapped reimbursement under the "mileageReimbursement" key.
        mileageReimbursementEditingIntent.putExtra(
                "mileageReimbursement",
                mileageReimbursement);
        this.startActivityForResult(mileageReimbursementEditingIntent,
                MILEAGE_REIMBURSEMENT_EDITING_REQUEST_CODE);
    }

}
