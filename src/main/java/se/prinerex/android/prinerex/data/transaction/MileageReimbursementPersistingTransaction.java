/*
 * Saves one mileage reimbursement. Before inserting it, the action passed to the database provider
 * fills in the outlay type name and include-addresses flag from the stored outlay type, but only
 * when the name is still missing. That step changes the held reimbursement object itself, and the
 * same object is what gets inserted, written to a parcel and compared in equals. The reimbursement
 * is required at construction and crosses Android component boundaries as a single Parcelable.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.MileageReimbursementDAO;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.OutlayType;

public class MileageReimbursementPersistingTransaction implements IDataPersistingTransaction {
    public static final Parcelable.Creator<MileageReimbursementPersistingTransaction> CREATOR =
            new Parcelable.Creator<MileageReimbursementPersistingTransaction>() {
                @Override
                public MileageReimbursementPersistingTransaction createFromParcel(final Parcel source) {
                    return new MileageReimbursementPersistingTransaction(source);
                }

                @Override
                public MileageReimbursementPersistingTransaction[] newArray(final int size) {
                    return new MileageReimbursementPersistingTransaction[size];
                }
            };

    private final MileageReimbursement mileageReimbursement;

    public MileageReimbursementPersistingTransaction(final MileageReimbursement mileageReimbursement) {
        // Rejecting null keeps transact, equals and hashCode from dereferencing a null
        // reimbursement. The Parcel constructor does not repeat this check.
        if (mileageReimbursement == null) throw new IllegalArgumentException("mileageReimbursement cannot be null");
        this.mileageReimbursement = mileageReimbursement;
    }

    public MileageReimbursementPersistingTransaction(final Parcel in) {
        // Reads back the single Parcelable written by writeToParcel.
        mileageReimbursement = in.readParcelable(MileageReimbursementPersistingTransaction.class.getClassLoader());
    }

    @Override
    public void transact(final IDatabaseProvider databaseProvider) throws Exception {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(final OrganizationContainedDatabase organizationContainedDatabase) throws Exception {
                MileageReimbursementDAO mileageReimbursementDAO = organizationContainedDatabase.getMileageReimbursementDAO();
                // Copy the outlay type's name and address flag onto the reimbursement if not set yet.
                if (mileageReimbursement.getOutlayTypeName() == null) {
                    // The outlay type is looked up by the reimbursement's outlay type ID. When
                    // none is found, the reimbursement is inserted with its name still null. A
                    // name that is already set skips this lookup entirely, so the address flag is
                    // then left as it was.
                    OutlayType outlayType = organizationContainedDatabase.getOutlayTypeDAO()
                            .getOutlayType(mileageReimbursement.getOutlayTypeID());
                    if (outlayType != null) {
                        // These setters change the held reimbursement itself, so the values copied
                        // here stay on the object after transact returns.
                        mileageReimbursement.setOutlayTypeName(outlayType.getName());
                        mileageReimbursement.setOutlayTypeIncludeAddresses(outlayType.isIncludingAddresses());
                    }
                }
                // This only inserts. Unlike MileageReimbursementsPersistingTransaction, it does
                // not clear the table first, so other stored reimbursements remain.
                mileageReimbursementDAO.insert(mileageReimbursement);
                return null;
            }
        });
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(mileageReimbursement, flags);
    }

    @Override
    public String toString() {
        return "Mileage reimbursement persisting transaction; mileageReimbursement: " + mileageReimbursement;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MileageReimbursementPersistingTransaction that = (MileageReimbursementPersistingTransaction) obj;
        // Equality delegates entirely to the reimbursement, including any values the lookup in
        // transact has set on it.
        return mileageReimbursement.equals(that.mileageReimbursement);
    }

    @Override
    public int hashCode() {
        return mileageReimbursement.hashCode();
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
