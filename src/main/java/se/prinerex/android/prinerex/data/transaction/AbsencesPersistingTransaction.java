/*
 * Stores a batch of absences in the organization database, optionally replacing every stored
 * absence first. Before anything is written, the absence-category pay types are fetched through a
 * nested PayTypeRetrievingTransaction. Each absence that matches one of them by ID gets its pay
 * type name and time bank ID copied onto it. Then, when allAbsences is set, every stored absence
 * is deleted before the batch is inserted. The list and the flag travel through a Parcel in a
 * fixed order.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.AbsenceDAO;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.PayType;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class AbsencesPersistingTransaction implements IDataPersistingTransaction {

    public static final Parcelable.Creator<AbsencesPersistingTransaction> CREATOR = new Parcelable.Creator<AbsencesPersistingTransaction>() {
        @Override
        public AbsencesPersistingTransaction createFromParcel(Parcel source) {
            return new AbsencesPersistingTransaction(source);
        }

        @Override
        public AbsencesPersistingTransaction[] newArray(int size) {
            return new AbsencesPersistingTransaction[size];
        }
    };

    /**
     * Never null: a null list given to the constructor becomes an empty list. A list rebuilt from
     * a Parcel is fixed-size, because it comes from Arrays.asList.
     */
    private final List<Absence> absences;
    /**
     * True means the batch is the complete set, so existing rows are deleted before the insert.
     * False means the batch is only added.
     */
    private final boolean allAbsences;

    public AbsencesPersistingTransaction(Parcel source) {
        // readParcelableArray returns a Parcelable[], which cannot be cast to Absence[].
        // System.arraycopy copies the elements into a typed array and checks each element's type
        // at runtime.
        Parcelable[] parcelables = source.readParcelableArray(AbsencesPersistingTransaction.class.getClassLoader());
        Absence[] absences = new Absence[parcelables.length];
        System.arraycopy(parcelables, 0, absences, 0, parcelables.length);
        this.absences = Arrays.asList(absences);
        // The read order must match writeToParcel: first the array, then the flag.
        allAbsences = ParcelUtilities.readBoolean(source);
    }

    public AbsencesPersistingTransaction(List<Absence> absences, boolean allAbsences) {
        this.absences = absences != null ? absences : Collections.<Absence>emptyList();
        this.allAbsences = allAbsences;
    }

    @Override
    public void transact(final IDatabaseProvider databaseProvider) throws Exception {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase organizationDatabase) throws Exception {
                // Set pay type names and timebank IDs to the absences we're persisting.
                List<PayType> payTypes = new PayTypeRetrievingTransaction(PayType.ABSENCE_CATEGORY).transact(databaseProvider);
                for (Absence absence : absences) {
                    // Matches by ID against the absence-category list only. An absence whose pay
                    // type is in another category, or is missing, is skipped and keeps its current
                    // pay type fields.
                    PayType payType = DataHelper.findByID(payTypes, absence.getPayTypeID());
                    if (payType == null) {
                        continue;
                    }
                    absence.setPayTypeName(payType.getName());
                    absence.setPayTypeTimeBankID(payType.getTimeBankID());
                }

                AbsenceDAO absenceDAO = organizationDatabase.getAbsenceDAO();
                // With allAbsences set and an empty list, the result is that every stored absence
                // is deleted and nothing is inserted.
                if (allAbsences) {
                    absenceDAO.deleteAll();
                }

                absenceDAO.insert(absences);
                return null;
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(absences.toArray(new Absence[absences.size()]), flags);
        ParcelUtilities.writeBoolean(dest, allAbsences);
    }

    @Override
    public String toString() {
        return "Absences persisting transaction";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbsencesPersistingTransaction that = (AbsencesPersistingTransaction) o;

        if (allAbsences != that.allAbsences) return false;
        // Order matters in the comparison: the same absences in a different order make the
        // transactions unequal.
        return absences.equals(that.absences);

    }

    @Override
    public int hashCode() {
        int result = absences.hashCode();
        result = 31 * result + (allAbsences ? 1 : 0);
        return result;
    }

}
