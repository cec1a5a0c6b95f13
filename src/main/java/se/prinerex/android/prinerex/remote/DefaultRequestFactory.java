/*
 * Builds the request objects the app sends to its remote service, filling each secure one with the
 * session token and email read from the injected remote context at the moment of the call.
 * Overloads that take a model object reject null with IllegalArgumentException and delegate to an
 * overload taking plain IDs, which does the authentication check and builds the request. The
 * sign-in request checks for credentials rather than a session, and the password-reset request
 * checks neither. Requests that change time logs, absences or multi reports are wrapped in a
 * ConditionalChainRequest that shares one condition object made in the constructor.
 */
package se.prinerex.android.prinerex.remote;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.absence.AbsenceData;
import se.prinerex.android.prinerex.data.addition.JobOrderAdditionData;
import se.prinerex.android.prinerex.data.competence.CompetenceData;
import se.prinerex.android.prinerex.data.expense.ExpenseData;
import se.prinerex.android.prinerex.data.ledger.JobSiteLedgerLogData;
import se.prinerex.android.prinerex.data.mileage.MileageReimbursementData;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.moment.MomentData;
import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.data.outlay.OutlayData;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.data.time.TimeLogData;
import se.prinerex.android.prinerex.remote.request.AbsenceCreatingRequest;
import se.prinerex.android.prinerex.remote.request.AbsenceDeletingRequest;
import se.prinerex.android.prinerex.remote.request.AbsenceEditingRequest;
import se.prinerex.android.prinerex.remote.request.AbsencesRequest;
import se.prinerex.android.prinerex.remote.request.AccountRequest;
import se.prinerex.android.prinerex.remote.request.AdditionalCodesRequest;
import se.prinerex.android.prinerex.remote.request.ArticlesRequest;
import se.prinerex.android.prinerex.remote.request.AuthenticationRequest;
import se.prinerex.android.prinerex.remote.request.AvailableJobOrdersRequest;
import se.prinerex.android.prinerex.remote.request.CalendarRequest;
import se.prinerex.android.prinerex.remote.request.CompetenceCreatingRequest;
import se.prinerex.android.prinerex.remote.request.CompetenceDeletingRequest;
import se.prinerex.android.prinerex.remote.request.CompetenceEditingRequest;
import se.prinerex.android.prinerex.remote.request.CompetencesRequest;
import se.prinerex.android.prinerex.remote.request.DocumentationTemplatesRequest;
import se.prinerex.android.prinerex.remote.request.DocumentationsRequest;
import se.prinerex.android.prinerex.remote.request.EducationsRequest;
import se.prinerex.android.prinerex.remote.request.ExpenseCreatingRequest;
import se.prinerex.android.prinerex.remote.request.ExpenseDeletingRequest;
import se.prinerex.android.prinerex.remote.request.ExpenseEditingRequest;
import se.prinerex.android.prinerex.remote.request.ExpensesRequest;
import se.prinerex.android.prinerex.remote.request.FileUploadingCredentialsRequest;
import se.prinerex.android.prinerex.remote.request.InternalCommentCreatingRequest;
import se.prinerex.android.prinerex.remote.request.InternalCommentDeletingRequest;
import se.prinerex.android.prinerex.remote.request.InternalCommentEditingRequest;
import se.prinerex.android.prinerex.remote.request.InternalCommentsRequest;
import se.prinerex.android.prinerex.remote.request.JobOrderAdditionRequestCreatingRequest;
import se.prinerex.android.prinerex.remote.request.JobOrderAssigningRequest;
import se.prinerex.android.prinerex.remote.request.JobOrderCompletingRequest;
import se.prinerex.android.prinerex.remote.request.JobOrderImageAddingRequest;
import se.prinerex.android.prinerex.remote.request.JobOrderRequest;
import se.prinerex.android.prinerex.remote.request.JobOrderStatusChangingRequest;
import se.prinerex.android.prinerex.remote.request.JobOrdersRequest;
import se.prinerex.android.prinerex.remote.request.JobSiteLedgerLogCreatingRequest;
import se.prinerex.android.prinerex.remote.request.JobSiteLedgerLogEditingRequest;
import se.prinerex.android.prinerex.remote.request.JobSiteLedgersRequest;
import se.prinerex.android.prinerex.remote.request.MileageReimbursementCreatingRequest;
import se.prinerex.android.prinerex.remote.request.MileageReimbursementDeletingRequest;
import se.prinerex.android.prinerex.remote.request.MileageReimbursementEditingRequest;
import se.prinerex.android.prinerex.remote.request.MileageReimbursementsRequest;
import se.prinerex.android.prinerex.remote.request.MomentManipulatingRequest;
import se.prinerex.android.prinerex.remote.request.MultiReportingRequest;
import se.prinerex.android.prinerex.remote.request.NoticeRequest;
import se.prinerex.android.prinerex.remote.request.NoticesRequest;
import se.prinerex.android.prinerex.remote.request.OutlayCreatingRequest;
import se.prinerex.android.prinerex.remote.request.OutlayDeletingRequest;
import se.prinerex.android.prinerex.remote.request.OutlayEditingRequest;
import se.prinerex.android.prinerex.remote.request.OutlayRequest;
import se.prinerex.android.prinerex.remote.request.OutlaysRequest;
import se.prinerex.android.prinerex.remote.request.PersonalFilesRequest;
import se.prinerex.android.prinerex.remote.request.ProfileEditingRequest;
import se.prinerex.android.prinerex.remote.request.PushTokenUploadingRequest;
import se.prinerex.android.prinerex.remote.request.ResetPasswordRequest;
import se.prinerex.android.prinerex.remote.request.TimeLogCreatingRequest;
import se.prinerex.android.prinerex.remote.request.TimeLogDeletingRequest;
import se.prinerex.android.prinerex.remote.request.TimeLogEditingRequest;
import se.prinerex.android.prinerex.remote.request.TimeLogsRequest;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;

