/*
 * Declares inserts, deletes and lookups of Competence records, either by id or as a full list.
 */
package se.prinerex.android.prinerex.data.dao;

import java.util.List;

import se.prinerex.android.prinerex.data.model.Competence;

public interface CompetenceDAO {

    void insert(Competence competence);

    void insert(List<Competence> competences);

    void delete(long id);

    void deleteAll();

    Competence getCompetence(long id);

    List<Competence> getCompetences();
}
