/*
 * Replaces all stored mileage reimbursements with one given list, and can be passed between
 * Android components as a Parcelable. transact hands the database provider one action that clears
 * the reimbursement table. It then loads every outlay type once, copies each matching type's name
 * and include-addresses flag onto its reimbursement, and inserts the list. These copies change the
 * list's own objects, which equals, hashCode and writeToParcel also use. writeToParcel and the
 * Parcel constructor share one layout: a single parcelable array of MileageReimbursement in list
 * order.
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
import se.prinerex.android.prinerex.data.dao.MileageReimbursementDAO;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class MileageReimbursementsPersistingTransaction implements IDataPersistingTransaction {
    public static final Parcelable.Creator<MileageReimbursementsPersistingTransaction> CREATOR =
            new Parcelable.Creator<MileageReimbursementsPersistingTransaction>() {
                @Override
                public MileageReimbursementsPersistingTransaction createFromParcel(final Parcel source) {
                    return new MileageReimbursementsPersistingTransaction(source);
                }

                @Override
                public MileageReimbursementsPersistingTransaction[] newArray(final int size) {
                    return new MileageReimbursementsPersistingTransaction[size];
                }
            };

    private final List<MileageReimbursement> mileageReimbursements;

    public MileageReimbursementsPersistingTransaction(final List<MileageReimbursement> mileageReimbursements) {
        // A null argument becomes an immutable empty list, so transact then only clears the table.
        // A non-null list is stored by reference, so the caller's objects are the ones changed and
        // inserted.
        this.mileageReimbursements = mileageReimbursements == null ? Collections.<MileageReimbursement>emptyList()
                : mileageReimbursements;
    }

    public MileageReimbursementsPersistingTransaction(final Parcel in) {
        Parcelable[] in_mileageReimbursements = in.readParcelableArray(
                MileageReimbursementsPersistingTransaction.class.getClassLoader());
        // The Parcelable[] from the parcel cannot be cast to MileageReimbursement[], so its
        // elements are copied into a typed array. A wrong element type makes arraycopy throw
        // ArrayStoreException.
        MileageReimbursement[] mileageReimbursements_tmp = new MileageReimbursement[in_mileageReimbursements.length];
        System.arraycopy(in_mileageReimbursements, 0, mileageReimbursements_tmp, 0, in_mileageReimbursements.length);
        mileageReimbursements = Arrays.asList(mileageReimbursements_tmp);
    }

    @Override
    public void transact(final IDatabaseProvider databaseProvider) throws Exception {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(final OrganizationContainedDatabase organizationContainedDatabase) throws Exception {
                MileageReimbursementDAO mileageReimbursementDAO = organizationContainedDatabase.getMileageReimbursementDAO();
                // The table is cleared before the content check below, so even an empty list
                // empties it.
                mileageReimbursementDAO.deleteAll();

                // Copy each matching outlay type's name and address flag onto its reimbursement before saving.
                if (CollectionUtilities.hasContent(mileageReimbursements)) {
                    // All outlay types are loaded in one call and matched in memory, rather than
                    // looked up one reimbursement at a time: for five reimbursements that is one
                    // DAO call instead of five.
                    List<OutlayType> outlayTypes = organizationContainedDatabase.getOutlayTypeDAO()
                            .getOutlayTypes();
                    for (MileageReimbursement mr : mileageReimbursements) {
                        // findByID returns a general type, hence the cast. When nothing matches,
                        // the reimbursement keeps whatever name and flag it already had.
                        OutlayType ot = (OutlayType) DataHelper.findByID(outlayTypes, mr.getOutlayTypeID());
                        if (ot != null) {
                            // Unlike the single-item transaction, values are copied even when a
                            // name is already set, so the stored outlay type's name replaces it.
                            mr.setOutlayTypeName(ot.getName());
                            mr.setOutlayTypeIncludeAddresses(ot.isIncludingAddresses());
                        }
                    }
                }
                // Inserts the same objects the loop changed, so the copied names and flags are
                // saved with them.
                mileageReimbursementDAO.insert(mileageReimbursements);

                return null;
            }
        });
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Writes the reimbursements in list order as one array, the layout the Parcel constructor
        // reads back.
        out.writeParcelableArray(mileageReimbursements.toArray(new MileageReimbursement[mileageReimbursements.size()]),
                flags);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MileageReimbursementsPersistingTransaction that = (MileageReimbursementsPersistingTransaction) obj;
        // Equality follows List.equals, so order matters, and fields set during transact take part
        // in it.
        return mileageReimbursements.equals(that.mileageReimbursements);
    }

    @Override
    public int hashCode() {
        return mileageReimbursements.hashCode();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Mileage reimbursements persisting transaction";
    }
}
