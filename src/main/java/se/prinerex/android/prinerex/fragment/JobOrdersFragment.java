/*
 * Shows one day's schedule as a single list: a suggested multi report, the day's job orders and
 * schedule actions, topped by a date stepper and a total reported time row. The schedule manager
 * drives it through Otto events: state changes start retrievals or show loading and error screens,
 * and each available schedule goes through setSchedule. setSchedule builds the adapter chain on
 * the first schedule and only refreshes it after that. Filtering runs through an Android Filter
 * whose worker thread reads the stored schedule under the fragment's lock, then swaps the job
 * order rows on the UI thread. Taps and long presses open other activities according to the type
 * of the item.
 */
package se.prinerex.android.prinerex.fragment;

import android.app.Activity;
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
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.activity.DatePickingActivity;
import se.prinerex.android.prinerex.activity.DayAbsencesActivity;
import se.prinerex.android.prinerex.activity.DayMileageReimbursementsActivity;
import se.prinerex.android.prinerex.activity.DayOutlaysActivity;
import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.JobOrderAssignmentActivity;
import se.prinerex.android.prinerex.activity.MultiReportingActivity;
import se.prinerex.android.prinerex.activity.TimeLogCreatingActivity;
import se.prinerex.android.prinerex.adapter.CompoundListAdapter;
import se.prinerex.android.prinerex.adapter.FilterableListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.JobOrderListAdapter;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.ScheduleActionItem;
import se.prinerex.android.prinerex.adapter.ScheduleActionsListAdapter;
import se.prinerex.android.prinerex.adapter.SuggestedMultiReportListAdapter;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.transaction.Sorting;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.foundation.ITitledFragment;
import se.prinerex.android.prinerex.menu.JobOrdersFilteringActionMode;
import se.prinerex.android.prinerex.menu.JobOrdersSortActionProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.task.schedule.FilteredSchedule;
import se.prinerex.android.prinerex.task.schedule.IScheduleManager;
import se.prinerex.android.prinerex.task.schedule.Schedule;
import se.prinerex.android.prinerex.task.schedule.ScheduleAvailableEvent;
import se.prinerex.android.prinerex.task.schedule.ScheduleManagerFailedRefreshEvent;
import se.prinerex.android.prinerex.task.schedule.ScheduleManagerState;
import se.prinerex.android.prinerex.task.schedule.ScheduleManagerStateChangedEvent;
import se.prinerex.android.prinerex.view.DateSteppingView;
import se.prinerex.android.prinerex.view.FilterableHandler;
import se.prinerex.android.prinerex.view.IDateStepListener;
import se.prinerex.android.prinerex.view.IViewDecorator;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.StatusIndicatingView;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewHelper;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

/**
 * Implements the filtering listener so that the filter action mode started from the options menu
 * sends its keywords and its done signal straight back here.
 */
