/*
 * Lists summarized reports for one scope, either one row per month or the days of a single month
 * in collections, and passes the tapped report to the host. On each onResume, and whenever the
 * injected provider announces a refresh, fetchReports builds a retrieval transaction for the
 * scope, records it as executingTransaction and hands it to the provider. The result arrives later
 * as a bus event, is accepted only for that transaction, and goes into one of two adapters
 * depending on scope. For the month-daily scope the list scrolls once to the current week, and a
 * flag kept across saved state keeps it to once.
 */
package se.prinerex.android.prinerex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeFieldType;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AdapterFactory;
import se.prinerex.android.prinerex.adapter.SubstitutableListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.SummarizedReportListAdapter;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.data.summarization.SummarizedReportCollection;
import se.prinerex.android.prinerex.data.transaction.MonthDailySummarizedReportRetrievingTransaction;
import se.prinerex.android.prinerex.data.transaction.MonthlySummarizedReportRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.ProviderRefreshedEvent;
import se.prinerex.android.prinerex.provider.ProviderTransactedEvent;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.organization.DataAwareness;
import se.prinerex.android.prinerex.view.TimeReportingStateDrawables;

public class SummarizedReportsFragment extends AbstractFragment {
    public static final String DATE_TIME_KEY = "dateTime";
    public static final String SCOPE_KEY = "scope";

    private static final String TARGET_CURRENT_WEEK_KEY = "targetCurrentWeek";

    /**
     * The moment the current-week lookup compares against. It is set in onCreate when the shown
     * month is the current one, and otherwise filled lazily by scrollToCurrentWeek.
     */
    private DateTime now;
    private DateTime dateTime;
    /**
     * Must be positive. Only SCOPE_MONTH and SCOPE_MONTH_DAILY start a fetch, and
     * SCOPE_MONTH_DAILY selects the collections adapter.
     */
    private int scope;
    /**
     * True until the collections adapter's first binding has scrolled to the current week.
     */
    private boolean targetCurrentWeek;

    @Inject
    IRemoteContext remoteContext;

    @Inject
    IDataProvider<Report> provider;

    private ListView listView;

    private TimeReportingStateDrawables _timeReportingStateDrawables;

    /**
     * The last list applied, kept so an identical result does not rebuild the adapter.
     */
    private List<SummarizedReportCollection> reportCollections;
    /**
     * Stays attached to the ListView while the inner adapter it wraps is swapped for each new
     * result.
     */
    private SubstitutableListAdapterDecorator reportCollectionsListAdapter;

    private SummarizedReportListAdapter reportsListAdapter;

    /**
     * The latest transaction handed to the provider. Results for any other transaction are
     * ignored, and this is cleared once its own result arrives.
     */
    private IDataTransaction executingTransaction;

