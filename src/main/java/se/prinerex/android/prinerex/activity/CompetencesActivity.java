/*
 * Drives the competence list from an injected data provider over the event bus. Each resume
 * applies the provider's current state to the loading layout and, while no collection is held,
 * enqueues a retrieval transaction. The provider then posts events: state changes update the
 * loading layout, a transacted event for the remembered transaction delivers the collection, and a
 * refresh starts a new fetch. The competences and executingTransaction fields are the shared
 * state. The first collection builds a sectioned adapter chain, and later ones only replace its
 * contents. A successful result from the creating or editing activity clears the collection, so
 * the following resume fetches again.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.CompetenceListAdapter;
import se.prinerex.android.prinerex.adapter.CompetenceSeparatorListAdapter;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.SectionedListAdapter;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.competence.CompetenceCollection;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.transaction.CompetenceCollectionRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.ProviderRefreshedEvent;
import se.prinerex.android.prinerex.provider.ProviderState;
import se.prinerex.android.prinerex.provider.ProviderStateChangedEvent;
import se.prinerex.android.prinerex.provider.ProviderTransactedEvent;
import se.prinerex.android.prinerex.view.IViewDecorator;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

/**
 * Lists the user's competences from the injected provider, in the sections active, awaiting
 * acceptance and ended. A competence opens for editing; the add item creates a new one. A
 * successful change fetches the list again.
 */
public class CompetencesActivity extends AbstractActivity
{
    /**
     * Used for both the creating and the editing activity, so onActivityResult handles both
     * results the same way.
     */
    private static final int COMPETENCE_MANIPULATING_REQUEST_CODE = 1;

    /**
     * Stays null until the injector runs in onCreate.
     */
    @Inject
    IDataProvider<Competence> provider;

    private LoadingLayout loadingLayout;
    private ListView listView;

    private CompetenceSeparatorListAdapter separatorListAdapter;
    private CompetenceListAdapter activeListAdapter;
    private CompetenceListAdapter awaitingAcceptanceListAdapter;
    private CompetenceListAdapter endedListAdapter;

    /**
     * Null means no collection is held yet, or a change has made the held one stale.
     */
    private CompetenceCollection competences;

