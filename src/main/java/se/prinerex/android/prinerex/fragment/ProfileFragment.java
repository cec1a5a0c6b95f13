/*
 * Builds a profile screen as one list made of several section adapters: a profile header,
 * navigation entries, organization memberships, time banks, and monthly summarized reports wrapped
 * in no-content and loading decorators. On resume the fragment first asks the organization
 * coordinator whether the active membership is being switched. If it is not, it reflects the
 * report provider's state and starts a monthly-report transaction. The provider, the profile and
 * the coordinator report back through Otto bus events, whose handlers push new data into the
 * section adapters and notify the composite adapter. The pendingOrganizationChange flag and the
 * executingTransaction reference are shared across these handlers to block clicks and menu actions
 * during a switch, and to accept only the latest report result.
 */
package se.prinerex.android.prinerex.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.activity.CompetencesActivity;
import se.prinerex.android.prinerex.activity.ConfigurationActivity;
import se.prinerex.android.prinerex.activity.JobSiteLedgersActivity;
import se.prinerex.android.prinerex.activity.PersonalFilesActivity;
import se.prinerex.android.prinerex.activity.SummarizedMonthActivity;
import se.prinerex.android.prinerex.adapter.LoadingViewListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.OrganizationMembershipListAdapter;
import se.prinerex.android.prinerex.adapter.ProfileHeaderListAdapter;
import se.prinerex.android.prinerex.adapter.ProfileNavigationListAdapter;
import se.prinerex.android.prinerex.adapter.ProfileSeparatorListAdapter;
import se.prinerex.android.prinerex.adapter.SectionedListAdapter;
import se.prinerex.android.prinerex.adapter.SummarizedReportListAdapter;
import se.prinerex.android.prinerex.adapter.TimeBankListAdapter;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.data.profile.ProfileChangedEvent;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.data.transaction.MonthlySummarizedReportRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.foundation.ITitledFragment;
import se.prinerex.android.prinerex.foundation.ITitledFragmentParent;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.ProviderRefreshedEvent;
import se.prinerex.android.prinerex.provider.ProviderState;
import se.prinerex.android.prinerex.provider.ProviderStateChangedEvent;
import se.prinerex.android.prinerex.provider.ProviderTransactedEvent;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.organization.ActiveOrganizationMembershipChangingStatusChangedEvent;
import se.prinerex.android.prinerex.remote.organization.DataAwareness;
import se.prinerex.android.prinerex.remote.organization.IActiveOrganizationMembershipChangingStatus;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.remote.organization.IOrganization;
import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;
import se.prinerex.android.prinerex.remote.organization.IOrganizationMembership;
import se.prinerex.android.prinerex.remote.organization.IOrganizationMembershipData;
import se.prinerex.android.prinerex.remote.organization.ITimeBank;
import se.prinerex.android.prinerex.remote.organization.OrganizationMembershipsChangedEvent;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.util.Utilities;
import se.prinerex.android.prinerex.view.IViewDecorator;
import se.prinerex.android.prinerex.view.SummarizedReportsLoadingDescriber;
import se.prinerex.android.prinerex.view.TimeReportingStateDrawables;
import se.prinerex.android.prinerex.view.loading.LoadingState;

/**
 * Injected collaborators are available only after onCreate has run the injector, so every other
 * callback depends on that call having happened first.
 */
public class ProfileFragment extends AbstractFragment implements ITitledFragment {

    /**
     * Used only to recognize, in onActivityResult, the return from the configuration screen that
     * was started with startActivityForResult.
     */
    private static final int CONFIGURATION_REQUEST_CODE = 4001;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Inject
    IAuxiliaryDataHandler auxiliaryDataHandler;
    @Inject
    Lucalization lucalization;
    @Inject
    IProfile profile;
    @Inject
    IRemoteContext remoteContext;
    @Inject
    IDataProvider<Report> provider;
    @Inject
    IOrganizationCoordinator organizationCoordinator;

