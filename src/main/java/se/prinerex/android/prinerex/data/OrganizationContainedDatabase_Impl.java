/*
 * Builds and manages the on-device SQLite database that holds 24 entity tables, using Room. It
 * creates, drops, validates and clears those tables, and it hands out one lazily built DAO object
 * per table. createOpenHelper wires a RoomOpenHelper delegate that does three jobs: it creates the
 * tables in a new file, checks each existing table against an expected column layout after
 * migrations, and, on open, stores the database handle and starts the invalidation tracker before
 * the registered callbacks run. The same 24 table names recur in the create, drop, validate,
 * tracker and clear lists, so adding or renaming a table means changing every one of them. The DAO
 * getters use this instance as their shared lock and pass it to each DAO they construct.
 */
package se.prinerex.android.prinerex.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import se.prinerex.android.prinerex.data.dao.AbsenceDAO;
import se.prinerex.android.prinerex.data.dao.AbsenceDAO_Impl;
import se.prinerex.android.prinerex.data.dao.CompetenceDAO;
import se.prinerex.android.prinerex.data.dao.CompetenceDAO_Impl;
import se.prinerex.android.prinerex.data.dao.ContactPersonDAO;
import se.prinerex.android.prinerex.data.dao.ContactPersonDAO_Impl;
import se.prinerex.android.prinerex.data.dao.DocumentationDAO;
import se.prinerex.android.prinerex.data.dao.DocumentationDAO_Impl;
import se.prinerex.android.prinerex.data.dao.DocumentationTemplateDAO;
import se.prinerex.android.prinerex.data.dao.DocumentationTemplateDAO_Impl;
import se.prinerex.android.prinerex.data.dao.DocumentationTemplateStructureHolderDAO;
import se.prinerex.android.prinerex.data.dao.DocumentationTemplateStructureHolderDAO_Impl;
import se.prinerex.android.prinerex.data.dao.EducationDAO;
import se.prinerex.android.prinerex.data.dao.EducationDAO_Impl;
import se.prinerex.android.prinerex.data.dao.ExpenseDAO;
import se.prinerex.android.prinerex.data.dao.ExpenseDAO_Impl;
import se.prinerex.android.prinerex.data.dao.FileDAO;
import se.prinerex.android.prinerex.data.dao.FileDAO_Impl;
import se.prinerex.android.prinerex.data.dao.InternalCommentDAO;
import se.prinerex.android.prinerex.data.dao.InternalCommentDAO_Impl;
import se.prinerex.android.prinerex.data.dao.JobOrderDAO;
import se.prinerex.android.prinerex.data.dao.JobOrderDAO_Impl;
import se.prinerex.android.prinerex.data.dao.JobSiteLedgerDAO;
import se.prinerex.android.prinerex.data.dao.JobSiteLedgerDAO_Impl;
import se.prinerex.android.prinerex.data.dao.MileageReimbursementDAO;
import se.prinerex.android.prinerex.data.dao.MileageReimbursementDAO_Impl;
import se.prinerex.android.prinerex.data.dao.MomentDAO;
import se.prinerex.android.prinerex.data.dao.MomentDAO_Impl;
import se.prinerex.android.prinerex.data.dao.OutlayDAO;
import se.prinerex.android.prinerex.data.dao.OutlayDAO_Impl;
import se.prinerex.android.prinerex.data.dao.OutlayTypeDAO;
import se.prinerex.android.prinerex.data.dao.OutlayTypeDAO_Impl;
import se.prinerex.android.prinerex.data.dao.PayTypeDAO;
import se.prinerex.android.prinerex.data.dao.PayTypeDAO_Impl;
import se.prinerex.android.prinerex.data.dao.ProjectStatusDAO;
import se.prinerex.android.prinerex.data.dao.ProjectStatusDAO_Impl;
import se.prinerex.android.prinerex.data.dao.ReportHistoryDAO;
import se.prinerex.android.prinerex.data.dao.ReportHistoryDAO_Impl;
import se.prinerex.android.prinerex.data.dao.ReportHistoryEntryDAO;
import se.prinerex.android.prinerex.data.dao.ReportHistoryEntryDAO_Impl;
import se.prinerex.android.prinerex.data.dao.ScheduledDayDAO;
import se.prinerex.android.prinerex.data.dao.ScheduledDayDAO_Impl;
import se.prinerex.android.prinerex.data.dao.ScheduledJobOrderAssignmentDAO;
import se.prinerex.android.prinerex.data.dao.ScheduledJobOrderAssignmentDAO_Impl;
import se.prinerex.android.prinerex.data.dao.TimeLogDAO;
import se.prinerex.android.prinerex.data.dao.TimeLogDAO_Impl;
import se.prinerex.android.prinerex.data.dao.WorkerDAO;
import se.prinerex.android.prinerex.data.dao.WorkerDAO_Impl;

/**
 * Supplies what OrganizationContainedDatabase leaves open: the open helper with its schema
 * delegate, the invalidation tracker, clearAllTables, and a getter for each of the 24 DAO types.
 * Apart from the cached DAOs, the class keeps no state of its own. The open database handle lives
 * in the inherited mDatabase field, which the delegate sets when the file is opened.
 */
public final class OrganizationContainedDatabase_Impl extends OrganizationContainedDatabase {
  /**
   * Each cached DAO field starts null and is assigned only inside its getter's synchronized block.
   * Because the field is volatile, a thread that reads it on the getter's unlocked fast path sees
   * a fully published reference. Without volatile, that thread could read the field outside the
   * lock without that guarantee.
   */
  private volatile AbsenceDAO _absenceDAO;

  private volatile CompetenceDAO _competenceDAO;

  private volatile ContactPersonDAO _contactPersonDAO;

  private volatile DocumentationDAO _documentationDAO;

  private volatile DocumentationTemplateDAO _documentationTemplateDAO;

  private volatile DocumentationTemplateStructureHolderDAO _documentationTemplateStructureHolderDAO;

  private volatile EducationDAO _educationDAO;

  private volatile ExpenseDAO _expenseDAO;

  private volatile FileDAO _fileDAO;

  private volatile InternalCommentDAO _internalCommentDAO;

  private volatile JobOrderDAO _jobOrderDAO;

  private volatile JobSiteLedgerDAO _jobSiteLedgerDAO;

  private volatile MileageReimbursementDAO _mileageReimbursementDAO;

  private volatile MomentDAO _momentDAO;

  private volatile OutlayDAO _outlayDAO;

  private volatile OutlayTypeDAO _outlayTypeDAO;

  private volatile PayTypeDAO _payTypeDAO;

  private volatile ProjectStatusDAO _projectStatusDAO;

  private volatile ReportHistoryDAO _reportHistoryDAO;

  private volatile ReportHistoryEntryDAO _reportHistoryEntryDAO;

  private volatile ScheduledDayDAO _scheduledDayDAO;

  private volatile ScheduledJobOrderAssignmentDAO _scheduledJobOrderAssignmentDAO;

  private volatile TimeLogDAO _timeLogDAO;

  private volatile WorkerDAO _workerDAO;

