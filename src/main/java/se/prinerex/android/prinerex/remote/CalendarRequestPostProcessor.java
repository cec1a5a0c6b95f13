/*
 * Stores a fetched calendar in the organization database after the superclass processing, in one
 * of two modes. A request with a target date refreshes only the scheduled day already stored for
 * that date, inside one transaction. A request without a target date records the fetch time in the
 * calendar cache, then, in one transaction, replaces all scheduled days and, for organizations
 * aware of planning, all job order assignments. Its database provider, request target, cache and
 * remote context are injected fields filled through inject().
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.ScheduledDayDAO;
import se.prinerex.android.prinerex.data.dao.ScheduledJobOrderAssignmentDAO;
import se.prinerex.android.prinerex.data.model.ScheduledDay;
import se.prinerex.android.prinerex.data.model.ScheduledJobOrderAssignment;
import se.prinerex.android.prinerex.qualifier.DataClass;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.CalendarJSON;
import se.prinerex.android.prinerex.remote.adapter.json.ScheduledDayJSON;
import se.prinerex.android.prinerex.remote.request.CalendarRequest;
import se.prinerex.android.prinerex.remote.request.response.CalendarResponse;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class CalendarRequestPostProcessor extends AbstractInjectedRequestPostProcessor {

    public static final Parcelable.Creator<CalendarRequestPostProcessor> CREATOR =
            new Parcelable.Creator<CalendarRequestPostProcessor>() {

                @Override
                public CalendarRequestPostProcessor createFromParcel(Parcel in) {
                    return new CalendarRequestPostProcessor(in);
                }

                @Override
                public CalendarRequestPostProcessor[] newArray(int size) {
                    return new CalendarRequestPostProcessor[size];
                }
            };

    @Inject
    IDatabaseProvider databaseProvider;

    @Inject
    IRequestTarget target;

    @Inject
    @DataClass(CalendarRequest.class)
    IRemoteCache calendarRequestCache;

    @Inject
    IRemoteContext remoteContext;

    /**
     * No state of this class goes into the Parcel; the injected fields are not part of it.
     */
    public CalendarRequestPostProcessor(Parcel in) {
        super(in);
    }

    public CalendarRequestPostProcessor() {}

    @Override
    protected void inject() {
        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    public void process(Context context, IRequest request, IRequestResponse response)
            throws Exception {
        super.process(context, request, response);
        if (!(response instanceof CalendarResponse)) return;

        final CalendarJSON calendarJSON = ((CalendarResponse) response).getCalendar();
        // Reached only for a CalendarResponse; the request is then expected to be a
        // CalendarRequest, and any other type fails this cast with a ClassCastException.
        CalendarRequest calendarRequest = (CalendarRequest) request;
        if (calendarRequest.hasTargetDate()) {
            if (calendarJSON == null || CollectionUtilities.nullSafeSize(calendarJSON.calendar) != 1) {
                // Can't proceed unless the calendar holds exactly one day
                return;
            }

            // The range runs from the day's first millisecond to one second before the next day
            // starts; for a target at 14:30, it is 00:00:00 to 23:59:59 of the same day.
            DateTime targetDateTime = new DateTime(calendarRequest.getTargetDate())
                    .withTimeAtStartOfDay();
            final DateTime nextDateTime = targetDateTime.plusDays(1)
                    .withTimeAtStartOfDay()
                    .minusSeconds(1);
            final long startTimestamp = targetDateTime.getMillis();
            final long endTimestamp = nextDateTime.getMillis();
            databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
                @Override
                public Void perform(OrganizationContainedDatabase database) throws Exception {
                    ScheduledDayDAO scheduledDayDAO = database.getScheduledDayDAO();
                    ScheduledDay storedScheduledDay =
                            scheduledDayDAO.getScheduledDayForDate(startTimestamp, endTimestamp);
                    // A day that is not stored yet is left out, and nothing is inserted.
                    if (storedScheduledDay == null) return null;

                    ScheduledDayJSON scheduledDayJSON = calendarJSON.calendar.get(0);
                    ScheduledDay scheduledDay = target.getRemoteAdapter()
                            .convertScheduledDay(scheduledDayJSON);
                    // The converted day takes the stored day's ID before the insert, keeping the
                    // identity of the day already saved for that date.
                    scheduledDay.setID(storedScheduledDay.getID());
                    scheduledDayDAO.insert(scheduledDay);
                    return null;
                }
            });
            // A targeted fetch neither updates the cache's fetch date nor touches the other stored
            // days.
            return;
        }

        // The fetch date is set before the transaction runs, so it is recorded even if the
        // database work later throws.
        calendarRequestCache.setLastRemoteFetchDate(new Date());
        // Read once, outside the transaction; it decides whether assignments are deleted and
        // rebuilt.
        final boolean awareOfJobOrderAssignments = remoteContext
                .getOrganization()
                .getJobOrderAwareness()
                .isAwareOfPlanning();
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase database) throws Exception {
                // Store the scheduled days information
                ScheduledDayDAO scheduledDayDAO = database.getScheduledDayDAO();
                ScheduledJobOrderAssignmentDAO scheduledJobOrderAssignmentDAO =
                        database.getScheduledJobOrderAssignmentDAO();
                // Deleting first makes this a full replacement: with a null or empty calendar the
                // tables end up empty, and days no longer in the response disappear.
                scheduledDayDAO.deleteAll();
                if (awareOfJobOrderAssignments) {
                    scheduledJobOrderAssignmentDAO.deleteAll();
                }
                if (calendarJSON != null &&
                        CollectionUtilities.hasContent(calendarJSON.calendar)) {
                    IRemoteAdapter remoteAdapter = target.getRemoteAdapter();
                    scheduledDayDAO.insert(
                            remoteAdapter.convertScheduledDays(calendarJSON.calendar));
                    if (awareOfJobOrderAssignments) {
                        for (ScheduledDayJSON scheduledDayJSON : calendarJSON.calendar) {
                            List<ScheduledJobOrderAssignment> scheduledJobOrderAssignments =
                                    remoteAdapter.convertScheduledJobOrderAssignments(
                                            scheduledDayJSON);
                            // A null assignment list for one day is skipped; the assignments of
                            // the other days are still inserted.
                            if (scheduledJobOrderAssignments == null) continue;

                            scheduledJobOrderAssignmentDAO.insert(scheduledJobOrderAssignments);
                        }
                    }
                }
                return null;
            }
        });
    }
}
