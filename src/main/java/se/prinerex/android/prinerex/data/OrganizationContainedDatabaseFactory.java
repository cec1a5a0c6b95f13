package se.prinerex.android.prinerex.data;

import android.content.Context;

import androidx.room.Room;

import javax.inject.Inject;

import se.prinerex.android.prinerex.remote.IRemoteContext;

/**
 * Builds one database file per user and organization, named "<userID>_<organizationID>.db". A
 * cached database stays valid only while the signed-in user and the active organization are the
 * ones it was built for.
 */
public class OrganizationContainedDatabaseFactory implements IDatabaseFactory<OrganizationContainedDatabase> {
  private final Context context;
  private final IRemoteContext remoteContext;

  @Inject
  public OrganizationContainedDatabaseFactory(Context context, IRemoteContext remoteContext) {
    this.context = context;
    this.remoteContext = remoteContext;
  }

  public OrganizationContainedDatabase buildDatabase(long userID, long organizationID) {
    return Room.databaseBuilder(context, OrganizationContainedDatabase.class, buildName(userID, organizationID)).build();
  }

  @Override
  public OrganizationContainedDatabase createDatabase() {
    return buildDatabase(remoteContext.getAuthenticationData().getUserID(), remoteContext.getOrganizationID());
  }

  @Override
  public boolean isValidDatabase(OrganizationContainedDatabase database) {
    final String name = buildName(remoteContext.getAuthenticationData().getUserID(), remoteContext.getOrganizationID());
    return name.equals(database.getOpenHelper().getDatabaseName());
  }

  private static String buildName(long userID, long organizationID) {
    return userID + "_" + organizationID + ".db";
  }
}
