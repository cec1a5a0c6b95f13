/*
 * Lists the documentations recorded for one job order and opens a chosen one by its URL, while an
 * action item above the list starts JobOrderDocumentationTemplatesActivity for the same job order.
 * onCreate binds the injected sub-provider to the job order; processProviderState either fetches a
 * DocumentationDataSet or drives the LoadingLayout, and each transacted result replaces
 * documentationDataSet. The first result builds the adapter chain and click handling; later
 * results that differ only swap the inner adapter of the SubstitutableListAdapterDecorator, so the
 * ListView keeps the adapter it was given.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AdapterFactory;
import se.prinerex.android.prinerex.adapter.DocumentationListAdapter;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.SubstitutableListAdapterDecorator;
import se.prinerex.android.prinerex.data.documentation.DocumentationDataSet;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.transaction.DocumentationDataSetTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.provider.ISubDataProvider;
import se.prinerex.android.prinerex.provider.SubProviderStateChangedEvent;
import se.prinerex.android.prinerex.provider.SubProviderTransactedEvent;
import se.prinerex.android.prinerex.util.IntentUtilities;
import se.prinerex.android.prinerex.view.DocumentationLoadingDescriber;
import se.prinerex.android.prinerex.view.IViewDecorator;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class JobOrderDocumentationsActivity extends AbstractActivity {


    public static final String JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "jobOrderDescriptor";

    @Inject
    ISubDataProvider<Documentation> provider;

    private JobOrderDescriptor                      jobOrderDescriptor;
    /**
     * Tappable row above the list that opens the template chooser for this job order.
     */
    private View                                    actionItem;
    private TextView                                actionItemTitleTextView;
    private TextView                                separatorTitleTextView;
    private LoadingLayout                           loadingLayout;
    private ListView                                listView;
    /**
     * Latest data set from the provider; null until the first result, which gates the initial
     * fetch in processProviderState and the refetch in onReturn.
     */
    private DocumentationDataSet                    documentationDataSet;
    /**
     * Kept so later results can swap the wrapped adapter; while null, the list has not been set up
     * yet.
     */
    private SubstitutableListAdapterDecorator       documentationDataSetListAdapter;


    // region Lifecycle Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_loading_action_list_view);

        actionItem                  = findViewById(R.id.action_list_view_action_item);
        actionItemTitleTextView     = (TextView)    findViewById(R.id.action_list_view_action_item_title_text_view);
        separatorTitleTextView      = (TextView)    findViewById(R.id.action_list_view_separator_title_text_view);
        loadingLayout               = (LoadingLayout) findViewById(R.id.action_list_view_loading_layout);
        loadingLayout.setLucalization(l);
        loadingLayout.setLoadingDescriber(new DocumentationLoadingDescriber());
        listView                    = (ListView)    findViewById(R.id.action_list_view_list_view);

        jobOrderDescriptor = getIntent().getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
        if (jobOrderDescriptor == null) {
            throw new IllegalArgumentException("Found no job order descriptor for the JOB_ORDER_DESCRIPTOR_EXTRA_KEY (" + JOB_ORDER_DESCRIPTOR_EXTRA_KEY + ')');
        }

        setupActionBar(L.documentations_title);
        setupActionItem();

        // Binds the provider to this job order; onDestroy releases it with teardown.
        provider.setup(jobOrderDescriptor.getJobOrderID());

    }

    private void setupActionItem() {
        actionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentDocumentationTemplates();
            }
        });
        actionItemTitleTextView.setText(l.s(L.documentations_performDocumentation));
    }

    private void presentDocumentationTemplates() {
        Intent intent = new Intent(this, JobOrderDocumentationTemplatesActivity.class);
        // Passes the same descriptor on, since the templates screen throws in onCreate when this
        // extra is missing.
        intent.putExtra(JobOrderDocumentationTemplatesActivity.JOB_ORDER_DESCRIPTOR_EXTRA_KEY, jobOrderDescriptor);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the current state directly, so an idle provider with no data set loaded starts the
        // first fetch here.
        processProviderState(provider.getState());
    }

    @Override
    protected void onReturn() {
        super.onReturn();

        // With a list already shown, returning here refetches to refresh it; with nothing loaded
        // the first fetch is left to processProviderState.
        if (documentationDataSet != null) {
            fetchDocumentations();
        }
    }

    // endregion

    // region Data Retrieval

    @Subscribe
    public void onSubProviderStateChangedEvent(SubProviderStateChangedEvent event) {
        // Events sent by any provider other than this activity's own are ignored.
        if (!event.wasSentBy(provider)) return;
        processProviderState(event.getState());
    }

    /**
     * STATE_NONE fetches only while no data set is loaded. The STATE_FAILED_* states swap in an error view only
     * while still loading, so a shown list is kept.
     */
    private void processProviderState(int state) {
        switch (state) {
            case ISubDataProvider.STATE_NONE:
                if (documentationDataSet == null) {
                    fetchDocumentations();
                }
                break;
            case ISubDataProvider.STATE_FETCHING_REMOTE_DATA:
                loadingLayout.load();
                break;
            case ISubDataProvider.STATE_FAILED_REMOTE_FETCH_UNKNOWN_ERROR:
                if (loadingLayout.isLoading()) {
                    loadingLayout.encounteredError(createRetryHandler());
                }
                break;
            case ISubDataProvider.STATE_FAILED_REMOTE_FETCH_NO_CONNECTION:
                if (loadingLayout.isLoading()) {
                    loadingLayout.encounteredNetworkError(createRetryHandler());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The loading layout calls retry from its error view; each retry sends a fresh transaction for
     * the same job order.
     */
    private ILoadingRetryHandler createRetryHandler() {
        return new ILoadingRetryHandler() {

            @Override
            public void retry() {
                fetchDocumentations();
            }

        };
    }

    private void fetchDocumentations() {

        long jobOrderID = jobOrderDescriptor.getJobOrderID();

        // A new transaction per fetch, keyed only by the job order ID; its result comes back as a
        // SubProviderTransactedEvent.
        DocumentationDataSetTransaction transaction = new DocumentationDataSetTransaction(jobOrderID);
        provider.provide(transaction);
    }

    @Subscribe
    public void onSubProviderTransactedEvent(SubProviderTransactedEvent event) {
        if (!event.wasSentBy(provider)) return;
        // The cast matches the only transaction type this activity submits,
        // DocumentationDataSetTransaction.
        setDocumentationDataSet((DocumentationDataSet) event.getResult());
    }

    // endregion

    // region Presentation

    private void setDocumentationDataSet(DocumentationDataSet dataSet) {

        // The previous set is held only for the comparison below; the field is replaced even when
        // the new set is equal.
        DocumentationDataSet previousDataSet = documentationDataSet;

        documentationDataSet = dataSet;

        // With no adapter yet this result builds the whole list, and setupListView reads the field
        // assigned just above, so that assignment must come first.
        if (documentationDataSetListAdapter == null) {
            setupListView();

        } else {

            // Only a first or changed data set swaps the adapter; an equal refetch skips it, but
            // the loading view is still finished below.
            if (previousDataSet == null || !previousDataSet.equals(dataSet)) {
                updateListAdapter();
            }
        }

        if (loadingLayout.isLoading()) {
            loadingLayout.finishedLoading();
        }
    }

    private void setupListView() {


        separatorTitleTextView.setText(l.s(L.documentations_section));

        BaseAdapter baseAdapter;

        // TYPE_UNGROUPED is flat, with the separator shown only when the list is non-empty. TYPE_GROUPED is
        // grouped and hides the separator. Any other type returns before an adapter exists, so the
        // next result tries setup again.
        int type = documentationDataSet.getType();

        switch (type) {

            case DocumentationDataSet.TYPE_UNGROUPED:

                baseAdapter = new DocumentationListAdapter(this, l, documentationDataSet.getDocumentations());

                ViewUtilities.setVisibility(separatorTitleTextView, baseAdapter.isEmpty() ? View.GONE : View.VISIBLE);

                break;

            case DocumentationDataSet.TYPE_GROUPED:

                baseAdapter = AdapterFactory.createGroupedDocumentationListAdapter(this, l, documentationDataSet.getDocumentationGroups());

                ViewUtilities.setVisibility(separatorTitleTextView, View.GONE);

                break;

            default:
                return;
        }

        // The substitutable decorator sits directly over the content adapter so updateListAdapter
        // can swap content, and the no-content decorator wraps it with the documentations_none
        // view configured below.
        documentationDataSetListAdapter = new SubstitutableListAdapterDecorator(baseAdapter);

        NoContentIndicatingListAdapterDecorator noContentDecorator = new NoContentIndicatingListAdapterDecorator(documentationDataSetListAdapter, this);
        noContentDecorator.setViewLayoutID(R.layout.adapter_no_content_indicating_standalone_item);
        noContentDecorator.setViewDecorator(new IViewDecorator() {

            @Override
            public void decorate(View view) {
                ((TextView)view.findViewById(R.id.no_content_indicating_text_view)).setText(l.s(L.documentations_none));
            }

        });
        noContentDecorator.setListView(listView);

        listView.setAdapter(noContentDecorator);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are read through the adapter chain set on the list, and the cast expects
                // each clicked row's item to be a Documentation for both the flat and the grouped
                // adapter.
                Documentation documentation = (Documentation) parent.getItemAtPosition(position);
                presentDocumentation(documentation);
            }

        });
    }

    private void presentDocumentation(Documentation documentation) {
        // A documentation is opened through its URL rather than through another activity of this
        // screen.
        IntentUtilities.openURL(this, documentation.getURL());
    }

    private void updateListAdapter() {

        // Same type split as setupListView, but a type matching neither case leaves the current
        // adapter and separator unchanged.
        int type = documentationDataSet.getType();

        switch (type) {

            case DocumentationDataSet.TYPE_UNGROUPED:
                BaseAdapter flatAdapter = new DocumentationListAdapter(this, l, documentationDataSet.getDocumentations());

                ViewUtilities.setVisibility(separatorTitleTextView, flatAdapter.isEmpty() ? View.GONE : View.VISIBLE);
                // Swapping inside the existing decorator keeps the ListView's adapter and click
                // listener in place; only the rows change.
                documentationDataSetListAdapter.setListAdapter(flatAdapter);
                break;

            case DocumentationDataSet.TYPE_GROUPED:
                BaseAdapter groupedAdapter = AdapterFactory.createGroupedDocumentationListAdapter(this, l, documentationDataSet.getDocumentationGroups());

                ViewUtilities.setVisibility(separatorTitleTextView, View.GONE);
                documentationDataSetListAdapter.setListAdapter(groupedAdapter);
                break;
        }
    }

    // endregion

    // region Memory Management

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the provider binding made in onCreate, after the base class's own onDestroy has
        // run.
        provider.teardown();
    }

    // endregion
}
