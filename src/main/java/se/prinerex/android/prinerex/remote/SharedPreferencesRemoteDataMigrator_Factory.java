/*
 * Builds SharedPreferencesRemoteDataMigrator instances from a Context provider. get asks the
 * provider for a Context on every call and passes it to newInstance, so each call gives a new
 * migrator. create only wraps a provider, and newInstance calls the constructor directly.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesRemoteDataMigrator_Factory implements Factory<SharedPreferencesRemoteDataMigrator> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesRemoteDataMigrator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesRemoteDataMigrator get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesRemoteDataMigrator_Factory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesRemoteDataMigrator_Factory(contextProvider);
  }

  public static SharedPreferencesRemoteDataMigrator newInstance(Context context) {
    return new SharedPreferencesRemoteDataMigrator(context);
  }
}
