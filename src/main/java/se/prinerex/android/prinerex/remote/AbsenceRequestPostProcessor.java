/*
 * Updates the local database after an absence request has returned, all inside one database
 * transaction. process first lets the base class run its one-time injection, then ignores
 * responses that are not absence responses. A delete request removes the stored absence by ID,
 * while other requests persist the response's own transaction when it carries data. The response
 * is then given its job order and, when the request has a date, a scheduled time; creation
 * requests also clear the missing-time notification for that time.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.data.transaction.IDBasedJobOrderRetrievingTransaction;
import se.prinerex.android.prinerex.data.transaction.TransactionHelper;
import se.prinerex.android.prinerex.remote.request.AbsenceCreatingRequest;
import se.prinerex.android.prinerex.remote.request.AbsenceDeletingRequest;
import se.prinerex.android.prinerex.remote.request.AbstractAbsenceRequest;
import se.prinerex.android.prinerex.remote.request.response.AbstractAbsenceResponse;
import se.prinerex.android.prinerex.task.notification.INotificationManager;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class AbsenceRequestPostProcessor extends AbstractInjectedRequestPostProcessor {

    /**
     * Rebuilds instances from a Parcel; the injected fields are not in the parcel and are filled
     * again by the first process call.
     */
    public static final Parcelable.Creator<AbsenceRequestPostProcessor> CREATOR = new Parcelable.Creator<AbsenceRequestPostProcessor>() {

        @Override
        public AbsenceRequestPostProcessor createFromParcel(final Parcel in) {
            return new AbsenceRequestPostProcessor(in);
        }

        @Override
        public AbsenceRequestPostProcessor[] newArray(final int size) {
            return new AbsenceRequestPostProcessor[size];
        }

    };

    @Inject IRemoteContext remoteContext;
    @Inject INotificationManager notificationManager;
    @Inject IDatabaseProvider databaseProvider;

    public AbsenceRequestPostProcessor(final Parcel in) {
        super(in);
    }

    public AbsenceRequestPostProcessor() {
    }

    @Override
    protected void inject() {
        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    public void process(final Context context, final IRequest request, final IRequestResponse response) throws Exception {
        // Must run first, since it performs the injection that fills the three fields used below.
        super.process(context, request, response);
        if(!(response instanceof AbstractAbsenceResponse)) {
            return;
        }
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {

            @Override
            public Void perform(final OrganizationContainedDatabase database) throws Exception {
                AbstractAbsenceResponse actualResponse = (AbstractAbsenceResponse)response;
                // Delete requests skip the response's transaction and remove the row directly by
                // the request's absence ID.
                if(request instanceof AbsenceDeletingRequest) {
                    AbsenceDeletingRequest deleteRequest = (AbsenceDeletingRequest)request;
                    database.getAbsenceDAO().delete(deleteRequest.getAbsenceID());
                } else {
                    if (response.containsData()) {
                        actualResponse.getTransaction().transact(databaseProvider);
                    }
                }
                // The cast requires every request reaching this point to be an absence request;
                // any other request type throws ClassCastException here.
                AbstractAbsenceRequest actualRequest = (AbstractAbsenceRequest)request;
                long jobOrderID = actualRequest.getJobOrderID();
                // Only positive IDs are looked up; an ID of 0 or below sets the job order to null.
                if(jobOrderID > 0L) {
                    actualResponse.setJobOrder(CollectionUtilities.getOnlyObject(new IDBasedJobOrderRetrievingTransaction(jobOrderID).transact(databaseProvider)));
                } else {
                    actualResponse.setJobOrder(null);
                }
                DateTime dateTime = actualRequest.getAbsenceDate();

                // Without an absence date no scheduled time is built and no notification is
                // cleared, but the job order set above stays on the response.
                if(dateTime == null) {
                    return null;
                }

                DefaultScheduledTime scheduledTime = TransactionHelper.createScheduledTime(database, remoteContext.getOrganization(), dateTime, null);
                actualResponse.setScheduledTime(scheduledTime);
                // Only creations clear the missing-time notification, keyed by the scheduled
                // time's date-time rather than the raw request date.
                if(request instanceof AbsenceCreatingRequest) {
                    notificationManager.clearMissingTimeNotification(scheduledTime.getDateTime());
                }
                return null;
            }
        });

    }
}
