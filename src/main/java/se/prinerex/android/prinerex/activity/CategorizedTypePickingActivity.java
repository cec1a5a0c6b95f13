/*
 * Lets the user pick one categorized type from a searchable list and returns it to the caller as
 * the activity result. The category int from the launching intent chooses the action-bar title and
 * the retrieving transaction. onResume enqueues that transaction only while no types are held. The
 * matching DataRetrievedEvent stores a copy of the full list and builds the adapter the first
 * time. Typing in the search view runs a Filter whose background pass reads that copy under the
 * activity's lock and whose result replaces the adapter's objects. Tapping a row puts the chosen
 * type under CATEGORIZED_TYPE_EXTRA_KEY and finishes with RESULT_OK.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.CategorizedTypeListAdapter;
import se.prinerex.android.prinerex.adapter.FilterableListAdapterDecorator;
import se.prinerex.android.prinerex.data.DataRetrievedEvent;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.data.model.Education;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.data.transaction.CategorizedTypeRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.FilterSearchView;

public class CategorizedTypePickingActivity extends AbstractActivity {

    /**
     * Intent keys: callers pass the category int under the first and read the picked type from the
     * result under the second.
     */
    public static final String CATEGORY_EXTRA_KEY = "category";
    public static final String CATEGORIZED_TYPE_EXTRA_KEY = "categorizedType";

    @Inject
    IDataTransactionEnqueuer transactionEnqueuer;

    private int category;
    /**
     * Unfiltered types from the last retrieval, null until the first result arrives; guarded by
     * synchronized(this) because performFiltering reads it on a worker thread.
     */
    private List<ICategorizedType> _types;
    private FilterSearchView filterSearchView;
    private ListView listView;
    private CategorizedTypeListAdapter<ICategorizedType> listAdapter;
    /**
     * The transaction whose result this screen waits for; it is cleared once its event has been
     * applied.
     */
    private IDataRetrievingTransaction<ICategorizedType> executingTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // noinspection ConstantConditions
        InjectorHolder.getInstance().getInjector().inject(this);
        setContentView(R.layout.activity_categorized_type_picking);
        filterSearchView = (FilterSearchView) findViewById(R.id.categorized_type_picking_filter_search_view);
        filterSearchView.setQueryHint(l.s(L.categorizedType_filter_placeholder));
        listView = (ListView) findViewById(R.id.categorized_type_picking_list_view);

        // A missing extra reads as 0, and that value then drives both the title and the
        // transaction.
        category = getIntent().getIntExtra(CATEGORY_EXTRA_KEY, 0);

        int titleStringIndex = getTitleStringIndex();
        setupActionBar(titleStringIndex);
        setupFilterSearchView();
    }

    /**
     * Chooses the title index from the category; any value that matches none of the four listed
     * constants falls back to L.payType_picking_title.
     */
    private int getTitleStringIndex() {
        int index;
        switch (category) {
            case OutlayType.MILEAGE_REIMBURSEMENT_CATEGORY: {
                index = L.mileageType_picking_title;
                break;
            }
            case OutlayType.OUTLAY_CATEGORY: {
                index = L.outlayType_picking_title;
                break;
            }
            case OutlayType.OTHER_OUTLAY_CATEGORY: {
                index = L.otherOutlayType_picking_title;
                break;
            }
            case Education.EDUCATION_CATEGORY: {
                index = L.education_picking_title;
                break;
            }
            default: {
                index = L.payType_picking_title;
                break;
            }
        }
        return index;
    }

    private void setupFilterSearchView() {
        Resources resources = getResources();
        ViewCompat.setElevation(filterSearchView,
                resources.getDimensionPixelSize(R.dimen.default_elevation));
    }

    @Override
    protected void onResume() {
        super.onResume();

        boolean shouldFetchTypes;
        // The null check is taken under the same lock as the write in setTypes, and a screen that
        // already holds types is not refetched when it resumes.
        synchronized (this) {
            shouldFetchTypes = _types == null;
        }

        if (shouldFetchTypes) {
            fetchTypes();
        }
    }

    private void fetchTypes() {
        executingTransaction = new CategorizedTypeRetrievingTransaction(category);
        transactionEnqueuer.enqueueRetrievingTransaction(executingTransaction);
    }

    @Subscribe
    public void onDataRetrievedEvent(DataRetrievedEvent<ICategorizedType> event) {
        // Only the event for the transaction this screen enqueued is applied; results of any other
        // retrieval are dropped.
        if(!event.isEventForTransaction(executingTransaction)) {
            return;
        }
        executingTransaction = null;
        setTypes(event.getDataSet().getObjects());
    }

    private void setTypes(List<ICategorizedType> types) {
        synchronized (this) {
            // The filter starts from this private copy, so later changes to the event's list do
            // not change what filtering sees.
            _types = new ArrayList<>(types);
        }

        // The adapter, filter decorator and click listener are built once; later results only swap
        // the adapter's objects.
        if(listAdapter == null) {
            listAdapter = new CategorizedTypeListAdapter<>(this, types);
            FilterableListAdapterDecorator adapterDecorator =
                    new FilterableListAdapterDecorator(listAdapter, this, createFilter());
            listView.setAdapter(adapterDecorator);
            listView.setTextFilterEnabled(true);
            filterSearchView.filter(adapterDecorator);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    pickedType((ICategorizedType) parent.getItemAtPosition(position));
                }
            });
        }
        else {
            listAdapter.setObjects(types);
        }
    }

    /**
     * Called from publishResults with the filtered list; _types is left untouched, so clearing the
     * search text brings every type back.
     */
    private void applyFilteredTypes(List<ICategorizedType> types) {
        listAdapter.setObjects(types);
    }

    private Filter createFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<ICategorizedType> types;

                // Android runs performFiltering off the main thread, so the list is copied under
                // the same lock as setTypes; before any result arrives it filters an empty list.
                synchronized (CategorizedTypePickingActivity.this) {
                    if(_types != null) {
                        types = new ArrayList<>(_types);
                    } else {
                        types = Collections.emptyList();
                    }
                }

                List<ICategorizedType> filteredTypes = filterTypes(types, constraint);
                results.count = filteredTypes.size();
                results.values = filteredTypes;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // noinspection unchecked
                applyFilteredTypes((List<ICategorizedType>) results.values);
            }
        };
    }

    /**
     * Keeps the types whose lower-cased name contains the lower-cased constraint. An empty
     * constraint returns the input list unchanged, and with a constraint a null name is dropped.
     * Example: typing "Car" builds .*\Qcar\E.*, which "company car" matches.
     */
    private static List<ICategorizedType> filterTypes(List<ICategorizedType> original, CharSequence constraint) {
        if(!StringUtilities.hasContent(constraint)) {
            return original;
        }

        // The typed text is matched literally, case-insensitively, anywhere in the name
        String filter = ".*" + Pattern.quote(constraint.toString().toLowerCase()) + ".*";

        List<ICategorizedType> filteredTypes = new ArrayList<>();
        for(ICategorizedType type : original) {
            String name = type.getName();
            boolean shouldInclude = name != null && name.toLowerCase().matches(filter);
            if(shouldInclude) {
                filteredTypes.add(type);
            }
        }

        return filteredTypes;
    }

    /**
     * Returns the picked type under CATEGORIZED_TYPE_EXTRA_KEY with RESULT_OK and closes the
     * picker.
     */
    private void pickedType(ICategorizedType type) {
        Intent intent = new Intent();
        intent.putExtra(CATEGORIZED_TYPE_EXTRA_KEY, type);
        setResult(RESULT_OK, intent);
        finish();
    }
}
