/*
 * Records whether remote data has been fetched and when. update sets both values in one call.
 */
package se.prinerex.android.prinerex.remote;

import java.util.Date;

public interface IRemoteCache 
{
	void setFetchedRemoteData ( boolean valid );
	boolean hasFetchedRemoteData ();
	void setLastRemoteFetchDate ( Date date );
	Date getLastRemoteFetchDate ();
    void update ( boolean valid, Date date );
    void reset ();
}
