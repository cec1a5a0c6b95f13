package se.prinerex.android.prinerex.provider;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;

/**
 * Callbacks a sub provider uses to decide when to refresh, to build the remote request and to
 * build delivery transactions. All times are milliseconds since 1970. The interface holds no
 * state, so implementations must remember the last update time themselves. performedRequest is
 * invoked after every request, successful or not. createTransaction receives 0 when nothing has
 * been refreshed since setup, so a 0 must be treated as "no refresh yet" rather than as a real
 * time.
 */
public interface ISubDataProviderSpecification<T> {

    /**
     * Indicates whether or not local cached data should be refreshed (i.e. if a remote query should
     * be made). In order to do this, you need to interpret the parameter value and keep track of
     * the last update. If you need a remote query, all you do is to invoke
     * {@link #createRequest(se.prinerex.android.prinerex.remote.IRequestFactory, long)} with the
     * current time for the last time parameter.
     *
     * @param lastFetchTime The time (in milliseconds since 1970) of when the last request was made
     *                      for this specific setup.
     * @return <code>true</code>, if the local cached data should be refreshed from the Web.
     */
    boolean shouldRefresh(long lastFetchTime);

    /**
     * Invoked by the sub provider whenever a remote request has been made.
     *
     * @param requestTime The time (in milliseconds since 1970) that have be completed. Notice that
     *                    it does not necessarily mean that the request was successful!
     */
    void performedRequest(long requestTime);

    /**
     * Invoked by the provider whenever it wants to deliver data to the subscriber(s).
     *
     * @param getTime The time (in milliseconds since 1970) of when the last refresh was made, or
     *                <code>0</code> if no refresh has been made since the provider has been set up.
     * @return The appropriate data retrieving transaction.
     */
    IDataRetrievingTransaction<T> createTransaction(long getTime);

    /**
     * Invoked by the sub provider whenever new data should be fetched from the Web and then be made
     * available by the {@link #createTransaction(long)} method.
     *
     * @param requestFactory The request factory to create the request from in order to use it for
     *                       contacting the Web service.
     * @param fetchTime      The time (in milliseconds since 1970) indicating the last time the
     *                       sub provider setup has been refreshed.
     * @return An instance of {@link IRequest} to be executed at any convinience.
     */
    IRequest createRequest(IRequestFactory requestFactory, long fetchTime);

    /**
     * Invoked by the super provider after receiving a data available event from the the sub
     * provider for this specification.
     *
     * @param dataTransaction The transaction for which data has been made available.
     * @param data            The data available.
     * @return <code>true</code>, if the data should be considered empty; <code>false</code>,
     * otherwise.
     */
    boolean isEmpty(IDataTransaction dataTransaction, Object data);

}
