package se.prinerex.android.prinerex.data;

import android.content.Context;

import androidx.room.Room;

import javax.inject.Inject;

import se.prinerex.android.prinerex.remote.IRemoteContext;

/**
 * Builds one shared database file per user, named "<userID>_shared.db". A cached database stays
 * valid only while the signed-in user is the one it was built for.
 */
public class SharedDatabaseFactory implements IDatabaseFactory<SharedDatabase> {
  private final Context context;
  private final IRemoteContext remoteContext;

  @Inject
  public SharedDatabaseFactory(Context context, IRemoteContext remoteContext) {
    this.context = context;
    this.remoteContext = remoteContext;
  }

  public SharedDatabase buildSharedDatabase(long userID) {
    return Room.databaseBuilder(context, SharedDatabase.class, buildName(userID)).build();
  }

  @Override
  public SharedDatabase createDatabase() {
    return buildSharedDatabase(remoteContext.getAuthenticationData().getUserID());
  }

  @Override
  public boolean isValidDatabase(SharedDatabase database) {
    final String name = buildName(remoteContext.getAuthenticationData().getUserID());
    return name.equals(database.getOpenHelper().getDatabaseName());
  }

  private static String buildName(long userID) {
    return userID + "_shared.db";
  }
}
