/*
 * Declares the core bindings, and the Application passed in at construction serves as the Context.
 * Every binding except the unqualified Handler is @Singleton: the main Looper, the @Main Handler
 * on it, the Bus backed by ThreadAwareBus, and the hosting application and remote data migrator
 * interfaces, each mapped to its concrete class.
 */
package se.prinerex.android.prinerex;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

import dagger.Provides;

import javax.inject.Singleton;

import se.prinerex.android.persistence.IHostingApplication;
import se.prinerex.android.prinerex.foundation.ThreadAwareBus;
import se.prinerex.android.prinerex.qualifier.Main;
import se.prinerex.android.prinerex.remote.IRemoteDataMigrator;
import se.prinerex.android.prinerex.remote.SharedPreferencesRemoteDataMigrator;

/**
 * A Dagger module responsible for setting up core injections.
 */
@dagger.Module
public final class PrinerexModule {

  private final Application application;

  public PrinerexModule(Application application) {
    this.application = application;
  }

  @Provides
  @Singleton
  public Context provideContext() {
    return application;
  }

  @Provides
  @Singleton
  @Main
  public Looper provideMainLooper() {
    return Looper.getMainLooper();
  }

  @Provides
  @Singleton
  @Main
  public Handler provideMainHandler(@Main Looper mainLooper) {
    return new Handler(mainLooper);
  }

  @Provides
  public Handler provideHandler() {
    // If created on the mainLooper, it will automatically post on that thread.
    return new Handler();
  }

  @Provides
  @Singleton
  public Bus provideBus(ThreadAwareBus threadAwareBus) {
    return threadAwareBus;
  }

  @Provides
  @Singleton
  public IHostingApplication provideHostingApplication(PrinerexHostingApplication application) {
    return application;
  }

  @Provides
  @Singleton
  public IRemoteDataMigrator provideRemoteDataMigrator(SharedPreferencesRemoteDataMigrator migrator) {
    return migrator;
  }
}