  /**
   * Room calls this while the database object is being set up, to get the helper that will open
   * the file. Nothing is opened here. The delegate's create, migrate, validate and open hooks run
   * later, when the returned helper first opens the file for a readable or writable database.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 10. On open, RoomOpenHelper compares it with the version
    // stored in the file. A new file gets createAllTables. A lower stored version runs the
    // migrations from the configuration and then onValidateSchema. An equal version leads to the
    // identity-hash check. Raising this number without migrations that cover the step sends the
    // open down the destructive path or makes it fail, depending on how the builder was
    // configured.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs for a new file, and again after dropAllTables on the destructive-migration path. IF
      // NOT EXISTS leaves any table that already has the name untouched instead of raising an
      // error, so the column layout is not re-applied to such a table. onValidateSchema is where a
      // wrong layout gets caught.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The Absence table has ten columns: eight NOT NULL INTEGER and two nullable TEXT (comment
        // and payTypeName). The key is declared as a table constraint on an INTEGER column without
        // AUTOINCREMENT, so id aliases the rowid. When SQLite picks an id itself, it may reuse the
        // id of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Absence` (`startTimestamp` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `breakDuration` INTEGER NOT NULL, `comment` TEXT, `payTypeID` INTEGER NOT NULL, `payTypeName` TEXT, `payTypeTimeBankID` INTEGER NOT NULL, `attested` INTEGER NOT NULL, `jobOrderID` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The Competence table has seven columns, and only body may be NULL. None of the NOT NULL
        // columns declares a DEFAULT. An insert that omits startTimestamp, endTimestamp, ending,
        // accepted or educationID therefore fails with a constraint error rather than storing
        // zero.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Competence` (`body` TEXT, `startTimestamp` INTEGER NOT NULL, `endTimestamp` INTEGER NOT NULL, `ending` INTEGER NOT NULL, `accepted` INTEGER NOT NULL, `educationID` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The ContactPerson table has twelve columns. Two are REAL NOT NULL
        // (customerLocationLatitude and customerLocationLongitude) and six are nullable TEXT. Only
        // id is a key: localID has no UNIQUE constraint, so two rows may hold the same localID
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactPerson` (`localID` INTEGER NOT NULL, `name` TEXT, `phoneNumber` TEXT, `email` TEXT, `customerName` TEXT, `customerPhoneNumber` TEXT, `customerLocationID` INTEGER NOT NULL, `customerLocationAddress` TEXT, `customerLocationLatitude` REAL NOT NULL, `customerLocationLongitude` REAL NOT NULL, `jobOrderID` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The Documentation table has nine columns. questionCount and answeredQuestionCount are
        // independent NOT NULL INTEGER columns with no CHECK linking them, so the table accepts
        // any pair of values, including an answered count larger than the question count.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Documentation` (`name` TEXT, `url` TEXT, `groupName` TEXT, `timestamp` INTEGER NOT NULL, `pending` INTEGER NOT NULL, `questionCount` INTEGER NOT NULL, `answeredQuestionCount` INTEGER NOT NULL, `jobOrderID` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The DocumentationTemplate table has eight columns, including its own sortOrder. No index
        // is declared, so any query that filters on jobOrderID or sorts by sortOrder scans the
        // whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentationTemplate` (`localID` INTEGER NOT NULL, `name` TEXT, `questionCount` INTEGER NOT NULL, `url` TEXT, `completionState` INTEGER NOT NULL, `jobOrderID` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This is the smallest table: the id key plus one nullable TEXT column. SQLite stores
        // whatever text is written to documentationStructureJSON, and nothing at this level checks
        // that it parses as JSON.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentationTemplateStructureHolder` (`documentationStructureJSON` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The Education table has four columns. name is nullable TEXT, while organizationID and
        // sortOrder are NOT NULL INTEGER with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Education` (`name` TEXT, `organizationID` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The Expense table has 14 columns. quantity and unitPrice are REAL NOT NULL, which SQLite
        // stores as 8-byte floating point, so their values are not exact decimals. additionalCode
        // is nullable TEXT, while additionalCodesAvailable next to it is NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Expense` (`timestamp` INTEGER NOT NULL, `quantity` REAL NOT NULL, `unitPrice` REAL NOT NULL, `comment` TEXT, `attested` INTEGER NOT NULL, `projectID` INTEGER NOT NULL, `jobOrderID` INTEGER NOT NULL, `articleID` INTEGER NOT NULL, `articleName` TEXT, `articleUnit` TEXT, `articleUnitPriceEnabled` INTEGER NOT NULL, `additionalCode` TEXT, `additionalCodesAvailable` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The File table is one of two 20-column tables. jobOrderID, outlayID and competenceID are
        // plain NOT NULL INTEGER columns, not declared foreign keys, so SQLite never checks them
        // against the Outlay, Competence or JobOrder tables. url and thumbnailURL are nullable,
        // but their expiration timestamps and hash codes are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `File` (`localID` INTEGER NOT NULL, `name` TEXT, `contentType` TEXT, `size` INTEGER NOT NULL, `url` TEXT, `urlExpirationTimestamp` INTEGER NOT NULL, `urlHashCode` INTEGER NOT NULL, `type` INTEGER NOT NULL, `image` INTEGER NOT NULL, `description` TEXT, `thumbnailURL` TEXT, `thumbnailURLExpirationTimestamp` INTEGER NOT NULL, `thumbnailURLHashCode` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `processing` INTEGER NOT NULL, `jobOrderID` INTEGER NOT NULL, `outlayID` INTEGER NOT NULL, `competenceID` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The InternalComment table has seven columns. sentTimestamp, editTimestamp and owned are
        // NOT NULL, so every stored row carries a value for each of them. comment and sender may
        // be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InternalComment` (`comment` TEXT, `sender` TEXT, `owned` INTEGER NOT NULL, `sentTimestamp` INTEGER NOT NULL, `editTimestamp` INTEGER NOT NULL, `jobOrderID` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The JobOrder table shares the largest width, 34 columns, with ReportHistoryEntry: 24
        // INTEGER, 2 REAL and 8 nullable TEXT. parentID is an ordinary NOT NULL INTEGER with no
        // self-referencing foreign key, so the table does not enforce that a parent row exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobOrder` (`name` TEXT, `description` TEXT, `descriptiveID` TEXT, `localDescriptiveID` TEXT, `priority` INTEGER NOT NULL, `type` INTEGER NOT NULL, `projectStatusID` INTEGER NOT NULL, `projectStatusName` TEXT, `statusColor` INTEGER NOT NULL, `internalCommentCount` INTEGER NOT NULL, `parentID` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `active` INTEGER NOT NULL, `mixedMomentsAvailable` INTEGER NOT NULL, `punchListAvailable` INTEGER NOT NULL, `completedPunchList` INTEGER NOT NULL, `documentationTemplatesAvailable` INTEGER NOT NULL, `defaultWorkPayTypeID` INTEGER NOT NULL, `additionalCodesAvailable` INTEGER NOT NULL, `startTimestamp` INTEGER NOT NULL, `endTimestamp` INTEGER NOT NULL, `startDayTimestamp` INTEGER NOT NULL, `endDayTimestamp` INTEGER NOT NULL, `projectID` INTEGER NOT NULL, `projectName` TEXT, `customerName` TEXT, `contactPersonID` INTEGER NOT NULL, `locationID` INTEGER NOT NULL, `locationAddress` TEXT, `locationLatitude` REAL NOT NULL, `locationLongitude` REAL NOT NULL, `momentCount` INTEGER NOT NULL, `completedMomentCount` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The JobSiteLedger table has eight columns. The location columns follow the same pattern
        // as in JobOrder (INTEGER id, nullable TEXT address, two REAL NOT NULL coordinates), and
        // logID and logStartTimestamp are NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobSiteLedger` (`name` TEXT, `locationID` INTEGER NOT NULL, `locationAddress` TEXT, `locationLatitude` REAL NOT NULL, `locationLongitude` REAL NOT NULL, `logID` INTEGER NOT NULL, `logStartTimestamp` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The MileageReimbursement table has 15 columns. drivingDistance and price are REAL NOT
        // NULL. fromAddress, toAddress and unit are nullable TEXT, while
        // outlayTypeIncludeAddresses is NOT NULL INTEGER, so a row may hold the flag without
        // either address.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MileageReimbursement` (`timestamp` INTEGER NOT NULL, `description` TEXT, `drivingDistance` REAL NOT NULL, `price` REAL NOT NULL, `outlayTypeID` INTEGER NOT NULL, `outlayTypeName` TEXT, `outlayTypeIncludeAddresses` INTEGER NOT NULL, `fromAddress` TEXT, `toAddress` TEXT, `attested` INTEGER NOT NULL, `organizationID` INTEGER NOT NULL, `jobOrderID` INTEGER NOT NULL, `variant` INTEGER NOT NULL, `unit` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The Moment table has seven columns. type and state are NOT NULL INTEGER with no CHECK on
        // their range, so any integer is accepted. comment and name may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Moment` (`name` TEXT, `type` INTEGER NOT NULL, `state` INTEGER NOT NULL, `comment` TEXT, `jobOrderID` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The Outlay table has 13 columns. price and vat are REAL NOT NULL. placeOfPurchase,
        // invoiceNumber, description and outlayTypeName are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Outlay` (`timestamp` INTEGER NOT NULL, `description` TEXT, `placeOfPurchase` TEXT, `price` REAL NOT NULL, `vat` REAL NOT NULL, `invoiceNumber` TEXT, `outlayTypeID` INTEGER NOT NULL, `outlayTypeName` TEXT, `attested` INTEGER NOT NULL, `organizationID` INTEGER NOT NULL, `jobOrderID` INTEGER NOT NULL, `filesAvailable` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The OutlayType table has eight columns. name, unit and reportingDescription are nullable
        // TEXT. category, includeAddresses, organizationID and sortOrder are NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutlayType` (`name` TEXT, `unit` TEXT, `category` INTEGER NOT NULL, `includeAddresses` INTEGER NOT NULL, `reportingDescription` TEXT, `organizationID` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The PayType table has seven columns, laid out like OutlayType but with timeBankID in
        // place of unit and includeAddresses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PayType` (`name` TEXT, `timeBankID` INTEGER NOT NULL, `category` INTEGER NOT NULL, `reportingDescription` TEXT, `organizationID` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The ProjectStatus table has four columns. color is stored as NOT NULL INTEGER, and name
        // is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectStatus` (`name` TEXT, `color` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The ReportHistory table has eleven columns. Its id is declared inline as INTEGER PRIMARY
        // KEY AUTOINCREMENT. SQLite then gives new rows ids above the highest ever used in the
        // table and records that high mark in sqlite_sequence, so ids of deleted rows are never
        // handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportHistory` (`timestamp` INTEGER NOT NULL, `reportTimestamp` INTEGER NOT NULL, `projectID` INTEGER NOT NULL, `jobOrderID` INTEGER NOT NULL, `jobOrderName` TEXT, `jobOrderDescriptiveID` TEXT, `additionalCodesAvailable` INTEGER NOT NULL, `defaultWorkPayTypeID` INTEGER NOT NULL, `containsMultipleJobOrders` INTEGER NOT NULL, `inputHashCode` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The ReportHistoryEntry table has 34 columns and an AUTOINCREMENT key. reportHistoryID is
        // a plain NOT NULL INTEGER, not a declared foreign key, so deleting a ReportHistory row
        // neither cascades to its entries nor is blocked by them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportHistoryEntry` (`reportHistoryID` INTEGER NOT NULL, `projectID` INTEGER NOT NULL, `jobOrderID` INTEGER NOT NULL, `jobOrderName` TEXT, `jobOrderDescriptiveID` TEXT, `additionalCodesAvailable` INTEGER NOT NULL, `defaultWorkPayTypeID` INTEGER NOT NULL, `multiReportEntryID` INTEGER NOT NULL, `multiReportEntryType` INTEGER NOT NULL, `timeLogTimeType` INTEGER NOT NULL, `startTimeString` TEXT, `endTimeString` TEXT, `duration` INTEGER NOT NULL, `breakDuration` INTEGER NOT NULL, `comment` TEXT, `payTypeID` INTEGER NOT NULL, `payTypeName` TEXT, `payTypeTimeBankID` INTEGER NOT NULL, `additionalCode` TEXT, `additionalCodeName` TEXT, `organizationID` INTEGER NOT NULL, `outlayTypeID` INTEGER NOT NULL, `outlayTypeName` TEXT, `outlayTypeUnit` TEXT, `outlayTypeIncludeAddresses` INTEGER NOT NULL, `drivingDistance` REAL NOT NULL, `fromAddress` TEXT, `toAddress` TEXT, `articleID` INTEGER NOT NULL, `articleName` TEXT, `articleUnit` TEXT, `articleUnitPriceEnabled` INTEGER NOT NULL, `unitPrice` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The ScheduledDay table has seven columns. It declares id first with AUTOINCREMENT.
        // startOfDayTimeString and nextStartTimeString are nullable TEXT, while expectedTime and
        // breakDuration are NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduledDay` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `expectedTime` INTEGER NOT NULL, `startOfDayTimeString` TEXT, `breakDuration` INTEGER NOT NULL, `nextStartTimeString` TEXT, `organizationID` INTEGER NOT NULL)");
        // The ScheduledJobOrderAssignment table has five columns and an AUTOINCREMENT id.
        // scheduledStartTime and scheduledEndTime are nullable TEXT, while timestamp and
        // jobOrderID are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduledJobOrderAssignment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `scheduledStartTime` TEXT, `scheduledEndTime` TEXT, `jobOrderID` INTEGER NOT NULL)");
        // The TimeLog table has eleven columns: the same ten as Absence plus a nullable TEXT
        // additionalCode. A change to one of these two layouts therefore does not carry over to
        // the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeLog` (`startTimestamp` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `breakDuration` INTEGER NOT NULL, `comment` TEXT, `payTypeID` INTEGER NOT NULL, `payTypeName` TEXT, `payTypeTimeBankID` INTEGER NOT NULL, `additionalCode` TEXT, `attested` INTEGER NOT NULL, `jobOrderID` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The Worker table is the second 20-column table: 11 nullable TEXT, 7 NOT NULL INTEGER and
        // 2 REAL NOT NULL. localID, like in ContactPerson, is not unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Worker` (`localID` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `fullName` TEXT, `phoneNumber` TEXT, `email` TEXT, `supervisor` INTEGER NOT NULL, `thumbnailURL` TEXT, `thumbnailURLExpirationTimestamp` INTEGER NOT NULL, `thumbnailURLHashCode` INTEGER NOT NULL, `relativeFirstName` TEXT, `relativeLastName` TEXT, `relativeEmail` TEXT, `relativePhoneNumber` TEXT, `locationID` INTEGER NOT NULL, `locationAddress` TEXT, `locationLatitude` REAL NOT NULL, `locationLongitude` REAL NOT NULL, `jobOrderID` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is Room's own bookkeeping table. It is absent from the drop, clear and
        // tracker lists, so it survives a destructive migration and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed key keeps exactly one row. The stored hash must equal the
        // first hash string passed to RoomOpenHelper below. On each later open, RoomOpenHelper
        // reads this row back and refuses to open a file whose stored hash matches neither of the
        // two hashes it was given.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27454c6013f7876d555f6e95a9e5ad7f')");
      }

      // RoomOpenHelper calls this on the destructive-migration path, just before createAllTables.
      // No table declares a foreign key, so the drop order does not matter. Every row in the 24
      // tables is lost, which is why the callbacks are told afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Absence`");
        _db.execSQL("DROP TABLE IF EXISTS `Competence`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactPerson`");
        _db.execSQL("DROP TABLE IF EXISTS `Documentation`");
        _db.execSQL("DROP TABLE IF EXISTS `DocumentationTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `DocumentationTemplateStructureHolder`");
        _db.execSQL("DROP TABLE IF EXISTS `Education`");
        _db.execSQL("DROP TABLE IF EXISTS `Expense`");
        _db.execSQL("DROP TABLE IF EXISTS `File`");
        _db.execSQL("DROP TABLE IF EXISTS `InternalComment`");
        _db.execSQL("DROP TABLE IF EXISTS `JobOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `JobSiteLedger`");
        _db.execSQL("DROP TABLE IF EXISTS `MileageReimbursement`");
        _db.execSQL("DROP TABLE IF EXISTS `Moment`");
        _db.execSQL("DROP TABLE IF EXISTS `Outlay`");
        _db.execSQL("DROP TABLE IF EXISTS `OutlayType`");
        _db.execSQL("DROP TABLE IF EXISTS `PayType`");
        _db.execSQL("DROP TABLE IF EXISTS `ProjectStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `ReportHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `ReportHistoryEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `ScheduledDay`");
        _db.execSQL("DROP TABLE IF EXISTS `ScheduledJobOrderAssignment`");
        _db.execSQL("DROP TABLE IF EXISTS `TimeLog`");
        _db.execSQL("DROP TABLE IF EXISTS `Worker`");
        // mCallbacks comes from the builder and may be null when none were registered. The loop
        // reads the size once and indexes directly, so it does not allocate an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a new file, after createAllTables and before onOpen, so callbacks can insert
      // initial rows into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration and after validation has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that the tracker setup and any callback's onOpen that go
        // through this database object find the open handle.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before the callbacks run, so writes
        // that a callback makes to the 24 listed tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS content-sync triggers before any migration step runs, so the migrations
      // can change tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected layout of each table and compares it with what the file actually
      // contains, one table at a time. It returns at the first mismatch with a message that names
      // the table and model class and prints both layouts. Success is returned only after all 24
      // tables match. RoomOpenHelper turns a false result into an exception, so a migration that
      // leaves any column off stops the open.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The arguments to each Column are: name, declared type, notNull, primary-key position (1
        // for the single key column, 0 for every other column), expected default (null means none)
        // and origin. Each map's capacity equals its column count; Absence has ten.
        final HashMap<String, TableInfo.Column> _columnsAbsence = new HashMap<String, TableInfo.Column>(10);
        _columnsAbsence.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsence.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsence.put("breakDuration", new TableInfo.Column("breakDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsence.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsence.put("payTypeID", new TableInfo.Column("payTypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsence.put("payTypeName", new TableInfo.Column("payTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsence.put("payTypeTimeBankID", new TableInfo.Column("payTypeTimeBankID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsence.put("attested", new TableInfo.Column("attested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsence.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id alone carries position 1. A file whose table used a two-column key would report
        // positions 1 and 2 and fail the comparison.
        _columnsAbsence.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean no foreign keys and no indices are expected. A foreign key found on the
        // file's table would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAbsence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAbsence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAbsence = new TableInfo("Absence", _columnsAbsence, _foreignKeysAbsence, _indicesAbsence);
        final TableInfo _existingAbsence = TableInfo.read(_db, "Absence");
        // The comparison is by content, not identity. Column maps are keyed by name, so a
        // difference in column order alone does not cause a mismatch.
        if (! _infoAbsence.equals(_existingAbsence)) {
          // The message names the table, the model class in parentheses, then the expected and
          // found layouts, which shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "Absence(se.prinerex.android.prinerex.data.model.Absence).\n"
                  + " Expected:\n" + _infoAbsence + "\n"
                  + " Found:\n" + _existingAbsence);
        }
        // In Competence, body is the only column expected with notNull false; the other six
        // columns expect true.
        final HashMap<String, TableInfo.Column> _columnsCompetence = new HashMap<String, TableInfo.Column>(7);
        _columnsCompetence.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetence.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetence.put("endTimestamp", new TableInfo.Column("endTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetence.put("ending", new TableInfo.Column("ending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetence.put("accepted", new TableInfo.Column("accepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetence.put("educationID", new TableInfo.Column("educationID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetence.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompetence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompetence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompetence = new TableInfo("Competence", _columnsCompetence, _foreignKeysCompetence, _indicesCompetence);
        final TableInfo _existingCompetence = TableInfo.read(_db, "Competence");
        if (! _infoCompetence.equals(_existingCompetence)) {
          return new RoomOpenHelper.ValidationResult(false, "Competence(se.prinerex.android.prinerex.data.model.Competence).\n"
                  + " Expected:\n" + _infoCompetence + "\n"
                  + " Found:\n" + _existingCompetence);
        }
        // ContactPerson is a worked example of the nullability check. customerLocationLatitude is
        // expected as REAL with notNull true. If a migration recreated it without NOT NULL, the
        // file would read back false for that column and the whole check would stop here with a
        // false result.
        final HashMap<String, TableInfo.Column> _columnsContactPerson = new HashMap<String, TableInfo.Column>(12);
        _columnsContactPerson.put("localID", new TableInfo.Column("localID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPerson.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPerson.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPerson.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPerson.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPerson.put("customerPhoneNumber", new TableInfo.Column("customerPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPerson.put("customerLocationID", new TableInfo.Column("customerLocationID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPerson.put("customerLocationAddress", new TableInfo.Column("customerLocationAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPerson.put("customerLocationLatitude", new TableInfo.Column("customerLocationLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPerson.put("customerLocationLongitude", new TableInfo.Column("customerLocationLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPerson.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPerson.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactPerson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactPerson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactPerson = new TableInfo("ContactPerson", _columnsContactPerson, _foreignKeysContactPerson, _indicesContactPerson);
        final TableInfo _existingContactPerson = TableInfo.read(_db, "ContactPerson");
        if (! _infoContactPerson.equals(_existingContactPerson)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactPerson(se.prinerex.android.prinerex.data.model.ContactPerson).\n"
                  + " Expected:\n" + _infoContactPerson + "\n"
                  + " Found:\n" + _existingContactPerson);
        }
        // Documentation expects three nullable TEXT columns (name, url, groupName) and six NOT
        // NULL INTEGER columns, with id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsDocumentation = new HashMap<String, TableInfo.Column>(9);
        _columnsDocumentation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentation.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentation.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentation.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentation.put("pending", new TableInfo.Column("pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentation.put("questionCount", new TableInfo.Column("questionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentation.put("answeredQuestionCount", new TableInfo.Column("answeredQuestionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentation.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentation = new TableInfo("Documentation", _columnsDocumentation, _foreignKeysDocumentation, _indicesDocumentation);
        final TableInfo _existingDocumentation = TableInfo.read(_db, "Documentation");
        if (! _infoDocumentation.equals(_existingDocumentation)) {
          return new RoomOpenHelper.ValidationResult(false, "Documentation(se.prinerex.android.prinerex.data.model.Documentation).\n"
                  + " Expected:\n" + _infoDocumentation + "\n"
                  + " Found:\n" + _existingDocumentation);
        }
        // DocumentationTemplate expects eight columns. localID is checked only as NOT NULL
        // INTEGER; uniqueness is not part of what is compared.
        final HashMap<String, TableInfo.Column> _columnsDocumentationTemplate = new HashMap<String, TableInfo.Column>(8);
        _columnsDocumentationTemplate.put("localID", new TableInfo.Column("localID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentationTemplate.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentationTemplate.put("questionCount", new TableInfo.Column("questionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentationTemplate.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentationTemplate.put("completionState", new TableInfo.Column("completionState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentationTemplate.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentationTemplate.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentationTemplate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentationTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentationTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentationTemplate = new TableInfo("DocumentationTemplate", _columnsDocumentationTemplate, _foreignKeysDocumentationTemplate, _indicesDocumentationTemplate);
        final TableInfo _existingDocumentationTemplate = TableInfo.read(_db, "DocumentationTemplate");
        if (! _infoDocumentationTemplate.equals(_existingDocumentationTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "DocumentationTemplate(se.prinerex.android.prinerex.data.model.DocumentationTemplate).\n"
                  + " Expected:\n" + _infoDocumentationTemplate + "\n"
                  + " Found:\n" + _existingDocumentationTemplate);
        }
        // The map is sized 2 for the two columns. The JSON column is expected with notNull false,
        // so a NOT NULL declaration on that column in the file would fail the check.
        final HashMap<String, TableInfo.Column> _columnsDocumentationTemplateStructureHolder = new HashMap<String, TableInfo.Column>(2);
        _columnsDocumentationTemplateStructureHolder.put("documentationStructureJSON", new TableInfo.Column("documentationStructureJSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentationTemplateStructureHolder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentationTemplateStructureHolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentationTemplateStructureHolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentationTemplateStructureHolder = new TableInfo("DocumentationTemplateStructureHolder", _columnsDocumentationTemplateStructureHolder, _foreignKeysDocumentationTemplateStructureHolder, _indicesDocumentationTemplateStructureHolder);
        final TableInfo _existingDocumentationTemplateStructureHolder = TableInfo.read(_db, "DocumentationTemplateStructureHolder");
        if (! _infoDocumentationTemplateStructureHolder.equals(_existingDocumentationTemplateStructureHolder)) {
          return new RoomOpenHelper.ValidationResult(false, "DocumentationTemplateStructureHolder(se.prinerex.android.prinerex.data.model.DocumentationTemplateStructureHolder).\n"
                  + " Expected:\n" + _infoDocumentationTemplateStructureHolder + "\n"
                  + " Found:\n" + _existingDocumentationTemplateStructureHolder);
        }
        // Education is the smallest check after the two-column table: four columns with id at key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsEducation = new HashMap<String, TableInfo.Column>(4);
        _columnsEducation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("organizationID", new TableInfo.Column("organizationID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEducation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEducation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEducation = new TableInfo("Education", _columnsEducation, _foreignKeysEducation, _indicesEducation);
        final TableInfo _existingEducation = TableInfo.read(_db, "Education");
        if (! _infoEducation.equals(_existingEducation)) {
          return new RoomOpenHelper.ValidationResult(false, "Education(se.prinerex.android.prinerex.data.model.Education).\n"
                  + " Expected:\n" + _infoEducation + "\n"
                  + " Found:\n" + _existingEducation);
        }
        // Expense expects 14 columns, including REAL notNull true for quantity and unitPrice. A
        // column declared INTEGER in the file where REAL is expected fails the type comparison.
        final HashMap<String, TableInfo.Column> _columnsExpense = new HashMap<String, TableInfo.Column>(14);
        _columnsExpense.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("unitPrice", new TableInfo.Column("unitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("attested", new TableInfo.Column("attested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("projectID", new TableInfo.Column("projectID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("articleID", new TableInfo.Column("articleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("articleName", new TableInfo.Column("articleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("articleUnit", new TableInfo.Column("articleUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("articleUnitPriceEnabled", new TableInfo.Column("articleUnitPriceEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("additionalCode", new TableInfo.Column("additionalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("additionalCodesAvailable", new TableInfo.Column("additionalCodesAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpense = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpense = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpense = new TableInfo("Expense", _columnsExpense, _foreignKeysExpense, _indicesExpense);
        final TableInfo _existingExpense = TableInfo.read(_db, "Expense");
        if (! _infoExpense.equals(_existingExpense)) {
          return new RoomOpenHelper.ValidationResult(false, "Expense(se.prinerex.android.prinerex.data.model.Expense).\n"
                  + " Expected:\n" + _infoExpense + "\n"
                  + " Found:\n" + _existingExpense);
        }
        // File expects 20 columns. As a worked case, size is expected as INTEGER with notNull true
        // and url as TEXT with notNull false. A file that swapped either flag would fail at this
        // table, after all earlier tables had passed.
        final HashMap<String, TableInfo.Column> _columnsFile = new HashMap<String, TableInfo.Column>(20);
        _columnsFile.put("localID", new TableInfo.Column("localID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("urlExpirationTimestamp", new TableInfo.Column("urlExpirationTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("urlHashCode", new TableInfo.Column("urlHashCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("image", new TableInfo.Column("image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("thumbnailURL", new TableInfo.Column("thumbnailURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("thumbnailURLExpirationTimestamp", new TableInfo.Column("thumbnailURLExpirationTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("thumbnailURLHashCode", new TableInfo.Column("thumbnailURLHashCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("processing", new TableInfo.Column("processing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("outlayID", new TableInfo.Column("outlayID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("competenceID", new TableInfo.Column("competenceID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFile = new TableInfo("File", _columnsFile, _foreignKeysFile, _indicesFile);
        final TableInfo _existingFile = TableInfo.read(_db, "File");
        if (! _infoFile.equals(_existingFile)) {
          return new RoomOpenHelper.ValidationResult(false, "File(se.prinerex.android.prinerex.data.model.File).\n"
                  + " Expected:\n" + _infoFile + "\n"
                  + " Found:\n" + _existingFile);
        }
        // InternalComment expects seven columns. owned, sentTimestamp and editTimestamp must be
        // NOT NULL in the file.
        final HashMap<String, TableInfo.Column> _columnsInternalComment = new HashMap<String, TableInfo.Column>(7);
        _columnsInternalComment.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalComment.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalComment.put("owned", new TableInfo.Column("owned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalComment.put("sentTimestamp", new TableInfo.Column("sentTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalComment.put("editTimestamp", new TableInfo.Column("editTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalComment.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInternalComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInternalComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInternalComment = new TableInfo("InternalComment", _columnsInternalComment, _foreignKeysInternalComment, _indicesInternalComment);
        final TableInfo _existingInternalComment = TableInfo.read(_db, "InternalComment");
        if (! _infoInternalComment.equals(_existingInternalComment)) {
          return new RoomOpenHelper.ValidationResult(false, "InternalComment(se.prinerex.android.prinerex.data.model.InternalComment).\n"
                  + " Expected:\n" + _infoInternalComment + "\n"
                  + " Found:\n" + _existingInternalComment);
        }
        // JobOrder expects 34 entries, matching the 34 columns in its CREATE statement. A column
        // added to one list and not the other fails validation on the next open that runs it.
        final HashMap<String, TableInfo.Column> _columnsJobOrder = new HashMap<String, TableInfo.Column>(34);
        _columnsJobOrder.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("descriptiveID", new TableInfo.Column("descriptiveID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("localDescriptiveID", new TableInfo.Column("localDescriptiveID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("projectStatusID", new TableInfo.Column("projectStatusID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("projectStatusName", new TableInfo.Column("projectStatusName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("statusColor", new TableInfo.Column("statusColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("internalCommentCount", new TableInfo.Column("internalCommentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("parentID", new TableInfo.Column("parentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("mixedMomentsAvailable", new TableInfo.Column("mixedMomentsAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("punchListAvailable", new TableInfo.Column("punchListAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("completedPunchList", new TableInfo.Column("completedPunchList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("documentationTemplatesAvailable", new TableInfo.Column("documentationTemplatesAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("defaultWorkPayTypeID", new TableInfo.Column("defaultWorkPayTypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("additionalCodesAvailable", new TableInfo.Column("additionalCodesAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("endTimestamp", new TableInfo.Column("endTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("startDayTimestamp", new TableInfo.Column("startDayTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("endDayTimestamp", new TableInfo.Column("endDayTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("projectID", new TableInfo.Column("projectID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("projectName", new TableInfo.Column("projectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("contactPersonID", new TableInfo.Column("contactPersonID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("locationID", new TableInfo.Column("locationID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("locationAddress", new TableInfo.Column("locationAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("locationLatitude", new TableInfo.Column("locationLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("locationLongitude", new TableInfo.Column("locationLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("momentCount", new TableInfo.Column("momentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("completedMomentCount", new TableInfo.Column("completedMomentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobOrder = new TableInfo("JobOrder", _columnsJobOrder, _foreignKeysJobOrder, _indicesJobOrder);
        final TableInfo _existingJobOrder = TableInfo.read(_db, "JobOrder");
        if (! _infoJobOrder.equals(_existingJobOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "JobOrder(se.prinerex.android.prinerex.data.model.JobOrder).\n"
                  + " Expected:\n" + _infoJobOrder + "\n"
                  + " Found:\n" + _existingJobOrder);
        }
        // JobSiteLedger expects eight columns, and the REAL notNull check covers locationLatitude
        // and locationLongitude.
        final HashMap<String, TableInfo.Column> _columnsJobSiteLedger = new HashMap<String, TableInfo.Column>(8);
        _columnsJobSiteLedger.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobSiteLedger.put("locationID", new TableInfo.Column("locationID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobSiteLedger.put("locationAddress", new TableInfo.Column("locationAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobSiteLedger.put("locationLatitude", new TableInfo.Column("locationLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobSiteLedger.put("locationLongitude", new TableInfo.Column("locationLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobSiteLedger.put("logID", new TableInfo.Column("logID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobSiteLedger.put("logStartTimestamp", new TableInfo.Column("logStartTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobSiteLedger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobSiteLedger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobSiteLedger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobSiteLedger = new TableInfo("JobSiteLedger", _columnsJobSiteLedger, _foreignKeysJobSiteLedger, _indicesJobSiteLedger);
        final TableInfo _existingJobSiteLedger = TableInfo.read(_db, "JobSiteLedger");
        if (! _infoJobSiteLedger.equals(_existingJobSiteLedger)) {
          return new RoomOpenHelper.ValidationResult(false, "JobSiteLedger(se.prinerex.android.prinerex.data.model.JobSiteLedger).\n"
                  + " Expected:\n" + _infoJobSiteLedger + "\n"
                  + " Found:\n" + _existingJobSiteLedger);
        }
        // MileageReimbursement expects 15 columns, including nullable TEXT unit and the NOT NULL
        // INTEGER variant.
        final HashMap<String, TableInfo.Column> _columnsMileageReimbursement = new HashMap<String, TableInfo.Column>(15);
        _columnsMileageReimbursement.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("drivingDistance", new TableInfo.Column("drivingDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("outlayTypeID", new TableInfo.Column("outlayTypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("outlayTypeName", new TableInfo.Column("outlayTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("outlayTypeIncludeAddresses", new TableInfo.Column("outlayTypeIncludeAddresses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("fromAddress", new TableInfo.Column("fromAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("toAddress", new TableInfo.Column("toAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("attested", new TableInfo.Column("attested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("organizationID", new TableInfo.Column("organizationID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("variant", new TableInfo.Column("variant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageReimbursement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMileageReimbursement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMileageReimbursement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMileageReimbursement = new TableInfo("MileageReimbursement", _columnsMileageReimbursement, _foreignKeysMileageReimbursement, _indicesMileageReimbursement);
        final TableInfo _existingMileageReimbursement = TableInfo.read(_db, "MileageReimbursement");
        if (! _infoMileageReimbursement.equals(_existingMileageReimbursement)) {
          return new RoomOpenHelper.ValidationResult(false, "MileageReimbursement(se.prinerex.android.prinerex.data.model.MileageReimbursement).\n"
                  + " Expected:\n" + _infoMileageReimbursement + "\n"
                  + " Found:\n" + _existingMileageReimbursement);
        }
        // Moment expects seven columns, with sortOrder and jobOrderID NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMoment = new HashMap<String, TableInfo.Column>(7);
        _columnsMoment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoment.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoment.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoment.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoment.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoment.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoment = new TableInfo("Moment", _columnsMoment, _foreignKeysMoment, _indicesMoment);
        final TableInfo _existingMoment = TableInfo.read(_db, "Moment");
        if (! _infoMoment.equals(_existingMoment)) {
          return new RoomOpenHelper.ValidationResult(false, "Moment(se.prinerex.android.prinerex.data.model.Moment).\n"
                  + " Expected:\n" + _infoMoment + "\n"
                  + " Found:\n" + _existingMoment);
        }
        // Outlay expects 13 columns, including vat as REAL notNull true.
        final HashMap<String, TableInfo.Column> _columnsOutlay = new HashMap<String, TableInfo.Column>(13);
        _columnsOutlay.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlay.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlay.put("placeOfPurchase", new TableInfo.Column("placeOfPurchase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlay.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlay.put("vat", new TableInfo.Column("vat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlay.put("invoiceNumber", new TableInfo.Column("invoiceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlay.put("outlayTypeID", new TableInfo.Column("outlayTypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlay.put("outlayTypeName", new TableInfo.Column("outlayTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlay.put("attested", new TableInfo.Column("attested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlay.put("organizationID", new TableInfo.Column("organizationID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlay.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlay.put("filesAvailable", new TableInfo.Column("filesAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlay.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutlay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutlay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutlay = new TableInfo("Outlay", _columnsOutlay, _foreignKeysOutlay, _indicesOutlay);
        final TableInfo _existingOutlay = TableInfo.read(_db, "Outlay");
        if (! _infoOutlay.equals(_existingOutlay)) {
          return new RoomOpenHelper.ValidationResult(false, "Outlay(se.prinerex.android.prinerex.data.model.Outlay).\n"
                  + " Expected:\n" + _infoOutlay + "\n"
                  + " Found:\n" + _existingOutlay);
        }
        // OutlayType expects eight columns. includeAddresses is expected as NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsOutlayType = new HashMap<String, TableInfo.Column>(8);
        _columnsOutlayType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlayType.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlayType.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlayType.put("includeAddresses", new TableInfo.Column("includeAddresses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlayType.put("reportingDescription", new TableInfo.Column("reportingDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlayType.put("organizationID", new TableInfo.Column("organizationID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlayType.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutlayType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutlayType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutlayType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutlayType = new TableInfo("OutlayType", _columnsOutlayType, _foreignKeysOutlayType, _indicesOutlayType);
        final TableInfo _existingOutlayType = TableInfo.read(_db, "OutlayType");
        if (! _infoOutlayType.equals(_existingOutlayType)) {
          return new RoomOpenHelper.ValidationResult(false, "OutlayType(se.prinerex.android.prinerex.data.model.OutlayType).\n"
                  + " Expected:\n" + _infoOutlayType + "\n"
                  + " Found:\n" + _existingOutlayType);
        }
        // PayType expects seven columns. timeBankID and category are NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPayType = new HashMap<String, TableInfo.Column>(7);
        _columnsPayType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayType.put("timeBankID", new TableInfo.Column("timeBankID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayType.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayType.put("reportingDescription", new TableInfo.Column("reportingDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayType.put("organizationID", new TableInfo.Column("organizationID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayType.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayType = new TableInfo("PayType", _columnsPayType, _foreignKeysPayType, _indicesPayType);
        final TableInfo _existingPayType = TableInfo.read(_db, "PayType");
        if (! _infoPayType.equals(_existingPayType)) {
          return new RoomOpenHelper.ValidationResult(false, "PayType(se.prinerex.android.prinerex.data.model.PayType).\n"
                  + " Expected:\n" + _infoPayType + "\n"
                  + " Found:\n" + _existingPayType);
        }
        // ProjectStatus expects four columns, with color as NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsProjectStatus = new HashMap<String, TableInfo.Column>(4);
        _columnsProjectStatus.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectStatus.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectStatus.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectStatus = new TableInfo("ProjectStatus", _columnsProjectStatus, _foreignKeysProjectStatus, _indicesProjectStatus);
        final TableInfo _existingProjectStatus = TableInfo.read(_db, "ProjectStatus");
        if (! _infoProjectStatus.equals(_existingProjectStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectStatus(se.prinerex.android.prinerex.data.model.ProjectStatus).\n"
                  + " Expected:\n" + _infoProjectStatus + "\n"
                  + " Found:\n" + _existingProjectStatus);
        }
        // ReportHistory expects eleven columns. AUTOINCREMENT is not part of what TableInfo
        // records, so a table recreated without it would still pass this check while losing the
        // no-reuse rule for ids.
        final HashMap<String, TableInfo.Column> _columnsReportHistory = new HashMap<String, TableInfo.Column>(11);
        _columnsReportHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("reportTimestamp", new TableInfo.Column("reportTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("projectID", new TableInfo.Column("projectID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("jobOrderName", new TableInfo.Column("jobOrderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("jobOrderDescriptiveID", new TableInfo.Column("jobOrderDescriptiveID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("additionalCodesAvailable", new TableInfo.Column("additionalCodesAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("defaultWorkPayTypeID", new TableInfo.Column("defaultWorkPayTypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("containsMultipleJobOrders", new TableInfo.Column("containsMultipleJobOrders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("inputHashCode", new TableInfo.Column("inputHashCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportHistory = new TableInfo("ReportHistory", _columnsReportHistory, _foreignKeysReportHistory, _indicesReportHistory);
        final TableInfo _existingReportHistory = TableInfo.read(_db, "ReportHistory");
        if (! _infoReportHistory.equals(_existingReportHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "ReportHistory(se.prinerex.android.prinerex.data.model.ReportHistory).\n"
                  + " Expected:\n" + _infoReportHistory + "\n"
                  + " Found:\n" + _existingReportHistory);
        }
        // ReportHistoryEntry expects 34 entries, ending with id at key position 1. As in
        // ReportHistory, the AUTOINCREMENT keyword goes unchecked.
        final HashMap<String, TableInfo.Column> _columnsReportHistoryEntry = new HashMap<String, TableInfo.Column>(34);
        _columnsReportHistoryEntry.put("reportHistoryID", new TableInfo.Column("reportHistoryID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("projectID", new TableInfo.Column("projectID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("jobOrderName", new TableInfo.Column("jobOrderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("jobOrderDescriptiveID", new TableInfo.Column("jobOrderDescriptiveID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("additionalCodesAvailable", new TableInfo.Column("additionalCodesAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("defaultWorkPayTypeID", new TableInfo.Column("defaultWorkPayTypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("multiReportEntryID", new TableInfo.Column("multiReportEntryID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("multiReportEntryType", new TableInfo.Column("multiReportEntryType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("timeLogTimeType", new TableInfo.Column("timeLogTimeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("startTimeString", new TableInfo.Column("startTimeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("endTimeString", new TableInfo.Column("endTimeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("breakDuration", new TableInfo.Column("breakDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("payTypeID", new TableInfo.Column("payTypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("payTypeName", new TableInfo.Column("payTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("payTypeTimeBankID", new TableInfo.Column("payTypeTimeBankID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("additionalCode", new TableInfo.Column("additionalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("additionalCodeName", new TableInfo.Column("additionalCodeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("organizationID", new TableInfo.Column("organizationID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("outlayTypeID", new TableInfo.Column("outlayTypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("outlayTypeName", new TableInfo.Column("outlayTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("outlayTypeUnit", new TableInfo.Column("outlayTypeUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("outlayTypeIncludeAddresses", new TableInfo.Column("outlayTypeIncludeAddresses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("drivingDistance", new TableInfo.Column("drivingDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("fromAddress", new TableInfo.Column("fromAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("toAddress", new TableInfo.Column("toAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("articleID", new TableInfo.Column("articleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("articleName", new TableInfo.Column("articleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("articleUnit", new TableInfo.Column("articleUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("articleUnitPriceEnabled", new TableInfo.Column("articleUnitPriceEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("unitPrice", new TableInfo.Column("unitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistoryEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportHistoryEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportHistoryEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportHistoryEntry = new TableInfo("ReportHistoryEntry", _columnsReportHistoryEntry, _foreignKeysReportHistoryEntry, _indicesReportHistoryEntry);
        final TableInfo _existingReportHistoryEntry = TableInfo.read(_db, "ReportHistoryEntry");
        if (! _infoReportHistoryEntry.equals(_existingReportHistoryEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "ReportHistoryEntry(se.prinerex.android.prinerex.data.model.ReportHistoryEntry).\n"
                  + " Expected:\n" + _infoReportHistoryEntry + "\n"
                  + " Found:\n" + _existingReportHistoryEntry);
        }
        // ScheduledDay's id is put first here, as in its CREATE statement, but the order of put
        // calls has no effect because the map is keyed by column name.
        final HashMap<String, TableInfo.Column> _columnsScheduledDay = new HashMap<String, TableInfo.Column>(7);
        _columnsScheduledDay.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDay.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDay.put("expectedTime", new TableInfo.Column("expectedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDay.put("startOfDayTimeString", new TableInfo.Column("startOfDayTimeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDay.put("breakDuration", new TableInfo.Column("breakDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDay.put("nextStartTimeString", new TableInfo.Column("nextStartTimeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledDay.put("organizationID", new TableInfo.Column("organizationID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduledDay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduledDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduledDay = new TableInfo("ScheduledDay", _columnsScheduledDay, _foreignKeysScheduledDay, _indicesScheduledDay);
        final TableInfo _existingScheduledDay = TableInfo.read(_db, "ScheduledDay");
        if (! _infoScheduledDay.equals(_existingScheduledDay)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduledDay(se.prinerex.android.prinerex.data.model.ScheduledDay).\n"
                  + " Expected:\n" + _infoScheduledDay + "\n"
                  + " Found:\n" + _existingScheduledDay);
        }
        // ScheduledJobOrderAssignment expects five columns, with scheduledStartTime and
        // scheduledEndTime nullable.
        final HashMap<String, TableInfo.Column> _columnsScheduledJobOrderAssignment = new HashMap<String, TableInfo.Column>(5);
        _columnsScheduledJobOrderAssignment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledJobOrderAssignment.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledJobOrderAssignment.put("scheduledStartTime", new TableInfo.Column("scheduledStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledJobOrderAssignment.put("scheduledEndTime", new TableInfo.Column("scheduledEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledJobOrderAssignment.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduledJobOrderAssignment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduledJobOrderAssignment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduledJobOrderAssignment = new TableInfo("ScheduledJobOrderAssignment", _columnsScheduledJobOrderAssignment, _foreignKeysScheduledJobOrderAssignment, _indicesScheduledJobOrderAssignment);
        final TableInfo _existingScheduledJobOrderAssignment = TableInfo.read(_db, "ScheduledJobOrderAssignment");
        if (! _infoScheduledJobOrderAssignment.equals(_existingScheduledJobOrderAssignment)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduledJobOrderAssignment(se.prinerex.android.prinerex.data.model.ScheduledJobOrderAssignment).\n"
                  + " Expected:\n" + _infoScheduledJobOrderAssignment + "\n"
                  + " Found:\n" + _existingScheduledJobOrderAssignment);
        }
        // TimeLog expects eleven columns: the Absence set plus nullable additionalCode.
        final HashMap<String, TableInfo.Column> _columnsTimeLog = new HashMap<String, TableInfo.Column>(11);
        _columnsTimeLog.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLog.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLog.put("breakDuration", new TableInfo.Column("breakDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLog.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLog.put("payTypeID", new TableInfo.Column("payTypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLog.put("payTypeName", new TableInfo.Column("payTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLog.put("payTypeTimeBankID", new TableInfo.Column("payTypeTimeBankID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLog.put("additionalCode", new TableInfo.Column("additionalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLog.put("attested", new TableInfo.Column("attested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLog.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeLog = new TableInfo("TimeLog", _columnsTimeLog, _foreignKeysTimeLog, _indicesTimeLog);
        final TableInfo _existingTimeLog = TableInfo.read(_db, "TimeLog");
        if (! _infoTimeLog.equals(_existingTimeLog)) {
          return new RoomOpenHelper.ValidationResult(false, "TimeLog(se.prinerex.android.prinerex.data.model.TimeLog).\n"
                  + " Expected:\n" + _infoTimeLog + "\n"
                  + " Found:\n" + _existingTimeLog);
        }
        // Worker is the last table checked. Reaching the end of this block means the other 23
        // tables already matched.
        final HashMap<String, TableInfo.Column> _columnsWorker = new HashMap<String, TableInfo.Column>(20);
        _columnsWorker.put("localID", new TableInfo.Column("localID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("supervisor", new TableInfo.Column("supervisor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("thumbnailURL", new TableInfo.Column("thumbnailURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("thumbnailURLExpirationTimestamp", new TableInfo.Column("thumbnailURLExpirationTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("thumbnailURLHashCode", new TableInfo.Column("thumbnailURLHashCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("relativeFirstName", new TableInfo.Column("relativeFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("relativeLastName", new TableInfo.Column("relativeLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("relativeEmail", new TableInfo.Column("relativeEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("relativePhoneNumber", new TableInfo.Column("relativePhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("locationID", new TableInfo.Column("locationID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("locationAddress", new TableInfo.Column("locationAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("locationLatitude", new TableInfo.Column("locationLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("locationLongitude", new TableInfo.Column("locationLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("jobOrderID", new TableInfo.Column("jobOrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorker.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorker = new TableInfo("Worker", _columnsWorker, _foreignKeysWorker, _indicesWorker);
        final TableInfo _existingWorker = TableInfo.read(_db, "Worker");
        if (! _infoWorker.equals(_existingWorker)) {
          return new RoomOpenHelper.ValidationResult(false, "Worker(se.prinerex.android.prinerex.data.model.Worker).\n"
                  + " Expected:\n" + _infoWorker + "\n"
                  + " Found:\n" + _existingWorker);
        }
        // All 24 tables matched, so the open can continue to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migrations; validation alone follows them.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "27454c6013f7876d555f6e95a9e5ad7f", "6b4ce7504d046cc9d4c6d17b6f6d11c9");
    // The helper is configured with the context and file name from the Room configuration and with
    // the RoomOpenHelper as its callback. When the name is null, SQLite opens an in-memory
    // database that disappears once it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation behind the helper is
    // whichever one the builder supplied.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes observers can be told about. Only these 24 names can be watched.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean there are no FTS shadow tables to map back to their content tables and no
    // views whose underlying tables need tracking.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Absence","Competence","ContactPerson","Documentation","DocumentationTemplate","DocumentationTemplateStructureHolder","Education","Expense","File","InternalComment","JobOrder","JobSiteLedger","MileageReimbursement","Moment","Outlay","OutlayType","PayType","ProjectStatus","ReportHistory","ReportHistoryEntry","ScheduledDay","ScheduledJobOrderAssignment","TimeLog","Worker");
  }

  /**
   * Empties every entity table while keeping the schema and room_master_table. AUTOINCREMENT
   * counters in sqlite_sequence are not reset, so the next ReportHistory row gets an id above any
   * id used before the clear.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may open the file first, which can run the create, migrate and
    // validate steps before any delete happens.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. Any statement that throws skips
      // setTransactionSuccessful, so endTransaction rolls back every delete and no table is left
      // half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Absence`");
      _db.execSQL("DELETE FROM `Competence`");
      _db.execSQL("DELETE FROM `ContactPerson`");
      _db.execSQL("DELETE FROM `Documentation`");
      _db.execSQL("DELETE FROM `DocumentationTemplate`");
      _db.execSQL("DELETE FROM `DocumentationTemplateStructureHolder`");
      _db.execSQL("DELETE FROM `Education`");
      _db.execSQL("DELETE FROM `Expense`");
      _db.execSQL("DELETE FROM `File`");
      _db.execSQL("DELETE FROM `InternalComment`");
      _db.execSQL("DELETE FROM `JobOrder`");
      _db.execSQL("DELETE FROM `JobSiteLedger`");
      _db.execSQL("DELETE FROM `MileageReimbursement`");
      _db.execSQL("DELETE FROM `Moment`");
      _db.execSQL("DELETE FROM `Outlay`");
      _db.execSQL("DELETE FROM `OutlayType`");
      _db.execSQL("DELETE FROM `PayType`");
      _db.execSQL("DELETE FROM `ProjectStatus`");
      _db.execSQL("DELETE FROM `ReportHistory`");
      _db.execSQL("DELETE FROM `ReportHistoryEntry`");
      _db.execSQL("DELETE FROM `ScheduledDay`");
      _db.execSQL("DELETE FROM `ScheduledJobOrderAssignment`");
      _db.execSQL("DELETE FROM `TimeLog`");
      _db.execSQL("DELETE FROM `Worker`");
      // Marks the transaction for commit. The commit happens in endTransaction, unless an outer
      // transaction is still open.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, whether the deletes succeeded or threw.
      super.endTransaction();
      // After the commit, a full checkpoint copies the write-ahead log back into the main file.
      // The returned cursor is closed immediately because only the checkpoint's side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, that transaction is still open here, so VACUUM is skipped and the file is not
      // shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns one AbsenceDAO_Impl per database instance, created on the first call by double-checked
   * locking. After that, each call returns the same object without taking a lock.
   */
  @Override
  public AbsenceDAO getAbsenceDAO() {
    // Fast path: once the field is set, the read needs no lock because the field is volatile.
    if (_absenceDAO != null) {
      return _absenceDAO;
    } else {
      // The lock is this database object, shared by all 24 getters. First calls to different
      // getters on different threads therefore wait on each other briefly.
      synchronized(this) {
        // Checks again inside the lock because another thread may have created the DAO between the
        // unlocked check and acquiring the lock. Without this check, two threads could each build
        // their own instance.
        if(_absenceDAO == null) {
          // The DAO receives this database, so its queries run through this instance's open helper
          // and transactions.
          _absenceDAO = new AbsenceDAO_Impl(this);
        }
        // Returning from inside the block gives the caller the instance that is now in the field,
        // whether this thread built it or another did.
        return _absenceDAO;
      }
    }
  }

