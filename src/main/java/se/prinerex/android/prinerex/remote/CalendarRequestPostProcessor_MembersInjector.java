/*
 * Dagger members injector that fills the four @Inject fields of a CalendarRequestPostProcessor:
 * remote cache, remote context, database provider and request target. injectMembers pulls one
 * value from each stored Provider per call and writes it straight into the instance's
 * package-visible fields. The static inject methods each set one field from a value the caller
 * already holds. create is the factory entry point and only wraps the four providers in a new
 * injector.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.qualifier.DataClass;
import se.prinerex.android.prinerex.remote.request.CalendarRequest;

public final class CalendarRequestPostProcessor_MembersInjector
    implements MembersInjector<CalendarRequestPostProcessor> {
  private final Provider<IRemoteCache> calendarRequestCacheProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IDatabaseProvider> databaseProvider;

  private final Provider<IRequestTarget> targetProvider;

  public CalendarRequestPostProcessor_MembersInjector(
      Provider<IRemoteCache> calendarRequestCacheProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IDatabaseProvider> databaseProvider,
      Provider<IRequestTarget> targetProvider) {
    this.calendarRequestCacheProvider = calendarRequestCacheProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.databaseProvider = databaseProvider;
    this.targetProvider = targetProvider;
  }

  public static MembersInjector<CalendarRequestPostProcessor> create(
      Provider<IRemoteCache> calendarRequestCacheProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IDatabaseProvider> databaseProvider,
      Provider<IRequestTarget> targetProvider) {
    return new CalendarRequestPostProcessor_MembersInjector(
        calendarRequestCacheProvider, remoteContextProvider, databaseProvider, targetProvider);
  }

  @Override
  public void injectMembers(CalendarRequestPostProcessor instance) {
    instance.calendarRequestCache = calendarRequestCacheProvider.get();
    instance.remoteContext = remoteContextProvider.get();
    instance.databaseProvider = databaseProvider.get();
    instance.target = targetProvider.get();
  }

  /**
   * The qualifier marks which IRemoteCache binding this field needs; the method does no lookup and
   * only stores the cache it is given.
   */
  @DataClass(CalendarRequest.class)
  public static void injectCalendarRequestCache(
      CalendarRequestPostProcessor instance, IRemoteCache calendarRequestCache) {
    instance.calendarRequestCache = calendarRequestCache;
  }

  public static void injectRemoteContext(
      CalendarRequestPostProcessor instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectDatabaseProvider(
      CalendarRequestPostProcessor instance, IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }

  public static void injectTarget(
      CalendarRequestPostProcessor instance, IRequestTarget target) {
    instance.target = target;
  }
}
