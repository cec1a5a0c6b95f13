package se.prinerex.android.prinerex.data;

import androidx.room.RoomDatabase;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Gives one thread at a time access to a single cached Room database. A thread holds databaseLock
 * from its outermost provide or transact call until that call returns. Nested calls on the same
 * thread reuse the lock and database it already holds.
 */
final class DatabaseAccessor<DatabaseType extends RoomDatabase> {
  private final IDatabaseFactory<DatabaseType> databaseFactory;
  final Lock databaseLock;
  /**
   * Per-thread nesting state. It lets nested calls find the database and open transaction that
   * belong to their own thread.
   */
  private final ThreadLocal<DatabaseAccessState> threadLocalAccessState;
  DatabaseType _database;

  DatabaseAccessor(IDatabaseFactory<DatabaseType> databaseFactory) {
    if (databaseFactory == null) {
      throw new IllegalArgumentException("databaseFactory cannot be null!");
    }
    this.databaseFactory = databaseFactory;
    databaseLock = new ReentrantLock();
    threadLocalAccessState = new ThreadLocal<>();
  }

  <T> T provide(IDatabaseAction<DatabaseType, T> action) throws Exception {
    DatabaseAccessState accessState = access();
    try {
      return action.perform(accessState.database);
    }
    finally {
      release(accessState);
    }
  }

  <T> T transact(IDatabaseAction<DatabaseType, T> action) throws Exception {
    DatabaseAccessState accessState = access();
    try {
      if (accessState.transacting && accessState.invalidTransaction) {
        // Do not continue with the transaction if it is already set to fail due to a previous
        // transaction failing with an exception.
        return null;
      }

      if (!accessState.transacting) {
        // No transaction has started for the ongoing access so begin a new transaction.
        accessState.transacting = true;
        // The transaction completes when the count drops back below this call. For example, a
        // transact nested in one provide sees a count of 2 and stores 1. It then commits when that
        // transact releases, not when the outer provide does.
        accessState.transactionCompletionReferenceCount = accessState.referenceCount - 1;
        accessState.database.beginTransaction();
      }

      return action.perform(accessState.database);
    }
    catch (Exception exception) {
      // A caught exception ends the transaction without marking it successful, which rolls it
      // back. The access state is marked as failed so that further nested transactions are skipped.
      if (!accessState.invalidTransaction) {
        accessState.invalidTransaction = true;
        accessState.database.endTransaction();
      }
      throw exception;
    }
    finally {
      release(accessState);
    }
  }

  private DatabaseAccessState access() {
    DatabaseAccessState accessState = threadLocalAccessState.get();
    if (accessState == null) {
      accessState = new DatabaseAccessState();
      threadLocalAccessState.set(accessState);
    }

    if (!accessState.locked) {
      databaseLock.lock();
      accessState.locked = true;
      accessState.database = getDatabase();
    }

    accessState.referenceCount++;

    return accessState;
  }

  private void release(DatabaseAccessState accessState) {
    accessState.referenceCount--;

    if (accessState.transacting && accessState.referenceCount == accessState
        .transactionCompletionReferenceCount) {
      // Complete the ongoing transaction if this access represents the one that began it
      // and no exception has been caused while running a transaction on the ongoing access.
      if (!accessState.invalidTransaction) {
        accessState.database.setTransactionSuccessful();
        accessState.database.endTransaction();
      }
      // Clearing both flags lets the next transact within the same outer access begin a fresh
      // transaction.
      accessState.transacting = false;
      accessState.invalidTransaction = false;
    }

    // Only the outermost release unlocks. A count of 0 means no provide or transact is active on
    // this thread.
    if (accessState.referenceCount == 0) {
      databaseLock.unlock();
      accessState.locked = false;
      accessState.database = null;
    }
  }

  /**
   * Closes the cached database so the next access builds a new one. If the calling thread is
   * inside a transaction that has not failed, it is ended and a new one is begun on the fresh
   * database, so the enclosing transact still runs inside a transaction.
   */
  void resetHint() {
    try {
      databaseLock.lock();
      DatabaseAccessState accessState = threadLocalAccessState.get();
      boolean holdsDatabase = accessState != null && accessState.locked;
      boolean needsRefresh = holdsDatabase && accessState.transacting
          && !accessState.invalidTransaction;
      if (needsRefresh) {
        accessState.database.setTransactionSuccessful();
        accessState.database.endTransaction();
      }
      if (_database != null) {
        _database.close();
        _database = null;
      }
      if (holdsDatabase) {
        accessState.database = getDatabase();
      }
      if (needsRefresh) {
        accessState.database.beginTransaction();
      }
    }
    finally {
      databaseLock.unlock();
    }
  }

  /**
   * The caller must hold databaseLock. The cached instance is reused unless the factory reports it
   * invalid; then it is closed and replaced.
   */
  private DatabaseType getDatabase() {
    if (_database == null) {
      _database = databaseFactory.createDatabase();
    }
    else {
      if (!databaseFactory.isValidDatabase(_database)) {
        _database.close();
        _database = databaseFactory.createDatabase();
      }
    }

    return _database;
  }

  private final class DatabaseAccessState {
    private DatabaseType database;
    private int referenceCount;
    private boolean transacting;
    private int transactionCompletionReferenceCount;
    private boolean locked;
    private boolean invalidTransaction;
  }
}
