/*
 * Declares insert, lookup and delete of Worker rows, with lookup and delete grouped by job order
 * id.
 */
package se.prinerex.android.prinerex.data.dao;

import java.util.List;

import se.prinerex.android.prinerex.data.model.Worker;

public interface WorkerDAO {
    void insert(List<Worker> workers);

    List<Worker> getWorkersForJobOrder(long jobOrderUID);

    void deleteWorkersForJobOrder(long jobOrderUID);
}
