/*
 * Routes database work to one of two DatabaseAccessor instances, one for the
 * organization-contained database and one for the shared database, each built from its injected
 * factory. The action's interface type picks the provide or transact overload at compile time, so
 * an IOrganizationContainedDatabaseAction never reaches the shared accessor. deleteAll skips the
 * accessors' normal access path and takes their locks directly to wipe the stored data.
 */
package se.prinerex.android.prinerex.data;

import javax.inject.Inject;

public class DefaultDatabaseProvider implements IDatabaseProvider {
  private final DatabaseAccessor<OrganizationContainedDatabase> organizationContainedDatabaseAccessor;
  private final DatabaseAccessor<SharedDatabase> sharedDatabaseAccessor;
  private final OrganizationContainedDatabaseFactory organizationContainedDatabaseFactory;
  private final SharedDatabaseFactory sharedDatabaseFactory;

  @Inject
  public DefaultDatabaseProvider(OrganizationContainedDatabaseFactory organizationContainedDatabaseFactory,
                                 SharedDatabaseFactory sharedDatabaseFactory) {
    this.organizationContainedDatabaseFactory = organizationContainedDatabaseFactory;
    this.sharedDatabaseFactory = sharedDatabaseFactory;

    // The factories are also kept as fields because deleteAll builds databases from them outside
    // the accessors.
    organizationContainedDatabaseAccessor = new DatabaseAccessor<>(organizationContainedDatabaseFactory);
    sharedDatabaseAccessor = new DatabaseAccessor<>(sharedDatabaseFactory);
  }

  @Override
  public <T> T provide(IOrganizationContainedDatabaseAction<T> action) throws Exception {
    return organizationContainedDatabaseAccessor.provide(action);
  }

  @Override
  public <T> T transact(IOrganizationContainedDatabaseAction<T> action) throws Exception {
    return organizationContainedDatabaseAccessor.transact(action);
  }

  @Override
  public <T> T provide(ISharedDatabaseAction<T> action) throws Exception {
    return sharedDatabaseAccessor.provide(action);
  }

  @Override
  public <T> T transact(ISharedDatabaseAction<T> action) throws Exception {
    return sharedDatabaseAccessor.transact(action);
  }

  /**
   * Only the organization-contained accessor is reset, and the shared accessor keeps its cached
   * instance open.
   */
  @Override
  public void resetHint() {
    organizationContainedDatabaseAccessor.resetHint();
  }

  @Override
  public void deleteAll(long organizationID, long[] baseCampIDs) throws Exception {
    // Clear all tables of all databases associated with the user.
    // Lock the accessors first to ensure no database transaction is ongoing while attempting to
    // clear the databases, and close the cached databases so that new transactions are performed
    // on fresh database references.
    try {
      organizationContainedDatabaseAccessor.databaseLock.lock();
      if (organizationContainedDatabaseAccessor._database != null) {
        organizationContainedDatabaseAccessor._database.close();
        organizationContainedDatabaseAccessor._database = null;
      }

      // Each base camp ID gets a freshly built database that is cleared and closed at once; an
      // empty array clears none, and a failure partway leaves the earlier ones cleared and the
      // rest untouched.
      for (long baseCampID : baseCampIDs) {
        OrganizationContainedDatabase database = organizationContainedDatabaseFactory
            .buildDatabase(organizationID, baseCampID);

        database.clearAllTables();
        database.close();
      }
    }
    catch (Exception exception) {
      throw exception;
    }
    finally {
      organizationContainedDatabaseAccessor.databaseLock.unlock();
    }

    // The shared lock is taken only after the organization lock is released, so the two are never
    // held together; if the first block throws, the shared database is not cleared.
    try {
      sharedDatabaseAccessor.databaseLock.lock();
      if (sharedDatabaseAccessor._database != null) {
        sharedDatabaseAccessor._database.close();
        sharedDatabaseAccessor._database = null;
      }

      SharedDatabase sharedDatabase = sharedDatabaseFactory.buildSharedDatabase(organizationID);

      sharedDatabase.clearAllTables();
      sharedDatabase.close();
    }
    finally {
      sharedDatabaseAccessor.databaseLock.unlock();
    }
  }
}
