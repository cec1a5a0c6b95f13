/*
 * Fetches the outlay records that fall on one calendar day, measured in the day's own time zone,
 * from the organization database. It merges regular outlays with variant 1 mileage-reimbursement
 * records, as the two flags request, then sorts the merged list. The day and both flags travel
 * through a Parcel, so the Parcel constructor and writeToParcel must read and write the same three
 * values in the same order. equals and hashCode use those same three fields.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.outlay.IOutlay;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class DayOutlayRetrievingTransaction implements IDataRetrievingTransaction<IOutlay> {

    /**
     * Rebuilds instances through the Parcel constructor, which reads the fields back in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<DayOutlayRetrievingTransaction> CREATOR =
            new Parcelable.Creator<DayOutlayRetrievingTransaction>() {
        @Override
        public DayOutlayRetrievingTransaction createFromParcel(Parcel source) {
            return new DayOutlayRetrievingTransaction(source);
        }

        @Override
        public DayOutlayRetrievingTransaction[] newArray(int size) {
            return new DayOutlayRetrievingTransaction[size];
        }
    };

    private final DateTime day;
    private final boolean includeOutlays;
    private final boolean includeOtherOutlays;

    /**
     * Reads day as a serialized object, then includeOutlays, then includeOtherOutlays, matching
     * the write order in writeToParcel.
     */
    public DayOutlayRetrievingTransaction(final Parcel source) {

        day = (DateTime) source.readSerializable();
        includeOutlays = ParcelUtilities.readBoolean(source);
        includeOtherOutlays = ParcelUtilities.readBoolean(source);
    }

    /**
     * includeOutlays2 becomes includeOtherOutlays. A null day is rejected because transact, equals
     * and hashCode all dereference it.
     */
    public DayOutlayRetrievingTransaction(final DateTime day, final boolean includeOutlays, final boolean includeOutlays2) {

        if (day == null) {
            throw new IllegalArgumentException("day cannot be null!");
        }

        this.day = day;
        this.includeOutlays = includeOutlays;
        this.includeOtherOutlays = includeOutlays2;
    }

    @Override
    public List<IOutlay> transact(IDatabaseProvider provider) throws Exception {

        return provider.provide(new IOrganizationContainedDatabaseAction<List<IOutlay>>() {
            @Override
            public List<IOutlay> perform(OrganizationContainedDatabase database) throws Exception {

                // Both bounds are inclusive and follow the day's zone. For a day at 14:30, from is
                // 00:00:00.000 that day and until is 23:59:59.000, one second before the next
                // day's start. Taking the next day's start instead of adding 24 hours keeps the
                // range correct on days that are 23 or 25 hours long.
                DateTime fromDateTime = day.withTimeAtStartOfDay();
                DateTime untilDateTime = day.plusDays(1).withTimeAtStartOfDay().minusSeconds(1);
                long from = fromDateTime.getMillis();
                long until = untilDateTime.getMillis();

                // Both queries use the same millisecond bounds. If both flags are false, the list
                // stays empty and is still sorted and returned.
                ArrayList<IOutlay> result = new ArrayList<IOutlay>(4);
                if (includeOutlays) {
                    result.addAll(database.getOutlayDAO().getOutlaysInDateRange(from, until));
                }
                if (includeOtherOutlays) {
                    // Variant 1 holds the other outlays
                    result.addAll(database.getMileageReimbursementDAO().
                            getMileageReimbursementsInDateRangeOfVariant(from, until, 1));
                }

                // Sorting runs after both sources are merged, so the two record kinds end up
                // interleaved in whatever order TransactionHelper.sort imposes.
                TransactionHelper.sort(result);

                return result;
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(day);
        ParcelUtilities.writeBoolean(dest, includeOutlays);
        ParcelUtilities.writeBoolean(dest, includeOtherOutlays);
    }

    @Override
    public String toString() {
        return "Day outlay retrieving transaction" +
                "; day: " + day +
                ", includeOutlays: " + includeOutlays +
                ", includeOtherOutlays: " + includeOtherOutlays;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DayOutlayRetrievingTransaction that = (DayOutlayRetrievingTransaction) o;

        if (includeOutlays != that.includeOutlays) return false;
        if (includeOtherOutlays != that.includeOtherOutlays) return false;
        // Joda DateTime equality also compares chronology and zone, so the same instant held in
        // two zones gives two unequal transactions.
        return day.equals(that.day);

    }

    @Override
    public int hashCode() {
        // Combines the day's hash with each flag as 1 or 0, using multiplier 31, and stays
        // consistent with equals.
        int result = day.hashCode();
        result = 31 * result + (includeOutlays ? 1 : 0);
        result = 31 * result + (includeOtherOutlays ? 1 : 0);
        return result;
    }
}
