/*
 * After a time-log request completes, this updates local data in one organization-contained
 * database transaction and attaches the job order and scheduled time to the response. A delete
 * request removes the log by ID. Any other request runs the response's own transaction, but only
 * when the response holds data. Then the job order and the scheduled time for the log date are
 * loaded and set on the response. A create request also clears the missing-time notification for
 * that day. The three injected fields are filled by inject() from the shared injector, and CREATOR
 * lets the processor be rebuilt from a Parcel.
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
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.data.transaction.IDBasedJobOrderRetrievingTransaction;
import se.prinerex.android.prinerex.data.transaction.TransactionHelper;
import se.prinerex.android.prinerex.remote.request.AbstractTimeLogRequest;
import se.prinerex.android.prinerex.remote.request.TimeLogCreatingRequest;
import se.prinerex.android.prinerex.remote.request.TimeLogDeletingRequest;
import se.prinerex.android.prinerex.remote.request.response.AbstractTimeLogResponse;
import se.prinerex.android.prinerex.task.notification.INotificationManager;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class TimeLogRequestPostProcessor extends AbstractInjectedRequestPostProcessor {
	/**
	 * Android requires this static CREATOR on a Parcelable; it rebuilds instances through the
	 * Parcel constructor below.
	 */
	public static final Parcelable.Creator<TimeLogRequestPostProcessor> CREATOR = new Parcelable.Creator<TimeLogRequestPostProcessor>() {
		public TimeLogRequestPostProcessor createFromParcel(Parcel source) {
			return new TimeLogRequestPostProcessor(source);
		}

		public TimeLogRequestPostProcessor[] newArray(int size) {
			return new TimeLogRequestPostProcessor[size];
		}
	};

	@Inject
	IRemoteContext remoteContext;
	@Inject
	INotificationManager notificationManager;
	@Inject
	IDatabaseProvider databaseProvider;

	public TimeLogRequestPostProcessor() {
		super();
	}

	public TimeLogRequestPostProcessor(Parcel source) {
		super(source);
	}

	@Override
	protected void inject() {
		// Fills the three @Inject fields from the application-wide injector; they stay null until
		// this runs.
		InjectorHolder.getInstance().getInjector().inject(this);
	}

	@Override
	public void process(final Context context, final IRequest request, final IRequestResponse response) throws Exception {
		// Superclass processing runs first, and an exception from it ends this method before any
		// time-log handling.
		super.process(context, request, response);
		// Responses that are not time-log responses are ignored, so the cast on the response
		// inside the transaction always succeeds.
		if (!(response instanceof AbstractTimeLogResponse)) {
			return;
		}
		databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
			@Override
			public Void perform(OrganizationContainedDatabase database) throws Exception {
				final AbstractTimeLogResponse timeLogResponse = (AbstractTimeLogResponse) response;
				// A delete is applied directly by log ID; for other requests the database is
				// written only when the response actually contains data.
				if (request instanceof TimeLogDeletingRequest) {
					final TimeLogDeletingRequest deletingRequest = (TimeLogDeletingRequest) request;
					database.getTimeLogDAO().delete(deletingRequest.getLogID());
				} else if (response.containsData()) {
					timeLogResponse.getTransaction().transact(databaseProvider);
				}
				// This cast assumes that any request paired with a time-log response is an
				// AbstractTimeLogRequest; otherwise a ClassCastException is thrown inside the
				// transaction.
				final AbstractTimeLogRequest timeLogRequest = (AbstractTimeLogRequest) request;
				// getOnlyObject reduces the ID lookup to a single job order; null means it is not
				// stored locally, and then the response gets neither a job order nor a scheduled
				// time.
				final JobOrder jobOrder = CollectionUtilities.getOnlyObject(new IDBasedJobOrderRetrievingTransaction(timeLogRequest.getJobOrderID()).transact(databaseProvider));
				if (jobOrder == null) {
					return null;
				}
				timeLogResponse.setJobOrder(jobOrder);
				final DateTime date = timeLogRequest.getLogDate();
				if (date == null) {
					return null;
				}
				// Builds the scheduled time for the current organization on the log date, passing
				// null as the last argument.
				final DefaultScheduledTime scheduledTime = TransactionHelper.createScheduledTime(database, remoteContext.getOrganization(), date, null);
				timeLogResponse.setScheduledTime(scheduledTime);
				// Only creating a log clears the missing-time notification for that scheduled day;
				// deletes and other requests leave it in place.
				if (request instanceof TimeLogCreatingRequest) {
					notificationManager.clearMissingTimeNotification(scheduledTime.getDateTime());
				}
				return null;
			}
		});
	}
}
