/*
 * Loads a single stored entry, picked by a numeric data type code and a row ID, from the
 * organization database that the given provider opens. The work runs inside the database action
 * passed to provide, so every lookup for one call uses the same database instance. Time logs and
 * absences also get a job order descriptor attached before they are returned. The class is
 * Parcelable, and equals and hashCode depend only on the type and ID, so two requests for the same
 * entry compare equal.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.DataType;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.TimeLog;

public class DataEntryRetrievingTransaction
    implements IDataTransaction<IDatable> {

  /**
   * One of the DataType codes; it picks the switch branch in transact, and an unknown value makes
   * transact return null.
   */
  private final int type;
  private final long id;

  public DataEntryRetrievingTransaction(int type, long id) {
    this.type = type;
    this.id = id;
  }

  @Override
  public IDatable transact(IDatabaseProvider databaseProvider)
      throws Exception {
    return databaseProvider.provide(new IOrganizationContainedDatabaseAction<IDatable>() {

      @Override
      public IDatable perform(OrganizationContainedDatabase database)
          throws Exception {
        // The DAO for each case decides what happens when the ID is not found. The time log and
        // absence branches check for null, so a missing row gives null rather than an exception.
        switch (type) {
          case DataType.DATA_TYPE_TIME_LOG: {
            TimeLog timeLog = database.getTimeLogDAO()
                .getTimeLog(id);
            if (timeLog != null) {
              JobOrder jobOrder = database.getJobOrderDAO()
                  .getJobOrder(timeLog.getJobOrderID());
              if (jobOrder != null) {
                timeLog.setJobOrderDescriptor(jobOrder.getDescriptor());
              } else {
                // The time log points to a job order that is not in the database, so it gets a
                // descriptor that holds only the ID. The log is then force-locked, presumably so
                // it cannot be edited against an unknown job order.
                timeLog.setJobOrderDescriptor(new JobOrderDescriptor(timeLog.getJobOrderID()));
                timeLog.setForceLocked(true);
              }
            }
            return timeLog;
          }
          case DataType.DATA_TYPE_ABSENCE: {
            Absence absence = database.getAbsenceDAO()
                .getAbsence(id);
            if (absence != null) {
              long jobOrderID = absence.getJobOrderID();
              // An absence may have no job order; only a positive ID triggers a lookup, and
              // otherwise no descriptor is set. A job order that cannot be found gets an ID-only
              // descriptor, but unlike a time log the absence is not locked.
              if (jobOrderID > 0) {
                JobOrder jobOrder = database.getJobOrderDAO()
                    .getJobOrder(jobOrderID);
                if (jobOrder != null) {
                  absence.setJobOrderDescriptor(jobOrder.getDescriptor());
                } else {
                  absence.setJobOrderDescriptor(new JobOrderDescriptor(jobOrderID));
                }
              }
            }
            return absence;
          }
          case DataType.DATA_TYPE_OUTLAY: {
            return IDBasedOutlayRetrievingTransaction.retrieveOutlay(database, id);
          }
          // Both type codes are read through the mileage reimbursement DAO by the same ID.
          case DataType.DATA_TYPE_MILEAGE_REIMBURSEMENT:
          case DataType.DATA_TYPE_OTHER_OUTLAY: {
            return database.getMileageReimbursementDAO()
                    .getMileageReimbursement(id);
          }
          case DataType.DATA_TYPE_EXPENSE: {
            return database.getExpenseDAO()
                    .getExpense(id);
          }
          default: {
            return null;
          }
        }
      }
    });
  }

  @Override
  public int hashCode() {
    // Combines the type with the two 32-bit halves of the ID folded together by XOR. For example,
    // type 2 and id 5 give 2 * 31 + 5 = 67.
    return (type * 31) + (int) (id ^ (id >>> 32));
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if ((other != null) && (getClass() == other.getClass())) {
      DataEntryRetrievingTransaction dataEntryRetrievingTransaction = (DataEntryRetrievingTransaction) other;
      if (type != dataEntryRetrievingTransaction.type) {
        return false;
      } else if (id != dataEntryRetrievingTransaction.id) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return "Data entry retrieving transaction; type: " + type + ", id: " + id;
  }

  // parcelable implementation:
  public DataEntryRetrievingTransaction(Parcel source) {
    type = source.readInt();
    id = source.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel destination, int flags) {
    destination.writeInt(type);
    destination.writeLong(id);
  }

  public static final Parcelable.Creator<DataEntryRetrievingTransaction> CREATOR =
      new Parcelable.Creator<DataEntryRetrievingTransaction>() {
        @Override
        public DataEntryRetrievingTransaction createFromParcel(Parcel source) {
          return new DataEntryRetrievingTransaction(source);
        }

        @Override
        public DataEntryRetrievingTransaction[] newArray(int size) {
          return new DataEntryRetrievingTransaction[size];
        }
      };

}
