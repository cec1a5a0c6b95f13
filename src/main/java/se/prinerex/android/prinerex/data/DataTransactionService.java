/*
 * Runs a queued data transaction in the background against the injected database provider and
 * returns an event that describes the outcome. enqueueWork packs a DataTransactionHolder into an
 * Intent under a fixed job ID. handleIntent unpacks it, and perform dispatches on its type to one
 * of three runners. Each runner catches any exception, logs it, records it with Crashlytics and
 * returns a failure event instead of throwing.
 */
package se.prinerex.android.prinerex.data;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.foundation.AbstractIntentService;

public class DataTransactionService extends AbstractIntentService {
	
    private static final String LOG_TAG = DataTransactionService.class.getName();
    
    public static final String DATA_TRANSACTION_HOLDER_KEY = "transactionHolder";
    
    /**
     * The same job ID is used for every enqueued transaction.
     */
    private static final int JOB_ID = 1002;
    
    @Inject IDatabaseProvider databaseProvider;
    
    public static void enqueueWork(Context context, DataTransactionHolder transactionHolder) {
        Intent intent = new Intent(context, DataTransactionService.class);
        intent.putExtra(DATA_TRANSACTION_HOLDER_KEY, transactionHolder);
        enqueueWork(context, DataTransactionService.class, JOB_ID, intent);
    }
    
    @Override
    public void onCreate() {
    	super.onCreate();
    	
    	// Injection happens in onCreate so databaseProvider is set before any intent is handled.
    	InjectorHolder.getInstance().getInjector().inject(this);
    }
    
	@Override
	protected Object handleIntent(Intent intent) {
		DataTransactionHolder transaction = intent.getParcelableExtra(DATA_TRANSACTION_HOLDER_KEY);
		// A missing holder means the intent was not built by enqueueWork, and it is rejected with
		// an exception.
		if (transaction == null) {
			throw new IllegalArgumentException("DataTransactionService has to have a DataTransactionHolder for the " +
											   "DATA_TRANSACTION_HOLDER_KEY (" + DATA_TRANSACTION_HOLDER_KEY + ") key!");
		}
		
		return perform(transaction);
	}

	private Object perform(DataTransactionHolder transactionHolder) {
		DataTransactionType type = transactionHolder.getType();
		switch (type) {
		case PERSISTING: return performPersistingTransaction(transactionHolder.getPersistingTransaction());
		case RETRIEVING: return performRetrievingTransaction(transactionHolder.getRetrievingTransaction());
		case TRANSACTION: return performTransaction(transactionHolder.getTransaction());
		default: throw new IllegalArgumentException("Unknown DataTransactionType: " + type);
		}
	}

	private Object performPersistingTransaction(IDataPersistingTransaction transaction) {
		try {
			transaction.transact(databaseProvider);
		} catch (Exception e) {
			Log.e(LOG_TAG, "Failed to perform persisting transaction!", e);
			FirebaseCrashlytics.getInstance().recordException(e);
			// The failure event still carries the transaction, so listeners can match it.
			return new DataPersistedEvent(transaction, false);
		}
		
		return new DataPersistedEvent(transaction);
	}

	private <T extends IDataObject> Object performRetrievingTransaction(IDataRetrievingTransaction<T> transaction) {
		List<T> result;
		try {
			result = transaction.transact(databaseProvider);
		} catch (Exception e) {
			Log.e(LOG_TAG, "Failed to perform retrieving transaction!", e);
			FirebaseCrashlytics.getInstance().recordException(e);
			return new DataRetrievedEvent<T>(transaction);
		}
		
		// A null result list becomes an empty DataSet through the DataSet constructor.
		return new DataRetrievedEvent<T>(transaction, new DataSet<T>(result));
	}

	private <T> Object performTransaction(IDataTransaction<T> transaction) {
		T result;
		try {
			result = transaction.transact(databaseProvider);
		} catch (Exception e) {
			Log.e(LOG_TAG, "Failed to perform transaction!", e);
			FirebaseCrashlytics.getInstance().recordException(e);
			// The failure event leaves its result null.
			return new DataTransactedEvent<T>(transaction);
		}
		
		return new DataTransactedEvent<T>(transaction, result);
	}
}
