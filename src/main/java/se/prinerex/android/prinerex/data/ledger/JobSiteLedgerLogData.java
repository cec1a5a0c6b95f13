/*
 * Holds a ledger ID, a start date and an optional end date, and carries them between Android
 * components as a Parcelable. Instances cannot be changed after construction. A null end date
 * means the log is still open, and hasEnded reports exactly that. The parcel constructor must read
 * the fields in the same order writeToParcel writes them: the ID, then the start date, then the
 * end date through the null-safe helper.
 */
package se.prinerex.android.prinerex.data.ledger;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import se.prinerex.android.prinerex.data.model.JobSiteLedgerLog;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class JobSiteLedgerLogData implements Parcelable
{
	private final long jobSiteLedgerID;
	private final Date startDate, endDate;

    public JobSiteLedgerLogData(long jobSiteLedgerID)
    {
        // Uses the current time as the start date and leaves the log open.
        this(jobSiteLedgerID, new Date());
    }

    public JobSiteLedgerLogData(long jobSiteLedgerID, Date startDate)
	{
        // Only this constructor checks the start date for null before storing it; the end date is
        // set to null, so the new log is open.
        if (startDate == null) throw new IllegalArgumentException("startDate cannot be null!");
		this.jobSiteLedgerID = jobSiteLedgerID;
		this.startDate = startDate;
        this.endDate = null;
	}

    public JobSiteLedgerLogData(long jobSiteLedgerID, JobSiteLedgerLog ledgerLog)
    {
        // Copies both dates from the model log, so ledgerLog must be non-null because its getters
        // are called directly.
        this(jobSiteLedgerID, ledgerLog.getStartDate(), ledgerLog.getEndDate());
    }

    public JobSiteLedgerLogData(long jobSiteLedgerID, Date startDate, Date endDate)
	{
		this.jobSiteLedgerID = jobSiteLedgerID;
		this.startDate = startDate;
        this.endDate = endDate;
	}

    public JobSiteLedgerLogData(Parcel parcel)
    {
        jobSiteLedgerID = parcel.readLong();
        // The start date is read with plain readSerializable to match the plain writeSerializable
        // in writeToParcel.
        startDate = (Date) parcel.readSerializable();
        // The end date goes through the null-safe helper because an open log has no end date.
        endDate = (Date) ParcelUtilities.readNullSafeSerializable(parcel);
    }

    public long getJobSiteLedgerID()
	{
		return jobSiteLedgerID;
	}

	public Date getStartDate()
	{
		return startDate;
	}

    public boolean hasEnded()
    {
        return endDate != null;
    }

    public Date getEndDate()
    {
        return endDate;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeLong(jobSiteLedgerID);
		dest.writeSerializable(startDate);
        ParcelUtilities.writeNullSafeSerializable(dest, endDate);
	}

	public static final Parcelable.Creator<JobSiteLedgerLogData> CREATOR = new Parcelable.Creator<JobSiteLedgerLogData>()
	{
		@Override
		public JobSiteLedgerLogData createFromParcel(Parcel parcel)
		{
			return new JobSiteLedgerLogData(parcel);
		}

		@Override
		public JobSiteLedgerLogData[] newArray(int size)
		{
			return new JobSiteLedgerLogData[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder(64);
        builder.append("Job site ledger log data; jobSiteLedgerID: ").append(jobSiteLedgerID);
        builder.append(", startDate: ").append(startDate);
        builder.append(", endDate: ").append(endDate);
		return builder.toString();
	}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JobSiteLedgerLogData that = (JobSiteLedgerLogData) o;

        if (jobSiteLedgerID != that.jobSiteLedgerID) return false;
        if (!startDate.equals(that.startDate)) return false;
        // Compares end dates null-safely: true when both are null or both are equal Dates.
        return !(endDate != null ? !endDate.equals(that.endDate) : that.endDate != null);

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit ID into an int by XORing its high and low halves, the same way
        // Long.hashCode does; for example, ID 1 gives 1.
        int result = (int) (jobSiteLedgerID ^ (jobSiteLedgerID >>> 32));
        result = 31 * result + startDate.hashCode();
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        return result;
    }
}
