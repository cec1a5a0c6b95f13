/*
 * Holds competences already split into active, awaiting-acceptance and ended lists, with null
 * lists turned into empty ones. The constructor computes one availability flag per list, and the
 * has- queries read only these flags. Changes made later to a list passed in are therefore not
 * reflected in them.
 */
package se.prinerex.android.prinerex.data.competence;

import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.model.Competence;

/**
 * Readonly helper class for a collection of competences divided into active,
 * awaitingAcceptance and ended.
 */
public class CompetenceCollection {

    /**
     * Not to be confused with a person having active and/or awaiting acceptance
     * competences!
     */
    private final List<Competence> active;
    private final List<Competence> awaitingAcceptance;
    private final List<Competence> ended;

    /**
     * Cached non-emptiness of each list, fixed in the constructor.
     */
    private final boolean activeAvailable;
    private final boolean awaitingAcceptanceAvailable;
    private final boolean endedAvailable;

    /**
     * Creates a collection with three empty lists, for which isEmpty returns true.
     */
    public CompetenceCollection() {
        this(null, null, null);
    }

    public CompetenceCollection(List<Competence> active, List<Competence> awaitingAcceptance, List<Competence> ended) {
        if (active == null) {
            active = Collections.emptyList();
        }
        if (awaitingAcceptance == null) {
            awaitingAcceptance = Collections.emptyList();
        }
        if (ended == null) {
            ended = Collections.emptyList();
        }

        this.active = active;
        this.awaitingAcceptance = awaitingAcceptance;
        this.ended = ended;

        this.activeAvailable = !active.isEmpty();
        this.awaitingAcceptanceAvailable = !awaitingAcceptance.isEmpty();
        this.endedAvailable = !ended.isEmpty();
    }

    public boolean isEmpty() {
        return !this.activeAvailable && !this.awaitingAcceptanceAvailable && !this.endedAvailable;
    }

    /**
     * True when there are neither awaiting-acceptance nor ended competences; it does not require
     * any active ones, so a fully empty collection also returns true.
     */
    public boolean hasExclusivelyActiveCompetences() {
        return !this.awaitingAcceptanceAvailable && !this.endedAvailable;
    }

    public boolean hasActiveCompetences() {
        return this.activeAvailable;
    }

    public List<Competence> getActiveCompetences() {
        return this.active;
    }

    public boolean hasAwaitingAcceptanceCompetences() {
        return this.awaitingAcceptanceAvailable;
    }

    public List<Competence> getAwaitingAcceptanceCompetences() {
        return this.awaitingAcceptance;
    }

    public boolean hasEndedCompetences() {
        return this.endedAvailable;
    }

    public List<Competence> getEndedCompetences() {
        return this.ended;
    }

    /**
     * Compares the three lists pairwise with DataHelper.deepEquals; the cached flags are not
     * compared because they follow from the lists.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final CompetenceCollection that = (CompetenceCollection)o;

        if (!DataHelper.deepEquals(this.active, that.active)) return false;
        if (!DataHelper.deepEquals(this.awaitingAcceptance, that.awaitingAcceptance)) return false;
        return DataHelper.deepEquals(this.ended, that.ended);

    }

    /**
     * Combines the three list hashes with the multiplier 31, in the same field order that equals
     * checks.
     */
    @Override
    public int hashCode() {
        int result = this.active.hashCode();
        result = 31 * result + this.awaitingAcceptance.hashCode();
        result = 31 * result + this.ended.hashCode();
        return result;
    }
}
