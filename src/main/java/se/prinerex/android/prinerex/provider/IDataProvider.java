package se.prinerex.android.prinerex.provider;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransaction;

public interface IDataProvider<T> {

    String DATA_CLASS_EXTRA_KEY = "dataClass";

    /**
     * Prefixed with this interface's package name, giving
     * se.prinerex.android.prinerex.provider.FETCHED_REMOTE_DATA, so it cannot clash with a
     * same-named key defined in another package.
     */
    String FETCHED_REMOTE_DATA = IDataProvider.class.getPackage().getName() + ".FETCHED_REMOTE_DATA";

    /**
     * Unlike preparationHint(), which is allowed to do nothing at all, this is the explicit
     * preparation call.
     */
    void prepare();

    /**
     * Invoking this method will cause the provider to start setting itself up so that data
     * provision will be initiated faster. It might not do anything at all.
     */
    void preparationHint();

    boolean isPreparing();

    /**
     * Per the teardown() contract, tear-down logic belongs here rather than in finalize, since
     * finalize timing is unpredictable.
     */
    void invalidate();

    /**
     * A data provider will deliver data (objects) using a {@link se.prinerex.android.prinerex.provider.ProviderDataAvailableEvent}
     * event, if and only if the provider has data (i.e. {@link #hasData()} returns <code>true</code>).
     *
     * @param dataRetrievingTransaction The transaction that the provider will delegate to its
     *                                  internal data provisioner.
     */
    void provide(IDataRetrievingTransaction<T> dataRetrievingTransaction);

    /**
     * Informs the data provider that data (in the form of a result to a data transaction) should be
     * made available to all interested parties.
     *
     * @param dataTransaction The transaction to instruct the provider to provide data for.
     * @see #provide(se.prinerex.android.prinerex.data.IDataRetrievingTransaction)
     */
    void provide(IDataTransaction dataTransaction);

    /**
     * @return The current provider state.
     * @see ProviderState
     */
    ProviderState getState();

    /**
     * @return <code>true</code>, if the data provider knows that it has data to provide;
     * <code>false</code>, otherwise.
     */
    boolean hasData();


    /**
     * Implementers of this method should in most cases place any tear down logic in the
     * {@link #invalidate()} method rather than in the finalize method, since you never know when
     * finalize will be invoked.
     */
    void teardown();

}
