/*
 * Fetches the types belonging to one numeric category as a single list of ICategorizedType. The
 * work goes through databaseProvider.provide rather than transact. The category picks the data
 * source: pay types, outlay types, or all educations. The category is the only state. It alone is
 * carried through the Parcel and decides equality and the hash code.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.data.model.Education;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.data.model.PayType;

public class CategorizedTypeRetrievingTransaction implements IDataRetrievingTransaction<ICategorizedType> {

    public static final Parcelable.Creator<CategorizedTypeRetrievingTransaction> CREATOR = new Parcelable.Creator<CategorizedTypeRetrievingTransaction>() {
        @Override
        public CategorizedTypeRetrievingTransaction createFromParcel(Parcel source) {
            return new CategorizedTypeRetrievingTransaction(source);
        }

        @Override
        public CategorizedTypeRetrievingTransaction[] newArray(int size) {
            return new CategorizedTypeRetrievingTransaction[size];
        }
    };

    /**
     * Expected to be one of the category constants on PayType, OutlayType or Education. Any other
     * value gives an empty result.
     */
    private final int category;

    public CategorizedTypeRetrievingTransaction(Parcel source) {
        category = source.readInt();
    }

    public CategorizedTypeRetrievingTransaction(int category) {
        this.category = category;
    }

    @Override
    public List<ICategorizedType> transact(IDatabaseProvider databaseProvider) throws Exception {
        return databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<ICategorizedType>>() {
            @Override
            public List<ICategorizedType> perform(OrganizationContainedDatabase organizationDatabase) throws Exception {
                // Stays null when no case matches, which is how an unknown category becomes an
                // empty list.
                List<? extends ICategorizedType> retrievedTypes = null;
                // Categories 1-2 are pay types, 3-5 outlay types and 7 educations.
                switch (category) {
                    case PayType.WORK_CATEGORY:
                    case PayType.ABSENCE_CATEGORY:
                        // Passes the category through, so the pay type query is filtered to that
                        // category.
                        retrievedTypes = organizationDatabase.getPayTypeDAO().getPayTypesOfCategory(category);
                        break;

                    case OutlayType.MILEAGE_REIMBURSEMENT_CATEGORY:
                    case OutlayType.OUTLAY_CATEGORY:
                    case OutlayType.OTHER_OUTLAY_CATEGORY:
                        retrievedTypes = organizationDatabase.getOutlayTypeDAO().getOutlayTypesOfCategory(category);
                        break;
                    case Education.EDUCATION_CATEGORY:
                        // The education category ignores the category number in its query and
                        // returns every education.
                        retrievedTypes = organizationDatabase.getEducationDAO().getEducations();
                        break;
                }

                if (retrievedTypes == null) {
                    // The empty list from Collections is immutable, unlike the ArrayList returned
                    // for a known category. A caller that adds to the result must handle both.
                    return Collections.emptyList();
                }
                // Copies into a new list to widen List<? extends ICategorizedType> to
                // List<ICategorizedType>. It also keeps the caller from holding the list the data
                // access object returned.
                return new ArrayList<ICategorizedType>(retrievedTypes);

            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(category);
    }

    @Override
    public String toString() {
        return new StringBuilder("Categorized type retrieving transaction")
                .append("; category: ").append(category)
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CategorizedTypeRetrievingTransaction that = (CategorizedTypeRetrievingTransaction) o;

        return category == that.category;

    }

    @Override
    public int hashCode() {
        // The category itself is the hash, which matches equals comparing only the category.
        return category;
    }

}
