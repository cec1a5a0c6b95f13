/*
 * Replaces all stored educations with one list and can travel through a Parcel carrying that list.
 * The list constructor turns null into an empty list, so transact with null or empty input deletes
 * every education and inserts nothing. writeToParcel and the Parcel constructor move the list as
 * an array of Parcelables, keeping its order. equals and hashCode compare that list.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.EducationDAO;
import se.prinerex.android.prinerex.data.model.Education;

/**
 * Transaction with responsibility to persist Educations.
 */
public class EducationsPersistingTransaction implements IDataPersistingTransaction {

    /**
     * {@link Parcelable.Creator} for {@link EducationsPersistingTransaction}.
     */
    public static final Parcelable.Creator<EducationsPersistingTransaction> CREATOR = new
            Parcelable.Creator<EducationsPersistingTransaction>() {

        @Override
        public EducationsPersistingTransaction createFromParcel(Parcel source) {
            return new EducationsPersistingTransaction(source);
        }

        @Override
        public EducationsPersistingTransaction[] newArray(int size) {
            return new EducationsPersistingTransaction[size];
        }
    };

    /**
     * Never null after either constructor: the list constructor substitutes an empty list, and the
     * Parcel constructor builds one from the array.
     */
    private final List<Education> educations;

    public EducationsPersistingTransaction(List<Education> educations) {
        this.educations = educations == null ? Collections.<Education>emptyList() : educations;
    }

    public EducationsPersistingTransaction(Parcel source) {
        Parcelable[] parcelables = source.readParcelableArray(EducationsPersistingTransaction
                .class.getClassLoader());
        // readParcelableArray returns a Parcelable[], which cannot be cast to Education[].
        // System.arraycopy therefore copies element by element and throws ArrayStoreException if
        // an element is not an Education. Three parcelled educations give a three-element array in
        // the same order.
        Education[] educationArray = new Education[parcelables.length];
        System.arraycopy(parcelables, 0, educationArray, 0, parcelables.length);
        // Arrays.asList returns a fixed-size list backed by the array, so nothing can be added to
        // or removed from it.
        educations = Arrays.asList(educationArray);
    }

    @Override
    public void transact(IDatabaseProvider provider) throws Exception {
        provider.transact(new IOrganizationContainedDatabaseAction<Education>() {
            @Override
            public Education perform(OrganizationContainedDatabase database) throws Exception {
                EducationDAO dao = database.getEducationDAO();
                // Deleting all before the insert makes the given list the full new content rather
                // than an addition; in the reverse order the new rows would be removed too.
                dao.deleteAll();
                dao.insert(educations);
                return null;
            }
        });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list as an array of the list's size; the Parcel constructor reads it back
        // with the same length and order.
        dest.writeParcelableArray(educations.toArray(new Education[educations.size()]), flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        EducationsPersistingTransaction that = (EducationsPersistingTransaction) obj;

        // List equality is ordered and element-wise, so the same educations in another order are
        // not equal.
        return educations.equals(that.educations);
    }

    @Override
    public int hashCode() {
        return educations.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Educations persisting transaction";
    }
}
