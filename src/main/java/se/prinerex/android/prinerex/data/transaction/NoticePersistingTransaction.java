/*
 * Parcelable write transaction that inserts one Notice into the shared database; the notice is its
 * only state and drives parcelling, equality and hashing.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.ISharedDatabaseAction;
import se.prinerex.android.prinerex.data.SharedDatabase;
import se.prinerex.android.prinerex.data.model.Notice;

public class NoticePersistingTransaction implements IDataPersistingTransaction {
	private final Notice notice;
	
	public static final Parcelable.Creator<NoticePersistingTransaction> CREATOR = new Parcelable.Creator<NoticePersistingTransaction>() {
		public NoticePersistingTransaction createFromParcel(Parcel in) {
			return new NoticePersistingTransaction(in);
		}
		
		public NoticePersistingTransaction[] newArray(int size) {
			return new NoticePersistingTransaction[size];
		}
	};
	
	/**
	 * Rebuilds the notice with this class's loader. Unlike the public constructor, it does not
	 * reject a null read from the parcel.
	 */
	public NoticePersistingTransaction(Parcel in) {
		notice = in.readParcelable(NoticePersistingTransaction.class.getClassLoader());
	}
	
	public NoticePersistingTransaction(Notice notice) {
		// A null notice is refused because equals and hashCode dereference it.
		if (notice == null) {
			throw new IllegalArgumentException("notice cannot be null!");
		}
		this.notice = notice;
	}
	
	public void transact(IDatabaseProvider databaseProvider) throws Exception {
		// The insert runs inside databaseProvider.transact against the shared database, and the
		// action returns null because there is no result.
		databaseProvider.transact(new ISharedDatabaseAction<Void>() {
			public Void perform(SharedDatabase database) throws Exception {
				database.getNoticeDAO().insert(notice);
				return null;
			}
		});
	}
	
	public int describeContents() { return 0; }
	
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(notice, flags);
	}
	
	@Override
	public String toString() {
		return "Notice persisting transaction; notice: " + notice;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (other == null || this.getClass() != other.getClass()) return false;
		
		NoticePersistingTransaction casted = (NoticePersistingTransaction) other;
		// Two transactions are equal, and hash alike, exactly when their notices are.
		return notice.equals(casted.notice);
	}
	
	@Override
	public int hashCode() {
		return notice.hashCode();
	}
}
