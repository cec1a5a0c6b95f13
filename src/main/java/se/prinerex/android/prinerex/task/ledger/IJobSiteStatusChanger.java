package se.prinerex.android.prinerex.task.ledger;

import se.prinerex.android.prinerex.data.model.JobSiteLedger;

public interface IJobSiteStatusChanger {

    /**
     * The action strings are built from the package name, for example
     * "se.prinerex.android.prinerex.task.ledger.CHECKED_IN".
     */
    String CHECKED_IN_ON_JOB_SITE_LEDGER = IJobSiteStatusChanger.class.getPackage().getName() + ".CHECKED_IN";
    String CHECKED_OUT_ON_JOB_SITE_LEDGER = IJobSiteStatusChanger.class.getPackage().getName() + ".CHECKED_OUT";

    /**
     * Key under which both broadcasts carry the ledger.
     */
    String JOB_SITE_LEDGER_EXTRA_KEY = "jobSiteLedger";

    /**
     * Get the current state.
     *
     * @return The current state.
     */
    JobSiteStatusChangerState getState();

    /**
     * Change a job site ledger status.
     *
     * @param ledger The job site ledger to change status.
     */
    void changeStatus(JobSiteLedger ledger);

    /**
     * Get a job site ledger whose status has been successfully changed or null if the change failed.
     *
     * @return A job site ledger whose status has been successfully changed.
     */
    JobSiteLedger getStatusChangedJobSiteLedger();

    /**
     * Get an error message.
     *
     * @return The error message of the most recently executed operation.
     */
    String getErrorMessage();

    /**
     * Reset the changer to its initial state.
     */
    void reset();
}
