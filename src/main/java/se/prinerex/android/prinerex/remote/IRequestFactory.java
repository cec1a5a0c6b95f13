/*
 * Builds the remote requests the app sends: authentication, calendar and job orders, images,
 * articles, notices, account data, comments, time logs, expenses, absences, competences, mileage,
 * ledger logs, outlays and file-upload credentials. Most methods return the plain IRequest type.
 * Only the additional-codes and articles builders return concrete request classes, so callers can
 * reach members specific to those requests. Many operations come in pairs that take either a model
 * object or raw IDs. The ID forms then take as parameters the values that the model form leaves
 * out, such as an organization ID or a date.
 */
package se.prinerex.android.prinerex.remote;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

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
import se.prinerex.android.prinerex.remote.request.AdditionalCodesRequest;
import se.prinerex.android.prinerex.remote.request.ArticlesRequest;

public interface IRequestFactory {

    IRequest createAuthenticationRequest();
    IRequest createAvailableJobOrdersRequest();
    /**
     * The no-argument form picks no date. This one takes a java.util.Date, while the deleting
     * methods below take a Joda DateTime.
     */
    IRequest createCalendarRequest();
    IRequest createCalendarRequest(Date date);

    /**
     * Two forms fetch one job order: by ID, or from a JobOrder model the caller already holds.
     */
    IRequest createJobOrderRequest(long jobOrderID);
    IRequest createJobOrderRequest(JobOrder jobOrder);

    IRequest createJobOrdersRequest();

    IRequest createTimeLogsRequest();

    IRequest createExpensesRequest();

    /**
     * Three overloads add an image by file path: plain, with a comment, or with tag IDs. The third
     * argument is a String in one and a List<String> in another, so a bare null there does not
     * compile; cast it to pick one.
     */
    IRequest createJobOrderImageAddingRequest(long jobOrderID, String imagePath);
    IRequest createJobOrderImageAddingRequest(long jobOrderID, String imagePath, String comment);
    IRequest createJobOrderImageAddingRequest(long jobOrderID, String imagePath, List<String> tagIds);

    /**
     * Scoped to one organization; the ID selects whose codes are fetched.
     */
    AdditionalCodesRequest createAdditionalCodesRequest(long organizationID);
    /**
     * Article lookups scoped to an organization, optionally filtered by a character sequence, a
     * page number or both; the four overloads cover each combination.
     */
    ArticlesRequest createArticlesRequest(long organizationID);
    ArticlesRequest createArticlesRequest(long organizationID, CharSequence sequence);
    ArticlesRequest createArticlesRequest(long organizationID, int page);
    ArticlesRequest createArticlesRequest(long organizationID, CharSequence sequence, int page);

    IRequest createNoticesRequest();

    IRequest createAccountRequest();
    IRequest createEducationsRequest();
    IRequest createPersonalFilesRequest();

    /**
     * Both template and documentation lists are scoped by organization ID.
     */
    IRequest createDocumentationTemplatesRequest(long organizationID);
    IRequest createDocumentationsRequest(long organizationID);

    IRequest createNoticeRequest(long noticeID);

    // Push notification token upload request
    IRequest createPushTokenUploadingRequest(String pushToken, boolean ignorePreviousPushTokenAssociations, Long organizationID);

    // User profile editing request
    IRequest createProfileEditingRequest(IProfile profile);

    // Password reset request
    IRequest createResetPasswordRequest(String email);

    // Internal comments requests
    IRequest createInternalCommentsRequest(long jobOrderID);
    /**
     * Creating needs only the job order ID. Editing and deleting take either the InternalComment
     * or both the job order and comment IDs.
     */
    IRequest createInternalCommentCreatingRequest(long jobOrderID, String commentText);
    IRequest createInternalCommentEditingRequest(InternalComment internalComment, String commentText);
    /**
     * ID form: the job order ID comes first, then the comment ID. Both are long, so swapping them
     * still compiles.
     */
    IRequest createInternalCommentEditingRequest(long jobOrderID, long commentID, String commentText);
    IRequest createInternalCommentDeletingRequest(InternalComment internalComment);
    IRequest createInternalCommentDeletingRequest(long jobOrderID, long commentID);

    // Time Log creation request
    IRequest createTimeLogCreatingRequest(TimeLogData timeLogData);

    // Time Log editing request
    IRequest createTimeLogEditingRequest(TimeLogData timeLogData, TimeLog timeLog);
    /**
     * ID form of editing, used when only the stored time log ID is at hand.
     */
    IRequest createTimeLogEditingRequest(TimeLogData timeLogData, long timeLogID);

    // Time Log deleting request
    IRequest createTimeLogDeletingRequest(TimeLog timeLog);
    /**
     * The ID form also needs the organization and the log's date, which the TimeLog overload does
     * not ask for separately.
     */
    IRequest createTimeLogDeletingRequest(long organizationID, long timeLogID, DateTime date);

