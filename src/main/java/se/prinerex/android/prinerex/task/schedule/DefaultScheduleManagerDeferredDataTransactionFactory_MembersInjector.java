/*
 * Fills in the scheduleManager field of a DefaultScheduleManagerDeferredDataTransactionFactory
 * after construction, taking the value from an IScheduleManager provider. injectMembers asks the
 * provider on every call. The static injectScheduleManager performs the same assignment for a
 * caller that already holds a manager. create wraps a provider in a new injector.
 */
package se.prinerex.android.prinerex.task.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultScheduleManagerDeferredDataTransactionFactory_MembersInjector
    implements MembersInjector<DefaultScheduleManagerDeferredDataTransactionFactory> {
  private final Provider<IScheduleManager> scheduleManagerProvider;

  public DefaultScheduleManagerDeferredDataTransactionFactory_MembersInjector(
      Provider<IScheduleManager> scheduleManagerProvider) {
    this.scheduleManagerProvider = scheduleManagerProvider;
  }

  @Override
  public void injectMembers(
      DefaultScheduleManagerDeferredDataTransactionFactory instance) {
    injectScheduleManager(instance, scheduleManagerProvider.get());
  }

  public static void injectScheduleManager(
      DefaultScheduleManagerDeferredDataTransactionFactory instance,
      IScheduleManager scheduleManager) {
    // Assigns the field directly, which requires it to be accessible from this package.
    instance.scheduleManager = scheduleManager;
  }

  public static MembersInjector<DefaultScheduleManagerDeferredDataTransactionFactory> create(
      Provider<IScheduleManager> scheduleManagerProvider) {
    return new DefaultScheduleManagerDeferredDataTransactionFactory_MembersInjector(
        scheduleManagerProvider);
  }
}
