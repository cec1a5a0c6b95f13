/*
 * Declares the contract for creating or editing a competence, with integer states that report
 * progress and outcome.
 */
package se.prinerex.android.prinerex.task.competence;

import se.prinerex.android.prinerex.data.competence.CompetenceData;
import se.prinerex.android.prinerex.data.model.Competence;

public interface ICompetenceManipulator {
    /**
     * States 4 to 7 are the failures that isErrorState recognizes, while 1 and 2 mean work is in
     * progress.
     */
    int STATE_NONE = 0;
    int STATE_UPLOADING_FILES = 1;
    int STATE_MANIPULATING_COMPETENCE = 2;
    int STATE_SUCCESSFULLY_MANIPULATED_COMPETENCE = 3;
    int STATE_FAILED_TO_UPLOAD_FILES = 4;
    int STATE_FAILED_TO_MANIPULATE_COMPETENCE_NO_CONNECTION = 5;
    int STATE_FAILED_TO_MANIPULATE_COMPETENCE = 6;
    int STATE_FAILED_TO_MANIPULATE_COMPETENCE_UNKNOWN_ERROR = 7;

    int getState();

    boolean isManipulatingCompetence();

    void createCompetence(CompetenceData data);

    void editCompetence(Competence editedCompetence, CompetenceData data);

    Competence getManipulatedCompetence();

    String getErrorMessage();

    boolean isErrorState(int state);
}
