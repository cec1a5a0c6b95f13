package se.prinerex.android.prinerex.task.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IDeferredDataTransactionFactory;

/**
 * Builds the schedule retrieving transaction when the deferred transaction runs, by which time the
 * organization awareness is known. It holds no state, so it survives parcelling, and any two
 * instances are equal; DefaultScheduleManager matches its deferred transaction by that equality.
 */
public class DefaultScheduleManagerDeferredDataTransactionFactory implements IDeferredDataTransactionFactory {

    public static final Parcelable.Creator<DefaultScheduleManagerDeferredDataTransactionFactory> CREATOR = new Parcelable.Creator<DefaultScheduleManagerDeferredDataTransactionFactory>() {
        @Override
        public DefaultScheduleManagerDeferredDataTransactionFactory createFromParcel(Parcel in) {
            return new DefaultScheduleManagerDeferredDataTransactionFactory();
        }

        @Override
        public DefaultScheduleManagerDeferredDataTransactionFactory[] newArray(int size) {
            return new DefaultScheduleManagerDeferredDataTransactionFactory[size];
        }
    };

    @Inject
    IScheduleManager scheduleManager;

    public DefaultScheduleManagerDeferredDataTransactionFactory() {
    }

    @Override
    public IDataTransaction createTransaction(IDatabaseProvider databaseProvider) {
        // Injected here rather than when built, because the instance may have been unparcelled.
        if (scheduleManager == null) {
            InjectorHolder.getInstance().getInjector().inject(this);
        }
        return scheduleManager.createScheduleRetrievingTransaction();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o != null && getClass().equals(o.getClass()));
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public String toString() {
        return "Default schedule manager deferred data transaction factory";
    }
}
