/*
 * Abstract RoomDatabase subclass whose abstract getters each return the DAO for one kind of stored
 * record, such as absences, job orders, time logs or workers. Code reaches it through
 * DatabaseAccessor by passing an IOrganizationContainedDatabaseAction, which receives the instance
 * and calls these getters to read or write records. DefaultDatabaseProvider also builds one
 * instance per organization and base camp when it wipes data, clearing and closing each.
 */
package se.prinerex.android.prinerex.data;

import androidx.room.RoomDatabase;

import se.prinerex.android.prinerex.data.dao.AbsenceDAO;
import se.prinerex.android.prinerex.data.dao.CompetenceDAO;
import se.prinerex.android.prinerex.data.dao.ContactPersonDAO;
import se.prinerex.android.prinerex.data.dao.DocumentationDAO;
import se.prinerex.android.prinerex.data.dao.DocumentationTemplateDAO;
import se.prinerex.android.prinerex.data.dao.DocumentationTemplateStructureHolderDAO;
import se.prinerex.android.prinerex.data.dao.EducationDAO;
import se.prinerex.android.prinerex.data.dao.ExpenseDAO;
import se.prinerex.android.prinerex.data.dao.FileDAO;
import se.prinerex.android.prinerex.data.dao.InternalCommentDAO;
import se.prinerex.android.prinerex.data.dao.JobOrderDAO;
import se.prinerex.android.prinerex.data.dao.JobSiteLedgerDAO;
import se.prinerex.android.prinerex.data.dao.MileageReimbursementDAO;
import se.prinerex.android.prinerex.data.dao.MomentDAO;
import se.prinerex.android.prinerex.data.dao.OutlayDAO;
import se.prinerex.android.prinerex.data.dao.OutlayTypeDAO;
import se.prinerex.android.prinerex.data.dao.PayTypeDAO;
import se.prinerex.android.prinerex.data.dao.ProjectStatusDAO;
import se.prinerex.android.prinerex.data.dao.ReportHistoryDAO;
import se.prinerex.android.prinerex.data.dao.ReportHistoryEntryDAO;
import se.prinerex.android.prinerex.data.dao.ScheduledDayDAO;
import se.prinerex.android.prinerex.data.dao.ScheduledJobOrderAssignmentDAO;
import se.prinerex.android.prinerex.data.dao.TimeLogDAO;
import se.prinerex.android.prinerex.data.dao.WorkerDAO;

/**
 * Because it extends RoomDatabase, it inherits clearAllTables and close, which
 * DefaultDatabaseProvider calls on each instance it builds during a wipe.
 */
public abstract class OrganizationContainedDatabase extends RoomDatabase {
  public abstract AbsenceDAO getAbsenceDAO();

  public abstract CompetenceDAO getCompetenceDAO();

  public abstract ContactPersonDAO getContactPersonDAO();

  public abstract DocumentationDAO getDocumentationDAO();

  public abstract DocumentationTemplateDAO getDocumentationTemplateDAO();

  public abstract DocumentationTemplateStructureHolderDAO getDocumentationTemplateStructureHolderDAO();

  public abstract EducationDAO getEducationDAO();

  public abstract ExpenseDAO getExpenseDAO();

  public abstract FileDAO getFileDAO();

  public abstract InternalCommentDAO getInternalCommentDAO();

  public abstract JobOrderDAO getJobOrderDAO();

  public abstract JobSiteLedgerDAO getJobSiteLedgerDAO();

  public abstract MileageReimbursementDAO getMileageReimbursementDAO();

  public abstract MomentDAO getMomentDAO();

  public abstract OutlayDAO getOutlayDAO();

  public abstract OutlayTypeDAO getOutlayTypeDAO();

  public abstract PayTypeDAO getPayTypeDAO();

  public abstract ProjectStatusDAO getProjectStatusDAO();

  public abstract ReportHistoryDAO getReportHistoryDAO();

  public abstract ReportHistoryEntryDAO getReportHistoryEntryDAO();

  public abstract ScheduledDayDAO getScheduledDayDAO();

  public abstract ScheduledJobOrderAssignmentDAO getScheduledJobOrderAssignmentDAO();

  public abstract TimeLogDAO getTimeLogDAO();

  public abstract WorkerDAO getWorkerDAO();
}
