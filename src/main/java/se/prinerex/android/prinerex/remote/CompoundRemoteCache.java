/*
 * Presents several remote caches as one. Writes fan out to every wrapped cache in array order.
 * Reads combine the answers: the compound reports fetched only when every part has, and reports
 * the date that DateUtilities.earlierDate picks across all parts.
 */
package se.prinerex.android.prinerex.remote;

import java.util.Date;

import se.prinerex.android.prinerex.util.ArrayUtilities;
import se.prinerex.android.prinerex.util.DateUtilities;

public class CompoundRemoteCache implements IRemoteCache {

  /*
   * DATA
   */

  /**
   * Contains the caches
   */
  private final IRemoteCache[] caches;

  /*
   * CONSTRUCTOR
   */

  public CompoundRemoteCache(IRemoteCache[] caches) {
    super();

    // An array without content is rejected here, so every method can rely on at least one cache.
    if (!ArrayUtilities.hasContent(caches)) {
      throw new IllegalArgumentException("caches has to have content!");
    }

    this.caches = caches;
  }

  /*
   * INTERFACE - IRemoteCache
   */

  @Override
  public void update(boolean hasFetchedRemoteData, Date lastRemoteFetchDate) {
    for (IRemoteCache cache : caches) {
      cache.update(hasFetchedRemoteData, lastRemoteFetchDate);
    }
  }

  @Override
  public void setFetchedRemoteData(boolean hasFetched) {
    for (IRemoteCache cache : caches) {
      cache.setFetchedRemoteData(hasFetched);
    }
  }

  @Override
  public boolean hasFetchedRemoteData() {
    // A single cache that has not fetched makes the whole compound report false.
    for (IRemoteCache cache : caches) {
      if (!cache.hasFetchedRemoteData()) {
        return false;
      }
    }

    return true;
  }

  @Override
  public void setLastRemoteFetchDate(Date lastDate) {
    for (IRemoteCache cache : caches) {
      cache.setLastRemoteFetchDate(lastDate);
    }
  }

  @Override
  public Date getLastRemoteFetchDate() {
    Date earliestDate = null;

    for (IRemoteCache cache : caches) {
      // A null date from one cache does not end the scan: while earliestDate is still null, the
      // next cache's date replaces it.
      if (earliestDate == null) {
        earliestDate = cache.getLastRemoteFetchDate();
      } else {
        earliestDate = DateUtilities.earlierDate(earliestDate, cache.getLastRemoteFetchDate());
      }
    }

    return earliestDate;
  }

  @Override
  public void reset() {
    for (IRemoteCache cache : caches) {
      cache.reset();
    }
  }
}
