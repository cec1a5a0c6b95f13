package se.prinerex.android.prinerex.data.time;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;

/**
 * Basic contract for a time log.
 */
public interface IRudimentaryTimeLog extends IReportedTime
{
	/**
	 * Get the name of the pay type.
	 * @return pay type name
	 */
	public String getPayTypeName();

	/**
	 * Get the identifier part of the jobOrderDescriptor.
	 * @return the jobOrderID
	 */
	public long getJobOrderID();

	/**
	 * Get the job order descriptor for this time log.
	 * @return jobOrderDescriptor
	 */
	public JobOrderDescriptor getJobOrderDescriptor();

	/**
	 * Get the specific start date time for this time log.
	 * @return date time
	 */
	public DateTime getStartDateTime();

	/**
	 * Is the time log attested, e.g. approved/accepted?
	 * @return true if attested, else false
	 */
	public boolean isAttested();

	/**
	 * Is the time log locked?
	 * @return true if locked, else false
	 */
	public boolean isLocked();

	/**
	 * Get the comment for the time log.
	 * @return comment
	 */
	public String getComment();
}
