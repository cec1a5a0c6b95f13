/*
 * Shows the user's personal files in a pull-to-refresh list, loaded through an injected
 * IDataProvider<File> whose Otto events arrive at the @Subscribe methods. onResume first aligns
 * the loading view with the provider's current state and, while no list is held, starts a
 * PersonalFileRetrievingTransaction. The matching data event clears that transaction and hands the
 * objects to setFiles, which builds the adapter the first time and only swaps its contents
 * afterwards. A swipe calls provider.prepare(), and the resulting refreshed or failed-refresh
 * event either fetches again or stops the spinner. Every handler ignores events whose sender is
 * not this activity's provider.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.FileListAdapter;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.data.transaction.PersonalFileRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.ProviderDataAvailableEvent;
import se.prinerex.android.prinerex.provider.ProviderFailedRefreshEvent;
import se.prinerex.android.prinerex.provider.ProviderRefreshedEvent;
import se.prinerex.android.prinerex.provider.ProviderState;
import se.prinerex.android.prinerex.provider.ProviderStateChangedEvent;
import se.prinerex.android.prinerex.util.IntentUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class PersonalFilesActivity extends AbstractActivity
{
    /**
     * Set by injection. Every event handler compares the event's sender against this exact
     * instance.
     */
    @Inject
    IDataProvider<File> provider;

    private LoadingLayout loadingLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;

    private FileListAdapter listAdapter;

    /**
     * The list currently shown. While it is null, each onResume starts another fetch.
     */
    private List<File> files;

    /**
     * The fetch whose results are awaited. Data events for any other transaction are dropped.
     */
    private IDataRetrievingTransaction<File> executingTransaction;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // attachBaseContext runs before onCreate, so injection may be needed here to have l ready
        // for getOverrideContext. The null check keeps onCreate from injecting a second time.
        if (l == null) {
            InjectorHolder.getInstance().getInjector().inject(this);
        }
        super.attachBaseContext(l.getOverrideContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Skipped when attachBaseContext has already injected and set l.
        if (l == null) {
            InjectorHolder.getInstance().getInjector().inject(this);
        }

        setContentView(R.layout.activity_personal_files);

        loadingLayout = (LoadingLayout) findViewById(R.id.personal_files_loading_layout);
        loadingLayout.setLucalization(l);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.personal_files_swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.accent);

        listView = (ListView) findViewById(R.id.personal_files_list_view);

        setupActionBar(L.personalFiles_title);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the provider's current state directly instead of waiting for a change event, so
        // the loading view matches a state the provider is already in.
        processState(provider.getState());

        // Fetches only when nothing is shown. A screen that already has a list keeps it, and later
        // updates come through refresh events.
        if (files == null) {
            fetchFiles();
        }
    }

    private void fetchFiles()
    {
        // Each fetch creates a new transaction and replaces executingTransaction, so results from
        // an earlier, still pending fetch no longer match and are ignored.
        executingTransaction = new PersonalFileRetrievingTransaction();
        provider.provide(executingTransaction);
    }

    @Subscribe
    public void onProviderStateChangedEvent(ProviderStateChangedEvent event)
    {
        // Other providers may post on the same bus, and only this activity's provider matters
        // here.
        if (!event.wasSentBy(provider)) {
            return;
        }
        processState(event.getState());
    }

    private void processState(ProviderState state)
    {
        // States not listed fall to default and change nothing. The data itself arrives through
        // onProviderDataAvailableEvent.
        switch (state) {
            case INITIALIZING:
                loadingLayout.load();
                break;

            case FAILED_INITIALIZATION_NO_CONNECTION:
                // An error is shown only while the initial loading view is active. Once a list is
                // displayed, a failed initialization leaves it in place.
                if (loadingLayout.isLoading()) {
                    loadingLayout.encounteredNetworkError(createRetryHandler());
                }
                break;

            case FAILED_INITIALIZATION_UNKNOWN_ERROR:
                if (loadingLayout.isLoading()) {
                    loadingLayout.encounteredError(createRetryHandler());
                }
                break;

            case EMPTY:
                // An empty provider is handled as a list of null, which on first use still builds
                // the adapter and finishes the loading view.
                setFiles(null);
                break;

            default:
                break;
        }
    }

    private ILoadingRetryHandler createRetryHandler()
    {
        return new ILoadingRetryHandler() {
            @Override
            public void retry()
            {
                // Retrying simply starts a fresh transaction through the provider.
                fetchFiles();
            }
        };
    }

    @Subscribe
    public void onProviderDataAvailableEvent(ProviderDataAvailableEvent<File> event)
    {
        if (!event.wasSentBy(provider)) {
            return;
        }
        // For example, if onResume fetches and a refresh event fetches again, only data for the
        // second transaction reaches setFiles.
        if (!event.isEventForTransaction(executingTransaction)) {
            return;
        }
        // Cleared once the awaited data has been received.
        executingTransaction = null;

        setFiles(event.getObjects());
    }

    @Subscribe
    public void onProviderRefreshedDataEvent(ProviderRefreshedEvent event)
    {
        // If we receive a refresh event it means that data is most probably
        // available, and thus we should be able to fetch it without interrupting.
        if (!event.wasSentBy(provider)) {
            return;
        }
        // Each refresh starts a new transaction that supersedes any pending one.
        fetchFiles();
    }

    private void setFiles(List<File> files)
    {
        // Terminate refreshing.
        if ((this.files != null) && DataHelper.deepEquals(this.files, files)) {
            // When the incoming list deep-equals the one shown, nothing is redrawn and only the
            // swipe spinner is stopped.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        this.files = files;

        // The first list to arrive sets up the adapter, item clicks and the swipe listener once.
        // Later lists only replace the adapter's objects.
        if (listAdapter == null) {
            listAdapter = new FileListAdapter(this, l, files);
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
                {
                    // The item is looked up by position in the adapter, so it always comes from
                    // the list currently shown.
                    openFile((File) adapterView.getItemAtPosition(position));
                }
            });

            // Set up refreshing. Note that we only set it up after setting the list adapter,
            // since only then would the dataset be ready for refreshing.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                public void onRefresh()
                {
                    // A swipe only asks the provider to prepare. The list reloads when a
                    // ProviderRefreshedEvent follows, and the spinner stops on a
                    // ProviderFailedRefreshEvent.
                    provider.prepare();
                }
            });

            // The first list replaces the loading view, but only if it is still showing.
            if (loadingLayout.isLoading()) {
                loadingLayout.finishedLoading();
            }
            return;
        }

        // A changed list after a swipe stops the spinner before the adapter is updated.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        listAdapter.setObjects(files);
    }

    @Subscribe
    public void onProviderFailedRefreshEvent(ProviderFailedRefreshEvent event)
    {
        // This method's only purpose is to terminate an ongoing refresh (if any).
        if (!event.wasSentBy(provider)) {
            return;
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void openFile(File file)
    {
        // Opening the file is left to IntentUtilities.openWithCertainty, with this activity passed
        // in.
        IntentUtilities.openWithCertainty(this, file);
    }
}