/**
 * Holds no per-request state apart from the shared chain condition, so every create call reads
 * authentication data afresh and a sign-in or sign-out shows up in the next request built.
 */
public class DefaultRequestFactory implements IRequestFactory {

    /**
     * Supplies the authentication data and the organization ID; both are fetched on each call
     * instead of being copied here, so they are never stale relative to the context.
     */
    private final IRemoteContext remoteContext;
    /**
     * Read only by the push token request, to get the selected language identifier at the time
     * that request is built.
     */
    private final Lucalization lucalization;
    /**
     * One instance serves every request wrapped by chainWithTimeReportingRequests, so whatever
     * state it holds is shared by all chained requests from this factory.
     */
    private final TimeReportingChainRequestCondition timeReportingChainRequestCondition;

    /**
     * Both collaborators come from injection, while the chain condition is built here, so it is
     * not replaceable through the injector.
     */
    @Inject
    public DefaultRequestFactory(IRemoteContext remoteContext, Lucalization lucalization) {
        this.remoteContext = remoteContext;
        this.lucalization = lucalization;
        this.timeReportingChainRequestCondition = new TimeReportingChainRequestCondition();
    }

    /**
     * Checks only that the email is non-null and never reads the remote context, so it works
     * before any sign-in; an empty string is accepted and passed on.
     */
    @Override
    public IRequest createResetPasswordRequest(String email) {
        if (email == null) {
            throw new IllegalArgumentException("email cannot be null!");
        }
        return new ResetPasswordRequest(email);
    }

    /**
     * Uses ensureCredentials instead of ensureAuthenticated because signing in is what produces a
     * session, so only the stored email and password must be present; without them an
     * IllegalStateException is thrown.
     */
    @Override
    public AuthenticationRequest createAuthenticationRequest() {
        // The authentication data is fetched once and used for both the check and the request
        // fields, so the values sent are the same ones that passed the check.
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureCredentials(authenticationData);
        return new AuthenticationRequest(authenticationData.getEmail(),
                authenticationData.getPassword());
    }

