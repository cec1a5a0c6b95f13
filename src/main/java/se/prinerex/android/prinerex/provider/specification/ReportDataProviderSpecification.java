/*
 * Tells a data provider how to load Report data: which data class and cache to use, how often to
 * refresh, and which remote requests to send. createRequest first asks the remote context whether
 * it already holds the organization's awareness settings. If it does not, it returns a
 * SerialCompoundRequest. That chain has an account request followed by a DeferredRequest wrapping
 * a ReportDataProviderSpecificationDeferredRequestFactory, with one post processor looked up per
 * request. If it does, createReportProviderRequest reads the organization's global and job-order
 * awareness flags, picks the optional requests, and bundles them into one CompoundRequest.
 */
package se.prinerex.android.prinerex.provider.specification;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.summarization.Report;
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
import se.prinerex.android.prinerex.remote.request.CalendarRequest;
import se.prinerex.android.prinerex.util.DateUtilities;

public class ReportDataProviderSpecification implements IDataProviderSpecification<Report> {

    private final IRemoteContext remoteContext;
    private final IRemoteCache cache;
    /**
     * Kept apart from the Report cache. Only its last remote fetch date is read here, to throttle
     * calendar requests.
     */
    private final IRemoteCache calendarRequestCache;
    private final IRequestPostProcessorMapper requestPostProcessorMapper;

    @Inject
    public ReportDataProviderSpecification(IRemoteContext remoteContext,
                                           @DataClass(Report.class) IRemoteCache cache,
                                           @DataClass(CalendarRequest.class) IRemoteCache calendarRequestCache,
                                           IRequestPostProcessorMapper requestPostProcessorMapper) {
        this.remoteContext = remoteContext;
        this.cache = cache;
        this.calendarRequestCache = calendarRequestCache;
        this.requestPostProcessorMapper = requestPostProcessorMapper;
    }

    @Override
    public Class<Report> getDataClass() {
        return Report.class;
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
        // The awareness checks in createReportProviderRequest read organization data. Without
        // awareness, the account request is put ahead of the deferred request so both run as one
        // serial chain.
        if (!remoteContext.hasOrganizationAwareness()) {
            IRequest[] requests = new IRequest[] {
                    requestFactory.createAccountRequest(),
                    new DeferredRequest(new ReportDataProviderSpecificationDeferredRequestFactory())
            };

            // Each post processor is looked up for the request at the same index, so these two
            // arrays must stay aligned in length and order.
            IRequestPostProcessor[] postProcessors = new IRequestPostProcessor[] {
                    requestPostProcessorMapper.getPostProcessor(requests[0]),
                    requestPostProcessorMapper.getPostProcessor(requests[1]),
            };

            return new SerialCompoundRequest(requests, postProcessors);
        }

        return createReportProviderRequest(requestFactory);
    }

    /**
     * Expects the remote context to already hold an organization. createRequest only reaches this
     * directly when awareness is present.
     */
    public IRequest createReportProviderRequest(final IRequestFactory requestFactory) {
        IOrganization organization = remoteContext.getOrganization();
        // Capacity 7 is the most this method can add: three fixed requests plus up to four
        // optional ones (outlays, mileage reimbursements, expenses, calendar).
        List<IRequest> requests = new ArrayList<>(7);

        requests.add(requestFactory.createJobOrdersRequest());
        requests.add(requestFactory.createTimeLogsRequest());
        requests.add(requestFactory.createAbsencesRequest());

        IAwareness globalAwareness = organization.getGlobalAwareness();
        IAwareness clientAwareness = organization.getJobOrderAwareness();

        // Either awareness source is enough. For example, global false and job-order true still
        // adds the outlays request.
        if (globalAwareness.isAwareOfOutlays() || clientAwareness.isAwareOfOutlays()) {
            requests.add(requestFactory.createOutlaysRequest());
        }

        // One mileage reimbursements request covers both the mileage flag and the other-outlays
        // flag, at either awareness level.
        if (globalAwareness.isAwareOfMileages() || globalAwareness.isAwareOfOtherOutlays() ||
                clientAwareness.isAwareOfMileages() || clientAwareness.isAwareOfOtherOutlays()) {
            requests.add(requestFactory.createMileageReimbursementsRequest());
        }

        if (globalAwareness.isAwareOfExpenses() || clientAwareness.isAwareOfExpenses()) {
            requests.add(requestFactory.createExpensesRequest());
        }

        // The calendar request is added only when DateUtilities reports that
        // CALENDAR_REQUEST_INTERVAL has passed since the calendar cache's last remote fetch. The
        // interval is borrowed from ScheduleDataProviderSpecification, so both specifications use
        // the same throttle length.
        if (DateUtilities.hasTimePassed(calendarRequestCache.getLastRemoteFetchDate(), ScheduleDataProviderSpecification.CALENDAR_REQUEST_INTERVAL)) {
            requests.add(requestFactory.createCalendarRequest());
        }

        // All chosen requests go into one CompoundRequest tagged by a
        // DefaultCompoundRequestTagProvider.
        return new CompoundRequest(requests, new DefaultCompoundRequestTagProvider());
    }

    /**
     * Unlike the Schedule specification, this prepare leaves the calendar fetch date untouched.
     */
    @Override
    public void prepare() {
        // NOP
    }

    @Override
    public boolean isOrganizationContained() {
        return true;
    }

}