  /**
   * Same double-checked pattern as getAbsenceDAO. The CompetenceDAO_Impl is created at most once
   * per database object and kept for its lifetime, since no code here resets the field.
   */
  @Override
  public CompetenceDAO getCompetenceDAO() {
    if (_competenceDAO != null) {
      return _competenceDAO;
    } else {
      synchronized(this) {
        if(_competenceDAO == null) {
          _competenceDAO = new CompetenceDAO_Impl(this);
        }
        return _competenceDAO;
      }
    }
  }

  /**
   * Builds a ContactPersonDAO_Impl on first use. Two threads making their first call together both
   * get the one instance stored inside the lock.
   */
  @Override
  public ContactPersonDAO getContactPersonDAO() {
    if (_contactPersonDAO != null) {
      return _contactPersonDAO;
    } else {
      synchronized(this) {
        if(_contactPersonDAO == null) {
          _contactPersonDAO = new ContactPersonDAO_Impl(this);
        }
        return _contactPersonDAO;
      }
    }
  }

  /**
   * Returns the cached DocumentationDAO. The first call pays for construction under the shared
   * lock, and later calls only read the volatile field.
   */
  @Override
  public DocumentationDAO getDocumentationDAO() {
    if (_documentationDAO != null) {
      return _documentationDAO;
    } else {
      synchronized(this) {
        if(_documentationDAO == null) {
          _documentationDAO = new DocumentationDAO_Impl(this);
        }
        return _documentationDAO;
      }
    }
  }