    /**
     * Like the other secure requests, passes the session token first and the email second;
     * swapping them would still compile because both are read from the same object.
     */
    @Override
    public AccountRequest createAccountRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new AccountRequest(authenticationData.getSessionToken(), authenticationData.getEmail());
    }

    /**
     * Takes no arguments; the request identifies the user only through the token and email.
     */
    @Override
    public JobOrdersRequest createJobOrdersRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new JobOrdersRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail());
    }

    /**
     * The null check comes before getID so a missing job order fails with a clear
     * IllegalArgumentException rather than a NullPointerException.
     */
    @Override
    public JobOrderRequest createJobOrderRequest(JobOrder jobOrder) {
        if (jobOrder == null) {
            throw new IllegalArgumentException("jobOrder cannot be null!");
        }
        return createJobOrderRequest(jobOrder.getID());
    }

    /**
     * The ID is not range-checked, so zero or a negative value is passed to the request as given.
     */
    @Override
    public JobOrderRequest createJobOrderRequest(long jobOrderId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new JobOrderRequest(authenticationData.getSessionToken(), authenticationData.getEmail(),
                jobOrderId);
    }

    /**
     * Fetches the time log list; it returns the concrete type because, unlike the time log changes
     * below, it is not wrapped in a chain.
     */
    @Override
    public TimeLogsRequest createTimeLogsRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new TimeLogsRequest(authenticationData.getSessionToken(), authenticationData.getEmail());
    }

    /**
     * The created request is handed to chainWithTimeReportingRequests, so callers receive the
     * ConditionalChainRequest wrapper typed as IRequest, not the TimeLogCreatingRequest itself.
     */
    @Override
    public IRequest createTimeLogCreatingRequest(TimeLogData logData) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return chainWithTimeReportingRequests(new TimeLogCreatingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), logData));
    }

    /**
     * Only the time log is checked here; the log data is passed on unchanged to the ID overload.
     */
    @Override
    public IRequest createTimeLogEditingRequest(TimeLogData logData, TimeLog timeLog) {
        if (timeLog == null) {
            throw new IllegalArgumentException("log cannot be null!");
        }
        return createTimeLogEditingRequest(logData, timeLog.getID());
    }

    /**
     * Same wrapping as the creating request, so an edit goes through the shared chain condition
     * too.
     */
    @Override
    public IRequest createTimeLogEditingRequest(TimeLogData logData, long timeLogId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return chainWithTimeReportingRequests(new TimeLogEditingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), logData, timeLogId));
    }

    /**
     * Pulls three values from the log because the ID overload needs the job order ID and date
     * along with the log ID to build the deleting request.
     */
    @Override
    public IRequest createTimeLogDeletingRequest(TimeLog timeLog) {
        if (timeLog == null) {
            throw new IllegalArgumentException("log cannot be null!");
        }
        return createTimeLogDeletingRequest(timeLog.getID(), timeLog.getJobOrderID(), timeLog.getDateTime());
    }

    /**
     * Delete by ID; callers without a TimeLog object must supply the job order ID and date
     * themselves.
     */
    @Override
    public IRequest createTimeLogDeletingRequest(long timeLogId, long jobOrderId, DateTime logDate) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        // This date check runs after the authentication check, so a signed-out call with a null
        // date throws IllegalStateException, not IllegalArgumentException.
        if (logDate == null) {
            throw new IllegalArgumentException("logDate cannot be null!");
        }
        // Wrapped like the other time log changes, so creates, edits and deletes of time logs all
        // pass through the same condition instance.
        return chainWithTimeReportingRequests(new TimeLogDeletingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), timeLogId, jobOrderId, logDate));
    }

    /**
     * Rejects a null job order before reading its ID, then delegates to the ID overload.
     */
    @Override
    public JobOrderCompletingRequest createJobOrderCompletingRequest(JobOrder jobOrder) {
        if (jobOrder == null) {
            throw new IllegalArgumentException("jobOrder cannot be null!");
        }
        return createJobOrderCompletingRequest(jobOrder.getID());
    }

    /**
     * Builds the completion request from the session token, email and the job order ID as given.
     */
    @Override
    public JobOrderCompletingRequest createJobOrderCompletingRequest(long jobOrderId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new JobOrderCompletingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), jobOrderId);
    }

    /**
     * The cast to List<String> selects the list overload; a bare null would match both the String
     * and the List overloads and fail to compile, so removing the cast breaks the build.
     */
    @Override
    public JobOrderImageAddingRequest createJobOrderImageAddingRequest(long jobOrderId, String jobOrderDescription) {
        return createJobOrderImageAddingRequest(jobOrderId, jobOrderDescription, (List<String>)null);
    }

    /**
     * Turns the single URL into the list form through CollectionUtilities.wrapOrNull and
     * delegates; the declared return type is IRequest although the delegate returns a
     * JobOrderImageAddingRequest.
     */
    @Override
    public IRequest createJobOrderImageAddingRequest(long jobOrderId, String jobOrderDescription,
                                                    String jobOrderImageUrl) {
        return createJobOrderImageAddingRequest(jobOrderId, jobOrderDescription,
                CollectionUtilities.wrapOrNull(jobOrderImageUrl));
    }

    /**
     * The one overload of the three that authenticates and builds; the description and URL list
     * are passed through without checks.
     */
    @Override
    public JobOrderImageAddingRequest createJobOrderImageAddingRequest(long jobOrderId,
                                                           String jobOrderDescription,
                                                           List<String> jobOrderImageUrls) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new JobOrderImageAddingRequest(authenticationData.getSessionToken(), authenticationData.getEmail(),
                jobOrderId, jobOrderDescription, jobOrderImageUrls);
    }

    /**
     * The status ID is a boxed Long, so it may be null and is forwarded unchanged.
     */
    @Override
    public IRequest createJobOrderStatusChangingRequest(long jobOrderId, Long jobOrderStatusId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new JobOrderStatusChangingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), jobOrderId, jobOrderStatusId);
    }

    /**
     * Fetches the expense list, declared as IRequest though it builds an ExpensesRequest.
     */
    @Override
    public IRequest createExpensesRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new ExpensesRequest(authenticationData.getSessionToken(), authenticationData.getEmail());
    }

    /**
     * Delegates with 1 as the request type, so createArticlesRequest(42) ends in new
     * ArticlesRequest(token, email, 1, 42).
     */
    @Override
    public ArticlesRequest createArticlesRequest(long projectId) {
        return createArticlesRequest(projectId, 1);
    }

    /**
     * Delegates with 1 as the query type, so createArticlesRequest(42, "nail") ends in the
     * five-argument constructor with type 1, project 42 and query "nail".
     */
    @Override
    public ArticlesRequest createArticlesRequest(long projectId, CharSequence query) {
        return createArticlesRequest(projectId, query, 1);
    }

    /**
     * The constructor takes the type before the project ID, the reverse of this method's
     * parameters; both are numeric, so swapping them would compile without error.
     */
    @Override
    public ArticlesRequest createArticlesRequest(long projectId, int requestType) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new ArticlesRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), requestType, projectId);
    }

    /**
     * The CharSequence query goes through StringUtilities.toString because the constructor takes a
     * String; passing the query picks the five-argument ArticlesRequest constructor.
     */
    @Override
    public ArticlesRequest createArticlesRequest(long projectId, CharSequence query, int queryType) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new ArticlesRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), queryType, projectId, StringUtilities.toString(query));
    }

    /**
     * Keyed by account ID rather than project ID, unlike the article requests.
     */
    @Override
    public AdditionalCodesRequest createAdditionalCodesRequest(long accountID) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new AdditionalCodesRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), accountID);
    }

    /**
     * The data check comes before authentication here, so a null expense fails with
     * IllegalArgumentException even when signed out.
     */
    @Override
    public ExpenseCreatingRequest createExpenseCreatingRequest(ExpenseData expenseData) {
        if (expenseData == null) {
            throw new IllegalArgumentException("expenseData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new ExpenseCreatingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), expenseData);
    }

    /**
     * Checks the expense object, then delegates; the expense data is checked in the ID overload,
     * not here.
     */
    @Override
    public ExpenseEditingRequest createExpenseEditingRequest(ExpenseData expenseData, Expense expense) {
        if (expense == null) {
            throw new IllegalArgumentException("expense cannot be null!");
        }
        return createExpenseEditingRequest(expenseData, expense.getID());
    }

    /**
     * Validates the data before authentication, matching the creating request's order.
     */
    @Override
    public ExpenseEditingRequest createExpenseEditingRequest(ExpenseData expenseData, long expenseId) {
        if (expenseData == null) {
            throw new IllegalArgumentException("expenseData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new ExpenseEditingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), expenseData, expenseId);
    }

    /**
     * Takes both the project ID and the expense ID from the expense, because the ID overload needs
     * the project too.
     */
    @Override
    public ExpenseDeletingRequest createExpenseDeletingRequest(Expense expense) {
        if (expense == null) {
            throw new IllegalArgumentException("expense cannot be null!");
        }
        return createExpenseDeletingRequest(expense.getProjectID(), expense.getID());
    }

    /**
     * Parameter order is project ID then expense ID, and the constructor receives them in that
     * same order.
     */
    @Override
    public ExpenseDeletingRequest createExpenseDeletingRequest(long projectId, long expenseId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new ExpenseDeletingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), projectId, expenseId);
    }

    /**
     * Template list keyed by account ID.
     */
    @Override
    public IRequest createDocumentationTemplatesRequest(long accountId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new DocumentationTemplatesRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), accountId);
    }

    /**
     * Documentation list keyed by account ID, built in the same way as the templates request.
     */
    @Override
    public IRequest createDocumentationsRequest(long accountId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new DocumentationsRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), accountId);
    }

    /**
     * Adds the user ID from the authentication data to the token and email, besides the project ID
     * passed in.
     */
    @Override
    public IRequest createInternalCommentsRequest(long projectId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new InternalCommentsRequest(authenticationData.getSessionToken(),
                                           authenticationData.getEmail(), projectId,
                                           authenticationData.getUserID());
    }

    /**
     * The text is not checked; note the constructor takes the text before the project ID, the
     * reverse of this method's parameters.
     */
    @Override
    public IRequest createInternalCommentCreatingRequest(long projectId, String text) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new InternalCommentCreatingRequest(authenticationData.getSessionToken(),
                                                  authenticationData.getEmail(),
                                                  text, projectId);
    }

    /**
     * Passes the comment's job order ID into the project ID slot of the ID overload, along with
     * the comment's own ID and the new text.
     */
    @Override
    public IRequest createInternalCommentEditingRequest(InternalComment internalComment,
                                                        String text) {
        if (internalComment == null) {
            throw new IllegalArgumentException("internalComment cannot be null!");
        }

        return createInternalCommentEditingRequest(internalComment.getJobOrderID(),
                                                   internalComment.getID(), text);
    }

    /**
     * Constructor order is text, project ID, comment ID, which differs from this method's
     * parameter order.
     */
    @Override
    public IRequest createInternalCommentEditingRequest(long projectId, long internalCommentId,
                                                        String text) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new InternalCommentEditingRequest(authenticationData.getSessionToken(),
                                                 authenticationData.getEmail(), text,
                                                 projectId, internalCommentId);
    }

    /**
     * Rejects null, then forwards the comment's job order ID as the project ID together with the
     * comment ID.
     */
    @Override
    public IRequest createInternalCommentDeletingRequest(InternalComment internalComment) {
        if (internalComment == null) {
            throw new IllegalArgumentException("internalComment cannot be null!");
        }

        return createInternalCommentDeletingRequest(internalComment.getJobOrderID(),
                                                    internalComment.getID());
    }

    /**
     * Builds the deleting request from project ID and comment ID as given, without range checks.
     */
    @Override
    public IRequest createInternalCommentDeletingRequest(long projectId, long internalCommentId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new InternalCommentDeletingRequest(authenticationData.getSessionToken(),
                                                  authenticationData.getEmail(),
                                                  projectId, internalCommentId);
    }

    /**
     * Requires the addition data before authentication, then builds the request with the token and
     * email.
     */
    @Override
    public JobOrderAdditionRequestCreatingRequest createJobOrderAdditionRequestCreatingRequest(JobOrderAdditionData additionData) {
        if (additionData == null) {
            throw new IllegalArgumentException("additionData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new JobOrderAdditionRequestCreatingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), additionData);
    }

    /**
     * Fetches the absence list without wrapping, unlike absence changes.
     */
    @Override
    public AbsencesRequest createAbsencesRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new AbsencesRequest(authenticationData.getSessionToken(), authenticationData.getEmail());
    }

    /**
     * Null data fails first; the built request is then wrapped in the chain like time log changes.
     */
    @Override
    public IRequest createAbsenceCreatingRequest(AbsenceData absenceData) {
        if (absenceData == null) {
            throw new IllegalArgumentException("absenceData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return chainWithTimeReportingRequests(new AbsenceCreatingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), absenceData));
    }

    /**
     * Checks the absence object only and delegates with its ID; the data is checked in the ID
     * overload.
     */
    @Override
    public IRequest createAbsenceEditingRequest(AbsenceData absenceData, Absence absence) {
        if (absence == null) {
            throw new IllegalArgumentException("absence cannot be null!");
        }
        return createAbsenceEditingRequest(absenceData, absence.getID());
    }

    /**
     * Validates data, authenticates, and wraps the editing request in the shared chain.
     */
    @Override
    public IRequest createAbsenceEditingRequest(AbsenceData absenceData, long absenceId) {
        if (absenceData == null) {
            throw new IllegalArgumentException("absenceData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return chainWithTimeReportingRequests(new AbsenceEditingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), absenceData, absenceId));
    }

    /**
     * Gathers ID, job order ID and date from the absence, because the ID overload needs all three.
     */
    @Override
    public IRequest createAbsenceDeletingRequest(Absence absence) {
        if (absence == null) {
            throw new IllegalArgumentException("absence cannot be null!");
        }
        return createAbsenceDeletingRequest(absence.getID(), absence.getJobOrderID(), absence.getDateTime());
    }

    /**
     * Delete by ID with job order and date supplied by the caller.
     */
    @Override
    public IRequest createAbsenceDeletingRequest(long absenceId, long jobOrderId, DateTime absenceDate) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        // Runs after the authentication check, so a signed-out call with a null date reports the
        // missing session rather than the date.
        if (absenceDate == null) {
            throw new IllegalArgumentException("absenceDate cannot be null!");
        }
        return chainWithTimeReportingRequests(new AbsenceDeletingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), absenceId, jobOrderId, absenceDate));
    }

    /**
     * Fetches the outlay list for the signed-in user.
     */
    @Override
    public OutlaysRequest createOutlaysRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new OutlaysRequest(authenticationData.getSessionToken(), authenticationData.getEmail());
    }

    /**
     * Rejects null before reading the outlay ID, then delegates.
     */
    @Override
    public OutlayRequest createOutlayRequest(Outlay outlay) {
        if (outlay == null) {
            throw new IllegalArgumentException("outlay cannot be null!");
        }
        return createOutlayRequest(outlay.getID());
    }

    /**
     * Fetches one outlay by ID; the ID is not validated.
     */
    @Override
    public OutlayRequest createOutlayRequest(long outlayId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new OutlayRequest(authenticationData.getSessionToken(), authenticationData.getEmail(), outlayId);
    }

    /**
     * Data is checked before authentication, so null data fails even when signed out.
     */
    @Override
    public OutlayCreatingRequest createOutlayCreatingRequest(OutlayData outlayData) {
        if (outlayData == null) {
            throw new IllegalArgumentException("outlayData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new OutlayCreatingRequest(authenticationData.getSessionToken(), authenticationData.getEmail(), outlayData);
    }

    /**
     * Checks only the outlay object and delegates with its ID.
     */
    @Override
    public OutlayEditingRequest createOutlayEditingRequest(OutlayData outlayData, Outlay outlay) {
        if (outlay == null) {
            throw new IllegalArgumentException("outlay cannot be null!");
        }
        return createOutlayEditingRequest(outlayData, outlay.getID());
    }

    /**
     * Validates the data, then authenticates and builds the editing request.
     */
    @Override
    public OutlayEditingRequest createOutlayEditingRequest(OutlayData outlayData, long outlayId) {
        if (outlayData == null) {
            throw new IllegalArgumentException("outlayData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new OutlayEditingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), outlayData, outlayId);
    }

    /**
     * Rejects null and delegates with the outlay's ID only.
     */
    @Override
    public OutlayDeletingRequest createOutlayDeletingRequest(Outlay outlay) {
        if (outlay == null) {
            throw new IllegalArgumentException("outlay cannot be null!");
        }
        return createOutlayDeletingRequest(outlay.getID());
    }

    /**
     * Deletion needs only the outlay ID, unlike expense deletion, which also takes a project ID.
     */
    @Override
    public OutlayDeletingRequest createOutlayDeletingRequest(long outlayId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new OutlayDeletingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), outlayId);
    }

    /**
     * Fetches the mileage reimbursement list for the signed-in user.
     */
    @Override
    public MileageReimbursementsRequest createMileageReimbursementsRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new MileageReimbursementsRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail());
    }

    /**
     * Data is required and checked before authentication.
     */
    @Override
    public MileageReimbursementCreatingRequest createMileageReimbursementCreatingRequest(MileageReimbursementData mileageReimbursementData) {
        if (mileageReimbursementData == null) {
            throw new IllegalArgumentException("mileageReimbursementData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new MileageReimbursementCreatingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), mileageReimbursementData);
    }

    /**
     * Checks the reimbursement object and delegates with its ID; the data is validated in the ID
     * overload.
     */
    @Override
    public MileageReimbursementEditingRequest createMileageReimbursementEditingRequest(MileageReimbursementData mileageReimbursementData,
                                                                                       MileageReimbursement mileageReimbursement) {
        if (mileageReimbursement == null) {
            throw new IllegalArgumentException("mileageReimbursement cannot be null!");
        }
        return createMileageReimbursementEditingRequest(mileageReimbursementData, mileageReimbursement.getID());
    }

    /**
     * Validates the data, authenticates, then builds the editing request.
     */
    @Override
    public MileageReimbursementEditingRequest createMileageReimbursementEditingRequest(MileageReimbursementData mileageReimbursementData,
                                                                                       long mileageReimbursementId) {
        if (mileageReimbursementData == null) {
            throw new IllegalArgumentException("mileageReimbursementData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new MileageReimbursementEditingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), mileageReimbursementData, mileageReimbursementId);
    }

    /**
     * Rejects null and delegates with the reimbursement's ID.
     */
    @Override
    public MileageReimbursementDeletingRequest createMileageReimbursementDeletingRequest(MileageReimbursement mileageReimbursement) {
        if (mileageReimbursement == null) {
            throw new IllegalArgumentException("mileageReimbursement cannot be null!");
        }
        return createMileageReimbursementDeletingRequest(mileageReimbursement.getID());
    }

    /**
     * Deletion by ID alone, built from the token, email and ID.
     */
    @Override
    public MileageReimbursementDeletingRequest createMileageReimbursementDeletingRequest(long mileageReimbursementId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new MileageReimbursementDeletingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), mileageReimbursementId);
    }

    /**
     * Checks the report, authenticates, and wraps the request in the shared time-reporting chain
     * like time log and absence changes.
     */
    @Override
    public IRequest createMultiReportingRequest(MultiReport multiReport) {
        if (multiReport == null) {
            throw new IllegalArgumentException("multiReport cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return chainWithTimeReportingRequests(new MultiReportingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), multiReport));
    }

    /**
     * Fetches the notice list, declared as IRequest.
     */
    @Override
    public IRequest createNoticesRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new NoticesRequest(authenticationData.getSessionToken(), authenticationData.getEmail());
    }

    /**
     * Fetches a single notice by ID; the ID is not validated.
     */
    @Override
    public IRequest createNoticeRequest(long noticeId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new NoticeRequest(authenticationData.getSessionToken(), authenticationData.getEmail(), noticeId);
    }

    /**
     * Delegates with a null start date, so CalendarRequest receives null for the date.
     */
    @Override
    public CalendarRequest createCalendarRequest() {
        return createCalendarRequest(null);
    }

    @Override
    public CalendarRequest createCalendarRequest(Date startDate) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        // The organization ID comes from the remote context itself, not from the authentication
        // data, and is read after the check passes.
        long organizationId = remoteContext.getOrganizationID();
        return new CalendarRequest(authenticationData.getSessionToken(), authenticationData.getEmail(), organizationId, startDate);
    }

    /**
     * Fetches job orders available to the user, with no further parameters.
     */
    @Override
    public AvailableJobOrdersRequest createAvailableJobOrdersRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new AvailableJobOrdersRequest(authenticationData.getSessionToken(), authenticationData.getEmail());
    }

    /**
     * Rejects null before reading the job order ID, then delegates.
     */
    @Override
    public JobOrderAssigningRequest createJobOrderAssigningRequest(JobOrder jobOrder) {
        if (jobOrder == null) {
            throw new IllegalArgumentException("jobOrder cannot be null!");
        }
        return createJobOrderAssigningRequest(jobOrder.getID());
    }

    /**
     * Builds the assigning request from the token, email and job order ID as given.
     */
    @Override
    public JobOrderAssigningRequest createJobOrderAssigningRequest(long jobOrderID) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new JobOrderAssigningRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), jobOrderID);
    }

    /**
     * Needs only a session, with no arguments; the request carries just the token and email.
     */
    @Override
    public FileUploadingCredentialsRequest createFileUploadingCredentialsRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new FileUploadingCredentialsRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail());
    }

    /**
     * The profile is passed through without a null check.
     */
    @Override
    public ProfileEditingRequest createProfileEditingRequest(IProfile profile) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new ProfileEditingRequest(authenticationData.getSessionToken(),
                                         authenticationData.getEmail(),
                                         profile);
    }

    /**
     * Like the calendar request, reads the organization ID from the remote context after
     * authentication.
     */
    @Override
    public IRequest createEducationsRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        long organizationId = remoteContext.getOrganizationID();
        return new EducationsRequest(authenticationData.getSessionToken(),
                                     authenticationData.getEmail(),
                                     organizationId);
    }

    /**
     * Fetches the competence list for the signed-in user.
     */
    @Override
    public IRequest createCompetencesRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new CompetencesRequest(authenticationData.getSessionToken(),
                                      authenticationData.getEmail());
    }

    /**
     * Competence data is checked before authentication, so null fails even when signed out.
     */
    @Override
    public IRequest createCompetenceCreatingRequest(CompetenceData competenceData) {
        if (competenceData == null) {
            throw new IllegalArgumentException("competenceData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new CompetenceCreatingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), competenceData);
    }

    /**
     * Checks the competence object and delegates with its ID; the data is checked in the ID
     * overload.
     */
    @Override
    public IRequest createCompetenceEditingRequest(CompetenceData competenceData,
                                                   Competence competence) {
        if (competence == null) {
            throw new IllegalArgumentException("competence cannot be null!");
        }
        return createCompetenceEditingRequest(competenceData, competence.getID());
    }

    /**
     * Validates the data, authenticates, then builds the editing request.
     */
    @Override
    public IRequest createCompetenceEditingRequest(CompetenceData competenceData,
                                                   long competenceId) {
        if (competenceData == null) {
            throw new IllegalArgumentException("competenceData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new CompetenceEditingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), competenceData, competenceId);
    }

    /**
     * Rejects null and delegates with the competence ID.
     */
    @Override
    public IRequest createCompetenceDeletingRequest(Competence competence) {
        if (competence == null) {
            throw new IllegalArgumentException("competence cannot be null!");
        }
        return createCompetenceDeletingRequest(competence.getID());
    }

    /**
     * Deletion by competence ID alone.
     */
    @Override
    public IRequest createCompetenceDeletingRequest(long competenceId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new CompetenceDeletingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), competenceId);
    }

    /**
     * Sends the user ID from the authentication data along with the token and email.
     */
    @Override
    public IRequest createPersonalFilesRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new PersonalFilesRequest(authenticationData.getSessionToken(),
                                        authenticationData.getEmail(),
                                        authenticationData.getUserID());
    }

    /**
     * Fetches the job site ledger list for the signed-in user.
     */
    @Override
    public JobSiteLedgersRequest createJobSiteLedgersRequest() {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new JobSiteLedgersRequest(authenticationData.getSessionToken(), authenticationData.getEmail());
    }

    /**
     * Log data is checked before authentication.
     */
    @Override
    public JobSiteLedgerLogCreatingRequest createJobSiteLedgerLogCreatingRequest(JobSiteLedgerLogData jobSiteLedgerLogData) {
        if (jobSiteLedgerLogData == null) {
            throw new IllegalArgumentException("logData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new JobSiteLedgerLogCreatingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), jobSiteLedgerLogData);
    }

    /**
     * Has no object overload; the caller supplies the log ID directly, and only the data is
     * null-checked.
     */
    @Override
    public JobSiteLedgerLogEditingRequest createJobSiteLedgerLogEditingRequest(JobSiteLedgerLogData jobSiteLedgerLogData, long logId) {
        if (jobSiteLedgerLogData == null) {
            throw new IllegalArgumentException("logData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new JobSiteLedgerLogEditingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), jobSiteLedgerLogData, logId);
    }

    /**
     * Requires moment data before authentication, then builds the request with token and email.
     */
    @Override
    public MomentManipulatingRequest createMomentManipulatingRequest(MomentData momentData) {
        if (momentData == null) {
            throw new IllegalArgumentException("momentData cannot be null!");
        }
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new MomentManipulatingRequest(authenticationData.getSessionToken(),
                authenticationData.getEmail(), momentData);
    }

    /**
     * The language identifier and user ID are captured when the request is built, so a later
     * language change is not reflected in an already built request; the app ID is a boxed Long and
     * may be null.
     */
    @Override
    public IRequest createPushTokenUploadingRequest(String token, boolean isSandbox, Long appId) {
        IAuthenticationData authenticationData = remoteContext.getAuthenticationData();
        ensureAuthenticated(authenticationData);
        return new PushTokenUploadingRequest(authenticationData.getSessionToken(), authenticationData.getEmail(),
                token, isSandbox, lucalization.getSelectedLanguageIdentifier(), appId, authenticationData.getUserID());
    }

    /**
     * Throws IllegalStateException when AuthenticationDataUtilities.hasCredentials returns false;
     * used only by the sign-in request.
     */
    private void ensureCredentials(IAuthenticationData authenticationData) {
        if (!AuthenticationDataUtilities.hasCredentials(authenticationData)) {
            throw new IllegalStateException("Cannot create a credentials dependant request without credentials!");
        }
    }

    /**
     * Throws IllegalStateException when AuthenticationDataUtilities.hasAuthenticationData returns
     * false, so no secure request is built without a session.
     */
    private void ensureAuthenticated(IAuthenticationData authenticationData) {
        if (!AuthenticationDataUtilities.hasAuthenticationData(authenticationData)) {
            throw new IllegalStateException("Cannot create a secure request without being authenticated!");
        }
    }

    /**
     * Wraps the request with the one shared condition, so each chained request from this factory
     * uses that same instance.
     */
    private IRequest chainWithTimeReportingRequests(IRequest request) {
        return new ConditionalChainRequest(request, timeReportingChainRequestCondition);
    }
}
