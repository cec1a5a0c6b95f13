/*
 * Tells a data provider how to load Schedule data: its class, cache, refresh rate and remote
 * requests. createRequest either chains an account request before a DeferredRequest when the
 * remote context lacks organization awareness, or builds the request set directly.
 * createScheduleProviderRequest chooses optional requests from the organization's global and
 * job-order awareness flags. It also throttles the account and calendar requests by the last fetch
 * dates held in two separate caches. prepare clears those two dates, so the throttles start over.
 */
package se.prinerex.android.prinerex.provider.specification;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.qualifier.DataClass;
import se.prinerex.android.prinerex.remote.CompoundRequest;
import se.prinerex.android.prinerex.remote.DeferredRequest;
import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestPostProcessor;
import se.prinerex.android.prinerex.remote.IRequestPostProcessorMapper;
import se.prinerex.android.prinerex.remote.SerialCompoundRequest;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.remote.organization.IOrganization;
import se.prinerex.android.prinerex.remote.request.AccountRequest;
import se.prinerex.android.prinerex.remote.request.CalendarRequest;
import se.prinerex.android.prinerex.task.schedule.Schedule;
import se.prinerex.android.prinerex.util.DateUtilities;

public class ScheduleDataProviderSpecification implements IDataProviderSpecification<Schedule> {

    /**
     * Minimum gap, ten minutes in milliseconds, between account requests added by
     * createScheduleProviderRequest.
     */
    public static final long ACCOUNT_REQUEST_INTERVAL = DateUtilities.getMinutesInMilliseconds(10);
    /**
     * One day in milliseconds. It is public because ReportDataProviderSpecification uses the same
     * value for its calendar throttle.
     */
    public static final long CALENDAR_REQUEST_INTERVAL = DateUtilities.getDaysInMilliseconds(1);

    private final IRemoteContext remoteContext;
    private final IRemoteCache cache;
    /**
     * Only its last remote fetch date is used here, to decide whether to add an account request;
     * prepare resets it.
     */
    private final IRemoteCache accountRequestCache;
    private final IRemoteCache calendarRequestCache;
    private final IRequestPostProcessorMapper requestPostProcessorMapper;

    @Inject
    public ScheduleDataProviderSpecification(IRemoteContext remoteContext,
                                             @DataClass(Schedule.class) IRemoteCache cache,
                                             @DataClass(AccountRequest.class) IRemoteCache accountRequestCache,
                                             @DataClass(CalendarRequest.class) IRemoteCache calendarRequestCache,
                                             IRequestPostProcessorMapper requestPostProcessorMapper) {
        this.remoteContext = remoteContext;
        this.cache = cache;
        this.accountRequestCache = accountRequestCache;
        this.calendarRequestCache = calendarRequestCache;
        this.requestPostProcessorMapper = requestPostProcessorMapper;
    }

    @Override
    public Class<Schedule> getDataClass() {
        return Schedule.class;
    }

    @Override
    public IRemoteCache getCache() {
        return cache;
    }

    @Override
    public long getDataRefreshRate() {
        // Three minutes, converted to milliseconds by DateUtilities.
        return DateUtilities.getMinutesInMilliseconds(3);
    }

    @Override
    public IRequest createRequest(final IRequestFactory requestFactory) {
        // Without awareness, an account request runs ahead of the deferred request in a
        // SerialCompoundRequest. This is the same shape as the Report specification.
        if (!remoteContext.hasOrganizationAwareness()) {
            IRequest[] requests = new IRequest[] {
                    requestFactory.createAccountRequest(),
                    new DeferredRequest(new ScheduleDataProviderSpecificationDeferredRequestFactory())
            };

            // Post processors are taken per request at the same index, so this array must match
            // the requests array in order.
            IRequestPostProcessor[] postProcessors = new IRequestPostProcessor[] {
                    requestPostProcessorMapper.getPostProcessor(requests[0]),
                    requestPostProcessorMapper.getPostProcessor(requests[1]),
            };

            return new SerialCompoundRequest(requests, postProcessors);
        }

        return createScheduleProviderRequest(requestFactory);
    }

    /**
     * Unlike the Report version, this may also include an account request, gated by its own
     * interval.
     */
    public IRequest createScheduleProviderRequest(final IRequestFactory requestFactory) {
        IOrganization organization = remoteContext.getOrganization();
        // Capacity 8 is the most this method can add: three fixed requests plus up to five
        // optional ones (account, outlays, mileage reimbursements, expenses, calendar).
        List<IRequest> requests = new ArrayList<>(8);

        // The account request is added only when DateUtilities reports that
        // ACCOUNT_REQUEST_INTERVAL has passed since the account cache's last remote fetch.
        if (DateUtilities.hasTimePassed(accountRequestCache.getLastRemoteFetchDate(), ACCOUNT_REQUEST_INTERVAL)) {
            requests.add(requestFactory.createAccountRequest());
        }

        requests.add(requestFactory.createJobOrdersRequest());
        requests.add(requestFactory.createTimeLogsRequest());
        requests.add(requestFactory.createAbsencesRequest());

        IAwareness globalAwareness = organization.getGlobalAwareness();
        IAwareness clientAwareness = organization.getJobOrderAwareness();

        // True at either awareness level adds the request; both must be false to skip it.
        if (globalAwareness.isAwareOfOutlays() || clientAwareness.isAwareOfOutlays()) {
            requests.add(requestFactory.createOutlaysRequest());
        }

        // Mileage and other-outlay flags share the single mileage reimbursements request.
        if (globalAwareness.isAwareOfMileages() || globalAwareness.isAwareOfOtherOutlays() ||
                clientAwareness.isAwareOfMileages() || clientAwareness.isAwareOfOtherOutlays()) {
            requests.add(requestFactory.createMileageReimbursementsRequest());
        }

        if (globalAwareness.isAwareOfExpenses() || clientAwareness.isAwareOfExpenses()) {
            requests.add(requestFactory.createExpensesRequest());
        }

        // The calendar request is added at most once per CALENDAR_REQUEST_INTERVAL, measured from
        // the calendar cache's last remote fetch date.
        if (DateUtilities.hasTimePassed(calendarRequestCache.getLastRemoteFetchDate(), CALENDAR_REQUEST_INTERVAL)) {
            requests.add(requestFactory.createCalendarRequest());
        }

        return new CompoundRequest(requests, new DefaultCompoundRequestTagProvider());
    }

    /**
     * Sets both throttle dates to null, which affects the account and calendar checks in the next
     * createScheduleProviderRequest. How a null date is judged is left to
     * DateUtilities.hasTimePassed.
     */
    @Override
    public void prepare() {
        accountRequestCache.setLastRemoteFetchDate(null);
        calendarRequestCache.setLastRemoteFetchDate(null);
    }

    @Override
    public boolean isOrganizationContained() {
        return true;
    }

}
