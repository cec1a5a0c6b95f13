/*
 * Converts the server's JSON transfer objects into the app's model objects. Each record type has a
 * single-record converter and a list converter. The list converter walks the input, converts each
 * item and skips null results, and in most list converters a failing item is reported to
 * Crashlytics while the loop continues. The job order and outlay list converters call private
 * overloads with a flag that leaves out contacts, team, files and comment counts, or outlay files;
 * the public single-record methods switch those back on. Dates go through two lazily created
 * DateFormat instances held by the adapter, and one shared parser pulls expiry stamps out of
 * signed avatar and file URLs.
 */
package se.prinerex.android.prinerex.remote.adapter;

import android.graphics.Color;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import se.prinerex.android.prinerex.data.general.AdditionalCode;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.Article;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.model.ContactPerson;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.data.model.Education;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.data.model.JobSiteLedgerLog;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.Moment;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.data.model.PayType;
import se.prinerex.android.prinerex.data.model.ProjectStatus;
import se.prinerex.android.prinerex.data.model.ScheduledDay;
import se.prinerex.android.prinerex.data.model.ScheduledJobOrderAssignment;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.model.Worker;
import se.prinerex.android.prinerex.remote.FileUploadingCredentials;
import se.prinerex.android.prinerex.remote.adapter.json.AbsenceJSON;
import se.prinerex.android.prinerex.remote.adapter.json.AdditionalCodeJSON;
import se.prinerex.android.prinerex.remote.adapter.json.ArticleJSON;
import se.prinerex.android.prinerex.remote.adapter.json.CompetenceJSON;
import se.prinerex.android.prinerex.remote.adapter.json.ContactPersonJSON;
import se.prinerex.android.prinerex.remote.adapter.json.CustomerJSON;
import se.prinerex.android.prinerex.remote.adapter.json.DocumentationJSON;
import se.prinerex.android.prinerex.remote.adapter.json.DocumentationTemplateJSON;
import se.prinerex.android.prinerex.remote.adapter.json.EducationJSON;
import se.prinerex.android.prinerex.remote.adapter.json.ExpenseJSON;
import se.prinerex.android.prinerex.remote.adapter.json.FileJSON;
import se.prinerex.android.prinerex.remote.adapter.json.FileUploadingCredentialsJSON;
import se.prinerex.android.prinerex.remote.adapter.json.InternalCommentJSON;
import se.prinerex.android.prinerex.remote.adapter.json.JobOrderJSON;
import se.prinerex.android.prinerex.remote.adapter.json.JobOrderPersonalContextJSON;
import se.prinerex.android.prinerex.remote.adapter.json.JobSiteLedgerJSON;
import se.prinerex.android.prinerex.remote.adapter.json.JobSiteLedgerLogJSON;
import se.prinerex.android.prinerex.remote.adapter.json.LocationJSON;
import se.prinerex.android.prinerex.remote.adapter.json.MileageReimbursementJSON;
import se.prinerex.android.prinerex.remote.adapter.json.MomentJSON;
import se.prinerex.android.prinerex.remote.adapter.json.NoticeJSON;
import se.prinerex.android.prinerex.remote.adapter.json.OutlayJSON;
import se.prinerex.android.prinerex.remote.adapter.json.OutlayTypeJSON;
import se.prinerex.android.prinerex.remote.adapter.json.PayTypeJSON;
import se.prinerex.android.prinerex.remote.adapter.json.ProjectStatusJSON;
import se.prinerex.android.prinerex.remote.adapter.json.ScheduledDayJSON;
import se.prinerex.android.prinerex.remote.adapter.json.ScheduledJobOrderAssignmentJSON;
import se.prinerex.android.prinerex.remote.adapter.json.TimeLogJSON;
import se.prinerex.android.prinerex.remote.adapter.json.WorkerJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;

/**
 * Stateless apart from the two cached date formats and the URL parser, so one instance can serve
 * many conversions in a row. The scheduled-day and assignment converters communicate through a
 * value cached on the JSON input, so their call order matters.
 */
public class DefaultRemoteAdapter implements IRemoteAdapter {

    // MARK: Properties

    private DateFormat _remoteDateFormat;
    /**
     * Day-only date format, created on first use by getRemoteDayDateFormat. Like the date-time
     * format in the field above, it is kept for every later call on this adapter and is shared by
     * all converters that parse purchase dates or schedule dates.
     */
    private DateFormat _remoteDayDateFormat;

    /**
     * A single parser reused for every avatar, file and thumbnail URL. Each successful parse
     * overwrites its two fields, so callers must read them right after a call that returned true
     * and before the next parse.
     */
    private final URLMetadataParser urlMetadataParser = new URLMetadataParser();

    // MARK: - Initialization

    public DefaultRemoteAdapter() {
    }

    // MARK: - IRemoteAdapter