    private ListView listView;
    /**
     * Composite adapter that survives view destruction, because onDestroyView clears only
     * listView; a recreated view reattaches this same adapter together with its loaded data.
     */
    private SectionedListAdapter listAdapter;
    private ProfileNavigationListAdapter navigationListAdapter;
    private OrganizationMembershipListAdapter organizationMembershipsListAdapter;
    private SummarizedReportListAdapter monthlyReportsListAdapter;
    private LoadingViewListAdapterDecorator reportsLoadingListAdapter;
    private ProfileHeaderListAdapter profileHeaderListAdapter;
    private ProfileSeparatorListAdapter separatorListAdapter;
    private TimeBankListAdapter timeBanksListAdapter;
    /**
     * Cached copy of the organization's time banks, compared by equals in setMonthlyReports; null
     * until the first report result, and again after an organization switch starts.
     */
    private List<ITimeBank> timeBanks;
    /**
     * Null means reports were never delivered; the no-content decorator's content source tests
     * exactly this. An EMPTY provider state stores an empty list instead, so null and empty are
     * not the same here.
     */
    private List<SummarizedReport> monthlyReports;
    /**
     * Language selected when the configuration screen was opened; it is compared with the language
     * selected on return and then reset to null.
     */
    private String currentLanguageIdentifier;

    /**
     * Most recently started report transaction; a transacted event is accepted only if it matches
     * this one, so a result from an earlier or discarded transaction is dropped.
     */
    private IDataTransaction<List<SummarizedReport>> executingTransaction;

    /**
     * True from the moment a membership switch starts until
     * processPendingOrganizationChangeCompletion runs; while true, list clicks and the options
     * item do nothing.
     */
    private boolean pendingOrganizationChange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be injected here, before onCreateView calls createListAdapter, which reads
        // remoteContext, profile and organizationCoordinator.
        InjectorHolder.getInstance().getInjector().inject(this);