  /**
   * The DocumentationTemplateDAO is created lazily, so a session that never calls this getter
   * never builds it.
   */
  @Override
  public DocumentationTemplateDAO getDocumentationTemplateDAO() {
    if (_documentationTemplateDAO != null) {
      return _documentationTemplateDAO;
    } else {
      synchronized(this) {
        if(_documentationTemplateDAO == null) {
          _documentationTemplateDAO = new DocumentationTemplateDAO_Impl(this);
        }
        return _documentationTemplateDAO;
      }
    }
  }

  /**
   * Same pattern for DocumentationTemplateStructureHolderDAO. A second database object would build
   * and cache its own separate instance.
   */
  @Override
  public DocumentationTemplateStructureHolderDAO getDocumentationTemplateStructureHolderDAO() {
    if (_documentationTemplateStructureHolderDAO != null) {
      return _documentationTemplateStructureHolderDAO;
    } else {
      synchronized(this) {
        if(_documentationTemplateStructureHolderDAO == null) {
          _documentationTemplateStructureHolderDAO = new DocumentationTemplateStructureHolderDAO_Impl(this);
        }
        return _documentationTemplateStructureHolderDAO;
      }
    }
  }

  /**
   * Returns the EducationDAO. The null check inside the lock is what keeps construction to a
   * single instance when calls race.
   */
  @Override
  public EducationDAO getEducationDAO() {
    if (_educationDAO != null) {
      return _educationDAO;
    } else {
      synchronized(this) {
        if(_educationDAO == null) {
          _educationDAO = new EducationDAO_Impl(this);
        }
        return _educationDAO;
      }
    }
  }

