/*
 * Post-processor that, for data responses, runs the response's persisting transaction against an
 * injected database provider after the base class's own processing.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;

public class DataPersistingRequestPostProcessor extends AbstractInjectedRequestPostProcessor {
    public static final Parcelable.Creator<DataPersistingRequestPostProcessor> CREATOR = new Parcelable.Creator<DataPersistingRequestPostProcessor>() {
        public DataPersistingRequestPostProcessor createFromParcel(Parcel source) {
            return new DataPersistingRequestPostProcessor(source);
        }

        public DataPersistingRequestPostProcessor[] newArray(int size) {
            return new DataPersistingRequestPostProcessor[size];
        }
    };
    /**
     * Set by inject(), which asks the injector held by InjectorHolder to fill this field.
     */
    @Inject
    IDatabaseProvider databaseProvider;

    public DataPersistingRequestPostProcessor(Parcel source) {super(source);}

    public DataPersistingRequestPostProcessor() {}

    @Override
    protected void inject() {
        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    public void process(Context context, IRequest request, IRequestResponse response) throws Exception {
        super.process(context, request, response);
        // Responses that are not data responses are left untouched. A data response's transaction
        // is given the injected database provider to do its work.
        if (!response.isDataResponse()) return;
        final IDataPersistingTransaction transaction = response.getTransaction();
        transaction.transact(databaseProvider);
    }
}
