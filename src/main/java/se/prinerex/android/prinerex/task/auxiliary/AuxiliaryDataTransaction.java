/*
 * Parcelable database transaction that loads the auxiliary data. It reads the work pay types and
 * the mileage, outlay and other outlay types by category. It can also collect up to
 * MAX_LAST_ADDRESSES distinct addresses from mileage reimbursements. The results are wrapped in a
 * preloaded AuxiliaryData. Its one instance field is the includeLastAddresses flag; that flag is
 * what gets parceled and what equals and hashCode compare.
 */
package se.prinerex.android.prinerex.task.auxiliary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.OutlayTypeDAO;
import se.prinerex.android.prinerex.data.dao.PayTypeDAO;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.data.model.PayType;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class AuxiliaryDataTransaction implements IDataTransaction<AuxiliaryData>
{
    /**
     * Upper bound on the distinct addresses that getLastAddresses collects; it also serves as the
     * HashSet's initial capacity.
     */
    public static final int MAX_LAST_ADDRESSES = 5;

    private final boolean includeLastAddresses;

    /**
     * Rebuilds a transaction from a parcel. The read must mirror writeToParcel, which writes only
     * the one boolean.
     */
    public static final Parcelable.Creator<AuxiliaryDataTransaction> CREATOR =
        new Parcelable.Creator<AuxiliaryDataTransaction>()
    {
        @Override
        public AuxiliaryDataTransaction createFromParcel(Parcel source)
        {
            return new AuxiliaryDataTransaction(source);
        }

        @Override
        public AuxiliaryDataTransaction[] newArray(int size)
        {
            return new AuxiliaryDataTransaction[size];
        }
    };

    public AuxiliaryDataTransaction(Parcel source)
    {
        includeLastAddresses = ParcelUtilities.readBoolean(source);
    }

    public AuxiliaryDataTransaction(boolean includeLastAddresses)
    {
        this.includeLastAddresses = includeLastAddresses;
    }

    @Override
    public AuxiliaryData transact(IDatabaseProvider databaseProvider) throws Exception
    {
        // The action runs against the organization database handed over by the provider, and its
        // return value becomes this transaction's result.
        return databaseProvider.provide(new IOrganizationContainedDatabaseAction<AuxiliaryData>()
        {
            @Override
            public AuxiliaryData perform(OrganizationContainedDatabase database)
                throws Exception
            {
                PayTypeDAO payTypeDAO = database.getPayTypeDAO();
                OutlayTypeDAO outlayTypeDAO = database.getOutlayTypeDAO();

                List<PayType> timeLogPayTypes = payTypeDAO.getPayTypesOfCategory(PayType.WORK_CATEGORY);
                List<OutlayType> mileageReimbursementTypes =
                    outlayTypeDAO.getOutlayTypesOfCategory(OutlayType.MILEAGE_REIMBURSEMENT_CATEGORY);
                List<OutlayType> outlayTypes = outlayTypeDAO.getOutlayTypesOfCategory(OutlayType.OUTLAY_CATEGORY);
                List<OutlayType> otherOutlayTypes = outlayTypeDAO.getOutlayTypesOfCategory(OutlayType.OTHER_OUTLAY_CATEGORY);
                // Stays null when addresses are not wanted; AuxiliaryData then stores an empty
                // list in its place.
                List<String> lastAddresses = null;

                if (includeLastAddresses)
                {
                    lastAddresses = getLastAddresses(database);
                }

                // Passing preload as true builds the ICategorizedType copies here, inside the
                // transaction, rather than on first use by a reader.
                return new AuxiliaryData(timeLogPayTypes, mileageReimbursementTypes, outlayTypes,
                    otherOutlayTypes, lastAddresses, true);
            }
        });
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtilities.writeBoolean(dest, includeLastAddresses);
    }

    @Override
    public String toString()
    {
        return "Auxiliary data transaction; includeLastAddresses: " + includeLastAddresses;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Equality depends only on the flag, and hashCode returns 1 or 0 from the same flag, so
        // the two stay consistent.
        if (o == null || getClass() != o.getClass()) return false;

        AuxiliaryDataTransaction other = (AuxiliaryDataTransaction)o;

        return includeLastAddresses == other.includeLastAddresses;
    }

    @Override
    public int hashCode()
    {
        return includeLastAddresses ? 1 : 0;
    }

    /**
     * Walks the reimbursements in the order the DAO returns them. For each one it adds the from
     * address and then the to address to a set, and it stops as soon as the set holds
     * MAX_LAST_ADDRESSES entries. Example: A→B, A→C, D→E gives {A,B}, then {A,B,C}; D makes four
     * and E makes five, so the loop ends. Because a HashSet is used, the returned list does not
     * keep the reimbursement order.
     */
    public static List<String> getLastAddresses(OrganizationContainedDatabase database)
        throws Exception
    {
        List<MileageReimbursement> reimbursements =
            database.getMileageReimbursementDAO().getMileageReimbursementsWithAddresses();
        HashSet<String> lastAddressesSet = new HashSet<>(MAX_LAST_ADDRESSES);

        // When hasContent is false the loop is skipped and an empty list is returned.
        if (CollectionUtilities.hasContent(reimbursements))
        {
            for (MileageReimbursement reimbursement : reimbursements)
            {
                lastAddressesSet.add(reimbursement.getFromAddress());

                // The size is checked after every single add. Size grows by at most one per add,
                // so the set can never go past the limit.
                if (lastAddressesSet.size() == MAX_LAST_ADDRESSES)
                {
                    break;
                }
                else
                {
                    lastAddressesSet.add(reimbursement.getToAddress());
                    if (lastAddressesSet.size() == MAX_LAST_ADDRESSES)
                    {
                        break;
                    }
                }
            }
        }

        return new ArrayList<>(lastAddressesSet);
    }
}