  /**
   * The ExpenseDAO is built with this database and then reused for every later call on any thread.
   */
  @Override
  public ExpenseDAO getExpenseDAO() {
    if (_expenseDAO != null) {
      return _expenseDAO;
    } else {
      synchronized(this) {
        if(_expenseDAO == null) {
          _expenseDAO = new ExpenseDAO_Impl(this);
        }
        return _expenseDAO;
      }
    }
  }

  /**
   * Returns the FileDAO. Before construction, the field is only ever read as null or as the
   * finished instance.
   */
  @Override
  public FileDAO getFileDAO() {
    if (_fileDAO != null) {
      return _fileDAO;
    } else {
      synchronized(this) {
        if(_fileDAO == null) {
          _fileDAO = new FileDAO_Impl(this);
        }
        return _fileDAO;
      }
    }
  }

  /**
   * Lazily creates the InternalCommentDAO. Holding the lock only for the first call keeps later
   * calls cheap.
   */
  @Override
  public InternalCommentDAO getInternalCommentDAO() {
    if (_internalCommentDAO != null) {
      return _internalCommentDAO;
    } else {
      synchronized(this) {
        if(_internalCommentDAO == null) {
          _internalCommentDAO = new InternalCommentDAO_Impl(this);
        }
        return _internalCommentDAO;
      }
    }
  }

