package se.prinerex.android.prinerex.provider;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransaction;

public interface ISubDataProvider<T> {

    /**
     * Plain int codes returned by getState(); they are not ProviderState values, so callers must
     * map them. Each added code needs a value distinct from these.
     */
    int STATE_NONE = 0;
    int STATE_FETCHING_DATA = 1;
    int STATE_FETCHING_REMOTE_DATA = 2;
    int STATE_FETCHING_REFRESHING_REMOTE_DATA = 3;
    /**
     * Two failure codes keep a missing connection apart from other errors, mirroring the two
     * FAILED_INITIALIZATION ProviderState values.
     */
    int STATE_FAILED_REMOTE_FETCH_NO_CONNECTION = 4;
    int STATE_FAILED_REMOTE_FETCH_UNKNOWN_ERROR = 5;
    int STATE_MANUALLY_REFRESHING = 6;

    void provide();
    void refresh(boolean manually);
    void provide(IDataTransaction dataTransaction);
    void provide(IDataRetrievingTransaction<T> dataRetrievingTransaction);
    int getState();

    /**
     * Will cause the internal setup to take place. If the setup has already completed, subsequent
     * invokations of this method will be ignored. Preferably, this method is called directly from
     * the service implementation's own setup method, in order to prepare fetching of cached data.
     *
     * @param parentID The ID of the parent object (such as a job order) whose data should be
     *                 provided.
     */
    void setup(long parentID);

    /**
     * Will cause the tear down to take place.
     */
    void teardown();

    /**
     * @return <code>true</code>, if the {@link #setup(long)} method has been invoked.
     */
    boolean isSetup();

}
