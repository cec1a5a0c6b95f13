/*
 * Saves one competence and replaces its stored files, inside a single database action. The
 * competence is inserted first. Then every file stored for its ID is deleted, and the competence's
 * current file list is inserted. After the writes, the held competence object is given its
 * education from the database and is marked ended if its end date has passed. The competence is
 * the only state carried through the Parcel and compared in equals.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.CompetenceDAO;
import se.prinerex.android.prinerex.data.dao.EducationDAO;
import se.prinerex.android.prinerex.data.dao.FileDAO;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.model.Education;
import se.prinerex.android.prinerex.data.model.File;

public class CompetencePersistingTransaction implements IDataPersistingTransaction {

    public static final Parcelable.Creator<CompetencePersistingTransaction> CREATOR = new Parcelable.Creator<CompetencePersistingTransaction>() {
        @Override
        public CompetencePersistingTransaction createFromParcel(Parcel source) {
            return new CompetencePersistingTransaction(source);
        }

        @Override
        public CompetencePersistingTransaction[] newArray(int size) {
            return new CompetencePersistingTransaction[size];
        }
    };

    /**
     * Never null through the public constructor. It is changed in place by transact.
     */
    private final Competence competence;

    public CompetencePersistingTransaction(Parcel source) {
        competence = source.readParcelable(CompetencePersistingTransaction.class.getClassLoader());
    }

    public CompetencePersistingTransaction(Competence competence) {
        if (competence == null) {
            throw new IllegalArgumentException("competence cannot be null");
        }
        this.competence = competence;
    }

    @Override
    public void transact(final IDatabaseProvider databaseProvider) throws Exception {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase organizationDatabase) throws Exception {
                CompetenceDAO competenceDAO = organizationDatabase.getCompetenceDAO();
                // Inserted before the files, so the competence ID used for the file delete is the
                // one this competence holds.
                competenceDAO.insert(competence);

                FileDAO fileDAO = organizationDatabase.getFileDAO();
                // Deleting first makes the stored files match the competence's current list
                // exactly. A file removed from the list does not stay in the database.
                fileDAO.deleteFilesForCompetence(competence.getID());
                List<File> returnedFiles = competence.getFiles();
                // Skips the insert call for an empty list. The delete above still runs, so an
                // empty list clears all stored files for this competence.
                if (!returnedFiles.isEmpty()) {
                    fileDAO.insert(returnedFiles);
                }

                EducationDAO educationDAO = organizationDatabase.getEducationDAO();
                // This and the ended check below run after the insert, so they change only the
                // in-memory competence and are not part of what insert received.
                Education retrievedEducation = educationDAO.getEducation(competence.getEducationID());
                competence.setEducation(retrievedEducation);

                // Compares against the current time. For example, an end date one hour ago sets
                // ended to true. A competence with no end date, or a future one, keeps its
                // existing flag.
                if (competence.hasEndDate() && competence.getEndDateTime().isBefore(DateTime.now())) {
                    competence.setEnded(true);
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
        dest.writeParcelable(competence, flags);
    }

    @Override
    public String toString() {
        return "Competence persisting transaction; competence: " + competence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompetencePersistingTransaction that = (CompetencePersistingTransaction) o;

        return competence.equals(that.competence);

    }

    @Override
    public int hashCode() {
        return competence.hashCode();
    }

}