  /**
   * Returns the JobOrderDAO, constructing it under the shared lock the first time.
   */
  @Override
  public JobOrderDAO getJobOrderDAO() {
    if (_jobOrderDAO != null) {
      return _jobOrderDAO;
    } else {
      synchronized(this) {
        if(_jobOrderDAO == null) {
          _jobOrderDAO = new JobOrderDAO_Impl(this);
        }
        return _jobOrderDAO;
      }
    }
  }

  /**
   * Same lazy pattern for JobSiteLedgerDAO. The instance depends on this database and is not
   * shared across database objects.
   */
  @Override
  public JobSiteLedgerDAO getJobSiteLedgerDAO() {
    if (_jobSiteLedgerDAO != null) {
      return _jobSiteLedgerDAO;
    } else {
      synchronized(this) {
        if(_jobSiteLedgerDAO == null) {
          _jobSiteLedgerDAO = new JobSiteLedgerDAO_Impl(this);
        }
        return _jobSiteLedgerDAO;
      }
    }
  }

  /**
   * Builds the MileageReimbursementDAO once and returns that same reference every time afterwards.
   */
  @Override
  public MileageReimbursementDAO getMileageReimbursementDAO() {
    if (_mileageReimbursementDAO != null) {
      return _mileageReimbursementDAO;
    } else {
      synchronized(this) {
        if(_mileageReimbursementDAO == null) {
          _mileageReimbursementDAO = new MileageReimbursementDAO_Impl(this);
        }
        return _mileageReimbursementDAO;
      }
    }
  }

