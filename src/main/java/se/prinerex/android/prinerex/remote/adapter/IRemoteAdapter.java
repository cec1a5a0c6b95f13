/*
 * Converts the JSON transfer objects parsed from server responses into the app's data-model
 * objects. Each method maps one JSON type to its model type, for a single object, a list, or both.
 * Every method declares throws Exception, so callers must handle conversion failures of any kind.
 * Most results are model classes, but credentials and additional codes come from other packages.
 */
package se.prinerex.android.prinerex.remote.adapter;

import java.util.List;

import se.prinerex.android.prinerex.data.general.AdditionalCode;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.Article;
import se.prinerex.android.prinerex.data.model.Competence;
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
import se.prinerex.android.prinerex.remote.FileUploadingCredentials;
import se.prinerex.android.prinerex.remote.adapter.json.AbsenceJSON;
import se.prinerex.android.prinerex.remote.adapter.json.AdditionalCodeJSON;
import se.prinerex.android.prinerex.remote.adapter.json.ArticleJSON;
import se.prinerex.android.prinerex.remote.adapter.json.CompetenceJSON;
import se.prinerex.android.prinerex.remote.adapter.json.DocumentationJSON;
import se.prinerex.android.prinerex.remote.adapter.json.DocumentationTemplateJSON;
import se.prinerex.android.prinerex.remote.adapter.json.EducationJSON;
import se.prinerex.android.prinerex.remote.adapter.json.ExpenseJSON;
import se.prinerex.android.prinerex.remote.adapter.json.FileJSON;
import se.prinerex.android.prinerex.remote.adapter.json.FileUploadingCredentialsJSON;
import se.prinerex.android.prinerex.remote.adapter.json.InternalCommentJSON;
import se.prinerex.android.prinerex.remote.adapter.json.JobOrderJSON;
import se.prinerex.android.prinerex.remote.adapter.json.JobSiteLedgerJSON;
import se.prinerex.android.prinerex.remote.adapter.json.JobSiteLedgerLogJSON;
import se.prinerex.android.prinerex.remote.adapter.json.MileageReimbursementJSON;
import se.prinerex.android.prinerex.remote.adapter.json.MomentJSON;
import se.prinerex.android.prinerex.remote.adapter.json.NoticeJSON;
import se.prinerex.android.prinerex.remote.adapter.json.OutlayJSON;
import se.prinerex.android.prinerex.remote.adapter.json.OutlayTypeJSON;
import se.prinerex.android.prinerex.remote.adapter.json.PayTypeJSON;
import se.prinerex.android.prinerex.remote.adapter.json.ProjectStatusJSON;
import se.prinerex.android.prinerex.remote.adapter.json.ScheduledDayJSON;
import se.prinerex.android.prinerex.remote.adapter.json.TimeLogJSON;

/**
 * Implementations take each JSON class from the adapter.json package and return its counterpart in
 * data.model, data.general or remote.
 */
