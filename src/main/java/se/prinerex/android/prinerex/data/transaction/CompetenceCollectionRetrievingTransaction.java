/*
 * Loads every competence and sorts it into three groups: accepted and current, not accepted, and
 * ended. The work happens inside one database action. For each competence, the action attaches the
 * education found by ID in a single preloaded education list, plus its files, which are queried
 * per competence. It then marks the competence ended if its end date is in the past, and places it
 * in a group. The transaction has no fields, so the Parcel carries nothing and every instance
 * equals every other.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.competence.CompetenceCollection;
import se.prinerex.android.prinerex.data.dao.CompetenceDAO;
import se.prinerex.android.prinerex.data.dao.EducationDAO;
import se.prinerex.android.prinerex.data.dao.FileDAO;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.model.Education;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class CompetenceCollectionRetrievingTransaction implements IDataTransaction<CompetenceCollection> {

    public static final Parcelable.Creator<CompetenceCollectionRetrievingTransaction> CREATOR = new Parcelable.Creator<CompetenceCollectionRetrievingTransaction>() {
        @Override
        public CompetenceCollectionRetrievingTransaction createFromParcel(Parcel source) {
            return new CompetenceCollectionRetrievingTransaction(source);
        }

        @Override
        public CompetenceCollectionRetrievingTransaction[] newArray(int size) {
            return new CompetenceCollectionRetrievingTransaction[size];
        }
    };

    /**
     * Nothing is read because writeToParcel writes nothing. The two must stay in step if a field
     * is ever added.
     */
    public CompetenceCollectionRetrievingTransaction(Parcel source) {
    }

    public CompetenceCollectionRetrievingTransaction() {
    }

    @Override
    public CompetenceCollection transact(IDatabaseProvider databaseProvider) throws Exception {
        return databaseProvider.transact(new IOrganizationContainedDatabaseAction<CompetenceCollection>() {
            @Override
            public CompetenceCollection perform(OrganizationContainedDatabase organizationDatabase) throws Exception {
                CompetenceDAO competenceDAO = organizationDatabase.getCompetenceDAO();
                EducationDAO educationDAO = organizationDatabase.getEducationDAO();
                FileDAO fileDAO = organizationDatabase.getFileDAO();

                // Retrieve all competences as one dataset.
                List<Competence> allCompetences = competenceDAO.getCompetences();
                // With no competences, an empty CompetenceCollection is returned and no educations
                // or files are queried.
                if (!CollectionUtilities.hasContent(allCompetences)) {
                    return new CompetenceCollection();
                }

                // Create the three buckets.
                List<Competence> acceptedCompetences = new ArrayList<Competence>(allCompetences.size());
                List<Competence> unacceptedCompetences = new ArrayList<Competence>(allCompetences.size());
                List<Competence> endedCompetences = new ArrayList<Competence>(allCompetences.size());

                // Traverse all competences and fill in educations, files and put into corresponding bucket.
                List<Education> educations = educationDAO.getEducations();
                // A single timestamp is taken for the whole loop, so every competence is judged
                // against the same moment.
                DateTime now = DateTime.now();
                for (Competence competence : allCompetences) {
                    Education education = DataHelper.findByID(educations, competence.getEducationID());
                    competence.setEducation(education);

                    //noinspection ConstantConditions
                    List<File> files = fileDAO.getFilesForCompetence(competence.getID());
                    competence.setFiles(files);

                    // Only sets the flag to true, never clears it. A competence already marked
                    // ended stays ended even if its end date is in the future or absent.
                    if (competence.hasEndDate() && competence.getEndDateTime().isBefore(now)) {
                        competence.setEnded(true);
                    }

                    // Acceptance is checked before the ended flag. For example, an unaccepted
                    // competence whose end date was yesterday is flagged ended but still goes into
                    // the unaccepted group. An accepted one with the same date goes into the ended
                    // group.
                    if (!competence.isAccepted()) {
                        unacceptedCompetences.add(competence);
                    } else if (competence.hasEnded()) {
                        endedCompetences.add(competence);
                    } else {
                        acceptedCompetences.add(competence);
                    }
                }

                return new CompetenceCollection(acceptedCompetences, unacceptedCompetences, endedCompetences);
            }
        });
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Any two instances of this exact class are equal, which fits a transaction with no
        // parameters.
        return getClass().equals(o.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public String toString() {
        return "Competence collection retrieving transaction";
    }
}
