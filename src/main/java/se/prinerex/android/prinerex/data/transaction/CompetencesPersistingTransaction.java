/*
 * Replaces the stored competences and competence files with a given list, inside a single database
 * action. Every competence row is deleted, and the list is inserted. Then the competence files are
 * deleted, and the files of all listed competences are gathered and inserted in one call. The list
 * is the only state, carried through the Parcel and used for equality.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.CompetenceDAO;
import se.prinerex.android.prinerex.data.dao.FileDAO;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.model.File;

public class CompetencesPersistingTransaction implements IDataPersistingTransaction {

    public static final Parcelable.Creator<CompetencesPersistingTransaction> CREATOR = new Parcelable.Creator<CompetencesPersistingTransaction>() {
        @Override
        public CompetencesPersistingTransaction createFromParcel(Parcel source) {
            return new CompetencesPersistingTransaction(source);
        }

        @Override
        public CompetencesPersistingTransaction[] newArray(int size) {
            return new CompetencesPersistingTransaction[size];
        }
    };

    /**
     * Never null: a null list given to the constructor becomes an empty list. A list read from a
     * Parcel is fixed-size.
     */
    private final List<Competence> competences;

    public CompetencesPersistingTransaction(Parcel source) {
        Parcelable[] parcelables = source.readParcelableArray(CompetencesPersistingTransaction.class.getClassLoader());
        // Copies into a typed array because the Parcelable[] from readParcelableArray cannot be
        // cast to Competence[]. arraycopy checks each element's type as it copies.
        Competence[] competences = new Competence[parcelables.length];
        System.arraycopy(parcelables, 0, competences, 0, parcelables.length);
        this.competences = Arrays.asList(competences);
    }

    public CompetencesPersistingTransaction(List<Competence> competences) {
        this.competences = competences != null ? competences : Collections.<Competence>emptyList();
    }

    @Override
    public void transact(final IDatabaseProvider databaseProvider) throws Exception {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Competence>() {
            @Override
            public Competence perform(OrganizationContainedDatabase organizationDatabase) throws Exception {
                CompetenceDAO competenceDAO = organizationDatabase.getCompetenceDAO();
                // A full replacement: with an empty list, all competences are removed and none are
                // inserted.
                competenceDAO.deleteAll();
                competenceDAO.insert(competences);

                FileDAO fileDAO = organizationDatabase.getFileDAO();
                // Clears the competence files before the new files are gathered. Files of a
                // competence not in the new list are therefore removed as well.
                fileDAO.deleteFilesForCompetences();
                // The starting size assumes about two files per competence. It is only a capacity
                // hint, and the list grows if more files are added.
                List<File> files = new ArrayList<File>(competences.size() * 2);
                for (Competence competence : competences) {
                    List<File> competenceFiles = competence.getFiles();
                    if (competenceFiles.isEmpty()) {
                        continue;
                    }
                    files.addAll(competenceFiles);
                }
                // Skips the insert when no competence carries any file, leaving the file store
                // cleared.
                if (!files.isEmpty()) {
                    fileDAO.insert(files);
                }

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
        dest.writeParcelableArray(competences.toArray(new Competence[competences.size()]), flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompetencesPersistingTransaction that = (CompetencesPersistingTransaction) o;

        // Order counts: the same competences in another order make the transactions unequal.
        return competences.equals(that.competences);

    }

    @Override
    public int hashCode() {
        return competences.hashCode();
    }

    @Override
    public String toString() {
        return "Competences persisting transaction";
    }

}