    // Expense creation request
    IRequest createExpenseCreatingRequest(ExpenseData expenseData);

    // Expense editing request
    IRequest createExpenseEditingRequest(ExpenseData expenseData, Expense expense);
    IRequest createExpenseEditingRequest(ExpenseData expenseData, long expenseID);

    // Expense deleting request
    IRequest createExpenseDeletingRequest(Expense expense);
    /**
     * Unlike time logs, deleting an expense by ID needs the organization but no date.
     */
    IRequest createExpenseDeletingRequest(long organizationID, long expenseID);

    // Multi report creation request
    IRequest createMultiReportingRequest(MultiReport multiReport);

    // Update status request
    IRequest createJobOrderStatusChangingRequest(long jobOrderID, Long statusID);

    // Assign self to job order request
    IRequest createJobOrderAssigningRequest(long jobOrderID);
    /**
     * Assigning and completing below both come in an ID form and a JobOrder form.
     */
    IRequest createJobOrderAssigningRequest(JobOrder jobOrder);

    // Complete job order request
    IRequest createJobOrderCompletingRequest(long jobOrderID);
    IRequest createJobOrderCompletingRequest(JobOrder jobOrder);

    // Request requesting moment manipulation (i.e. checking in/out or marking break)
    IRequest createMomentManipulatingRequest(MomentData momentData);

    // Request requesting the user's Absences
    IRequest createAbsencesRequest();

    // Request requesting an Absence to be added
    IRequest createAbsenceCreatingRequest(AbsenceData data);

    // Request requesting an Absence to be edited
    IRequest createAbsenceEditingRequest(AbsenceData data, Absence absence);
    IRequest createAbsenceEditingRequest(AbsenceData data, long absenceID);

    // Request requesting an Absence to be deleted
    IRequest createAbsenceDeletingRequest(Absence absence);
    /**
     * The absence ID comes first, then the organization ID, the reverse of the time log and
     * expense deleting forms. All of these are long IDs, so the compiler does not catch a swap.
     */
    IRequest createAbsenceDeletingRequest(long absenceID, long organizationID, DateTime date);

    // Requests for retrieving and manipulating the user's list of Competences
    IRequest createCompetencesRequest();
    /**
     * Follows the absence pattern of create, edit and delete, but deleting by ID needs only the
     * competence ID, with no organization or date.
     */
    IRequest createCompetenceCreatingRequest(CompetenceData data);
    IRequest createCompetenceEditingRequest(CompetenceData data, Competence competence);
    IRequest createCompetenceEditingRequest(CompetenceData data, long competenceID);
    IRequest createCompetenceDeletingRequest(Competence competence);
    IRequest createCompetenceDeletingRequest(long competenceID);

    // Requests for retrieving and manipulating the user's list of Mileage Reimbursements
    IRequest createMileageReimbursementsRequest();
    /**
     * Same shape as competences: deleting by ID takes only the reimbursement ID.
     */
    IRequest createMileageReimbursementCreatingRequest(MileageReimbursementData data);
    IRequest createMileageReimbursementEditingRequest(MileageReimbursementData data, MileageReimbursement mileageReimbursement);
    IRequest createMileageReimbursementEditingRequest(MileageReimbursementData data, long mileageReimbursementID);
    IRequest createMileageReimbursementDeletingRequest(MileageReimbursement mileageReimbursement);
    IRequest createMileageReimbursementDeletingRequest(long mileageReimbursementID);

    // Requests for retrieving and manipulating the user's list of Job Site Ledger Logs
    IRequest createJobSiteLedgersRequest();
    /**
     * Ledger logs have only a create form and an ID-based edit form in this interface, with no
     * model-based edit and no delete.
     */
    IRequest createJobSiteLedgerLogCreatingRequest(JobSiteLedgerLogData data);
    IRequest createJobSiteLedgerLogEditingRequest(JobSiteLedgerLogData data, long logID);

    // Request requesting a Job Order Addition Request
    IRequest createJobOrderAdditionRequestCreatingRequest(JobOrderAdditionData data);

    // Remote file upload
    IRequest createFileUploadingCredentialsRequest();

    // Requests for retrieving and manipulating the user's list of Outlays
    IRequest createOutlaysRequest();
    /**
     * Fetches a single outlay, by model or by ID, besides the list request above.
     */
    IRequest createOutlayRequest(Outlay outlay);
    IRequest createOutlayRequest(long outlayID);
    IRequest createOutlayCreatingRequest(OutlayData data);
    IRequest createOutlayEditingRequest(OutlayData data, Outlay outlay);
    IRequest createOutlayEditingRequest(OutlayData data, long outlayID);
    IRequest createOutlayDeletingRequest(Outlay outlay);
    IRequest createOutlayDeletingRequest(long outlayID);

}