public class JobOrdersFragment extends AbstractFragment implements ITitledFragment,
    JobOrdersFilteringActionMode.IFilteringListener {

  /**
   * Matches the date picker's result in onActivityResult. Any other request code passes through
   * untouched.
   */
  private static final int DATE_PICKING_REQUEST_CODE = 2001;

  public static JobOrdersFragment newInstance() {
    return new JobOrdersFragment();
  }

  /**
   * All injected fields are null until onCreate runs the injector, so no other method may touch
   * them before then.
   */
  @Inject
  IRemoteContext remoteContext;
  @Inject
  IScheduleManager scheduleManager;

  @Inject
  IConfiguration configuration;

  @Inject
  IAuxiliaryDataHandler auxiliaryDataHandler;
  @Inject
  Lucalization lucalization;

  /**
   * These view references are set in onCreateView. Only dateSteppingView is cleared when the view
   * is destroyed, which is why setDate null-checks that one alone.
   */
  private LoadingLayout loadingLayout;

  private SwipeRefreshLayout swipeRefreshLayout;
  private ListView listView;
  /**
   * Outermost adapter of the list (the filterable decorator). It stays null until the first
   * schedule arrives, and several methods use that null as the sign that the adapters are not
   * built yet.
   */
  private BaseAdapter rootAdapter;
  private DateSteppingView dateSteppingView;

  /**
   * Created together with rootAdapter in setSchedule. It is null before the first schedule, so
   * filter input typed before then is dropped.
   */
  private FilterableHandler filterableHandler;
  private ScheduleActionsListAdapter scheduleActionsListAdapter;
  private SuggestedMultiReportListAdapter suggestedMultiReportListAdapter;
  private JobOrderListAdapter jobOrdersListAdapter;
  /**
   * Compound adapter holding the three section adapters. onCreateView checks it to decide whether
   * there is an existing chain to bind to a freshly inflated ListView.
   */
  private CompoundListAdapter listAdapter;
  private View timeView;
  private TextView totalTimeTextView;

  private StatusIndicatingView timeReportingStatusIndicatingView;

  /**
   * Written under synchronized(this) in setSchedule and read under the same lock by the filter's
   * worker thread.
   */
  private Schedule schedule;
  /**
   * Compared with the current day in onResume to notice that the calendar day changed while the
   * fragment was kept alive.
   */
  private DateTime creationDate;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    InjectorHolder.getInstance().getInjector().inject(this);

    setHasOptionsMenu(true);

    // Passes null as the target date on every creation, so a date picked in an earlier instance is
    // not carried over. The meaning of null is left to the schedule manager.
    scheduleManager.setTargetDate(null);

    creationDate = new DateTime();
  }

  @Override
  public CharSequence getTitle(Context context, Lucalization lucalization) {
    return lucalization.s(L.jobOrders_title);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_job_orders, container, false);

    loadingLayout = (LoadingLayout) v.findViewById(R.id.job_orders_loading_layout);
    loadingLayout.setLucalization(lucalization);
    swipeRefreshLayout = (SwipeRefreshLayout) v
      .findViewById(R.id.job_orders_swipe_refresh_layout);
    swipeRefreshLayout.setColorSchemeResources(R.color.accent);

    listView = (ListView) v.findViewById(R.id.job_orders_list_view);

    dateSteppingView = (DateSteppingView) v
      .findViewById(R.id.job_orders_date_stepping_view);
    dateSteppingView.setLucalization(lucalization);
    // The stepper starts from the manager's current target date rather than from a date of its
    // own, which keeps the two in step when the view is recreated.
    dateSteppingView.setActiveDate(scheduleManager.getTargetDate());
    dateSteppingView.setListener(new IDateStepListener() {
      @Override public void steppedDate(DateSteppingView view, Date date) {
        // Stepping only moves the manager's target date. The list changes when the manager later
        // publishes a new state or schedule.
        scheduleManager.setTargetDate(date);
      }

      @Override public void clickedTitle(DateSteppingView view) {
        presentDatePicker();
      }
    });

    timeView = v.findViewById(R.id.job_orders_time_view);
    TextView totalTimeTitleTextView = (TextView) v
      .findViewById(R.id.job_orders_total_time_title_text_view);
    totalTimeTitleTextView.setText(lucalization.s(L.jobOrders_totalTime));
    totalTimeTextView = (TextView) v.findViewById(R.id.job_orders_total_time_text_view);
    timeReportingStatusIndicatingView = (StatusIndicatingView) v
      .findViewById(R.id.job_orders_time_reporting_status_indicating_view);

    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // A pull asks for a schedule refresh. The spinner is stopped by onScheduleAvailableEvent,
        // by the failed refresh event, or in onReturn.
        scheduleManager.refreshSchedule();
      }
    });

    // After the view is recreated while the fragment survives, the adapters already exist and must
    // be attached to the new ListView. On a first creation, setSchedule binds them later instead.
    if (listAdapter != null) {
      bindAdapter();
    }

    // With no schedule yet this hides the time row. Otherwise it refills the row, since the new
    // views start without the values.
    updateTimeViews();

    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Clearing this reference lets setDate skip the stepper while no view exists, for example when
    // onResume changes the date.
    dateSteppingView = null;
  }

  /**
   * Attaches rootAdapter and the click handlers. It is called both from setSchedule and from
   * onCreateView, so it must only be run once listView exists.
   */
  private void bindAdapter() {
    listView.setAdapter(rootAdapter);

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        presentItem(item);
      }
    });

    listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A long press on anything other than a job order returns false, so the press is not
        // consumed and no reporter opens.
        Object item = parent.getItemAtPosition(position);
        if (item == null) {
          return false;
        }

        if (!(item instanceof JobOrder)) {
          return false;
        }

        presentReporter((JobOrder) item);

        return true;
      }
    });
  }

  /**
   * Copies the field into a local so one consistent schedule is used for the whole update. A
   * schedule with an expected time shows reported against expected time; one without shows only
   * the elapsed reported hours. For example, a future day with expected time that is not yet fully
   * reported gets its status indicator hidden but still shows its reported time.
   */
  private void updateTimeViews() {
    Schedule schedule = this.schedule;
    if (schedule == null) {
      ViewUtilities.setVisibility(timeView, View.INVISIBLE);

      return;
    }

    ViewUtilities.setVisibility(timeView, View.VISIBLE);

    IScheduledTime scheduledTime = schedule.getScheduledTime();

    if (scheduledTime.hasExpectedTime()) {

      // The status indicator shows for today, for past days, and for future days whose expected
      // reporting is already complete.
      if (scheduledTime.isForTodayOrInThePast() || scheduledTime.hasCompletedExpectedReporting()) {
        timeReportingStatusIndicatingView.setState(ViewHelper.getStatusIndicatingViewState(scheduledTime));

        showTimeReportingStatusIndicatingView();
      } else {
        hideTimeReportingStatusIndicatingView();
      }

      CharSequence formattedReportedTime = MiscellaneousFormatter
        .getFormattedReportedTimeString(lucalization, scheduledTime);
      totalTimeTextView.setText(formattedReportedTime);
    } else {
      hideTimeReportingStatusIndicatingView();

      CharSequence formattedReportedHours = MiscellaneousFormatter
        .getFormattedElapsedHoursString(lucalization, scheduledTime.getReportedTime());
      totalTimeTextView.setText(formattedReportedHours);
    }
  }

  /**
   * Returns early when the indicator is already visible, so the margin is not reapplied on every
   * schedule update. Showing the indicator swaps the total time's right margin to the value that
   * leaves room for it.
   */
  private void showTimeReportingStatusIndicatingView() {
    TextView totalTimeTextView = this.totalTimeTextView;
    StatusIndicatingView timeReportingStatusIndicatingView = this.timeReportingStatusIndicatingView;

    if (timeReportingStatusIndicatingView.getVisibility() == View.VISIBLE) {
      return;
    }

    timeReportingStatusIndicatingView.setVisibility(View.VISIBLE);

    ViewGroup.MarginLayoutParams totalTimeLayoutParams = (ViewGroup.MarginLayoutParams) totalTimeTextView
      .getLayoutParams();
    totalTimeLayoutParams.rightMargin = getResources().getDimensionPixelSize(
      R.dimen.schedule_total_time_with_status_indicating_view_margin);
    totalTimeTextView.setLayoutParams(totalTimeLayoutParams);
  }

  /**
   * This mirrors the show method. The guard checks for INVISIBLE exactly, so an indicator in any
   * other hidden state still has its margin reset here.
   */
  private void hideTimeReportingStatusIndicatingView() {
    TextView totalTimeTextView = this.totalTimeTextView;
    StatusIndicatingView timeReportingStatusIndicatingView = this.timeReportingStatusIndicatingView;

    if (timeReportingStatusIndicatingView.getVisibility() == View.INVISIBLE) {
      return;
    }

    timeReportingStatusIndicatingView.setVisibility(View.INVISIBLE);

    ViewGroup.MarginLayoutParams totalTimeTextViewLayoutParams =
      (ViewGroup.MarginLayoutParams) totalTimeTextView.getLayoutParams();
    totalTimeTextViewLayoutParams.rightMargin = getResources().getDimensionPixelSize(
      R.dimen.schedule_total_time_without_status_indicating_view_margin);
    totalTimeTextView.setLayoutParams(totalTimeTextViewLayoutParams);
  }

  /**
   * Titles come from Lucalization rather than the menu resource. Each item is looked up and
   * null-checked, so a menu resource without an item simply skips that setup.
   */
  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    Menu optionMenu = menu;
    inflater.inflate(R.menu.options_menu_job_orders, optionMenu);

    MenuItem filterMenuItem = optionMenu.findItem(R.id.options_menu_job_orders_filter_item);
    if (filterMenuItem != null) {
      filterMenuItem.setTitle(lucalization.s(L.jobOrders_action_filter));
    }

    MenuItem sortMenuItem = optionMenu.findItem(R.id.options_menu_job_orders_sort_item);
    if (sortMenuItem != null) {
      sortMenuItem.setTitle(lucalization.s(L.jobOrders_action_sort));

      ActionProvider sortMenuItemActionProvider = MenuItemCompat.getActionProvider(sortMenuItem);
      // The sort provider gets the configuration that updateJobOrderSortType also writes to. The
      // instanceof check rules out a missing or different provider.
      if (sortMenuItemActionProvider != null
        && sortMenuItemActionProvider instanceof JobOrdersSortActionProvider) {

        JobOrdersSortActionProvider sortActionProvider = (JobOrdersSortActionProvider) sortMenuItemActionProvider;
        sortActionProvider.setLucalization(lucalization);
        sortActionProvider.setConfiguration(configuration);
      }
    }

    MenuItem rangeMenuItem = optionMenu.findItem(R.id.options_menu_job_orders_calendar_item);
    if (rangeMenuItem != null) {
      rangeMenuItem.setTitle(lucalization.s(L.jobOrders_action_calendar));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case R.id.options_menu_job_orders_calendar_item:
        presentDatePicker();
        return true;

      case R.id.options_menu_job_orders_filter_item:
        startFilteringJobOrders();
        return true;

      // Each sort choice only stores a sort type in the configuration. Nothing here re-sorts the
      // list directly.
      case R.id.options_menu_job_orders_sort_type_name_item:
        updateJobOrderSortType(Sorting.JOB_ORDER_SORT_TYPE_NAME);
        return true;

      case R.id.options_menu_job_orders_sort_type_project_number_item:
        updateJobOrderSortType(Sorting.JOB_ORDER_SORT_TYPE_PROJECT_NUMBER);
        return true;

      case R.id.options_menu_job_orders_sort_type_start_date_newest_item:
        updateJobOrderSortType(Sorting.JOB_ORDER_SORT_TYPE_START_DATE_NEWEST);
        return true;

      case R.id.options_menu_job_orders_sort_type_start_date_oldest_item:
        updateJobOrderSortType(Sorting.JOB_ORDER_SORT_TYPE_START_DATE_OLDEST);
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Without a context, for instance when the fragment is detached, no action mode is started.
   */
  private void startFilteringJobOrders() {
    Context context = getContext();
    if (context == null) {
      return;
    }

    final Lucalization lucalization = this.lucalization;

    JobOrdersFilteringActionMode filteringActionMode = new JobOrdersFilteringActionMode(
      context,
      lucalization);
    filteringActionMode.setListener(this);

    startActionMode(filteringActionMode);
  }

  /**
   * Keywords go straight to the filter handler. Before the first schedule the handler is null and
   * the input is ignored.
   */
  @Override
  public void filterChanged(JobOrdersFilteringActionMode actionMode, String keywords) {
    FilterableHandler filterableHandler = this.filterableHandler;
    if (filterableHandler == null) {
      return;
    }

    filterableHandler.update(keywords);
  }

  /**
   * Ends the action mode. Restoring the full list is left to actionModeFinished and stopFiltering.
   */
  @Override
  public void doneFiltering(JobOrdersFilteringActionMode actionMode) {
    finishActionMode();
  }

  /**
   * Android runs performFiltering on a worker thread and publishResults on the UI thread. Because
   * of that, the schedule is read only under the fragment's lock, and the result is built into a
   * separate FilteredSchedule instead of touching the adapters.
   */
  private Filter createFilter() {
    return new Filter() {
        @Override protected FilterResults performFiltering(CharSequence filter) {
          Schedule schedule;

          FilterResults results = new FilterResults();

          synchronized (JobOrdersFragment.this) {
            schedule = JobOrdersFragment.this.schedule;
          }

          FilteredSchedule filteredSchedule;
          // Without a schedule an empty FilteredSchedule is used, so publishResults always
          // receives a non-null value from this path.
          if (schedule != null) {
            filteredSchedule = schedule.createFilteredSchedule(filter);
          } else {
            filteredSchedule = new FilteredSchedule();
          }

          filteredSchedule.applyFilter();

          // The single result object is the whole filtered schedule, which is why the count is 1.
          results.count = 1;
          results.values = filteredSchedule;

          return results;
        }

        @Override protected void publishResults(CharSequence charSequence, FilterResults results) {
          FilteredSchedule schedule = (FilteredSchedule) results.values;
          applyFilteredSchedule(schedule);
        }
    };
  }

  /**
   * Does nothing until the adapters exist. jobOrdersListAdapter is used without a check because it
   * is created in the same setSchedule branch that sets rootAdapter and filterableHandler.
   */
  private void applyFilteredSchedule(FilteredSchedule schedule) {
    BaseAdapter rootAdapter = this.rootAdapter;
    if (rootAdapter == null) {
      return;
    }

    FilterableHandler filterableHandler = this.filterableHandler;
    if (filterableHandler == null) {
      return;
    }

    JobOrderListAdapter jobOrdersListAdapter = this.jobOrdersListAdapter;
    // A null filtered schedule falls back to the full schedule's job orders. If there is no
    // schedule at all, nothing changes and no notify is sent.
    if (schedule != null) {
      jobOrdersListAdapter.setObjects(schedule.getJobOrders());

    } else {
      Schedule fullSchedule = this.schedule;
      if (fullSchedule == null) {
        return;
      }

      jobOrdersListAdapter.setObjects(fullSchedule.getJobOrders());
    }

    rootAdapter.notifyDataSetChanged();
  }

  /**
   * The superclass handling runs first. Filtering is then always stopped, however the action mode
   * was closed.
   */
  @Override protected void actionModeFinished(ActionMode actionMode) {
    super.actionModeFinished(actionMode);

    stopFiltering();
  }

  /**
   * The handler is stopped before the full job order list is put back. Otherwise a filter still in
   * progress could publish and replace the restored list. Only one notify is sent, at the end.
   */
  private void stopFiltering() {
    final BaseAdapter rootAdapter = this.rootAdapter;
    if (rootAdapter == null) {
      return;
    }

    FilterableHandler filterableHandler = this.filterableHandler;
    if (filterableHandler != null) {
      filterableHandler.stopFiltering();
    }

    applyScheduleJobOrders();

    rootAdapter.notifyDataSetChanged();
  }

  /**
   * Only the configuration is updated here. Any re-sorting depends on what reads that sort type.
   */
  private void updateJobOrderSortType(int jobOrderSortType) {
    configuration.setJobOrderSortType(jobOrderSortType);
  }

  /**
   * Only the day of the month is compared, so created on the 3rd and resumed on the 4th differ,
   * but the 3rd of two different months match. On a change the date moves to now. If a schedule is
   * already shown, state processing is skipped.
   */
  @Override public void onResume() {
    super.onResume();

    DateTime now = new DateTime();

    int dayOfCreation = creationDate.getDayOfMonth();
    int dayOfNow = now.getDayOfMonth();

    if (dayOfCreation != dayOfNow) {
      creationDate = now;
      setDate(now.toDate());

      if (schedule != null) {
        return;
      }
    }

    // Processing the current state here catches a state reached while the fragment was paused. For
    // example, a NONE state with no schedule still starts a retrieval.
    processState(scheduleManager.getState());
  }

  @Override
  public void onReturn() {
    super.onReturn();

    // Clears a pull spinner left running when the manager is no longer refreshing, so the spinner
    // cannot stay on after returning to this screen.
    if (swipeRefreshLayout.isRefreshing() && !scheduleManager.isRefreshingSchedule()) {
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  /**
   * The stepper is updated only while the view exists. The manager's target date is always set.
   */
  private void setDate(Date date) {
    DateSteppingView dateSteppingView = this.dateSteppingView;
    if (dateSteppingView != null) {
      dateSteppingView.setActiveDate(date);
    }

    scheduleManager.setTargetDate(date);
  }

  @Subscribe
  public void onScheduleManagerStateChangedEvent(ScheduleManagerStateChangedEvent event) {
    processState(event.getState());
  }

  /**
   * NONE and RETRIEVING_FIRST_SCHEDULE act only while no schedule has been shown, so a background
   * retrieval after the first one does not cover the list. AWAITING_NEW_SCHEDULE_RETRIEVAL always
   * retrieves. Any other state is ignored.
   */
  private void processState(ScheduleManagerState state) {
    switch (state) {
      case NONE:
        if (schedule == null) {
          scheduleManager.retrieveSchedule();
        }

        break;

      case RETRIEVING_FIRST_SCHEDULE:
        if (schedule == null) {
          loadingLayout.load();
        }

        break;

      // The loading layout is first put into loading mode if needed, so the error can be shown
      // even when the failure arrives after content was displayed. The second isLoading check
      // reports the error only if that switch took effect.
      case FAILED_SCHEDULE_RETRIEVAL_NO_CONNECTION:
        if (!loadingLayout.isLoading()) {
          loadingLayout.load();
        }

        if (loadingLayout.isLoading()) {
          loadingLayout.encounteredNetworkError(createRetryHandler());
        }

        break;

      case FAILED_SCHEDULE_RETRIEVAL_UNKNOWN_ERROR:
        if (!loadingLayout.isLoading()) {
          loadingLayout.load();
        }

        if (loadingLayout.isLoading()) {
          loadingLayout.encounteredError(createRetryHandler());
        }

        break;

      case AWAITING_NEW_SCHEDULE_RETRIEVAL:
        scheduleManager.retrieveSchedule();

        break;

      default:
        break;
    }
  }

  /**
   * Each retry handler simply asks the manager to retrieve the schedule again. The same kind of
   * handler serves both the network error and the unknown error.
   */
  private ILoadingRetryHandler createRetryHandler() {
    return new ILoadingRetryHandler() {
        @Override public void retry() {
          scheduleManager.retrieveSchedule();
        }
    };
  }

  /**
   * The schedule is applied first, and only then are the loading screen and the pull spinner
   * cleared. This way the list already holds the new data when it becomes visible.
   */
  @Subscribe
  public void onScheduleAvailableEvent(ScheduleAvailableEvent event) {
    setSchedule(event.getSchedule());

    if (loadingLayout.isLoading()) {
      loadingLayout.finishedLoading();
    }

    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  /**
   * The lock makes the new schedule visible to the filter's worker thread. The schedule's own
   * methods are then called without a null check, so a null schedule is not accepted here.
   */
  private void setSchedule(Schedule schedule) {
    synchronized (this) {
      this.schedule = schedule;
    }

    updateTimeViews();

    DateTime date = schedule.getDateTime();

    final IAwareness globalAwareness = remoteContext.getOrganization().getGlobalAwareness();

    BaseAdapter rootAdapter = this.rootAdapter;
    // This is the first schedule. It builds the section adapters, wraps the job orders in a
    // no-content decorator, joins the three sections in a compound adapter in display order, wraps
    // that in a filterable decorator and binds it.
    if (rootAdapter == null) {
      final FragmentActivity activity = getActivity();

      this.suggestedMultiReportListAdapter = new SuggestedMultiReportListAdapter(
        activity,
        lucalization,
        schedule.getSuggestedMultiReport());

      this.jobOrdersListAdapter = new JobOrderListAdapter(
        activity,
        lucalization,
        schedule.getJobOrders());

      NoContentIndicatingListAdapterDecorator noJobOrdersIndicationAdapterDecorator =
        new NoContentIndicatingListAdapterDecorator(jobOrdersListAdapter, activity);
      noJobOrdersIndicationAdapterDecorator.setViewLayoutID(R.layout.adapter_no_job_orders_indicating_item);
      // The empty job order row tells the user whether assigning job orders is possible, based on
      // the organization's global awareness captured when the chain is built.
      noJobOrdersIndicationAdapterDecorator.setViewDecorator(new IViewDecorator() {
        @Override public void decorate(View v) {
          TextView textView = (TextView) v.findViewById(R.id.no_content_indicating_text_view);

          if (globalAwareness.isAwareOfJobOrderAssignment()) {
            textView.setText(lucalization.s(L.jobOrders_none_assignable));
          } else {
            textView.setText(lucalization.s(L.jobOrders_none_notAssignable));
          }
        }
      });

      // Content counts as initialized only when no filter is active, or before a filter handler
      // exists.
      noJobOrdersIndicationAdapterDecorator.setContentSource(new NoContentIndicatingListAdapterDecorator.IContentSource() {
        @Override
        public boolean hasInitializedContent(NoContentIndicatingListAdapterDecorator decorator) {
            FilterableHandler filterableHandler = JobOrdersFragment.this.filterableHandler;

            return filterableHandler == null || !filterableHandler.isFiltering();
        }
      });

      this.scheduleActionsListAdapter = new ScheduleActionsListAdapter(
        activity,
        lucalization,
        schedule,
        globalAwareness);
      scheduleActionsListAdapter.setListener(new ScheduleActionsListAdapter.IScheduleActionListener() {
        @Override
        public void selectedScheduleAction(ScheduleActionsListAdapter listAdapter, ScheduleActionItem item) {
          presentScheduleActionItem(item);
        }
      });

      // The contextual date is set before binding, and again on every later schedule so the rows
      // follow the current day.
      jobOrdersListAdapter.setContextualDate(date);

      CompoundListAdapter compoundListAdapter = new CompoundListAdapter(new ListAdapter[]{
        suggestedMultiReportListAdapter,
        noJobOrdersIndicationAdapterDecorator,
        scheduleActionsListAdapter});
      this.listAdapter = compoundListAdapter;

      FilterableListAdapterDecorator filterableListAdapterDecorator = new FilterableListAdapterDecorator(
          compoundListAdapter,
          activity,
          createFilter());
      listView.setTextFilterEnabled(true);

      this.filterableHandler = new FilterableHandler(filterableListAdapterDecorator);

      this.rootAdapter = filterableListAdapterDecorator;

      bindAdapter();

      // Auxiliary data preparation and the localization update run only once, when the first
      // schedule builds the adapters.
      auxiliaryDataHandler.prepare();

      lucalization.updateIfNeeded();

    } else {
      // On later schedules, the job orders are replaced only when no filter is active. While
      // filtering, the current filtered rows are kept and the handler is updated after the notify,
      // so its filter reads the schedule just stored.
      suggestedMultiReportListAdapter.setSuggestedMultiReport(schedule.getSuggestedMultiReport());

      boolean isFiltering;

      FilterableHandler filterableHandler = this.filterableHandler;
      if (filterableHandler != null) {
        isFiltering = filterableHandler.isFiltering();
      } else {
        isFiltering = false;
      }

      if (!isFiltering) {
        applyScheduleJobOrders();
      }

      scheduleActionsListAdapter.setActiveActionItems(globalAwareness);
      scheduleActionsListAdapter.setSchedule(schedule);
      jobOrdersListAdapter.setContextualDate(date);

      rootAdapter.notifyDataSetChanged();

      if (isFiltering) {
        filterableHandler.update();
      }
    }
  }

  /**
   * Puts the full schedule's job orders back into the adapter without notifying. Each caller sends
   * its own notify afterwards.
   */
  private void applyScheduleJobOrders() {
    Schedule schedule = this.schedule;
    if (schedule == null) {
      return;
    }

    jobOrdersListAdapter.setObjects(schedule.getJobOrders());
  }

  /**
   * Routes a tapped row by its type. Rows of any other type, and null, are ignored.
   */
  private void presentItem(Object item) {
    if (item == null) {
      return;
    }

    if (item instanceof JobOrder) {
      presentJobOrder((JobOrder) item);

    } else if (item instanceof ScheduleActionItem) {
      presentScheduleActionItem((ScheduleActionItem) item);

    } else if(item instanceof MultiReport) {
      presentMultiReporter((MultiReport) item);
    }
  }

  /**
   * The schedule is used unchecked because rows exist only once a schedule has built the adapters.
   * The same holds for the other present methods below.
   */
  private void presentJobOrder(JobOrder jobOrder) {
    Intent intent = new Intent(getActivity(), JobOrderActivity.class);
    intent.putExtra("jobOrder", jobOrder);
    intent.putExtra("contextualScheduledTime", schedule.getScheduledTime());

    startActivity(intent);
  }

  private void presentScheduleActionItem(ScheduleActionItem item) {
    switch (item) {
      case ABSENCE:
        presentAbsences();
        break;

      case JOB_ORDER_ASSIGNMENT:
        presentAvailableJobOrders();
        break;

      case MILEAGE_REIMBURSEMENT:
        presentMileageReimbursements();
        break;

      // All three outlay action variants open the same day outlay screen.
      case OUTLAY_AND_OTHER_OUTLAY:
      case OUTLAY:
      case OTHER_OUTLAY:
        presentOutlays();
        break;

      default:
        break;
    }
  }

  private void presentAbsences() {
    Intent intent = new Intent(getActivity(), DayAbsencesActivity.class);
    intent.putExtra("contextualScheduledTime", schedule.getScheduledTime());

    startActivity(intent);
  }

  /**
   * The outlay and mileage screens receive the schedule's date-time as "day". The absence screen
   * receives the scheduled time instead.
   */
  private void presentOutlays() {
    Intent intent = new Intent(getActivity(), DayOutlaysActivity.class);
    intent.putExtra("day", schedule.getDateTime());

    startActivity(intent);
  }

  private void presentMileageReimbursements() {
    Intent intent = new Intent(getActivity(), DayMileageReimbursementsActivity.class);
    intent.putExtra("day", schedule.getDateTime());

    startActivity(intent);
  }

  private void presentAvailableJobOrders() {
    Intent intent = new Intent(getActivity(), JobOrderAssignmentActivity.class);

    startActivity(intent);
  }

  /**
   * Whatever date is picked comes back through onActivityResult under DATE_PICKING_REQUEST_CODE.
   */
  private void presentDatePicker() {
    Intent intent = new Intent(getActivity(), DatePickingActivity.class);
    startActivityForResult(intent, DATE_PICKING_REQUEST_CODE);
  }

  /**
   * A long-pressed job order opens the multi reporter when the organization supports multi
   * reporting, and otherwise the single time log creator.
   */
  private void presentReporter(JobOrder jobOrder) {
    if (remoteContext.getOrganization().getMultiReportingAwareness().isAwareOfMultiReporting()) {
      presentMultiReporter(jobOrder);

    } else {
      presentTimeLogCreator(jobOrder);
    }
  }

  private void presentTimeLogCreator(JobOrder jobOrder) {
    Intent intent = new Intent(getActivity(), TimeLogCreatingActivity.class);
    intent.putExtra("jobOrderDescriptor", jobOrder.getDescriptor());
    intent.putExtra("contextualScheduledTime", schedule.getScheduledTime());

    startActivity(intent);
  }

  /**
   * The descriptor is built from the job order here, while the time log creator uses the job
   * order's own descriptor.
   */
  private void presentMultiReporter(JobOrder jobOrder) {
    Intent intent = new Intent(getActivity(), MultiReportingActivity.class);
    intent.putExtra("jobOrderDescriptor", new JobOrderDescriptor(jobOrder));
    intent.putExtra("contextualDate", schedule.getDate());
    intent.putExtra("contextualScheduledTime", schedule.getScheduledTime());
    intent.putExtra(
        "initialEntryType",
        1);

    MultiReport multiReport = schedule.getSuggestedMultiReport();
    if (multiReport != null) {

      boolean hasMultiJobOrderReportingAwareness = remoteContext.getOrganization()
        .getMultiReportingAwareness().isAwareOfMultiJobOrderReporting();

      // The day's suggested multi report is attached when reports may span several job orders, or
      // when it already belongs to this job order. In any other case the reporter starts without
      // it.
      if (hasMultiJobOrderReportingAwareness || multiReport.isForJobOrder(jobOrder)) {
        intent.putExtra("suggestedMultiReport", multiReport);
      }
    }

    startActivity(intent);
  }

  /**
   * Opens the reporter on an existing multi report tapped in the suggestion section. Unlike the
   * long-press path, no job order or initial entry type is passed.
   */
  private void presentMultiReporter(MultiReport multiReport) {
    Intent intent = new Intent(getActivity(), MultiReportingActivity.class);
    intent.putExtra("multiReport", multiReport);
    intent.putExtra("contextualScheduledTime", schedule.getScheduledTime());

    startActivity(intent);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case DATE_PICKING_REQUEST_CODE:
        // A cancelled or failed pick leaves the date unchanged. On success the picked Date goes
        // through setDate, which updates both the stepper and the manager.
        if (resultCode != Activity.RESULT_OK) {
          break;
        }

        Date date = (Date) data.getSerializableExtra("date");
        setDate(date);

        break;
    }
  }

  /**
   * The toast appears only when a pull spinner was running. A refresh failure while no spinner is
   * showing stays silent.
   */
  @Subscribe
  public void onScheduleManagerFailedRefreshEvent(ScheduleManagerFailedRefreshEvent event) {
    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);

      Toast toast = ToastFactory.createToast(
              getActivity(),
              lucalization.s(L.jobOrders_refresh_error));
      toast.setDuration(Toast.LENGTH_LONG);
      toast.show();
    }
  }
}
