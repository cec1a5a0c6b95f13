/*
 * Collects the absences that fall within one calendar day, together with the scheduled time for
 * that day, from the organization database. Before the first transact call it fills its remote
 * context by member injection, because instances built by either constructor are not injected. The
 * day's start and end are worked out inside the database action. The absences get their job orders
 * applied and are then passed to TransactionHelper along with the organization, and the two
 * results are wrapped in a DayAbsences. Equality and hashing depend only on the day.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.absence.DayAbsences;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.data.time.IRudimentaryTimeLog;
import se.prinerex.android.prinerex.remote.IRemoteContext;

/**
 * {@link IDataTransaction} retrieving {@link Absence absences} of a given day.
 */
public class DayAbsencesRetrievingTransaction
    implements IDataTransaction<DayAbsences> {

  /**
   * Any instant within the wanted day; only its calendar day in its own time zone matters for the
   * query.
   */
  private final DateTime day;

  @Inject
  IRemoteContext remoteContext;

  public DayAbsencesRetrievingTransaction(DateTime day) {
    if (day == null) {
      throw new IllegalArgumentException("day cannot be null!");
    }
    this.day = day;
  }

  @Override
  public DayAbsences transact(IDatabaseProvider databaseProvider)
      throws Exception {
    // The null check means injection runs at most once per instance, on the first transact call,
    // and is skipped if the field has already been set.
    if (remoteContext == null) {
      // perform member injection if needed:
      InjectorHolder.getInstance()
          .getInjector()
          .inject(this);
    }

    return databaseProvider.provide(new IOrganizationContainedDatabaseAction<DayAbsences>() {
      @Override
      public DayAbsences perform(OrganizationContainedDatabase database)
          throws Exception {
        // If day is 14:30, the range runs from 00:00:00 to 23:59:59 of that day. Taking the start
        // of the next day and stepping back one second keeps the range correct on days whose
        // length differs from 24 hours.
        DateTime startOfDay = day.withTimeAtStartOfDay();
        DateTime endOfDay = day.plusDays(1)
            .withTimeAtStartOfDay()
            .minusSeconds(1);
        long startTime = startOfDay.getMillis();
        long endTime = endOfDay.getMillis();
        List<Absence> absences = database.getAbsenceDAO()
            .getAbsencesInDateRange(startTime, endTime);
        // Job orders are attached only when there is at least one absence, so an empty day skips
        // that helper call.
        if (!absences.isEmpty()) {
          TransactionHelper.applyAbsenceJobOrders(database, absences);
        }
        DefaultScheduledTime scheduledTime = TransactionHelper.createScheduledTime(database,
            remoteContext.getOrganization(), day, startTime, endTime, null, null, absences);
        // The absences are copied into a new list typed as IRudimentaryTimeLog, which is the
        // element type DayAbsences takes.
        return new DayAbsences(new ArrayList<IRudimentaryTimeLog>(absences), scheduledTime);
      }
    });
  }

  @Override
  public int hashCode() {
    // Hashing only the day is consistent with equals. Two DateTime values for the same day but at
    // different times of day are still unequal.
    return day.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if ((other != null) && (getClass() == other.getClass())) {
      DayAbsencesRetrievingTransaction dayAbsencesRetrievingTransaction = (DayAbsencesRetrievingTransaction) other;
      return day.equals(dayAbsencesRetrievingTransaction.day);
    }
    return false;
  }

  @Override
  public String toString() {
    return "Day absences retrieving transaction; day: " + day;
  }

  // parcelable implementation:
  public DayAbsencesRetrievingTransaction(Parcel source) {
    day = (DateTime) (source.readSerializable());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel destination, int flags) {
    // The day is written as a Serializable, and this is the only state parceled; the injected
    // remote context is not written.
    destination.writeSerializable(day);
  }

  public static final Parcelable.Creator<DayAbsencesRetrievingTransaction> CREATOR =
      new Parcelable.Creator<DayAbsencesRetrievingTransaction>() {
        @Override
        public DayAbsencesRetrievingTransaction createFromParcel(Parcel source) {
          return new DayAbsencesRetrievingTransaction(source);
        }

        @Override
        public DayAbsencesRetrievingTransaction[] newArray(int size) {
          return new DayAbsencesRetrievingTransaction[size];
        }
      };

}