public interface IRemoteAdapter {
	/**
	 * Job orders have both a single and a list conversion, used for one fetched order or for a
	 * batch.
	 */
	public JobOrder convertJobOrder(JobOrderJSON json) throws Exception;
	public List<JobOrder> convertJobOrders(List<JobOrderJSON> list) throws Exception;
	/**
	 * Time logs convert singly or as a list.
	 */
	public TimeLog convertTimeLog(TimeLogJSON json) throws Exception;
	public List<TimeLog> convertTimeLogs(List<TimeLogJSON> list) throws Exception;
	/**
	 * Articles can only be converted as a list; there is no single-article method.
	 */
	public List<Article> convertArticles(List<ArticleJSON> list) throws Exception;
	/**
	 * Absences convert singly or as a list.
	 */
	public Absence convertAbsence(AbsenceJSON json) throws Exception;
	public List<Absence> convertAbsences(List<AbsenceJSON> list) throws Exception;
	/**
	 * Internal comments convert singly or as a list.
	 */
	public InternalComment convertInternalComment(InternalCommentJSON json) throws Exception;
	public List<InternalComment> convertInternalComments(List<InternalCommentJSON> list) throws Exception;
	/**
	 * Outlay types have only a list form, while outlays below have both forms.
	 */
	public List<OutlayType> convertOutlayTypes(List<OutlayTypeJSON> list) throws Exception;
	public Outlay convertOutlay(OutlayJSON json) throws Exception;
	public List<Outlay> convertOutlays(List<OutlayJSON> list) throws Exception;
	/**
	 * Expenses convert singly or as a list.
	 */
	public Expense convertExpense(ExpenseJSON json) throws Exception;
	public List<Expense> convertExpenses(List<ExpenseJSON> list) throws Exception;
	/**
	 * Mileage reimbursements convert singly or as a list.
	 */
	public MileageReimbursement convertMileageReimbursement(MileageReimbursementJSON json) throws Exception;
	public List<MileageReimbursement> convertMileageReimbursements(List<MileageReimbursementJSON> list) throws Exception;
	/**
	 * Moments have only a single-object conversion.
	 */
	public Moment convertMoment(MomentJSON json) throws Exception;
	/**
	 * Project statuses have only a list form.
	 */
	public List<ProjectStatus> convertProjectStatuses(List<ProjectStatusJSON> list) throws Exception;
	/**
	 * Scheduled days convert singly or as a list.
	 */
	public ScheduledDay convertScheduledDay(ScheduledDayJSON json) throws Exception;
	public List<ScheduledDay> convertScheduledDays(List<ScheduledDayJSON> list) throws Exception;
	/**
	 * Unlike the other list methods, this takes one ScheduledDayJSON and returns a list, so one
	 * day's JSON can yield several job-order assignments.
	 */
	public List<ScheduledJobOrderAssignment> convertScheduledJobOrderAssignments(ScheduledDayJSON json) throws Exception;
	/**
	 * The parameter is named converted, yet it is the JSON input list.
	 */
	public List<PayType> convertPayTypes(List<PayTypeJSON> converted) throws Exception;
	/**
	 * Notices convert singly or as a list.
	 */
	public Notice convertNotice(NoticeJSON json) throws Exception;
	public List<Notice> convertNotices(List<NoticeJSON> list) throws Exception;
	/**
	 * Educations have only a list form.
	 */
	public List<Education> convertEducations(List<EducationJSON> list) throws Exception;
	/**
	 * Competences convert singly or as a list.
	 */
	public Competence convertCompetence(CompetenceJSON json) throws Exception;
	public List<Competence> convertCompetences(List<CompetenceJSON> list) throws Exception;
	/**
	 * The result uses the model File class from data.model, not java.io.File.
	 */
	public List<File> convertFiles(List<FileJSON> list) throws Exception;
	/**
	 * The result type is in the remote package, not data.model.
	 */
	public FileUploadingCredentials convertFileUploadingCredentials(FileUploadingCredentialsJSON json) throws Exception;
	/**
	 * Documentation entries convert singly or as a list.
	 */
	public Documentation convertDocumentation(DocumentationJSON json) throws Exception;
	public List<Documentation> convertDocumentations(List<DocumentationJSON> list) throws Exception;
	/**
	 * Ledger logs convert singly, while the ledgers below convert only as a list.
	 */
	public JobSiteLedgerLog convertJobSiteLedgerLog(JobSiteLedgerLogJSON converted) throws Exception;
	public List<JobSiteLedger> convertJobSiteLedgers(List<JobSiteLedgerJSON> list) throws Exception;
	/**
	 * AdditionalCode comes from data.general, not data.model.
	 */
	public List<AdditionalCode> convertAdditionalCodes(List<AdditionalCodeJSON> list) throws Exception;
	/**
	 * Documentation templates convert singly or as a list.
	 */
	public DocumentationTemplate convertDocumentationTemplate(DocumentationTemplateJSON json) throws Exception;
	public List<DocumentationTemplate> convertDocumentationTemplates(List<DocumentationTemplateJSON> list) throws Exception;
}
