/*
 * Holds a list of job orders and a text constraint, and computes the filtered list on demand
 * through DataHelper.filterJobOrders. The result is cached until applyFilter runs again. Both
 * methods lock the instance, so the cache is not rebuilt concurrently.
 */
package se.prinerex.android.prinerex.task.schedule;

import java.util.List;

import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.model.JobOrder;

public class FilteredSchedule {

    private final List<JobOrder> jobOrders;
    private final CharSequence constraint;

    /**
     * null until the first filtering; getJobOrders fills it on demand.
     */
    private List<JobOrder> _filteredJobOrders;

    public FilteredSchedule() {
        this(null, null);
    }

    public FilteredSchedule(List<JobOrder> jobOrders, CharSequence constraint) {
        this.jobOrders = jobOrders;
        this.constraint = constraint;
    }

    public synchronized void applyFilter() {
        // Recomputes from the stored list and constraint and replaces the cache.
        _filteredJobOrders = DataHelper.filterJobOrders(jobOrders, constraint);
    }

    public synchronized List<JobOrder> getJobOrders() {
        if (_filteredJobOrders == null) {
            applyFilter();
        }

        return _filteredJobOrders;
    }

}
