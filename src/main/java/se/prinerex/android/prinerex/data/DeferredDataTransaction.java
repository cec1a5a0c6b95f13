/*
 * Parcelable transaction that carries only a factory and builds the real transaction on its first
 * transact call, using the database provider passed in. Only the factory is written to the parcel,
 * so an instance rebuilt from a parcel starts with no transaction and creates one when it runs.
 * Equality and hash code follow the factory alone, not the created transaction.
 */
package se.prinerex.android.prinerex.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DeferredDataTransaction implements IDataTransaction {
  public static final Parcelable.Creator<DeferredDataTransaction> CREATOR = new Parcelable
      .Creator<DeferredDataTransaction>() {
    public DeferredDataTransaction createFromParcel(Parcel in) {
      return new DeferredDataTransaction(in);
    }

    public DeferredDataTransaction[] newArray(int size) {
      return new DeferredDataTransaction[size];
    }
  };
  private final IDeferredDataTransactionFactory transactionFactory;
  private IDataTransaction transaction;

  public DeferredDataTransaction(Parcel in) {
    transactionFactory = in.readParcelable(DeferredDataTransaction.class.getClassLoader());
  }

  public DeferredDataTransaction(IDeferredDataTransactionFactory transactionFactory) {
    if (transactionFactory == null) {
      throw new IllegalArgumentException("transactionFactory cannot be null!");
    }
    this.transactionFactory = transactionFactory;
  }

  public IDataTransaction getTransaction() {
    return transaction;
  }

  @Override
  public Object transact(IDatabaseProvider databaseProvider) throws Exception {
    // The created transaction is cached, so a later transact call reuses it with the new provider
    // instead of asking the factory again.
    if (transaction == null) {
      transaction = transactionFactory.createTransaction(databaseProvider);
    }

    return transaction.transact(databaseProvider);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(transactionFactory, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The output shows null for the transaction until transact has run once.
   */
  @Override
  public String toString() {
    return String.format("Deferred data transaction; transaction: %s",
                         transaction);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    DeferredDataTransaction other = (DeferredDataTransaction) obj;
    return transactionFactory.equals(other.transactionFactory);
  }

  @Override
  public int hashCode() {
    return transactionFactory.hashCode();
  }
}
