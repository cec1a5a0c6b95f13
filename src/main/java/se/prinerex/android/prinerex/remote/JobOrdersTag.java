/*
 * Wraps a list of job orders so it can travel inside a Parcel. writeToParcel flattens the list
 * into a Parcelable array, and the Parcel constructor, reached through CREATOR, reads that array
 * back into a list.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.model.JobOrder;

public class JobOrdersTag implements Parcelable {

	/**
	 * Never null: the list constructor puts an empty list in place of null. A list read from a
	 * Parcel has a fixed size, because Arrays.asList backs it with an array, so add or remove on
	 * it throws.
	 */
	private final List<JobOrder> jobOrders;

	public JobOrdersTag(Parcel in) {
		Parcelable[] parcelables = in.readParcelableArray(JobOrdersTag.class.getClassLoader());
		JobOrder[] jobOrderArray = new JobOrder[parcelables.length];
		// Copies the elements into a typed array; an element that is not a JobOrder makes
		// arraycopy throw ArrayStoreException.
		System.arraycopy(parcelables, 0, jobOrderArray, 0, parcelables.length);
		jobOrders = Arrays.asList(jobOrderArray);
	}

	public JobOrdersTag(List<JobOrder> jobOrders) {
		this.jobOrders = jobOrders == null ? Collections.<JobOrder>emptyList() : jobOrders;
	}

	public List<JobOrder> getJobOrders() {
		return jobOrders;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelableArray(jobOrders.toArray(new JobOrder[jobOrders.size()]), flags);
	}

	public static final Creator<JobOrdersTag> CREATOR
			= new Creator<JobOrdersTag>() {
		public JobOrdersTag createFromParcel(Parcel in) {
			return new JobOrdersTag(in);
		}

		public JobOrdersTag[] newArray(int size) {
			return new JobOrdersTag[size];
		}
	};
}