  /**
   * Returns the MomentDAO. A call that happens while another getter holds the lock waits only if
   * this field is still null.
   */
  @Override
  public MomentDAO getMomentDAO() {
    if (_momentDAO != null) {
      return _momentDAO;
    } else {
      synchronized(this) {
        if(_momentDAO == null) {
          _momentDAO = new MomentDAO_Impl(this);
        }
        return _momentDAO;
      }
    }
  }

  /**
   * Lazily creates the OutlayDAO with this database, following the same check, lock, re-check
   * steps.
   */
  @Override
  public OutlayDAO getOutlayDAO() {
    if (_outlayDAO != null) {
      return _outlayDAO;
    } else {
      synchronized(this) {
        if(_outlayDAO == null) {
          _outlayDAO = new OutlayDAO_Impl(this);
        }
        return _outlayDAO;
      }
    }
  }

  /**
   * Returns the OutlayTypeDAO, built at most once per database object.
   */
  @Override
  public OutlayTypeDAO getOutlayTypeDAO() {
    if (_outlayTypeDAO != null) {
      return _outlayTypeDAO;
    } else {
      synchronized(this) {
        if(_outlayTypeDAO == null) {
          _outlayTypeDAO = new OutlayTypeDAO_Impl(this);
        }
        return _outlayTypeDAO;
      }
    }
  }

