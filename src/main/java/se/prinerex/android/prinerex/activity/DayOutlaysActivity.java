/*
 * Shows one day's outlays in a list and offers buttons to create new ones, with the screen shaped
 * by two flags read from the organization's global awareness. onCreate injects dependencies, reads
 * the required day extra, and picks the action bar title and the visible create buttons from those
 * flags. Each onResume enqueues a DayOutlayRetrievingTransaction and remembers it; the Otto
 * @Subscribe handler ignores results for any other transaction, then hands the objects to
 * setOutlays, which builds the adapter once and afterwards only swaps its data. Tapping a create
 * button or a list row starts the matching creating or editing activity for a result.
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
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.OutlayListAdapter;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.DataRetrievedEvent;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.outlay.IOutlay;
import se.prinerex.android.prinerex.data.transaction.DayOutlayRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.view.IViewDecorator;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class DayOutlaysActivity extends AbstractActivity {
    /**
     * Callers must put a serializable Joda DateTime under this key; onCreate throws when it is
     * missing.
     */
    public static final String DAY_DATE_TIME_EXTRA_KEY =
            "day";

    /**
     * One request code per creating or editing screen; returning from any of them runs onResume
     * again, which refetches the list.
     */
    private static final int OUTLAY_CREATING_REQUEST_CODE = 1001;
    private static final int OUTLAY_EDITING_REQUEST_CODE = 1002;

    private static final int OTHER_OUTLAY_CREATING_REQUEST_CODE = 1003;
    private static final int OTHER_OUTLAY_EDITING_REQUEST_CODE = 1004;

    @Inject
    IDataTransactionEnqueuer transactionEnqueuer;
    @Inject
    IRemoteContext remoteContext;

    private DateTime day;

    private View createDefaultOutlayItem;
    private View createOtherOutlayItem;
    private TextView createOtherOutlayTitleTextView;
    private TextView separatorTitleTextView;
    private View actionItemsSeparatorView;
    private ListView listView;

    /**
     * Read once in onCreate and used by every later setup step; when both are false, the else
     * branches fall to the other-outlays title and texts.
     */
    private boolean awareOfOutlays;
    private boolean awareOfOtherOutlays;

    /**
     * Built on the first setOutlays call; outlays keeps the last list shown so that an identical
     * result can be skipped.
     */
    private OutlayListAdapter listAdapter;
    private List<IOutlay> outlays;

    /**
     * The fetch most recently enqueued; it is set to null once its result has been applied.
     */
    private IDataRetrievingTransaction<IOutlay> executingTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before remoteContext is read below and before l.s is first called.
        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_outlays);

        createDefaultOutlayItem =
                findViewById(R.id.outlays_create_default_outlay_item);
        TextView createDefaultOutlayTitleTextView =
                createDefaultOutlayItem.findViewById(
                        R.id.list_item_text_view);
        createDefaultOutlayTitleTextView.setText(l.s(L.outlays_report));

        createOtherOutlayItem =
                findViewById(R.id.outlays_create_other_outlay_item);
        createOtherOutlayTitleTextView =
                findViewById(R.id.outlays_create_other_outlay_title_text_view);
        actionItemsSeparatorView =
                findViewById(R.id.outlays_action_items_separator_view);

        separatorTitleTextView = findViewById(
                R.id.action_list_view_separator_title_text_view);
        // Stays hidden until setOutlays knows whether the list has any rows.
        ViewUtilities.setVisibility(separatorTitleTextView, View.GONE);

        listView = findViewById(
                R.id.action_list_view_list_view);

        Intent intent = getIntent();
        // A missing extra gives null and aborts creation below; an extra of another type fails the
        // cast with ClassCastException.
        day = (DateTime) intent.getSerializableExtra(DAY_DATE_TIME_EXTRA_KEY);
        if (day == null) {
            throw new IllegalArgumentException(
                    "Found no DateTime for DAY_DATE_TIME_EXTRA_KEY (day)");
        }

        IAwareness globalAwareness = remoteContext.getOrganization().getGlobalAwareness();

        awareOfOutlays = globalAwareness.isAwareOfOutlays();
        awareOfOtherOutlays = globalAwareness.isAwareOfOtherOutlays();

        // Both flags true gives the combined title, only awareOfOutlays gives the outlays title,
        // and every other case the other-outlays title.
        if (awareOfOutlays && awareOfOtherOutlays) {
            setupActionBar(L.outlays_withOtherOutlays_title);
        } else if (awareOfOutlays) {
            setupActionBar(L.outlays_title);
        } else {
            setupActionBar(L.otherOutlays_title);
        }

        setupActionItems();
    }

    private void setupActionItems() {
        // The separator between the two create buttons is shown only when both buttons are.
        if (awareOfOutlays && awareOfOtherOutlays) {
            ViewUtilities.setVisibility(actionItemsSeparatorView, View.VISIBLE);
        } else {
            ViewUtilities.setVisibility(actionItemsSeparatorView, View.GONE);
        }

        if (awareOfOutlays) {
            ViewUtilities.setVisibility(createDefaultOutlayItem, View.VISIBLE);
            createDefaultOutlayItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presentDefaultOutlayCreator();
                }
            });
        } else {
            ViewUtilities.setVisibility(createDefaultOutlayItem, View.GONE);
        }

        if (awareOfOtherOutlays) {
            ViewUtilities.setVisibility(createOtherOutlayItem, View.VISIBLE);

            // The other-outlay button's label depends on whether the default button is shown next
            // to it.
            if (awareOfOutlays) {
                createOtherOutlayTitleTextView.setText(l.s(L.otherOutlays_report));
            } else {
                createOtherOutlayTitleTextView.setText(l.s(L.otherOutlaysWithoutOutlays_report));
            }

            createOtherOutlayItem.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presentOtherOutlayCreator();
                        }
                    });
        } else {
            ViewUtilities.setVisibility(createOtherOutlayItem, View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching on every resume, not once in onCreate, refreshes the list after a creating or
        // editing activity returns.
        fetchOutlays();
    }

    private void fetchOutlays() {
        // The day and both flags go to the transaction; it is stored before being enqueued, so
        // even a result posted during the enqueue call is matched.
        DayOutlayRetrievingTransaction transaction = new DayOutlayRetrievingTransaction(
                day, awareOfOutlays, awareOfOtherOutlays);
        executingTransaction = transaction;
        transactionEnqueuer.enqueueRetrievingTransaction(transaction);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onDataRetrievedEvent(DataRetrievedEvent<IOutlay> event) {
        // Only the result for the transaction stored by the latest fetchOutlays is used; anything
        // else on the bus is left alone.
        if (!event.isEventForTransaction(executingTransaction)) {
            return;
        }
        executingTransaction = null;

        setOutlays(event.getDataSet().getObjects());
    }

    private void setOutlays(List<IOutlay> outlays) {
        // A null object list counts as empty, so the adapter and its no-content text are still set
        // up.
        if (outlays == null) {
            outlays = Collections.emptyList();
        }

        // Skips all work when the new list deep-equals the one shown, as on a resume with
        // unchanged data; the null check lets the first call always proceed.
        if (this.outlays != null &&
                DataHelper.deepEquals(this.outlays, outlays)) {
            return;
        }
        this.outlays = outlays;

        if (listAdapter == null) {
            // First call only: build the adapter, wrap it in the no-content decorator and wire up
            // the list; every later call takes the else branch.
            listAdapter = new OutlayListAdapter(this, l, outlays);

            final NoContentIndicatingListAdapterDecorator listAdapterDecorator =
                    new NoContentIndicatingListAdapterDecorator(
                            listAdapter, this);
            // Layout the decorator uses for its no-content item; its text view is filled in by the
            // view decorator chosen below.
            listAdapterDecorator.setViewLayoutID(
                    R.layout.adapter_no_content_indicating_standalone_item);

            // Section title and no-content text follow the same three-way choice on the flags as
            // the action bar title.
            if (awareOfOutlays && awareOfOtherOutlays) {
                separatorTitleTextView.setText(l.s(L.outlaysAndOtherOutlays_section));

                listAdapterDecorator.setViewDecorator(new IViewDecorator() {
                    @Override
                    public void decorate(View view) {
                        TextView noContentTextView = view.findViewById(
                                R.id.no_content_indicating_text_view);
                        noContentTextView.setText(l.s(L.outlaysAndOtherOutlays_none));
                    }
                });
            } else if (awareOfOutlays) {
                separatorTitleTextView.setText(l.s(L.outlays_section));

                listAdapterDecorator.setViewDecorator(new IViewDecorator() {
                    @Override
                    public void decorate(View view) {
                        TextView noContentTextView = view.findViewById(
                                R.id.no_content_indicating_text_view);
                        noContentTextView.setText(l.s(L.outlays_none));
                    }
                });
            } else {
                separatorTitleTextView.setText(l.s(L.otherOutlays_section));

                listAdapterDecorator.setViewDecorator(new IViewDecorator() {
                    @Override
                    public void decorate(View view) {
                        TextView noContentTextView = view.findViewById(
                                R.id.no_content_indicating_text_view);
                        noContentTextView.setText(l.s(L.otherOutlays_none));
                    }
                });
            }

            listAdapterDecorator.setListView(listView);
            listView.setAdapter(listAdapterDecorator);

            // Has to run after the adapter holds its first data, because it reads
            // listAdapter.isEmpty().
            updateSeparatorVisibility();

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(
                        AdapterView<?> parent, View view, int position, long id) {
                    // The item is read through the list's adapter, which is the decorator rather
                    // than listAdapter itself.
                    presentOutlay((IOutlay) parent.getItemAtPosition(position));
                }
            });
        } else {
            // Later results only replace the adapter's data; the decorator, texts and click
            // listener from the first call stay in place.
            listAdapter.setObjects(outlays);

            updateSeparatorVisibility();
        }
    }

    private void updateSeparatorVisibility() {
        // The section title shows only when the wrapped adapter holds at least one outlay.
        ViewUtilities.setVisibility(separatorTitleTextView,
                listAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void presentDefaultOutlayCreator() {
        Intent intent = new Intent(this, OutlayCreatingActivity.class);
        // The creator gets the day as a java.util.Date under the key contextualDate.
        intent.putExtra("contextualDate", day.toDate());
        startActivityForResult(intent, OUTLAY_CREATING_REQUEST_CODE);
    }

    private void presentOtherOutlayCreator() {
        Intent intent = new Intent(this, OtherOutlayCreatingActivity.class);
        intent.putExtra("contextualDate", day.toDate());
        startActivityForResult(intent, OTHER_OUTLAY_CREATING_REQUEST_CODE);
    }

    private void presentOutlay(IOutlay outlay) {
        // Variant 0 is a default outlay, variant 1 a mileage reimbursement
        switch (outlay.getOutlayVariant()) {
            case IOutlay.OUTLAY_VARIANT_DEFAULT:
                presentDefaultOutlay((Outlay) outlay);
                break;
            case IOutlay.OUTLAY_VARIANT_OTHER:
                presentOtherOutlay((MileageReimbursement) outlay);
                break;
        }
    }

    private void presentDefaultOutlay(Outlay outlay) {
        Intent intent = new Intent(this, OutlayEditingActivity.class);
        // putExtra accepts this only because Outlay is Serializable or Parcelable; the same holds
        // for MileageReimbursement below.
        intent.putExtra("outlay", outlay);
        startActivityForResult(intent, OUTLAY_EDITING_REQUEST_CODE);
    }

    private void presentOtherOutlay(MileageReimbursement otherOutlay) {
        Intent intent = new Intent(this, OtherOutlayEditingActivity.class);
        intent.putExtra("otherOutlay", otherOutlay);
        startActivityForResult(intent, OTHER_OUTLAY_EDITING_REQUEST_CODE);
    }
}
