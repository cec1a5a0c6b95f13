/*
 * Provides singletons for the data layer. Two private SharedPreferences files are created: one is
 * handed out directly under the @Configuration qualifier, and the other is wrapped in a
 * CacheBasedProfile. The remaining methods bind interfaces by returning the injected default
 * implementation unchanged. IProfile is bound to the singleton CacheBasedProfile, so it resolves
 * to the same object as a direct CacheBasedProfile request.
 */
package se.prinerex.android.prinerex;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import javax.inject.Singleton;

import se.prinerex.android.prinerex.data.DefaultDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.DefaultDatabaseProvider;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.profile.CacheBasedProfile;
import se.prinerex.android.prinerex.data.profile.DefaultProfileMutator;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.data.profile.IProfileMutator;
import se.prinerex.android.prinerex.task.configuration.Configuration;

@dagger.Module
public final class PrinerexDataModule {
  /**
   * These names select separate preference files. Renaming one makes the app open a new, empty
   * file, and the values already stored under the old name are no longer read.
   */
  private static final String CONFIGURATION_CACHE_NAME = "configuration_cache";
  private static final String PROFILE_CACHE_NAME = "profile_cache";

  @Provides
  @Singleton
  @Configuration
  public SharedPreferences provideConfigurationCache(Context context) {
    return context.getSharedPreferences(CONFIGURATION_CACHE_NAME, Context.MODE_PRIVATE);
  }

  @Provides
  @Singleton
  public CacheBasedProfile provideCacheBasedProfile(Context context) {
    SharedPreferences cache = context.getSharedPreferences(PROFILE_CACHE_NAME, Context.MODE_PRIVATE);
    return new CacheBasedProfile(cache);
  }

  @Provides
  @Singleton
  public IDataTransactionEnqueuer provideDataTransactionEnqueuer(DefaultDataTransactionEnqueuer transactionEnqueuer) {
    return transactionEnqueuer;
  }

  @Provides
  @Singleton
  public IProfile provideProfile(CacheBasedProfile profile) {
    return profile;
  }

  @Provides
  @Singleton
  public IProfileMutator provideProfileMutator(DefaultProfileMutator profileEditor) {
    return profileEditor;
  }

  /**
   * Binds IDatabaseProvider to DefaultDatabaseProvider. The method name has no effect on which
   * type is provided.
   */
  @Provides
  @Singleton
  public IDatabaseProvider provideRequestEnqueuer(DefaultDatabaseProvider remoteDataRequestEnqueuer) {
    return remoteDataRequestEnqueuer;
  }
}
