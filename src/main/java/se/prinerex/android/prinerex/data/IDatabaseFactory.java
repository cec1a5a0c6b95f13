/*
 * Creates Room databases and judges whether a cached one can still be used.
 */
package se.prinerex.android.prinerex.data;

import androidx.room.RoomDatabase;

public interface IDatabaseFactory<T extends RoomDatabase> {
  T createDatabase();
  boolean isValidDatabase(T database);
}