    public List<JobOrder> convertJobOrders(List<JobOrderJSON> results) throws Exception {
        // Null and empty input both yield Collections.emptyList(), which is immutable, so callers
        // must not add to the returned list in that case.
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        // Sized for the best case where every record converts; skipped or failed records simply
        // leave spare capacity.
        final ArrayList<JobOrder> resultData = new ArrayList<>(results.size());
        for (final JobOrderJSON result : results) {
            try {
                // Passes false, so list results carry no contact person, team, files or comment
                // count, while moments, dates, status and location are still filled in.
                JobOrder jobOrder = convertJobOrder(result, false);
                if (jobOrder == null) {
                    continue;
                }

                resultData.add(jobOrder);
            }
            catch (Exception exception) {
                // A bad record, such as an unparseable start date or a malformed status colour, is
                // reported and dropped. The returned list can therefore be shorter than the input,
                // for example five JSON records with one bad date give four job orders.
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    public JobOrder convertJobOrder(JobOrderJSON result) throws Exception {
        // The single-record path asks for everything, including the contact person with customer
        // details, the team with supervisor, accessible files and the internal comment count.
        return convertJobOrder(result, true);
    }

    private JobOrder convertJobOrder(JobOrderJSON result, boolean includeAdditionalIncompleteInformation) throws Exception {
        // A null record yields null, and the list converter skips that null instead of adding it.
        if (result == null) {
            return null;
        }

        // base
        final JobOrder jobOrder = new JobOrder();
        jobOrder.setID(result.id);
        jobOrder.setName(result.name);
        jobOrder.setDescriptiveID(result.number_slug);
        jobOrder.setLocalDescriptiveID(result.slug);

        // A nested project status takes priority: its id, name and colour are used, and the
        // top-level status_color is ignored whenever the nested object exists.
        final ProjectStatusJSON projectStatus = result.project_status;
        if (projectStatus != null) {
            jobOrder.setProjectStatusID(projectStatus.id);
            // A missing status name becomes an empty string, so a job order with a project status
            // always has a non-null status name.
            jobOrder.setProjectStatusName(projectStatus.name != null ? projectStatus.name : "");
            jobOrder.setStatusColor(convertColor(projectStatus.color));
        }
        else {
            // -1 marks the absence of a project status. The colour then falls back to the job
            // order's own status_color, which still goes through the seven-character colour check.
            jobOrder.setProjectStatusID(-1L);
            jobOrder.setStatusColor(convertColor(result.status_color));
        }

        // Maps the price_type text to one of the JobOrder type constants; anything unrecognised,
        // or null, becomes the unknown type.
        jobOrder.setType(convertJobOrderType(result.price_type));
        jobOrder.setDescription(result.description);

        // hierarchy
        if (result.parent_id != null) {
            // The parent id is set only when present, so top-level job orders keep whatever
            // default the model holds.
            jobOrder.setParentID(result.parent_id);
        }

        // project
        DateFormat remoteDateFormat = getRemoteDateFormat();
        // Activity is the combination of two checks: taskActive falls to false when the current
        // user has completed the job order, and isActive only takes that value when the order is
        // neither accepted nor archived.
        boolean isActive = false;
        boolean taskActive = true;
        JobOrderPersonalContextJSON personalContext = result.current_user;
        if (personalContext != null) {
            // Completion is per current user. A completed_by_user_at with visible content marks
            // the order completed and forces it inactive, while a blank or literal "null" value
            // counts as not completed.
            if (hasContent(personalContext.completed_by_user_at)) {
                jobOrder.setCompleted(true);
                taskActive = false;
            }

            jobOrder.setPunchListAvailable(personalContext.can_perform_punchlist);
            jobOrder.setCompletedPunchList(personalContext.has_completed_punchlist);
            jobOrder.setDocumentationTemplatesAvailable(personalContext.has_document_templates);

            if (personalContext.default_work_pay_type_id != null) {
                jobOrder.setDefaultWorkPayTypeID(personalContext.default_work_pay_type_id);
            }
        }

        // has_additional_codes is copied in both list and single mode, independent of the current
        // user context.
        jobOrder.setAdditionalCodesAvailable(result.has_additional_codes);

        if (result.project_id != null) {
            jobOrder.setProjectID(result.project_id);
        }

        // The project name is stored only when it differs from the job order name. For example,
        // name "Roof" with project_name "Roof" leaves the project name unset, while project_name
        // "Villa" is kept.
        if (!Utilities.safeEquals(result.name, result.project_name)) {
            jobOrder.setProjectName(result.project_name);
        }

        // Start and end use the full date-time format. A value that does not parse throws and
        // aborts this job order; in the list converter that record is then dropped and reported.
        if (hasContent(result.starts_at)) {
            jobOrder.applyStartDate(remoteDateFormat.parse(result.starts_at));
        }

        if (hasContent(result.ends_at)) {
            jobOrder.applyEndDate(remoteDateFormat.parse(result.ends_at));
        }
        // Accepted or archived job orders are never active
        if (!hasContent(result.accepted_at) && !hasContent(result.archived_at)) {
            // Worked cases: no accepted or archived stamp and not completed by the user gives
            // active; completed by the user gives inactive; any accepted or archived stamp gives
            // inactive regardless of completion. With no current_user object, taskActive stays
            // true.
            isActive = taskActive;
        }

        // customer
        final ContactPersonJSON contactPerson = result.contact;
        // The contact is only built in full mode. Customer name, phone and location are folded
        // into the same ContactPerson object instead of a separate customer model.
        if (includeAdditionalIncompleteInformation && contactPerson != null) {
            final ContactPerson jobOrderContactPerson = convertContactPerson(contactPerson);

            CustomerJSON customer = result.customer;
            if (customer != null) {
                jobOrderContactPerson.setCustomerName(customer.name);
                jobOrderContactPerson.setCustomerPhoneNumber(customer.phone);

                LocationJSON customerLocation = customer.location;
                // Customer coordinates and address are copied only when the location reports
                // itself valid; an invalid location leaves those contact fields untouched.
                if (customerLocation != null && customerLocation.isValid()) {
                    jobOrderContactPerson.setCustomerLocationID(customerLocation.getID());
                    jobOrderContactPerson.setCustomerLocationAddress(customerLocation.getAddress());
                    jobOrderContactPerson.setCustomerLocationLatitude(customerLocation.getLatitude());
                    jobOrderContactPerson.setCustomerLocationLongitude(customerLocation.getLongitude());
                }
            }

            jobOrder.applyContactPerson(jobOrderContactPerson);
        }

        // location
        final LocationJSON jobSite = result.location;
        if (jobSite != null) {
            // The job site location is applied in both list and single mode, unlike contact, team
            // and files.
            jobOrder.applyLocation(jobSite);
        }

        // team
        if (includeAdditionalIncompleteInformation && (result.team != null || result.supervisor != null)) {
            // The team block runs in full mode when either a team list or a supervisor is present,
            // so a supervisor alone still yields a one-member team.
            int teamMemberCount = CollectionUtilities.nullSafeSize(result.team);
            // One extra slot is reserved for a supervisor who is not already in the team list.
            List<Worker> team = new ArrayList<>(teamMemberCount + 1);
            if (teamMemberCount > 0) {
                // convertWorkers appends into the list it is given and returns that same list;
                // workers that fail to convert are reported and left out.
                team = convertWorkers(result.team, team);
            }
            if (result.supervisor != null) {
                // The supervisor is converted separately and flagged, so it carries the supervisor
                // marker even when the same person also appears in the team list.
                final Worker supervisor = convertWorker(result.supervisor);
                supervisor.setSupervisor(true);
                // If the team already holds a worker equal to the supervisor by the model's
                // equality, that entry is replaced by the flagged copy, so the person appears once
                // and not twice.
                if (team.contains(supervisor)) {
                    // Replace previous supervisor entry
                    CollectionUtilities.replace(team, supervisor);
                }
                else {
                    // Add new supervisor entry
                    team.add(supervisor);
                }
            }
            jobOrder.applyTeam(team);
        }

        // files
        if (includeAdditionalIncompleteInformation && CollectionUtilities.hasContent(result.accessible_files)) {
            // Accessible files are converted only in full mode and only when the list has entries;
            // each file gets its position as sort order.
            List<File> files = convertFiles(result.accessible_files);
            jobOrder.applyFiles(files);
        }

        // moments
        if (CollectionUtilities.hasContent(result.moments)) {
            // Moments are converted in both modes, and their sort order follows their position in
            // the JSON list.
            List<Moment> moments = convertMoments(result.moments);
            jobOrder.applyMoments(moments);
        }

        // comments
        if (includeAdditionalIncompleteInformation && result.comments_count != null) {
            // The internal comment count is only set in full mode and only when the server sent
            // one; otherwise the model default stays.
            jobOrder.setInternalCommentCount(result.comments_count);
        }

        // active
        jobOrder.setActive(isActive);

        return jobOrder;
    }

    /**
     * Exact, case-sensitive matching, so "Base" or "BASE" fall through to the unknown type just as
     * null does.
     */
    private static int convertJobOrderType(String raw) {
        if (raw == null) {
            return JobOrder.JOB_ORDER_TYPE_UNKNOWN;
        }

        if (raw.equals("base")) {
            return JobOrder.JOB_ORDER_TYPE_NORMAL;
        }

        if (raw.equals("additional")) {
            return JobOrder.JOB_ORDER_TYPE_ADDITION;
        }

        if (raw.equals("self_control")) {
            return JobOrder.JOB_ORDER_TYPE_SELF_CONTROL;
        }

        if (raw.equals("deviation")) {
            return JobOrder.JOB_ORDER_TYPE_DEVIATION;
        }

        return JobOrder.JOB_ORDER_TYPE_UNKNOWN;
    }

    private static ContactPerson convertContactPerson(ContactPersonJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final ContactPerson contactPerson = new ContactPerson();
        // The remote id is narrowed to int for the local id, so an id outside the int range does
        // not survive the cast unchanged.
        contactPerson.setLocalID((int) result.id);
        contactPerson.setName(result.name);
        contactPerson.setPhoneNumber(result.phone);
        contactPerson.setEmail(result.email);

        return contactPerson;
    }

    /**
     * Appends converted workers to destinationList and returns it. The caller owns the list and
     * may already have added entries before this call.
     */
    private List<Worker> convertWorkers(
        List<WorkerJSON> results,
        List<Worker> destinationList)
            throws Exception
    {
        // With no input the destination list comes back exactly as given, including anything
        // already in it.
        if (!CollectionUtilities.hasContent(results)) {
            return destinationList;
        }

        for (final WorkerJSON result : results) {
            try {
                Worker worker = convertWorker(result);
                if (worker == null) {
                    continue;
                }

                destinationList.add(worker);
            }
            catch (Exception exception) {
                // One failing worker is reported and skipped, and the remaining team members are
                // still added.
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return destinationList;
    }

    private Worker convertWorker(WorkerJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final Worker worker = new Worker();
        // Same narrowing of the remote id to an int local id as for contacts, documentation
        // templates and files.
        worker.setLocalID((int) result.id);
        worker.setFirstName(result.first_name);
        worker.setLastName(result.last_name);
        worker.setFullName(result.name);
        worker.setPhoneNumber(result.phone);
        worker.setEmail(result.email);
        if (result.avatar != null) {
            worker.setThumbnailURL(result.avatar);
            // The avatar URL is always stored. Expiry timestamp and hash are only set when the URL
            // carries a numeric Expires parameter; otherwise those fields keep their defaults.
            if (urlMetadataParser.parse(result.avatar)) {
                worker.setThumbnailURLExpirationTimestamp(urlMetadataParser.expirationTimestamp);
                worker.setThumbnailURLHashCode(urlMetadataParser.hashCode);
            }
        }
        // Relative contact details are copied as they come, with no check for blank values.
        worker.setRelativeFirstName(result.relative_first_name);
        worker.setRelativeLastName(result.relative_last_name);
        worker.setRelativeEmail(result.relative_email);
        worker.setRelativePhoneNumber(result.relative_phone);

        // location
        final LocationJSON location = result.location;
        // The worker's location is applied only when the JSON has one.
        if (location != null) {
            worker.applyLocation(location);
        }

        return worker;
    }

    private List<Moment> convertMoments(List<MomentJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<Moment> resultData = new ArrayList<>(results.size());
        // Counts only records that converted, so positions stay contiguous. For example, with
        // three moments where the second fails, the others get sort orders 0 and 1.
        int sortOrder = 0;
        for (final MomentJSON result : results) {
            try {
                Moment moment = convertMoment(result);
                if (moment == null) {
                    continue;
                }

                moment.setSortOrder(sortOrder++);
                resultData.add(moment);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    /**
     * Converts one moment. The job order id is copied only when present, so a moment nested in a
     * job order can rely on its parent instead.
     */
    @Override
    public Moment convertMoment(MomentJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final Moment moment = new Moment();
        moment.setID(result.id);
        moment.setName(result.name);
        moment.setType(convertMomentType(result.type));
        moment.setState(convertMomentState(result.status));
        moment.setComment(result.comment);
        if (result.job_order_id != null) {
            moment.setJobOrderID(result.job_order_id);
        }

        return moment;
    }

    /**
     * Only the exact text "sub_task" maps to the task type; null and every other value give the
     * unknown type.
     */
    private static int convertMomentType(String raw) {
        if (raw == null) {
            return Moment.MOMENT_TYPE_UNKNOWN;
        }

        if (raw.equals("sub_task")) {
            return Moment.MOMENT_TYPE_TASK;
        }

        return Moment.MOMENT_TYPE_UNKNOWN;
    }

    /**
     * "pending" and "completed" are the only recognised states, matched case-sensitively; anything
     * else, including null, is unknown.
     */
    private static int convertMomentState(String raw) {
        if (raw == null) {
            return Moment.MOMENT_STATE_UNKNOWN;
        }

        if (raw.equals("pending")) {
            return Moment.MOMENT_STATE_PENDING;
        }

        if (raw.equals("completed")) {
            return Moment.MOMENT_STATE_COMPLETED;
        }

        return Moment.MOMENT_STATE_UNKNOWN;
    }

    /**
     * Same loop pattern as moments: converted templates receive consecutive sort orders starting
     * at 0, and failures are reported and skipped.
     */
    @Override
    public List<DocumentationTemplate> convertDocumentationTemplates(List<DocumentationTemplateJSON> results)
            throws Exception
    {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<DocumentationTemplate> resultData = new ArrayList<>(results.size());
        int sortOrder = 0;
        for (final DocumentationTemplateJSON result : results) {
            try {
                DocumentationTemplate documentationTemplate = convertDocumentationTemplate(result);
                if (documentationTemplate == null) {
                    continue;
                }

                documentationTemplate.setSortOrder(sortOrder++);
                resultData.add(documentationTemplate);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    @Override
    public DocumentationTemplate convertDocumentationTemplate(DocumentationTemplateJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final DocumentationTemplate documentationTemplate = new DocumentationTemplate();
        // Narrowing cast of the remote id to the int local id.
        documentationTemplate.setLocalID((int) result.id);
        documentationTemplate.setName(result.name);
        // The question count is only set when the server sent one, leaving the model default
        // otherwise.
        if (result.questions_count != null) {
            documentationTemplate.setQuestionCount(result.questions_count);
        }
        documentationTemplate.setURL(result.url);

        return documentationTemplate;
    }

    /**
     * Documentations keep input order but receive no sort order of their own.
     */
    @Override
    public List<Documentation> convertDocumentations(List<DocumentationJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<Documentation> resultData = new ArrayList<>(results.size());
        for (final DocumentationJSON result : results) {
            try {
                Documentation documentation = convertDocumentation(result);
                if (documentation == null) {
                    continue;
                }

                resultData.add(documentation);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    @Override
    public Documentation convertDocumentation(DocumentationJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final Documentation documentation = new Documentation();
        documentation.setLocalID((int) result.id);
        documentation.setName(result.name);
        documentation.setURL(result.url);
        // The JSON location text is reused as the group name that documentations are grouped
        // under.
        documentation.setGroupName(result.location);

        DateFormat remoteDateFormat = getRemoteDateFormat();
        // created_at is parsed with the full date-time format; a blank or literal "null" value
        // leaves the date unset.
        if (hasContent(result.created_at)) {
            documentation.applyDate(remoteDateFormat.parse(result.created_at));
        }

        documentation.setPending(result.pending);
        // Both question counts are copied directly here, unlike the template converter, which
        // guards its count against a missing value.
        documentation.setQuestionCount(result.questions_count);
        documentation.setAnsweredQuestionCount(result.answered_questions_count);

        return documentation;
    }

    @Override
    public List<InternalComment> convertInternalComments(List<InternalCommentJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<InternalComment> resultData = new ArrayList<>(results.size());
        for (final InternalCommentJSON result : results) {
            try {
                InternalComment internalComment = convertInternalComment(result);
                if (internalComment == null) {
                    continue;
                }

                resultData.add(internalComment);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    /**
     * Converts one internal comment. The sender id and display name come from the nested user
     * object, and both stay unset when there is no user.
     */
    @Override
    public InternalComment convertInternalComment(InternalCommentJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final InternalComment internalComment = new InternalComment();
        internalComment.setID(result.id);
        internalComment.setComment(result.comment);

        WorkerJSON commentSender = result.user;
        if (commentSender != null) {
            internalComment.setSenderID(commentSender.id);
            internalComment.setSender(commentSender.name);
        }

        DateFormat remoteDateFormat = getRemoteDateFormat();
        // The sent date comes from created_at with the full date-time format.
        if (hasContent(result.created_at)) {
            internalComment.applySentDate(remoteDateFormat.parse(result.created_at));
        }

        if (hasContent(result.updated_at)) {
            // An edit date is recorded only when updated_at differs textually from created_at.
            // Identical strings mean no edit, while the same instant written differently would
            // still count as an edit.
            if (!result.updated_at.equals(result.created_at)) {
                internalComment.applyEditDate(remoteDateFormat.parse(result.updated_at));
            }
        }

        return internalComment;
    }

    @Override
    public List<TimeLog> convertTimeLogs(List<TimeLogJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<TimeLog> resultData = new ArrayList<>(results.size());
        for (final TimeLogJSON result : results) {
            try {
                TimeLog timeLog = convertTimeLog(result);
                if (timeLog == null) {
                    continue;
                }

                resultData.add(timeLog);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    /**
     * Converts one time log. The start uses the full date-time format, and both durations go
     * through RemoteFormatter.getLocalTime.
     */
    @Override
    public TimeLog convertTimeLog(TimeLogJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final TimeLog timeLog = new TimeLog();
        timeLog.setID(result.id);

        if (hasContent(result.starts_at)) {
            timeLog.applyStartDate(getRemoteDateFormat().parse(result.starts_at));
        }

        // The total time is always set from timespan, whereas the break duration is only set when
        // break_timespan is present.
        timeLog.setTotalTime(RemoteFormatter.getLocalTime(result.timespan));

        if (result.break_timespan != null) {
            timeLog.setBreakDuration(RemoteFormatter.getLocalTime(result.break_timespan));
        }

        timeLog.setComment(result.comment);
        if (result.pay_type_id != null) {
            timeLog.setPayTypeID(result.pay_type_id);
        }

        // The additional code is copied as raw text with no lookup against the code list.
        timeLog.setAdditionalCode(result.additional_code);

        // The attested flag is only ever turned on here. A blank attested_at leaves the model's
        // own default in place and does not set it to false.
        if (hasContent(result.attested_at)) {
            timeLog.setAttested(true);
        }

        if (result.job_order_id != null) {
            timeLog.setJobOrderID(result.job_order_id);
        }

        return timeLog;
    }

    @Override
    public List<Absence> convertAbsences(List<AbsenceJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<Absence> resultData = new ArrayList<>(results.size());
        for (final AbsenceJSON result : results) {
            try {
                Absence absence = convertAbsence(result);
                if (absence == null) {
                    continue;
                }

                resultData.add(absence);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    /**
     * Converts one absence, mirroring the time log. The start date comes from absence_at_time, and
     * the free text comes from description instead of comment.
     */
    @Override
    public Absence convertAbsence(AbsenceJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final Absence absence = new Absence();
        absence.setID(result.id);

        if (hasContent(result.absence_at_time)) {
            absence.applyStartDate(getRemoteDateFormat().parse(result.absence_at_time));
        }

        absence.setTotalTime(RemoteFormatter.getLocalTime(result.timespan));

        if (result.break_timespan != null) {
            absence.setBreakDuration(RemoteFormatter.getLocalTime(result.break_timespan));
        }

        absence.setComment(result.description);
        if (result.pay_type_id != null) {
            absence.setPayTypeID(result.pay_type_id);
        }

        if (result.job_order_id != null) {
            absence.setJobOrderID(result.job_order_id);
        }

        if (hasContent(result.attested_at)) {
            absence.setAttested(true);
        }

        return absence;
    }

    /**
     * The list path passes false, so outlay file lists are not converted for list results.
     */
    @Override
    public List<Outlay> convertOutlays(List<OutlayJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<Outlay> resultData = new ArrayList<>(results.size());
        for (final OutlayJSON result : results) {
            try {
                Outlay outlay = convertOutlay(result, false);
                if (outlay == null) {
                    continue;
                }

                resultData.add(outlay);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    @Override
    public Outlay convertOutlay(OutlayJSON result) throws Exception {
        // The single-record path includes the outlay's attached files.
        return convertOutlay(result, true);
    }

    private Outlay convertOutlay(OutlayJSON result, boolean includePotentiallyHeavyValues) throws Exception {
        if (result == null) {
            return null;
        }

        final Outlay outlay = new Outlay();
        outlay.setID(result.id);

        // Purchase dates use the day-only format, unlike the date-time fields elsewhere.
        if (hasContent(result.purchased_at_date)) {
            outlay.applyDate(getRemoteDayDateFormat().parse(result.purchased_at_date));
        }

        outlay.setDescription(result.description);
        outlay.setPlaceOfPurchase(result.purchase_point);

        // Price, VAT, outlay type, organisation and job order are each set only when present,
        // keeping model defaults for missing values.
        if (result.price != null) {
            outlay.setPrice(result.price);
        }

        if (result.vat != null) {
            outlay.setVAT(result.vat);
        }

        outlay.setInvoiceNumber(result.invoice_number);

        if (result.outlay_type_id != null) {
            outlay.setOutlayTypeID(result.outlay_type_id);
        }

        if (hasContent(result.attested_at)) {
            outlay.setAttested(true);
        }

        if (result.organization_id != null) {
            outlay.setOrganizationID(result.organization_id);
        }

        if (result.job_order_id != null) {
            outlay.setJobOrderID(result.job_order_id);
        }

        // Files are converted only when requested and present; each file's URL expiry is read
        // through the shared parser.
        if (includePotentiallyHeavyValues) {
            final List<FileJSON> outlayFiles = result.files;
            if (CollectionUtilities.hasContent(outlayFiles)) {
                final List<File> files = convertFiles(outlayFiles);
                outlay.applyFiles(files);
            }
        }

        return outlay;
    }

    @Override
    public List<MileageReimbursement> convertMileageReimbursements(List<MileageReimbursementJSON> results)
            throws Exception
    {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<MileageReimbursement> resultData = new ArrayList<>(results.size());
        for (final MileageReimbursementJSON result : results) {
            try {
                MileageReimbursement mileageReimbursement = convertMileageReimbursement(result);
                if (mileageReimbursement == null) {
                    continue;
                }

                resultData.add(mileageReimbursement);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    /**
     * Converts one mileage reimbursement. quantity becomes the driving distance, and
     * milage_type_id is stored as the outlay type id, since mileage types share that field.
     */
    @Override
    public MileageReimbursement convertMileageReimbursement(MileageReimbursementJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final MileageReimbursement mileageReimbursement = new MileageReimbursement();
        mileageReimbursement.setID(result.id);

        // The purchase date uses the same day-only format as outlays and expenses.
        if (hasContent(result.purchased_at_date)) {
            mileageReimbursement.applyDate(getRemoteDayDateFormat().parse(result.purchased_at_date));
        }

        mileageReimbursement.setDescription(result.description);

        if (result.quantity != null) {
            mileageReimbursement.setDrivingDistance(result.quantity);
        }

        if (result.milage_type_id != null) {
            mileageReimbursement.setOutlayTypeID(result.milage_type_id);
        }

        if (result.organization_id != null) {
            mileageReimbursement.setOrganizationID(result.organization_id);
        }

        if (result.job_order_id != null) {
            mileageReimbursement.setJobOrderID(result.job_order_id);
        }

        if (result.price != null) {
            mileageReimbursement.setPrice(result.price);
        }

        mileageReimbursement.setUnit(result.unit);

        // From and to addresses are only stored when they contain visible text, so a blank string
        // or literal "null" leaves them unset.
        if (hasContent(result.from)) {
            mileageReimbursement.setFromAddress(result.from);
        }

        if (hasContent(result.to)) {
            mileageReimbursement.setToAddress(result.to);
        }

        if (hasContent(result.attested_at)) {
            mileageReimbursement.setAttested(true);
        }

        // The other value is handed to the model unchanged, without a null check.
        mileageReimbursement.applyOther(result.other);

        return mileageReimbursement;
    }

    /**
     * No try/catch here, so an exception from any article ends the whole conversion and reaches
     * the caller, and no partial list is returned.
     */
    @Override
    public List<Article> convertArticles(List<ArticleJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<Article> resultData = new ArrayList<>(results.size());
        for (final ArticleJSON result : results) {
            final Article article = convertArticle(result);
            if (article == null) {
                continue;
            }

            resultData.add(article);
        }

        return resultData;
    }

    /**
     * raw_unit becomes the unit, project_article marks a project-specific article, and
     * dynamic_price enables a per-unit price.
     */
    private static Article convertArticle(ArticleJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final Article article = new Article();
        article.setID(result.id);
        article.setName(result.name);
        article.setUnit(result.raw_unit);
        article.setProjectSpecific(result.project_article);
        article.setUnitPriceEnabled(result.dynamic_price);

        return article;
    }

    @Override
    public List<Expense> convertExpenses(List<ExpenseJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<Expense> resultData = new ArrayList<>(results.size());
        for (final ExpenseJSON result : results) {
            try {
                Expense expense = convertExpense(result);
                if (expense == null) {
                    continue;
                }

                resultData.add(expense);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    /**
     * Converts one expense. The nested article is flattened into the expense's own article id,
     * name, unit and unit-price flag instead of being kept as a separate object.
     */
    @Override
    public Expense convertExpense(ExpenseJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final Expense expense = new Expense();
        expense.setID(result.id);

        // The purchase date uses the day-only format.
        if (hasContent(result.purchased_at_date)) {
            expense.applyDate(getRemoteDayDateFormat().parse(result.purchased_at_date));
        }

        if (result.quantity != null) {
            expense.setQuantity(result.quantity);
        }

        if (result.unit_price != null) {
            expense.setUnitPrice(result.unit_price);
        }

        expense.setComment(result.description);

        if (hasContent(result.attested_at)) {
            expense.setAttested(true);
        }

        // Project and job order ids are both copied when present, so an expense can reference
        // either or both.
        if (result.project_id != null) {
            expense.setProjectID(result.project_id);
        }
        if (result.job_order_id != null) {
            expense.setJobOrderID(result.job_order_id);
        }

        expense.setAdditionalCode(result.additional_code);

        ArticleJSON article = result.article;
        if (article != null) {
            expense.setArticleID(article.id);
            expense.setArticleName(article.name);
            expense.setArticleUnit(article.raw_unit);
            expense.setArticleUnitPriceEnabled(article.dynamic_price);
        }

        return expense;
    }

    /**
     * Pay types get consecutive sort orders following input order, counting only those that
     * converted.
     */
    @Override
    public List<PayType> convertPayTypes(List<PayTypeJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<PayType> resultData = new ArrayList<>(results.size());
        int sortOrder = 0;
        for (final PayTypeJSON result : results) {
            try {
                PayType payType = convertPayType(result);
                if (payType == null) {
                    continue;
                }

                payType.setSortOrder(sortOrder++);
                resultData.add(payType);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    private static PayType convertPayType(PayTypeJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final PayType payType = new PayType();
        payType.setID(result.id);
        payType.setName(result.name);
        payType.applyTimeBankID(result.time_bank_id);

        // A null category is treated as an empty string. Only the exact values "work" and
        // "absence" set a category; any other value leaves the model's default category in place.
        String rawCategory = result.pay_type != null ? result.pay_type : "";
        if (rawCategory.equals("work")) {
            payType.setCategory(PayType.WORK_CATEGORY);
        }
        else if (rawCategory.equals("absence")) {
            payType.setCategory(PayType.ABSENCE_CATEGORY);
        }

        // The reporting description is trimmed through StringUtilities.nullAwareTrim, which is
        // reached with null whenever the description is missing.
        payType.setReportingDescription(StringUtilities.nullAwareTrim(result.description));
        payType.setOrganizationID(result.organization_id);

        return payType;
    }

    /**
     * Same sort-order pattern as pay types.
     */
    @Override
    public List<OutlayType> convertOutlayTypes(List<OutlayTypeJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<OutlayType> resultData = new ArrayList<>(results.size());
        int sortOrder = 0;
        for (final OutlayTypeJSON result : results) {
            try {
                OutlayType outlayType = convertOutlayType(result);
                if (outlayType == null) {
                    continue;
                }

                outlayType.setSortOrder(sortOrder++);
                resultData.add(outlayType);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    private static OutlayType convertOutlayType(OutlayTypeJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final OutlayType outlayType = new OutlayType();
        outlayType.setID(result.id);
        outlayType.setName(result.name);
        outlayType.setUnit(result.unit);
        // display_to_from decides whether this outlay type asks for from and to addresses, which
        // mileage reimbursements then carry.
        outlayType.setIncludeAddresses(result.display_to_from);
        outlayType.setReportingDescription(StringUtilities.nullAwareTrim(result.description));
        outlayType.setOrganizationID(result.organization_id);

        return outlayType;
    }

    /**
     * Statuses get consecutive sort orders in input order. A malformed colour makes convertColor
     * throw, and that status is then reported and skipped.
     */
    @Override
    public List<ProjectStatus> convertProjectStatuses(List<ProjectStatusJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<ProjectStatus> resultData = new ArrayList<>(results.size());
        int sortOrder = 0;
        for (final ProjectStatusJSON result : results) {
            try {
                ProjectStatus projectStatus = convertProjectStatus(result);
                if (projectStatus == null) {
                    continue;
                }

                projectStatus.setSortOrder(sortOrder++);
                resultData.add(projectStatus);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    private static ProjectStatus convertProjectStatus(ProjectStatusJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final ProjectStatus projectStatus = new ProjectStatus();
        projectStatus.setID(result.id);
        projectStatus.setName(result.name);
        // The colour goes through the seven-character check, so short forms end up transparent.
        projectStatus.setColor(convertColor(result.color));

        return projectStatus;
    }

    @Override
    public List<ScheduledDay> convertScheduledDays(List<ScheduledDayJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<ScheduledDay> resultData = new ArrayList<>(results.size());
        for (final ScheduledDayJSON result : results) {
            try {
                ScheduledDay scheduledDay = convertScheduledDay(result);
                if (scheduledDay == null) {
                    continue;
                }

                resultData.add(scheduledDay);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    /**
     * Converts the day itself. Its job order assignments are converted separately by
     * convertScheduledJobOrderAssignments.
     */
    @Override
    public ScheduledDay convertScheduledDay(ScheduledDayJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final ScheduledDay scheduledDay = new ScheduledDay();
        if (hasContent(result.date)) {
            // The day is parsed with the day-only format; a blank or literal "null" date leaves
            // both the model date and the cache unset.
            final Date startDate = getRemoteDayDateFormat().parse(result.date);
            // Because the parsed date is cached on the input object, calling this converter before
            // convertScheduledJobOrderAssignments on the same object spares the second method from
            // parsing the date again.
            scheduledDay.applyDate(startDate);

            // Cache start date for job order relationship
            result.parsedStartsAt = startDate;
        }

        // The start-of-day time is kept as the server's raw string, not parsed.
        scheduledDay.setStartOfDayTimeString(result.starts_at);

        if (result.expected_hours != null) {
            final double expectedHours = result.expected_hours;
            // Hours become milliseconds, with fractions kept until the cast truncates toward zero.
            // For example, 7.5 hours times 3,600,000 ms gives 27,000,000 ms.
            scheduledDay.setExpectedTime((long) (expectedHours * TimeUnit.HOURS.toMillis(1)));
        }

        if (result.break_timespan != null) {
            scheduledDay.setBreakDuration(RemoteFormatter.getLocalTime(result.break_timespan));
        }

        // The next start time is also stored as the raw string.
        scheduledDay.setNextStartTimeString(result.next_starts_at);

        return scheduledDay;
    }

    /**
     * Returns null, not an empty list, when the day has no job orders, so callers must check for
     * null before iterating.
     */
    @Override
    public List<ScheduledJobOrderAssignment> convertScheduledJobOrderAssignments(ScheduledDayJSON result)
            throws Exception
    {
        List<ScheduledJobOrderAssignmentJSON> results = result.job_orders;
        if (!CollectionUtilities.hasContent(results)) {
            return null;
        }

        // The date cached by convertScheduledDay is used when present. Otherwise result.date is
        // parsed here, outside the per-item try, so a bad or missing date reaches the caller
        // instead of being reported.
        final Date date = result.parsedStartsAt != null ? result.parsedStartsAt : getRemoteDayDateFormat().parse(result.date);
        final ArrayList<ScheduledJobOrderAssignment> resultData = new ArrayList<>(results.size());
        for (ScheduledJobOrderAssignmentJSON jobOrderResult : results) {
            try {
                // Every assignment of the day receives the same date object.
                ScheduledJobOrderAssignment scheduledJobOrderAssignment = convertScheduledJobOrderAssignment(jobOrderResult, date);
                if (scheduledJobOrderAssignment == null) {
                    continue;
                }

                resultData.add(scheduledJobOrderAssignment);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    /**
     * Converts one assignment. Start and end times are copied as raw values, and the date comes
     * from the enclosing day.
     */
    private ScheduledJobOrderAssignment convertScheduledJobOrderAssignment(
            ScheduledJobOrderAssignmentJSON result,
            Date date)
            throws Exception
    {
        if (result == null) {
            return null;
        }

        final ScheduledJobOrderAssignment jobOrderAssignment = new ScheduledJobOrderAssignment();
        jobOrderAssignment.applyDate(date);
        jobOrderAssignment.setJobOrderID(result.job_order_id);
        jobOrderAssignment.setScheduledStartTime(result.starts_at);
        jobOrderAssignment.setScheduledEndTime(result.ends_at);

        return jobOrderAssignment;
    }

    /**
     * Like articles, this loop has no try/catch, so one failing code aborts the whole list.
     */
    @Override
    public List<AdditionalCode> convertAdditionalCodes(List<AdditionalCodeJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<AdditionalCode> resultData = new ArrayList<>(results.size());
        for (final AdditionalCodeJSON result : results) {
            final AdditionalCode additionalCode = convertAdditionalCode(result);
            if (additionalCode == null) {
                continue;
            }

            resultData.add(additionalCode);
        }

        return resultData;
    }

    private static AdditionalCode convertAdditionalCode(AdditionalCodeJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final AdditionalCode additionalCode = new AdditionalCode();
        // Only code and name are carried over.
        additionalCode.setCode(result.code);
        additionalCode.setName(result.name);

        return additionalCode;
    }

    @Override
    public List<Notice> convertNotices(List<NoticeJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<Notice> resultData = new ArrayList<>(results.size());
        for (final NoticeJSON result : results) {
            try {
                Notice notice = convertNotice(result);
                if (notice == null) {
                    continue;
                }

                resultData.add(notice);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    /**
     * Converts one notice. The exact system_message_type "complete_reporting_notification" makes
     * it a reporting reminder; any other value, or none, gives a regular message.
     */
    @Override
    public Notice convertNotice(NoticeJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final Notice notice = new Notice();
        notice.setID(result.id);

        if (result.system_message_type != null && result.system_message_type.equals("complete_reporting_notification")) {
            notice.setMessageType(Notice.MESSAGE_TYPE_COMPLETE_REPORTING);
        }
        else {
            notice.setMessageType(Notice.MESSAGE_TYPE_REGULAR);
            // The subject is only copied for regular messages, so reporting reminders keep the
            // model's default subject.
            notice.setSubject(result.subject);
        }

        notice.setPreview(result.preview);
        notice.setURL(result.url);

        if (hasContent(result.starts_at)) {
            // The notice date comes from starts_at and uses the full date-time format.
            notice.applyDate(getRemoteDateFormat().parse(result.starts_at));
        }

        notice.setRead(result.read);
        notice.setImportant(result.important);

        if (result.organization_id != null) {
            notice.setOrganizationID(result.organization_id);
        }

        // The from field becomes the sender text.
        notice.setSender(result.from);

        return notice;
    }

    /**
     * Educations get consecutive sort orders, counting only those that converted.
     */
    @Override
    public List<Education> convertEducations(List<EducationJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<Education> resultData = new ArrayList<>(results.size());
        int sortOrder = 0;
        for (final EducationJSON result : results) {
            try {
                Education education = convertEducation(result);
                if (education == null) {
                    continue;
                }

                education.setSortOrder(sortOrder++);
                resultData.add(education);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    private Education convertEducation(EducationJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final Education education = new Education();
        education.setID(result.id);
        education.setName(result.name);
        education.setOrganizationID(result.organization_id);

        return education;
    }

    /**
     * Competences keep input order and receive no sort order.
     */
    @Override
    public List<Competence> convertCompetences(List<CompetenceJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<Competence> resultData = new ArrayList<>(results.size());
        for (final CompetenceJSON result : results) {
            try {
                Competence competence = convertCompetence(result);
                if (result == null) {
                    continue;
                }

                resultData.add(competence);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    /**
     * Converts one competence. Unlike the other converters, a missing start or end date is applied
     * explicitly as null instead of leaving the field untouched.
     */
    @Override
    public Competence convertCompetence(CompetenceJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final Competence competence = new Competence();
        competence.setID(result.id);
        competence.setEducationID(result.education_id);

        DateFormat remoteDateFormat = getRemoteDateFormat();
        if (hasContent(result.starts_at)) {
            competence.applyStartDate(remoteDateFormat.parse(result.starts_at));
        }
        else {
            competence.applyStartDate(null);
        }

        if (hasContent(result.ends_at)) {
            competence.applyEndDate(remoteDateFormat.parse(result.ends_at));
        }
        else {
            competence.applyEndDate(null);
        }

        competence.setEnding(result.ending);
        competence.setBody(result.body);

        // Acceptance is only turned on, never off, based on whether accepted_at has visible
        // content.
        if (hasContent(result.accepted_at)) {
            competence.setAccepted(true);
        }

        final List<FileJSON> competenceFiles = result.files;
        // Attached files are converted with sort orders by position, and their URL expiry is read
        // through the shared parser.
        if (CollectionUtilities.hasContent(competenceFiles)) {
            List<File> files = convertFiles(competenceFiles);
            competence.applyFiles(files);
        }

        return competence;
    }

    /**
     * Files get consecutive sort orders in input order. A file whose conversion throws is reported
     * and skipped without using up a sort position.
     */
    @Override
    public List<File> convertFiles(List<FileJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<File> resultData = new ArrayList<>(results.size());
        int sortOrder = 0;
        for (final FileJSON result : results) {
            try {
                File file = convertFile(result);
                if (file == null) {
                    continue;
                }

                file.setSortOrder(sortOrder++);
                resultData.add(file);
            }
            catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        return resultData;
    }

    /**
     * Converts one file. The main URL and the thumbnail URL are parsed one after the other, and
     * each parse's results are read before the next parse overwrites them.
     */
    private File convertFile(FileJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final File file = new File();
        // Narrowing cast of the remote id to the int local id.
        file.setLocalID((int) result.id);
        file.setName(result.name);
        file.setContentType(result.content_type);

        if (result.size != null) {
            file.setSize(result.size);
        }

        if (result.url != null) {
            file.setURL(result.url);
            // The URL is stored whenever present, while expiry and hash are only stored when a
            // numeric Expires parameter is found.
            if (urlMetadataParser.parse(result.url)) {
                file.setURLExpirationTimestamp(urlMetadataParser.expirationTimestamp);
                file.setURLHashCode(urlMetadataParser.hashCode);
            }
        }

        // The uploader type decides the file category.
        file.setType(convertFileType(result.uploader_type));
        file.setImage(result.image);
        file.setDescription(result.description);

        if (result.thumbnail != null) {
            file.setThumbnailURL(result.thumbnail);
            // The second parse overwrites the parser's fields, which is why the main URL's values
            // were copied out above before this call.
            if (urlMetadataParser.parse(result.thumbnail)) {
                file.setThumbnailURLExpirationTimestamp(urlMetadataParser.expirationTimestamp);
                file.setThumbnailURLHashCode(urlMetadataParser.hashCode);
            }
        }

        // The file date comes from updated_at, not from a creation stamp.
        if (hasContent(result.updated_at)) {
            file.applyDate(getRemoteDateFormat().parse(result.updated_at));
        }

        if (result.processing != null) {
            file.setProcessing(result.processing);
        }

        return file;
    }

    /**
     * Case-sensitive mapping from uploader type to file category: "Project", "JobOrder" and "User"
     * are recognised, and everything else is unknown.
     */
    private static int convertFileType(String type) {
        if (type == null) {
            return File.FILE_TYPE_UNKNOWN;
        }

        if (type.equals("Project")) {
            return File.FILE_TYPE_PROJECT;
        }

        if (type.equals("JobOrder")) {
            return File.FILE_TYPE_JOB_ORDER;
        }

        if (type.equals("User")) {
            return File.FILE_TYPE_PERSONAL;
        }

        return File.FILE_TYPE_UNKNOWN;
    }

    /**
     * No try/catch, so a ledger whose log dates fail to parse aborts the whole conversion.
     */
    @Override
    public List<JobSiteLedger> convertJobSiteLedgers(List<JobSiteLedgerJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<JobSiteLedger> resultData = new ArrayList<>(results.size());
        for (final JobSiteLedgerJSON result : results) {
            final JobSiteLedger jobSiteLedger = convertJobSiteLedger(result);
            if (jobSiteLedger == null) {
                continue;
            }

            resultData.add(jobSiteLedger);
        }

        return resultData;
    }

    /**
     * Converts one ledger with its nested logs. Any exception from a log propagates through this
     * method.
     */
    private JobSiteLedger convertJobSiteLedger(JobSiteLedgerJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final JobSiteLedger jobSiteLedger = new JobSiteLedger();
        jobSiteLedger.setID(result.id);
        jobSiteLedger.setName(result.name);

        final LocationJSON location = result.location;
        if (location != null) {
            jobSiteLedger.applyLocation(location);
        }

        if (CollectionUtilities.hasContent(result.job_site_logs)) {
            // Logs are only applied when there are some, so a ledger without logs keeps the
            // model's default log collection.
            jobSiteLedger.applyLogs(convertJobSiteLedgerLogs(result.job_site_logs));
        }

        return jobSiteLedger;
    }

    private List<JobSiteLedgerLog> convertJobSiteLedgerLogs(List<JobSiteLedgerLogJSON> results) throws Exception {
        if (!CollectionUtilities.hasContent(results)) {
            return Collections.emptyList();
        }

        final ArrayList<JobSiteLedgerLog> resultData = new ArrayList<>(results.size());
        for (final JobSiteLedgerLogJSON result : results) {
            final JobSiteLedgerLog jobSiteLedgerLog = convertJobSiteLedgerLog(result);
            if (jobSiteLedgerLog == null) {
                continue;
            }

            resultData.add(jobSiteLedgerLog);
        }

        return resultData;
    }

    /**
     * Only null dates are skipped here, not blank ones. An empty string or literal "null" reaches
     * DateFormat.parse, which throws ParseException.
     */
    @Override
    public JobSiteLedgerLog convertJobSiteLedgerLog(JobSiteLedgerLogJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final JobSiteLedgerLog jobSiteLedgerLog = new JobSiteLedgerLog();
        jobSiteLedgerLog.setID(result.id);

        if (result.job_site_id != null) {
            // The ledger id is copied only when present, leaving the model default otherwise.
            jobSiteLedgerLog.setJobSiteLedgerID(result.job_site_id);
        }

        final DateFormat remoteDateFormat = getRemoteDateFormat();
        if (result.starts_at != null) {
            jobSiteLedgerLog.applyStartDate(remoteDateFormat.parse(result.starts_at));
        }

        if (result.ends_at != null) {
            jobSiteLedgerLog.applyEndDate(remoteDateFormat.parse(result.ends_at));
        }

        return jobSiteLedgerLog;
    }

    /**
     * Copies the upload signing fields one to one, with AWSAccessKeyId becoming the access key. No
     * field is checked or changed.
     */
    @Override
    public FileUploadingCredentials convertFileUploadingCredentials(FileUploadingCredentialsJSON result) throws Exception {
        if (result == null) {
            return null;
        }

        final FileUploadingCredentials fileUploadingCredentials = new FileUploadingCredentials();
        fileUploadingCredentials.setACL(result.acl);
        fileUploadingCredentials.setKey(result.key);
        fileUploadingCredentials.setPolicy(result.policy);
        fileUploadingCredentials.setSignature(result.signature);
        fileUploadingCredentials.setAccessKey(result.AWSAccessKeyId);
        fileUploadingCredentials.setURL(result.url);

        return fileUploadingCredentials;
    }

    // MARK: Private (Utility)

    private static int convertColor(String text) {
        // Only seven-character strings reach Color.parseColor, for example "#FF0000" gives opaque
        // red. "#F00" or null give transparent, while a seven-character string that is not a valid
        // hex colour makes parseColor throw IllegalArgumentException.
        if (text != null && text.length() == 7) {
            return Color.parseColor(text);
        }
        return Color.TRANSPARENT;
    }

    /**
     * Created on first call and then reused, so every date-time parse on this adapter goes through
     * the same DateFormat instance.
     */
    private DateFormat getRemoteDateFormat() {
        if (_remoteDateFormat == null) {
            _remoteDateFormat = RemoteFormatter.getRemoteDateFormat();
        }

        return _remoteDateFormat;
    }

    /**
     * Same lazy caching for the day-only format used by purchase dates and scheduled days.
     */
    private DateFormat getRemoteDayDateFormat() {
        if (_remoteDayDateFormat == null) {
            _remoteDayDateFormat = RemoteFormatter.getRemoteDayDateFormat();
        }

        return _remoteDayDateFormat;
    }

    /**
     * Treats a string as empty when it is null, zero-length, the literal "null" or whitespace
     * only. For example, "  " and "null" give false, while " x" gives true.
     */
    private static boolean hasContent(String text) {
        if (text == null || text.isEmpty() || text.equals("null")) {
            return false;
        }

        // Stops at the first non-whitespace character, so long strings with leading content are
        // decided after one step.
        int index = 0, len = text.length();
        while (index < len) {
            if (!Character.isWhitespace(text.charAt(index++))) {
                return true;
            }
        }

        return false;
    }

    // MARK: - File URL metadata parser

    // Reads the "Expires" query parameter of a signed URL
    private static final class URLMetadataParser {

        /**
         * Results of the most recent successful parse. A failed parse leaves the previous values
         * in place, so they are only meaningful right after parse returns true.
         */
        long expirationTimestamp;
        int hashCode;

        /**
         * Returns true only when an Expires parameter holds a base-10 long. On true, both fields
         * have been updated together.
         */
        private boolean parse(String unparsedURL) {
            if (unparsedURL == null) {
                return false;
            }

            final String key = "Expires=";
            // The first occurrence of the key anywhere in the string is used.
            int keyIndex = unparsedURL.indexOf(key);
            if (keyIndex == -1) {
                return false;
            }

            int startIndex = keyIndex;
            // The value runs to the next ampersand after the key, or to the end of the string. For
            // example, a query of "Expires=12345&X=y" yields "12345".
            int endIndex = unparsedURL.indexOf('&', startIndex);
            if (endIndex == -1) {
                endIndex = unparsedURL.length();
            }
            if (endIndex <= startIndex) {
                return false;
            }

            startIndex += key.length();
            String timestampEncoded = unparsedURL.substring(startIndex, endIndex);
            // "Expires=" followed directly by an ampersand or by the end of the string gives an
            // empty value, which is rejected before parsing.
            if (timestampEncoded.isEmpty()) {
                return false;
            }

            // Hash the URL up to its query string
            try {
                // Long.parseLong throws for non-numeric text such as "12a", and control then falls
                // to the catch, which returns false before either field is written.
                long timestamp = Long.parseLong(timestampEncoded);
                expirationTimestamp = RemoteFormatter.getLocalTime(timestamp);
                hashCode = StringUtilities.hashCodeUpTo(unparsedURL, '?');
                return true;
            }
            catch (Exception ignored) { }

            // Reached only when parsing or conversion failed; the fields still hold whatever the
            // previous successful parse stored.
            return false;
        }
    }
}
