/*
 * Updates the local database after an internal comment request. On create, it persists the
 * response's transaction, then recounts the job order's comments and stores the new count. On
 * edit, it only persists the transaction. On delete, it removes the comment locally by ID and
 * recounts. Other request types get only the base class handling, and databaseProvider must be
 * injected before process runs.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.InternalCommentDAO;
import se.prinerex.android.prinerex.data.dao.JobOrderDAO;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.remote.request.InternalCommentCreatingRequest;
import se.prinerex.android.prinerex.remote.request.InternalCommentDeletingRequest;
import se.prinerex.android.prinerex.remote.request.InternalCommentEditingRequest;

public class InternalCommentRequestPostProcessor extends AbstractInjectedRequestPostProcessor {
    /**
     * Rebuilds the processor through the parcel constructor so it can be passed around as a
     * Parcelable.
     */
    public static final Parcelable.Creator<InternalCommentRequestPostProcessor> CREATOR = new Parcelable.Creator<InternalCommentRequestPostProcessor>() {
        @Override
        public InternalCommentRequestPostProcessor createFromParcel(Parcel source) {
            return new InternalCommentRequestPostProcessor(source);
        }

        @Override
        public InternalCommentRequestPostProcessor[] newArray(int size) {
            return new InternalCommentRequestPostProcessor[size];
        }
    };

    /**
     * Set through injection; every branch of process reads it.
     */
    @Inject IDatabaseProvider databaseProvider;

    /**
     * Passes the parcel to the base class. databaseProvider is not read from it and must come from
     * injection.
     */
    public InternalCommentRequestPostProcessor(Parcel parcel) {
        super(parcel);
    }

    public InternalCommentRequestPostProcessor() {
    }

    /**
     * Pulls databaseProvider from the injector held by InjectorHolder.
     */
    @Override
    protected void inject() {
        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    public void process(Context context, IRequest request, final IRequestResponse response) throws Exception {
        // Base handling runs first, before any local database change.
        super.process(context, request, response);
        if (request instanceof InternalCommentCreatingRequest) {
            final long jobOrderID = ((InternalCommentCreatingRequest) request).getJobOrderID();
            // Held in a final local so the anonymous action can use it.
            final IDataPersistingTransaction transaction = response.getTransaction();
            databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
                @Override
                public Void perform(OrganizationContainedDatabase database) throws Exception {
                    // Runs before the count, so whatever this transaction stores is included in
                    // it.
                    transaction.transact(databaseProvider);

                    JobOrderDAO jobOrderDAO = database.getJobOrderDAO();
                    JobOrder jobOrder = jobOrderDAO.getJobOrder(jobOrderID);

                    // A job order that is not stored locally is skipped, but the transaction above
                    // has already run.
                    if (jobOrder != null) {
                        InternalCommentDAO internalCommentDAO = database.getInternalCommentDAO();
                        // The count is recomputed from stored comments rather than incremented:
                        // three stored comments give 3 even if the old value was stale.
                        jobOrder.setInternalCommentCount(internalCommentDAO.getInternalCommentCountForJobOrder(jobOrderID));

                        jobOrderDAO.update(jobOrder);
                    }

                    return null;
                }
            });
        }
        else if (request instanceof InternalCommentEditingRequest) {
            // Edits change text, not the number of comments, so no recount happens here.
            response.getTransaction().transact(databaseProvider);
        }
        else if (request instanceof InternalCommentDeletingRequest) {
            // The delete branch ignores the response's transaction and removes the comment by the
            // ID the request carries.
            final InternalCommentDeletingRequest deletingRequest = (InternalCommentDeletingRequest) request;
            final long commentID = deletingRequest.getCommentID();
            final long jobOrderID = deletingRequest.getJobOrderID();
            databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
                @Override
                public Void perform(OrganizationContainedDatabase database) throws Exception {
                    InternalCommentDAO internalCommentDAO = database.getInternalCommentDAO();
                    // Deleting before counting keeps this comment out of the new count: 4 stored
                    // comments become 3.
                    internalCommentDAO.delete(commentID);

                    JobOrderDAO jobOrderDAO = database.getJobOrderDAO();
                    JobOrder jobOrder = jobOrderDAO.getJobOrder(jobOrderID);

                    if (jobOrder != null) {
                        jobOrder.setInternalCommentCount(internalCommentDAO.getInternalCommentCountForJobOrder(jobOrderID));

                        jobOrderDAO.update(jobOrder);
                    }

                    return null;
                }
            });
        }
    }

}