    public static SummarizedReportsFragment newInstance(DateTime dateTime, int scope) {
        SummarizedReportsFragment fragment = new SummarizedReportsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(DATE_TIME_KEY, dateTime);
        arguments.putInt(SCOPE_KEY, scope);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InjectorHolder.getInstance().getInjector().inject(this);

        Bundle arguments = getArguments(this);

        dateTime = (DateTime) arguments.getSerializable(DATE_TIME_KEY);
        if (dateTime == null) {
            throw new IllegalArgumentException("Found no DateTime for the DATE_TIME_KEY (" + DATE_TIME_KEY + ")");
        }

        // The default of -1 makes a missing scope fail the positive check below, just as 0 would.
        scope = arguments.getInt(SCOPE_KEY, -1);
        if (scope <= 0) {
            throw new IllegalArgumentException("Found no scope for the SCOPE_KEY (" + SCOPE_KEY + ")");
        }

        if (savedInstanceState != null) {
            // After recreation the saved flag wins, so a scroll already done is not repeated and a
            // pending one still happens.
            targetCurrentWeek = savedInstanceState.getBoolean(TARGET_CURRENT_WEEK_KEY, false);
        } else {
            if (scope == Report.SCOPE_MONTH_DAILY) {
                // now is still null on this path, and Joda's DateTimeComparator treats null as the
                // current time. With monthOfYear as the lower limit, smaller fields are ignored,
                // so the flag is true when dateTime is in the current month and year.
                targetCurrentWeek = DateTimeComparator.getInstance(DateTimeFieldType.monthOfYear()).compare(now, dateTime) == 0;

                if (targetCurrentWeek) {
                    now = DateTime.now();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = layoutInflater.inflate(R.layout.fragment_summarized_reports, container, false);

        listView = (ListView) fragmentView.findViewById(R.id.summarized_reports_list_view);

        // Adapters outlive the view, so a recreated view is rebound to whichever one exists. Scope
        // is fixed, so only one of them is ever created.
        if (reportCollectionsListAdapter != null) {
            bindReportCollectionsListAdapter();
        } else if (reportsListAdapter != null) {
            bindReportsAdapter();
        }

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetches on every resume, so data that changed while the fragment was paused is picked
        // up.
        fetchReports();
    }

    private void fetchReports() {
        DataAwareness dataAwareness = remoteContext.getDataAwareness();

        // Scope 1 retrieves monthly summaries, scope 2 the daily summaries of one month
        IDataTransaction dataTransaction = null;
        switch (scope) {
            case Report.SCOPE_MONTH: {
                dataTransaction = new MonthlySummarizedReportRetrievingTransaction(
                        dataAwareness.isAwareOfOutlays(),
                        dataAwareness.isAwareOfMileageReimbursements(),
                        dataAwareness.isAwareOfExpenses());

                break;
            }
            case Report.SCOPE_MONTH_DAILY: {
                dataTransaction = new MonthDailySummarizedReportRetrievingTransaction(
                        dateTime,
                        dataAwareness.isAwareOfOutlays(),
                        dataAwareness.isAwareOfMileageReimbursements(),
                        dataAwareness.isAwareOfExpenses());
                break;
            }
        }

        // Any other scope builds nothing, and executingTransaction keeps its previous value.
        if (dataTransaction == null) {
            return;
        }

        // Recorded before provide(), so a result posted during that call already matches.
        executingTransaction = dataTransaction;

        provider.provide(dataTransaction);
    }

    @Subscribe
    public void onProviderRefreshedDataEvent(ProviderRefreshedEvent providerRefreshedEvent) {
        // Events from other providers on the shared bus are ignored.
        if (!providerRefreshedEvent.wasSentBy(provider)) {
            return;
        }

        // Starting a new transaction replaces executingTransaction, so the result of an earlier
        // one still in flight is dropped.
        fetchReports();
    }

    @SuppressWarnings("unchecked")
    @Subscribe
    public void onProviderTransactedEvent(ProviderTransactedEvent providerTransactedEvent) {
        if (!providerTransactedEvent.wasSentBy(provider)) {
            return;
        }

        if (!providerTransactedEvent.isEventForTransaction(executingTransaction)) {
            return;
        }

        executingTransaction = null;

        // Scope decides the cast: month-daily results are lists of collections, and every other
        // scope gives a flat list of reports.
        if (scope != Report.SCOPE_MONTH_DAILY) {
            setReports((List<SummarizedReport>) providerTransactedEvent.getResult());
        } else {
            setReportCollections((List<SummarizedReportCollection>) providerTransactedEvent.getResult());
        }
    }

    private void setReportCollections(List<SummarizedReportCollection> reports) {
        // A null result is shown as an empty list.
        if (reports == null) {
            reports = Collections.emptyList();
        }

        // Uses the list's equals, so a refresh that returns equal data keeps the current adapter.
        if ((this.reportCollections != null) && this.reportCollections.equals(reports)) {
            return;
        }
        this.reportCollections = reports;

        BaseAdapter listAdapter = AdapterFactory.createSummarizedReportCollectionsListAdapter(
                getContext(),
                l,
                getTimeReportingStateDrawables(),
                reports,
                scope);

        // The first result creates the decorator and attaches it; later results only swap the
        // adapter inside it.
        if (reportCollectionsListAdapter == null) {
            reportCollectionsListAdapter = new SubstitutableListAdapterDecorator(listAdapter);
            bindReportCollectionsListAdapter();
        } else {
            reportCollectionsListAdapter.setListAdapter(listAdapter);
        }
    }

    /**
     * Needs listView, which onCreateView sets.
     */
    private void bindReportCollectionsListAdapter() {
        listView.setAdapter(reportCollectionsListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose item is null, like the entries scrollToCurrentWeek treats as headers,
                // reach selectedReport as null and are ignored.
                selectedReport((SummarizedReport) parent.getItemAtPosition(position));
            }
        });

        // The flag is cleared before scrolling, so later rebinds and saved state do not scroll
        // again.
        if (targetCurrentWeek) {
            targetCurrentWeek = false;

            scrollToCurrentWeek();
        }
    }

    /**
     * Looks for a null entry (a header) followed directly by a report dated in the same week as
     * now, and selects that header row. Example: with items [null, report wk10, report, null,
     * report wk11] and now in week 11, the loop stops at i = 4 and selects row 3.
     */
    private void scrollToCurrentWeek() {
        if (now == null) {
            now = DateTime.now();
        }

        // With weekOfWeekyear as the lower limit, both times are cut down to their week, so two
        // times in the same week compare equal.
        DateTimeComparator comparator = DateTimeComparator.getInstance(DateTimeFieldType.weekOfWeekyear());

        boolean foundHeader = false;
        for (int i = 0; i < reportCollectionsListAdapter.getCount(); i++) {
            Object currentEntry = reportCollectionsListAdapter.getItem(i);
            if (currentEntry == null) {
                foundHeader = true;
                continue;
            }

            if (foundHeader && (currentEntry instanceof SummarizedReport)) {
                SummarizedReport currentSummarizedReport = (SummarizedReport) currentEntry;

                if (currentSummarizedReport.hasDate()) {
                    if (comparator.compare(now, currentSummarizedReport.getDateTime()) == 0) {
                        int currentPosition = i - 1;
                        // A match at row 0 or 1 is already at the top, so the list is left where
                        // it is.
                        if (currentPosition > 1) {
                            listView.setSelection(currentPosition);
                        }

                        break;
                    }
                }
            }

            // Reset after every non-null entry, so only the first entry after each header is
            // checked.
            foundHeader = false;
        }
    }

    private void setReports(List<SummarizedReport> reports) {
        if (reports == null) {
            reports = Collections.emptyList();
        }

        // The first result creates the adapter and binds it; later results replace its objects in
        // place.
        if (reportsListAdapter == null) {
            reportsListAdapter = new SummarizedReportListAdapter(getContext(), l, getTimeReportingStateDrawables(), reports, scope);
            bindReportsAdapter();
        } else {
            reportsListAdapter.setObjects(reports);
        }
    }

    /**
     * Created on first use and shared by whichever adapter is built.
     */
    private TimeReportingStateDrawables getTimeReportingStateDrawables() {
        if (_timeReportingStateDrawables == null) {
            _timeReportingStateDrawables = new TimeReportingStateDrawables(getContext());
        }
        return _timeReportingStateDrawables;
    }

    private void bindReportsAdapter() {
        listView.setAdapter(reportsListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedReport((SummarizedReport) parent.getItemAtPosition(position));
            }
        });
    }

    private void selectedReport(SummarizedReport summarizedReport) {
        if (summarizedReport == null) {
            return;
        }

        ISummarizedReportsListener listener = getListener(ISummarizedReportsListener.class);
        if (listener == null) {
            return;
        }

        listener.selectedReport(this, summarizedReport);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved so a restored fragment knows whether the current-week scroll is still pending.
        outState.putBoolean(TARGET_CURRENT_WEEK_KEY, targetCurrentWeek);
    }

    public interface ISummarizedReportsListener {
        void selectedReport(SummarizedReportsFragment summarizedReportsFragment, SummarizedReport summarizedReport);
    }
}