    /**
     * Null when no fetch is outstanding, so any transacted event is then ignored.
     */
    private IDataTransaction executingTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must run before setLucalization below, which reads the injected l.
        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_competences);

        loadingLayout = (LoadingLayout) findViewById(R.id.competences_loading_layout);
        loadingLayout.setLucalization(l);

        listView = (ListView) findViewById(R.id.competences_list_view);

        // The title is given as an L key, so the base activity resolves the localized text.
        setupActionBar(L.competences_title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.options_menu_competences, menu);
        // The item's title is set here from the localization, replacing whatever the menu resource
        // holds.
        menu.findItem(R.id.options_menu_competences_add_item).setTitle(l.s(L.action_add));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.options_menu_competences_add_item) {
            startActivityForResult(new Intent(this, CompetenceCreatingActivity.class), COMPETENCE_MANIPULATING_REQUEST_CODE);
            return true;
        }
        // Any other item, such as home, is left to the base activity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // State events only report changes, so the current state is applied on every resume.
        processState(provider.getState());

        // Fetches while no collection is held, i.e. on the first resume and after a change.
        if (competences == null) {
            fetchCompetences();
        }
    }

    private void fetchCompetences()
    {
        // Remembered so results answering an older or foreign transaction are ignored.
        executingTransaction = new CompetenceCollectionRetrievingTransaction();
        // No result is returned here; the collection arrives later as a ProviderTransactedEvent.
        provider.provide(executingTransaction);
    }

    @Subscribe
    public void onProviderStateChangedEvent(ProviderStateChangedEvent event)
    {
        // Other providers post on the same bus, so events from them are dropped.
        if (!event.wasSentBy(provider)) {
            return;
        }
        processState(event.getState());
    }

    private void processState(ProviderState state)
    {
        // Only the loading, failure and empty states change the screen; other states wait for the
        // collection to arrive through a transacted event.
        switch (state) {
            case INITIALIZING:
                loadingLayout.load();
                break;

            case FAILED_INITIALIZATION_NO_CONNECTION:
                // An error is shown only while the loading view is up, so a failure after the list
                // appears does not hide it.
                if (loadingLayout.isLoading()) {
                    loadingLayout.encounteredNetworkError(createRetryHandler());
                }
                break;

            case FAILED_INITIALIZATION_UNKNOWN_ERROR:
                if (loadingLayout.isLoading()) {
                    loadingLayout.encounteredError(createRetryHandler());
                }
                break;

            // Goes through setCompetences, so an empty provider still builds the adapters, shows
            // the no-content row and ends loading.
            case EMPTY:
                setCompetences(new CompetenceCollection());
                break;

            default:
                break;
        }
    }

    private ILoadingRetryHandler createRetryHandler()
    {
        // Retrying starts a new fetch, replacing executingTransaction so any late answer to the
        // failed one is ignored.
        return new ILoadingRetryHandler() {
            @Override
            public void retry()
            {
                fetchCompetences();
            }
        };
    }

    @Subscribe
    public void onProviderTransactedEvent(ProviderTransactedEvent event)
    {
        if (!event.wasSentBy(provider)) {
            return;
        }
        // Results for a superseded transaction are dropped, e.g. after a retry or a refresh
        // started a newer one.
        if (!event.isEventForTransaction(executingTransaction)) {
            return;
        }
        // Cleared so that a repeated event for the same transaction is not applied twice.
        executingTransaction = null;

        // The cast holds because executingTransaction is only ever a
        // CompetenceCollectionRetrievingTransaction.
        setCompetences((CompetenceCollection) event.getResult());
    }

    @Subscribe
    public void onProviderRefreshedEvent(ProviderRefreshedEvent event)
    {
        // A refresh means the provider holds fresh data, so the list is fetched again.
        if (!event.wasSentBy(provider)) {
            return;
        }
        fetchCompetences();
    }

    private void setCompetences(CompetenceCollection competences)
    {
        // Stored first, because createListAdapter reads this field rather than a parameter.
        this.competences = competences;

        // The first collection builds the adapters; later ones only replace their contents.
        if (separatorListAdapter == null) {
            createListAdapter();
        } else {
            activeListAdapter.setObjects(competences.getActiveCompetences());
            awaitingAcceptanceListAdapter.setObjects(competences.getAwaitingAcceptanceCompetences());
            endedListAdapter.setObjects(competences.getEndedCompetences());
            separatorListAdapter.setCompetences(competences);
        }

        // Ends the loading view on the first delivery; later deliveries find it already finished.
        if (loadingLayout.isLoading()) {
            loadingLayout.finishedLoading();
        }
    }

    private void createListAdapter()
    {
        // The separator adapter receives the whole collection.
        separatorListAdapter = new CompetenceSeparatorListAdapter(this, l, competences);
        activeListAdapter = new CompetenceListAdapter(this, l, competences.getActiveCompetences());
        awaitingAcceptanceListAdapter = new CompetenceListAdapter(this, l, competences.getAwaitingAcceptanceCompetences());
        endedListAdapter = new CompetenceListAdapter(this, l, competences.getEndedCompetences());

        // Sections appear in this order (active, awaiting acceptance, ended), with separator rows
        // from the separator adapter between them.
        SectionedListAdapter sectionedListAdapter = new SectionedListAdapter(new ListAdapter[] {
                activeListAdapter,
                awaitingAcceptanceListAdapter,
                endedListAdapter
        }, separatorListAdapter);
        sectionedListAdapter.setAutomaticInvalidation(true);

        // Wraps the sectioned adapter so that a list with no content shows a single row with the
        // competences_none text instead.
        NoContentIndicatingListAdapterDecorator decorator = new NoContentIndicatingListAdapterDecorator(sectionedListAdapter, this);
        decorator.setViewLayoutID(R.layout.adapter_no_content_indicating_standalone_item);
        decorator.setViewDecorator(new IViewDecorator() {
            @Override
            public void decorate(View view)
            {
                ((TextView) view.findViewById(R.id.no_content_indicating_text_view)).setText(l.s(L.competences_none));
            }
        });
        // The decorator is given the list view as well as the adapter.
        decorator.setListView(listView);

        listView.setAdapter(decorator);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                // Asked of the outer adapter view, so positions count separator and no-content
                // rows too.
                Object item = adapterView.getItemAtPosition(position);
                // Separator rows carry no item.
                if (item instanceof Competence) {
                    presentCompetence((Competence) item);
                }
            }
        });
    }

    private void presentCompetence(Competence competence)
    {
        Intent intent = new Intent(this, CompetenceEditingActivity.class);
        // The chosen competence travels as an extra, so the editing activity starts from this
        // copy.
        intent.putExtra(CompetenceEditingActivity.COMPETENCE_EXTRA_KEY, competence);
        startActivityForResult(intent, COMPETENCE_MANIPULATING_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A created, edited or deleted competence has been stored, so onResume, which follows,
        // reads the list again while the activity is registered on the bus.
        if (requestCode == COMPETENCE_MANIPULATING_REQUEST_CODE && resultCode == RESULT_OK) {
            competences = null;
        }
    }
}
