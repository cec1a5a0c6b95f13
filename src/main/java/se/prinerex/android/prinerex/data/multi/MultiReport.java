/*
 * Collects entries reported together for one job order on one date, giving each entry a running ID
 * from nextID as it joins. Entries can be looked up by ID or type, removed, summed for time-log
 * time, or merged with earlier entries into a new report. setDate pushes the new date into every
 * entry. Parceling writes and reads the descriptor, date, derived date, next ID and entries in the
 * same fixed order.
 */
package se.prinerex.android.prinerex.data.multi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.util.ArrayUtilities;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class MultiReport implements Parcelable
{
	/**
	 * Kept in insertion order; getEntries hands out this live list, so callers' changes affect the
	 * report directly.
	 */
	private final List<MultiReportEntry> entries;

	private JobOrderDescriptor jobOrderDescriptor;
	private Date date;
	private Date derivedDate;
	/**
	 * Only ever increments, so IDs freed by removals are not handed out again; it is parceled so
	 * that numbering continues after a restore.
	 */
	private int nextID = 1;


	public MultiReport(Parcel in)
	{
		ClassLoader loader = MultiReport.class.getClassLoader();

		this.jobOrderDescriptor = in.readParcelable(loader);
		this.date = (Date)in.readSerializable();
		this.derivedDate = (Date)ParcelUtilities.readNullSafeSerializable(in);
		this.nextID = in.readInt();

		// readParcelableArray yields Parcelable[], so elements are copied into a typed
		// MultiReportEntry array before wrapping.
		Parcelable[] parcels = in.readParcelableArray(loader);
		MultiReportEntry[] entries = new MultiReportEntry[parcels.length];
		System.arraycopy(parcels, 0, entries, 0, parcels.length);
		this.entries = CollectionUtilities.mutableWrap(entries);
	}

	public MultiReport(JobOrderDescriptor jobOrderDescriptor)
	{
		this(jobOrderDescriptor, null, null);
	}

	public MultiReport(JobOrderDescriptor jobOrderDescriptor, Date date)
	{
		this(jobOrderDescriptor, date, null);
	}

	/**
	 * Entries passed in are renumbered from 1 in array order, overwriting their IDs; three entries
	 * get 1, 2 and 3 and leave nextID at 4. A null array gives an empty list, a null date becomes
	 * the current time, and a null descriptor throws only after renumbering has already been done.
	 */
	public MultiReport(JobOrderDescriptor jobOrderDescriptor, Date date, MultiReportEntry[] entries)
	{
		if(entries == null)
		{
			this.entries = new ArrayList<MultiReportEntry>(4);
		}//if
		else
		{
			this.entries = CollectionUtilities.mutableWrap(entries);
			for(MultiReportEntry entry : this.entries)
			{
				entry.setID(this.nextID++);
			}//for
		}

		if(jobOrderDescriptor == null)
		{
			throw new IllegalArgumentException("jobOrderDescriptor cannot be null!");
		}//if
		this.jobOrderDescriptor = jobOrderDescriptor;

		this.date = date != null ? date : new Date();
	}//ctor


	public boolean isForJobOrder(JobOrder jobOrder)
	{
		return this.jobOrderDescriptor.isDescribing(jobOrder);
	}

	public boolean isForJobOrder(JobOrderDescriptor jobOrderDescriptor)
	{
		return this.jobOrderDescriptor.equals(jobOrderDescriptor);
	}

	/**
	 * Null is ignored so the descriptor stays non-null, which isForJobOrder, inputHashCode, equals
	 * and hashCode rely on.
	 */
	public void setJobOrderDescriptor(JobOrderDescriptor jobOrderDescriptor)
	{
		if(jobOrderDescriptor == null)
		{
			return;
		}//if

		this.jobOrderDescriptor = jobOrderDescriptor;
	}

	public JobOrderDescriptor getJobOrderDescriptor()
	{
		return this.jobOrderDescriptor;
	}

	/**
	 * Entries with a null descriptor are skipped and the first non-null one becomes the reference;
	 * [null, A, A] gives false while [A, null, B] gives true.
	 */
	public boolean isContainingMultipleJobOrders()
	{
		if(getEntryCount() < 2)
		{
			return false;
		}//if

		// ordinary loop to check all equals
		JobOrderDescriptor current = null;
		JobOrderDescriptor next = null;
		current = this.entries.get(0).getJobOrderDescriptor();

		for(int i = 1; i < this.entries.size(); ++i)
		{
			next = this.entries.get(i).getJobOrderDescriptor();
			if(current == null)
			{
				current = next;
			}//if
			else if(next != null && !current.equals(next))
			{
				return true;
			}//else if
		}//for

		return false;
	}


	/**
	 * Null means the current time; each entry's updateDate is called so the entries follow the
	 * report's date.
	 */
	public void setDate(Date date)
	{
		if(date == null)
		{
			date = new Date();
		}//if

		this.date = date;
		for(MultiReportEntry entry : this.entries)
		{
			entry.updateDate(date);
		}//for
	}

	public Date getDate()
	{
		return this.date;
	}

	public void setDay(DateTime day)
	{
		setDate(day.toDate());
	}

	public DateTime getDay()
	{
		return new DateTime(this.date);
	}

	/**
	 * derivedDate is separate from date, and neither equals nor hashCode looks at it.
	 */
	public boolean isDerived()
	{
		return this.derivedDate != null;
	}

	public void setDerivedDate(Date date)
	{
		this.derivedDate = date;
	}

	public Date getDerivedDate()
	{
		return this.derivedDate;
	}


	public void addEntry(MultiReportEntry entry)
	{
		if(entry == null)
		{
			return;
		}//if

		// The ID is set before the entry joins the list, so every added entry carries a fresh ID;
		// null entries are dropped silently.
		int id = this.nextID++;
		entry.setID(id);
		this.entries.add(entry);
	}

	/**
	 * An unknown ID makes getEntry return null, which the overload below treats as a no-op.
	 */
	public void removeEntry(int id)
	{
		MultiReportEntry entry = getEntry(id);
		removeEntry(entry);
	}

	public void removeEntry(MultiReportEntry entry)
	{
		if(entry == null)
		{
			return;
		}//if

		// List.remove(Object) removes only the first entry that equals the given one.
		this.entries.remove(entry);
	}

	public int getEntryCount()
	{
		return this.entries.size();
	}

	public boolean isEmpty()
	{
		return this.entries.isEmpty();
	}

	public boolean hasEntriesOfType(int type)
	{
		for(int i = 0; i < this.entries.size(); ++i)
		{
			if(this.entries.get(i).getType() == type)
			{
				return true;
			}//if
		}//for

		return false;
	}

	public MultiReportEntry getEntry(int id)
	{
		for(MultiReportEntry entry : this.entries)
		{
			if(entry.getID() == id)
			{
				return entry;
			}//if
		}//for

		return null;
	}

	public int getEntryIndex(int id)
	{
		for(int i = 0; i < this.entries.size(); ++i)
		{
			if(this.entries.get(i).getID() == id)
			{
				return i;
			}//if
		}//for

		return -1;
	}

	/**
	 * Scans from the end so the most recently added entry of that type wins.
	 */
	public MultiReportEntry getLastEntryOfType(int type)
	{
		for(int i = this.entries.size() - 1; i >= 0; --i)
		{
			MultiReportEntry entry = this.entries.get(i);
			if(entry.getType() == type)
			{
				return entry;
			}//if
		}//for

		return null;
	}

	public List<MultiReportEntry> getEntries()
	{
		return this.entries;
	}


	public long getTotalTime()
	{
		// For example, two time-log entries of 30 and 45 plus one other entry give 75, in whatever
		// unit TimeLogTime.getTotalTime uses.
		long totalTime = 0;

		for(MultiReportEntry entry : this.entries)
		{
			// only time log entries (type 1) carry time
			if(entry.getType() != MultiReportEntry.ENTRY_TYPE_TIME_LOG)
			{
				continue;
			}//if

			TimeLogTime time = entry.getTimeLogData().getTime();
			totalTime += time.getTotalTime();
		}//for

		return totalTime;
	}


	/**
	 * Mixes the descriptor hash with each entry's inputHashCode in list order, counting null
	 * entries as 0; unlike hashCode it ignores the date, so it changes only when the descriptor or
	 * entry input changes.
	 */
	public int inputHashCode()
	{
		int hashCode = this.jobOrderDescriptor.hashCode();
		int entryHash = 0;

		for(MultiReportEntry entry : this.entries)
		{
			entryHash = entry != null ? entry.inputHashCode() : 0;
			hashCode = 31 * hashCode + entryHash;
		}//for

		return hashCode;
	}


	/**
	 * Builds a new report with the earlier entries first and this report's entries after them, and
	 * the constructor then renumbers all of them from 1. With 2 earlier and 3 own entries the
	 * array holds 5, with IDs 1 to 5. When keepEarlierEntries is true the earlier instances
	 * themselves are renumbered. A null descriptor falls back to this report's. The date carries
	 * over but derivedDate does not.
	 */
	public MultiReport combinedWithEarlierEntries(MultiReportEntry[] earlierEntries, boolean keepEarlierEntries, JobOrderDescriptor jobOrderDescriptor)
	{
		int ownCount = getEntryCount();
		int earlierCount = ArrayUtilities.nullSafeCount(earlierEntries);
		int count = ownCount + earlierCount;

		MultiReportEntry[] newEntries = new MultiReportEntry[count];

		for(int i = 0; i < earlierCount; ++i)
		{
			MultiReportEntry entry = earlierEntries[i];
			if(keepEarlierEntries)
			{
				newEntries[i] = entry;
			}//if
			else
			{
				newEntries[i] = entry.shallowCopy();
			}//else
		}//for

		for(int i = earlierCount; i < count; ++i)
		{
			MultiReportEntry entry = this.entries.get(i - earlierCount);
			newEntries[i] = entry.shallowCopy();
		}//for

		jobOrderDescriptor = jobOrderDescriptor != null ? jobOrderDescriptor : this.jobOrderDescriptor;
		return new MultiReport(jobOrderDescriptor, this.date, newEntries);
	}


	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The order here must match the Parcel constructor: descriptor, date, derived date, next
		// ID, entries.
		out.writeParcelable(this.jobOrderDescriptor, flags);
		out.writeSerializable(this.date);
		ParcelUtilities.writeNullSafeSerializable(out, this.derivedDate);
		out.writeInt(this.nextID);

		out.writeParcelableArray(this.entries.toArray(new MultiReportEntry[this.entries.size()]), flags);
	}

	public static final Parcelable.Creator<MultiReport> CREATOR = new Parcelable.Creator<MultiReport>()
	{
		@Override
		public MultiReport createFromParcel(Parcel in)
		{
			return new MultiReport(in);
		}

		@Override
		public MultiReport[] newArray(int size)
		{
			return new MultiReport[size];
		}
	};//CREATOR


	@Override
	public String toString()
	{
		return new StringBuilder(64)
			.append("Multi report; jobOrderDescriptor: ").append(this.jobOrderDescriptor)
			.append(", date: ").append(this.date)
			.append(", derivedDate: ").append(this.derivedDate)
			.append(", entries: ").append(this.entries)
			.toString();
	}


	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass())
			return false;

		MultiReport that = (MultiReport)o;

		// nextID and derivedDate take no part in equality.
		if(!this.jobOrderDescriptor.equals(that.jobOrderDescriptor))
			return false;
		if(!this.date.equals(that.date))
			return false;
		return this.entries.equals(that.entries);
	}

	@Override
	public int hashCode()
	{
		int result = this.jobOrderDescriptor.hashCode();
		result = 31 * result + this.date.hashCode();
		result = 31 * result + this.entries.hashCode();
		return result;
	}

}//class MultiReport