  /**
   * Same double-checked pattern for PayTypeDAO. The field stays null until this getter is first
   * called.
   */
  @Override
  public PayTypeDAO getPayTypeDAO() {
    if (_payTypeDAO != null) {
      return _payTypeDAO;
    } else {
      synchronized(this) {
        if(_payTypeDAO == null) {
          _payTypeDAO = new PayTypeDAO_Impl(this);
        }
        return _payTypeDAO;
      }
    }
  }

  /**
   * Returns the ProjectStatusDAO, constructing it on the first call under this object's monitor.
   */
  @Override
  public ProjectStatusDAO getProjectStatusDAO() {
    if (_projectStatusDAO != null) {
      return _projectStatusDAO;
    } else {
      synchronized(this) {
        if(_projectStatusDAO == null) {
          _projectStatusDAO = new ProjectStatusDAO_Impl(this);
        }
        return _projectStatusDAO;
      }
    }
  }

  /**
   * Lazily builds the ReportHistoryDAO. The re-check under the lock keeps a single instance when
   * calls race.
   */
  @Override
  public ReportHistoryDAO getReportHistoryDAO() {
    if (_reportHistoryDAO != null) {
      return _reportHistoryDAO;
    } else {
      synchronized(this) {
        if(_reportHistoryDAO == null) {
          _reportHistoryDAO = new ReportHistoryDAO_Impl(this);
        }
        return _reportHistoryDAO;
      }
    }
  }

  /**
   * Returns the ReportHistoryEntryDAO, created once and then served from the volatile field.
   */
  @Override
  public ReportHistoryEntryDAO getReportHistoryEntryDAO() {
    if (_reportHistoryEntryDAO != null) {
      return _reportHistoryEntryDAO;
    } else {
      synchronized(this) {
        if(_reportHistoryEntryDAO == null) {
          _reportHistoryEntryDAO = new ReportHistoryEntryDAO_Impl(this);
        }
        return _reportHistoryEntryDAO;
      }
    }
  }

  /**
   * Same lazy pattern for ScheduledDayDAO, with construction serialised through the shared lock.
   */
  @Override
  public ScheduledDayDAO getScheduledDayDAO() {
    if (_scheduledDayDAO != null) {
      return _scheduledDayDAO;
    } else {
      synchronized(this) {
        if(_scheduledDayDAO == null) {
          _scheduledDayDAO = new ScheduledDayDAO_Impl(this);
        }
        return _scheduledDayDAO;
      }
    }
  }

  /**
   * Returns the ScheduledJobOrderAssignmentDAO, built at most once for this database.
   */
  @Override
  public ScheduledJobOrderAssignmentDAO getScheduledJobOrderAssignmentDAO() {
    if (_scheduledJobOrderAssignmentDAO != null) {
      return _scheduledJobOrderAssignmentDAO;
    } else {
      synchronized(this) {
        if(_scheduledJobOrderAssignmentDAO == null) {
          _scheduledJobOrderAssignmentDAO = new ScheduledJobOrderAssignmentDAO_Impl(this);
        }
        return _scheduledJobOrderAssignmentDAO;
      }
    }
  }

  /**
   * Lazily creates the TimeLogDAO. Later calls skip the lock entirely.
   */
  @Override
  public TimeLogDAO getTimeLogDAO() {
    if (_timeLogDAO != null) {
      return _timeLogDAO;
    } else {
      synchronized(this) {
        if(_timeLogDAO == null) {
          _timeLogDAO = new TimeLogDAO_Impl(this);
        }
        return _timeLogDAO;
      }
    }
  }

  /**
   * The last of the 24 getters returns the WorkerDAO with the same check, lock, re-check steps.
   * There is one getter and one cached field for each table named in the lists above.
   */
  @Override
  public WorkerDAO getWorkerDAO() {
    if (_workerDAO != null) {
      return _workerDAO;
    } else {
      synchronized(this) {
        if(_workerDAO == null) {
          _workerDAO = new WorkerDAO_Impl(this);
        }
        return _workerDAO;
      }
    }
  }
}
