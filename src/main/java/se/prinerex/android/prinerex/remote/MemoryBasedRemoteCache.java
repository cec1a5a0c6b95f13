/*
 * Keeps in memory only whether remote data has been fetched and when. A new instance starts in the
 * same state that reset() leaves: false and no date.
 */
package se.prinerex.android.prinerex.remote;

import java.util.Date;

public class MemoryBasedRemoteCache implements IRemoteCache {

	private boolean fetchedData;
	private Date lastFetchDate;

	@Override
	public void update(boolean fetchedData, Date lastFetchDate) {
		// A null date is taken as now, so update always leaves a fetch date set.
		// setLastRemoteFetchDate, by contrast, stores null as given.
		if (lastFetchDate == null) {
			lastFetchDate = new Date();
		}
		this.fetchedData = fetchedData;
		this.lastFetchDate = lastFetchDate;
	}

	@Override
	public void setFetchedRemoteData(boolean fetchedData) {
		this.fetchedData = fetchedData;
	}

	@Override
	public boolean hasFetchedRemoteData() {
		return fetchedData;
	}

	@Override
	public void setLastRemoteFetchDate(Date date) {
		lastFetchDate = date;
	}

	@Override
	public Date getLastRemoteFetchDate() {
		return lastFetchDate;
	}

	@Override
	public void reset() {
		fetchedData = false;
		lastFetchDate = null;
	}
}
