/*
 * Fetches the mileage reimbursements recorded within one calendar day from the organization
 * database, and returns them as a list. The day is turned into a range from its first moment to
 * one second before the next day, and this query runs inside the database action passed to the
 * provider. Equality, hashing and the Parcel form all depend only on the day.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;

public class DayMileageReimbursementRetrievingTransaction
        implements IDataRetrievingTransaction<MileageReimbursement> {

  /**
   * Any instant within the wanted day; the time of day does not change the query range, but it
   * does affect equals and hashCode.
   */
  private final DateTime day;

  public DayMileageReimbursementRetrievingTransaction(DateTime day) {
    // Rejected here so that transact, hashCode and equals can use the day without null checks.
    if (day == null) {
      throw new IllegalArgumentException("day cannot be null!");
    }
    this.day = day;
  }

  @Override
  public List<MileageReimbursement> transact(final IDatabaseProvider databaseProvider)
          throws Exception {
    return databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<MileageReimbursement>>() {
      @Override
      public List<MileageReimbursement> perform(OrganizationContainedDatabase database)
              throws Exception {
        DateTime startOfDay = day.withTimeAtStartOfDay();
        // If day is 09:15, the range runs from 00:00:00 to 23:59:59 of that day. Taking the start
        // of the next day keeps this correct when a day is not 24 hours long.
        DateTime endOfDay = day.plusDays(1).withTimeAtStartOfDay().minusSeconds(1);
        long startTime = startOfDay.getMillis();
        long endTime = endOfDay.getMillis();
        // Passes a fixed variant argument of 0 to the DAO, so only reimbursements matching that
        // variant are returned.
        return database.getMileageReimbursementDAO().getMileageReimbursementsInDateRangeOfVariant(startTime, endTime, 0);
      }
    });
  }

  @Override
  public int hashCode() {
    return day.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if ((other != null) && (getClass() == other.getClass())) {
      DayMileageReimbursementRetrievingTransaction dayMileageReimbursementRetrievingTransaction =
              (DayMileageReimbursementRetrievingTransaction) other;
      // DateTime equality also compares chronology and time zone, so the same instant in another
      // zone does not count as equal.
      return day.equals(dayMileageReimbursementRetrievingTransaction.day);
    }
    return false;
  }

  @Override
  public String toString() {
    return "Day mileage reimbursement retrieving transaction; day: " + day;
  }

  // parcelable implementation:
  public DayMileageReimbursementRetrievingTransaction(Parcel source) {
    day = (DateTime) (source.readSerializable());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel destination, int flags) {
    // The day is the only state, written as a Serializable and read back in the Parcel
    // constructor.
    destination.writeSerializable(day);
  }

  public static final Parcelable.Creator<DayMileageReimbursementRetrievingTransaction> CREATOR =
          new Parcelable.Creator<DayMileageReimbursementRetrievingTransaction>() {
            @Override
            public DayMileageReimbursementRetrievingTransaction createFromParcel(Parcel source) {
              return new DayMileageReimbursementRetrievingTransaction(source);
            }

            @Override
            public DayMileageReimbursementRetrievingTransaction[] newArray(int size) {
              return new DayMileageReimbursementRetrievingTransaction[size];
            }
          };

}