        // Needed for onCreateOptionsMenu to be called; whether a menu actually appears is decided
        // there.
        setHasOptionsMenu(true);
    }

    @Override
    public CharSequence getTitle(Context context, Lucalization lucalization) {
        return lucalization.s(L.profile_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        listView = (ListView) rootView.findViewById(R.id.profile_list_view);
        // The adapters are built only once per fragment instance; a later view recreation reuses
        // them instead of reloading.
        if (listAdapter == null) {
            createListAdapter();
        }
        listView.setAdapter(listAdapter);

        // Rows are told apart by the type of the item that the sectioned adapter returns for the
        // clicked position; presentItem does the dispatch.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Object item = adapterView.getItemAtPosition(position);
                presentItem(item);
            }
        });

        return rootView;
    }

    /**
     * Builds every section adapter from the current organization, profile and membership data. The
     * navigation adapter is built first because its emptiness decides the header's margin view.
     * The separator adapter is built last because it takes one visibility flag per section. Cached
     * timeBanks and monthlyReports are reused, so a rebuild after a language change keeps the data
     * already shown.
     */
    private void createListAdapter() {
        FragmentActivity activity = getActivity();

        boolean shouldShowCompetences;
        boolean hasEndingCompetences;
        boolean hasFiles;
        IOrganization organization = remoteContext.getOrganization();
        // Without an organization all three navigation flags are false, matching what getTimeBanks
        // returns in that case: an empty list.
        if (organization != null) {
            IAwareness awareness = organization.getGlobalAwareness();
            shouldShowCompetences = awareness.isAwareOfCompetences();

            hasEndingCompetences = organization.hasEndingCompetences();

            hasFiles = organization.hasFiles();
        } else {
            shouldShowCompetences = false;
            hasEndingCompetences = false;
            hasFiles = false;
        }

        navigationListAdapter = new ProfileNavigationListAdapter(activity, lucalization,
                shouldShowCompetences,
                hasEndingCompetences,
                hasFiles);

        // The header shows its margin view only when there are no navigation rows to follow it;
        // setMonthlyReports reapplies the same rule later.
        boolean shouldShowMarginView = navigationListAdapter.isEmpty();

        profileHeaderListAdapter = new ProfileHeaderListAdapter(activity, lucalization,
                profile, shouldShowMarginView);

        IOrganizationMembershipData membershipData = organizationCoordinator.getOrganizationMembershipData();
        List<IOrganizationMembership> organizationMemberships = Arrays.asList(membershipData.getMemberships());
        organizationMembershipsListAdapter = new OrganizationMembershipListAdapter(activity,
                organizationMemberships,
                membershipData.hasMultipleMemberships(),
                membershipData.getActiveMembership());

        // Time banks are read from the organization if none are cached yet. Reports fall back to
        // an empty list for display, while the field itself stays null, so the section still
        // counts as uninitialized.
        List<ITimeBank> currentTimeBanks = (timeBanks == null) ? getTimeBanks() : timeBanks;
        List<SummarizedReport> currentMonthlyReports = (monthlyReports == null) ? Collections.<SummarizedReport>emptyList() : monthlyReports;

        timeBanksListAdapter = new TimeBankListAdapter(activity, lucalization, currentTimeBanks);

        monthlyReportsListAdapter = new SummarizedReportListAdapter(
                activity,
                lucalization,
                new TimeReportingStateDrawables(activity),
                currentMonthlyReports,
                1);

        boolean shouldShowProfileNavigation = !navigationListAdapter.isEmpty();
        boolean shouldShowBanks = !timeBanksListAdapter.isEmpty();
        boolean shouldShowOrganizationMemberships = !organizationMembershipsListAdapter.isEmpty();

        separatorListAdapter = new ProfileSeparatorListAdapter(activity,
                lucalization,
                shouldShowProfileNavigation,
                shouldShowOrganizationMemberships,
                shouldShowBanks);

        // The reports adapter is wrapped twice. The no-content decorator supplies the localized
        // "none" row, and the loading decorator around it is driven by processState and
        // setMonthlyReports.
        NoContentIndicatingListAdapterDecorator contentIndicatingListAdapter = new NoContentIndicatingListAdapterDecorator(monthlyReportsListAdapter, activity);
        contentIndicatingListAdapter.setViewLayoutID(R.layout.adapter_no_content_indicating_dynamic_item);
        contentIndicatingListAdapter.setViewDecorator(new IViewDecorator() {
            @Override
            public void decorate(View view) {
                TextView monthsView = (TextView) view.findViewById(R.id.no_content_indicating_text_view);
                monthsView.setText(
                        lucalization.s(L.summary_none)
                );
            }
        });
        contentIndicatingListAdapter.setContentSource(new NoContentIndicatingListAdapterDecorator.IContentSource() {
            @Override
            public boolean hasInitializedContent(NoContentIndicatingListAdapterDecorator adapterDecorator) {
                // Reports count as initialized only once setMonthlyReports has stored a list,
                // including an empty one.
                return monthlyReports != null;
            }
        });
        reportsLoadingListAdapter = new LoadingViewListAdapterDecorator(contentIndicatingListAdapter,
                activity,
                lucalization);

        // The array order is the top-to-bottom order of the sections; the separator adapter is
        // passed on its own and receives the per-section visibility flags.
        listAdapter = new SectionedListAdapter(new ListAdapter[]{
                        profileHeaderListAdapter,
                        navigationListAdapter,
                        organizationMembershipsListAdapter,
                        timeBanksListAdapter,
                        reportsLoadingListAdapter
                },
                separatorListAdapter
        );
    }

    /**
     * Rebuilds every adapter so that newly selected strings are used, and then asks the parent to
     * refresh the title. Without a view nothing is rebuilt here.
     */
    private void processLanguageChange() {
        if (listView != null) {
            createListAdapter();
            listView.setAdapter(listAdapter);
        }

        ITitledFragmentParent parent = getListener(ITitledFragmentParent.class);
        if (parent != null) {
            parent.invalidateTitle(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view reference is dropped; the adapters and cached data stay with the fragment
        // for the next onCreateView.
        listView = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated only when the organization exists and is aware of job site ledgers;
        // otherwise the default implementation handles the menu.
        if (!shouldShowJobSiteLedgers()) {
            super.onCreateOptionsMenu(menu, inflater);
            return;
        }

        inflater.inflate(R.menu.options_menu_profile, menu);
        MenuItem jobSiteLedgersItem = menu.findItem(R.id.options_menu_profile_job_site_ledgers_item);
        jobSiteLedgersItem.setTitle(lucalization.s(L.profile_action_jobSiteLedgers));
    }

    private boolean shouldShowJobSiteLedgers() {
        IOrganization organization = remoteContext.getOrganization();
        if (organization == null) {
            return false;
        }
        IAwareness awareness = organization.getGlobalAwareness();
        return awareness.isAwareOfJobSiteLedgers();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // During a membership switch the item falls through to the default handling, so the
        // ledgers screen cannot be opened for an organization that is being replaced.
        if (pendingOrganizationChange) {
            return super.onOptionsItemSelected(item);
        }
        int itemID = item.getItemId();
        if (itemID == R.id.options_menu_profile_job_site_ledgers_item) {
            presentJobSiteLedgers();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Three cases are handled. A switch in progress starts the pending state, but only once. A
        // switch that finished while the fragment was paused is completed. Otherwise the provider
        // state is reflected, reports are fetched and the header is checked.
        IActiveOrganizationMembershipChangingStatus changingStatus = organizationCoordinator.getActiveMembershipChangingStatus();
        if (changingStatus.isChangingActiveOrganizationMembership()) {
            if (!pendingOrganizationChange) {
                startPendingOrganizationChange(changingStatus);
            }
        } else if (pendingOrganizationChange) {
            processPendingOrganizationChangeCompletion();
        } else {
            ProviderState state = provider.getState();
            processState(state);
            fetchMonthlyReports();
            ensureValidProfile();
        }
    }

    @Override
    public void onReturn() {
        super.onReturn();
        // Compares the organization's ending-competences flag with what the navigation adapter
        // shows, and refreshes only if they differ.
        processPotentialEndingCompetencesChange();
    }

    @Subscribe
    public void onProviderStateChangedEvent(ProviderStateChangedEvent event) {
        // Events from other providers are ignored. During a membership switch the event is ignored
        // too, because the report sections were cleared for the switch.
        if (!event.wasSentBy(provider)) {
            return;
        }
        if (organizationCoordinator.getActiveMembershipChangingStatus().isChangingActiveOrganizationMembership()) {
            return;
        }
        processState(event.getState());
    }

    /**
     * Maps provider states onto the report section's loading state. A loading describer is
     * attached lazily the first time an error occurs and is kept afterwards. EMPTY stores an empty
     * report list through setMonthlyReports. States not listed change nothing.
     */
    private void processState(ProviderState state) {
        switch (state) {
            case INITIALIZING: {
                reportsLoadingListAdapter.setLoadingState(LoadingState.LOADING);
                listAdapter.notifyDataSetChanged();
                break;
            }

            case FAILED_INITIALIZATION_NO_CONNECTION: {
                if (reportsLoadingListAdapter.getLoadingDescriber() == null) {
                    reportsLoadingListAdapter.setLoadingDescriber(new SummarizedReportsLoadingDescriber());
                }
                reportsLoadingListAdapter.setLoadingState(LoadingState.NETWORK_ERROR);
                listAdapter.notifyDataSetChanged();
                break;
            }

            case FAILED_INITIALIZATION_UNKNOWN_ERROR: {
                if (reportsLoadingListAdapter.getLoadingDescriber() == null) {
                    reportsLoadingListAdapter.setLoadingDescriber(new SummarizedReportsLoadingDescriber());
                }
                reportsLoadingListAdapter.setLoadingState(LoadingState.ERROR);
                listAdapter.notifyDataSetChanged();
                break;
            }

            case EMPTY: {
                setMonthlyReports(null);
                break;
            }
        }
    }

    @Subscribe
    public void onProviderRefreshedDataEvent(ProviderRefreshedEvent event) {
        if (!event.wasSentBy(provider)) {
            return;
        }
        if (organizationCoordinator.getActiveMembershipChangingStatus().isChangingActiveOrganizationMembership()) {
            return;
        }

        // A refresh of the provider's data starts a new transaction, which replaces any
        // transaction still running as the one whose result will be accepted.
        fetchMonthlyReports();
    }

    /**
     * Passes the data awareness flags for outlays, mileage reimbursements and expenses into the
     * transaction. The transaction is recorded as executing before it is handed to the provider,
     * so that its transacted event can be matched.
     */
    private void fetchMonthlyReports() {
        DataAwareness localAwareness = remoteContext.getDataAwareness();
        MonthlySummarizedReportRetrievingTransaction transaction = new MonthlySummarizedReportRetrievingTransaction(
                localAwareness.isAwareOfOutlays(),
                localAwareness.isAwareOfMileageReimbursements(),
                localAwareness.isAwareOfExpenses());
        executingTransaction = transaction;
        provider.provide(transaction);
    }

    @Subscribe
    public void onProviderTransactedEvent(ProviderTransactedEvent event) {
        if (!event.wasSentBy(provider)) {
            return;
        }
        // For example, after a retry from the error row the earlier transaction's result no longer
        // matches executingTransaction and is dropped.
        if (!event.isEventForTransaction(executingTransaction)) {
            return;
        }
        // Cleared before the result is applied, so a second event for the same transaction would
        // not match again.
        executingTransaction = null;

        // The result is cast to the list type that the monthly transaction produces; the unchecked
        // warning is suppressed for that cast only.
        @SuppressWarnings("unchecked")
        List<SummarizedReport> reports = (List<SummarizedReport>) event.getResult();
        setMonthlyReports(reports);
    }

    /**
     * Stores new report and time bank data and updates every dependent section. A null list
     * becomes an empty list, which makes monthlyReports non-null and lets the "none" row appear.
     */
    private void setMonthlyReports(List<SummarizedReport> reports) {
        if (reports == null) {
            reports = Collections.emptyList();
        }

        List<ITimeBank> currentTimeBanks = getTimeBanks();
        // If both the reports and the freshly read time banks equal the cached ones, nothing is
        // rebuilt. For example, a refresh returning an equal list with unchanged banks only moves
        // a LOADING indicator to FINISHED_LOADING.
        if (monthlyReports != null && monthlyReports.equals(reports) && timeBanks != null && timeBanks.equals(currentTimeBanks)) {
            if (reportsLoadingListAdapter.getLoadingState() == LoadingState.LOADING) {
                reportsLoadingListAdapter.setLoadingState(LoadingState.FINISHED_LOADING);
                listAdapter.notifyDataSetChanged();
            }
            return;
        }

        monthlyReports = reports;
        timeBanks = currentTimeBanks;

        // The auxiliary data and localization are brought up to date before the adapters are
        // refilled, and only when the data actually changed.
        auxiliaryDataHandler.prepare();
        lucalization.updateIfNeeded();

        IOrganization organization = remoteContext.getOrganization();
        if (organization != null) {
            IAwareness awareness = organization.getGlobalAwareness();
            // Navigation is recomputed from the organization because competences and files can
            // change along with the reports; without an organization the navigation is left as it
            // was.
            navigationListAdapter.setNavigation(awareness.isAwareOfCompetences(), organization.hasEndingCompetences(), organization.hasFiles());
        }

        timeBanksListAdapter.setObjects(timeBanks);
        monthlyReportsListAdapter.setObjects(monthlyReports);
        // A null loading state, which is set while a membership switch is pending, is left null;
        // only a non-null state is moved to finished.
        if (reportsLoadingListAdapter.getLoadingState() != null) {
            reportsLoadingListAdapter.setLoadingState(LoadingState.FINISHED_LOADING);
        }

        boolean shouldShowProfileNavigation = !navigationListAdapter.isEmpty();
        profileHeaderListAdapter.setShowMarginView(!shouldShowProfileNavigation);
        separatorListAdapter.setNavigation(shouldShowProfileNavigation);
        // The time bank separator follows the new bank list; the membership separator is updated
        // separately, in onOrganizationMembershipsChangedEvent.
        separatorListAdapter.setTimeBanks(!timeBanksListAdapter.isEmpty());

        listAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new list on each call, empty when there is no organization. Lists from
     * Arrays.asList compare element by element, which the equality check in setMonthlyReports
     * relies on.
     */
    private List<ITimeBank> getTimeBanks() {
        IOrganization organization = remoteContext.getOrganization();
        if (organization != null) {
            return Arrays.asList(organization.getTimeBanks());
        } else {
            return Collections.emptyList();
        }
    }

    private void presentItem(Object item) {
        if (item == null) {
            return;
        }

        // All row actions are blocked while a membership switch is pending, including retry and
        // the configuration screen.
        if (pendingOrganizationChange) {
            return;
        }

        if (item instanceof SummarizedReport) {
            SummarizedReport report = (SummarizedReport) item;
            presentMonth(report);
        } else if (item instanceof IProfile) {
            presentConfiguration();
        } else if (item instanceof Integer) {
            int navigationID = (Integer) item;
            presentNavigationOption(navigationID);
        } else if (item instanceof IOrganizationMembership) {
            IOrganizationMembership organizationMembership = (IOrganizationMembership) item;
            changeActiveOrganization(organizationMembership);
        } else if (item instanceof LoadingState) {
            reportsLoadingListAdapter.setLoadingState(LoadingState.LOADING);
            listAdapter.notifyDataSetChanged();
            fetchMonthlyReports();
        }
    }

    private void presentMonth(SummarizedReport report) {
        Intent intent = new Intent(getActivity(), SummarizedMonthActivity.class);
        // The summarized month screen receives the report's date time under the "month" key.
        intent.putExtra("month", report.getDateTime());
        startActivity(intent);
    }

    private void presentConfiguration() {
        // Captured right before launching the configuration screen, so onActivityResult can tell
        // whether the language changed there.
        currentLanguageIdentifier = lucalization.getSelectedLanguageIdentifier();
        Intent intent = new Intent(getActivity(), ConfigurationActivity.class);
        startActivityForResult(intent, CONFIGURATION_REQUEST_CODE);
    }

    private void presentNavigationOption(int option) {
        if (option == ProfileNavigationListAdapter.NAVIGATION_COMPETENCES) {
            presentCompetences();
        } else if (option == ProfileNavigationListAdapter.NAVIGATION_FILES) {
            presentPersonalFiles();
        }
    }

    private void presentCompetences() {
        Intent intent = new Intent(getActivity(), CompetencesActivity.class);
        startActivity(intent);
    }

    private void presentPersonalFiles() {
        Intent intent = new Intent(getActivity(), PersonalFilesActivity.class);
        startActivity(intent);
    }

    private void changeActiveOrganization(IOrganizationMembership organizationMembership) {
        // When the coordinator refuses the change, nothing changes here. Otherwise the pending
        // state starts with no status, so no next membership is marked until the status-changed
        // event arrives.
        if (!organizationCoordinator.changeActiveMembership(organizationMembership)) {
            return;
        }
        startPendingOrganizationChange(null);
    }

    private void presentJobSiteLedgers() {
        if (!remoteContext.hasOrganizationAwareness()) {
            return;
        }
        Intent intent = new Intent(getActivity(), JobSiteLedgersActivity.class);
        startActivity(intent);
    }

    /**
     * Updates only the ending-competences flag and keeps the other two navigation flags from the
     * adapter. It returns early before the adapters exist or when there is no organization.
     */
    private void processPotentialEndingCompetencesChange() {
        IOrganization organization = remoteContext.getOrganization();
        if (organization == null) {
            return;
        }
        if (navigationListAdapter == null) {
            return;
        }

        boolean hasEndingCompetences = organization.hasEndingCompetences();
        if (hasEndingCompetences == navigationListAdapter.hasEndingCompetences()) {
            return;
        }

        navigationListAdapter.setNavigation(
                navigationListAdapter.isAwareOfCompetences(),
                hasEndingCompetences,
                navigationListAdapter.hasFiles()
        );
        listAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onProfileChangedEvent(ProfileChangedEvent event) {
        ensureValidProfile();
    }

    /**
     * Compares the header's shown thumbnail URL and full name with the profile using null-tolerant
     * equality, and resets the header only when either differs.
     */
    private void ensureValidProfile() {
        String actualThumbnailURL = profile.getThumbnailURL();
        String actualFullName = profile.getFullName();
        if (Utilities.safeEquals(profileHeaderListAdapter.getThumbnailURL(), actualThumbnailURL) &&
                Utilities.safeEquals(profileHeaderListAdapter.getFullName(), actualFullName)) {
            return;
        }
        profileHeaderListAdapter.setProfile(profile);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Enters the switching state. Cached data and the in-flight transaction are forgotten, the
     * bank and report sections are emptied, the loading state is set to null, and the time bank
     * separator is hidden. The status is null when the switch was started by a click in this
     * fragment.
     */
    private void startPendingOrganizationChange(IActiveOrganizationMembershipChangingStatus changingStatus) {
        pendingOrganizationChange = true;

        timeBanks = null;
        monthlyReports = null;
        executingTransaction = null;

        timeBanksListAdapter.setObjects(null);
        monthlyReportsListAdapter.setObjects(null);
        reportsLoadingListAdapter.setLoadingState(null);
        separatorListAdapter.setTimeBanks(false);

        if (changingStatus != null) {
            indicateNextActiveOrganization(changingStatus);
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the membership being switched to and clears the active marker, so that no membership
     * appears active during the switch.
     */
    private void indicateNextActiveOrganization(IActiveOrganizationMembershipChangingStatus changingStatus) {
        organizationMembershipsListAdapter.setNextActiveOrganizationMembership(changingStatus.getNextActiveOrganizationMembership());
        organizationMembershipsListAdapter.setActiveOrganizationMembership(null);
        organizationMembershipsListAdapter.invalidate();
    }

    /**
     * Leaves the switching state by clearing the next-membership marker and showing the
     * coordinator's new active membership. The flag is cleared before fetching so that clicks and
     * menu actions work again, and the new organization's reports are loaded.
     */
    private void processPendingOrganizationChangeCompletion() {
        IOrganizationMembershipData membershipData = organizationCoordinator.getOrganizationMembershipData();

        organizationMembershipsListAdapter.setNextActiveOrganizationMembership(null);
        organizationMembershipsListAdapter.setActiveOrganizationMembership(membershipData.getActiveMembership());
        organizationMembershipsListAdapter.invalidate();
        listAdapter.notifyDataSetChanged();

        pendingOrganizationChange = false;

        fetchMonthlyReports();
    }

    /**
     * While the switch is in progress, only the next-membership marker is updated. Once it is
     * over, completion runs, and it also runs when no switch was pending in this fragment, which
     * fetches the reports again.
     */
    @Subscribe
    public void onActiveOrganizationMembershipChangingStatusChangedEvent(ActiveOrganizationMembershipChangingStatusChangedEvent event) {
        IActiveOrganizationMembershipChangingStatus changingStatus = organizationCoordinator.getActiveMembershipChangingStatus();
        if (changingStatus.isChangingActiveOrganizationMembership()) {
            indicateNextActiveOrganization(changingStatus);
            listAdapter.notifyDataSetChanged();
        } else {
            processPendingOrganizationChangeCompletion();
        }
    }

    @Subscribe
    public void onOrganizationMembershipsChangedEvent(OrganizationMembershipsChangedEvent event) {
        // When all organizations were lost, the membership section is left untouched.
        if (event.didLoseAllOrganizations()) {
            return;
        }

        IOrganizationMembershipData membershipData = organizationCoordinator.getOrganizationMembershipData();
        List<IOrganizationMembership> organizationMemberships = Arrays.asList(membershipData.getMemberships());

        // Membership rows are enabled only when there is more than one membership to choose from.
        organizationMembershipsListAdapter.setEnabled(membershipData.hasMultipleMemberships());
        organizationMembershipsListAdapter.setActiveOrganizationMembership(membershipData.getActiveMembership());
        organizationMembershipsListAdapter.setObjects(organizationMemberships);

        separatorListAdapter.setOrganizationMemberships(!organizationMembershipsListAdapter.isEmpty());

        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CONFIGURATION_REQUEST_CODE) {
            return;
        }

        // Any result code counts. A changed selected language triggers a full adapter rebuild; the
        // stored identifier is then cleared either way.
        if (!lucalization.getSelectedLanguageIdentifier().equals(currentLanguageIdentifier)) {
            processLanguageChange();
        }
        currentLanguageIdentifier = null;
    }
}
